package backend;

// Stand-in for the app's own server: the cold-start chain (domain config, sensitive words, openAppH5,
// update check, resources, first flash), app configuration and reference lists, and the plain pages
// and pictures its URLs point at (/api.json, /h5/..., /img/...); the log-off, invite and partner pages each
// carry a control that hands its call to the app's bridge (jsLogoff, jsShare).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import static backend.BackendStub.on;
import static backend.Store.arr;
import static backend.Store.obj;
import static backend.Store.str;

final class StartApi {
    /** Pages another area serves at /h5/NAME, by NAME; every other name is a plain placeholder. */
    static final Map<String, Supplier<String>> PAGES = new HashMap<>();

    static void register() {
        BackendStub.RAW.put("/api.json", (ex, path) -> BackendStub.reply(ex, 200, "application/json",
                obj("apis", arr(java.util.Collections.singletonList(obj("api", BackendStub.baseUrl())))).toString().getBytes(StandardCharsets.UTF_8)));
        BackendStub.RAW.put("/h5/", (ex, path) -> BackendStub.reply(ex, 200, "text/html;charset=utf-8", (PAGES.containsKey(path.substring(4))
                ? PAGES.get(path.substring(4)).get() : "<html><body><h3>" + path.substring(4) + "</h3><p>Page of the backend stand-in.</p></body></html>")
                .getBytes(StandardCharsets.UTF_8)));
        BackendStub.RAW.put("/img/", (ex, path) -> BackendStub.reply(ex, 200, "image/png", picture(path)));
        PAGES.put("log-off", () -> bridgePage("Delete account", "Deleting the account removes its data for good.", "Delete account",
                obj("jsCallbackType", "jsLogoff")));
        Supplier<String> partner = () -> bridgePage("Invite friends", "Friends who scan your partner poster join through you.", "Share poster",
                obj("jsCallbackType", "jsShare", "httpMap", obj("subType", "jsPartnerShare")));
        PAGES.put("invite", partner);
        PAGES.put("partner", partner);

        on("/ely/deseSensitiveKey/garbageList", c -> {
            JsonArray words = new JsonArray();
            int i = 1;
            for (JsonElement w : Store.seed.getAsJsonArray("sensitiveWords")) {
                words.add(obj("tid", String.valueOf(i++), "keyWord", w.getAsString(), "keyType", "1", "classify", "", "dataType", "all"));
            }
            return obj("isEnabledFilter", words.size() > 0 ? "open" : "close", "keyWords", words);
        });
        on("/ely/deseUserSensitiveLog/save", c -> {
            Store.records.add(record(c, "sensitiveLog"));
            return new JsonObject();
        });
        on("/ely/deseUserAppinfo/openAppH5", c -> expand(Store.config().getAsJsonObject("app")));
        on("/ely/pagedPkgCfg/checkUpdate", c -> {
            JsonObject latest = Store.config().getAsJsonObject("latest");
            boolean newer = compare(str(latest, "version"), c.s("versions")) > 0;
            if (newer) Store.misc.put("update:" + c.header("applyCode"), str(latest, "version"));
            return obj("forceUpdate", newer && Store.flag(latest, "force") ? 1 : 0, "suggestUpdate", newer ? 1 : 0,
                    "content", newer ? str(latest, "content") : "", "applyCode", c.header("applyCode"), "afterVersion", str(latest, "version"));
        });
        on("/ely/pagedPkgCfg/updateInfo", c -> {
            String offered = Store.misc.get("update:" + c.s("applyCode"));
            if (offered == null) throw new BackendStub.Fail("100001", "There is no newer package to download");
            return obj("downUrl", Store.url("/files/app-" + offered + ".apk"), "version", offered);
        });
        on("/ely/hotUpdate/getHotUpdateInfo", c -> obj("hotVersion", c.s("sysVersion"), "hotCount", "0", "remark", ""));
        on("/ely/tfAppResources/list", c -> {
            JsonObject res = Store.config().getAsJsonObject("resources");
            JsonArray list = new JsonArray();
            for (JsonElement e : res.getAsJsonArray("list")) {
                if (str(e.getAsJsonObject(), "updateTime").compareTo(c.s("updateTime")) > 0) list.add(expand(e));
            }
            return obj("updateTime", str(res, "updateTime"), "list", list);
        });
        on("/ely/deseFlash/firstFlash", c -> expand(Store.config().getAsJsonObject("flash")));
        on("/ely/index/controls", c -> obj("controls", expand(Store.seed.getAsJsonObject("controls").get(c.s("typeCode")), new JsonArray())));
        on("/ely/deseBanner/list", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement b : Store.seed.getAsJsonArray("banners")) {
                if (str(b.getAsJsonObject(), "type").equals(c.s("type"))) list.add(expand(b));
            }
            return obj("banners", list);
        });
        on("/ely/tfAppMenuSkin/list", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.seed.getAsJsonArray("menuSkins")) {
                if (Store.num(e.getAsJsonObject(), "status") == 1 && !Store.flag(e.getAsJsonObject(), "ifDel")) list.add(expand(e));
            }
            return list;
        });
        on("/ely/pDeer/sysOpen/extendUserParams", c -> {
            JsonObject params = Store.seed.getAsJsonObject("userParams"), out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : params.entrySet()) if ("1".equals(c.s(e.getKey()))) out.add(e.getKey(), expand(e.getValue()));
            return out;
        });
        on("/ely/tfCountryCode/getCountrys", c -> obj("country", Store.seed.get("countries")));
        on("/ely/index/kf", c -> obj("clientId", "", "customerServiceUrl", Store.url("/h5/customer-service?source=app")));
        on("/ely/sysConfig/getConfigs", c -> {
            JsonObject all = Store.config().getAsJsonObject("sysConfigs"), out = new JsonObject();
            for (String key : c.s("configKeys").split(",")) out.add(key.trim(), expand(all.get(key.trim()), new com.google.gson.JsonPrimitive("")));
            return out;
        });
        on("/ely/tfDataStat/add", c -> {
            Store.records.add(record(c, "dataStat"));
            return "";
        });
        on("/ely/deseUserAppLog/save", c -> {
            Store.records.add(record(c, "appLog"));
            return "";
        });
    }

    /** A page whose one control hands its call (jsCallbackType, httpMap) to the app's bridge (pageAction). */
    static String bridgePage(String title, String text, String label, JsonObject call) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title><script>function act(d){_dsbridge.call(\"pageAction\",JSON.stringify({data:d}));}</script></head><body><h3>" + title
                + "</h3><p>" + text + "</p><button onclick='act(" + call + ")'>" + label + "</button></body></html>";
    }

    /** A call's parameters kept as a record of the kind, with the caller and the time. */
    static JsonObject record(BackendStub.Call c, String kind) {
        JsonObject r = c.p.deepCopy();
        r.remove("token");
        r.addProperty("kind", kind);
        r.addProperty("userId", str(c.userOrNull(), "userId"));
        r.addProperty("time", System.currentTimeMillis());
        return r;
    }

    /** A copy with "h5:NAME" strings made into stand-in page URLs and "img:NAME" into picture URLs. */
    static JsonElement expand(JsonElement e) {
        return expand(e, null);
    }

    static JsonElement expand(JsonElement e, JsonElement fallback) {
        if (e == null || e.isJsonNull()) return fallback;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("h5:")) return new com.google.gson.JsonPrimitive(Store.url("/h5/" + s.substring(3)));
            if (s.startsWith("img:")) return new com.google.gson.JsonPrimitive(Store.img(s.substring(4)));
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(expand(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), expand(x.getValue()));
            return o;
        }
        return e;
    }

    /** Dotted versions compared part by part: 6.10 is newer than 6.9.3.2. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A plain 96x96 PNG whose colour follows the picture's name. */
    static byte[] picture(String name) throws Exception {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
