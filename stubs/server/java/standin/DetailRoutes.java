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
        // The package is this text repeated, not a real APK archive, so the download has the
        // expected length but cannot be installed.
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
        s.on("gameGift/giftDetail", call -> {
            JsonObject user = call.userOrNull();
            for (JsonElement e : s.store.root.getAsJsonArray("detailGifts")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("id").getAsString().equals(call.str("giftId"))) return giftDetail(s, g, codeOf(g, user));
            }
            throw new StandInServer.Refusal(400, "礼包不存在");
        });
        // A game's activities (type 2: those that have ended, type 1: those running), and all games'
        // activities, each newest first, paged by the cursor lastId (the smallest id already given).
        s.on("game/gameActivityList", call -> {
            String gameId = call.str("gameId");
            boolean ended = call.num("type", 2) == 2;
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject a : activitiesNewestFirst(s)) {
                if (!a.get("gameId").getAsString().equals(gameId)) continue;
                if ((a.get("endDate").getAsString().compareTo(today) < 0) == ended) chosen.add(a);
            }
            return activityPage(chosen, call, a -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", a.get("id").getAsInt());
                row.put("name", a.get("name").getAsString());
                row.put("validType", a.get("validType").getAsInt());
                return row;
            });
        });
        s.on("game/gameActivityListAll", call -> activityPage(activitiesNewestFirst(s), call, a -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", a.get("id").getAsInt());
            row.put("name", a.get("name").getAsString());
            row.put("img", a.has("img") ? a.get("img").getAsString() : "");
            row.put("createTime", String.valueOf(java.time.LocalDate.parse(a.get("startDate").getAsString())
                    .atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()));
            return row;
        }));
        s.on("gameGift/getGift", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                for (JsonElement e : s.store.root.getAsJsonArray("detailGifts")) {
                    JsonObject g = e.getAsJsonObject();
                    if (!g.get("id").getAsString().equals(call.str("giftId"))) continue;
                    String code = codeOf(g, user);
                    if (code != null) return giftDetail(s, g, code);
                    if (g.get("stock").getAsInt() <= 0) throw new StandInServer.Refusal(400001, "礼包已抢光");
                    g.addProperty("stock", g.get("stock").getAsInt() - 1);
                    JsonObject took = new JsonObject();
                    took.add("mem_id", user.get("mem_id"));
                    code = "GIFT" + g.get("id").getAsString() + "-" + user.get("mem_id").getAsString() + "-"
                            + g.getAsJsonArray("took").size();
                    took.addProperty("code", code);
                    g.getAsJsonArray("took").add(took);
                    return giftDetail(s, g, code);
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

    /** A gift as its detail page shows it, with the user's code (empty while unclaimed). */
    private static Map<String, Object> giftDetail(StandInServer s, JsonObject g, String code) {
        JsonObject game = game(s, g.get("gameId").getAsString());
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("giftId", g.get("id").getAsInt());
        r.put("gameRelationId", g.get("gameId").getAsInt());
        r.put("gameName", game == null ? "" : game.get("gamename").getAsString());
        r.put("giftName", g.get("title").getAsString());
        r.put("content", g.get("content").getAsString());
        r.put("useDesc", g.get("useDesc").getAsString());
        r.put("startTime", g.get("startTime").getAsLong());
        r.put("endTime", g.get("endTime").getAsLong());
        r.put("type", g.get("type").getAsInt());
        r.put("payAmount", g.get("payAmount").getAsString());
        r.put("tookNum", g.getAsJsonArray("took").size());
        r.put("remain", g.get("stock").getAsInt());
        r.put("giftCode", code == null ? "" : code);
        return r;
    }

    private static List<JsonObject> activitiesNewestFirst(StandInServer s) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.store.root.getAsJsonArray("gameActivities")) all.add(e.getAsJsonObject());
        all.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
        return all;
    }

    /** The rows after the cursor lastId (0: from the start), at most limit, with the new cursor. */
    private static Map<String, Object> activityPage(List<JsonObject> newestFirst, StandInServer.Call call,
                                                    java.util.function.Function<JsonObject, Map<String, Object>> row) {
        // The answer's data: the page and its cursor.
        int lastId = call.num("lastId", 0);
        int limit = Math.max(1, call.num("limit", 10));
        List<Object> list = new ArrayList<>();
        int cursor = lastId;
        for (JsonObject a : newestFirst) {
            if (list.size() == limit) break;
            if (lastId > 0 && a.get("id").getAsInt() >= lastId) continue;
            list.add(row.apply(a));
            cursor = a.get("id").getAsInt();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lastId", cursor);
        data.put("list", list);
        return data;
    }
}
