/*
 * Stand-in server routes (see StandInServer) of the video tab, its comments, sharing, the
 * platform welfare and the feedback: answered from "videos", "videoHistory", "barrages",
 * "comments", "platform_welfare", "feedbacks" and "questions" (game Q&A) of data-video.json. A deleted feedback is gone from the
 * list and its chat. Likes are kept per user (a video counts each user once); a like or a share
 * puts the video first in the user's history; shares and comments grow the counts, the welfare code is given once per user.
 * The packages the videos link are served here where no detail game serves them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register(StandInServer s) {
        registerFeedback(s);
        registerConsult(s);
        // Recommended feed: every video on sale, in order, after the lastId cursor (0 = from the start).
        s.on("video/recommend", call -> {
            synchronized (s.store) {
                JsonObject user = call.userOrNull();
                List<JsonObject> shown = new ArrayList<>();
                for (JsonElement e : arr(s, "videos")) {
                    if (e.getAsJsonObject().get("status").getAsInt() == 1) shown.add(e.getAsJsonObject());
                }
                return page(s, user, shown, call.num("lastId", 0), call.num("limit", 10));
            }
        });
        // My watched videos, newest first, after the lastId cursor (a video id; 0 = from the start).
        s.on("video/history", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                JsonObject history = s.store.root.getAsJsonObject("videoHistory");
                List<JsonObject> watched = new ArrayList<>();
                JsonArray ids = history.has(user.get("mem_id").getAsString())
                        ? history.getAsJsonArray(user.get("mem_id").getAsString()) : new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject v = video(s, id.getAsString());
                    if (v != null) watched.add(v);
                }
                return page(s, user, watched, call.num("lastId", 0), call.num("limit", 10));
            }
        });
        s.on("video/like", call -> like(s, call, true));
        s.on("video/dislike", call -> like(s, call, false));
        s.on("video/barrage", call -> {
            synchronized (s.store) {
                JsonObject all = s.store.root.getAsJsonObject("barrages");
                JsonArray texts = all.has(call.str("gameId")) ? all.getAsJsonArray(call.str("gameId")) : new JsonArray();
                JsonArray list = new JsonArray();
                int limit = call.num("limit", 300);
                for (int i = 0; i < texts.size() && i < limit; i++) list.add(texts.get(i));
                JsonObject r = new JsonObject();
                r.add("barrageList", list);
                return r;
            }
        });
        s.on("share/video", call -> {
            synchronized (s.store) {
                JsonObject v = video(s, call.str("videoId"));
                if (v == null) throw new StandInServer.Refusal(400, "视频不存在");
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("shareid", v.get("id").getAsString());
                r.put("title", v.get("gameName").getAsString());
                r.put("sharetext", v.get("desc").getAsString());
                r.put("url", s.baseUrl() + "share/page?videoId=" + v.get("id").getAsString());
                r.put("shareRegulation", s.store.root.getAsJsonObject("share").get("regulation").getAsString());
                r.put("sharetotal", String.valueOf(v.get("shareNum").getAsInt()));
                JsonObject user = call.userOrNull();
                r.put("memcnt", String.valueOf(user == null ? 0 : TradeRoutes.invites(s, TradeRoutes.name(user)).size()));
                return r;
            }
        });
        s.on("share/video/notify", call -> {
            synchronized (s.store) {
                JsonObject v = video(s, call.str("videoId"));
                if (v == null) throw new StandInServer.Refusal(400, "视频不存在");
                v.addProperty("shareNum", v.get("shareNum").getAsInt() + 1);
                JsonObject user = call.userOrNull();
                if (user != null) remember(s, user, v);
                return null;
            }
        });
        s.page("share/page", call -> {
            JsonObject v = video(s, call.str("videoId"));
            return "<html><body><h1>" + (v == null ? "" : v.get("gameName").getAsString()) + "</h1></body></html>";
        });
        // A game's comments, newest first, page/offset; count is the total.
        s.on("comment/list", call -> {
            synchronized (s.store) {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonElement e : arr(s, "comments")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("topic_id").getAsString().equals(call.str("topic_id"))
                            && c.get("topic_type").getAsString().equals(call.str("topic_type"))) {
                        mine.add(0, c);
                    }
                }
                int offset = Math.max(1, call.num("offset", 20));
                int from = (Math.max(1, call.num("page", 1)) - 1) * offset;
                JsonArray list = new JsonArray();
                for (int i = from; i < mine.size() && i < from + offset; i++) list.add(mine.get(i));
                JsonObject r = new JsonObject();
                r.addProperty("count", mine.size());
                r.add("list", list);
                return r;
            }
        });
        s.on("comment/add", call -> {
            JsonObject user = call.user();
            String content = call.str("content").trim();
            if (content.isEmpty()) throw new StandInServer.Refusal(400, "请输入内容");
            if (content.length() > 100) throw new StandInServer.Refusal(400, "评论的内容必须在100字以内哦");
            int score = call.num("score", 0);
            if (score < 1 || score > 5) throw new StandInServer.Refusal(400, "评分需在1到5分之间");
            synchronized (s.store) {
                JsonArray comments = arr(s, "comments");
                JsonObject c = new JsonObject();
                c.addProperty("id", comments.size() + 1);
                c.addProperty("topic_id", call.str("topic_id"));
                c.addProperty("topic_type", call.str("topic_type"));
                c.addProperty("content", content);
                c.addProperty("score", score);
                c.addProperty("from_mem_id", user.get("mem_id").getAsLong());
                c.addProperty("username", user.get("username").getAsString());
                c.addProperty("nickname", user.get("nickname").getAsString());
                c.addProperty("avatar", user.get("portrait").getAsString());
                c.addProperty("create_time", System.currentTimeMillis() / 1000);
                c.addProperty("reply_num", 0);
                c.add("replyList", new JsonArray());
                comments.add(c);
                for (JsonElement e : arr(s, "videos")) {
                    JsonObject v = e.getAsJsonObject();
                    if (v.get("gameId").getAsString().equals(call.str("topic_id"))) {
                        v.addProperty("commentNum", v.get("commentNum").getAsInt() + 1);
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("status", 1);
                return r;
            }
        });
        s.on("comment/reply", call -> {
            JsonObject user = call.user();
            String content = call.str("content").trim();
            if (content.isEmpty()) throw new StandInServer.Refusal(400, "请输入内容");
            if (content.length() > 100) throw new StandInServer.Refusal(400, "回复的内容必须在100字以内哦");
            synchronized (s.store) {
                for (JsonElement e : arr(s, "comments")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("id").getAsString().equals(call.str("comment_id"))) {
                        JsonObject reply = new JsonObject();
                        reply.addProperty("comment_id", c.get("id").getAsInt());
                        reply.addProperty("content", content);
                        reply.addProperty("from_mem_id", user.get("mem_id").getAsLong());
                        reply.addProperty("from_nickname", user.get("nickname").getAsString());
                        reply.addProperty("to_nickname", call.str("to_nickname"));
                        reply.addProperty("create_time", System.currentTimeMillis() / 1000);
                        c.getAsJsonArray("replyList").add(reply);
                        c.addProperty("reply_num", c.get("reply_num").getAsInt() + 1);
                        JsonObject r = new JsonObject();
                        r.addProperty("status", 1);
                        return r;
                    }
                }
            }
            throw new StandInServer.Refusal(400, "评论不存在");
        });
        // The platform welfare: the first claim of a user gives a code (status 1), later ones status 2.
        s.on("system/welfare/getPlatformWelfare", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                JsonObject welfare = s.store.root.getAsJsonObject("platform_welfare");
                JsonObject claimed = welfare.getAsJsonObject("claimed");
                String mem = user.get("mem_id").getAsString();
                JsonObject r = new JsonObject();
                if (claimed.has(mem)) {
                    r.addProperty("status", 2);
                    r.addProperty("vipExchangeCode", claimed.get(mem).getAsString());
                } else {
                    String code = welfare.get("codePrefix").getAsString() + mem;
                    claimed.addProperty(mem, code);
                    r.addProperty("status", 1);
                    r.addProperty("vipExchangeCode", code);
                }
                return r;
            }
        });
        // The packages the videos link that no detail game serves (its downlink is another or none): made from the game id.
        for (JsonElement e : arr(s, "videos")) {
            JsonObject v = e.getAsJsonObject();
            String link = v.get("downUrl").getAsString();
            JsonObject game = DetailRoutes.game(s, v.get("gameId").getAsString());
            if (!link.isEmpty() && !link.startsWith("http") && (game == null || !link.equals(game.get("downlink").getAsString()))) {
                s.page(link, call -> "APK:" + v.get("gameId").getAsString() + ";");
            }
        }
    }

    static void registerFeedback(StandInServer s) {
        // A new feedback (category 2 app, 1 game) with its pictures (multipart "image[]").
        s.on("feedback/add", call -> {
            JsonObject user = call.user();
            String content = call.str("content").trim();
            if (content.isEmpty()) throw new StandInServer.Refusal(400, "请填写问题描述");
            if (call.str("mobile").trim().length() < 11) throw new StandInServer.Refusal(400, "请填写您的正确手机号");
            int type = call.num("type", -1);
            if (type < 0) throw new StandInServer.Refusal(400, "请选择反馈问题类型");
            synchronized (s.store) {
                JsonArray feedbacks = arr(s, "feedbacks");
                int id = 1;
                for (JsonElement e : feedbacks) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
                JsonObject f = new JsonObject();
                f.addProperty("id", id);
                f.addProperty("memId", user.get("mem_id").getAsLong());
                f.addProperty("category", call.num("category", 2));
                f.addProperty("type", type);
                f.addProperty("mobile", call.str("mobile"));
                f.addProperty("content", content);
                for (String k : new String[]{"gameId", "gameName", "smallAccountId", "nickname", "serverName", "roleName"}) {
                    f.addProperty(k, call.str(k));
                }
                JsonArray images = new JsonArray();
                String files = call.form.getOrDefault("image[]", "");
                for (String file : files.split(",")) {
                    if (!file.isEmpty()) images.add(s.baseUrl() + "feedback/images/" + id + "/" + file.substring(0, file.lastIndexOf(':')));
                }
                f.add("images", images);
                f.addProperty("status", 0);
                f.addProperty("createTime", System.currentTimeMillis() / 1000);
                f.add("replies", new JsonArray());
                feedbacks.add(f);
                JsonObject r = new JsonObject();
                r.addProperty("status", 1);
                r.addProperty("feedbackId", String.valueOf(id));
                return r;
            }
        });
        // The signed-in user's small accounts of one game (the game feedback form), each with the
        // names of its servers and of their roles: "smallAccounts" and "activityServers" of data-gifts.json.
        s.on("feedback/smallAccounts", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                JsonElement mine = s.store.root.getAsJsonObject("smallAccounts").get(user.get("username").getAsString());
                JsonObject servers = s.store.root.getAsJsonObject("activityServers");
                JsonArray list = new JsonArray();
                for (JsonElement e : mine == null ? new JsonArray() : mine.getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    if (!a.get("gameId").getAsString().equals(call.str("gameId"))) continue;
                    JsonArray serverList = new JsonArray();
                    JsonArray roleList = new JsonArray();
                    JsonElement own = servers.get(a.get("smallAccountId").getAsString());
                    for (JsonElement se : own == null ? new JsonArray() : own.getAsJsonArray()) {
                        serverList.add(se.getAsJsonObject().get("serverName"));
                        for (JsonElement re : se.getAsJsonObject().getAsJsonArray("roleInfoList")) {
                            roleList.add(re.getAsJsonObject().get("roleName"));
                        }
                    }
                    JsonObject row = new JsonObject();
                    row.add("smallAccountId", a.get("smallAccountId"));
                    row.add("nickname", a.get("nickname"));
                    row.add("serverList", serverList);
                    row.add("roleList", roleList);
                    list.add(row);
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return r;
            }
        });
        s.on("feedback/list", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : arr(s, "feedbacks")) {
                    JsonObject f = e.getAsJsonObject();
                    if (f.get("memId").getAsLong() != user.get("mem_id").getAsLong()) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("id", f.get("id").getAsInt());
                    row.addProperty("typeText", f.get("category").getAsInt() == 1 ? "游戏问题" : "app问题");
                    row.addProperty("content", f.get("content").getAsString());
                    JsonArray replies = f.getAsJsonArray("replies");
                    long updated = replies.size() == 0 ? f.get("createTime").getAsLong()
                            : replies.get(replies.size() - 1).getAsJsonObject().get("createTime").getAsLong();
                    row.addProperty("updateTime", updated);
                    boolean supportLast = replies.size() > 0
                            && replies.get(replies.size() - 1).getAsJsonObject().get("memId").getAsLong() == 0;
                    row.addProperty("hasNews", supportLast ? 1 : 0);
                    row.addProperty("status", f.get("status").getAsInt());
                    rows.add(0, row);
                }
                JsonArray list = new JsonArray();
                for (JsonObject row : rows) list.add(row);
                JsonObject r = new JsonObject();
                r.add("list", list);
                return r;
            }
        });
        s.on("feedback/detail", call -> {
            JsonObject f = feedback(s, call);
            synchronized (s.store) {
                JsonObject title = new JsonObject();
                title.addProperty("type", f.get("type").getAsInt());
                title.addProperty("content", f.get("content").getAsString());
                title.add("images", f.getAsJsonArray("images"));
                title.addProperty("createTime", f.get("createTime").getAsLong());
                title.addProperty("status", f.get("status").getAsInt());
                title.addProperty("memId", f.get("memId").getAsLong());
                JsonObject r = new JsonObject();
                r.add("feedbackTitle", title);
                r.add("feedbackReplyList", f.getAsJsonArray("replies"));
                return r;
            }
        });
        s.on("feedback/reply", call -> {
            JsonObject user = call.user();
            JsonObject f = feedback(s, call);
            String content = call.str("content").trim();
            if (content.isEmpty()) throw new StandInServer.Refusal(400, "请输入回复内容");
            synchronized (s.store) {
                if (f.get("status").getAsInt() == 2) throw new StandInServer.Refusal(400, "该反馈已完结");
                JsonObject reply = new JsonObject();
                reply.addProperty("content", content);
                reply.addProperty("memId", user.get("mem_id").getAsLong());
                reply.addProperty("username", user.get("username").getAsString());
                reply.addProperty("createTime", System.currentTimeMillis() / 1000);
                reply.add("images", new JsonArray());
                f.getAsJsonArray("replies").add(reply);
                f.addProperty("status", 1);
                JsonObject r = new JsonObject();
                r.addProperty("status", 1);
                return r;
            }
        });
        s.on("feedback/delete", call -> {
            JsonObject f = feedback(s, call);
            synchronized (s.store) {
                arr(s, "feedbacks").remove(f);
                JsonObject r = new JsonObject();
                r.addProperty("status", 1);
                return r;
            }
        });
    }

    static void registerConsult(StandInServer s) {
        // The head of a question's answer page: the game, its question count and the question;
        // allow_answer is 1 for a signed-in user who neither asked it nor answered it yet.
        s.on("consult/answerTop", call -> {
            JsonObject user = call.userOrNull();
            synchronized (s.store) {
                JsonObject q = question(s, call.str("question_id"));
                int count = 0;
                for (JsonElement e : arr(s, "questions")) {
                    if (e.getAsJsonObject().getAsJsonObject("gameInfo").get("game_id").getAsString()
                            .equals(q.getAsJsonObject("gameInfo").get("game_id").getAsString())) count++;
                }
                JsonObject info = new JsonObject();
                info.addProperty("allow_answer", user != null && !answered(q, user) ? 1 : 0);
                for (String k : new String[]{"avatar", "content", "create_time", "mem_id", "nickname"}) info.add(k, q.get(k));
                JsonObject r = new JsonObject();
                r.addProperty("questionCount", count);
                r.add("gameInfo", q.get("gameInfo"));
                r.add("questionInfo", info);
                return r;
            }
        });
        // A question's answers, oldest first, "offset" a page.
        s.on("consult/answerList", call -> {
            synchronized (s.store) {
                JsonArray answers = question(s, call.str("question_id")).getAsJsonArray("answers");
                int size = call.num("offset", 10);
                int from = (Math.max(call.num("page", 1), 1) - 1) * size;
                JsonArray list = new JsonArray();
                for (int i = from; i < answers.size() && i < from + size; i++) list.add(answers.get(i));
                JsonObject r = new JsonObject();
                r.addProperty("count", answers.size());
                r.add("answerList", list);
                return r;
            }
        });
        s.on("consult/addAnswer", call -> {
            JsonObject user = call.user();
            String content = call.str("content").trim();
            if (content.isEmpty()) throw new StandInServer.Refusal(400, "请输入回答内容");
            synchronized (s.store) {
                JsonObject q = question(s, call.str("question_id"));
                if (answered(q, user)) throw new StandInServer.Refusal(400, "您不能回答这个问题");
                JsonArray answers = q.getAsJsonArray("answers");
                int id = 1;
                for (JsonElement qe : arr(s, "questions")) {
                    for (JsonElement a : qe.getAsJsonObject().getAsJsonArray("answers")) {
                        id = Math.max(id, a.getAsJsonObject().get("id").getAsInt() + 1);
                    }
                }
                JsonObject a = new JsonObject();
                a.addProperty("id", id);
                a.addProperty("question_id", q.get("id").getAsInt());
                a.addProperty("mem_id", user.get("mem_id").getAsLong());
                a.addProperty("nickname", user.has("nickname") ? user.get("nickname").getAsString() : user.get("username").getAsString());
                a.addProperty("avatar", "");
                a.addProperty("content", content);
                a.addProperty("create_time", System.currentTimeMillis() / 1000);
                a.addProperty("score", 0);
                a.addProperty("gloryVipLevel", 0);
                answers.add(a);
                q.addProperty("answer_num", answers.size());
                JsonObject r = new JsonObject();
                r.addProperty("status", 1);
                return r;
            }
        });
        // The signed-in user's questions and answers, newest first, "offset" a page.
        s.on("consult/myQuestion", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonElement e : arr(s, "questions")) {
                    JsonObject q = e.getAsJsonObject();
                    if (q.get("mem_id").getAsLong() != user.get("mem_id").getAsLong()) continue;
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"id", "create_time", "mem_id", "content", "gameInfo"}) row.add(k, q.get(k));
                    row.addProperty("app_id", q.getAsJsonObject("gameInfo").get("game_id").getAsLong());
                    row.addProperty("answer_num", q.getAsJsonArray("answers").size());
                    mine.add(0, row);
                }
                return mineList(call, mine, "questionList");
            }
        });
        s.on("consult/myAnswer", call -> {
            JsonObject user = call.user();
            synchronized (s.store) {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonElement e : arr(s, "questions")) {
                    JsonObject q = e.getAsJsonObject();
                    for (JsonElement ae : q.getAsJsonArray("answers")) {
                        JsonObject a = ae.getAsJsonObject();
                        if (a.get("mem_id").getAsLong() != user.get("mem_id").getAsLong()) continue;
                        JsonObject row = new JsonObject();
                        for (String k : new String[]{"id", "question_id", "create_time", "score"}) row.add(k, a.get(k));
                        row.addProperty("app_id", q.getAsJsonObject("gameInfo").get("game_id").getAsLong());
                        row.add("gameInfo", q.get("gameInfo"));
                        JsonObject info = new JsonObject();
                        info.add("id", q.get("id"));
                        info.add("content", q.get("content"));
                        info.addProperty("answer_num", q.getAsJsonArray("answers").size());
                        row.add("questionInfo", info);
                        mine.add(row);
                    }
                }
                mine.sort((x, y) -> Long.compare(y.get("create_time").getAsLong(), x.get("create_time").getAsLong()));
                return mineList(call, mine, "answerList");
            }
        });
    }

    private static JsonObject mineList(StandInServer.Call call, List<JsonObject> rows, String key) {
        int size = call.num("offset", 10);
        int from = (Math.max(call.num("page", 1), 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) list.add(rows.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("count", rows.size());
        r.add(key, list);
        return r;
    }

    private static JsonObject question(StandInServer s, String id) throws StandInServer.Refusal {
        for (JsonElement e : arr(s, "questions")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new StandInServer.Refusal(400, "问题不存在");
    }

    /** Whether the user asked the question or answered it already (one answer a user). */
    private static boolean answered(JsonObject q, JsonObject user) {
        long me = user.get("mem_id").getAsLong();
        if (q.get("mem_id").getAsLong() == me) return true;
        for (JsonElement a : q.getAsJsonArray("answers")) {
            if (a.getAsJsonObject().get("mem_id").getAsLong() == me) return true;
        }
        return false;
    }

    /** The signed-in user's feedback named by feedbackId, or a refusal. */
    private static JsonObject feedback(StandInServer s, StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.user();
        synchronized (s.store) {
            for (JsonElement e : arr(s, "feedbacks")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("id").getAsString().equals(call.str("feedbackId"))
                        && f.get("memId").getAsLong() == user.get("mem_id").getAsLong()) {
                    return f;
                }
            }
        }
        throw new StandInServer.Refusal(400, "反馈不存在");
    }

    private static JsonArray arr(StandInServer s, String key) {
        return s.store.root.getAsJsonArray(key);
    }

    private static JsonObject video(StandInServer s, String id) {
        for (JsonElement e : arr(s, "videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The videos after the one with id lastId (all when 0 or not found), at most limit, with the user's like state and download address. */
    private static Map<String, Object> page(StandInServer s, JsonObject user, List<JsonObject> videos, int lastId, int limit) {
        int from = 0;
        if (lastId > 0) {
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).get("id").getAsInt() == lastId) from = i + 1;
            }
        }
        JsonArray list = new JsonArray();
        int last = lastId;
        for (int i = from; i < videos.size() && list.size() < limit; i++) {
            JsonObject v = videos.get(i).deepCopy();
            JsonArray likers = v.has("likers") ? v.getAsJsonArray("likers") : new JsonArray();
            v.remove("likers");
            boolean liked = user != null && likers.contains(user.get("mem_id"));
            v.addProperty("isLike", liked ? 2 : 1);
            v.addProperty("likeNum", likers.size());
            // A package of the stand-in (a path such as games/game-101.apk) is served here.
            if (!v.get("downUrl").getAsString().startsWith("http")) v.addProperty("downUrl", s.baseUrl() + v.get("downUrl").getAsString());
            list.add(v);
            last = v.get("id").getAsInt();
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("lastId", last);
        r.put("list", list);
        return r;
    }

    /** A video the user liked, unliked or shared goes to the front of the user's history. */
    private static void remember(StandInServer s, JsonObject user, JsonObject v) {
        JsonObject history = s.store.root.getAsJsonObject("videoHistory");
        String mem = user.get("mem_id").getAsString();
        JsonArray ids = history.has(mem) ? history.getAsJsonArray(mem) : new JsonArray();
        JsonArray updated = new JsonArray();
        updated.add(v.get("id").getAsString());
        for (JsonElement id : ids) {
            if (!id.getAsString().equals(v.get("id").getAsString())) updated.add(id);
        }
        history.add(mem, updated);
    }

    private static Object like(StandInServer s, StandInServer.Call call, boolean like) throws StandInServer.Refusal {
        JsonObject user = call.user();
        synchronized (s.store) {
            JsonObject v = video(s, call.str("videoId"));
            if (v == null) throw new StandInServer.Refusal(400, "视频不存在");
            if (!v.has("likers")) v.add("likers", new JsonArray());
            JsonArray likers = v.getAsJsonArray("likers");
            if (like && !likers.contains(user.get("mem_id"))) likers.add(user.get("mem_id"));
            if (!like) likers.remove(user.get("mem_id"));
            remember(s, user, v);
            JsonObject r = new JsonObject();
            r.addProperty("status", 1);
            return r;
        }
    }
}
