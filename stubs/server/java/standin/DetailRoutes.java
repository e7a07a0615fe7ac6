/*
 * Stand-in server routes (see StandInServer): the game detail page, its "you may like" games,
 * reservations, the time-limited gifts and their claims, and the game files the downloads fetch,
 * answered from data-detail.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DetailRoutes {

    private DetailRoutes() {
    }

    static JsonObject game(StandInServer s, String gameId) {
        for (JsonElement e : s.store.root.getAsJsonArray("detailGames")) {
            if (e.getAsJsonObject().get("gameid").getAsString().equals(gameId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The bytes of a game's package: apkBytes long, made from the game id. */
    static String apkContent(JsonObject game) {
        int n = game.get("apkBytes").getAsInt();
        String seed = "APK:" + game.get("gameid").getAsString() + ";";
        StringBuilder b = new StringBuilder(n);
        while (b.length() < n) b.append(seed);
        return b.substring(0, n);
    }

    static void register(StandInServer s) {
        s.on("game/detail", call -> {
            JsonObject g = game(s, call.str("gameId"));
            if (g == null) throw new StandInServer.Refusal(400, "游戏不存在");
            JsonObject out = g.deepCopy();
            out.remove("apkBytes");
            String link = g.get("downlink").getAsString();
            out.addProperty("downlink", link.isEmpty() ? "" : s.baseUrl() + link);
            JsonObject user = call.userOrNull();
            boolean reserved = false;
            if (user != null) {
                for (JsonElement r : s.store.root.getAsJsonArray("detailReservations")) {
                    JsonObject o = r.getAsJsonObject();
                    reserved |= o.get("gameId").getAsString().equals(call.str("gameId"))
                            && o.get("mem_id").getAsString().equals(user.get("mem_id").getAsString());
                }
            }
            out.addProperty("isReservation", reserved);
            return out;
        });
        s.on("game/likeGames", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.store.root.getAsJsonArray("detailGames")) {
                JsonObject g = e.getAsJsonObject();
                if (!g.get("gameid").getAsString().equals(call.str("gameId"))) {
                    JsonObject like = new JsonObject();
                    like.add("gameid", g.get("gameid"));
                    like.add("gamename", g.get("gamename"));
                    like.add("icon", g.get("icon"));
                    list.add(like);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        s.on("game/reservation", call -> {
            JsonObject user = call.user();
            JsonObject g = game(s, call.str("gameId"));
            if (g == null) throw new StandInServer.Refusal(400, "游戏不存在");
            if (!g.has("prebook") || !g.get("prebook").getAsBoolean()) throw new StandInServer.Refusal(400, "游戏已上线");
            synchronized (s.store) {
                JsonArray rs = s.store.root.getAsJsonArray("detailReservations");
                for (JsonElement r : rs) {
                    JsonObject o = r.getAsJsonObject();
                    if (o.get("gameId").getAsString().equals(call.str("gameId"))
                            && o.get("mem_id").getAsString().equals(user.get("mem_id").getAsString())) {
                        throw new StandInServer.Refusal(400, "已预约");
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("gameId", call.str("gameId"));
                o.add("mem_id", user.get("mem_id"));
                rs.add(o);
            }
            return null;
        });
        s.on("gameGift/chargeGiftList", call -> {
            JsonObject user = call.userOrNull();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.store.root.getAsJsonArray("detailGifts")) {
                JsonObject g = e.getAsJsonObject();
                if (!g.get("gameId").getAsString().equals(call.str("gameId"))) continue;
                list.add(giftRow(g, user));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        s.on("gameGift/getGift", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                for (JsonElement e : s.store.root.getAsJsonArray("detailGifts")) {
                    JsonObject g = e.getAsJsonObject();
                    if (!g.get("id").getAsString().equals(call.str("giftId"))) continue;
                    String code = codeOf(g, user);
                    if (code != null) return claimed(g, code);
                    if (g.get("stock").getAsInt() <= 0) throw new StandInServer.Refusal(400001, "礼包已抢光");
                    g.addProperty("stock", g.get("stock").getAsInt() - 1);
                    JsonObject took = new JsonObject();
                    took.add("mem_id", user.get("mem_id"));
                    code = g.get("id").getAsString().toUpperCase() + "-" + user.get("mem_id").getAsString() + "-"
                            + g.getAsJsonArray("took").size();
                    took.addProperty("code", code);
                    g.getAsJsonArray("took").add(took);
                    return claimed(g, code);
                }
            }
            throw new StandInServer.Refusal(400, "礼包不存在");
        });
        for (JsonElement e : s.store.root.getAsJsonArray("detailGames")) {
            JsonObject g = e.getAsJsonObject();
            String link = g.get("downlink").getAsString();
            if (!link.isEmpty()) s.page(link, call -> apkContent(g));
        }
    }

    private static String codeOf(JsonObject gift, JsonObject user) {
        if (user == null) return null;
        for (JsonElement t : gift.getAsJsonArray("took")) {
            if (t.getAsJsonObject().get("mem_id").getAsString().equals(user.get("mem_id").getAsString())) {
                return t.getAsJsonObject().get("code").getAsString();
            }
        }
        return null;
    }

    private static Map<String, Object> giftRow(JsonObject g, JsonObject user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", g.get("id").getAsString());
        row.put("type", g.get("type").getAsInt());
        row.put("title", g.get("title").getAsString());
        row.put("content", g.get("content").getAsString());
        row.put("payAmount", g.get("payAmount").getAsString());
        row.put("tookNum", g.getAsJsonArray("took").size());
        row.put("remain", g.get("stock").getAsInt());
        String code = codeOf(g, user);
        row.put("giftCode", code == null ? "" : code);
        return row;
    }

    private static Map<String, Object> claimed(JsonObject g, String code) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("giftId", g.get("id").getAsString());
        r.put("giftCode", code);
        r.put("remain", g.get("stock").getAsInt());
        return r;
    }
}
