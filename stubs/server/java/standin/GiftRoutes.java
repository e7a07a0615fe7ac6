/*
 * Stand-in server routes (see StandInServer) for gift bags, coupons, recharge records and rebates,
 * answered from data-gifts.json: a claimed 648 card takes a code from its stock (once per user), a
 * used or expired coupon is in the unavailable list, an applied rebate shows in the records.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GiftRoutes {

    private GiftRoutes() {
    }

    static void register(StandInServer s) {
        registerActivities(s);
        JsonObject root = s.store.root;
        // 648 recharge cards
        s.on("gameRechargeCard/list", call -> {
            JsonObject user = call.userOrNull();
            List<JsonObject> list = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : root.getAsJsonArray("giftCards")) {
                    JsonObject card = e.getAsJsonObject();
                    JsonObject out = card.deepCopy();
                    out.remove("stock");
                    out.remove("takenBy");
                    JsonObject taken = takenBy(card);
                    String code = user == null ? null : stringOrNull(taken, name(user));
                    out.addProperty("isTook", code == null ? 0 : 1);
                    out.addProperty("cdk", code == null ? "" : code);
                    out.addProperty("playerCount", taken.size());
                    list.add(out);
                }
            }
            return map("list", list);
        });
        s.on("gameRechargeCard/get", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                JsonObject card = find(root.getAsJsonArray("giftCards"), "cardId", call.str("cardId"));
                if (card == null) throw new StandInServer.Refusal(400, "礼包不存在");
                JsonObject taken = takenBy(card);
                if (taken.has(name(user))) throw new StandInServer.Refusal(400, "您已领取过该礼包");
                JsonArray stock = card.getAsJsonArray("stock");
                if (stock.size() == 0) throw new StandInServer.Refusal(400, "礼包已被领完");
                String code = stock.remove(0).getAsString();
                taken.addProperty(name(user), code);
                JsonObject rec = new JsonObject();
                rec.addProperty("gameName", card.get("gameName").getAsString());
                rec.addProperty("gameIcon", card.get("icon").getAsString());
                rec.addProperty("giftName", card.get("cardName").getAsString());
                rec.addProperty("code", code);
                rec.addProperty("content", card.get("content").getAsString());
                rec.addProperty("useDesc", card.get("useDesc").getAsString());
                addGiftRecord(s, name(user), rec);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("status", 2);
                r.put("cdk", code);
                return r;
            }
        });
        // my gift codes, newest first, paged by the last record id
        s.on("gameGift/myGiftList", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                return pageByLastId(userList(root, "giftRecords", name(user)), call, null);
            }
        });

        // coupon centre: games with coupon batches
        s.on("coupon/couponCenterListV3", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : root.getAsJsonArray("couponGames")) {
                JsonObject game = e.getAsJsonObject().deepCopy();
                JsonArray coupons = new JsonArray();
                int sum = 0;
                for (JsonElement b : root.getAsJsonArray("couponBatches")) {
                    if (b.getAsJsonObject().get("gameId").getAsInt() == game.get("gameId").getAsInt()) {
                        coupons.add(b.getAsJsonObject().deepCopy());
                        sum += b.getAsJsonObject().get("amount").getAsInt();
                    }
                }
                game.add("couponList", coupons);
                game.addProperty("couponCounts", String.valueOf(coupons.size()));
                game.addProperty("sumAmount", String.valueOf(sum));
                list.add(game);
            }
            return list;
        });
        s.on("coupon/availableList", call -> couponPage(s, call, true));
        s.on("coupon/unavailableList", call -> couponPage(s, call, false));

        // recharge records
        s.on("user/consume/cslist", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : userList(root, "chargeRecords", name(user))) all.add(e.getAsJsonObject());
                all.sort((a, b) -> b.get("pay_time").getAsString().compareTo(a.get("pay_time").getAsString()));
                return pageByNumber(all, call.num("page", 1), call.num("offset", 20));
            }
        });
            // rebates: games I recharged in, their orders by pay date, applications and their records
        s.on("rebate/gameList", call -> {
            JsonObject user = call.user();
            WelfareRoutes.visited(s, call, "rebate/gameList");
            synchronized (s.store) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : root.getAsJsonArray("rebateGames")) {
                    JsonObject g = e.getAsJsonObject();
                    String last = "";
                    for (JsonElement c : userList(root, "chargeRecords", name(user))) {
                        JsonObject o = c.getAsJsonObject();
                        String day = o.get("pay_time").getAsString().substring(0, 10);
                        if (o.get("gameId").getAsString().equals(g.get("gameid").getAsString()) && day.compareTo(last) > 0) last = day;
                    }
                    if (last.isEmpty()) continue;
                    JsonObject out = g.deepCopy();
                    out.addProperty("pay_date", last);
                    list.add(out);
                }
                return map("data", map("list", list));
            }
        });
        s.on("user/rebate/orderlist", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                JsonArray apps = userList(root, "rebateApplications", name(user));
                List<JsonObject> list = new ArrayList<>();
                String appId = call.str("id");
                JsonObject app = appId.isEmpty() ? null : find(apps, "id", appId);
                if (!appId.isEmpty() && app == null) throw new StandInServer.Refusal(400, "申请记录不存在");
                for (JsonElement c : userList(root, "chargeRecords", name(user))) {
                    JsonObject o = c.getAsJsonObject();
                    boolean applied = appliedOrder(apps, o.get("id").getAsLong());
                    if (app != null) {
                        if (!contains(app.getAsJsonArray("orderIds"), o.get("id").getAsLong())) continue;
                    } else {
                        if (applied) continue;
                        if (!call.str("game_id").isEmpty() && !o.get("gameId").getAsString().equals(call.str("game_id"))) continue;
                        if (!call.str("date").isEmpty() && !o.get("pay_time").getAsString().startsWith(call.str("date"))) continue;
                    }
                    list.add(order(o, app == null ? "0" : app.get("status").getAsString()));
                }
                int offset = Math.max(0, call.num("offset", 0));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("count", list.size());
                r.put("list", offset >= list.size() ? new ArrayList<>() : list.subList(offset, Math.min(list.size(), offset + 20)));
                return r;
            }
        });
        s.on("user/rebate/add", call -> {
            JsonObject user = call.user();
            if (call.str("server").isEmpty() || call.str("role").isEmpty() || call.str("roleid").isEmpty()) {
                throw new StandInServer.Refusal(400, "请填写区服和角色信息");
            }
            JsonArray ids = call.body.has("ids") && call.body.get("ids").isJsonArray() ? call.body.getAsJsonArray("ids") : new JsonArray();
            if (ids.size() == 0) throw new StandInServer.Refusal(400, "请选择订单");
            synchronized (s.store) {
                JsonArray apps = userList(root, "rebateApplications", name(user));
                JsonArray orderIds = new JsonArray();
                double sum = 0;
                String game = null;
                for (JsonElement idE : ids) {
                    long id = Long.parseLong(idE.getAsString());
                    JsonObject o = find(userList(root, "chargeRecords", name(user)), "id", String.valueOf(id));
                    if (o == null) throw new StandInServer.Refusal(400, "订单不存在");
                    if (appliedOrder(apps, id)) throw new StandInServer.Refusal(400, "订单已申请过返利");
                    if (game != null && !game.equals(o.get("gameId").getAsString())) throw new StandInServer.Refusal(400, "只能选择同一游戏的订单");
                    game = o.get("gameId").getAsString();
                    orderIds.add(id);
                    sum += Double.parseDouble(o.get("amount").getAsString());
                }
                JsonObject app = new JsonObject();
                app.addProperty("id", apps.size() + 1);
                JsonObject gameRow = find(root.getAsJsonArray("rebateGames"), "gameid", game);
                app.addProperty("gamename", gameRow == null ? "" : gameRow.get("gamename").getAsString());
                app.addProperty("icon", gameRow == null ? "" : gameRow.get("icon").getAsString());
                app.addProperty("create_time", System.currentTimeMillis() / 1000);
                app.addProperty("amount", sum);
                app.addProperty("status", "1");
                app.addProperty("server", call.str("server"));
                app.addProperty("role", call.str("role"));
                app.addProperty("roleid", call.str("roleid"));
                app.addProperty("remark", call.str("remark"));
                app.add("orderIds", orderIds);
                apps.add(app);
                return null;
            }
        });
        s.on("user/rebate/rlist", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : userList(root, "rebateApplications", name(user))) {
                    JsonObject out = e.getAsJsonObject().deepCopy();
                    out.remove("orderIds");
                    list.add(0, out);
                }
                return pageByNumber(list, call.num("page", 1), call.num("offset", 10));
            }
        });
    }

    /** Game reward activities: detail, the application form's lookups, submit, records and record detail. */
    static void registerActivities(StandInServer s) {
        JsonObject root = s.store.root;
        s.on("game/activityDetail", call -> {
            JsonObject a = activity(root, call.str("gameActivityId"));
            JsonObject d = a.deepCopy();
            d.remove("stages");
            JsonArray tiers = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("stages")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject t = new JsonObject();
                t.addProperty("amount", st.get("amount").getAsInt());
                t.addProperty("applyType", st.get("givenType").getAsInt());
                t.addProperty("apply_type", a.get("type").getAsInt());
                t.addProperty("prizeType", st.get("prizeType").getAsInt());
                t.addProperty("prizeNum", st.get("prizeNum").getAsInt());
                t.add("prizeContent", st.get("prizeContent"));
                tiers.add(t);
            }
            d.add("activityStageList", tiers);
            d.addProperty("isShowApplyButton", call.userOrNull() != null);
            return map("data", d);
        });
        s.on("game/activityApplyInfo", call -> {
            JsonObject user = call.user();
            JsonObject a = activity(root, call.str("activityId"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("type", a.get("type").getAsInt());
            r.put("name", a.get("name").getAsString());
            r.put("startDate", a.get("startDate").getAsString());
            r.put("endDate", a.get("endDate").getAsString());
            r.put("givenTimeType", a.get("givenTimeType").getAsInt());
            List<Map<String, Object>> accounts = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : userList(root, "smallAccounts", name(user))) {
                    JsonObject sa = e.getAsJsonObject();
                    if (sa.get("gameId").getAsInt() != a.get("gameId").getAsInt()) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("mgMemId", Long.parseLong(sa.get("smallAccountId").getAsString()));
                    m.put("nickname", sa.get("nickname").getAsString());
                    accounts.add(m);
                }
            }
            r.put("smallAccountList", accounts);
            return r;
        });
        s.on("game/activityServerRole", call -> {
            JsonObject user = call.user();
            ownAccount(s, user, call.str("mgMemId"));
            JsonObject servers = root.getAsJsonObject("activityServers");
            return map("list", servers.has(call.str("mgMemId")) ? servers.get(call.str("mgMemId")) : new JsonArray());
        });
        s.on("game/activityStage", call -> {
            JsonObject user = call.user();
            JsonObject a = activity(root, call.str("activityId"));
            ownAccount(s, user, call.str("mgMemId"));
            double total = reckoned(s, user, a, call);
            JsonArray able = new JsonArray();
            JsonArray unable = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("stages")) {
                JsonObject st = e.getAsJsonObject().deepCopy();
                boolean reached = total >= st.get("amount").getAsInt();
                st.addProperty("isReachStandard", reached);
                st.addProperty("type", a.get("type").getAsInt());
                JsonArray contents = new JsonArray();
                for (JsonElement c : st.getAsJsonArray("prizeContent")) {
                    JsonObject cb = new JsonObject();
                    cb.addProperty("content", c.getAsString());
                    cb.addProperty("isChecked", false);
                    contents.add(cb);
                }
                st.add("list", contents);
                (reached ? able : unable).add(st);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("type", a.get("type").getAsInt());
            r.put("applyRule", a.get("applyRule").getAsInt());
            r.put("ableApplyStage", able);
            r.put("unableApplyStage", unable);
            return r;
        });
        s.on("game/activityOrderList", call -> {
            JsonObject user = call.user();
            JsonObject a = activity(root, call.str("activityId"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : userList(root, "chargeRecords", name(user))) {
                    JsonObject o = e.getAsJsonObject();
                    if (!o.get("gameId").getAsString().equals(a.get("gameId").getAsString())) continue;
                    if (!o.get("pay_time").getAsString().startsWith(call.str("date"))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", o.get("id").getAsLong());
                    m.put("gameName", o.get("gameName").getAsString());
                    m.put("amount", Float.parseFloat(o.get("amount").getAsString()));
                    m.put("createTime", order(o, "0").get("create_time").getAsLong());
                    list.add(m);
                }
            }
            return map("list", list);
        });
        s.on("game/activityApply", call -> {
            JsonObject user = call.user();
            JsonObject a = activity(root, call.str("activityId"));
            JsonObject account = ownAccount(s, user, call.str("mgMemId"));
            JsonArray chosen = call.body.has("stageList") ? call.body.getAsJsonArray("stageList") : new JsonArray();
            if (chosen.size() == 0) throw new StandInServer.Refusal(400, "请选择要申请的奖励");
            if (a.get("applyRule").getAsInt() == 1 && chosen.size() > 1) throw new StandInServer.Refusal(400, "该活动只能申请一个档位");
            double total = reckoned(s, user, a, call);
            synchronized (s.store) {
                JsonArray apps = userList(root, "activityApplications", name(user));
                JsonArray stages = new JsonArray();
                for (JsonElement e : chosen) {
                    long stageId = e.getAsJsonObject().get("activityStageId").getAsLong();
                    JsonObject st = find(a.getAsJsonArray("stages"), "activityStageId", String.valueOf(stageId));
                    if (st == null) throw new StandInServer.Refusal(400, "奖励档位不存在");
                    if (total < st.get("amount").getAsInt()) throw new StandInServer.Refusal(400, "未达到该档位的充值金额");
                    for (JsonElement old : apps) {
                        JsonObject o = old.getAsJsonObject();
                        if (o.get("date").getAsString().equals(call.str("date")) && o.get("mgMemId").getAsString().equals(call.str("mgMemId"))
                                && contains(o.getAsJsonArray("stageIds"), stageId) && o.get("status").getAsInt() != 3) {
                            throw new StandInServer.Refusal(400, "该档位已申请过");
                        }
                    }
                    JsonObject applied = new JsonObject();
                    applied.addProperty("amount", st.get("amount").getAsInt());
                    JsonElement prizes = e.getAsJsonObject().get("prizeContent");
                    applied.add("prizeContent", prizes != null && prizes.getAsJsonArray().size() > 0 ? prizes : st.get("prizeContent"));
                    stages.add(applied);
                }
                JsonArray stageIds = new JsonArray();
                for (JsonElement e : chosen) stageIds.add(e.getAsJsonObject().get("activityStageId").getAsLong());
                JsonObject app = new JsonObject();
                app.addProperty("id", apps.size() + 1);
                app.addProperty("activityId", a.get("id").getAsLong());
                app.addProperty("mgMemId", call.str("mgMemId"));
                app.addProperty("nickname", account.get("nickname").getAsString());
                app.addProperty("serverName", call.str("serverName"));
                app.addProperty("roleName", call.str("roleName"));
                app.addProperty("remark", call.str("userRemark"));
                app.addProperty("date", call.str("date"));
                app.addProperty("payId", call.num("payId", 0));
                app.addProperty("applyTime", System.currentTimeMillis() / 1000);
                app.addProperty("status", 1);
                app.add("stageIds", stageIds);
                app.add("applyStageList", stages);
                apps.add(app);
                return null;
            }
        });
        s.on("game/activityApplyRecord", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                JsonArray rows = new JsonArray();
                for (JsonElement e : userList(root, "activityApplications", name(user))) {
                    JsonObject o = e.getAsJsonObject();
                    JsonObject a = activity(root, o.get("activityId").getAsString());
                    JsonObject r = new JsonObject();
                    r.addProperty("id", o.get("id").getAsLong());
                    r.addProperty("activityName", a.get("name").getAsString());
                    JsonObject game = find(root.getAsJsonArray("couponGames"), "gameId", a.get("gameId").getAsString());
                    r.addProperty("gameName", game == null ? "" : game.get("gameName").getAsString());
                    r.addProperty("icon", game == null ? "" : game.get("icon").getAsString());
                    r.addProperty("applyTime", o.get("applyTime").getAsLong());
                    r.addProperty("status", o.get("status").getAsInt());
                    r.addProperty("statusDesc", new String[]{"", "审核中", "已通过", "未通过", "已发放"}[o.get("status").getAsInt()]);
                    r.addProperty("failReason", o.has("failReason") ? o.get("failReason").getAsString() : "");
                    rows.add(r);
                }
                return pageByLastId(rows, call, null);
            }
        });
        s.on("game/activityApplyDetail", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                JsonObject o = find(userList(root, "activityApplications", name(user)), "id", call.str("applyId"));
                if (o == null) throw new StandInServer.Refusal(400, "申请记录不存在");
                JsonObject a = activity(root, o.get("activityId").getAsString());
                JsonObject d = new JsonObject();
                d.addProperty("activityName", a.get("name").getAsString());
                d.addProperty("activityType", a.get("type").getAsInt());
                d.addProperty("startDate", a.get("startDate").getAsString());
                d.addProperty("endData", a.get("endDate").getAsString());
                d.addProperty("nickname", o.get("nickname").getAsString());
                d.addProperty("serverName", o.get("serverName").getAsString());
                d.addProperty("roleName", o.get("roleName").getAsString());
                d.addProperty("remark", o.get("remark").getAsString());
                d.addProperty("payDate", o.get("date").getAsString());
                JsonObject pay = find(userList(root, "chargeRecords", name(user)), "id", o.get("payId").getAsString());
                d.addProperty("payAmount", pay == null ? "" : pay.get("amount").getAsString());
                d.add("applyStageList", o.get("applyStageList"));
                return map("data", d);
            }
        });
    }

    private static JsonObject activity(JsonObject root, String id) throws StandInServer.Refusal {
        JsonObject a = find(root.getAsJsonArray("gameActivities"), "id", id);
        if (a == null) throw new StandInServer.Refusal(400, "活动不存在");
        return a;
    }

    private static JsonObject ownAccount(StandInServer s, JsonObject user, String mgMemId) throws StandInServer.Refusal {
        synchronized (s.store) {
            JsonObject sa = find(userList(s.store.root, "smallAccounts", name(user)), "smallAccountId", mgMemId);
            if (sa == null) throw new StandInServer.Refusal(400, "小号不存在");
            return sa;
        }
    }

    /**
     * The user's recharge in the activity's game that counts toward a stage (the small accounts share the user's
     * records here): type 3 (单笔充值) one order of the date, the request's payId or, in the stage lookup, the
     * order of the request's amount; type 2 (多日累充) the charges within the activity's days; else that day's.
     */
    private static double reckoned(StandInServer s, JsonObject user, JsonObject a, StandInServer.Call call) {
        int type = a.get("type").getAsInt();
        String date = call.str("date");
        double total = 0;
        synchronized (s.store) {
            for (JsonElement e : userList(s.store.root, "chargeRecords", name(user))) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("gameId").getAsString().equals(a.get("gameId").getAsString())) continue;
                String day = o.get("pay_time").getAsString().substring(0, 10);
                double amount = Double.parseDouble(o.get("amount").getAsString());
                if (type == 3) {
                    boolean chosen = call.body.has("payId") ? o.get("id").getAsLong() == call.num("payId", 0) : (int) amount == call.num("amount", 0);
                    if (chosen && day.equals(date)) total = Math.max(total, amount);
                } else if (type == 2) {
                    if (day.compareTo(a.get("startDate").getAsString()) >= 0 && day.compareTo(a.get("endDate").getAsString()) <= 0) total += amount;
                } else if (day.equals(date)) {
                    total += amount;
                }
            }
        }
        return total;
    }

    private static boolean appliedOrder(JsonArray apps, long orderId) {
        for (JsonElement a : apps) {
            if (contains(a.getAsJsonObject().getAsJsonArray("orderIds"), orderId)) return true;
        }
        return false;
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement e : ids) if (e.getAsLong() == id) return true;
        return false;
    }

    /** A recharge record as the rebate order row the app reads. */
    private static JsonObject order(JsonObject o, String status) throws StandInServer.Refusal {
        JsonObject r = new JsonObject();
        r.addProperty("id", o.get("id").getAsLong());
        r.addProperty("order_id", o.get("order_id").getAsString());
        r.addProperty("gamename", o.get("gameName").getAsString());
        r.addProperty("amount", Double.parseDouble(o.get("amount").getAsString()));
        r.addProperty("real_amount", Double.parseDouble(o.get("amount").getAsString()));
        r.addProperty("payname", o.get("paytype").getAsString());
        r.addProperty("icon", "");
        r.addProperty("status", status);
        try {
            r.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(o.get("pay_time").getAsString()).getTime() / 1000);
        } catch (java.text.ParseException e) {
            throw new StandInServer.Refusal(500, "订单时间有误");
        }
        return r;
    }

    /** A coupon is usable while it is unused and not past its expiry (seconds). */
    static boolean usable(JsonObject c) {
        return c.get("isUsed").getAsInt() != 2 && c.get("expiredTime").getAsLong() * 1000 >= System.currentTimeMillis();
    }

    private static Object couponPage(StandInServer s, StandInServer.Call call, boolean available) throws StandInServer.Refusal {
        JsonObject user = call.user();
        synchronized (s.store) {
            JsonArray all = userList(s.store.root, "coupons", name(user));
            int availableCount = 0;
            JsonArray chosen = new JsonArray();
            for (JsonElement e : all) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                boolean ok = usable(c);
                if (ok) availableCount++;
                c.addProperty("type", ok ? 1 : 2);
                if (ok == available) chosen.add(c);
            }
            Map<String, Object> page = pageByLastId(chosen, call, null);
            page.put("availableCount", availableCount);
            page.put("unavailableCount", all.size() - availableCount);
            return page;
        }
    }

    /** Marks a user's coupon used (the game's payment does this; tests call it). */
    static void useCoupon(StandInServer s, String username, long couponId) {
        synchronized (s.store) {
            for (JsonElement e : userList(s.store.root, "coupons", username)) {
                if (e.getAsJsonObject().get("id").getAsLong() == couponId) e.getAsJsonObject().addProperty("isUsed", 2);
            }
        }
    }

    static void addGiftRecord(StandInServer s, String username, JsonObject rec) {
        JsonArray list = userList(s.store.root, "giftRecords", username);
        long id = 0;
        for (JsonElement e : list) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        rec.addProperty("id", id + 1);
        rec.addProperty("createTime", System.currentTimeMillis() / 1000);
        list.add(rec);
    }

    /** Newest (highest id) first; the next page holds ids below lastId. */
    static Map<String, Object> pageByLastId(JsonArray all, StandInServer.Call call, String unused) {
        long lastId = call.num("lastId", 0);
        int limit = Math.max(1, call.num("limit", 20));
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : all) sorted.add(e.getAsJsonObject());
        sorted.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : sorted) {
            if (lastId > 0 && o.get("id").getAsLong() >= lastId) continue;
            if (out.size() == limit) break;
            out.add(o);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("lastId", out.isEmpty() ? lastId : out.get(out.size() - 1).get("id").getAsLong());
        r.put("list", out);
        return r;
    }

    static Map<String, Object> pageByNumber(List<JsonObject> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("count", all.size());
        r.put("list", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size)));
        return r;
    }

    static JsonArray userList(JsonObject root, String key, String username) {
        if (!root.has(key)) root.add(key, new JsonObject());
        JsonObject byUser = root.getAsJsonObject(key);
        if (!byUser.has(username)) byUser.add(username, new JsonArray());
        return byUser.getAsJsonArray(username);
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    static String name(JsonObject user) {
        return user.get("username").getAsString();
    }

    private static JsonObject takenBy(JsonObject card) {
        if (!card.has("takenBy")) card.add("takenBy", new JsonObject());
        return card.getAsJsonObject("takenBy");
    }

    private static String stringOrNull(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }
}
