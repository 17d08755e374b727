/*
 * Tokens from grant() or the Qiniu route are only recorded in Store.misc against the caller's id,
 * and their deadline is never checked, so granted() accepts any token issued while the store
 * lives. The Qiniu-style token joins a fixed prefix, a Store.token() value and the Base64 policy,
 * and the COS credentials carry fixed secret text. Uploaded bytes go into Store.files under a type
 * prefix plus twelve token characters. /files/ serves them back with a content type guessed from
 * the file extension.
 */
package backend;

// Stand-in for the app's own server: uploads. The upload space is "dfs" (this server): /ely/dfs/upInfo
// hands out a token for the multipart endpoint /dfs/upload. The Qiniu and Tencent COS stand-ins post
// to /stub/upload with the tokens issued by /ely/qiniu/uptokens and /ely/tencent/credentials (their
// upHost / region is this server). Files are kept in memory and served back under /files/KEY.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendStub.on;
import static backend.Store.obj;
import static backend.Store.str;

final class UploadApi {
    static void register() {
        on("/ely/sysConfig/getUploadCdnType", c -> obj("cloudType", str(Store.config(), "uploadCloud")));
        on("/ely/dfs/upInfo", c -> obj("ifPornFront", "0", "uptoken", grant(c), "accCode", "", "cloudType", "dfs", "urlField", "src",
                "prefixFileName", "", "cloudConfig", obj("id", 1, "authType", "token", "domain", Store.url("/files/"),
                        "domainUpload", Store.url("/dfs/upload"), "spaceType", c.s("type"), "accCode", "", "status", 1, "updateTime", "")));
        on("/ely/qiniu/uptokens", c -> {
            JsonArray tokens = new JsonArray();
            for (int i = 0; i < Math.max(1, c.i("count", 1)); i++) {
                String policy = obj("scope", "stand-in", "deadline", System.currentTimeMillis() / 1000 + 3600, "upHost", BackendStub.baseUrl()).toString();
                String token = "stand-in:" + Store.token() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
                Store.misc.put("upload:" + token, str(c.user(), "userId"));
                tokens.add(obj("uptoken", token, "prefixFileName", key(c.s("type")), "prefixUrl", Store.url("/files/")));
            }
            return obj("ifPornFront", "0", "tokens", tokens);
        });
        on("/ely/tencent/credentials", c -> {
            JsonArray tokens = new JsonArray();
            long now = System.currentTimeMillis() / 1000;
            String session = grant(c);
            for (int i = 0; i < Math.max(1, c.i("count", 1)); i++) {
                tokens.add(obj("cosPath", key(c.s("type")), "startTime", now, "expiredTime", now + 3600,
                        "credentials", obj("sessionToken", session, "tmpSecretId", "stand-in", "tmpSecretKey", "stand-in")));
            }
            return obj("bucket", "stand-in", "region", BackendStub.baseUrl(), "ifPornFront", "0", "tokens", tokens);
        });
        on("/ely/sysConfig/pornImgs", c -> obj("failMsg", "", "pornImgs", new JsonArray()));
        BackendStub.RAW.put("/stub/upload", (ex, path) -> {
            Map<String, Object[]> parts = multipart(ex);
            String key = text(parts, "key");
            if (!granted(text(parts, "token"))) {
                BackendStub.reply(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (key.isEmpty()) key = key("file") + "-" + parts.get("file")[0];
            String url = keep(key, (byte[]) parts.get("file")[1]);
            BackendStub.reply(ex, 200, "application/json", obj("key", key, "url", url).toString().getBytes(StandardCharsets.UTF_8));
        });
        BackendStub.RAW.put("/dfs/upload", (ex, path) -> {
            Map<String, Object[]> parts = multipart(ex);
            JsonObject out;
            if (!granted(text(parts, "auth_token"))) out = obj("status", "fail", "message", "The upload token is not valid", "data", new JsonObject());
            else if (!parts.containsKey("file")) out = obj("status", "fail", "message", "No file", "data", new JsonObject());
            else out = obj("status", "ok", "message", "", "data", obj("src", keep(key(text(parts, "scene")) + "-" + parts.get("file")[0], (byte[]) parts.get("file")[1])));
            BackendStub.reply(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
        });
        BackendStub.RAW.put("/files/", (ex, path) -> {
            byte[] data;
            synchronized (Store.class) {
                data = Store.files.get(path.substring("/files/".length()));
            }
            if (data == null) BackendStub.reply(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            else BackendStub.reply(ex, 200, type(path), data);
        });
    }

    static String grant(BackendStub.Call c) {
        String t = Store.token();
        Store.misc.put("upload:" + t, str(c.user(), "userId"));
        return t;
    }

    static boolean granted(String token) {
        synchronized (Store.class) {
            return Store.misc.containsKey("upload:" + token);
        }
    }

    static String key(String type) {
        return (type.isEmpty() ? "file" : type) + "/" + Store.token().substring(0, 12);
    }

    static String keep(String key, byte[] data) {
        synchronized (Store.class) {
            Store.files.put(key, data);
        }
        return Store.url("/files/" + key);
    }

    static String text(Map<String, Object[]> parts, String name) {
        Object[] p = parts.get(name);
        return p == null ? "" : new String((byte[]) p[1], StandardCharsets.UTF_8).trim();
    }

    static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static final Pattern NAME = Pattern.compile("(?<![a-zA-Z])name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** multipart/form-data: name -> {file name or null, bytes}. */
    static Map<String, Object[]> multipart(HttpExchange ex) throws Exception {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = BackendStub.body(ex);
        Map<String, Object[]> parts = new HashMap<>();
        if (type == null || !type.contains("boundary=")) return parts;
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0 && pos + boundary.length + 2 <= body.length && body[pos + boundary.length] != '-') {
            int start = pos + boundary.length + 2, headEnd = indexOf(body, gap, start);
            int next = headEnd < 0 ? -1 : indexOf(body, boundary, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(head), file = FILE.matcher(head);
            if (name.find()) parts.put(name.group(1), new Object[]{file.find() ? file.group(1) : null, Arrays.copyOfRange(body, headEnd + 4, next - 2)});
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] find, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) if (data[i + j] != find[j]) continue outer;
            return i;
        }
        return -1;
    }
}
