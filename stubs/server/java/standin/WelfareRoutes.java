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

    private WelfareRoutes() {
    }

    static void register(StandInServer s) {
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
                    m.put("completed", String.valueOf(intOf(welfare(s).getAsJsonObject("rechargeToday"), name)));
                    m.put("completedNeeded", t.get("completedNeeded").getAsString());
                    m.put("status", taskStatus(s, name, t));
                    tasks.add(m);
                }
                r.put("score", tasks);
                r.put("gloryVipLevel", intOf(welfare(s).getAsJsonObject("gloryVipLevel"), name));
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
                throw new StandInServer.Refusal(400, "没有该任务");
            }
        });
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
                task.put("newTask_completed", st.has("freshmanStart") && currentDay(st) > freshmanDays(s));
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
                LocalDate day = LocalDate.now();
                int serial = 0;
                while (has(st, "signed", day.minusDays(serial).toString())) serial++;
                if (serial == 0) {
                    while (has(st, "signed", day.minusDays(serial + 1).toString())) serial++;
                }
                info.put("serialDay", serial);
                info.put("todayIsSigned", has(st, "signed", today()));
                info.put("myScore", score(s, name));
                info.put("can_resign", false);
                info.put("remain_resign_num", 0);
                List<Map<String, Object>> list = new ArrayList<>();
                LocalDate first = day.withDayOfMonth(1);
                for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("date", d.toString());
                    m.put("score", SIGN_SCORE);
                    m.put("isToday", d.equals(day));
                    m.put("isTomorrow", d.equals(day.plusDays(1)));
                    m.put("isSigned", has(st, "signed", d.toString()));
                    m.put("is_resign", false);
                    list.add(m);
                }
                info.put("signList", list);
                info.put("weekSignAward", new ArrayList<>());
                info.put("monthSignAward", new ArrayList<>());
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
                if (code.startsWith("card")) {
                    boolean known = false;
                    for (JsonElement c : s.store.root.getAsJsonObject("freshman").getAsJsonArray("cards")) {
                        known |= c.getAsJsonObject().get("cardId").getAsString().equals(call.str("cardId"));
                    }
                    if (!known) throw new StandInServer.Refusal(400, "请选择一张充值卡");
                }
                add(st, "freshmanTook", code);
                for (JsonElement e : gift.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (item.has("score")) addScore(s, name(u), item.get("score").getAsInt());
                }
                return itemsOf(gift);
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
        return (int) (LocalDate.now().toEpochDay() - start.toEpochDay()) + 1;
    }

    private static long secondsToMidnight() {
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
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
     * (score/gamePropList, score/exchangeGameProp), bargain VIP days (score/exchangeVipList,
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
                int price = Integer.parseInt(g.get("price").getAsString());
                if (score(s, name) < price) return statusCode("400003");
                addScore(s, name, -price, "兑换" + g.get("title").getAsString());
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
        return LocalDate.now().toString();
    }

    private static Map<String, Object> status(int status) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        return r;
    }
}
