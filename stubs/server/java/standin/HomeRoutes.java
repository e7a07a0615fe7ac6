/*
 * Stand-in server routes (see StandInServer): the home tab and game browsing, answered from the
 * games, categories, tiles, adverts and news of data-home.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {

    private static final long DAY = 24L * 3600L;
    /** Games released within this many days count as recent on the new-game page. */
    static final int RECENT_DAYS = 7;

    private HomeRoutes() {
    }

    static void register(StandInServer s) {
        registerNewGames(s);
        s.on("homepage/kingKong", call -> list(s, "homeKingKong"));
        s.on("homepage/banner", call -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("bannerList", new JsonObject());
            JsonArray ads = list(s, "homeAdTexts").deepCopy();
            for (JsonElement e : ads) {
                JsonObject ad = e.getAsJsonObject();
                String url = ad.get("url").getAsString();
                if (!url.isEmpty() && !url.startsWith("http")) ad.addProperty("url", s.baseUrl() + url);
            }
            r.put("activityList", ads);
            return r;
        });
        s.on("homepage/weekHot", call -> {
            List<JsonObject> games = games(s);
            games.sort(Comparator.comparingInt((JsonObject g) -> g.get("weekDownloads").getAsInt()).reversed());
            return gameBeanList(s, games.subList(0, Math.min(9, games.size())));
        });
        s.on("homepage/recommend", call -> {
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject g : games(s)) {
                if (g.get("recommend").getAsBoolean()) games.add(g);
            }
            return gameBeanList(s, games);
        });
        s.on("game/hall", call -> hall(s, call));
        s.on("search/games", call -> {
            String keyword = call.str("keyword").trim();
            long now = System.currentTimeMillis() / 1000L;
            List<Object> out = new ArrayList<>();
            for (JsonObject g : games(s)) {
                if (!keyword.isEmpty() && g.get("gamename").getAsString().contains(keyword)) {
                    out.add(newGameModel(s, g, now));
                }
            }
            return out;
        });
        s.on("search/resultClick", call -> {
            synchronized (s.store) {
                JsonObject clicks = s.store.root.has("homeSearchClicks")
                        ? s.store.root.getAsJsonObject("homeSearchClicks") : new JsonObject();
                String gameId = call.str("gameId");
                clicks.addProperty(gameId, clicks.has(gameId) ? clicks.get(gameId).getAsInt() + 1 : 1);
                s.store.root.add("homeSearchClicks", clicks);
            }
            return null;
        });
        s.on("game/officialNews", call -> {
            String gameId = call.str("gameId");
            int page = Math.max(1, call.num("page", 1));
            int offset = Math.max(1, call.num("offset", 20));
            long now = System.currentTimeMillis() / 1000L;
            List<Object> all = new ArrayList<>();
            for (JsonElement e : list(s, "homeNews")) {
                JsonObject n = e.getAsJsonObject();
                if (!n.get("app_id").getAsString().equals(gameId)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n.get("postid").getAsInt());
                m.put("gameRelationId", n.get("postid").getAsInt());
                m.put("gameId", n.get("app_id").getAsLong());
                m.put("postDate", now - n.get("daysAgo").getAsInt() * DAY);
                m.put("postTitle", n.get("post_title").getAsString());
                m.put("postType", n.get("post_type").getAsInt());
                all.add(m);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("count", all.size());
            r.put("list", all.subList(Math.min(all.size(), (page - 1) * offset), Math.min(all.size(), page * offset)));
            return r;
        });
        s.on("game/gametype", call -> {
            Map<String, Object> r = new LinkedHashMap<>();
            JsonArray types = list(s, "homeGameTypes");
            r.put("count", types.size());
            r.put("list", types);
            return r;
        });
        s.on("homepage/classifyGame", call -> {
            List<Object> sections = new ArrayList<>();
            for (JsonElement t : list(s, "homeGameTypes")) {
                String typeId = t.getAsJsonObject().get("typeid").getAsString();
                List<Object> games = new ArrayList<>();
                for (JsonObject g : games(s)) {
                    if (!g.get("typeid").getAsString().equals(typeId)) continue;
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("id", g.get("gameid").getAsString());
                    c.put("name", g.get("gamename").getAsString());
                    c.put("icon", g.get("icon").getAsString());
                    c.put("vipLabel", g.get("vipLabel").getAsString());
                    c.put("rechargeLabel", "");
                    games.add(c);
                }
                Map<String, Object> section = new LinkedHashMap<>();
                section.put("typeId", typeId);
                section.put("title", t.getAsJsonObject().get("typename").getAsString());
                section.put("list", games);
                sections.add(section);
            }
            return sections;
        });
        s.on("homepage/newGameRecent", call -> {
            long now = System.currentTimeMillis() / 1000L;
            List<JsonObject> recent = new ArrayList<>();
            for (JsonObject g : games(s)) {
                if (g.get("issueDaysAgo").getAsInt() <= RECENT_DAYS) recent.add(g);
            }
            recent.sort(Comparator.comparingInt(g -> g.get("issueDaysAgo").getAsInt()));
            List<Object> out = new ArrayList<>();
            for (JsonObject g : recent) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.get("gameid").getAsString());
                m.put("name", g.get("gamename").getAsString());
                m.put("icon", g.get("icon").getAsString());
                m.put("gameIssueTime", now - g.get("issueDaysAgo").getAsInt() * DAY);
                m.put("playerCount", g.get("playerCount").getAsInt());
                m.put("gameClassifyList", new String[]{typeName(s, g.get("typeid").getAsString())});
                m.put("size", g.get("size").getAsString());
                m.put("isactivity", 0);
                m.put("is_video", 0);
                Map<String, Object> video = new LinkedHashMap<>();
                video.put("videoUrl", "");
                video.put("videoCoverImage", "");
                m.put("video", video);
                m.put("isRecent", true);
                out.add(m);
            }
            return out;
        });
        s.page("static/newbie.html", call -> "<html><body><h1>新人福利</h1></body></html>");
        for (JsonElement e : list(s, "homeNews")) {
            JsonObject n = e.getAsJsonObject();
            s.page("news/webdetail/" + n.get("postid").getAsInt(), call ->
                    "<html><body><h1>" + n.get("post_title").getAsString() + "</h1><p>"
                            + n.get("post_content").getAsString() + "</p></body></html>");
        }
        s.on("homepage/newGameInfo", call -> {
            long now = System.currentTimeMillis() / 1000L;
            List<Object> out = new ArrayList<>();
            for (JsonElement e : list(s, "homeNews")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("post_modified", now - n.remove("daysAgo").getAsInt() * DAY);
                JsonObject g = game(s, n.get("app_id").getAsString());
                n.addProperty("name", g == null ? "" : g.get("gamename").getAsString());
                n.addProperty("picture", "");
                out.add(n);
            }
            return out;
        });
    }

    /**
     * The game hall: the games of a type (all without typeId), between minSize and maxSize MB when
     * those are above 0, sorted by orderType (0 most played, 1 newest, 2 best rated), paged by
     * page/offset. "date" is the day the list was made, handed back so later pages keep to it.
     */
    static Map<String, Object> hall(StandInServer s, StandInServer.Call call) {
        String typeId = call.str("typeId");
        int minSize = call.num("minSize", 0);
        int maxSize = call.num("maxSize", 0);
        int orderType = call.num("orderType", 0);
        int page = Math.max(1, call.num("page", 1));
        int offset = Math.max(1, call.num("offset", 20));
        long now = System.currentTimeMillis() / 1000L;
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : games(s)) {
            if (!typeId.isEmpty() && !g.get("typeid").getAsString().equals(typeId)) continue;
            int mb = sizeMb(g);
            if (minSize > 0 && mb < minSize) continue;
            if (maxSize > 0 && mb > maxSize) continue;
            games.add(g);
        }
        if (orderType == 1) {
            games.sort(Comparator.comparingInt(g -> g.get("issueDaysAgo").getAsInt()));
        } else if (orderType == 2) {
            games.sort(Comparator.comparingDouble((JsonObject g) -> Double.parseDouble(g.get("score").getAsString())).reversed());
        } else {
            games.sort(Comparator.comparingInt((JsonObject g) -> g.get("playerCount").getAsInt()).reversed());
        }
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * offset; i < Math.min(games.size(), page * offset); i++) {
            list.add(newGameModel(s, games.get(i), now));
        }
        String date = call.str("date");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("date", date.isEmpty() ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) : date);
        r.put("list", list);
        return r;
    }

    static int sizeMb(JsonObject g) {
        return Integer.parseInt(g.get("size").getAsString().replaceAll("[^0-9]", ""));
    }

    /** A game as NewGameModel reads it. */
    static Map<String, Object> newGameModel(StandInServer s, JsonObject g, long now) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.get("gameid").getAsString());
        m.put("gameId", g.get("gameid").getAsString());
        m.put("name", g.get("gamename").getAsString());
        m.put("icon", g.get("icon").getAsString());
        m.put("playerCount", g.get("playerCount").getAsInt());
        m.put("gameClassifyList", new String[]{typeName(s, g.get("typeid").getAsString())});
        m.put("size", g.get("size").getAsString());
        m.put("vipLabel", g.get("vipLabel").getAsString());
        m.put("score", g.get("score").getAsString());
        m.put("issueTime", now - g.get("issueDaysAgo").getAsInt() * DAY);
        m.put("description", g.get("desc").getAsString());
        return m;
    }

    static JsonArray list(StandInServer s, String key) {
        return s.store.root.getAsJsonArray(key);
    }

    static List<JsonObject> games(StandInServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(s, "homeGames")) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject game(StandInServer s, String gameId) {
        for (JsonObject g : games(s)) {
            if (g.get("gameid").getAsString().equals(gameId)) return g;
        }
        return null;
    }

    static String typeName(StandInServer s, String typeId) {
        for (JsonElement t : list(s, "homeGameTypes")) {
            if (t.getAsJsonObject().get("typeid").getAsString().equals(typeId)) {
                return t.getAsJsonObject().get("typename").getAsString();
            }
        }
        return "";
    }

    /** A game as GameBean reads it. */
    static Map<String, Object> gameBean(StandInServer s, JsonObject g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gameid", g.get("gameid").getAsString());
        m.put("gamename", g.get("gamename").getAsString());
        m.put("icon", g.get("icon").getAsString());
        m.put("size", g.get("size").getAsString());
        m.put("desc", g.get("desc").getAsString());
        m.put("vipLabel", g.get("vipLabel").getAsString());
        List<String> types = new ArrayList<>();
        types.add(typeName(s, g.get("typeid").getAsString()));
        m.put("gameTypeList", types);
        return m;
    }

    /** GameBeanList: {list: [GameBean]} */
    static Map<String, Object> gameBeanList(StandInServer s, List<JsonObject> games) {
        List<Object> list = new ArrayList<>();
        for (JsonObject g : games) list.add(gameBean(s, g));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("list", list);
        return r;
    }

    /**
     * The new-game pages: the releases of the last RECENT_DAYS days grouped by day, the score and
     * week ranks of the released games, the reservation rank of the coming games (homeUpcomingGames,
     * paged by page/offset) and the NetEase list (homeNetease, pages of 10).
     */
    static void registerNewGames(StandInServer s) {
        s.on("game/newGameList", call -> {
            long now = System.currentTimeMillis() / 1000L;
            Map<Integer, List<Object>> byDay = new java.util.TreeMap<>();
            for (JsonObject g : games(s)) {
                int days = g.get("issueDaysAgo").getAsInt();
                if (days > RECENT_DAYS) continue;
                byDay.computeIfAbsent(days, d -> new ArrayList<>()).add(newGameRow(s, g, now));
            }
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : byDay.entrySet()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("title", e.getKey() == 0 ? "今日首发"
                        : new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date((now - e.getKey() * DAY) * 1000L)));
                group.put("list", e.getValue());
                groups.add(group);
            }
            return groups;
        });
        s.on("game/newGameScoreRank", call -> {
            long now = System.currentTimeMillis() / 1000L;
            List<JsonObject> games = games(s);
            games.sort(Comparator.comparingDouble((JsonObject g) -> Double.parseDouble(g.get("score").getAsString())).reversed());
            List<Object> out = new ArrayList<>();
            for (JsonObject g : games) out.add(newGameRow(s, g, now));
            return out;
        });
        s.on("game/week/topn", call -> {
            long now = System.currentTimeMillis() / 1000L;
            List<JsonObject> games = games(s);
            games.sort(Comparator.comparingInt((JsonObject g) -> g.get("weekDownloads").getAsInt()).reversed());
            List<Object> out = new ArrayList<>();
            for (JsonObject g : games.subList(0, Math.min(10, games.size()))) out.add(newGameRow(s, g, now));
            return out;
        });
        s.on("game/newGamePrebookRank", call -> {
            int page = Math.max(1, call.num("page", 1));
            int offset = Math.max(1, call.num("offset", 10));
            long now = System.currentTimeMillis() / 1000L;
            List<JsonObject> coming = new ArrayList<>();
            for (JsonElement e : list(s, "homeUpcomingGames")) coming.add(e.getAsJsonObject());
            coming.sort(Comparator.comparingInt((JsonObject g) -> g.get("prebookCount").getAsInt()).reversed());
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * offset; i < Math.min(coming.size(), page * offset); i++) {
                JsonObject g = coming.get(i);
                Map<String, Object> m = newGameRow(s, g, now);
                m.put("issueTime", now + g.get("issueInDays").getAsInt() * DAY);
                m.put("isOnline", false);
                m.put("prebookCount", g.get("prebookCount").getAsInt());
                m.put("score", "0");
                m.put("playerCount", 0);
                m.put("description", "");
                out.add(m);
            }
            return out;
        });
        s.on("homepage/wangyiGameList", call -> {
            int page = Math.max(1, call.num("page", 1));
            long now = System.currentTimeMillis() / 1000L;
            JsonArray netease = list(s, "homeNetease");
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * 10; i < Math.min(netease.size(), page * 10); i++) {
                JsonObject n = netease.get(i).getAsJsonObject();
                JsonObject g = game(s, n.get("gameid").getAsString());
                if (g == null) continue;
                Map<String, Object> m = newGameRow(s, g, now);
                m.put("fineTag", n.get("fineTag").getAsString());
                m.put("badge", n.get("badge").getAsString());
                m.put("backgroundImage", n.get("backgroundImage").getAsString());
                out.add(m);
            }
            return out;
        });
    }

    /** A game as NewGameModel reads it, with every text the rows read set (none left null). */
    static Map<String, Object> newGameRow(StandInServer s, JsonObject g, long now) {
        Map<String, Object> m = g.has("issueDaysAgo") ? newGameModel(s, g, now) : new LinkedHashMap<>();
        if (!g.has("issueDaysAgo")) {
            m.put("id", g.get("gameid").getAsString());
            m.put("gameId", g.get("gameid").getAsString());
            m.put("name", g.get("gamename").getAsString());
            m.put("icon", g.get("icon").getAsString());
            m.put("gameClassifyList", new String[]{typeName(s, g.get("typeid").getAsString())});
            m.put("size", g.get("size").getAsString());
            m.put("vipLabel", "");
        }
        m.put("isOnline", true);
        m.put("prebookCount", 0);
        for (String key : new String[]{"fineTag", "badge", "backgroundImage", "videoUrl", "videoDesc", "videoCoverImage", "previewImage"}) {
            m.put(key, "");
        }
        return m;
    }
}
