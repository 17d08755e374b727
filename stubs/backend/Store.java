package backend;

// Stand-in for the app's own server: its in-memory state (users, sessions, codes, rooms, feed, paid
// marks, stored files), seeded from seed.json, and the bean shapes built from it.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimCloud;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

final class Store {
    static final Random RND = new Random();
    static JsonObject seed;
    static final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** token -> userId; codes: account -> code; captchas: macid -> code; misc: other one-off tokens. */
    static final Map<String, String> sessions = new HashMap<>(), codes = new HashMap<>(), captchas = new HashMap<>(), misc = new HashMap<>();
    static final Set<String> paid = new HashSet<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final Map<String, int[]> tries = new HashMap<>();
    static final List<JsonObject> rooms = new ArrayList<>(), feed = new ArrayList<>();
    /** What the app reported: sensitive-word hits (sensitiveLog), statistics (dataStat), the players' error logs (appLog). */
    static final List<JsonObject> records = new ArrayList<>();
    static int nextCode;

    static void load() {
        try (InputStream in = open()) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in: cannot read seed.json", e);
        }
        users.clear();
        sessions.clear();
        codes.clear();
        captchas.clear();
        misc.clear();
        paid.clear();
        files.clear();
        tries.clear();
        rooms.clear();
        feed.clear();
        records.clear();
        nextCode = 10000;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(str(u, "userId"), u);
            imInfo(u);
            nextCode = Math.max(nextCode, Integer.parseInt(str(u, "userCode")) + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            // a seeded live's start: startMillis counts from the loading of the seed (negative: before it)
            if (r.has("startMillis")) r.addProperty("startMillis", System.currentTimeMillis() + r.get("startMillis").getAsLong());
            rooms.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("feed")) feed.add(e.getAsJsonObject().deepCopy());
    }

    private static InputStream open() throws Exception {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        return in != null ? in : new FileInputStream("stubs/backend/seed.json");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : BackendStub.GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : BackendStub.GSON.toJsonTree(o));
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean flag(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonObject config() {
        return seed.getAsJsonObject("config");
    }

    static String token() {
        return Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    /** E-mail addresses compare in lower case, phone numbers by their digits. */
    static String accountKey(String account) {
        if (account == null) return "";
        return account.contains("@") ? account.trim().toLowerCase() : account.replaceAll("\\D", "");
    }

    static JsonObject sessionUser(String token) {
        JsonObject u = users.get(sessions.get(token));
        return u == null || flag(u, "deleted") ? null : u;
    }

    static String newSession(JsonObject u) {
        String t = token();
        sessions.put(t, str(u, "userId"));
        return t;
    }

    /** Live accounts whose phone, e-mail, ID (userCode) or userId is the given account. */
    static List<JsonObject> accounts(String account) {
        String key = accountKey(account);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (flag(u, "deleted") || account.trim().isEmpty()) continue;
            boolean phone = !key.isEmpty() && !account.contains("@") && key.equals(accountKey(str(u, "telephone")));
            boolean email = account.contains("@") && key.equals(accountKey(str(u, "email")));
            if (phone || email || account.trim().equals(str(u, "userCode")) || account.trim().equals(str(u, "userId"))) found.add(u);
        }
        return found;
    }

    static JsonObject newUser(boolean tourist) {
        String code = String.valueOf(nextCode++);
        JsonObject u = obj("userId", "u" + code, "userCode", code, "userName", (tourist ? "Guest" : "User") + code, "password", "",
                "sex", "0", "userLevel", 1, "cityName", "", "usertype", tourist ? "0" : "1", "ifVisitor", tourist, "follows", new JsonArray());
        users.put("u" + code, u);
        imInfo(u);
        return u;
    }

    /** Registers a user's name and avatar with the IM cloud, as the server does for each account it holds and on each change. */
    static void imInfo(JsonObject u) {
        NimCloud.registerUser(str(u, "userId"), str(u, "userName"), img(str(u, "avatar")));
    }

    static String issueCode(String account) {
        String code = digits(6);
        codes.put(accountKey(account), code);
        return code;
    }

    /** A code is good once. */
    static void checkCode(String account, String code) {
        String key = accountKey(account);
        if (key.isEmpty() || code.isEmpty() || !code.equals(codes.get(key))) {
            throw new BackendStub.Fail("101005", "The verification code is wrong or has expired");
        }
        codes.remove(key);
    }

    static boolean isPaid(JsonObject u, String what) {
        return u != null && paid.contains(str(u, "userId") + "|" + what);
    }

    static String url(String path) {
        return BackendStub.baseUrl() + path;
    }

    static String img(String name) {
        return name == null || name.isEmpty() ? "" : name.startsWith("http") ? name : url("/img/" + name + ".png");
    }

    static boolean follows(JsonObject viewer, String userId) {
        if (viewer == null) return false;
        for (JsonElement e : viewer.getAsJsonArray("follows")) if (e.getAsString().equals(userId)) return true;
        return false;
    }

    /** A user as the client's UserBean / LoginUserBean; self adds the account's own contact data. */
    static JsonObject user(JsonObject u, boolean self) {
        if (u == null) return new JsonObject();
        String id = str(u, "userId"), vip = isPaid(u, "vip") ? "vip_gold" : "";
        boolean anchor = flag(u, "anchor");
        JsonObject o = obj("userId", id, "userCode", str(u, "userCode"), "userName", str(u, "userName"), "sex", str(u, "sex"),
                "tendency", str(u, "tendency"), "cityName", str(u, "cityName"), "autograph", str(u, "autograph"),
                "constellation", str(u, "constellation"), "vipType", vip, "originVipType", vip, "vipExpire", "",
                "signFlg", anchor ? "1" : "0", "showSign", anchor ? 1 : 0, "isAuth", 0, "grade", num(u, "userLevel"),
                "userLevel", str(u, "userLevel"), "hasAvLive", liveRoomOf(id) != null ? 1 : 0, "mysteryMen", 0,
                "avatar", img(str(u, "avatar")), "headPicture", img(str(u, "avatar")), "userNameHtml", str(u, "userName"),
                "userCodeHtml", str(u, "userCode"), "shenHaoType", "", "niceIdType", "", "usertype", str(u, "usertype"),
                "usableFlg", "1", "titles", new JsonArray());
        if (self) {
            o.addProperty("telephone", str(u, "telephone"));
            o.addProperty("internationalCode", str(u, "internationalCode"));
            o.addProperty("email", str(u, "email"));
            o.addProperty("ifVisitor", flag(u, "ifVisitor"));
            o.addProperty("birthday", str(u, "birthday"));
        }
        return o;
    }

    static JsonObject liveRoomOf(String userId) {
        for (JsonObject r : rooms) if (str(r, "ownerId").equals(userId) && "1".equals(str(r, "liveStatus"))) return r;
        return null;
    }

    static List<JsonObject> rooms(Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rooms) if (keep.test(r)) list.add(r);
        return list;
    }

    static List<JsonObject> feed(Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : feed) if (keep.test(f)) list.add(f);
        return list;
    }

    /** A room as SearchRoomBean (RoomBaseBean): a paid room stays unpaid unless a test set it paid. */
    static JsonObject room(JsonObject r, JsonObject viewer) {
        JsonObject owner = users.get(str(r, "ownerId"));
        String roomId = str(r, "roomId");
        boolean needPay = "1".equals(str(r, "isNeedPay"));
        return obj("roomId", roomId, "id", roomId, "ownerId", str(owner, "userId"), "userName", str(owner, "userName"),
                "userCode", str(owner, "userCode"), "headPicture", img(str(owner, "avatar")), "roomAnnouncement", str(r, "roomName"),
                "roomImage", img(str(r, "image")), "roomNameNoEM", str(r, "roomName"), "userNameNoEM", str(owner, "userName"),
                "liveStatus", str(r, "liveStatus"), "liveType", str(r, "liveType"), "contentType", str(r, "contentType"),
                "isNeedPay", needPay ? "1" : "0", "chargeMode", needPay ? "1" : "0", "payMoney", num(r, "payMoney"),
                "payMoneyFans", num(r, "payMoney"), "payCoins", num(r, "payMoney"), "hotCount", num(r, "hotCount"),
                "roomPopularityCount", num(r, "hotCount"), "roomUserCount", num(r, "hotCount") / 10, "labelCode", str(r, "labelCode"),
                "labelName", str(r, "labelName"), "cityName", str(r, "cityName"), "vedioDuration", str(r, "duration"),
                "auditStatus", audit(r), "ifPrivate", num(r, "ifPrivate"), "ifClip", r.has("clip") ? 1 : 0,
                "ifFans", 0, "ifFavou", 0, "ifPraise", WatchApi.has(r, "praisedBy", str(viewer, "userId")) ? 1 : 0,
                "praiseCount", WatchApi.size(r, "praisedBy"), "commentCount", WatchApi.comments(r), "detailVo", obj("payTimes", WatchApi.buyers(r)),
                "hasPayed", isPaid(viewer, "room:" + roomId) ? "1" : "0", "formatCreateTime", str(r, "createTime"),
                "userInfo", user(owner, false), "labelCodeList", new JsonArray(), "labelNameList", new JsonArray(),
                "labelsIcons", new JsonArray(), "highLights", new JsonArray());
    }

    /** The audit state kept for a room or post (0 waiting, 1 approved, 2 refused, 4 taken down); approved when none was kept. */
    static int audit(JsonObject x) {
        return x.has("auditStatus") ? num(x, "auditStatus") : 1;
    }

    /** A production (post) as ProductBean; a paid post stays locked unless a test set it paid. */
    static JsonObject product(JsonObject f, JsonObject viewer) {
        String id = str(f, "id");
        JsonArray imgs = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("images")) imgs.add(img(e.getAsString()));
        JsonObject o = obj("productionId", id, "productionTitle", str(f, "title"), "productionDesc", str(f, "text"),
                "productionType", str(f, "productionType"), "productionImg", imgs.size() > 0 ? imgs.get(0).getAsString() : "",
                "thumbnailView", imgs.size() > 0 ? imgs.get(0).getAsString() : "", "imageUrlList", imgs, "productionUrl", "",
                "isNeedPay", str(f, "isNeedPay"), "hasPayed", isPaid(viewer, "product:" + id) ? "1" : "0",
                "payMoney", num(f, "payMoney"), "payMoneyFans", num(f, "payMoney"), "createTime", str(f, "createTime"),
                "formatCreateTime", str(f, "createTime"), "likeCount", num(f, "likes"), "viewCount", num(f, "likes") * 7,
                "auditStatus", audit(f), "carefullyChosen", flag(f, "essence") ? 1 : 0, "openComment", 1,
                "user", user(users.get(str(f, "userId")), false),
                "talkList", new JsonArray(), "productionImgs", new JsonArray(), "productionComments", new JsonArray(),
                "playUrlEncypt", false);
        ContentApi.fill(o, f, viewer);
        return o;
    }

    /** A travel diary as DiaryBean. */
    static JsonObject diary(JsonObject f) {
        JsonArray imgs = f.getAsJsonArray("images");
        JsonObject o = obj("tid", str(f, "id"), "content", str(f, "text"), "formatCreateTime", str(f, "createTime"),
                "praiseCount", num(f, "likes"), "mediaType", "image", "coverImg", imgs.size() > 0 ? img(imgs.get(0).getAsString()) : "",
                "cityCode", str(f, "cityCode"), "cityName", str(f, "cityName"), "dateText", str(f, "createTime"),
                "auditStatus", audit(f), "url", "", "user", user(users.get(str(f, "userId")), false), "playUrlEncypt", false);
        ContentApi.fillDiary(o, f);
        return o;
    }

    /** A feed or room entry as FindBean. */
    static JsonObject findItem(JsonObject item, JsonObject viewer) {
        if (item.has("roomId")) {
            String type = str(item, "liveType"), field = "3".equals(type) ? "vr" : "1".equals(str(item, "liveStatus")) ? "avLive" : "replay";
            String dataType = "3".equals(type) ? "vr" : "avLive_" + ("2".equals(type) ? "voice" : "video") + ("replay".equals(field) ? "_his" : "");
            return obj("dataType", dataType, field, room(item, viewer), "weight", num(item, "hotCount"));
        }
        if ("travel".equals(str(item, "kind"))) return obj("dataType", "travel_image", "travel", diary(item), "weight", num(item, "likes"));
        String kind = "2".equals(str(item, "productionType")) ? "video" : "3".equals(str(item, "productionType")) ? "voice" : "image";
        return obj("dataType", "product_" + kind, "product", product(item, viewer), "weight", num(item, "likes"));
    }

    /** 1-based page of a list. */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * Math.max(1, size));
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(1, size))));
    }
}
