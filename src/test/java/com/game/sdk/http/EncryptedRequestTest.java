/*
 * Brings up an HttpServer on the loopback interface at a free port, with fresh RSA keys for every
 * test. It plays both sides of the protocol that HttpParamsBuild and HttpCallbackDecode implement.
 * For encrypted paths, answer decrypts keydata to get the authkey, decodes the bean with it, and
 * sends back a signed, authcode-encoded payload. Plain paths get a fixed JSON answer.
 * sendEncrypted and await start a request and turn its callback into a string the tests compare.
 * lastForm keeps the last form that arrived, so the plain test can check its signature fields.
 */
package com.game.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.util.AuthCodeUtil;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

/**
 * The two request protocols of PROTOCOL.md against a server on 127.0.0.1 made here: encrypted
 * requests (HttpParamsBuild + HttpCallbackDecode) and plain ones (AppApi.buildParams + NetRequest).
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedRequestTest {

    /**
     * Its name field reaches the server as the JSON key "name", which the greeting echoes back.
     */
    public static class NameRequestBean extends BaseRequestBean {
        String name;
    }

    public static class Greeting {
        String greeting;
    }

    /**
     * The plain answer's shape: the code and message from BaseModel, plus the greeting in data.
     */
    public static class GreetingResult extends com.quasanex.app.huov7.model.BaseModel {
        Greeting data;
    }

    private HttpServer server;
    private KeyPair serverKeys;
    /**
     * A second key pair that is used only to sign the badsign answer, so its signature does not
     * match the public key the client holds.
     */
    private KeyPair otherKeys;
    /**
     * Written from the server's handler thread under its own lock. The plain test reads it only
     * after its answer has arrived.
     */
    private final Map<String, String> lastForm = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        // init runs before the key, the base URL and the suffix are replaced below, so these
        // replacements are the values the requests use.
        SdkConstant.init(RuntimeEnvironment.getApplication());
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        serverKeys = gen.generateKeyPair();
        otherKeys = gen.generateKeyPair();
        SdkConstant.RSA_PUBLIC_KEY = Base64.encodeToString(serverKeys.getPublic().getEncoded(), Base64.NO_WRAP);

        // Port 0 lets the system choose a free port, and the base URL below is built from the port
        // it chose.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        SdkConstant.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        SdkConstant.BASE_SUFFIX_URL = "api/v7/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) {
        try {
            Map<String, String> form = readForm(exchange.getRequestBody());
            synchronized (lastForm) {
                lastForm.clear();
                lastForm.putAll(form);
            }
            // The path is cut after the suffix set in startServer. Example: a request to
            // /api/v7/user/detail is handled as "user/detail".
            String path = exchange.getRequestURI().getPath().substring("/api/v7/".length());
            JSONObject reply = new JSONObject();
            if (path.startsWith("plain/")) {
                reply.put("code", 200).put("msg", "ok").put("data", new JSONObject().put("greeting", "hi"));
            } else {
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, serverKeys.getPrivate());
                // The authkey arrives RSA-encrypted under the public key the client was given, so
                // only serverKeys can recover it.
                String authkey = new String(rsa.doFinal(Base64.decode(form.get("keydata"), Base64.DEFAULT)),
                        StandardCharsets.UTF_8);
                JSONObject bean = new JSONObject(AuthCodeUtil.authcodeDecode(form.get("data"), authkey));
                String payload = new JSONObject().put("greeting", "hello " + bean.getString("name")).toString();
                // The failure and empty branches still decode the bean first, so a request that
                // cannot be decoded fails here in every encrypted branch.
                if (path.equals("fail")) {
                    reply.put("code", 401).put("msg", "no such user");
                } else if (path.equals("empty")) {
                    reply.put("code", 200).put("msg", "ok").put("data", "");
                } else {
                    PrivateKey signer = path.equals("badsign") ? otherKeys.getPrivate() : serverKeys.getPrivate();
                    // The signature covers the exact payload string placed in responcedata, so the
                    // client must check the signature over that same text.
                    JSONObject signed = new JSONObject().put("sign", sign(payload, signer)).put("responcedata", payload);
                    reply.put("code", 200).put("msg", "ok")
                            .put("data", AuthCodeUtil.authcodeEncode(signed.toString(), authkey));
                }
            }
            byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
            // The HTTP status is always 200; success or failure is carried only in the body's code
            // field.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            // Any decoding or crypto error leaves the handler as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    private static String sign(String payload, PrivateKey key) throws Exception {
        Signature s = Signature.getInstance("SHA1withRSA");
        s.initSign(key);
        s.update(payload.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(s.sign(), Base64.NO_WRAP);
    }

    private static Map<String, String> readForm(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) {
            buf.write(b, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        // Each pair is split at its first '=', so "k=a%3Db" becomes k → "a=b". Pairs without '='
        // or with an empty key are skipped.
        for (String pair : buf.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** Sends the encrypted request and waits; answers "ok:<greeting>", "null" or "fail:<code>:<msg>". */
    private String sendEncrypted(String path) {
        NameRequestBean bean = new NameRequestBean();
        bean.name = "ann";
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        final AtomicReference<String> result = new AtomicReference<>();
        // The callback is an anonymous subclass of HttpCallbackDecode<Greeting>, and it is handed
        // the same build's authkey that encrypted the request.
        RxVolley.a(AppApi.getUrl(path), build.getHttpParams(),
                new HttpCallbackDecode<Greeting>(RuntimeEnvironment.getApplication(), build.getAuthkey()) {
                    @Override
                    public void onDataSuccess(Greeting data) {
                        result.set(data == null ? "null" : "ok:" + data.greeting);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        result.set("fail:" + code + ":" + msg);
                    }
                });
        return await(result);
    }

    /**
     * The callbacks are posted to the main looper, which Robolectric only runs when it is idled.
     * Between idles, the sleep lets the network thread make progress. After 10 s it returns null,
     * so the assertion shows null.
     */
    private static String await(AtomicReference<String> result) {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return result.get();
    }

    @Test
    public void signedAnswerReachesOnDataSuccessWithThePayload() {
        // user/detail falls through to the branch signed with serverKeys.
        assertEquals("ok:hello ann", sendEncrypted("user/detail"));
    }

    @Test
    public void wrongSignatureFailureCodeAndEmptyDataTakeTheirPaths() {
        // badsign is answered with code -1 and a fixed message from the decoder. fail passes the
        // server's code and message through unchanged. empty reaches onDataSuccess with null.
        assertEquals("fail:-1:数据认证失败，请稍后再试", sendEncrypted("badsign"));
        assertEquals("fail:401:no such user", sendEncrypted("fail"));
        assertEquals("null", sendEncrypted("empty"));
    }

    @Test
    public void plainRequestIsSignedWithPathTimestampAndClientKey() throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        // A NetRequest is created for this test object.
        NetRequest request = NetRequest.create(this);
        request.setParams(AppApi.buildParams("plain/hall"));
        request.execute(AppApi.getUrl("plain/hall"), new HttpJsonCallBackDialog<GreetingResult>() {
            @Override
            public void onDataSuccess(GreetingResult data) {
                result.set(data.getCode() + ":" + data.data.greeting);
            }
        });
        assertEquals("200:hi", await(result));

        String timestamp = lastForm.get("timestamp");
        // The expected sign is the MD5 of the path, then the timestamp the request sent, then the
        // client key.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(
                ("plain/hall" + timestamp + SdkConstant.HS_CLIENTKEY).getBytes(StandardCharsets.UTF_8));
        // BigInteger drops leading zero digits, so %032x pads them back to the 32 hex digits of a
        // full MD5.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), lastForm.get("sign"));
        assertTrue(lastForm.containsKey("app_id"));
        // No user_token field is sent with this request.
        assertNull(lastForm.get("user_token"));
    }
}
