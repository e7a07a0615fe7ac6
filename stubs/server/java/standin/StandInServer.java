/*
 * Stand-in for the app's own backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * speaks the app's two request kinds (see ../shared/PROTOCOL.md), keeps its data in memory, seeded
 * from stubs/server/data.json, and computes every answer from the request and that data.
 *
 * - Plain requests (AppApi.buildParams): form POST; sign = MD5(path + timestamp + client key) is checked.
 *   The answer is plain JSON {code, msg, data}; 200 is success.
 * - Encrypted requests (HttpParamsBuild): "keydata" is the authkey encrypted to this server's public key,
 *   "data" the request bean's JSON under the authcode cipher. A key that can't be read answers 1001, an
 *   unknown user_token 1002 where a route needs the user. The answer's data is
 *   authcode({"sign": SHA1withRSA(P), "responcedata": P}, authkey).
 * - Web pages (HuodongWebActivity, the pay pages, ...) are plain HTML built from the request.
 * - files/NAME serves stubs/server/files/NAME (downloads, images).
 * The routes of each part of the app live in the *Routes classes beside this one.
 */
package standin;

import com.game.sdk.util.AuthCodeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welvivex.security.MD5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

public final class StandInServer {

    /** What a route answers with: a payload (any Gson-able value, or null) or a refusal. */
    public interface Route {
        Object handle(Call call) throws Refusal;
    }

    /** A request as a route sees it. */
    public final class Call {
        public final String path;
        public final Map<String, String> form;
        /** The request bean (encrypted kind) or the form fields (plain kind), as JSON. */
        public final JsonObject body;
        public final boolean encrypted;

        Call(String path, Map<String, String> form, JsonObject body, boolean encrypted) {
            this.path = path;
            this.form = form;
            this.body = body;
            this.encrypted = encrypted;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int num(String key, int def) {
            String s = str(key);
            try {
                return s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user, or a 1002 refusal when the token is missing, unknown or ended. */
        public JsonObject user() throws Refusal {
            JsonObject u = userOrNull();
            if (u == null) throw new Refusal(1002, "登录已过期，请重新登录");
            return u;
        }

        public JsonObject userOrNull() {
            String token = str("user_token");
            if (token.isEmpty() && form.containsKey("user_token")) token = form.get("user_token");
            String name = sessions.get(token);
            return name == null ? null : store.user(name);
        }
    }

    /** A refused request: the code and message the app shows. */
    public static final class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();

    public final Store store;
    /** user_token -> username */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Every call that reached a route, as "path" (for tests that check what the app asked). */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** A test's throttle on pages (0: none): the answer waits this many ms before it starts and after each 1 KB. */
    public volatile int pageDelayMs;

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> pages = new HashMap<>();
    private final File filesDir;
    private final String clientKey;
    private final String[] suffixes;
    private final PrivateKey privateKey;
    public final String publicKey;
    private HttpServer http;

    private StandInServer(File dir) throws Exception {
        store = new Store(new File(dir, "data.json"));
        filesDir = new File(dir, "files");
        JsonObject config = store.root.getAsJsonObject("config");
        clientKey = config.get("client_key").getAsString();
        suffixes = GSON.fromJson(config.get("suffixes"), String[].class);
        Properties keys = new Properties();
        try (InputStream in = new FileInputStream(new File(dir, "standin-keys.properties"))) {
            keys.load(in);
        }
        publicKey = keys.getProperty("public");
        privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(keys.getProperty("private"))));
        UserRoutes.register(this);
        MainRoutes.register(this);
        WelfareRoutes.register(this);
        DetailRoutes.register(this);
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        VipRoutes.register(this);
        GiftRoutes.register(this);
        TradeRoutes.register(this);
        TreasureRoutes.register(this);
        VideoRoutes.register(this);
        MessageRoutes.register(this);
        HallRoutes.register(this);
    }

    /** Starts on 127.0.0.1 at a free port, seeded from stubs/server (or the folder in -Dstandin.dir). */
    public static StandInServer start() throws Exception {
        StandInServer s = new StandInServer(new File(System.getProperty("standin.dir", "stubs/server")));
        WelfareRoutes.clock = java.time.Clock.systemDefaultZone();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    /** Fixes the welfare routes' today (sign-in, tasks) for a test; a new server goes back to the real date. */
    public void fixToday(java.time.LocalDate day) {
        WelfareRoutes.clock = java.time.Clock.fixed(day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant(), java.time.ZoneId.systemDefault());
    }

    public void stop() {
        http.stop(0);
    }

    /** The BASE_URL setting that points the app here. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    public void page(String path, Route route) {
        pages.put(path, route);
    }

    /** Starts a session for the user and gives its token. */
    public String signIn(String username) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, username);
        return token;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String path = raw.startsWith("/") ? raw.substring(1) : raw;
            for (String s : suffixes) {
                if (path.startsWith(s)) {
                    path = path.substring(s.length());
                    break;
                }
            }
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] content = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                form.putAll(parseMultipart(content, type.substring(type.indexOf("boundary=") + 9)));
            } else {
                form.putAll(parseForm(new String(content, StandardCharsets.UTF_8)));
            }
            calls.add(path);
            if (path.startsWith("files/")) {
                File f = new File(filesDir, path.substring("files/".length()));
                if (f.isFile() && f.getCanonicalPath().startsWith(filesDir.getCanonicalPath())) {
                    byte[] b = java.nio.file.Files.readAllBytes(f.toPath());
                    ex.sendResponseHeaders(200, b.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(b);
                    }
                } else {
                    send(ex, 404, "text/plain", "no such file");
                }
                return;
            }
            if (pages.containsKey(path)) {
                Object html;
                try {
                    // A page opened with signed params (keydata/data) sees the request bean, like a route.
                    JsonObject bean = form.containsKey("keydata") ? decryptBody(form) : null;
                    html = pages.get(path).handle(bean != null ? new Call(path, form, bean, true)
                            : new Call(path, form, GSON.toJsonTree(form).getAsJsonObject(), false));
                } catch (Refusal r) {
                    html = "<html><body><p>" + r.getMessage() + "</p></body></html>";
                }
                if (pageDelayMs > 0) {
                    sendSlowly(ex, String.valueOf(html).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", String.valueOf(html));
                }
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json", answer(404, "no such path: " + path, null));
                return;
            }
            if (form.containsKey("keydata")) {
                serveEncrypted(ex, path, form, route);
            } else {
                servePlain(ex, path, form, route);
            }
        } catch (Exception e) {
            send(ex, 500, "application/json", answer(500, String.valueOf(e), null));
        }
    }

    private void servePlain(HttpExchange ex, String path, Map<String, String> form, Route route) throws IOException {
        String sign = MD5.md5(path + form.getOrDefault("timestamp", "") + clientKey);
        if (!sign.equals(form.get("sign"))) {
            send(ex, 200, "application/json", answer(401, "签名错误", null));
            return;
        }
        try {
            Object payload = route.handle(new Call(path, form, GSON.toJsonTree(form).getAsJsonObject(), false));
            send(ex, 200, "application/json", answer(200, "success", payload));
        } catch (Refusal r) {
            send(ex, 200, "application/json", answer(r.code, r.getMessage(), null));
        }
    }

    private void serveEncrypted(HttpExchange ex, String path, Map<String, String> form, Route route) throws IOException {
        String authkey;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            authkey = new String(rsa.doFinal(Base64.getDecoder().decode(form.get("keydata"))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            send(ex, 200, "application/json", answer(1001, "密钥错误", null));
            return;
        }
        String json = AuthCodeUtil.authcodeDecode(form.getOrDefault("data", ""), authkey);
        JsonObject body = json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        Object payload;
        try {
            payload = route.handle(new Call(path, form, body, true));
        } catch (Refusal r) {
            send(ex, 200, "application/json", answer(r.code, r.getMessage(), null));
            return;
        }
        if (payload == null) {
            send(ex, 200, "application/json", answer(200, "success", null));
            return;
        }
        try {
            String p = GSON.toJson(payload);
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(privateKey);
            signer.update(p.getBytes(StandardCharsets.UTF_8));
            JsonObject signed = new JsonObject();
            signed.addProperty("sign", Base64.getEncoder().encodeToString(signer.sign()));
            signed.addProperty("responcedata", p);
            send(ex, 200, "application/json", answer(200, "success", AuthCodeUtil.authcodeEncode(signed.toString(), authkey)));
        } catch (Exception e) {
            send(ex, 500, "application/json", answer(500, String.valueOf(e), null));
        }
    }

    /** The request bean of a signed form, or null when its key can't be read. */
    private JsonObject decryptBody(Map<String, String> form) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            String authkey = new String(rsa.doFinal(Base64.getDecoder().decode(form.get("keydata"))), StandardCharsets.UTF_8);
            String json = AuthCodeUtil.authcodeDecode(form.getOrDefault("data", ""), authkey);
            return json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static String answer(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return GSON.toJson(m);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private void sendSlowly(HttpExchange ex, byte[] b) throws IOException {
        try {
            Thread.sleep(pageDelayMs);
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                for (int i = 0; i < b.length; i += 1024) {
                    os.write(b, i, Math.min(1024, b.length - i));
                    os.flush();
                    Thread.sleep(pageDelayMs);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /**
     * The parts of a multipart/form-data body: a text part gives its value; file parts under one
     * name give "filename:size" entries joined by ",".
     */
    private static Map<String, String> parseMultipart(byte[] raw, String boundary) {
        Map<String, String> m = new LinkedHashMap<>();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                String entry = file.group(1) + ":" + value.length();
                m.merge(name.group(1), entry, (a, b) -> a + "," + b);
            } else {
                m.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The in-memory data, seeded from data.json and the data-*.json files beside it (one per part of the app). */
    public static final class Store {
        public final JsonObject root;

        Store(File file) throws IOException {
            root = read(file);
            File[] parts = file.getParentFile().listFiles((d, n) -> n.startsWith("data-") && n.endsWith(".json"));
            if (parts != null) {
                for (File part : parts) {
                    for (Map.Entry<String, JsonElement> e : read(part).entrySet()) root.add(e.getKey(), e.getValue());
                }
            }
        }

        private static JsonObject read(File file) throws IOException {
            try (InputStreamReader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }

        public synchronized JsonObject user(String username) {
            for (JsonElement e : root.getAsJsonArray("users")) {
                if (e.getAsJsonObject().get("username").getAsString().equals(username)) return e.getAsJsonObject();
            }
            return null;
        }
    }
}
