/*
 * Stand-in server routes (see StandInServer): SMS codes (sms/send, sms/verify), binding a phone
 * (user/bindMobile), answered from the users of data.json, the real-name states and the codes sent
 * of data-account.json.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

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
            String code = String.format("%04d", RANDOM.nextInt(10000));
            synchronized (s.store) {
                s.store.root.getAsJsonObject("sms_codes").addProperty(mobile, code);
            }
            return null;
        });
        s.on("sms/verify", call -> {
            call.user();
            check(s, call.str("mobile"), call.str("smscode"));
            return null;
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

    private static void check(StandInServer s, String mobile, String code) throws StandInServer.Refusal {
        String sent = sentCode(s, mobile);
        if (sent == null) throw new StandInServer.Refusal(400, "请先获取验证码");
        if (!sent.equals(code)) throw new StandInServer.Refusal(400, "验证码错误");
    }
}
