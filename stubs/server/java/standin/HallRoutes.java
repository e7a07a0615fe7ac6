/*
 * Stand-in server routes (see StandInServer): the game hall's lists besides the hall itself (which
 * HomeRoutes serves): the home rankings, the start-server timetable and the app's activity news,
 * answered from the games of data-home.json and the servers and news of data-hall.json.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HallRoutes {

    private static final long DAY = 24L * 3600L;
    /** How many games a home ranking holds. */
    static final int RANK_SIZE = 10;

    private HallRoutes() {
    }

    static void register(StandInServer s) {
        // type 1 hot (most played), 2 new (latest released), 3 download (most downloaded this week)
        s.on("homepage/homePageGameRanking", call -> {
            int type = call.num("type", 1);
            List<JsonObject> games = HomeRoutes.games(s);
            if (type == 2) {
                games.sort(Comparator.comparingInt(g -> g.get("issueDaysAgo").getAsInt()));
            } else if (type == 3) {
                games.sort(Comparator.comparingInt((JsonObject g) -> g.get("weekDownloads").getAsInt()).reversed());
            } else {
                games.sort(Comparator.comparingInt((JsonObject g) -> g.get("playerCount").getAsInt()).reversed());
            }
            long now = System.currentTimeMillis() / 1000L;
            List<Object> out = new ArrayList<>();
            for (JsonObject g : games.subList(0, Math.min(RANK_SIZE, games.size()))) {
                out.add(HomeRoutes.newGameModel(s, g, now));
            }
            return out;
        });
        // serverType 1: every day that has servers, grouped by day; 2: the servers still to open,
        // soonest first; 3: the servers already open, latest first (2 and 3 paged by page/offset)
        s.on("game/serverList", call -> {
            int serverType = call.num("serverType", 1);
            long now = System.currentTimeMillis() / 1000L;
            List<Map<String, Object>> servers = servers(s);
            if (serverType == 1) {
                Map<String, List<Object>> days = new LinkedHashMap<>();
                for (Map<String, Object> server : servers) {
                    days.computeIfAbsent((String) server.get("time"), d -> new ArrayList<>()).add(server);
                }
                List<Object> dataList = new ArrayList<>();
                for (Map.Entry<String, List<Object>> day : days.entrySet()) {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("time", day.getKey());
                    group.put("list", day.getValue());
                    dataList.add(group);
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("indexList", new ArrayList<>(days.keySet()));
                r.put("dataList", dataList);
                return r;
            }
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Map<String, Object> server : servers) {
                boolean upcoming = (Long) server.get("startTime") > now;
                if (upcoming == (serverType == 2)) chosen.add(server);
            }
            if (serverType == 3) java.util.Collections.reverse(chosen);
            int page = Math.max(1, call.num("page", 1));
            int offset = Math.max(1, call.num("offset", 20));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("count", chosen.size());
            r.put("list", chosen.subList(Math.min(chosen.size(), (page - 1) * offset), Math.min(chosen.size(), page * offset)));
            return r;
        });
        // one game's servers (all games without gameId) in opening order, paged by page/offset,
        // then told apart as already opened before today, opening today and still to come
        s.on("game/gameServerList", call -> {
            String gameId = call.str("gameId");
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Map<String, Object> server : servers(s)) {
                if (gameId.isEmpty() || String.valueOf(server.get("gameId")).equals(gameId)) chosen.add(server);
            }
            int page = Math.max(1, call.num("page", 1));
            int offset = Math.max(1, call.num("offset", 10));
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Object> formerly = new ArrayList<>();
            List<Object> todays = new ArrayList<>();
            List<Object> willbe = new ArrayList<>();
            for (Map<String, Object> server : chosen.subList(Math.min(chosen.size(), (page - 1) * offset), Math.min(chosen.size(), page * offset))) {
                JsonObject g = HomeRoutes.game(s, String.valueOf(server.get("gameId")));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("gameId", String.valueOf(server.get("gameId")));
                m.put("gameName", server.get("gameName"));
                m.put("icon", server.get("icon"));
                m.put("size", g.get("size").getAsString());
                m.put("oneword", g.get("desc").getAsString());
                m.put("vipLabel", g.get("vipLabel").getAsString());
                m.put("serId", String.valueOf(server.get("serId")));
                m.put("serName", server.get("serName"));
                m.put("startTime", String.valueOf(server.get("startTime")));
                m.put("status", (Long) server.get("startTime") <= System.currentTimeMillis() / 1000L ? "2" : "1");
                String day = (String) server.get("time");
                (day.compareTo(today) < 0 ? formerly : day.equals(today) ? todays : willbe).add(m);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("formerly", formerly);
            r.put("today", todays);
            r.put("willbe", willbe);
            return r;
        });
        // the app's activity news, newest first, paged by page/offset; each links to its page here
        s.on("news/activityNewsList", call -> {
            int page = Math.max(1, call.num("page", 1));
            int offset = Math.max(1, call.num("offset", 20));
            long now = System.currentTimeMillis() / 1000L;
            List<JsonObject> news = new ArrayList<>();
            for (JsonElement e : HomeRoutes.list(s, "hallActivityNews")) news.add(e.getAsJsonObject());
            news.sort(Comparator.comparingInt(n -> n.get("daysAgo").getAsInt()));
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * offset; i < Math.min(news.size(), page * offset); i++) {
                JsonObject n = news.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n.get("id").getAsString());
                m.put("title", n.get("title").getAsString());
                m.put("image", n.get("image").getAsString());
                m.put("url", s.baseUrl() + "news/activity/" + n.get("id").getAsString());
                m.put("createTime", now - n.get("daysAgo").getAsInt() * DAY);
                list.add(m);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("count", news.size());
            r.put("list", list);
            return r;
        });
        registerTopics(s);
        for (JsonElement e : HomeRoutes.list(s, "hallActivityNews")) {
            JsonObject n = e.getAsJsonObject();
            s.page("news/activity/" + n.get("id").getAsString(), call ->
                    "<html><body><h1>" + n.get("title").getAsString() + "</h1></body></html>");
        }
    }

    /**
     * The topics (专题) of hallTopics: whether one is still online, and its games (homeGames by id,
     * each with its running game activity of gameActivities, "0" for none).
     */
    @SuppressWarnings("unchecked")
    static void registerTopics(StandInServer s) {
        s.on("specialTopic/checkMainTopic", call -> {
            JsonObject topic = topic(s, call.str("id"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("status", topic != null && topic.get("online").getAsBoolean() ? 1 : 0);
            return r;
        });
        // the online topics grouped into their home rows, each row with the position it shows below
        s.on("specialTopic/getMainTopicList", call -> {
            Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
            for (JsonElement e : HomeRoutes.list(s, "hallTopics")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("online").getAsBoolean()) continue;
                Map<String, Object> row = rows.computeIfAbsent(t.get("row").getAsString(), title -> {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("title", title);
                    r.put("blowPosition", t.get("blowPosition").getAsInt());
                    r.put("list", new ArrayList<Object>());
                    return r;
                });
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("mainTopicId", t.get("id").getAsString());
                card.put("title", t.get("title").getAsString());
                card.put("image", s.baseUrl() + t.get("image").getAsString());
                card.put("backgroundColor", t.get("backgroundColor").getAsString());
                ((List<Object>) row.get("list")).add(card);
            }
            return new ArrayList<>(rows.values());
        });
        s.on("specialTopic/getTopicGames", call -> {
            JsonObject topic = topic(s, call.str("id"));
            if (topic == null || !topic.get("online").getAsBoolean()) {
                throw new StandInServer.Refusal(400, "此专题已删除");
            }
            List<Object> out = new ArrayList<>();
            for (JsonElement id : topic.getAsJsonArray("gameIds")) {
                JsonObject g = HomeRoutes.game(s, id.getAsString());
                if (g == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("gameId", g.get("gameid").getAsString());
                m.put("name", g.get("gamename").getAsString());
                m.put("icon", g.get("icon").getAsString());
                m.put("playerCount", g.get("playerCount").getAsInt());
                m.put("gameLabelList", new ArrayList<>());
                m.put("size", g.get("size").getAsString());
                m.put("score", g.get("score").getAsString());
                List<String> types = new ArrayList<>();
                types.add(HomeRoutes.typeName(s, g.get("typeid").getAsString()));
                m.put("gameClassifyList", types);
                String activityId = "0";
                for (JsonObject a : gameActivities(s)) {
                    if (a.get("gameId").getAsString().equals(g.get("gameid").getAsString()) && running(a)) {
                        activityId = a.get("id").getAsString();
                    }
                }
                m.put("activityId", activityId);
                out.add(m);
            }
            return out;
        });
        s.on("game/checkGameActivityStatus", call -> {
            JsonObject found = null;
            for (JsonObject a : gameActivities(s)) {
                if (a.get("id").getAsString().equals(call.str("gameActivityId"))) found = a;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("status", found != null && running(found) ? 1 : 0);
            return r;
        });
    }

    private static JsonObject topic(StandInServer s, String id) {
        for (JsonElement e : HomeRoutes.list(s, "hallTopics")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** gameActivities, newest (highest id) first. */
    static List<JsonObject> gameActivities(StandInServer s) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement all = s.store.root.get("gameActivities");
        if (all != null) {
            for (JsonElement e : all.getAsJsonArray()) out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparingLong((JsonObject a) -> a.get("id").getAsLong()).reversed());
        return out;
    }

    /** An activity runs from its startDate to the end of its endDate. */
    static boolean running(JsonObject a) {
        long now = System.currentTimeMillis() / 1000L;
        return seconds(a.get("startDate").getAsString()) <= now && now < seconds(a.get("endDate").getAsString()) + DAY;
    }

    private static long seconds(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() / 1000L;
        } catch (java.text.ParseException e) {
            return 0L;
        }
    }

    /** The seeded servers as StartServerGame reads them, in opening order; days count from today. */
    static List<Map<String, Object>> servers(StandInServer s) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis() / 1000L;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : HomeRoutes.list(s, "hallServers")) {
            JsonObject sv = e.getAsJsonObject();
            JsonObject g = HomeRoutes.game(s, sv.get("gameid").getAsString());
            long start = today + sv.get("dayOffset").getAsInt() * DAY + sv.get("hour").getAsInt() * 3600L;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gameRelationId", sv.get("serId").getAsInt());
            m.put("serId", sv.get("serId").getAsInt());
            m.put("serName", sv.get("serName").getAsString());
            m.put("serDesc", sv.get("serDesc").getAsString());
            m.put("gameId", Integer.parseInt(sv.get("gameid").getAsString()));
            m.put("icon", g.get("icon").getAsString());
            m.put("gameName", g.get("gamename").getAsString());
            List<String> types = new ArrayList<>();
            types.add(HomeRoutes.typeName(s, g.get("typeid").getAsString()));
            m.put("gameClassifyList", types);
            m.put("startTime", start);
            m.put("time", day.format(new Date(start * 1000L)));
            out.add(m);
        }
        out.sort(Comparator.comparingLong(m -> (Long) m.get("startTime")));
        return out;
    }
}
