/*
 * Stand-in server routes (see StandInServer): the start request and the account endpoints,
 * answered from the users of data.json and the sessions kept in memory.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(StandInServer s) {
        s.on("system/startup", call -> {
            Map<String, Object> r = new LinkedHashMap<>();
            JsonObject start = s.store.root.getAsJsonObject("startup");
            JsonObject up = start.getAsJsonObject("up_info").deepCopy();
            String url = up.get("url").getAsString();
            if (!url.startsWith("http")) up.addProperty("url", s.baseUrl() + url);
            r.put("up_info", up);
            JsonObject user = call.userOrNull();
            r.put("user_token", user == null ? "" : call.str("user_token"));
            return r;
        });
        s.on("user/register", call -> {
            String name = call.str("username");
            String password = call.str("password");
            if (name.length() < 4) throw new StandInServer.Refusal(400, "用户名至少4位");
            if (password.length() < 6) throw new StandInServer.Refusal(400, "密码至少6位");
            synchronized (s.store) {
                if (s.store.user(name) != null) throw new StandInServer.Refusal(400, "该用户名已被注册");
                JsonObject u = new JsonObject();
                u.addProperty("username", name);
                u.addProperty("password", password);
                u.addProperty("mem_id", String.valueOf(1000 + s.store.root.getAsJsonArray("users").size()));
                u.addProperty("nickname", name);
                u.addProperty("portrait", "");
                u.addProperty("mobile", "");
                s.store.root.getAsJsonArray("users").add(u);
                return signedIn(s, u);
            }
        });
        s.on("user/login", call -> {
            JsonObject u = s.store.user(call.str("username"));
            if (u == null || !u.get("password").getAsString().equals(call.str("password"))) {
                throw new StandInServer.Refusal(400, "用户名或密码错误");
            }
            if (u.has("cancelled") && u.get("cancelled").getAsBoolean()) {
                throw new StandInServer.Refusal(400, "该账号已注销");
            }
            return signedIn(s, u);
        });
        s.on("user/logout", call -> {
            s.sessions.remove(call.str("user_token"));
            return null;
        });
        s.on("user/isLogin", call -> {
            // The Kotlin callers take the answer's data as non-null: the signed-in user's id.
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("mem_id", call.user().get("mem_id").getAsString());
            return r;
        });
        s.on("user/detail", call -> {
            JsonObject u = call.user().deepCopy();
            u.remove("password");
            u.addProperty("identify_status", AccountRoutes.identifyStatus(s, u.get("username").getAsString()));
            return u;
        });
    }

    private static Map<String, Object> signedIn(StandInServer s, JsonObject u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("mem_id", u.get("mem_id").getAsString());
        r.put("username", u.get("username").getAsString());
        r.put("user_token", s.signIn(u.get("username").getAsString()));
        return r;
    }
}
