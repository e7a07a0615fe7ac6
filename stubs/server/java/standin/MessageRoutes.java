/*
 * Stand-in server routes (see StandInServer): the signed-in user's system messages (user/msg/*),
 * kept per mem_id under "messages" of data-msg.json; read marks and deletions change that store.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(StandInServer s) {
        s.on("user/msg/list", call -> {
            JsonArray all = messages(s, call.user());
            int page = Math.max(1, call.num("page", 1));
            int offset = Math.max(1, call.num("offset", 20));
            JsonArray list = new JsonArray();
            synchronized (s.store) {
                for (int i = (page - 1) * offset; i < Math.min(all.size(), page * offset); i++) list.add(all.get(i));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("count", all.size());
            r.put("list", list);
            return r;
        });
        s.on("user/msg/count", call -> {
            int unread = 0;
            synchronized (s.store) {
                for (JsonElement e : messages(s, call.user())) {
                    if (e.getAsJsonObject().get("readed").getAsInt() != 1) unread++;
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("allCount", unread);
            r.put("socialMessageCount", 0);
            r.put("systemMessageCount", unread);
            return r;
        });
        s.on("user/msg/delete", call -> {
            JsonArray all = messages(s, call.user());
            synchronized (s.store) {
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).getAsJsonObject().get("msgid").getAsString().equals(call.str("msgid"))) {
                        all.remove(i);
                        return "";
                    }
                }
            }
            throw new StandInServer.Refusal(400, "消息不存在");
        });
        s.on("user/msg/setRead", call -> {
            JsonArray all = messages(s, call.user());
            synchronized (s.store) {
                for (JsonElement e : all) e.getAsJsonObject().addProperty("readed", 1);
            }
            return Collections.singletonList(true);
        });
        s.on("user/msg/deleteReadList", call -> {
            JsonArray all = messages(s, call.user());
            synchronized (s.store) {
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (all.get(i).getAsJsonObject().get("readed").getAsInt() == 1) all.remove(i);
                }
            }
            return Collections.singletonList(true);
        });
    }

    private static JsonArray messages(StandInServer s, JsonObject user) {
        synchronized (s.store) {
            JsonObject byUser = s.store.root.getAsJsonObject("messages");
            String id = user.get("mem_id").getAsString();
            if (!byUser.has(id)) byUser.add(id, new JsonArray());
            return byUser.getAsJsonArray(id);
        }
    }
}
