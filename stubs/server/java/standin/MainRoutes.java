/*
 * Stand-in server routes (see StandInServer): what the main screen asks at start (tab icons, the
 * activity popup) and the service tab's help page, answered from data-main.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MainRoutes {

    private MainRoutes() {
    }

    static void register(StandInServer s) {
        s.on("bootScreenImage/navIcon", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.store.root.getAsJsonArray("nav_icons")) {
                JsonObject icon = e.getAsJsonObject().deepCopy();
                icon.addProperty("icon", s.baseUrl() + icon.get("icon").getAsString());
                list.add(icon);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.on("activity/popupActivity", call -> {
            for (JsonElement e : s.store.root.getAsJsonArray("popup_activities")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("online").getAsBoolean()) {
                    JsonObject out = a.deepCopy();
                    out.remove("online");
                    out.addProperty("image", s.baseUrl() + a.get("image").getAsString());
                    return out;
                }
            }
            return null;
        });
        s.page("system/helpInfoH5", call -> "<html><head><meta charset=\"utf-8\"><title>客服中心</title></head><body>"
                + "<h3>客服中心</h3><p>" + s.store.root.getAsJsonObject("help").get("text").getAsString() + "</p></body></html>");
    }
}
