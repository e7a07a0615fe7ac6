/*
 * Builds one encrypted request form per instance and keeps the random authkey. The authkey is
 * RSA-encrypted into keydata and used as the authcode key for data, and the matching decoder must
 * be created from getAuthkey(). The plain fields come from SdkConstant at construction time, so
 * SdkConstant.init and AgentDbDao.initAgent must already have run.
 */
package com.game.sdk.http;

import com.game.sdk.SdkConstant;
import com.game.sdk.util.AuthCodeUtil;
import com.game.sdk.util.RSAUtils;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.security.MD5;

import java.security.SecureRandom;

/**
 * The form of an encrypted request. Every request gets a fresh random authkey; the form carries
 * the app's ids (app_id, client_id, from, agentgame, pkg_name, timestamp), the request bean's JSON
 * encoded with the authcode cipher under that authkey ("data"), and the authkey encrypted to the
 * server with SdkConstant.RSA_PUBLIC_KEY ("keydata"). The server encodes its answer under the same
 * authkey, so the callback that decodes it is made with getAuthkey().
 */
public class HttpParamsBuild {
    /**
     * One shared SecureRandom for all builds.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String authkey;
    private final HttpParams httpParams;

    public HttpParamsBuild(String json) {
        // The key is the first 16 characters of an md5 over a random long and nanoTime, so two
        // builds in the same moment still get different keys.
        authkey = MD5.md5(Long.toHexString(RANDOM.nextLong()) + System.nanoTime()).substring(0, 16);
        httpParams = new HttpParams();
        httpParams.put("app_id", SdkConstant.HS_APPID);
        httpParams.put("client_id", SdkConstant.HS_CLIENTID);
        httpParams.put("from", SdkConstant.FROM);
        httpParams.put("agentgame", SdkConstant.HS_AGENT);
        httpParams.put("pkg_name", SdkConstant.APP_PACKAGENAME);
        // Seconds, not milliseconds: 1700000000123 ms gives "1700000000".
        httpParams.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        try {
            // The authkey's UTF-8 bytes go in; 16 ASCII characters make 16 bytes.
            httpParams.put("keydata", RSAUtils.encryptByPublicKey(authkey.getBytes("UTF-8"),
                    SdkConstant.RSA_PUBLIC_KEY));
        } catch (Exception e) {
            // A key that can't be read leaves keydata out; the server then answers 1001.
            httpParams.put("keydata", "");
        }
        // The two-argument encode uses expiry 0, so the server can decode the data at any time.
        httpParams.put("data", AuthCodeUtil.authcodeEncode(json, authkey));
    }

    public String getAuthkey() {
        return authkey;
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }
}
