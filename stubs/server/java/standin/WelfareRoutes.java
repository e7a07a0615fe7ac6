/*
 * Stand-in server routes (see StandInServer): the welfare centre, score tasks, daily sign-in and
 * the new-user gifts, answered from data-welfare.json and each user's state kept in memory
 * ("welfareState"): a reward is claimed once, score never goes below zero.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WelfareRoutes {
    /** The calendar of these routes; StandInServer.fixToday sets it, a new server resets it. */
    static java.time.Clock clock = java.time.Clock.systemDefaultZone();


    private WelfareRoutes() {
    }

    static void register(StandInServer s) {
        // welfare.users: this part's own seeded users (a returning user), joined to the sign-in list
        for (JsonElement e : welfare(s).getAsJsonArray("users")) {
            if (s.store.user(name(e.getAsJsonObject())) == null) s.store.root.getAsJsonArray("users").add(e.deepCopy());
        }
        s.on("welfare/center", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                String name = name(u);
                JsonObject st = state(s, name);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("isVip", intOf(welfare(s).getAsJsonObject("vip"), name));
                r.put("totalScore", String.valueOf(score(s, name)));
                List<Map<String, Object>> tasks = new ArrayList<>();
                for (JsonElement e : welfare(s).getAsJsonArray("scoreTasks")) {
                    JsonObject t = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("taskCode", t.get("taskCode").getAsString());
                    m.put("taskPcode", t.get("taskPcode").getAsString());
                    m.put("score", t.get("score").getAsString());
                    m.put("remark", t.get("remark").getAsString());
                    // The day's recharge counted toward this task, up to what the task needs.
                    m.put("completed", String.valueOf(Math.min(intOf(welfare(s).getAsJsonObject("rechargeToday"), name),
                            t.get("completedNeeded").getAsInt())));
                    m.put("completedNeeded", t.get("completedNeeded").getAsString());
                    m.put("status", taskStatus(s, name, t));
                    tasks.add(m);
                }
                r.put("score", tasks);
                r.put("gloryVipLevel", VipRoutes.level(s, VipRoutes.member(s, u)));
                List<Map<String, Object>> today = new ArrayList<>();
                for (JsonElement e : welfare(s).getAsJsonArray("todayWelfare")) {
                    JsonObject t = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("title", t.get("title").getAsString());
                    m.put("content", t.get("content").getAsString());
                    m.put("gloryVipLevel", t.get("gloryVipLevel").getAsInt());
                    m.put("type", t.get("type").getAsInt());
                    String code = t.get("code").getAsString();
                    boolean done = "sign".equals(code) ? has(st, "signed", today()) : has(st, "tookToday", today() + ":" + code);
                    m.put("status", done ? 1 : 0);
                    today.add(m);
                }
                r.put("todayWelfare", today);
                Map<String, Object> fresh = new LinkedHashMap<>();
                fresh.put("isShowAccess", !st.has("freshmanStart") || currentDay(st) <= freshmanDays(s));
                fresh.put("isStartTask", st.has("freshmanStart"));
                fresh.put("stage", st.has("freshmanStart") ? currentDay(st) : 0);
                r.put("freshmanGift", fresh);
                return r;
            }
        });
        registerScoreMall(s);
        s.on("welfare/couponList", call -> welfare(s).getAsJsonArray("coupons"));
        s.on("welfare/giftBagList", call -> welfare(s).getAsJsonArray("giftBags"));
        s.on("amount/userAmountInfo", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("memId", Long.parseLong(u.get("mem_id").getAsString()));
                r.put("score_remain", score(s, name(u)));
                return r;
            }
        });
        s.on("task/score/claim", call -> {
            JsonObject u = call.user();
            String code = call.str("task_code");
            synchronized (s.store) {
                String name = name(u);
                for (JsonElement e : welfare(s).getAsJsonArray("scoreTasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!t.get("taskCode").getAsString().equals(code)) continue;
                    int status = taskStatus(s, name, t);
                    if (status == 2) throw new StandInServer.Refusal(400, "奖励已领取");
                    if (status == 0) throw new StandInServer.Refusal(400, "任务未完成");
                    add(state(s, name), "tookToday", today() + ":" + code);
                    addScore(s, name, t.get("score").getAsInt());
                    return status(1);
                }
                for (JsonElement e : welfare(s).getAsJsonArray("dayTasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!t.get("task_code").getAsString().equals(code)) continue;
                    int status = dailyTaskStatus(state(s, name), t);
                    if (status == 2) throw new StandInServer.Refusal(400, "奖励已领取");
                    if (status == 0) throw new StandInServer.Refusal(400, "任务未完成");
                    add(state(s, name), "tookToday", today() + ":" + code);
                    addScore(s, name, t.get("score").getAsInt(), t.get("remark").getAsString());
                    return status(1);
                }
                for (JsonElement e : welfare(s).getAsJsonArray("newTasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!t.get("task_code").getAsString().equals(code)) continue;
                    int status = newTaskStatus(s, u, t);
                    if (status == 2) throw new StandInServer.Refusal(400, "奖励已领取");
                    if (status == 0) throw new StandInServer.Refusal(400, "任务未完成");
                    add(state(s, name), "newTook", code);
                    addScore(s, name, t.get("score").getAsInt(), t.get("remark").getAsString());
                    return status(1);
                }
                Map<String, Object> grow = claimAchievement(s, name, code);
                if (grow != null) return grow;
                throw new StandInServer.Refusal(400, "没有该任务");
            }
        });
        registerAchievements(s);
        registerNewTasks(s);
        s.on("task/taskStatus", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                JsonObject st = state(s, name(u));
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("sign_completed", has(st, "signed", today()));
                boolean allDay = true;
                for (JsonElement e : welfare(s).getAsJsonArray("scoreTasks")) {
                    allDay &= has(st, "tookToday", today() + ":" + e.getAsJsonObject().get("taskCode").getAsString());
                }
                task.put("dayTask_completed", allDay);
                boolean allNew = true;
                for (JsonElement e : welfare(s).getAsJsonArray("newTasks")) {
                    allNew &= has(st, "newTook", e.getAsJsonObject().get("task_code").getAsString());
                }
                task.put("newTask_completed", allNew);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("task", task);
                return r;
            }
        });
        s.on("sign/signDetail", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                String name = name(u);
                JsonObject st = state(s, name);
                Map<String, Object> info = new LinkedHashMap<>();
                LocalDate day = LocalDate.now(clock);
                int serial = serial(st);
                info.put("serialDay", serial);
                info.put("todayIsSigned", has(st, "signed", today()));
                info.put("myScore", score(s, name));
                int resignLeft = resignLeft(s, st);
                info.put("can_resign", resignLeft > 0);
                info.put("remain_resign_num", resignLeft);
                List<Map<String, Object>> list = new ArrayList<>();
                LocalDate first = day.withDayOfMonth(1);
                for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("date", d.toString());
                    m.put("score", SIGN_SCORE);
                    m.put("isToday", d.equals(day));
                    m.put("isTomorrow", d.equals(day.plusDays(1)));
                    m.put("isSigned", has(st, "signed", d.toString()));
                    m.put("is_resign", has(st, "resigned", d.toString()));
                    list.add(m);
                }
                info.put("signList", list);
                info.put("signNumWeek", serial);
                info.put("signNumMonth", signedThisMonth(st));
                info.put("weekSignAward", signAwards(s, st, 0));
                info.put("monthSignAward", signAwards(s, st, 1));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("signInfo", info);
                return r;
            }
        });
        s.on("sign/sign", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                String name = name(u);
                JsonObject st = state(s, name);
                if (has(st, "signed", today())) throw new StandInServer.Refusal(400, "今天已经签到过了");
                add(st, "signed", today());
                addScore(s, name, SIGN_SCORE);
                return status(1);
            }
        });
        s.on("sign/getSignAward", call -> {
            JsonObject u = call.user();
            String id = call.str("signAwardId");
            synchronized (s.store) {
                String name = name(u);
                JsonObject st = state(s, name);
                JsonObject award = find(welfare(s).getAsJsonArray("signAwards"), "signAwardId", id);
                if (award == null) throw new StandInServer.Refusal(400, "没有该奖励");
                int status = signAwardStatus(st, award);
                if (status == 3) throw new StandInServer.Refusal(400, "奖励已领取");
                if (status != 2) throw new StandInServer.Refusal(400, "签到天数不足");
                add(st, "signAwardTook", signAwardKey(st, award));
                addScore(s, name, award.get("score").getAsInt(), "签到奖励");
                return status(1);
            }
        });
        // a missed day of this month (before today) is signed late, a limited number of times a month
        s.on("sign/resign", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                String name = name(u);
                JsonObject st = state(s, name);
                LocalDate date;
                try {
                    date = LocalDate.parse(call.str("resign_date"));
                } catch (RuntimeException e) {
                    throw new StandInServer.Refusal(400, "补签日期有误");
                }
                LocalDate day = LocalDate.now(clock);
                if (!date.isBefore(day) || date.isBefore(day.withDayOfMonth(1))) {
                    throw new StandInServer.Refusal(400, "只能补签本月今天以前的日子");
                }
                if (has(st, "signed", date.toString())) throw new StandInServer.Refusal(400, "该日已签到");
                if (resignLeft(s, st) <= 0) throw new StandInServer.Refusal(400, "本月补签次数已用完");
                add(st, "signed", date.toString());
                add(st, "resigned", date.toString());
                addScore(s, name, SIGN_SCORE, "补签");
                return status(1);
            }
        });
        s.on("freshman/showControl", call -> {
            JsonObject u = call.userOrNull();
            Map<String, Object> r = new LinkedHashMap<>();
            synchronized (s.store) {
                JsonObject st = u == null ? new JsonObject() : state(s, name(u));
                boolean started = st.has("freshmanStart");
                r.put("isTaskPop", !started);
                r.put("isShowAccess", !started || currentDay(st) <= freshmanDays(s));
                r.put("stage", started ? currentDay(st) : 0);
                r.put("isStartTask", started);
            }
            return r;
        });
        s.on("freshman/startTask", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                JsonObject st = state(s, name(u));
                if (!st.has("freshmanStart")) st.addProperty("freshmanStart", today());
            }
            return null;
        });
        s.on("freshman/guideTask", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                JsonObject st = started(s, u);
                int current = currentDay(st);
                int day = call.num("day", 0);
                if (day <= 0) day = Math.min(current, freshmanDays(s));
                JsonObject dayData = freshmanDay(s, day);
                if (dayData == null) throw new StandInServer.Refusal(400, "没有该天的礼包");
                List<Map<String, Object>> gifts = new ArrayList<>();
                for (JsonElement e : dayData.getAsJsonArray("gifts")) {
                    String code = e.getAsJsonObject().get("code").getAsString();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("code", code);
                    m.put("isTook", has(st, "freshmanTook", code) ? 1 : day > current ? 2 : 0);
                    gifts.add(m);
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("currentDay", current);
                r.put("giftTaskRemainTime", secondsToMidnight());
                r.put("totalRemainTime", Math.max(0, (freshmanDays(s) - current) * 86400L + secondsToMidnight()));
                r.put("giftList", gifts);
                return r;
            }
        });
        s.on("freshman/checkGift", call -> {
            call.user();
            JsonObject gift = freshmanGift(s, call.str("giftCode"));
            return itemsOf(gift);
        });
        s.on("freshman/cardList", call -> {
            call.user();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", s.store.root.getAsJsonObject("freshman").getAsJsonArray("cards"));
            return r;
        });
        s.on("freshman/getGift", call -> {
            JsonObject u = call.user();
            String code = call.str("giftCode");
            synchronized (s.store) {
                JsonObject st = started(s, u);
                JsonObject gift = freshmanGift(s, code);
                if (has(st, "freshmanTook", code)) throw new StandInServer.Refusal(400, "该礼包已领取");
                if (gift.get("day").getAsInt() > currentDay(st)) throw new StandInServer.Refusal(400, "礼包尚未解锁");
                JsonObject card = null;
                if (code.startsWith("card")) {
                    for (JsonElement c : s.store.root.getAsJsonObject("freshman").getAsJsonArray("cards")) {
                        if (c.getAsJsonObject().get("cardId").getAsString().equals(call.str("cardId"))) card = c.getAsJsonObject();
                    }
                    if (card == null) throw new StandInServer.Refusal(400, "请选择一张充值卡");
                }
                add(st, "freshmanTook", code);
                for (JsonElement e : gift.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (item.has("score")) addScore(s, name(u), item.get("score").getAsInt());
                }
                if (card == null) return itemsOf(gift);
                // The chosen card becomes the user's coupon (found on the coupon page), named in the answer with its code.
                String couponName = card.get("gameName").getAsString() + card.get("cardName").getAsString();
                addCoupon(s, name(u), card.get("gameId").getAsLong(), card.get("gameName").getAsString(), card.get("amount").getAsInt(),
                        card.get("withAmount").getAsInt(), couponName, card.get("validDays").getAsInt());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", "coupon");
                item.put("remark", couponName + "（" + card.get("cardId").getAsString() + "）");
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("list", java.util.Collections.singletonList(item));
                return r;
            }
        });
        s.on("freshman/bigGift", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                return bigGift(s, name(u), started(s, u));
            }
        });
        s.on("freshman/bigGiftClaim", call -> {
            JsonObject u = call.user();
            String code = call.str("taskCode");
            synchronized (s.store) {
                String name = name(u);
                JsonObject st = started(s, u);
                JsonObject big = s.store.root.getAsJsonObject("freshman").getAsJsonObject("bigGift");
                int count = big.getAsJsonArray("dayTasks").size() + big.getAsJsonArray("totalTasks").size();
                for (JsonElement e : big.getAsJsonArray("dayTasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!t.get("code").getAsString().equals(code)) continue;
                    int status = dayTaskStatus(st, code);
                    if (status == 2) throw new StandInServer.Refusal(400, "奖励已领取");
                    if (status != 1) throw new StandInServer.Refusal(400, "任务未完成");
                    add(st, "bigTook", today() + ":" + code);
                    return bonus(s, name, t.get("score").getAsInt(), count);
                }
                for (JsonElement e : big.getAsJsonArray("totalTasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!t.get("code").getAsString().equals(code)) continue;
                    if (has(st, "bigTook", code)) throw new StandInServer.Refusal(400, "奖励已领取");
                    if (completed(s, name, t) < t.get("ruleValue").getAsInt()) throw new StandInServer.Refusal(400, "任务未完成");
                    add(st, "bigTook", code);
                    return bonus(s, name, t.get("score").getAsInt(), count);
                }
                throw new StandInServer.Refusal(400, "没有该任务");
            }
        });
    }

    static final int SIGN_SCORE = 10;

    /** The days signed in a row up to today (or up to yesterday while today is not signed yet). */
    private static int serial(JsonObject st) {
        LocalDate day = LocalDate.now(clock);
        if (!has(st, "signed", day.toString())) day = day.minusDays(1);
        int serial = 0;
        while (has(st, "signed", day.minusDays(serial).toString())) serial++;
        return serial;
    }

    private static int signedThisMonth(JsonObject st) {
        LocalDate first = LocalDate.now(clock).withDayOfMonth(1);
        int n = 0;
        for (LocalDate d = first; !d.isAfter(LocalDate.now(clock)); d = d.plusDays(1)) {
            if (has(st, "signed", d.toString())) n++;
        }
        return n;
    }

    private static int resignLeft(StandInServer s, JsonObject st) {
        String month = LocalDate.now(clock).toString().substring(0, 7);
        int used = 0;
        if (st.has("resigned")) {
            for (JsonElement e : st.getAsJsonArray("resigned")) {
                if (e.getAsString().startsWith(month)) used++;
            }
        }
        return Math.max(0, welfare(s).get("resignPerMonth").getAsInt() - used);
    }

    /** A week award (flag 0) rests on the current streak, a month award (flag 1) on the days signed this month. */
    private static String signAwardKey(JsonObject st, JsonObject award) {
        String id = award.get("signAwardId").getAsString();
        if (award.get("flag").getAsInt() == 1) return id + ":" + LocalDate.now(clock).toString().substring(0, 7);
        LocalDate day = LocalDate.now(clock);
        if (!has(st, "signed", day.toString())) day = day.minusDays(1);
        return id + ":" + day.minusDays(Math.max(0, serial(st) - 1));
    }

    /** 1 not reached, 2 claimable, 3 claimed. */
    private static int signAwardStatus(JsonObject st, JsonObject award) {
        if (has(st, "signAwardTook", signAwardKey(st, award))) return 3;
        int reached = award.get("flag").getAsInt() == 1 ? signedThisMonth(st) : serial(st);
        return reached >= award.get("days").getAsInt() ? 2 : 1;
    }

    private static List<Map<String, Object>> signAwards(StandInServer s, JsonObject st, int flag) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : welfare(s).getAsJsonArray("signAwards")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("flag").getAsInt() != flag) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("signAwardId", a.get("signAwardId").getAsString());
            m.put("flag", flag);
            m.put("days", a.get("days").getAsInt());
            m.put("score", a.get("score").getAsInt());
            m.put("status", signAwardStatus(st, a));
            list.add(m);
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("isFirst", i == 0);
            list.get(i).put("isLast", i == list.size() - 1);
            list.get(i).put("nextIsReceive", i + 1 < list.size() && (int) list.get(i + 1).get("status") == 3);
        }
        return list;
    }

    private static Map<String, Object> bigGift(StandInServer s, String name, JsonObject st) {
        JsonObject big = s.store.root.getAsJsonObject("freshman").getAsJsonObject("bigGift");
        List<Map<String, Object>> day = new ArrayList<>();
        int done = 0;
        int count = 0;
        for (JsonElement e : big.getAsJsonArray("dayTasks")) {
            String code = e.getAsJsonObject().get("code").getAsString();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("remark", "");
            int status = dayTaskStatus(st, code);
            m.put("status", status);
            if (status == 2) done++;
            count++;
            day.add(m);
        }
        List<Map<String, Object>> total = new ArrayList<>();
        for (JsonElement e : big.getAsJsonArray("totalTasks")) {
            JsonObject t = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            boolean took = has(st, "bigTook", t.get("code").getAsString());
            int completed = completed(s, name, t);
            m.put("isFinish", took);
            m.put("canTook", !took && completed >= t.get("ruleValue").getAsInt());
            m.put("parentCode", t.get("parentCode").getAsString());
            m.put("code", t.get("code").getAsString());
            m.put("ruleValue", t.get("ruleValue").getAsInt());
            m.put("completedValue", Math.min(completed, t.get("ruleValue").getAsInt()));
            if (took) done++;
            count++;
            total.add(m);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("isTook", done == count);
        r.put("percent", count == 0 ? 0f : (float) done / count);
        r.put("taskCountCompleted", done);
        r.put("taskCount", count);
        r.put("score", String.valueOf(big.get("score").getAsInt()));
        r.put("remainTime", secondsToMidnight());
        r.put("dayTaskList", day);
        r.put("totalTaskList", total);
        return r;
    }

    /** 400001 (log in today) can be claimed at once; a check-in task needs today's sign-in first. */
    private static int dayTaskStatus(JsonObject st, String code) {
        if (has(st, "bigTook", today() + ":" + code)) return 2;
        if ("400001".equals(code)) return 1;
        return has(st, "signed", today()) ? 1 : 0;
    }

    private static int completed(StandInServer s, String name, JsonObject t) {
        return "600000".equals(t.get("parentCode").getAsString())
                ? score(s, name) : intOf(welfare(s).getAsJsonObject("rechargeToday"), name);
    }

    private static Map<String, Object> bonus(StandInServer s, String name, int score, int count) {
        addScore(s, name, score);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("score", String.valueOf(score));
        r.put("upPercent", count == 0 ? 0f : 1f / count);
        return r;
    }

    /** 0 in progress, 1 claimable, 2 claimed today. */
    private static int taskStatus(StandInServer s, String name, JsonObject t) {
        if (has(state(s, name), "tookToday", today() + ":" + t.get("taskCode").getAsString())) return 2;
        int recharge = intOf(welfare(s).getAsJsonObject("rechargeToday"), name);
        return recharge >= t.get("completedNeeded").getAsInt() ? 1 : 0;
    }

    /** A coupon the user now holds (coupon/availableList shows it), usable from now for validDays days. */
    private static void addCoupon(StandInServer s, String name, long gameId, String gameName, int amount, int withAmount, String couponName, int validDays) {
        JsonArray coupons = GiftRoutes.userList(s.store.root, "coupons", name);
        long id = 0;
        for (JsonElement e : coupons) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        long now = System.currentTimeMillis() / 1000;
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", id + 1);
        coupon.addProperty("couponType", 1);
        coupon.addProperty("gameId", gameId);
        coupon.addProperty("gameName", gameName);
        coupon.addProperty("amount", amount);
        coupon.addProperty("withAmount", withAmount);
        coupon.addProperty("couponName", couponName);
        coupon.addProperty("validStartTime", now);
        coupon.addProperty("expiredTime", now + validDays * 86400L);
        coupon.addProperty("createTime", now);
        coupon.addProperty("isRelease", 1);
        coupon.addProperty("platformIssueTime", 0);
        coupon.addProperty("bgColor", "#FF7A45");
        coupon.addProperty("from", 3);
        coupon.addProperty("isUsed", 1);
        coupon.addProperty("smallAccountName", "");
        coupons.add(coupon);
    }

    private static Map<String, Object> itemsOf(JsonObject gift) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : gift.getAsJsonArray("items")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", e.getAsJsonObject().get("type").getAsString());
            m.put("remark", e.getAsJsonObject().get("remark").getAsString());
            list.add(m);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("list", list);
        return r;
    }

    private static JsonObject started(StandInServer s, JsonObject u) throws StandInServer.Refusal {
        JsonObject st = state(s, name(u));
        if (!st.has("freshmanStart")) throw new StandInServer.Refusal(400, "请先开启新手任务");
        return st;
    }

    private static int freshmanDays(StandInServer s) {
        return s.store.root.getAsJsonObject("freshman").getAsJsonArray("days").size();
    }

    private static JsonObject freshmanDay(StandInServer s, int day) {
        for (JsonElement e : s.store.root.getAsJsonObject("freshman").getAsJsonArray("days")) {
            if (e.getAsJsonObject().get("day").getAsInt() == day) return e.getAsJsonObject();
        }
        return null;
    }

    /** The gift with its day added. */
    private static JsonObject freshmanGift(StandInServer s, String code) throws StandInServer.Refusal {
        for (JsonElement d : s.store.root.getAsJsonObject("freshman").getAsJsonArray("days")) {
            for (JsonElement g : d.getAsJsonObject().getAsJsonArray("gifts")) {
                if (g.getAsJsonObject().get("code").getAsString().equals(code)) {
                    JsonObject gift = g.getAsJsonObject().deepCopy();
                    gift.addProperty("day", d.getAsJsonObject().get("day").getAsInt());
                    return gift;
                }
            }
        }
        throw new StandInServer.Refusal(400, "没有该礼包");
    }

    private static int currentDay(JsonObject st) {
        if (!st.has("freshmanStart")) return 0;
        LocalDate start = LocalDate.parse(st.get("freshmanStart").getAsString());
        return (int) (LocalDate.now(clock).toEpochDay() - start.toEpochDay()) + 1;
    }

    private static long secondsToMidnight() {
        java.time.LocalDateTime now = java.time.LocalDateTime.now(clock);
        return java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).getSeconds();
    }

    static JsonObject welfare(StandInServer s) {
        return s.store.root.getAsJsonObject("welfare");
    }

    static String name(JsonObject u) {
        return u.get("username").getAsString();
    }

    static JsonObject state(StandInServer s, String name) {
        JsonObject all = s.store.root.getAsJsonObject("welfareState");
        if (!all.has(name)) all.add(name, new JsonObject());
        return all.getAsJsonObject(name);
    }

    static int score(StandInServer s, String name) {
        return intOf(welfare(s).getAsJsonObject("scores"), name);
    }

    /** Adds (or with a negative amount takes) score; the balance never goes below zero. */
    static void addScore(StandInServer s, String name, int amount) {
        addScore(s, name, amount, amount >= 0 ? "任务奖励" : "积分兑换");
    }

    /** As above, and the change is written to the user's score statement (amount/scoreFlowList). */
    static void addScore(StandInServer s, String name, int amount, String remark) {
        int before = score(s, name);
        int after = Math.max(0, before + amount);
        welfare(s).getAsJsonObject("scores").addProperty(name, after);
        JsonObject st = state(s, name);
        if (!st.has("flow")) st.add("flow", new JsonArray());
        JsonObject row = new JsonObject();
        row.addProperty("score", Math.abs(after - before));
        row.addProperty("type", after >= before ? 1 : 2);
        row.addProperty("create_time", System.currentTimeMillis() / 1000);
        row.addProperty("remark", remark);
        row.addProperty("remarkDetail", remark);
        st.getAsJsonArray("flow").add(row);
    }

    /**
     * The score mall: platform coins (score/goodsList, score/buy), game gifts with stock
     * (score/gamePropList, score/exchangeGameProp), bargain VIP days with stock (score/exchangeVipList,
     * score/exchangeVip) and the statement (amount/scoreFlowList). An exchange the balance can't
     * pay for is refused and the score stays; a gift is taken once per user and not past its stock.
     */
    private static void registerScoreMall(StandInServer s) {
        s.on("task/dayTask/access", call -> {
            JsonObject u = call.user();
            boolean done = call.num("status", 0) == 1;
            synchronized (s.store) {
                JsonObject st = state(s, name(u));
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : welfare(s).getAsJsonArray("dayTasks")) {
                    JsonObject t = e.getAsJsonObject();
                    int took = dailyTaskStatus(st, t);
                    if ((took == 2) != done) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("task_code", t.get("task_code").getAsString());
                    m.put("task_pcode", t.get("task_pcode").getAsString());
                    m.put("remark", t.get("remark").getAsString());
                    m.put("rule", t.get("rule").getAsString());
                    m.put("score", t.get("score").getAsInt());
                    Map<String, Object> progress = new LinkedHashMap<>();
                    progress.put("completed", dayProgress(st, t));
                    progress.put("completedNeeded", t.get("completedNeeded").getAsInt());
                    m.put("completed_progress", progress);
                    // is_completed 1: still to do, 2: done; is_took 1: reward to claim, 2: claimed
                    m.put("is_completed", took == 0 ? 1 : 2);
                    m.put("is_took", took);
                    list.add(m);
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("list", list);
                return r;
            }
        });
        // A returning user's gift (welfare.userReturn.<name>: days away and the gift), taken once.
        s.on("UserReturn/userReturnInfo", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                String name = name(u);
                JsonObject info = welfare(s).getAsJsonObject("userReturn").getAsJsonObject(name);
                Map<String, Object> r = new LinkedHashMap<>();
                boolean open = info != null && !state(s, name).has("returnGiftTook");
                r.put("days", open ? info.get("days").getAsInt() : 0);
                r.put("gift", open ? info.get("gift") : new JsonObject());
                return r;
            }
        });
        s.on("UserReturn/receiveReturnGift", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                String name = name(u);
                JsonObject info = welfare(s).getAsJsonObject("userReturn").getAsJsonObject(name);
                JsonObject st = state(s, name);
                if (info == null || st.has("returnGiftTook")) return status(2);
                st.addProperty("returnGiftTook", today());
                JsonObject gift = info.getAsJsonObject("gift");
                if (gift.has("score")) addScore(s, name, gift.get("score").getAsInt(), "回归礼包");
                // The other items the dialog listed: VIP days, month-card (月光卡) days and a coupon for every game.
                if (gift.has("vip") && gift.get("vip").getAsInt() > 0) {
                    JsonObject vip = VipRoutes.vipMember(s, u);
                    vip.addProperty("expire", VipRoutes.extend(vip.has("expire") ? vip.get("expire").getAsString() : "", gift.get("vip").getAsInt()));
                }
                if (gift.has("monthlyCard") && gift.get("monthlyCard").getAsInt() > 0) {
                    JsonObject mc = VipRoutes.monthMember(s, u);
                    JsonObject expires = mc.has("expires") ? mc.getAsJsonObject("expires") : new JsonObject();
                    expires.addProperty("1", VipRoutes.extend(expires.has("1") ? expires.get("1").getAsString() : "", gift.get("monthlyCard").getAsInt()));
                    mc.add("expires", expires);
                }
                if (gift.has("coupon") && gift.get("coupon").getAsInt() > 0) {
                    addCoupon(s, name, 0, "", gift.get("coupon").getAsInt(), 0, "回归礼包" + gift.get("coupon").getAsInt() + "元券",
                            gift.get("couponValidDays").getAsInt());
                }
                return status(1);
            }
        });
        s.on("score/goodsList", call -> page(welfare(s).getAsJsonArray("scoreGoods"), call));
        s.on("score/buy", call -> {
            JsonObject u = call.user();
            int id = call.num("id", -1);
            synchronized (s.store) {
                JsonObject goods = find(welfare(s).getAsJsonArray("scoreGoods"), "id", String.valueOf(id));
                if (goods == null) throw new StandInServer.Refusal(400, "商品不存在");
                String name = name(u);
                int price = goods.get("price").getAsInt();
                if (score(s, name) < price) return status(2);
                addScore(s, name, -price, "兑换" + goods.get("ptbPrice").getAsInt() + "平台币");
                JsonObject coins = welfare(s).has("ptb") ? welfare(s).getAsJsonObject("ptb") : new JsonObject();
                welfare(s).add("ptb", coins);
                coins.addProperty(name, intOf(coins, name) + goods.get("ptbPrice").getAsInt());
                return status(1);
            }
        });
        s.on("score/gamePropList", call -> {
            JsonObject u = call.userOrNull();
            String name = u == null ? null : name(u); // a guest sees every gift as not taken
            synchronized (s.store) {
                JsonArray list = new JsonArray();
                for (JsonElement e : welfare(s).getAsJsonArray("gameProps")) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    g.addProperty("isTook", name != null && has(state(s, name), "tookProps", g.get("goodsId").getAsString()) ? 1 : 0);
                    list.add(g);
                }
                return page(list, call);
            }
        });
        s.on("score/exchangeGameProp", call -> {
            JsonObject u = call.user();
            String id = String.valueOf(call.num("goodsId", -1));
            synchronized (s.store) {
                JsonObject g = find(welfare(s).getAsJsonArray("gameProps"), "goodsId", id);
                if (g == null) throw new StandInServer.Refusal(400, "礼包不存在");
                String name = name(u);
                JsonObject st = state(s, name);
                if (has(st, "tookProps", id)) return statusCode("400002");
                if (g.get("remain").getAsInt() <= 0) return statusCode("400001");
                int price = g.get("price").getAsInt();
                if (score(s, name) < price) return statusCode("400003");
                addScore(s, name, -price, "兑换" + g.get("goodsName").getAsString());
                g.addProperty("remain", g.get("remain").getAsInt() - 1);
                add(st, "tookProps", id);
                return statusCode("200");
            }
        });
        s.on("score/exchangeVipList", call -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", welfare(s).getAsJsonArray("vipBargains"));
            return r;
        });
        s.on("score/exchangeVip", call -> {
            JsonObject u = call.user();
            String code = call.str("code");
            synchronized (s.store) {
                JsonObject g = find(welfare(s).getAsJsonArray("vipBargains"), "code", code);
                if (g == null) throw new StandInServer.Refusal(400, "商品不存在");
                String name = name(u);
                if (g.get("remain").getAsInt() <= 0) return statusCode("400001");
                int price = Integer.parseInt(g.get("price").getAsString());
                if (score(s, name) < price) return statusCode("400003");
                addScore(s, name, -price, "兑换" + g.get("title").getAsString());
                g.addProperty("remain", g.get("remain").getAsInt() - 1);
                add(state(s, name), "vipBargains", code);
                return statusCode("200");
            }
        });
        s.on("amount/scoreFlowList", call -> {
            JsonObject u = call.user();
            int type = call.num("type", 1);
            synchronized (s.store) {
                JsonObject st = state(s, name(u));
                JsonArray rows = new JsonArray();
                if (st.has("flow")) {
                    JsonArray flow = st.getAsJsonArray("flow");
                    for (int i = flow.size() - 1; i >= 0; i--) {
                        if (flow.get(i).getAsJsonObject().get("type").getAsInt() == type) rows.add(flow.get(i));
                    }
                }
                return page(rows, call);
            }
        });
    }

    /**
     * Achievement tracks (welfare.growTasks, keyed by task_pcode, each a row of levels): progress is
     * counted since the track's last reset (sign-ins from the user's own sign-in days, the other
     * tracks from welfare.growProgress); each level is claimed once, in order. A reset starts the
     * track again from its first level, is refused at level 0 or while a reward waits, and is
     * allowed once per welfare.growResetHours; each reset is written to the user's records.
     */
    private static void registerAchievements(StandInServer s) {
        s.on("task/growTask/access", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                String name = name(u);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : welfare(s).getAsJsonObject("growTasks").entrySet()) {
                    String pcode = e.getKey();
                    JsonObject track = e.getValue().getAsJsonObject();
                    JsonArray levels = track.getAsJsonArray("levels");
                    JsonObject level = currentLevel(s, name, pcode);
                    boolean allTaken = level == null;
                    if (allTaken) level = levels.get(levels.size() - 1).getAsJsonObject();
                    int needed = level.get("needed").getAsInt();
                    int progress = growProgress(s, name, pcode);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("task_code", level.get("code").getAsString());
                    m.put("task_pcode", pcode);
                    m.put("remark", track.get("remark").getAsString());
                    m.put("rule", track.get("rule").getAsString());
                    m.put("description", track.get("rule").getAsString().replace("N", String.valueOf(needed)));
                    m.put("score", level.get("score").getAsInt());
                    // 1 while a level is left to reach or claim; 0 once every level is claimed
                    m.put("is_all_completed", allTaken ? 0 : 1);
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("completed", allTaken ? needed : Math.min(progress, needed));
                    p.put("completedNeeded", needed);
                    // is_completed 1: in progress, 2: reached; is_took 1: reward to claim, 2: claimed
                    p.put("is_completed", allTaken || progress >= needed ? 2 : 1);
                    p.put("is_took", allTaken ? 2 : progress >= needed ? 1 : 0);
                    m.put("completed_progress", p);
                    list.add(m);
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("list", list);
                return r;
            }
        });
        s.on("task/checkReset", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                long remain = resetRemain(s, name(u), growTrack(s, call.str("task_pcode")));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("isCanReset", remain == 0);
                r.put("remainTime", remain);
                return r;
            }
        });
        s.on("task/growTaskReset", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                String name = name(u);
                String pcode = growTrack(s, call.str("task_pcode"));
                if (growProgress(s, name, pcode) == 0) throw new StandInServer.Refusal(400, "您当前成就等级0，无须重置");
                JsonObject level = currentLevel(s, name, pcode);
                if (level != null && growProgress(s, name, pcode) >= level.get("needed").getAsInt()) {
                    throw new StandInServer.Refusal(400, "重置失败，请先领取奖励");
                }
                if (resetRemain(s, name, pcode) > 0) throw new StandInServer.Refusal(400, "暂不能重置");
                JsonObject st = state(s, name);
                if (!st.has("growBase")) st.add("growBase", new JsonObject());
                st.getAsJsonObject("growBase").addProperty(pcode, rawGrowProgress(s, name, pcode));
                JsonArray took = st.has("growTook") ? st.getAsJsonArray("growTook") : new JsonArray();
                JsonArray kept = new JsonArray();
                for (JsonElement e : took) {
                    if (!e.getAsString().startsWith(pcode + ":")) kept.add(e);
                }
                st.add("growTook", kept);
                if (!st.has("growResets")) st.add("growResets", new JsonArray());
                JsonObject record = new JsonObject();
                record.addProperty("id", st.getAsJsonArray("growResets").size() + 1);
                record.addProperty("code", pcode);
                record.addProperty("time", System.currentTimeMillis() / 1000);
                st.getAsJsonArray("growResets").add(record);
                return status(1);
            }
        });
        s.on("task/growTaskResetList", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                JsonObject st = state(s, name(u));
                JsonArray list = new JsonArray();
                // Newest first, below the id cursor lastId (0: from the newest), at most limit (0: 20) records.
                long lastId = call.num("lastId", 0), next = 0;
                int limit = call.num("limit", 0) > 0 ? call.num("limit", 0) : 20;
                if (st.has("growResets")) {
                    JsonArray all = st.getAsJsonArray("growResets");
                    for (int i = all.size() - 1; i >= 0 && list.size() < limit; i--) {
                        long id = all.get(i).getAsJsonObject().get("id").getAsLong();
                        if (lastId > 0 && id >= lastId) continue;
                        list.add(all.get(i));
                        next = id;
                    }
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("lastId", next);
                r.put("list", list);
                return r;
            }
        });
    }

    /** Claims the current level of an achievement track by its level code; null when the code is no level. */
    private static Map<String, Object> claimAchievement(StandInServer s, String name, String code) throws StandInServer.Refusal {
        for (Map.Entry<String, JsonElement> e : welfare(s).getAsJsonObject("growTasks").entrySet()) {
            String pcode = e.getKey();
            for (JsonElement l : e.getValue().getAsJsonObject().getAsJsonArray("levels")) {
                JsonObject level = l.getAsJsonObject();
                if (!level.get("code").getAsString().equals(code)) continue;
                if (has(state(s, name), "growTook", pcode + ":" + code)) throw new StandInServer.Refusal(400, "奖励已领取");
                JsonObject current = currentLevel(s, name, pcode);
                if (current != level || growProgress(s, name, pcode) < level.get("needed").getAsInt()) {
                    throw new StandInServer.Refusal(400, "任务未完成");
                }
                add(state(s, name), "growTook", pcode + ":" + code);
                addScore(s, name, level.get("score").getAsInt(), e.getValue().getAsJsonObject().get("remark").getAsString());
                return status(1);
            }
        }
        return null;
    }

    private static String growTrack(StandInServer s, String pcode) throws StandInServer.Refusal {
        if (pcode == null || !welfare(s).getAsJsonObject("growTasks").has(pcode)) throw new StandInServer.Refusal(400, "没有该成就任务");
        return pcode;
    }

    /** The first level of the track not yet claimed, or null when all are. */
    private static JsonObject currentLevel(StandInServer s, String name, String pcode) {
        for (JsonElement l : welfare(s).getAsJsonObject("growTasks").getAsJsonObject(pcode).getAsJsonArray("levels")) {
            if (!has(state(s, name), "growTook", pcode + ":" + l.getAsJsonObject().get("code").getAsString())) return l.getAsJsonObject();
        }
        return null;
    }

    /** The track's count since its last reset. */
    private static int growProgress(StandInServer s, String name, String pcode) {
        JsonObject st = state(s, name);
        int base = st.has("growBase") ? intOf(st.getAsJsonObject("growBase"), pcode) : 0;
        return Math.max(0, rawGrowProgress(s, name, pcode) - base);
    }

    /** Sign-ins are the user's signed days; other tracks are counted in welfare.growProgress. */
    private static int rawGrowProgress(StandInServer s, String name, String pcode) {
        if ("400000".equals(pcode)) {
            JsonObject st = state(s, name);
            return st.has("signed") ? st.getAsJsonArray("signed").size() : 0;
        }
        JsonObject all = welfare(s).getAsJsonObject("growProgress");
        return all.has(name) ? intOf(all.getAsJsonObject(name), pcode) : 0;
    }

    /** Seconds until the track may be reset again (0: now). */
    private static long resetRemain(StandInServer s, String name, String pcode) {
        JsonObject st = state(s, name);
        if (!st.has("growResets")) return 0;
        long last = 0;
        for (JsonElement e : st.getAsJsonArray("growResets")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(pcode)) last = Math.max(last, e.getAsJsonObject().get("time").getAsLong());
        }
        long wait = last + welfare(s).get("growResetHours").getAsLong() * 3600 - System.currentTimeMillis() / 1000;
        return last == 0 ? 0 : Math.max(0, wait);
    }

    /** A day task's progress today: the login task is done by being signed in; others by "dayDone" marks. */
    private static int dayProgress(JsonObject st, JsonObject t) {
        if (t.has("auto") && t.get("auto").getAsBoolean()) return t.get("completedNeeded").getAsInt();
        int n = 0;
        if (st.has("dayDone")) {
            for (JsonElement e : st.getAsJsonArray("dayDone")) {
                if (e.getAsString().equals(today() + ":" + t.get("task_code").getAsString())) n++;
            }
        }
        return n;
    }

    /**
     * The new-user tasks (welfare.newTasks), in their sort order. A task is done by what its doneBy
     * names: a field of the user's record that is filled in (portrait, nickname, mobile), an
     * approved real name (identify), a VIP ever bought (vip), or else a page the user has opened
     * (the path of its data, see visited). Its reward is claimed once (task/score/claim).
     */
    private static void registerNewTasks(StandInServer s) {
        s.on("task/newTask/access", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : welfare(s).getAsJsonArray("newTasks")) {
                    JsonObject t = e.getAsJsonObject();
                    int took = newTaskStatus(s, u, t);
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (String key : new String[]{"task_code", "task_pcode", "remark", "rule"}) m.put(key, t.get(key).getAsString());
                    m.put("score", t.get("score").getAsInt());
                    m.put("sort", t.get("sort").getAsInt());
                    // is_completed 1: still to do, 2: done; is_took 1: reward to claim, 2: claimed
                    m.put("is_completed", took == 0 ? 1 : 2);
                    m.put("is_took", took);
                    list.add(m);
                }
                list.sort((a, b) -> (Integer) a.get("sort") - (Integer) b.get("sort"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("list", list);
                return r;
            }
        });
    }

    /** 0: not done, 1: done and its reward waits, 2: reward claimed. */
    private static int newTaskStatus(StandInServer s, JsonObject u, JsonObject t) {
        JsonObject st = state(s, name(u));
        if (has(st, "newTook", t.get("task_code").getAsString())) return 2;
        String by = t.get("doneBy").getAsString();
        boolean done;
        if (u.has(by)) done = !u.get(by).getAsString().isEmpty();
        else if ("identify".equals(by)) done = AccountRoutes.identifyStatus(s, name(u)) == 2;
        else if ("vip".equals(by)) done = VipRoutes.vipMember(s, u).has("expire");
        else done = has(st, "visited", by);
        return done ? 1 : 0;
    }

    /** Notes that the signed-in user (if any) opened the page whose data this path serves (a new-user task). */
    static void visited(StandInServer s, StandInServer.Call call, String path) {
        JsonObject u = call.userOrNull();
        if (u == null) return;
        synchronized (s.store) {
            JsonObject st = state(s, name(u));
            if (!has(st, "visited", path)) add(st, "visited", path);
        }
    }

    /** A day task today: 0 to do, 1 done with its reward to claim, 2 claimed. */
    private static int dailyTaskStatus(JsonObject st, JsonObject t) {
        if (has(st, "tookToday", today() + ":" + t.get("task_code").getAsString())) return 2;
        return dayProgress(st, t) >= t.get("completedNeeded").getAsInt() ? 1 : 0;
    }

    /** One page of a list by the request's page and offset: {count, list}. */
    private static Map<String, Object> page(JsonArray all, StandInServer.Call call) {
        int page = Math.max(1, call.num("page", 1));
        int offset = Math.max(1, call.num("offset", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * offset; i < Math.min(all.size(), page * offset); i++) list.add(all.get(i));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("count", all.size());
        r.put("list", list);
        return r;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static Map<String, Object> statusCode(String code) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("statusCode", code);
        return r;
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static boolean has(JsonObject st, String list, String value) {
        if (!st.has(list)) return false;
        for (JsonElement e : st.getAsJsonArray(list)) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static void add(JsonObject st, String list, String value) {
        if (!st.has(list)) st.add(list, new JsonArray());
        st.getAsJsonArray(list).add(value);
    }

    private static String today() {
        return LocalDate.now(clock).toString();
    }

    private static Map<String, Object> status(int status) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        return r;
    }
}
