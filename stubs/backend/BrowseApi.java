package backend;

// Stand-in for the app's own server: browsing beyond the tabs' first screens. Hot travel cities, user search
// with the content-level opt-in (restricted users stay hidden until the user opts in), rankings (an anchor's
// bosses and a boss's anchors from the rooms' gift records, level, activity results, gift week stars) and
// the free and discount video zone, all computed from the seeded users, rooms and feed.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static backend.Store.arr;
import static backend.Store.flag;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

public final class BrowseApi {
    private BrowseApi() {
    }

    /** Test-only: adds rooms of an anchor as if they had broadcast them (liveStatus "1" live, "2" replay). */
    public static void addRooms(String ownerId, int count, String liveStatus) {
        synchronized (Store.class) {
            for (int i = 0; i < count; i++) {
                String id = "r" + (29000 + Store.rooms.size());
                Store.rooms.add(obj("roomId", id, "ownerId", ownerId, "roomName", "Room " + id, "liveStatus", liveStatus, "liveType", "1",
                        "contentType", "chat", "isNeedPay", "0", "payMoney", 0, "hotCount", 10 + i, "labelCode", "", "labelName", "",
                        "cityName", str(Store.users.get(ownerId), "cityName"), "cityCode", str(Store.users.get(ownerId), "cityCode"), "image", "room-" + id,
                        "duration", "", "createTime", "2024-05-03 10:00"));
            }
        }
    }

    static void register() {
        BackendStub.on("/ely/deseUserIncomeSource/anchorBossRankList", c -> personRanks(c, bosses(c.s("findUserId"))));
        BackendStub.on("/ely/deseUserIncomeSource/bossAnchorRankList", c -> personRanks(c, anchorsOf(c.s("findUserId"))));
        BackendStub.on("/ely/tfCity/getCountryPopularCity", c -> {
            Map<String, JsonObject> cities = new LinkedHashMap<>();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject f : Store.feed(f -> "travel".equals(str(f, "kind")) && !str(f, "cityCode").isEmpty())) {
                String code = str(f, "cityCode");
                counts.merge(code, 1, Integer::sum);
                cities.putIfAbsent(code, obj("code", code, "name", str(f, "cityName"), "image", Store.img(f.getAsJsonArray("images").get(0).getAsString()),
                        "firstChar", str(f, "cityName").isEmpty() ? "" : str(f, "cityName").substring(0, 1).toUpperCase(Locale.ROOT)));
            }
            List<JsonObject> list = new ArrayList<>(cities.values());
            list.sort(Comparator.comparingInt(o -> -counts.get(str(o, "code"))));
            return obj("list", arr(list));
        });
        BackendStub.on("/ely/deseUser/searchUserByPageEs", c -> {
            JsonObject viewer = c.userOrNull();
            String key = c.s("key").toLowerCase(Locale.ROOT);
            List<JsonObject> list = new ArrayList<>();
            int hidden = 0;
            for (JsonObject u : Store.users.values()) {
                if (flag(u, "deleted") || (c.i("isAnchor", 0) == 1 && !flag(u, "anchor")) || !TabsApi.match(c.s("sex"), str(u, "sex"))
                        || !TabsApi.match(c.s("tendency"), str(u, "tendency")) || !TabsApi.match(c.s("cityCode"), str(u, "cityCode"))
                        || !(str(u, "userName") + " " + str(u, "userCode")).toLowerCase(Locale.ROOT).contains(key)) {
                    continue;
                }
                if (flag(u, "restricted") && !flag(viewer, "upgraded")) hidden++;
                else list.add(found(u, key));
            }
            int size = Math.max(1, c.i("pageSize", 10));
            return obj("content", arr(Store.page(list, c.i("page", 1), size)), "totalElements", list.size(), "totalPages", (list.size() + size - 1) / size,
                    "emStyle", "em{color:#FF6000}", "upgradeAlert", hidden > 0 ? 1 : 0);
        });
        BackendStub.on("/ely/deseUser/upgrade", c -> {
            c.user().addProperty("upgraded", true);
            return "";
        });
        BackendStub.on("/ely/deseUserLevelExp/userExp", c -> {
            JsonObject u = c.user();
            int level = Math.max(1, num(u, "userLevel")), exp = Math.max(exp(level), num(u, "exp")), next = exp(level + 1);
            boolean max = level >= MAX_LEVEL;
            return obj("userLevelExp", obj("userId", str(u, "userId"), "userLevel", level, "userExp", exp, "preExp", exp(level), "curLevelExp", exp - exp(level),
                    "nextExp", next, "upLevelExp", max ? 0 : next - exp, "maxLevel", max ? 1 : 0, "curExpSpeed", "1.0", "maxExpSpeed", "1.5",
                    "vipType", Store.isPaid(u, "vip") ? "vip_gold" : "", "vipLastDays", Store.isPaid(u, "vip") ? 30 : 0));
        });
        BackendStub.on("/ely/redPacket/activityResults", BrowseApi::activityResults);
        BackendStub.on("/ely/payGroup/activityGroupRankTop", c -> {
            boolean host = "host".equals(c.s("counterUserType"));
            JsonArray ranks = new JsonArray();
            for (JsonElement e : Store.seed.getAsJsonArray("gifts")) {
                JsonObject g = e.getAsJsonObject(), top = giftRanks(str(g, "giftId"), host).stream().findFirst().orElse(null);
                JsonObject u = top == null ? null : Store.users.get(str(top, "userId"));
                ranks.add(obj("appCounterCalId", str(g, "giftId"), "giftId", str(g, "giftId"), "giftName", str(g, "giftName"),
                        "giftImage", Store.img(str(g, "image")), "thumbnail", Store.img(str(g, "image")), "value", num(top, "value"), "timeValue", 0,
                        "userId", str(u, "userId"), "userName", str(u, "userName"), "userCode", str(u, "userCode"), "userLevel", str(u, "userLevel"),
                        "headPicture", Store.img(str(u, "avatar")), "rankInfo", top == null ? "" : str(top, "rankInfo")));
            }
            return obj("ranks", ranks);
        });
        BackendStub.on("/ely/payGroup/activityGroupRank", c -> {
            JsonObject viewer = c.userOrNull(), mine = null;
            boolean host = "host".equals(c.s("counterUserType"));
            List<JsonObject> rows = giftRanks(c.s("appCounterCalId"), host);
            for (JsonObject r : rows) if (viewer != null && str(r, "userId").equals(str(viewer, "userId"))) mine = r;
            if (mine == null && viewer != null) mine = giftRow(viewer, 0, 0, host, c.s("appCounterCalId"));
            return obj("ranks", arr(Store.page(rows, c.i("pageNum", 1), c.i("pageSize", 10))), "myRank", mine);
        });
        BackendStub.on("/ely/tfType/typeItems", c -> {
            JsonObject out = new JsonObject();
            for (String code : c.s("codes").split(",")) if (Store.seed.has(code.trim())) out.add(code.trim(), Store.seed.get(code.trim()).deepCopy());
            return out;
        });
        BackendStub.on("/ely/avFreeVideo/list", c -> {
            JsonObject viewer = c.userOrNull();
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject s : sale("free")) {
                JsonObject r = PayApi.room(str(s, "roomId")), owner = Store.users.get(str(r, "ownerId"));
                videos.add(obj("roomId", str(r, "roomId"), "type", str(s, "type"), "liveType", str(r, "liveType"), "infomation", str(r, "roomName"),
                        "coverUrl", Store.img(str(r, "image")), "originUrl", "", "createTime", str(r, "createTime"), "vipType", str(s, "type"),
                        "userId", str(owner, "userId"), "username", str(owner, "userName"), "userCode", str(owner, "userCode"),
                        "headpic", Store.img(str(owner, "avatar")), "user", Store.user(owner, false)));
            }
            return obj("title", "", "information", "", "vipType", vipType(viewer), "videos", arr(videos));
        });
        BackendStub.on("/ely/avDiscountVideo/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : sale(c.s("discountType"))) {
                JsonObject r = PayApi.room(str(s, "roomId"));
                list.add(obj("roomId", str(r, "roomId"), "type", str(s, "type"), "liveType", str(r, "liveType"), "roomName", str(r, "roomName"),
                        "roomImage", Store.img(str(r, "image")), "coin", num(r, "payMoney"), "discountCoin", num(r, "payMoney") * num(s, "percent") / 100,
                        "userId", str(r, "ownerId"), "user", Store.user(Store.users.get(str(r, "ownerId")), false)));
            }
            return obj("vipType", vipType(c.userOrNull()), "list", arr(Store.page(list, c.i("pageNum", 1), c.i("pageSize", 10))));
        });
    }

    static final int MAX_LEVEL = 100;

    static int exp(int level) {
        return 100 * (level - 1) * (level - 1);
    }

    static String vipType(JsonObject viewer) {
        return Store.isPaid(viewer, "vip") ? "vip_gold" : "";
    }

    /** The zone's entries of one discount code, for rooms that still exist. */
    static List<JsonObject> sale(String code) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.seed.getAsJsonArray("saleVideos")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "discountType").equals(code) && !Store.rooms(r -> str(r, "roomId").equals(str(s, "roomId"))).isEmpty()) list.add(s);
        }
        return list;
    }

    /** A user found by a search, the key marked as the search engine marks it. */
    static JsonObject found(JsonObject u, String key) {
        JsonObject bean = Store.user(u, false);
        if (!key.isEmpty()) {
            bean.addProperty("userName", mark(str(u, "userName"), key));
            bean.addProperty("userCode", mark(str(u, "userCode"), key));
        }
        return bean;
    }

    static String mark(String text, String key) {
        int at = text.toLowerCase(Locale.ROOT).indexOf(key);
        return at < 0 ? text : text.substring(0, at) + "<em>" + text.substring(at, at + key.length()) + "</em>" + text.substring(at + key.length());
    }

    /** Coins given in the rooms of an anchor, per giver, most first. */
    static List<Object[]> bosses(String anchorId) {
        Map<String, Integer> given = new LinkedHashMap<>();
        for (JsonObject r : Store.rooms(r -> str(r, "ownerId").equals(anchorId) && r.has("contrib"))) {
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("contrib").entrySet()) given.merge(e.getKey(), e.getValue().getAsInt(), Integer::sum);
        }
        return ordered(given);
    }

    /** Coins a user gave, per anchor, most first. */
    static List<Object[]> anchorsOf(String bossId) {
        Map<String, Integer> given = new LinkedHashMap<>();
        for (JsonObject r : Store.rooms(r -> r.has("contrib") && r.getAsJsonObject("contrib").has(bossId))) {
            given.merge(str(r, "ownerId"), r.getAsJsonObject("contrib").get(bossId).getAsInt(), Integer::sum);
        }
        return ordered(given);
    }

    static List<Object[]> ordered(Map<String, Integer> values) {
        List<Object[]> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : values.entrySet()) {
            JsonObject u = Store.users.get(e.getKey());
            if (u != null && !flag(u, "deleted") && e.getValue() > 0) list.add(new Object[]{u, e.getValue()});
        }
        list.sort(Comparator.comparingInt(o -> -(Integer) o[1]));
        return list;
    }

    /** PersonRankBean rows (cut "ranks"), a page of them. */
    static JsonObject personRanks(BackendStub.Call c, List<Object[]> list) {
        JsonObject viewer = c.user();
        List<JsonObject> spenders = TabsApi.spenders(), rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JsonObject u = (JsonObject) list.get(i)[0], room = Store.liveRoomOf(str(u, "userId"));
            JsonArray tags = new JsonArray();
            if (!str(u, "cityName").isEmpty()) tags.add(str(u, "cityName"));
            boolean hi = SocialApi.eventSet(str(u, "userId"), "hi").contains(str(viewer, "userId"));
            rows.add(obj("rank", i + 1, "totalValues", String.valueOf(list.get(i)[1]), "sayHiTo", hi ? 1 : 0, "fromUser", Store.user(u, false),
                    "videoRoom", room == null ? null : Store.room(room, viewer), "bossRank", spenders.indexOf(u) + 1, "commandTags", tags));
        }
        return obj("ranks", arr(Store.page(rows, c.i("pageNum", 1), c.i("pageSize", 10))));
    }

    /** Week star of one gift: who gave (user) or got (host) most of it, from the rooms' gift counts. */
    static List<JsonObject> giftRanks(String giftId, boolean host) {
        List<JsonObject> rows = new ArrayList<>();
        List<Object[]> list = ordered(giftCounts(giftId, host, ""));
        for (int i = 0; i < list.size(); i++) rows.add(giftRow((JsonObject) list.get(i)[0], i + 1, (Integer) list.get(i)[1], host, giftId));
        return rows;
    }

    /** How many of one gift the rooms' gift records hold, per anchor who got it (host) or per giver, of those given by or to "of" ("": all). */
    static Map<String, Integer> giftCounts(String giftId, boolean host, String of) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject r : Store.rooms(r -> r.has("giftLog"))) {
            for (JsonElement e : r.getAsJsonArray("giftLog")) {
                JsonObject g = e.getAsJsonObject();
                String giver = str(g, "userId"), owner = str(r, "ownerId");
                if (str(g, "giftId").equals(giftId) && TabsApi.match(of, host ? giver : owner)) counts.merge(host ? owner : giver, num(g, "count"), Integer::sum);
            }
        }
        return counts;
    }

    /** A row of one gift's ranking; its top helper is over that gift only. */
    static JsonObject giftRow(JsonObject u, int rank, int value, boolean host, String giftId) {
        return obj("userId", str(u, "userId"), "user", Store.user(u, false), "value", value, "ifBonus", 0, "rank", rank,
                "rankInfo", TabsApi.helper(u, host, giftId));
    }

    /**
     * Results of the ranking activities: "liveUser" each hour of the day count days back that had gifts ("HH:00" in type, the day
     * in timeInfo) with the anchors who got most of each gift in it (HourlyGiftBean), "topD/topW/topM" the top-ten popularity
     * anchors of the day, week or month (RankingGiftBean), of which only the running period (count 0) has results.
     */
    static JsonObject activityResults(BackendStub.Call c) {
        String type = c.s("type");
        boolean now = c.i("count", 0) == 0;
        if ("liveUser".equals(type)) {
            String day = MoneyApi.day(-c.i("count", 0));
            Map<String, Map<String, Map<String, Integer>>> got = new TreeMap<>(); // hour -> gift -> anchor -> count, earliest hour first
            for (JsonObject r : Store.rooms(r -> r.has("giftLog"))) {
                for (JsonElement e : r.getAsJsonArray("giftLog")) {
                    JsonObject g = e.getAsJsonObject();
                    String at = String.format(Locale.US, "%tF %<tH:00", g.get("time").getAsLong());
                    if (at.startsWith(day)) got.computeIfAbsent(at.substring(11), k -> new LinkedHashMap<>())
                            .computeIfAbsent(str(g, "giftId"), k -> new LinkedHashMap<>()).merge(str(r, "ownerId"), num(g, "count"), Integer::sum);
                }
            }
            JsonArray hours = new JsonArray();
            for (Map.Entry<String, Map<String, Map<String, Integer>>> inHour : got.entrySet()) {
                JsonArray gifts = new JsonArray();
                for (JsonElement e : Store.seed.getAsJsonArray("gifts")) {
                    JsonObject g = e.getAsJsonObject();
                    JsonArray winners = new JsonArray();
                    for (Object[] w : Store.page(ordered(inHour.getValue().getOrDefault(str(g, "giftId"), new LinkedHashMap<>())), 1, 3)) {
                        winners.add(obj("userInfo", Store.user((JsonObject) w[0], false), "receiveCount", w[1], "ifReceive", 0));
                    }
                    if (winners.size() > 0) gifts.add(obj("activityGiftName", str(g, "giftName"), "activityGiftImg", Store.img(str(g, "image")), "activityItems", winners));
                }
                if (gifts.size() > 0) hours.add(obj("type", inHour.getKey(), "timeInfo", day, "items", gifts));
            }
            return obj("lists", hours, "timeInfo", day);
        }
        List<JsonObject> top = now ? TabsApi.anchors(type.replace("top", "")) : new ArrayList<>();
        JsonArray items = new JsonArray(), names = new JsonArray();
        List<JsonObject> ten = Store.page(top, 1, 10);
        for (int i = 0; i < ten.size(); i++) {
            items.add(obj("rank", i + 1, "activityId", type, "activityName", "Top 10", "userInfo", Store.user(ten.get(i), false), "gifts", new JsonArray()));
        }
        names.add(obj("name", "Top 10", "tid", type));
        JsonArray lists = new JsonArray();
        if (items.size() > 0) lists.add(obj("type", type, "timeInfo", "", "coin", 0, "price", 0, "items", items));
        return obj("activitys", names, "lists", lists, "ruleInfo", "", "timeInfo", "");
    }
}
