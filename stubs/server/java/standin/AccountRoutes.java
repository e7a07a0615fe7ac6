/*
 * Stand-in server routes (see StandInServer): SMS codes (sms/send, sms/verify), binding a phone
 * (user/bindMobile), the one-tap check of the device's number (sms/verifyMobile), the real-name
 * page and its form (web/indentify/*), the delivery
 * address (user/address/*) and cancelling an account (account/*), answered from the users of
 * data.json, the real-name states, codes sent, addresses and checks of data-account.json and the
 * balances other parts keep (score, coins, coupons, VIP and month-card days).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    /** identify_status of a user: 0 none, 1 under review, 2 confirmed. */
    static int identifyStatus(StandInServer s, String username) {
        JsonElement e = s.store.root.getAsJsonObject("identify").get(username);
        return e == null ? 0 : e.getAsInt();
    }

    /** The code last sent to this number, or null. */
    static String sentCode(StandInServer s, String mobile) {
        JsonElement e = s.store.root.getAsJsonObject("sms_codes").get(mobile);
        return e == null ? null : e.getAsString();
    }

    static void register(StandInServer s) {
        s.on("sms/send", call -> {
            String mobile = call.str("mobile");
            if (!mobile.matches("1\\d{10}")) throw new StandInServer.Refusal(400, "请输入正确的手机号");
            if ("2".equals(call.str("smstype"))) {
                // cancelling an account: the code goes to the account's own bound phone only
                JsonObject u = call.user();
                if (!mobile.equals(u.get("mobile").getAsString())) {
                    throw new StandInServer.Refusal(400, "手机号与绑定手机不一致");
                }
            }
            // The code is only stored, so that sms/verify and user/bindMobile can compare against
            // it; no text message goes out, unlike a real SMS endpoint, which delivers the code to
            // the phone.
            String code = String.format("%04d", RANDOM.nextInt(10000));
            synchronized (s.store) {
                s.store.root.getAsJsonObject("sms_codes").addProperty(mobile, code);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("mobile", mobile);
            return r;
        });
        s.on("sms/verify", call -> {
            JsonObject u = call.user();
            String mobile = call.str("mobile");
            check(s, mobile, call.str("smscode"));
            synchronized (s.store) {
                s.store.root.getAsJsonObject("sms_codes").remove(mobile);
                if (mobile.equals(u.get("mobile").getAsString())) {
                    // the bound phone answered: the account may now be cancelled
                    s.store.root.getAsJsonObject("cancel_verified").addProperty(name(u), true);
                }
            }
            return null;
        });
        s.on("sms/verifyMobile", call -> {
            JsonObject u = call.user();
            String token = call.str("accessToken");
            synchronized (s.store) {
                JsonObject checks = s.store.root.getAsJsonObject("mobile_checks");
                if (!PhoneNumberAuthHelper.isIssuedToken(token) || checks.has(token)) {
                    throw new StandInServer.Refusal(400, "本机号码校验失败");
                }
                if (!call.str("mobile").equals(u.get("mobile").getAsString())) {
                    throw new StandInServer.Refusal(400, "手机号与绑定手机不一致");
                }
                checks.addProperty(token, name(u));
                u.addProperty("mobile_verified", true);
            }
            return null;
        });
        s.on("user/address/receivingAddress", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                JsonElement a = s.store.root.getAsJsonObject("addresses").get(name(u));
                return a == null ? null : a.deepCopy();
            }
        });
        s.on("user/address/saveOrUpdateAddress", call -> {
            JsonObject u = call.user();
            String mobile = call.str("mobile");
            String consignee = call.str("consignee");
            String address = call.str("address");
            long id = (long) Double.parseDouble(call.str("id").isEmpty() ? "0" : call.str("id"));
            if (consignee.isEmpty() || address.isEmpty()) throw new StandInServer.Refusal(400, "请填写完整的收货信息");
            if (!mobile.matches("1\\d{10}")) throw new StandInServer.Refusal(400, "请输入正确的手机号");
            synchronized (s.store) {
                JsonObject all = s.store.root.getAsJsonObject("addresses");
                JsonObject a = all.has(name(u)) ? all.getAsJsonObject(name(u)) : null;
                if (id == 0 && a != null) throw new StandInServer.Refusal(400, "已有收货地址，请修改");
                if (id != 0 && (a == null || a.get("id").getAsLong() != id)) {
                    throw new StandInServer.Refusal(400, "收货地址不存在");
                }
                if (a == null) {
                    JsonObject meta = s.store.root.getAsJsonObject("address_ids");
                    int next = meta.get("next").getAsInt();
                    meta.addProperty("next", next + 1);
                    a = new JsonObject();
                    a.addProperty("id", String.valueOf(next));
                    a.addProperty("isDefault", 1);
                    all.add(name(u), a);
                }
                a.addProperty("consignee", consignee);
                a.addProperty("mobile", mobile);
                a.addProperty("address", address);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("status", 1);
            return r;
        });
        // the real-name page (IdentifyWebActivity posts the signed request) and its form
        s.page("web/indentify/appindex_new", call -> {
            JsonObject u = call.user();
            int status = identifyStatus(s, name(u));
            String head = "<html><head><meta charset=\"utf-8\"><title>实名认证</title></head><body>";
            if (status != 0) {
                return head + "<p>" + (status == 2 ? "已完成实名认证" : "实名信息审核中") + "</p></body></html>";
            }
            return head + "<form method=\"post\" action=\"" + s.baseUrl() + "web/indentify/submit\">"
                    + "<input type=\"hidden\" name=\"user_token\" value=\"" + call.str("user_token") + "\">"
                    + "<input name=\"realname\" placeholder=\"真实姓名\">"
                    + "<input name=\"idcard\" placeholder=\"身份证号\">"
                    + "<button type=\"submit\">提交认证</button></form></body></html>";
        });
        s.page("web/indentify/submit", call -> {
            JsonObject u = call.user();
            if (call.str("realname").trim().isEmpty() || !call.str("idcard").matches("\\d{17}[\\dXx]")) {
                throw new StandInServer.Refusal(400, "请填写正确的姓名和身份证号");
            }
            synchronized (s.store) {
                if (identifyStatus(s, name(u)) == 0) {
                    s.store.root.getAsJsonObject("identify").addProperty(name(u), 1);
                }
            }
            return "<html><head><meta charset=\"utf-8\"></head><body><p>实名信息已提交，审核中</p></body></html>";
        });
        s.on("account/accountPropertyDetail", call -> property(s, call.user()));
        s.on("account/accountCancel", call -> {
            JsonObject u = call.user();
            synchronized (s.store) {
                JsonObject verified = s.store.root.getAsJsonObject("cancel_verified");
                if (!u.get("mobile").getAsString().isEmpty() && !verified.has(name(u))) {
                    throw new StandInServer.Refusal(400, "请先验证绑定的手机号");
                }
                Map<String, Object> lost = property(s, u);
                u.addProperty("cancelled", true);
                verified.remove(name(u));
                Set<String> tokens = s.sessions.keySet();
                tokens.removeIf(t -> name(u).equals(s.sessions.get(t)));
                return lost;
            }
        });
        s.on("user/bindMobile", call -> {
            JsonObject u = call.user();
            String mobile = call.str("mobile");
            check(s, mobile, call.str("smscode"));
            synchronized (s.store) {
                for (JsonElement e : s.store.root.getAsJsonArray("users")) {
                    JsonObject other = e.getAsJsonObject();
                    if (other != u && mobile.equals(other.get("mobile").getAsString())) {
                        throw new StandInServer.Refusal(400, "该手机号已绑定其他账号");
                    }
                }
                u.addProperty("mobile", mobile);
                s.store.root.getAsJsonObject("sms_codes").remove(mobile);
            }
            return null;
        });
    }

    private static String name(JsonObject u) {
        return u.get("username").getAsString();
    }

    /** What the account holds and loses when cancelled, read from the balances the other parts keep. */
    private static Map<String, Object> property(StandInServer s, JsonObject u) {
        String name = name(u);
        JsonObject root = s.store.root;
        synchronized (s.store) {
            JsonObject welfare = root.getAsJsonObject("welfare");
            JsonObject month = child(child(root.getAsJsonObject("monthCard"), "members"), name);
            int ptb = intOf(month, "ptb") + intOf(child(welfare, "ptb"), name);
            int coupons = 0;
            JsonObject allCoupons = root.getAsJsonObject("coupons");
            if (allCoupons != null && allCoupons.has(name)) {
                for (JsonElement c : allCoupons.getAsJsonArray(name)) {
                    if (GiftRoutes.usable(c.getAsJsonObject())) coupons++;
                }
            }
            JsonObject vip = child(child(root.getAsJsonObject("vipMember"), "members"), name);
            int monthDays = 0;
            for (Map.Entry<String, JsonElement> e : child(month, "expires").entrySet()) {
                monthDays = Math.max(monthDays, daysLeft(e.getValue().getAsString()));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("ptbAmount", ptb);
            r.put("score", intOf(child(welfare, "scores"), name));
            r.put("couponCount", coupons);
            r.put("vipDays", vip.has("expire") ? daysLeft(vip.get("expire").getAsString()) : 0);
            r.put("monthCardDays", monthDays);
            return r;
        }
    }

    private static JsonObject child(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static int daysLeft(String date) {
        if (date.isEmpty()) return 0;
        return (int) Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date)));
    }

    private static void check(StandInServer s, String mobile, String code) throws StandInServer.Refusal {
        String sent = sentCode(s, mobile);
        if (sent == null) throw new StandInServer.Refusal(400, "请先获取验证码");
        if (!sent.equals(code)) throw new StandInServer.Refusal(400, "验证码错误");
    }
}
