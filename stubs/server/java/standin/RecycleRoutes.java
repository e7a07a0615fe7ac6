/*
 * Stand-in server routes (see StandInServer) for small-account recycle and game switch (recycle/*): the
 * user's 转游点, the games that give gifts for them, switching or recycling small accounts into 转游点,
 * the records of those accounts (redeemable for the same points within 72 hours), and exchanging
 * gifts. Answers are computed from the "recycle" part of data-trade.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class RecycleRoutes {

    private RecycleRoutes() {
    }

    static JsonObject recycle(StandInServer s) {
        return s.store.root.getAsJsonObject("recycle");
    }

    static int score(StandInServer s, String me) {
        JsonObject scores = recycle(s).getAsJsonObject("score");
        return scores.has(me) ? scores.get(me).getAsInt() : 0;
    }

    static JsonArray accounts(StandInServer s, String me) {
        JsonObject all = recycle(s).getAsJsonObject("accounts");
        if (!all.has(me)) all.add(me, new JsonArray());
        return all.getAsJsonArray(me);
    }

    static JsonObject gift(StandInServer s, int id) {
        for (JsonElement e : recycle(s).getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject took(StandInServer s, String me, int giftId) {
        for (JsonElement e : recycle(s).getAsJsonArray("took")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("user").getAsString().equals(me) && t.get("giftId").getAsInt() == giftId) return t;
        }
        return null;
    }

    /** The record of an account turned into points (type 0 switched, 1 recycled); it keeps the account for a redeem. */
    static JsonObject record(StandInServer s, String me, JsonObject account, int type, int points) {
        JsonArray records = recycle(s).getAsJsonArray("records");
        JsonObject rec = new JsonObject();
        rec.addProperty("user", me);
        rec.addProperty("transfer_gift_id", records.size() + 1);
        rec.addProperty("game_id", account.get("game_id").getAsInt());
        rec.addProperty("amount", account.get("amount").getAsString());
        rec.addProperty("points", points);
        rec.addProperty("type", type);
        rec.addProperty("nickname", account.get("nickname").getAsString());
        rec.addProperty("create_time", System.currentTimeMillis() / 1000);
        rec.addProperty("update_time", 0);
        rec.addProperty("giftTitle", "");
        rec.addProperty("giftContent", "");
        rec.addProperty("gameName", account.get("gameName").getAsString());
        rec.add("account", account.deepCopy());
        return rec;
    }

    static int recyclePercent(StandInServer s) {
        return recycle(s).get("recyclePercent").getAsInt();
    }

    /** What an account's charge gives when recycled: the recycle percent of it, in whole points. */
    static int recycleAmount(StandInServer s, JsonObject account) {
        return new BigDecimal(account.get("amount").getAsString()).multiply(BigDecimal.valueOf(recyclePercent(s)))
                .divide(BigDecimal.valueOf(100)).intValue();
    }

    static void register(StandInServer s) {
        // the games the user holds small accounts in, with what recycling all of them would give
        s.on("recycle/recyclableGames", call -> {
            String me = TradeRoutes.name(call.user());
            Map<Integer, Map<String, Object>> games = new TreeMap<>();
            synchronized (s.store) {
                for (JsonElement e : accounts(s, me)) {
                    JsonObject a = e.getAsJsonObject();
                    Map<String, Object> g = games.get(a.get("game_id").getAsInt());
                    if (g == null) {
                        g = new LinkedHashMap<>();
                        g.put("appId", a.get("game_id").getAsInt());
                        g.put("icon", a.get("icon").getAsString());
                        g.put("gameName", a.get("gameName").getAsString());
                        g.put("classify", a.get("classify").getAsInt());
                        g.put("num", 0);
                        g.put("chargeAmountTotal", BigDecimal.ZERO);
                        g.put("recycleAmountTotal", 0);
                        games.put(a.get("game_id").getAsInt(), g);
                    }
                    g.put("num", (Integer) g.get("num") + 1);
                    g.put("chargeAmountTotal", ((BigDecimal) g.get("chargeAmountTotal")).add(new BigDecimal(a.get("amount").getAsString())));
                    g.put("recycleAmountTotal", (Integer) g.get("recycleAmountTotal") + recycleAmount(s, a));
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("list", new ArrayList<>(games.values()));
                r.put("recyclePercent", recyclePercent(s));
                return r;
            }
        });
        s.on("recycle/recyclableAccounts", call -> {
            String me = TradeRoutes.name(call.user());
            int gameId = call.num("game_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : accounts(s, me)) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("game_id").getAsInt() != gameId) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("chargeAmount", new BigDecimal(a.get("amount").getAsString()));
                    m.put("recycleAmount", recycleAmount(s, a));
                    m.put("appId", gameId);
                    m.put("accountId", Long.parseLong(a.get("accountId").getAsString()));
                    m.put("nickname", a.get("nickname").getAsString());
                    m.put("isChecked", false);
                    list.add(m);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        // recycle one small account: it leaves the user and gives the recycle percent of its charge
        s.on("recycle/recycle", call -> {
            String me = TradeRoutes.name(call.user());
            int gameId = call.num("game_id", 0);
            String accountId = call.str("mg_mem_id");
            synchronized (s.store) {
                JsonObject account = null;
                for (JsonElement e : accounts(s, me)) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("game_id").getAsInt() == gameId && a.get("accountId").getAsString().equals(accountId)) account = a;
                }
                if (account == null) throw new StandInServer.Refusal(400, "小号不存在或不属于该游戏");
                int points = recycleAmount(s, account);
                accounts(s, me).remove(account);
                JsonObject rec = record(s, me, account, 1, points);
                recycle(s).getAsJsonArray("records").add(rec);
                recycle(s).getAsJsonObject("score").addProperty(me, score(s, me) + points);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", rec.get("transfer_gift_id").getAsInt());
                r.put("amount", points);
                return r;
            }
        });
        // the user's accounts turned into points, newest first
        s.on("recycle/records", call -> {
            String me = TradeRoutes.name(call.user());
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : recycle(s).getAsJsonArray("records")) {
                    JsonObject rec = e.getAsJsonObject();
                    if (!rec.get("user").getAsString().equals(me)) continue;
                    JsonObject a = rec.getAsJsonObject("account");
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", rec.get("transfer_gift_id").getAsInt());
                    m.put("amount", rec.get("points").getAsInt());
                    m.put("icon", a.get("icon").getAsString());
                    m.put("classify", a.get("classify").getAsInt());
                    m.put("gameName", rec.get("gameName").getAsString());
                    m.put("nickname", rec.get("nickname").getAsString());
                    m.put("createTime", rec.get("create_time").getAsLong());
                    m.put("updateTime", rec.get("update_time").getAsLong());
                    list.add(0, m);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        // buy an account back for the points it gave, within 72 hours of the exchange
        s.on("recycle/redeem", call -> {
            String me = TradeRoutes.name(call.user());
            int id = call.num("id", 0);
            synchronized (s.store) {
                JsonObject rec = null;
                for (JsonElement e : recycle(s).getAsJsonArray("records")) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("transfer_gift_id").getAsInt() == id && r.get("user").getAsString().equals(me)) rec = r;
                }
                if (rec == null) throw new StandInServer.Refusal(404, "记录不存在");
                if (rec.get("update_time").getAsLong() > 0) throw new StandInServer.Refusal(400, "该小号已赎回");
                long now = System.currentTimeMillis() / 1000;
                if (now >= rec.get("create_time").getAsLong() + 72 * 3600) throw new StandInServer.Refusal(400, "已超过72小时赎回期");
                int points = rec.get("points").getAsInt();
                int remain = score(s, me);
                if (remain < points) throw new StandInServer.Refusal(400, "转游点不足");
                recycle(s).getAsJsonObject("score").addProperty(me, remain - points);
                accounts(s, me).add(rec.getAsJsonObject("account").deepCopy());
                rec.addProperty("update_time", now);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", id);
                r.put("remain", remain - points);
                return r;
            }
        });
        s.on("recycle/score", call -> {
            JsonObject u = call.user();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("member_id", u.get("mem_id").getAsInt());
            synchronized (s.store) {
                r.put("remain", score(s, TradeRoutes.name(u)));
            }
            return r;
        });
        // the games that give gifts for 转游点, by listorder, a page at a time
        s.on("recycle/switchGameList", call -> {
            int page = Math.max(1, call.num("page", 1));
            int limit = call.num("limit", 10);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : recycle(s).getAsJsonArray("switchGames")) all.add(e.getAsJsonObject());
            all.sort((a, b) -> a.get("listorder").getAsInt() - b.get("listorder").getAsInt());
            List<JsonObject> list = new ArrayList<>();
            for (int i = (page - 1) * limit; i < all.size() && list.size() < limit; i++) list.add(all.get(i));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        // the games the user holds small accounts in, highest game id first, after the lastId cursor
        s.on("recycle/rollBackList", call -> {
            String me = TradeRoutes.name(call.user());
            long lastId = call.num("lastId", 0);
            int limit = call.num("limit", 10);
            TreeMap<Integer, JsonObject> games = new TreeMap<>((a, b) -> b - a);
            synchronized (s.store) {
                for (JsonElement e : accounts(s, me)) {
                    JsonObject a = e.getAsJsonObject();
                    int gameId = a.get("game_id").getAsInt();
                    JsonObject g = games.get(gameId);
                    if (g == null) {
                        g = new JsonObject();
                        g.addProperty("game_id", gameId);
                        g.addProperty("num", 0);
                        g.addProperty("chargeAmountTotal", "0");
                        g.addProperty("classify", a.get("classify").getAsInt());
                        g.addProperty("gameName", a.get("gameName").getAsString());
                        g.addProperty("icon", a.get("icon").getAsString());
                        games.put(gameId, g);
                    }
                    g.addProperty("num", g.get("num").getAsInt() + 1);
                    g.addProperty("chargeAmountTotal", new BigDecimal(g.get("chargeAmountTotal").getAsString())
                            .add(new BigDecimal(a.get("amount").getAsString())).stripTrailingZeros().toPlainString());
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : games.values()) {
                if ((lastId == 0 || g.get("game_id").getAsInt() < lastId) && list.size() < limit) list.add(g);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("lastId", list.isEmpty() ? lastId : list.get(list.size() - 1).get("game_id").getAsLong());
            r.put("list", list);
            return r;
        });
        s.on("recycle/switchAccounts", call -> {
            String me = TradeRoutes.name(call.user());
            int gameId = call.num("game_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : accounts(s, me)) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("game_id").getAsInt() != gameId) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("amount", a.get("amount").getAsString());
                    m.put("appId", String.valueOf(gameId));
                    m.put("accountId", a.get("accountId").getAsString());
                    m.put("nickname", a.get("nickname").getAsString());
                    m.put("status", false);
                    list.add(m);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        // switch the chosen small accounts of one game: they leave the user, their charge becomes 转游点
        s.on("recycle/switchCommit", call -> {
            String me = TradeRoutes.name(call.user());
            int gameId = call.num("game_id", 0);
            List<String> ids = Arrays.asList(call.str("mg_mem_id").split(","));
            synchronized (s.store) {
                JsonArray mine = accounts(s, me);
                List<JsonObject> chosen = new ArrayList<>();
                for (JsonElement e : mine) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("game_id").getAsInt() == gameId && ids.contains(a.get("accountId").getAsString())) chosen.add(a);
                }
                if (chosen.isEmpty() || chosen.size() != ids.size()) throw new StandInServer.Refusal(400, "小号不存在或不属于该游戏");
                int gained = 0;
                JsonArray records = recycle(s).getAsJsonArray("records");
                for (JsonObject a : chosen) {
                    mine.remove(a);
                    int points = new BigDecimal(a.get("amount").getAsString()).intValue();
                    gained += points;
                    records.add(record(s, me, a, 0, points));
                }
                recycle(s).getAsJsonObject("score").addProperty(me, score(s, me) + gained);
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : records) {
                    if (e.getAsJsonObject().get("user").getAsString().equals(me)) list.add(e.getAsJsonObject());
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("lastId", records.size());
                r.put("list", list);
                return r;
            }
        });
        s.on("recycle/giftList", call -> {
            String me = TradeRoutes.name(call.user());
            int gameId = call.num("game_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : recycle(s).getAsJsonArray("gifts")) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.get("game_id").getAsInt() != gameId) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", g.get("id").getAsInt());
                    m.put("total", g.getAsJsonArray("codes").size());
                    m.put("tookNum", g.get("tookNum").getAsInt());
                    m.put("content", g.get("content").getAsString());
                    m.put("title", g.get("title").getAsString());
                    m.put("exchangePrice", g.get("exchangePrice").getAsInt());
                    m.put("isTook", took(s, me, g.get("id").getAsInt()) == null ? 0 : 1);
                    list.add(m);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        s.on("recycle/giftDetail", call -> {
            String me = TradeRoutes.name(call.user());
            synchronized (s.store) {
                JsonObject g = gift(s, call.num("giftId", 0));
                if (g == null) throw new StandInServer.Refusal(404, "礼包不存在");
                JsonObject t = took(s, me, g.get("id").getAsInt());
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("content", g.get("content").getAsString());
                r.put("use_desc", g.get("use_desc").getAsString());
                r.put("exchange_price", g.get("exchangePrice").getAsString());
                r.put("giftName", g.get("title").getAsString());
                r.put("isExchange", t == null ? "0" : "1");
                r.put("giftCode", t == null ? "" : t.get("code").getAsString());
                r.put("gameName", g.get("gameName").getAsString());
                return r;
            }
        });
        // one gift per user; it takes the next code of its stock and spends its price in 转游点
        s.on("recycle/giftExchange", call -> {
            String me = TradeRoutes.name(call.user());
            synchronized (s.store) {
                JsonObject g = gift(s, call.num("giftId", 0));
                if (g == null || g.get("game_id").getAsInt() != call.num("game_id", 0)) throw new StandInServer.Refusal(404, "礼包不存在");
                if (took(s, me, g.get("id").getAsInt()) != null) throw new StandInServer.Refusal(400, "已兑换过该礼包");
                int tookNum = g.get("tookNum").getAsInt();
                JsonArray codes = g.getAsJsonArray("codes");
                if (tookNum >= codes.size()) throw new StandInServer.Refusal(400, "礼包已兑完");
                int price = g.get("exchangePrice").getAsInt();
                int remain = score(s, me);
                if (remain < price) throw new StandInServer.Refusal(400, "转游点不足");
                String code = codes.get(tookNum).getAsString();
                g.addProperty("tookNum", tookNum + 1);
                recycle(s).getAsJsonObject("score").addProperty(me, remain - price);
                JsonObject t = new JsonObject();
                t.addProperty("user", me);
                t.addProperty("giftId", g.get("id").getAsInt());
                t.addProperty("code", code);
                recycle(s).getAsJsonArray("took").add(t);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("giftCode", code);
                return r;
            }
        });
    }
}
