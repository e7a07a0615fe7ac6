/*
 * Stand-in server routes (see StandInServer) of honor VIP (gloryVip*, redoubleCard/*), the VIP
 * membership (user/vip/*) and the month card (monthlyCard/*), computed from data-vip.json: a level
 * from the growth value, claims once per level / week / year, the day's lottery chances, the week's
 * half-price purchases, records of what happened. The pay pages (user/vip/buy, monthlyCard/buy,
 * redoubleCard/buy, gloryVipCoupon/buy) are a billing
 * stand-in: they open an order that stays unpaid; only a test's call to markPaid pays it and grants
 * what was bought.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Registers handlers on the given StandInServer that read and change one shared JSON tree,
 * s.store.root. Per-user records under gloryVip, vipMember and monthCard are keyed by username and
 * are created empty on first access, so even a read route called by a signed-in user adds that
 * user's record. The honor level that the checks use is recomputed on each call as the highest
 * index of levelExp whose threshold the exp value reaches. Pay pages append an unpaid order,
 * tagged with a kind string, to payOrders. markPaid then sets the order's status and payTime and,
 * for kinds 2, 3 and 9, extends the membership, extends a month card or adds double-card uses. The
 * order lists and the weekly half-price count read only paid orders. Date checks compare
 * yyyy-MM-dd strings from LocalDate in the system zone, so their string order matches date order.
 */
public final class VipRoutes {

    static final int UPGRADE = 1, WEEKEND = 2, BIRTHDAY = 3;
    private static final Random RANDOM = new Random();

    private VipRoutes() {
    }

    static void register(StandInServer s) {
        // ---------- honor VIP ----------
        s.on("gloryVip/index", call -> {
            JsonObject u = call.user();
            JsonObject m = member(s, u);
            int level = level(s, m);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("level", level);
            info.put("experienceValue", m.get("exp").getAsInt());
            // Exp gained since the centre was last opened (none on the first visit).
            int exp = m.get("exp").getAsInt();
            info.put("dynamicExperienceValue", m.has("seenExp") ? Math.max(0, exp - m.get("seenExp").getAsInt()) : 0);
            m.addProperty("seenExp", exp);
            info.put("nextLevelExperienceValue", nextLevelExp(s, level));
            info.put("levelIsChanged", !m.has("seenLevel") || m.get("seenLevel").getAsInt() != level);
            m.addProperty("seenLevel", level);
            Map<String, Object> badges = new LinkedHashMap<>();
            badges.put("upgradeAward", upgradeShowLevel(m, level) <= level);
            badges.put("weekendAward", level >= 1 && isWeekend() && !weekKey().equals(str(m, "weekendTaken")));
            badges.put("birthdayAward", level >= 1 && birthdayThisYear(m).equals(today()) && !takenBirthday(m));
            badges.put("dayLottery", remainLottery(s, m, level) > 0);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("memVipInfo", info);
            r.put("privilegeBadgeIsShow", badges);
            r.put("vipActivityInfo", glory(s).getAsJsonObject("vipActivity"));
            r.put("customerServiceLink", glory(s).get("customerServiceLink").getAsString());
            r.put("vipCustomerServiceLink", glory(s).get("serviceLink").getAsString());
            Map<String, Object> mem = new LinkedHashMap<>();
            mem.put("nickname", u.get("nickname").getAsString());
            mem.put("portrait", u.get("portrait").getAsString());
            r.put("memInfo", mem);
            return r;
        });
        // The custom VIP activity (its address is the one gloryVip/index hands out as an API path).
        s.page("gloryVip/customActivity", call -> "<html><body><h1>" + glory(s).getAsJsonObject("vipActivity").get("title").getAsString()
                + "</h1><p>V" + level(s, member(s, call.user())) + "</p></body></html>");
        s.on("gloryVip/upgradeAward", call -> {
            JsonObject u = call.userOrNull();
            JsonObject m = u == null ? new JsonObject() : member(s, u);
            int level = u == null ? 0 : level(s, m);
            int show = upgradeShowLevel(m, level);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("couponInfoList", glory(s).getAsJsonObject("upgradeAwards").get(String.valueOf(Math.min(show, 12))));
            r.put("currentVipLevel", level);
            r.put("buttonShowLevel", show);
            r.put("canTook", u != null && show <= level);
            return r;
        });
        s.on("gloryVip/receiveUpgradeAward", call -> {
            JsonObject m = member(s, call.user());
            int level = level(s, m);
            int want = call.num("level", 0);
            if (want < 1 || want > level) throw new StandInServer.Refusal(400, "荣誉等级未达到V" + want);
            if (taken(m, "upgradeTaken").contains(String.valueOf(want))) throw new StandInServer.Refusal(400, "该等级奖励已领取");
            arr(m, "upgradeTaken").add(String.valueOf(want));
            record(m, UPGRADE, want, coupons(glory(s).getAsJsonObject("upgradeAwards").getAsJsonArray(String.valueOf(want))));
            return status(1);
        });
        s.on("gloryVip/weekendAward", call -> {
            JsonObject u = call.userOrNull();
            JsonObject m = u == null ? new JsonObject() : member(s, u);
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("couponInfoList", glory(s).get("weekendCoupons"));
            r.put("weekPeriodStr", monday.plusDays(5) + "至" + monday.plusDays(6));
            r.put("currentVipLevel", u == null ? 0 : level(s, m));
            r.put("isTook", weekKey().equals(str(m, "weekendTaken")));
            r.put("isWeekend", isWeekend());
            return r;
        });
        s.on("gloryVip/takeWeekendAward", call -> {
            JsonObject m = member(s, call.user());
            int level = level(s, m);
            if (level < 1) throw new StandInServer.Refusal(400, "荣誉会员V1用户才可享受");
            if (!isWeekend()) throw new StandInServer.Refusal(400, "周末才可领取");
            if (weekKey().equals(str(m, "weekendTaken"))) throw new StandInServer.Refusal(400, "本周已领取");
            m.addProperty("weekendTaken", weekKey());
            record(m, WEEKEND, level, coupons(glory(s).getAsJsonArray("weekendCoupons")));
            return status(1);
        });
        s.on("gloryVip/birthdayAward", call -> {
            JsonObject u = call.userOrNull();
            JsonObject m = u == null ? new JsonObject() : member(s, u);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("couponInfoList", glory(s).get("birthdayCoupons"));
            r.put("currentVipLevel", u == null ? 0 : level(s, m));
            r.put("isRealName", m.has("realName") && m.get("realName").getAsBoolean());
            r.put("isTook", takenBirthday(m));
            r.put("currentDate", today());
            r.put("birthday", birthdayThisYear(m));
            return r;
        });
        s.on("gloryVip/takeBirthdayAward", call -> {
            JsonObject m = member(s, call.user());
            int level = level(s, m);
            if (level < 1) throw new StandInServer.Refusal(400, "荣誉会员V1用户才可享受");
            if (!m.has("realName") || !m.get("realName").getAsBoolean()) throw new StandInServer.Refusal(400, "请先完成实名认证");
            if (!birthdayThisYear(m).equals(today())) throw new StandInServer.Refusal(400, "生日当天才可领取");
            if (takenBirthday(m)) throw new StandInServer.Refusal(400, "今年的生日福利已领取");
            m.addProperty("birthdayTakenYear", LocalDate.now().getYear());
            record(m, BIRTHDAY, level, coupons(glory(s).getAsJsonArray("birthdayCoupons")));
            return status(1);
        });
        s.on("gloryVip/awardList", call -> page(arr(member(s, call.user()), "records"), call));
        s.on("gloryVip/dayLottery", call -> {
            JsonObject u = call.userOrNull();
            JsonObject m = u == null ? new JsonObject() : member(s, u);
            int level = u == null ? 0 : level(s, m);
            JsonArray prizes = new JsonArray();
            int i = 0;
            for (JsonElement e : glory(s).getAsJsonArray("lotteryPrizes")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("iconUrl", s.baseUrl() + p.get("iconUrl").getAsString());
                p.addProperty("index", i++);
                p.addProperty("currentLevel", level);
                prizes.add(p);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("currentVipLevel", level);
            r.put("remainLotteryTimes", u == null ? 0 : remainLottery(s, m, level));
            r.put("lotteryInfoList", prizes);
            return r;
        });
        s.on("gloryVip/dayLotteryDraw", call -> {
            JsonObject m = member(s, call.user());
            int level = level(s, m);
            int min = glory(s).get("lotteryMinLevel").getAsInt();
            if (level < min) throw new StandInServer.Refusal(400, "荣誉会员V" + min + "用户才可享受");
            if (remainLottery(s, m, level) <= 0) throw new StandInServer.Refusal(400, "今日抽奖次数不足，明日再来吧");
            if (!today().equals(str(m, "lotteryDay"))) {
                m.addProperty("lotteryDay", today());
                m.addProperty("lotteryUsed", 0);
            }
            m.addProperty("lotteryUsed", m.get("lotteryUsed").getAsInt() + 1);
            JsonArray prizes = glory(s).getAsJsonArray("lotteryPrizes");
            JsonObject prize = prizes.get(RANDOM.nextInt(prizes.size())).getAsJsonObject();
            JsonObject rec = new JsonObject();
            rec.addProperty("id", arr(m, "lotteryRecords").size() + 1);
            rec.addProperty("desc", prize.get("name").getAsString());
            rec.addProperty("createTime", System.currentTimeMillis() / 1000);
            arr(m, "lotteryRecords").add(rec);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("remainLotteryTimes", remainLottery(s, m, level));
            r.put("awardName", prize.get("name").getAsString());
            return r;
        });
        s.on("gloryVip/lotteryList", call -> page(arr(member(s, call.user()), "lotteryRecords"), call));

        s.on("gloryVip/experienceList", call -> page(arr(member(s, call.user()), "expRecords"), call));
        s.on("gloryVip/privilegeGameGift", call -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", glory(s).getAsJsonArray("exclusiveGifts"));
            return r;
        });

        // ---------- new-game rebate: a share of what was charged in a new game, claimed once ----------
        s.on("gloryVip/newGameRebate", call -> {
            JsonObject u = call.userOrNull();
            JsonArray list = new JsonArray();
            if (u != null) {
                JsonObject m = member(s, u);
                for (JsonElement e : glory(s).getAsJsonArray("newGames")) {
                    JsonObject row = rebateRow(s, m, e.getAsJsonObject());
                    if (row != null) list.add(row);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("list", list);
            return r;
        });
        s.on("gloryVip/receiveRebate", call -> {
            JsonObject m = member(s, call.user());
            if (level(s, m) < 1) throw new StandInServer.Refusal(400, "荣誉会员V1用户才可享受");
            JsonObject game = find(glory(s).getAsJsonArray("newGames"), "gameId", call.num("gameId", 0));
            JsonObject row = game == null ? null : rebateRow(s, m, game);
            if (row == null) throw new StandInServer.Refusal(400, "暂无可领取的返利");
            arr(m, "rebateReceived").add(game.get("gameId").getAsString());
            JsonObject rec = new JsonObject();
            rec.addProperty("id", arr(m, "rebateRecords").size() + 1);
            rec.addProperty("receiveTime", System.currentTimeMillis() / 1000);
            rec.addProperty("gameName", row.get("gameName").getAsString());
            rec.addProperty("chargeAmount", row.get("chargeAmount").getAsFloat());
            rec.addProperty("rebateAmount", row.get("rebateAmount").getAsFloat());
            arr(m, "rebateRecords").add(rec);
            return status(1);
        });
        s.on("gloryVip/rebateReceiveList", call -> page(arr(member(s, call.user()), "rebateRecords"), call));

        // ---------- double card ----------
        s.on("gloryVip/redoubleCard", call -> {
            JsonObject u = call.userOrNull();
            JsonObject m = u == null ? new JsonObject() : member(s, u);
            int level = u == null ? 0 : level(s, m);
            int open = u == null ? 0 : monthCardStatus(s, u);
            JsonArray list = new JsonArray();
            for (JsonElement e : glory(s).getAsJsonArray("doubleCards")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("remainingTimes", doubleCardTimes(m, c.get("type").getAsInt()));
                c.addProperty("earn", doubleCardEarn(m, c.get("type").getAsInt()));
                // The day's month-card coins as this card would multiply them.
                c.addProperty("ptb", (u == null ? 0 : dayCoins(s, u)) * c.get("multiple").getAsFloat());
                c.addProperty("curLevel", level);
                c.addProperty("openStatus", open);
                list.add(c);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("currentVipLevel", level);
            r.put("monthlyCardStatus", open);
            r.put("list", list);
            return r;
        });
        s.page("redoubleCard/buy", call -> {
            JsonObject u = call.user();
            JsonObject m = member(s, u);
            JsonObject card = find(glory(s).getAsJsonArray("doubleCards"), "type", call.num("cardType", 0));
            if (card == null) throw new StandInServer.Refusal(400, "加倍卡不存在");
            if (level(s, m) < card.get("level").getAsInt()) throw new StandInServer.Refusal(400, "荣誉等级不足");
            if (monthCardStatus(s, u) != 1) throw new StandInServer.Refusal(400, "请先开通省钱卡");
            if (doubleCardTimes(m, card.get("type").getAsInt()) + card.get("num").getAsInt() >= glory(s).get("doubleCardCap").getAsInt()) {
                throw new StandInServer.Refusal(400, "累计可用翻倍次数已达上限");
            }
            JsonObject order = openOrder(s, u, "9", card.get("type").getAsInt(), card.get("price").getAsString(), "省钱加倍卡");
            return payPage(order);
        });
        s.on("gloryVip/redoubleCardOrderList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : paidOrders(s, call.user(), "9")) {
                JsonObject r = new JsonObject();
                r.addProperty("id", o.get("id").getAsLong());
                r.addProperty("type", o.get("item").getAsInt());
                r.addProperty("number", find(glory(s).getAsJsonArray("doubleCards"), "type", o.get("item").getAsInt()).get("num").getAsInt());
                r.addProperty("createTime", o.get("payTime").getAsLong());
                list.add(r);
            }
            return page(list, call);
        });

        // ---------- half-price coupons (V5+, a weekly count) ----------
        s.on("gloryVip/buyCoupon", call -> {
            JsonObject u = call.userOrNull();
            JsonObject m = u == null ? new JsonObject() : member(s, u);
            int level = u == null ? 0 : level(s, m);
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("couponList", glory(s).get("halfPriceCoupons"));
            r.put("weekPeriodStr", monday + "至" + monday.plusDays(6));
            r.put("currentVipLevel", level);
            r.put("remainBuyCouponTimes", u == null ? 0 : remainHalfPrice(s, u, level));
            return r;
        });
        s.page("gloryVipCoupon/buy", call -> {
            JsonObject u = call.user();
            int level = level(s, member(s, u));
            int min = glory(s).get("halfPriceMinLevel").getAsInt();
            if (level < min) throw new StandInServer.Refusal(400, "荣誉会员V" + min + "用户才可享受");
            if (remainHalfPrice(s, u, level) <= 0) throw new StandInServer.Refusal(400, "本周已买完，下周再来吧");
            return payPage(openOrder(s, u, "7", 0, glory(s).get("halfPricePrice").getAsString(), "5折购券"));
        });
        s.on("gloryVip/buyCouponOrderList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : paidOrders(s, call.user(), "7")) {
                for (JsonElement c : glory(s).getAsJsonArray("halfPriceCoupons")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", o.get("id").getAsLong());
                    r.addProperty("amount", c.getAsJsonObject().get("amount").getAsInt());
                    r.addProperty("buyNum", 1);
                    r.addProperty("createTime", o.get("payTime").getAsLong());
                    list.add(r);
                }
            }
            return page(list, call);
        });

        // ---------- VIP membership ----------
        s.on("user/vip/info", call -> {
            JsonObject u = call.user();
            JsonObject m = vipMember(s, u);
            String expire = str(m, "expire");
            boolean open = !expire.isEmpty() && expire.compareTo(today()) >= 0;
            JsonObject g = member(s, u);
            int level = level(s, g);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("expireTime", expire);
            r.put("level", level);
            r.put("currentExperienceLevelVal", glory(s).getAsJsonArray("levelExp").get(level).getAsLong());
            r.put("nextExperienceLevelVal", nextLevelExp(s, level));
            r.put("experienceValue", g.get("exp").getAsLong());
            r.put("avatar", u.get("portrait").getAsString());
            r.put("nickname", u.get("nickname").getAsString());
            r.put("vipStatus", open ? 1 : 0);
            // A running year membership, and what the user's paid orders saved against the first product's day price.
            JsonObject vip = s.store.root.getAsJsonObject("vipMember");
            JsonObject base = vip.getAsJsonArray("products").get(0).getAsJsonObject();
            float dayPrice = base.get("price").getAsFloat() / base.get("days").getAsInt(), saved = 0;
            boolean year = false;
            for (JsonObject o : paidOrders(s, u, "2")) {
                saved += Math.max(0, dayPrice * o.get("days").getAsInt() - o.get("price").getAsFloat());
                year |= o.get("days").getAsInt() >= 365 && o.get("validityDate").getAsString().compareTo(today()) >= 0;
            }
            long expToday = 0;
            for (JsonElement e : arr(g, "expRecords")) {
                JsonObject x = e.getAsJsonObject();
                if (java.time.Instant.ofEpochSecond(x.get("createTime").getAsLong()).atZone(java.time.ZoneId.systemDefault())
                        .toLocalDate().toString().equals(today())) {
                    expToday += x.get("experienceValue").getAsLong();
                }
            }
            r.put("isYearVip", open && year ? 1 : 0);
            r.put("experienceToday", expToday);
            r.put("experienceTodayTotal", vip.get("dayExpMax").getAsLong());
            r.put("firstBuyText", "");
            r.put("extraScore", 0);
            r.put("saveMoney", Math.round(saved * 100) / 100f);
            r.put("vipDealCostText", "");
            r.put("vipRecycleAccountText", "");
            r.put("vipDealCostTextNew", "");
            r.put("remainDays", open ? (int) (LocalDate.parse(expire).toEpochDay() - LocalDate.now().toEpochDay()) : 0);
            r.put("activityInfo", vip.getAsJsonArray("activities"));
            // The day's tasks of the welfare centre, each with the member's bonus shown by the app.
            JsonArray tasks = new JsonArray();
            JsonObject welfare = s.store.root.getAsJsonObject("welfare");
            if (welfare != null && welfare.has("dayTasks")) {
                for (JsonElement e : welfare.getAsJsonArray("dayTasks")) {
                    JsonObject t = e.getAsJsonObject();
                    JsonObject task = new JsonObject();
                    for (String key : new String[]{"task_code", "task_pcode", "remark", "rule", "score"}) task.add(key, t.get(key));
                    tasks.add(task);
                }
            }
            r.put("dayTaskData", tasks);
            return r;
        });
        s.page("user/vip/buy", call -> {
            JsonArray products = s.store.root.getAsJsonObject("vipMember").getAsJsonArray("products");
            // The product the page is asked for (in its signed bean or its address); the first one where the request names none.
            String named = call.form.containsKey("productId") ? call.form.get("productId") : call.str("productId");
            JsonObject product = find(products, "productId", named.isEmpty() ? products.get(0).getAsJsonObject().get("productId").getAsInt() : Integer.parseInt(named));
            if (product == null) throw new StandInServer.Refusal(400, "会员套餐不存在");
            JsonObject order = openOrder(s, call.user(), "2", product.get("productId").getAsInt(),
                    product.get("price").getAsString(), product.get("productName").getAsString());
            return payPage(order);
        });
        // The membership's remaining days turned into platform coins (1:2) or month-card days (1:1), once.
        s.on("user/vip/recycle", call -> {
            JsonObject u = call.user();
            JsonObject m = vipMember(s, u);
            String expire = str(m, "expire");
            long days = expire.isEmpty() ? 0 : java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expire));
            if (days <= 0) throw new StandInServer.Refusal(400, "暂无可转换的会员天数");
            int type = call.num("type", 0);
            JsonObject mc = monthMember(s, u);
            if (type == 1) {
                mc.addProperty("ptb", (mc.has("ptb") ? mc.get("ptb").getAsInt() : 0) + (int) days * 2);
            } else if (type == 2) {
                JsonObject expires = mc.has("expires") ? mc.getAsJsonObject("expires") : new JsonObject();
                expires.addProperty("1", extend(expires.has("1") ? expires.get("1").getAsString() : "", (int) days));
                mc.add("expires", expires);
            } else {
                throw new StandInServer.Refusal(400, "转换方式不存在");
            }
            m.addProperty("expire", LocalDate.now().minusDays(1).toString());
            return status(1);
        });
        s.on("user/vip/orderInfo", call -> {
            JsonObject order = order(s, call.str("orderId"));
            if (order == null || !order.get("username").getAsString().equals(call.user().get("username").getAsString())) {
                throw new StandInServer.Refusal(400, "订单不存在");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("status", order.get("status").getAsInt());
            r.put("productName", order.get("name").getAsString());
            r.put("buyTime", order.has("payTime") ? time(order.get("payTime").getAsLong()) : "");
            r.put("validityDate", order.has("validityDate") ? order.get("validityDate").getAsString() : "");
            return r;
        });
        s.on("user/vip/buyList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : paidOrders(s, call.user(), "2")) {
                JsonObject r = new JsonObject();
                r.addProperty("id", o.get("id").getAsLong());
                r.addProperty("vipCardTypeText", o.get("name").getAsString());
                r.addProperty("realPrice", o.get("price").getAsDouble());
                r.addProperty("payway", "web");
                r.addProperty("paywayText", "网页支付");
                r.addProperty("buyTime", time(o.get("payTime").getAsLong()));
                r.addProperty("expireTime", o.get("validityDate").getAsString());
                r.addProperty("days", o.get("days").getAsInt());
                list.add(r);
            }
            return page(list, call);
        });

        // ---------- month card ----------
        s.on("monthlyCard/index", call -> {
            JsonObject u = call.userOrNull();
            JsonObject mc = u == null ? new JsonObject() : monthMember(s, u);
            int count = u == null ? 0 : dayCoins(s, u);
            boolean received = today().equals(str(mc, "receivedDay"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("count", String.valueOf(count));
            r.put("isReceive", received ? 1 : 0);
            r.put("list", monthCards(s));
            return r;
        });
        s.page("monthlyCard/buy", call -> {
            JsonObject card = find(monthCards(s), "type", call.num("cardType", 0));
            if (card == null) throw new StandInServer.Refusal(400, "省钱卡不存在");
            JsonObject order = openOrder(s, call.user(), "3", card.get("type").getAsInt(), card.get("price").getAsString(),
                    card.get("carname").getAsString());
            return payPage(order);
        });
        s.on("monthlyCard/receive", call -> {
            JsonObject u = call.user();
            JsonObject mc = monthMember(s, u);
            if (today().equals(str(mc, "receivedDay"))) throw new StandInServer.Refusal(400, "今日已领取");
            if (dayCoins(s, u) == 0) throw new StandInServer.Refusal(400, "您还未开通省钱卡");
            // cardType names the double card applied to the day's coins (0: none); it spends one of its uses.
            int doubleType = call.num("cardType", 0);
            float multiple = 1f;
            if (doubleType > 0) {
                JsonObject g = member(s, u);
                JsonObject card = find(glory(s).getAsJsonArray("doubleCards"), "type", doubleType);
                if (card == null || doubleCardTimes(g, doubleType) <= 0) throw new StandInServer.Refusal(400, "翻倍卡次数不足");
                g.getAsJsonObject("doubleCardTimes").addProperty(String.valueOf(doubleType), doubleCardTimes(g, doubleType) - 1);
                multiple = card.get("multiple").getAsFloat();
            }
            int amount = 0, extra = 0;
            for (JsonElement e : monthCards(s)) {
                JsonObject c = e.getAsJsonObject();
                int type = c.get("type").getAsInt();
                if (!cardActive(mc, type)) continue;
                int coins = Math.round(c.get("dayCollection").getAsInt() * multiple);
                amount += coins;
                extra += coins - c.get("dayCollection").getAsInt();
                JsonObject rec = new JsonObject();
                rec.addProperty("mid", arr(mc, "receives").size() + 1);
                rec.addProperty("receive_time", System.currentTimeMillis() / 1000);
                rec.addProperty("type", type);
                rec.addProperty("amount", (float) coins);
                arr(mc, "receives").add(rec);
            }
            if (doubleType > 0) {
                // What the double card brought beyond the cards' own coins, summed per card type (its earn).
                JsonObject g = member(s, u);
                JsonObject earn = g.has("doubleCardEarn") ? g.getAsJsonObject("doubleCardEarn") : new JsonObject();
                earn.addProperty(String.valueOf(doubleType), doubleCardEarn(g, doubleType) + extra);
                g.add("doubleCardEarn", earn);
            }
            mc.addProperty("receivedDay", today());
            mc.addProperty("ptb", (mc.has("ptb") ? mc.get("ptb").getAsInt() : 0) + amount);
            return status(1);
        });
        s.on("monthlyCard/orderlist", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : paidOrders(s, call.user(), "3")) {
                JsonObject r = new JsonObject();
                r.addProperty("orderid", o.get("orderId").getAsString());
                r.addProperty("mid", o.get("id").getAsInt());
                r.addProperty("cardtype", o.get("item").getAsInt());
                r.addProperty("payway", "web");
                r.addProperty("price", o.get("price").getAsString());
                r.addProperty("status", 1);
                r.addProperty("paytime", o.get("payTime").getAsLong());
                r.addProperty("effectivetime", o.get("payTime").getAsLong());
                r.addProperty("days", o.get("days").getAsInt());
                list.add(r);
            }
            return page(list, call);
        });
        s.on("monthlyCard/receivelist", call -> page(arr(monthMember(s, call.user()), "receives"), call));
    }

    // ---------- paying (for tests: the billing stand-in never pays by itself) ----------

    /** Pays an open order and grants what it bought: VIP days, a month card, double-card uses. */
    public static synchronized void markPaid(StandInServer s, String orderId) {
        JsonObject o = order(s, orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (o.get("status").getAsInt() == 1) return;
        long now = System.currentTimeMillis() / 1000;
        o.addProperty("status", 1);
        o.addProperty("payTime", now);
        JsonObject u = s.store.user(o.get("username").getAsString());
        String kind = o.get("kind").getAsString();
        if ("2".equals(kind)) {
            JsonObject product = find(s.store.root.getAsJsonObject("vipMember").getAsJsonArray("products"), "productId", o.get("item").getAsInt());
            int days = product.get("days").getAsInt();
            o.addProperty("days", days);
            JsonObject m = vipMember(s, u);
            m.addProperty("expire", extend(str(m, "expire"), days));
            o.addProperty("validityDate", m.get("expire").getAsString());
        } else if ("3".equals(kind)) {
            JsonObject card = find(monthCards(s), "type", o.get("item").getAsInt());
            int days = card.get("days").getAsInt();
            o.addProperty("days", days);
            JsonObject mc = monthMember(s, u);
            JsonObject expires = mc.has("expires") ? mc.getAsJsonObject("expires") : new JsonObject();
            String key = o.get("item").getAsString();
            expires.addProperty(key, extend(expires.has(key) ? expires.get(key).getAsString() : "", days));
            mc.add("expires", expires);
        } else if ("9".equals(kind)) {
            JsonObject card = find(glory(s).getAsJsonArray("doubleCards"), "type", o.get("item").getAsInt());
            JsonObject m = member(s, u);
            JsonObject times = m.has("doubleCardTimes") ? m.getAsJsonObject("doubleCardTimes") : new JsonObject();
            String key = o.get("item").getAsString();
            times.addProperty(key, doubleCardTimes(m, o.get("item").getAsInt()) + card.get("num").getAsInt());
            m.add("doubleCardTimes", times);
        }
    }

    public static synchronized JsonObject order(StandInServer s, String orderId) {
        for (JsonElement e : orders(s)) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static synchronized JsonObject openOrder(StandInServer s, JsonObject u, String kind, int item, String price, String name) {
        JsonObject o = new JsonObject();
        int id = orders(s).size() + 1;
        o.addProperty("id", id);
        o.addProperty("orderId", "VO" + System.currentTimeMillis() + id);
        o.addProperty("username", u.get("username").getAsString());
        o.addProperty("kind", kind);
        o.addProperty("item", item);
        o.addProperty("price", price);
        o.addProperty("name", name);
        o.addProperty("status", 0);
        orders(s).add(o);
        return o;
    }

    /** The page of an open order: what is bought, its number and that it waits for payment. */
    private static String payPage(JsonObject o) {
        String id = o.get("orderId").getAsString();
        String paid = o.get("status").getAsInt() == 1 ? "1" : "0";
        return "<html><head><meta charset=\"utf-8\"></head><body>"
                + "<h3>" + o.get("name").getAsString() + "</h3>"
                + "<p>订单号：<span id=\"order\">" + id + "</span></p>"
                + "<p>金额：¥" + o.get("price").getAsString() + "</p>"
                + "<p id=\"state\">" + ("1".equals(paid) ? "已支付" : "待支付") + "</p>"
                + "<button onclick=\"huosdk.payResult('" + o.get("kind").getAsString() + "', JSON.stringify({order_id:'" + id
                + "', status:'" + paid + "'}))\">完成</button>"
                + "<button onclick=\"huosdk.payCancel('" + o.get("kind").getAsString() + "')\">取消</button>"
                + "</body></html>";
    }

    private static List<JsonObject> paidOrders(StandInServer s, JsonObject u, String kind) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : orders(s)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("kind").getAsString().equals(kind) && o.get("status").getAsInt() == 1
                    && o.get("username").getAsString().equals(u.get("username").getAsString())) {
                r.add(o);
            }
        }
        return r;
    }

    // ---------- helpers ----------

    private static JsonObject glory(StandInServer s) {
        return s.store.root.getAsJsonObject("gloryVip");
    }

    private static JsonArray orders(StandInServer s) {
        return s.store.root.getAsJsonArray("payOrders");
    }

    private static JsonArray monthCards(StandInServer s) {
        return s.store.root.getAsJsonObject("monthCard").getAsJsonArray("cards");
    }

    private static JsonObject memberOf(JsonObject all, JsonObject u) {
        String name = u.get("username").getAsString();
        if (!all.has(name)) all.add(name, new JsonObject());
        return all.getAsJsonObject(name);
    }

    static JsonObject member(StandInServer s, JsonObject u) {
        JsonObject m = memberOf(glory(s).getAsJsonObject("members"), u);
        if (!m.has("exp")) m.addProperty("exp", 0);
        return m;
    }

    static JsonObject vipMember(StandInServer s, JsonObject u) {
        return memberOf(s.store.root.getAsJsonObject("vipMember").getAsJsonObject("members"), u);
    }

    static JsonObject monthMember(StandInServer s, JsonObject u) {
        return memberOf(s.store.root.getAsJsonObject("monthCard").getAsJsonObject("members"), u);
    }

    static int level(StandInServer s, JsonObject m) {
        int exp = m.has("exp") ? m.get("exp").getAsInt() : 0;
        JsonArray levels = glory(s).getAsJsonArray("levelExp");
        int level = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (exp >= levels.get(i).getAsInt()) level = i;
        }
        return level;
    }

    private static int nextLevelExp(StandInServer s, int level) {
        JsonArray levels = glory(s).getAsJsonArray("levelExp");
        return levels.get(Math.min(level + 1, levels.size() - 1)).getAsInt();
    }

    /** The lowest level whose award is still to take; above the user's level when all are taken. */
    private static int upgradeShowLevel(JsonObject m, int level) {
        List<String> taken = taken(m, "upgradeTaken");
        for (int l = 1; l <= level; l++) {
            if (!taken.contains(String.valueOf(l))) return l;
        }
        return Math.min(level + 1, 12);
    }

    private static int remainLottery(StandInServer s, JsonObject m, int level) {
        if (level < glory(s).get("lotteryMinLevel").getAsInt()) return 0;
        int used = today().equals(str(m, "lotteryDay")) ? m.get("lotteryUsed").getAsInt() : 0;
        return Math.max(0, glory(s).get("lotteryTimesPerDay").getAsInt() - used);
    }

    /** This week's half-price purchases left: paid orders of the week count against the limit. */
    private static int remainHalfPrice(StandInServer s, JsonObject u, int level) {
        if (level < glory(s).get("halfPriceMinLevel").getAsInt()) return 0;
        long weekStart = LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        int bought = 0;
        for (JsonObject o : paidOrders(s, u, "7")) {
            if (o.get("payTime").getAsLong() >= weekStart) bought++;
        }
        return Math.max(0, glory(s).get("halfPriceTimesPerWeek").getAsInt() - bought);
    }

    /** 1 a month card is running, 2 one ran out, 0 none was bought. */
    private static int monthCardStatus(StandInServer s, JsonObject u) {
        JsonObject mc = monthMember(s, u);
        if (!mc.has("expires")) return 0;
        for (Map.Entry<String, JsonElement> e : mc.getAsJsonObject("expires").entrySet()) {
            if (e.getValue().getAsString().compareTo(today()) >= 0) return 1;
        }
        return 2;
    }

    private static boolean cardActive(JsonObject mc, int type) {
        if (!mc.has("expires") || !mc.getAsJsonObject("expires").has(String.valueOf(type))) return false;
        return mc.getAsJsonObject("expires").get(String.valueOf(type)).getAsString().compareTo(today()) >= 0;
    }

    /** The platform coins the user's month cards give today, 0 once received. */
    private static int dayCoins(StandInServer s, JsonObject u) {
        JsonObject mc = monthMember(s, u);
        if (today().equals(str(mc, "receivedDay"))) return 0;
        int count = 0;
        for (JsonElement e : monthCards(s)) {
            JsonObject c = e.getAsJsonObject();
            if (cardActive(mc, c.get("type").getAsInt())) count += c.get("dayCollection").getAsInt();
        }
        return count;
    }

    private static int doubleCardTimes(JsonObject m, int type) {
        if (!m.has("doubleCardTimes")) return 0;
        JsonElement e = m.getAsJsonObject("doubleCardTimes").get(String.valueOf(type));
        return e == null ? 0 : e.getAsInt();
    }

    private static int doubleCardEarn(JsonObject m, int type) {
        JsonElement e = m.has("doubleCardEarn") ? m.getAsJsonObject("doubleCardEarn").get(String.valueOf(type)) : null;
        return e == null ? 0 : e.getAsInt();
    }

    private static boolean takenBirthday(JsonObject m) {
        return m.has("birthdayTakenYear") && m.get("birthdayTakenYear").getAsInt() == LocalDate.now().getYear();
    }

    private static String birthdayThisYear(JsonObject m) {
        String b = str(m, "birthday");
        return b.length() < 10 ? "" : LocalDate.now().getYear() + b.substring(4);
    }

    private static boolean isWeekend() {
        DayOfWeek d = LocalDate.now().getDayOfWeek();
        return d == DayOfWeek.SATURDAY || d == DayOfWeek.SUNDAY;
    }

    private static String weekKey() {
        LocalDate now = LocalDate.now();
        return now.get(IsoFields.WEEK_BASED_YEAR) + "-" + now.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String extend(String expire, int days) {
        LocalDate from = expire.isEmpty() || expire.compareTo(today()) < 0 ? LocalDate.now() : LocalDate.parse(expire);
        return from.plusDays(days).toString();
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static List<String> taken(JsonObject m, String key) {
        List<String> r = new ArrayList<>();
        if (m.has(key)) for (JsonElement e : m.getAsJsonArray(key)) r.add(e.getAsString());
        return r;
    }

    private static JsonObject find(JsonArray a, String key, int value) {
        for (JsonElement e : a) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray coupons(JsonArray coupons) {
        JsonArray r = new JsonArray();
        for (JsonElement e : coupons) {
            JsonObject c = e.getAsJsonObject();
            r.add(c.get("amount").getAsInt() + "元代金券（满" + c.get("withAmount").getAsInt() + "可用）");
        }
        return r;
    }

    private static JsonArray list(String one) {
        JsonArray r = new JsonArray();
        r.add(one);
        return r;
    }

    private static void record(JsonObject m, int type, int level, JsonArray detail) {
        JsonArray records = arr(m, "records");
        JsonObject r = new JsonObject();
        r.addProperty("id", records.size() + 1);
        r.addProperty("privilegeType", type);
        r.addProperty("level", level);
        r.add("awardDetail", detail);
        r.addProperty("createTime", System.currentTimeMillis() / 1000);
        records.add(r);
    }

    private static Map<String, Object> status(int status) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        return r;
    }

    /** Newest first, paged by the id cursor lastId (0: from the newest) and limit. */
    /** A new game's rebate row for the member: only while its window is open, charged and not yet claimed. */
    private static JsonObject rebateRow(StandInServer s, JsonObject m, JsonObject game) {
        String id = game.get("gameId").getAsString();
        JsonObject charges = m.has("newGameCharges") ? m.getAsJsonObject("newGameCharges") : new JsonObject();
        float charged = charges.has(id) ? charges.get(id).getAsFloat() : 0f;
        if (charged <= 0 || game.get("endTime").getAsLong() < System.currentTimeMillis() / 1000
                || taken(m, "rebateReceived").contains(id)) {
            return null;
        }
        JsonObject row = game.deepCopy();
        row.addProperty("chargeAmount", charged);
        row.addProperty("rebateAmount", Math.round(charged * glory(s).get("newGameRebateRate").getAsFloat() * 100) / 100f);
        return row;
    }

    private static Map<String, Object> page(JsonArray all, StandInServer.Call call) {
        long lastId = call.num("lastId", 0);
        int limit = call.num("limit", 20);
        JsonArray list = new JsonArray();
        long next = 0;
        for (int i = all.size() - 1; i >= 0 && list.size() < limit; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            long id = o.has("id") ? o.get("id").getAsLong() : o.has("mid") ? o.get("mid").getAsLong() : i + 1;
            if (lastId > 0 && id >= lastId) continue;
            list.add(o);
            next = id;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("lastId", next);
        r.put("list", list);
        return r;
    }
}
