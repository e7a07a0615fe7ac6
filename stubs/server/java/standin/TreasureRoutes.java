/*
 * Stand-in server routes (see StandInServer) for the points snatch (cloud/*): products and their
 * periods, tickets bought with the user's score, the draw when a period sells out, my records. Seeded
 * from the "treasure" part of data-trade.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TreasureRoutes {

    private TreasureRoutes() {
    }

    static JsonObject root(StandInServer s) {
        return s.store.root.getAsJsonObject("treasure");
    }

    static JsonObject product(StandInServer s, long id) throws StandInServer.Refusal {
        for (JsonElement e : root(s).getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new StandInServer.Refusal(404, "商品不存在");
    }

    static int score(StandInServer s, String user) {
        JsonObject scores = root(s).getAsJsonObject("scores");
        return scores.has(user) ? scores.get(user).getAsInt() : 0;
    }

    static List<JsonObject> ticketsOf(JsonObject p, String user) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("tickets")) {
            if (user != null && user.equals(e.getAsJsonObject().get("user").getAsString())) r.add(e.getAsJsonObject());
        }
        return r;
    }

    static int remain(JsonObject p) {
        return p.get("totalTicket").getAsInt() - p.getAsJsonArray("tickets").size();
    }

    static JsonObject code(JsonObject p, JsonObject t) {
        JsonObject c = new JsonObject();
        c.addProperty("id", t.get("ticket").getAsLong());
        c.addProperty("productId", p.get("id").getAsLong());
        c.addProperty("memId", t.get("memId").getAsLong());
        c.addProperty("ticket", t.get("ticket").getAsString());
        c.addProperty("period", p.get("period").getAsInt());
        c.addProperty("periodId", p.get("periodId").getAsLong());
        c.addProperty("buyTime", t.get("buyTime").getAsLong());
        c.addProperty("createTime", t.get("buyTime").getAsLong());
        return c;
    }

    static void register(StandInServer s) {
        s.on("cloud/productList", call -> {
            int page = Math.max(1, call.num("page", 1));
            int offset = call.num("offset", 10);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s.store) {
                JsonArray all = root(s).getAsJsonArray("products");
                for (int i = (page - 1) * offset; i < all.size() && i < page * offset; i++) {
                    JsonObject p = all.get(i).getAsJsonObject();
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("id", p.get("id").getAsLong());
                    b.put("periodId", p.get("periodId").getAsLong());
                    b.put("name", p.get("name").getAsString());
                    b.put("icon", p.get("icon").getAsString());
                    b.put("ticket_price", p.get("ticketPrice").getAsInt());
                    int sold = p.getAsJsonArray("tickets").size();
                    b.put("buyProcess", (sold * 100 / p.get("totalTicket").getAsInt()) + "%");
                    b.put("remainTicket", remain(p));
                    b.put("totalTicket", p.get("totalTicket").getAsInt());
                    list.add(b);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("lastId", list.isEmpty() ? 0 : list.get(list.size() - 1).get("id"));
            r.put("list", list);
            return r;
        });
        s.on("cloud/productDetail", call -> {
            JsonObject user = call.userOrNull();
            String me = user == null ? null : TradeRoutes.name(user);
            synchronized (s.store) {
                JsonObject p = product(s, call.num("id", 0));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", p.get("id").getAsLong());
                d.put("name", p.get("name").getAsString());
                d.put("icon", p.get("icon").getAsString());
                d.put("image", p.get("image"));
                d.put("periodId", p.get("periodId").getAsLong());
                d.put("period", p.get("period").getAsInt());
                d.put("status", p.get("status").getAsInt());
                d.put("statusText", p.get("status").getAsInt() == 0 ? "进行中" : "已揭晓");
                d.put("totalTicket", p.get("totalTicket").getAsInt());
                d.put("remainTicket", remain(p));
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject t : ticketsOf(p, me)) mine.add(code(p, t));
                d.put("ticketList", mine);
                d.put("ticketPrice", p.get("ticketPrice").getAsInt());
                d.put("scoreRemain", me == null ? 0 : score(s, me));
                d.put("limitNum", p.get("limitNum").getAsInt());
                return d;
            }
        });
        // this period's buyers, one row a buyer
        s.on("cloud/participation", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s.store) {
                JsonObject p = product(s, call.num("id", 0));
                Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
                for (JsonElement e : p.getAsJsonArray("tickets")) {
                    JsonObject t = e.getAsJsonObject();
                    Map<String, Object> row = rows.computeIfAbsent(t.get("user").getAsString(), u -> {
                        Map<String, Object> n = new LinkedHashMap<>();
                        JsonObject account = s.store.user(u);
                        n.put("id", rows.size() + 1);
                        n.put("memId", t.get("memId").getAsLong());
                        n.put("avatar", "");
                        n.put("nickname", account == null ? u : account.get("nickname").getAsString());
                        n.put("ticketCount", 0);
                        return n;
                    });
                    row.put("ticketCount", (Integer) row.get("ticketCount") + 1);
                    row.put("buyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t.get("buyTime").getAsLong() * 1000)));
                }
                list.addAll(rows.values());
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("lastId", 0);
            r.put("list", list);
            return r;
        });
        s.on("cloud/pastWinner", call -> {
            synchronized (s.store) {
                JsonObject p = product(s, call.num("id", 0));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("lastId", 0);
                r.put("list", p.getAsJsonArray("past"));
                return r;
            }
        });
        // buy tickets with points: within what the period has left, the per-user cap and the score
        s.on("cloud/buy", call -> {
            JsonObject user = call.user();
            String me = TradeRoutes.name(user);
            int count = call.num("count", 0);
            synchronized (s.store) {
                JsonObject p = product(s, call.num("id", 0));
                if (p.get("periodId").getAsLong() != call.num("periodId", 0) || p.get("status").getAsInt() != 0) {
                    throw new StandInServer.Refusal(400, "本期已结束");
                }
                if (count < 1) throw new StandInServer.Refusal(400, "请选择夺宝数量");
                if (count > remain(p)) throw new StandInServer.Refusal(400, "剩余份数不足");
                int limit = p.get("limitNum").getAsInt();
                if (limit > 0 && ticketsOf(p, me).size() + count > limit) throw new StandInServer.Refusal(400, "超过本期限购数量");
                int cost = count * p.get("ticketPrice").getAsInt();
                int score = score(s, me);
                if (cost > score) throw new StandInServer.Refusal(400, "积分不足");
                root(s).getAsJsonObject("scores").addProperty(me, score - cost);
                long now = System.currentTimeMillis() / 1000;
                JsonArray bought = new JsonArray();
                for (int i = 0; i < count; i++) {
                    long n = root(s).get("next_ticket").getAsLong();
                    root(s).addProperty("next_ticket", n + 1);
                    JsonObject t = new JsonObject();
                    t.addProperty("ticket", String.valueOf(n));
                    t.addProperty("user", me);
                    t.addProperty("memId", Long.parseLong(user.get("mem_id").getAsString()));
                    t.addProperty("buyTime", now);
                    p.getAsJsonArray("tickets").add(t);
                    bought.add(String.valueOf(n));
                }
                JsonObject order = new JsonObject();
                order.add("tickets", bought);
                order.addProperty("user", me);
                order.addProperty("count", count);
                order.addProperty("periodId", p.get("periodId").getAsLong());
                order.addProperty("time", now);
                p.add("lastOrder_" + me, order);
                if (remain(p) == 0) draw(s, p);
                return TradeRoutes.status(1);
            }
        });
        s.on("cloud/orderInfo", call -> {
            String me = TradeRoutes.name(call.user());
            synchronized (s.store) {
                JsonObject p = product(s, call.num("id", 0));
                JsonObject order = p.has("lastOrder_" + me) ? p.getAsJsonObject("lastOrder_" + me) : null;
                // The period asked for: the running one, or one drawn since (kept in the history with its tickets).
                long periodId = call.num("periodId", 0);
                JsonObject period = p.get("periodId").getAsLong() == periodId ? p : null;
                if (period == null && p.has("history")) {
                    for (JsonElement e : p.getAsJsonArray("history")) {
                        if (e.getAsJsonObject().get("periodId").getAsLong() == periodId) period = e.getAsJsonObject();
                    }
                }
                if (order == null || period == null || order.get("periodId").getAsLong() != periodId) throw new StandInServer.Refusal(404, "订单不存在");
                List<JsonObject> codes = new ArrayList<>();
                // the codes of that order only, not every code held in the period
                for (JsonObject t : ticketsOf(period, me)) {
                    if (!order.getAsJsonArray("tickets").contains(t.get("ticket"))) continue;
                    JsonObject c = code(p, t);
                    c.addProperty("period", period.get("period").getAsInt());
                    c.addProperty("periodId", periodId);
                    codes.add(c);
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", p.get("id").getAsLong());
                r.put("productName", p.get("name").getAsString());
                r.put("period", period.get("period").getAsInt());
                r.put("ticketCount", order.get("count").getAsInt());
                r.put("buyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(order.get("time").getAsLong() * 1000)));
                r.put("ticketList", codes);
                return r;
            }
        });
        // my records: 0 all, 1 in progress, 2 won, 3 not won
        s.on("cloud/myRecord", call -> {
            String me = TradeRoutes.name(call.user());
            int type = call.num("type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : root(s).getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    int mine = ticketsOf(p, me).size();
                    if (mine > 0 && (type == 0 || type == 1)) list.add(record(p, p.get("periodId").getAsLong(), p.get("period").getAsInt(), mine, 0, "进行中"));
                    if (!p.has("history")) continue;
                    for (JsonElement h : p.getAsJsonArray("history")) {
                        JsonObject r = h.getAsJsonObject();
                        if (!r.getAsJsonObject("counts").has(me)) continue;
                        boolean won = me.equals(r.get("winner").getAsString());
                        if (type == 0 || (type == 2 && won) || (type == 3 && !won)) {
                            Map<String, Object> m = record(p, r.get("periodId").getAsLong(), r.get("period").getAsInt(),
                                    r.getAsJsonObject("counts").get(me).getAsInt(), won ? 2 : 1, won ? "已中奖" : "未中奖");
                            m.put("lotteryTime", r.get("lotteryTime").getAsLong());
                            list.add(m);
                        }
                    }
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("lastId", 0);
            r.put("list", list);
            return r;
        });
        // the result of a drawn period: the winner and, for the winner of a card, its activation code
        s.on("cloud/prizeInfo", call -> {
            String me = TradeRoutes.name(call.user());
            synchronized (s.store) {
                JsonObject p = product(s, call.num("id", 0));
                JsonObject h = null;
                if (p.has("history")) {
                    for (JsonElement e : p.getAsJsonArray("history")) {
                        if (e.getAsJsonObject().get("periodId").getAsLong() == call.num("periodId", 0)) h = e.getAsJsonObject();
                    }
                }
                if (h == null) throw new StandInServer.Refusal(404, "该期尚未开奖");
                if (!h.getAsJsonObject("counts").has(me)) throw new StandInServer.Refusal(400, "未参与该期夺宝");
                JsonObject account = s.store.user(h.get("winner").getAsString());
                Map<String, Object> winner = new LinkedHashMap<>();
                winner.put("memId", account == null ? "" : account.get("mem_id").getAsString());
                winner.put("nickname", account == null ? h.get("winner").getAsString() : account.get("nickname").getAsString());
                winner.put("avatar", "");
                winner.put("lotteryTicket", h.get("ticket").getAsString());
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("type", p.get("type").getAsInt());
                r.put("name", p.get("name").getAsString());
                r.put("period", h.get("period").getAsInt());
                r.put("icon", p.get("icon").getAsString());
                r.put("desc", p.get("desc").getAsString());
                r.put("ActivationCode", me.equals(h.get("winner").getAsString()) && h.has("code") ? h.get("code").getAsString() : "");
                r.put("currentPeriodId", p.get("periodId").getAsLong());
                r.put("winner", winner);
                return r;
            }
        });
        s.page("cloud/index", call -> "<html><body><h3>夺宝规则</h3><p>每张夺宝码消耗对应积分；一期售罄后从本期夺宝码中抽出一个中奖码。</p></body></html>");
    }

    static Map<String, Object> record(JsonObject p, long periodId, int period, int count, int status, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", periodId);
        m.put("productId", p.get("id").getAsLong());
        m.put("icon", p.get("icon").getAsString());
        m.put("name", p.get("name").getAsString());
        m.put("periodId", periodId);
        m.put("period", period);
        m.put("ticketCount", count);
        m.put("lotteryTime", 0);
        m.put("buyProcess", "");
        m.put("totalTicket", p.get("totalTicket").getAsInt());
        m.put("remainTicket", status == 0 ? remain(p) : 0);
        m.put("status", status);
        m.put("statusText", text);
        return m;
    }

    /** A sold-out period draws one of its tickets, is kept in the history and a new period opens. */
    static void draw(StandInServer s, JsonObject p) {
        JsonArray tickets = p.getAsJsonArray("tickets");
        JsonObject win = tickets.get((int) (Math.abs(p.get("periodId").getAsLong() * 31) % tickets.size())).getAsJsonObject();
        JsonObject h = new JsonObject();
        h.addProperty("periodId", p.get("periodId").getAsLong());
        h.addProperty("period", p.get("period").getAsInt());
        h.addProperty("winner", win.get("user").getAsString());
        h.addProperty("ticket", win.get("ticket").getAsString());
        JsonObject counts = new JsonObject();
        for (JsonElement e : tickets) {
            String u = e.getAsJsonObject().get("user").getAsString();
            counts.addProperty(u, counts.has(u) ? counts.get(u).getAsInt() + 1 : 1);
        }
        h.add("counts", counts);
        h.add("tickets", tickets);
        h.addProperty("lotteryTime", System.currentTimeMillis() / 1000);
        // a card prize hands the winner the next activation code of its stock
        if (p.has("activationCodes") && p.getAsJsonArray("activationCodes").size() > 0) {
            h.addProperty("code", p.getAsJsonArray("activationCodes").remove(0).getAsString());
        }
        if (!p.has("history")) p.add("history", new JsonArray());
        p.getAsJsonArray("history").add(h);
        JsonObject past = new JsonObject();
        past.addProperty("id", p.getAsJsonArray("past").size() + 1);
        past.addProperty("period", p.get("period").getAsInt());
        past.addProperty("lotteryTime", System.currentTimeMillis() / 1000);
        past.addProperty("lotteryTicket", win.get("ticket").getAsString());
        past.addProperty("memId", win.get("memId").getAsLong());
        JsonObject account = s.store.user(win.get("user").getAsString());
        past.addProperty("nickname", account == null ? win.get("user").getAsString() : account.get("nickname").getAsString());
        past.addProperty("avatar", "");
        past.addProperty("ticketCount", counts.get(win.get("user").getAsString()).getAsInt());
        p.getAsJsonArray("past").add(past);
        long next = root(s).get("next_period_id").getAsLong();
        root(s).addProperty("next_period_id", next + 1);
        p.addProperty("periodId", next);
        p.addProperty("period", p.get("period").getAsInt() + 1);
        p.add("tickets", new JsonArray());
    }
}
