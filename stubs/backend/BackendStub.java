package backend;

// Stand-in for the app's own server (HttpUtil's protocol): a JDK HTTP server on 127.0.0.1 that takes
// the form field reqParams (Base64 of AES/CBC, AESEncryption's key and IV), answers the envelope
// {resultCode, errorMsg, data} with data encrypted the same way, keeps its state in memory (Store,
// seeded from seed.json) and names every path it does not serve yet (code 109404).

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStub {
    /** An /ely endpoint: returns the value of data (a bean-shaped JsonElement, a String, a number...). */
    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A plain HTTP path (GET config, captcha image, uploads, files). */
    public interface Raw {
        void handle(HttpExchange ex, String path) throws Exception;
    }

    /** An error answer: the client shows msg and some callers act on code. */
    public static final class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Map<String, Raw> RAW = new LinkedHashMap<>();
    private static final Set<String> UNSERVED = new TreeSet<>();
    private static final String KEY = "YOUR_AES_KEY_16B", IV = "wMI4e8E1iT3ki8Ff";
    private static HttpServer server;
    private static String base;

    static {
        StartApi.register();
        AccountApi.register();
        TabsApi.register();
        PayApi.register();
        UploadApi.register();
        MoneyApi.register();
        BroadcastApi.register();
        WatchApi.register();
        SocialApi.register();
        BrowseApi.register();
        ContentApi.register();
        AccountJobsApi.register();
    }

    static void on(String path, Handler h) {
        ROUTES.put(path, h);
    }

    /** Starts the server once (state seeded fresh) and returns its base URL, e.g. http://127.0.0.1:PORT. */
    public static synchronized String start() {
        if (server != null) return base;
        try {
            Store.load();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.createContext("/", BackendStub::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, so the server's dispatcher is a daemon too and ends with the program.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            return base;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static String baseUrl() {
        return base;
    }

    /** Back to the seeded state. */
    public static void reset() {
        synchronized (Store.class) {
            Store.load();
        }
    }

    /** The last SMS or mail code issued for a phone number or e-mail address (tests read it here). */
    public static String smsCode(String account) {
        synchronized (Store.class) {
            return Store.codes.get(Store.accountKey(account));
        }
    }

    /** The image captcha issued for a device (macid). */
    public static String captchaCode(String macid) {
        synchronized (Store.class) {
            return Store.captchas.get(macid);
        }
    }

    /** Test-only: marks something paid for a user: "vip", "room:ID", "product:ID", "chat:USERID", "retrieval:ORDERNO", "fansGroup:TID", "star:ANCHORID", "niceId:TYPE". */
    public static void setPaid(String userId, String what) {
        synchronized (Store.class) {
            Store.paid.add(userId + "|" + what);
        }
    }

    /** Test-only: the upload space /ely/sysConfig/getUploadCdnType names: "dfs" (seeded), "qn" or "tencent". */
    public static void setUploadCloud(String cloudType) {
        synchronized (Store.class) {
            Store.config().addProperty("uploadCloud", cloudType);
        }
    }

    /** Test-only: the Alipay orders (outTradeNo) a user created, oldest first; each stays unpaid unless a test calls setPaid(user, "order:NO"). */
    public static java.util.List<String> payOrders(String userId) {
        synchronized (Store.class) {
            java.util.List<String> list = new java.util.ArrayList<>();
            JsonObject u = Store.users.get(userId);
            if (u != null) for (JsonElement o : MoneyApi.list(MoneyApi.m(u), "payOrders")) list.add(Store.str(o.getAsJsonObject(), "outTradeNo"));
            return list;
        }
    }

    /** The records the stand-in kept of a kind ("sensitiveLog", "dataStat", "appLog"), each as its JSON text. */
    public static List<String> records(String kind) {
        synchronized (Store.class) {
            List<String> list = new ArrayList<>();
            for (JsonObject r : Store.records) if (Store.str(r, "kind").equals(kind)) list.add(r.toString());
            return list;
        }
    }

    /** Test-only: a user's state as the stand-in holds it (its JSON text; "null" for an unknown user). */
    public static String user(String userId) {
        synchronized (Store.class) {
            return String.valueOf(Store.users.get(userId));
        }
    }

    /** Test-only: a value /ely/sysConfig/getConfigs answers (seeded: the players' error logs liveErr and playerErr "false"). */
    public static void setSysConfig(String key, String value) {
        synchronized (Store.class) {
            Store.config().getAsJsonObject("sysConfigs").addProperty(key, value);
        }
    }

    /** Test-only: the newest app version /ely/pagedPkgCfg/checkUpdate offers (seeded: the app's own, so no update). */
    public static void setLatestVersion(String version) {
        synchronized (Store.class) {
            Store.config().getAsJsonObject("latest").addProperty("version", version);
        }
    }

    /** The /ely paths the app asked for that the stand-in does not serve. */
    public static Set<String> unserved() {
        synchronized (UNSERVED) {
            return new TreeSet<>(UNSERVED);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("backend stand-in at " + start());
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/ely/") && "POST".equals(ex.getRequestMethod())) {
                api(ex, path);
                return;
            }
            for (Map.Entry<String, Raw> e : RAW.entrySet()) {
                if (e.getKey().endsWith("/") ? path.startsWith(e.getKey()) : path.equals(e.getKey())) {
                    e.getValue().handle(ex, path);
                    return;
                }
            }
            if (path.equals("/")) reply(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            else reply(ex, 404, "text/plain", ("not served by the stand-in: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String path) throws IOException {
        JsonObject env = new JsonObject();
        String code = "100000", msg = "";
        JsonElement data = new JsonObject();
        try {
            Map<String, String> form = form(new String(body(ex), StandardCharsets.UTF_8));
            JsonObject params;
            try {
                params = JsonParser.parseString(crypt(form.get("reqParams"), false)).getAsJsonObject();
            } catch (Exception e) {
                throw new Fail("109400", "bad request: reqParams is not the app's encrypted JSON");
            }
            Handler h = ROUTES.get(path);
            if (h == null) {
                synchronized (UNSERVED) {
                    UNSERVED.add(path);
                }
                throw new Fail("109404", "not served by the stand-in: " + path);
            }
            Object result;
            synchronized (Store.class) {
                result = h.handle(new Call(path, params, ex));
            }
            JsonElement tree = result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
            String text = tree.isJsonNull() ? "" : tree.isJsonPrimitive() ? tree.getAsString() : tree.toString();
            data = GSON.toJsonTree(crypt(text, true));
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (Exception e) {
            code = "109500";
            msg = "stand-in error at " + path + ": " + e;
        }
        env.addProperty("resultCode", code);
        env.addProperty("errorMsg", msg);
        env.add("data", data);
        reply(ex, 200, "application/json;charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** AES/CBC/PKCS5Padding with AESEncryption's key and IV; Base64 out, MIME Base64 (newlines) in. */
    static String crypt(String text, boolean encrypt) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        if (encrypt) return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    static Map<String, String> form(String body) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    static byte[] body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: its path, the decrypted parameters and the caller's session. */
    public static final class Call {
        public final String path;
        public final JsonObject p;
        final HttpExchange ex;

        Call(String path, JsonObject p, HttpExchange ex) {
            this.path = path;
            this.p = p;
            this.ex = ex;
        }

        public String s(String key) {
            JsonElement e = p.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        public int i(String key, int def) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** The user of the request's token, or null. */
        public JsonObject userOrNull() {
            return Store.sessionUser(s("token"));
        }

        /** The user of the request's token; an unknown token asks the client to log in again. */
        public JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail("101011", "Your login has expired, please log in again");
            return u;
        }
    }
}
