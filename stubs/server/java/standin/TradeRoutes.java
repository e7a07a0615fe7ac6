/*
 * Stand-in server routes (see StandInServer) for account trading (deal/*): the market, my listings and
 * purchases, listing edits and price changes, and the purchase order. Answers are computed from the
 * "trade" part of data-trade.json. The purchase page leaves the order unpaid; only a test's own call to
 * markPaid pays it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TradeRoutes {

    private TradeRoutes() {
    }

    static JsonObject trade(StandInServer s) {
        return s.store.root.getAsJsonObject("trade");
    }

    static JsonArray goods(StandInServer s) {
        return trade(s).getAsJsonArray("goods");
    }

    static JsonObject findGoods(StandInServer s, int id) {
        for (JsonElement e : goods(s)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static String name(JsonObject user) {
        return user.get("username").getAsString();
    }

    /** The fee on a price: the rate in percent of it, and never below the least fee. */
    static double fee(JsonObject conf, double price) {
        double rate = Double.parseDouble(conf.get("sell_cost_rate").getAsString());
        double least = Double.parseDouble(conf.get("sell_cost_least").getAsString());
        return Math.max(least, Math.round(price * rate) / 100.0);
    }

    /** A copy of the goods as the app gets it: its pictures as this server's addresses. */
    static JsonObject shown(StandInServer s, JsonObject g) {
        JsonObject d = g.deepCopy();
        JsonArray image = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("image")) image.add(s.baseUrl() + e.getAsString());
        d.add("image", image);
        return d;
    }

    static Map<String, Object> status(int status) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        return r;
    }

    /** Goods sorted newest id first, after the cursor, at most limit. */
    static Map<String, Object> page(List<JsonObject> all, String lastId, int limit) {
        all.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        int cursor = lastId.isEmpty() || "0".equals(lastId) ? Integer.MAX_VALUE : Integer.parseInt(lastId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : all) {
            if (g.get("id").getAsInt() < cursor && list.size() < limit) list.add(g);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("lastId", list.isEmpty() ? (lastId.isEmpty() ? "0" : lastId) : String.valueOf(list.get(list.size() - 1).get("id").getAsInt()));
        r.put("list", list);
        r.put("dataStatistics", null);
        return r;
    }

    static void register(StandInServer s) {
        registerLuckyBuy(s);
        registerShare(s);
        registerFavorites(s);
        RecycleRoutes.register(s);
        // the market: goods on sale, optionally of one game
        s.on("deal/account/search", call -> {
            List<JsonObject> all = new ArrayList<>();
            String gameId = call.str("gameId");
            synchronized (s.store) {
                for (JsonElement e : goods(s)) {
                    JsonObject g = e.getAsJsonObject();
                    if (!"2".equals(g.get("status").getAsString())) continue;
                    if (!gameId.isEmpty() && !gameId.equals(g.get("gameId").getAsString())) continue;
                    all.add(shown(s, g));
                }
            }
            return page(all, call.str("lastId"), call.num("limit", 20));
        });
        // trade news: accounts sold
        s.on("deal/account/dynamic", call -> {
            WelfareRoutes.visited(s, call, "deal/account/dynamic");
            List<JsonObject> all = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : goods(s)) {
                    if ("4".equals(e.getAsJsonObject().get("status").getAsString())) all.add(shown(s, e.getAsJsonObject()));
                }
            }
            return page(all, call.str("lastId"), call.num("limit", 20));
        });
        // my listings, all (status 0) or of one status
        s.on("deal/account/mySell", call -> {
            String me = name(call.user());
            int status = call.num("status", 0);
            List<JsonObject> all = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : goods(s)) {
                    JsonObject g = e.getAsJsonObject();
                    if (!me.equals(g.get("seller").getAsString()) || g.has("deleted")) continue;
                    if (status != 0 && status != g.get("status").getAsInt()) continue;
                    all.add(shown(s, g));
                }
            }
            return page(all, call.str("lastId"), call.num("limit", 20));
        });
        // my purchases (paid orders and the unpaid one), newest first
        s.on("deal/account/myBuy", call -> {
            String me = name(call.user());
            List<JsonObject> list = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : trade(s).getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!me.equals(o.get("buyer").getAsString()) || o.has("deleted")) continue;
                    JsonObject g = findGoods(s, o.get("goodsId").getAsInt());
                    JsonObject row = new JsonObject();
                    row.addProperty("account_deal_id", g.get("id").getAsInt());
                    row.addProperty("order_id", o.get("orderId").getAsString());
                    row.addProperty("gameid", g.get("gameId").getAsString());
                    row.addProperty("gamename", g.get("gameName").getAsString());
                    row.addProperty("icon", g.get("gameIcon").getAsString());
                    row.addProperty("servername", g.get("server").getAsString());
                    row.addProperty("title", g.get("title").getAsString());
                    row.addProperty("total_price", String.valueOf(g.get("price").getAsDouble()));
                    row.addProperty("pay_sum", String.valueOf(g.get("price").getAsDouble()));
                    row.addProperty("status", o.get("paid").getAsBoolean() ? "2" : "1");
                    row.addProperty("create_time", o.get("createTime").getAsLong());
                    row.add("image", shown(s, g).get("image"));
                    list.add(0, row);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("count", list.size());
            r.put("list", list);
            return r;
        });
        s.on("deal/account/detail", call -> {
            JsonObject user = call.userOrNull();
            synchronized (s.store) {
                JsonObject g = findGoods(s, call.num("id", 0));
                if (g == null || g.has("deleted")) throw new StandInServer.Refusal(404, "商品不存在");
                JsonObject d = shown(s, g);
                d.addProperty("is_self", user != null && name(user).equals(g.get("seller").getAsString()) ? "1" : "0");
                return d;
            }
        });
        // take one of my listings off the shelf: only one on sale
        s.on("deal/account/offline", call -> {
            String me = name(call.user());
            synchronized (s.store) {
                JsonObject g = findGoods(s, call.num("id", 0));
                if (g == null || !me.equals(g.get("seller").getAsString()) || !"2".equals(g.get("status").getAsString())) {
                    return status(0);
                }
                g.addProperty("status", "3");
                return status(1);
            }
        });
        // delete a listing of mine (off shelf or rejected) or a purchase record of mine
        s.on("deal/account/delete", call -> {
            String me = name(call.user());
            int id = call.num("id", 0);
            synchronized (s.store) {
                JsonObject g = findGoods(s, id);
                if (g != null && me.equals(g.get("seller").getAsString()) && !g.has("deleted")) {
                    String st = g.get("status").getAsString();
                    if (!"3".equals(st) && !"5".equals(st)) return status(0);
                    g.addProperty("deleted", true);
                    return status(1);
                }
                for (JsonElement e : trade(s).getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("goodsId").getAsInt() == id && me.equals(o.get("buyer").getAsString()) && !o.has("deleted")) {
                        o.addProperty("deleted", true);
                        return status(1);
                    }
                }
                return status(0);
            }
        });
        // a listing may be edited while off the shelf or rejected
        s.on("deal/account/editcheck", call -> {
            String me = name(call.user());
            synchronized (s.store) {
                JsonObject g = findGoods(s, call.num("id", 0));
                boolean ok = g != null && me.equals(g.get("seller").getAsString())
                        && ("3".equals(g.get("status").getAsString()) || "5".equals(g.get("status").getAsString()));
                return status(ok ? 1 : 0);
            }
        });
        s.on("deal/account/sellconf", call -> {
            String me = name(call.user());
            JsonObject conf = trade(s).getAsJsonObject("sellconf");
            int active = 0;
            synchronized (s.store) {
                for (JsonElement e : goods(s)) {
                    JsonObject g = e.getAsJsonObject();
                    String st = g.get("status").getAsString();
                    if (me.equals(g.get("seller").getAsString()) && !g.has("deleted")
                            && ("1".equals(st) || "2".equals(st) || "6".equals(st))) active++;
                }
            }
            JsonObject d = conf.deepCopy();
            d.remove("sell_limit");
            d.addProperty("current_sell_cost_rate", conf.get("sell_cost_rate").getAsString());
            d.addProperty("current_sell_cost_least", conf.get("sell_cost_least").getAsString());
            JsonObject limit = new JsonObject();
            limit.addProperty("can_sell", active < conf.get("sell_limit").getAsInt());
            limit.addProperty("sell_limit", conf.get("sell_limit").getAsString());
            d.add("sell_account_limit", limit);
            return d;
        });
        // change the price of a listing on sale: at least the least amount; realPrice is price less the fee
        s.on("deal/account/modifyPrice", call -> {
            String me = name(call.user());
            JsonObject conf = trade(s).getAsJsonObject("sellconf");
            double price;
            try {
                price = Double.parseDouble(call.str("price"));
            } catch (NumberFormatException e) {
                throw new StandInServer.Refusal(400, "请输入正确的价格");
            }
            if (price < Double.parseDouble(conf.get("sell_amount_least").getAsString())) {
                throw new StandInServer.Refusal(400, "出售价格不能低于" + conf.get("sell_amount_least").getAsString() + "元");
            }
            synchronized (s.store) {
                JsonObject g = findGoods(s, call.num("id", 0));
                if (g == null || !me.equals(g.get("seller").getAsString()) || !"2".equals(g.get("status").getAsString())) {
                    throw new StandInServer.Refusal(400, "商品状态已改变");
                }
                if (g.get("price").getAsDouble() == price) throw new StandInServer.Refusal(400, "价格未改变");
                g.addProperty("price", price);
                g.addProperty("realPrice", price - fee(conf, price));
                long now = System.currentTimeMillis() / 1000;
                g.addProperty("modifyPriceLastTime", now);
                Map<String, Object> r = status(1);
                r.put("modifyPriceLastTime", now);
                return r;
            }
        });
        // games in which I hold small accounts (the sell picker)
        s.on("deal/account/myGames", call -> {
            String me = name(call.user());
            Map<Integer, JsonObject> games = new LinkedHashMap<>();
            for (JsonElement e : trade(s).getAsJsonArray("small_accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (!me.equals(a.get("username").getAsString())) continue;
                JsonObject g = games.computeIfAbsent(a.get("game_id").getAsInt(), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("id", k);
                    n.addProperty("gamename", a.get("gamename").getAsString());
                    n.addProperty("icon", a.get("icon").getAsString());
                    n.addProperty("real_amount_sum", "0");
                    return n;
                });
                double sum = Double.parseDouble(g.get("real_amount_sum").getAsString()) + Double.parseDouble(a.get("charge").getAsString());
                g.addProperty("real_amount_sum", String.valueOf(sum));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("count", games.size());
            r.put("list", new ArrayList<>(games.values()));
            return r;
        });
        // my small accounts of one game that are not listed already
        s.on("deal/account/smallAccounts", call -> {
            String me = name(call.user());
            int gameId = call.num("gameId", 0);
            List<JsonObject> list = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : trade(s).getAsJsonArray("small_accounts")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!me.equals(a.get("username").getAsString()) || a.get("game_id").getAsInt() != gameId) continue;
                    if (listed(s, a.get("mg_mem_id").getAsLong())) continue;
                    JsonObject row = a.deepCopy();
                    row.addProperty("id", a.get("game_id").getAsInt());
                    list.add(row);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("count", list.size());
            r.put("list", list);
            return r;
        });
        // new listing (id empty) or edit of an off-shelf/rejected one; the stand-in has no reviewer, so it goes on sale
        s.on("deal/account/sell", call -> {
            String me = name(call.user());
            JsonObject conf = trade(s).getAsJsonObject("sellconf");
            double price;
            try {
                price = Double.parseDouble(call.str("price"));
            } catch (NumberFormatException e) {
                throw new StandInServer.Refusal(400, "请输入正确的价格");
            }
            if (price < Double.parseDouble(conf.get("sell_amount_least").getAsString())) {
                throw new StandInServer.Refusal(400, "出售价格不能低于" + conf.get("sell_amount_least").getAsString() + "元");
            }
            if (call.str("title").isEmpty()) throw new StandInServer.Refusal(400, "请输入标题");
            synchronized (s.store) {
                JsonObject g;
                int id = call.num("id", 0);
                if (id > 0) {
                    g = findGoods(s, id);
                    if (g == null || !me.equals(g.get("seller").getAsString())) throw new StandInServer.Refusal(400, "商品不存在");
                } else {
                    JsonObject account = null;
                    long mg = Long.parseLong("0" + call.str("mg_mem_id").replaceAll("\\D", ""));
                    for (JsonElement e : trade(s).getAsJsonArray("small_accounts")) {
                        JsonObject a = e.getAsJsonObject();
                        if (a.get("mg_mem_id").getAsLong() == mg && me.equals(a.get("username").getAsString())) account = a;
                    }
                    if (account == null) throw new StandInServer.Refusal(400, "请选择小号");
                    if (listed(s, mg)) throw new StandInServer.Refusal(400, "该小号已在出售");
                    int active = 0;
                    for (JsonElement e : goods(s)) {
                        JsonObject o = e.getAsJsonObject();
                        String st = o.get("status").getAsString();
                        if (me.equals(o.get("seller").getAsString()) && !o.has("deleted") && ("1".equals(st) || "2".equals(st) || "6".equals(st))) active++;
                    }
                    if (active >= conf.get("sell_limit").getAsInt()) throw new StandInServer.Refusal(400, "您提交售卖账号超过限制");
                    id = trade(s).get("next_goods_id").getAsInt();
                    trade(s).addProperty("next_goods_id", id + 1);
                    g = new JsonObject();
                    g.addProperty("id", id);
                    g.addProperty("seller", me);
                    g.addProperty("gameId", account.get("game_id").getAsLong());
                    g.addProperty("gameName", account.get("gamename").getAsString());
                    g.addProperty("gameIcon", account.get("icon").getAsString());
                    g.addProperty("mgMemId", mg);
                    JsonArray image = new JsonArray();
                    image.add(trade(s).getAsJsonObject("game_pictures").get(account.get("game_id").getAsString()));
                    g.add("image", image);
                    g.addProperty("reason", "");
                    goods(s).add(g);
                }
                g.addProperty("server", call.str("server"));
                g.addProperty("title", call.str("title"));
                g.addProperty("description", call.str("description"));
                g.addProperty("price", price);
                g.addProperty("givenScore", (int) Math.floor(price * Double.parseDouble(conf.get("given_score_percent").getAsString()) / 100));
                g.addProperty("time", System.currentTimeMillis() / 1000);
                g.addProperty("status", "2");
                Map<String, Object> r = status(1);
                r.put("id", id);
                return r;
            }
        });
        // my unpaid order, if any
        s.on("deal/account/unpaid", call -> {
            String me = name(call.user());
            synchronized (s.store) {
                for (JsonElement e : trade(s).getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (me.equals(o.get("buyer").getAsString()) && !o.get("paid").getAsBoolean() && !o.has("deleted")) {
                        Map<String, Object> r = new LinkedHashMap<>();
                        r.put("orderId", o.get("orderId").getAsString());
                        r.put("accountDealId", o.get("goodsId").getAsInt());
                        r.put("createTime", o.get("createTime").getAsLong());
                        return r;
                    }
                }
            }
            return null;
        });
        // the purchase page: makes (or reopens) the unpaid order of a listing on sale; the stand-in never pays it
        s.page("deal/account/buy", call -> {
            JsonObject user = call.userOrNull();
            if (user == null) throw new StandInServer.Refusal(1002, "请先登录");
            String me = name(user);
            synchronized (s.store) {
                JsonObject g = findGoods(s, call.num("id", 0));
                if (g == null || !"2".equals(g.get("status").getAsString())) throw new StandInServer.Refusal(400, "商品已下架或已出售");
                if (me.equals(g.get("seller").getAsString())) throw new StandInServer.Refusal(400, "不能购买自己的商品");
                JsonObject order = null;
                for (JsonElement e : trade(s).getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("goodsId").getAsInt() == g.get("id").getAsInt() && me.equals(o.get("buyer").getAsString())
                            && !o.get("paid").getAsBoolean()) order = o;
                }
                if (order == null) {
                    int n = trade(s).get("next_order_id").getAsInt();
                    trade(s).addProperty("next_order_id", n + 1);
                    order = new JsonObject();
                    order.addProperty("orderId", "D" + n);
                    order.addProperty("goodsId", g.get("id").getAsInt());
                    order.addProperty("buyer", me);
                    order.addProperty("paid", false);
                    order.addProperty("createTime", System.currentTimeMillis() / 1000);
                    trade(s).getAsJsonArray("orders").add(order);
                }
                return "<html><body><p>订单 " + order.get("orderId").getAsString() + "</p><p>" + g.get("title").getAsString()
                        + "</p><p>应付 ¥" + g.get("price").getAsDouble() + "</p><p>未支付</p></body></html>";
            }
        });
    }

    static JsonObject lucky(StandInServer s) {
        return s.store.root.getAsJsonObject("luckybuy");
    }

    static JsonObject luckyGoods(StandInServer s, int goodsId) {
        for (JsonElement e : lucky(s).getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return e.getAsJsonObject();
        }
        return null;
    }

    /** Unpaid lucky-buy orders past their hold give their account back. */
    static void expireLucky(StandInServer s) {
        long now = System.currentTimeMillis() / 1000;
        long keep = lucky(s).get("pay_keep_seconds").getAsLong();
        for (JsonElement e : lucky(s).getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("unpaid".equals(o.get("state").getAsString()) && o.get("createTime").getAsLong() + keep <= now) {
                o.addProperty("state", "expired");
                luckyGoods(s, o.get("goodsId").getAsInt()).addProperty("status", 0);
            }
        }
    }

    static JsonObject unpaidLucky(StandInServer s, String user) {
        for (JsonElement e : lucky(s).getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (user.equals(o.get("buyer").getAsString()) && "unpaid".equals(o.get("state").getAsString())) return o;
        }
        return null;
    }

    /**
     * The buy check of a lucky-buy account: 0 may buy, 1 held by another's unpaid order, 2 the user has
     * an unpaid order already, 3 sold.
     */
    static int luckyBuyCheck(StandInServer s, String user, JsonObject g) {
        if (g.get("status").getAsInt() == 3) return 3;
        if (unpaidLucky(s, user) != null) return 2;
        if (g.get("status").getAsInt() == 1) return 1;
        return 0;
    }

    static void registerLuckyBuy(StandInServer s) {
        s.on("luckyBuy/priceArea", call -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", lucky(s).getAsJsonArray("price_areas"));
            return r;
        });
        // goods on sale (not held, not sold) in the price band, by goodsId after the cursor
        s.on("luckyBuy/list", call -> {
            int area = call.num("priceArea", 1);
            long lastId = call.num("lastId", 0);
            int limit = call.num("limit", 20);
            long gameId = call.num("gameId", 0);
            String typeId = call.str("typeId");
            String typeName = null;
            for (JsonElement t : HomeRoutes.list(s, "homeGameTypes")) {
                if (t.getAsJsonObject().get("typeid").getAsString().equals(typeId)) typeName = t.getAsJsonObject().get("typename").getAsString();
            }
            JsonObject band = null;
            for (JsonElement e : lucky(s).getAsJsonArray("price_areas")) {
                if (e.getAsJsonObject().get("id").getAsInt() == area) band = e.getAsJsonObject();
            }
            if (band == null) throw new StandInServer.Refusal(400, "价格区间不存在");
            List<JsonObject> list = new ArrayList<>();
            synchronized (s.store) {
                expireLucky(s);
                for (JsonElement e : lucky(s).getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    double price = g.get("price").getAsDouble();
                    if (g.get("status").getAsInt() != 0 || g.get("goodsId").getAsInt() <= lastId) continue;
                    if (price < band.get("minPrice").getAsDouble() || price >= band.get("maxPrice").getAsDouble()) continue;
                    if (gameId > 0 && g.get("gameId").getAsLong() != gameId) continue;
                    if (!typeId.isEmpty() && (typeName == null || !g.getAsJsonArray("gameClassifyList").contains(new JsonPrimitive(typeName)))) continue;
                    if (list.size() < limit) list.add(g.deepCopy());
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        s.on("game/gameStatus", call -> {
            JsonObject online = lucky(s).getAsJsonObject("games_online");
            String id = call.str("gameId");
            return status(online.has(id) ? online.get(id).getAsInt() : 0);
        });
        // the real-name state: 0 not submitted, 1 minor, 2 adult, 3 under review
        s.on("user/addictionInfo", call -> {
            JsonObject u = call.user();
            int identify = u.has("identify_status") ? u.get("identify_status").getAsInt() : 0;
            int state = identify == 2 ? (u.has("adult") && !u.get("adult").getAsBoolean() ? 1 : 2) : identify == 1 ? 3 : 0;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("identifyStatus", state);
            r.put("isHoliday", 0);
            r.put("currentTime", System.currentTimeMillis() / 1000);
            return r;
        });
        s.on("luckyBuy/buyCheck", call -> {
            String me = name(call.user());
            synchronized (s.store) {
                expireLucky(s);
                JsonObject g = luckyGoods(s, call.num("goodsId", 0));
                if (g == null) throw new StandInServer.Refusal(404, "商品不存在");
                return status(luckyBuyCheck(s, me, g));
            }
        });
        s.on("luckyBuy/unpaid", call -> {
            String me = name(call.user());
            synchronized (s.store) {
                expireLucky(s);
                JsonObject o = unpaidLucky(s, me);
                if (o == null) return null;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("orderId", o.get("orderId").getAsString());
                r.put("accountDealId", o.get("goodsId").getAsInt());
                r.put("createTime", o.get("createTime").getAsLong());
                return r;
            }
        });
        // the games with lucky-buy accounts on sale whose name holds the keyword, with how many
        s.on("luckyBuy/searchGame", call -> {
            String keyword = call.str("keyword");
            Map<Long, Map<String, Object>> games = new LinkedHashMap<>();
            synchronized (s.store) {
                expireLucky(s);
                for (JsonElement e : lucky(s).getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.get("status").getAsInt() != 0 || keyword == null || keyword.isEmpty() || !g.get("gameName").getAsString().contains(keyword)) continue;
                    Map<String, Object> m = games.get(g.get("gameId").getAsLong());
                    if (m == null) {
                        m = new LinkedHashMap<>();
                        m.put("gameId", g.get("gameId").getAsLong());
                        m.put("gameName", g.get("gameName").getAsString());
                        m.put("count", 0);
                        games.put(g.get("gameId").getAsLong(), m);
                    }
                    m.put("count", (Integer) m.get("count") + 1);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", new ArrayList<>(games.values()));
            return r;
        });
        // my paid lucky-buy orders, newest first
        s.on("luckyBuy/record", call -> {
            String me = name(call.user());
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s.store) {
                for (JsonElement e : lucky(s).getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!me.equals(o.get("buyer").getAsString()) || !"paid".equals(o.get("state").getAsString())) continue;
                    JsonObject g = luckyGoods(s, o.get("goodsId").getAsInt());
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("mg_mem_id", String.valueOf(g.get("goodsId").getAsInt()));
                    m.put("price", String.valueOf(g.get("price").getAsDouble()));
                    m.put("gameName", g.get("gameName").getAsString());
                    m.put("icon", g.get("icon").getAsString());
                    m.put("serverName", g.get("serverName").getAsString());
                    m.put("createTime", o.get("createTime").getAsLong());
                    m.put("classify", 0);
                    m.put("gameId", g.get("gameId").getAsLong());
                    list.add(0, m);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        s.on("luckyBuy/cancel", call -> {
            String me = name(call.user());
            synchronized (s.store) {
                JsonObject o = unpaidLucky(s, me);
                if (o == null || !o.get("orderId").getAsString().equals(call.str("orderId"))) return status(0);
                o.addProperty("state", "cancelled");
                luckyGoods(s, o.get("goodsId").getAsInt()).addProperty("status", 0);
                return status(1);
            }
        });
        // the pay page: the order holds the account while unpaid; the stand-in never pays it
        s.page("luckyBuy/buy", call -> {
            JsonObject user = call.userOrNull();
            if (user == null) throw new StandInServer.Refusal(1002, "请先登录");
            String me = name(user);
            synchronized (s.store) {
                expireLucky(s);
                JsonObject g = luckyGoods(s, call.num("goodsId", 0));
                if (g == null) throw new StandInServer.Refusal(404, "商品不存在");
                JsonObject o = unpaidLucky(s, me);
                if (o == null || o.get("goodsId").getAsInt() != g.get("goodsId").getAsInt()) {
                    int check = luckyBuyCheck(s, me, g);
                    if (check != 0) throw new StandInServer.Refusal(400, "当前不可购买（" + check + "）");
                    int n = lucky(s).get("next_order_id").getAsInt();
                    lucky(s).addProperty("next_order_id", n + 1);
                    o = new JsonObject();
                    o.addProperty("orderId", "L" + n);
                    o.addProperty("goodsId", g.get("goodsId").getAsInt());
                    o.addProperty("buyer", me);
                    o.addProperty("state", "unpaid");
                    o.addProperty("createTime", System.currentTimeMillis() / 1000);
                    lucky(s).getAsJsonArray("orders").add(o);
                    g.addProperty("status", 1);
                }
                return "<html><body><p>订单 " + o.get("orderId").getAsString() + "</p><p>应付 ¥" + g.get("price").getAsDouble()
                        + "</p><p>未支付</p></body></html>";
            }
        });
    }

    /** Test hook: pays a lucky-buy order, as a payment service would confirm it; the account is sold. */
    public static void markLuckyBuyPaid(StandInServer s, String orderId) {
        synchronized (s.store) {
            for (JsonElement e : lucky(s).getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("orderId").getAsString().equals(orderId) && "unpaid".equals(o.get("state").getAsString())) {
                    o.addProperty("state", "paid");
                    luckyGoods(s, o.get("goodsId").getAsInt()).addProperty("status", 3);
                }
            }
        }
    }

    static JsonArray invites(StandInServer s, String user) {
        JsonObject all = s.store.root.getAsJsonObject("share").getAsJsonObject("invites");
        return all.has(user) ? all.getAsJsonArray(user) : new JsonArray();
    }

    static void registerShare(StandInServer s) {
        // my invite link, the rules, what my friends earned me and how many they are
        s.on("share/detail", call -> {
            JsonObject user = call.user();
            WelfareRoutes.visited(s, call, "share/detail");
            String me = name(user);
            JsonArray mine = invites(s, me);
            double total = 0;
            for (JsonElement e : mine) total += Double.parseDouble(e.getAsJsonObject().get("amount").getAsString());
            synchronized (s.store) {
                JsonObject share = s.store.root.getAsJsonObject("share");
                int id = share.get("next_share_id").getAsInt();
                share.addProperty("next_share_id", id + 1);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("shareid", String.valueOf(id));
                r.put("title", share.get("title").getAsString());
                r.put("sharetext", String.format(share.get("text").getAsString(), user.get("nickname").getAsString()));
                r.put("url", s.baseUrl() + "invite?code=" + user.get("mem_id").getAsString());
                r.put("shareRegulation", share.get("regulation").getAsString());
                r.put("sharetotal", String.format("%.2f", total));
                r.put("memcnt", String.valueOf(mine.size()));
                return r;
            }
        });
        s.on("share/notifyNew", call -> {
            String me = name(call.user());
            synchronized (s.store) {
                JsonObject row = new JsonObject();
                row.addProperty("user", me);
                row.addProperty("time", System.currentTimeMillis() / 1000);
                s.store.root.getAsJsonObject("share").getAsJsonArray("shares").add(row);
            }
            return null;
        });
        s.on("share/notify", call -> {
            String me = name(call.user());
            synchronized (s.store) {
                JsonObject row = new JsonObject();
                row.addProperty("user", me);
                row.addProperty("shareid", call.str("shareid"));
                row.addProperty("time", System.currentTimeMillis() / 1000);
                s.store.root.getAsJsonObject("share").getAsJsonArray("shares").add(row);
            }
            return new LinkedHashMap<String, Object>();
        });
        // my income from invited friends, newest first, page by page
        s.on("user/income/list", call -> {
            String me = name(call.user());
            int page = Math.max(1, call.num("page", 1));
            int offset = call.num("offset", 20);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : invites(s, me)) all.add(0, e.getAsJsonObject());
            List<JsonObject> list = new ArrayList<>();
            for (int i = (page - 1) * offset; i < all.size() && i < page * offset; i++) list.add(all.get(i));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("count", all.size());
            r.put("list", list);
            return r;
        });
    }

    static boolean listed(StandInServer s, long mgMemId) {
        for (JsonElement e : goods(s)) {
            JsonObject g = e.getAsJsonObject();
            String st = g.get("status").getAsString();
            if (g.get("mgMemId").getAsLong() == mgMemId && !g.has("deleted") && !"3".equals(st) && !"4".equals(st) && !"5".equals(st)) {
                return true;
            }
        }
        return false;
    }

    /** Test hook: pays an order, as a payment service would confirm it; the account is sold. */
    public static void markPaid(StandInServer s, String orderId) {
        synchronized (s.store) {
            for (JsonElement e : trade(s).getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("orderId").getAsString().equals(orderId)) {
                    o.addProperty("paid", true);
                    findGoods(s, o.get("goodsId").getAsInt()).addProperty("status", "4");
                }
            }
        }
    }

    /** My favourites of one type, newest id first, after the lastId cursor. */
    static void registerFavorites(StandInServer s) {
        s.on("user/collect/list", call -> {
            String me = name(call.user());
            int type = call.num("type", 0);
            long lastId = call.num("lastId", 0);
            int limit = call.num("limit", 10);
            JsonObject all = s.store.root.getAsJsonObject("favorites");
            List<JsonObject> mine = new ArrayList<>();
            if (all != null && all.has(me)) {
                for (JsonElement e : all.getAsJsonArray(me)) {
                    JsonObject f = e.getAsJsonObject();
                    if (f.get("type").getAsInt() == type) mine.add(f);
                }
            }
            mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : mine) {
                if ((lastId == 0 || f.get("id").getAsLong() < lastId) && list.size() < limit) list.add(f);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("lastId", list.isEmpty() ? lastId : list.get(list.size() - 1).get("id").getAsLong());
            r.put("list", list);
            return r;
        });
    }
}
