/*
 * Each route set up by register() builds its reply on request from the in-memory Store data, so
 * nothing is cached between calls. Rankings sort non-deleted anchors or spenders by a figure that
 * value() reads for a period key. Per-period figures live under "popularityBy" and "spentBy"
 * objects, and raise() increments D, DT, W and M together. Past weeks appear as "W:" keys, which
 * weeks() lists newest first after the current week. follow() edits the viewer's "follows" array
 * in place. Fields such as alertLevel, hasNewMessage and canReceive are always answered with a
 * fixed 0 here.
 */
package backend;

// Stand-in for the app's own server: what the main tabs show when they open (home feed and rankings,
// find feeds and follows, the live list, the "me" page), computed from the seeded users, rooms and feed.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import static backend.BackendStub.on;
import static backend.Store.arr;
import static backend.Store.flag;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

final class TabsApi {
    static final String[] PERIODS = {"D", "DT", "W", "M"};
    /** Accounts up to this level are new users: the home feed offers them the new-user rooms. */
    static final int NEW_USER_LEVEL = 5;

    static void register() {
        on("/ely/index/index1", c -> {
            JsonObject viewer = c.userOrNull();
            List<JsonObject> videos = new ArrayList<>(), travels = new ArrayList<>();
            for (JsonObject r : Store.rooms(r -> "1".equals(str(r, "liveStatus")))) videos.add(homeRoom(r, viewer));
            for (JsonObject f : Store.feed(f -> "travel".equals(str(f, "kind")))) travels.add(Store.diary(f));
            return obj("alertLevel", 0, "rankShow", 1, "bossTotalRankShow", 1, "mainBanner", banners("homeIndex"),
                    "freeDiscountVideoBanner", banners("freeDiscountVideo"), "shopBanner", banners("shop"), "videos", arr(videos), "travels", arr(travels));
        });
        on("/ely/index/index2", c -> {
            JsonObject viewer = c.userOrNull();
            List<JsonObject> anchors = new ArrayList<>(), sameCity = new ArrayList<>(), followed = new ArrayList<>(), products = new ArrayList<>();
            for (JsonObject u : Store.users.values()) {
                if (flag(u, "deleted") || u == viewer) continue;
                if (flag(u, "anchor")) anchors.add(Store.user(u, false));
                if (viewer != null && SocialApi.nearbyAnchor(u, viewer)) sameCity.add(Store.user(u, false));
            }
            for (JsonObject r : Store.rooms(r -> Store.follows(viewer, str(r, "ownerId")))) followed.add(homeRoom(r, viewer));
            for (JsonObject f : Store.feed(f -> "2".equals(str(f, "productionType")))) {
                JsonObject p = Store.product(f, viewer);
                products.add(obj("productionId", str(f, "id"), "cover", p.get("productionImg"), "avUrl", "", "ifFans", 0,
                        "payMoneyFans", num(f, "payMoney"), "user", p.get("user")));
            }
            boolean tourist = viewer == null || flag(viewer, "ifVisitor"), fresh = !tourist && num(viewer, "userLevel") <= NEW_USER_LEVEL;
            return obj("touristAvList", offers(tourist ? "touristFree" : "", viewer), "newUserAvlist", offers(fresh ? "newUser" : "", viewer),
                    "recommendList", arr(anchors), "sameCityList", arr(sameCity), "subscribeVideos", arr(followed), "listDaren", daren(), "productVideos", arr(products));
        });
        on("/ely/deseMonthCard/pathInfo", c -> obj("pathInfo", obj("isAlert", 0, "url", Store.url("/h5/month-card"))));
        on("/ely/deseAnchorRank/list", c -> ranking(c, anchors(c.s("type")), "popularity"));
        on("/ely/deseAnchorRank/listHisTotalWeek", c -> "BOSS".equals(c.s("dataType")) ? ranking(c, spenders(c.s("type")), "spent")
                : ranking(c, anchors(c.s("type")), "popularity"));
        on("/ely/deseStarPopularityCount/poprlarityRank", c -> ranking(c, anchors(c.s("type")), "popularity"));
        on("/ely/deseStarPopularityCount/contributionRank", c -> ranking(c, spenders(c.s("type")), "spent"));
        on("/ely/deseAnchorRank/listHisTopWeek", c -> {
            JsonArray ranks = new JsonArray();
            for (String week : weeks()) { // this week, then the past weeks kept, newest first
                List<JsonObject> top = anchors(week), rich = spenders(week);
                if (top.isEmpty() || value(top.get(0), "popularity", week) == 0) continue;
                JsonObject a = top.get(0), m = rich.isEmpty() ? a : rich.get(0);
                ranks.add(obj("userInfo", obj("userId", str(a, "userId"), "avatar", Store.img(str(a, "avatar")), "hasAvLive", Store.liveRoomOf(str(a, "userId")) != null ? 1 : 0),
                        "maxContributor", obj("userId", str(m, "userId"), "avatar", Store.img(str(m, "avatar"))),
                        "typeValueDate", "W".equals(week) ? LocalDate.now().with(DayOfWeek.MONDAY).toString() : week.substring(2)));
            }
            return obj("ranks", ranks, "hiddenData", "");
        });
        on("/ely/recommend/list", c -> {
            JsonObject viewer = c.userOrNull();
            List<JsonObject> all = new ArrayList<>(Store.rooms(r -> true));
            all.addAll(Store.feed(f -> true));
            all.sort(Comparator.comparingInt(x -> -(num(x, "hotCount") + num(x, "likes"))));
            return obj("list", findItems(Store.page(all, c.i("page", 1), c.i("pageSize", 10)), viewer));
        });
        on("/ely/follow/list", c -> {
            JsonObject viewer = c.user();
            List<JsonObject> all = new ArrayList<>(Store.rooms(r -> Store.follows(viewer, str(r, "ownerId"))));
            all.addAll(Store.feed(f -> Store.follows(viewer, str(f, "userId"))));
            return obj("list", findItems(Store.page(all, c.i("page", 1), c.i("pageSize", 10)), viewer));
        });
        on("/ely/userFans/preSubscribeList", c -> {
            JsonObject viewer = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : anchors()) if (u != viewer && !Store.follows(viewer, str(u, "userId"))) list.add(Store.user(u, false));
            return obj("userList", arr(Store.page(list, c.i("page", 1), c.i("pageSize", 9))));
        });
        on("/ely/userFans/subscribe", c -> obj("ifFirstFollow", follow(c.user(), c.s("toUserId"), !"unsubscribe".equals(c.s("action")))));
        on("/ely/userFans/batchSubscribe", c -> {
            JsonObject viewer = c.user();
            for (String id : c.s("toUserIds").split(",")) if (!id.trim().isEmpty()) follow(viewer, id.trim(), !"unsubscribe".equals(c.s("action")));
            return "";
        });
        on("/ely/video/searchLiveRoomByPageEs", c -> {
            JsonObject viewer = c.userOrNull();
            String key = c.s("key").toLowerCase(Locale.ROOT);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : Store.rooms(r -> match(c.s("liveStatus"), str(r, "liveStatus").equals("3") ? "2" : str(r, "liveStatus"))
                    && match(c.s("liveType"), str(r, "liveType")) && match(c.s("isNeedPay"), str(r, "isNeedPay"))
                    && match(c.s("ownerId"), str(r, "ownerId")) && match(c.s("labelCode"), str(r, "labelCode"))
                    && match(c.s("cityCode"), str(r, "cityCode"))
                    && (key.isEmpty() || (str(r, "roomName") + " " + str(Store.users.get(str(r, "ownerId")), "userName")).toLowerCase(Locale.ROOT).contains(key)))) {
                list.add(r);
            }
            if ("liveStartTime".equals(c.s("bestOrderType"))) list.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
            else list.sort(Comparator.comparingInt(r -> -num(r, "hotCount")));
            int size = Math.max(1, c.i("pageSize", 10));
            List<JsonObject> content = new ArrayList<>();
            for (JsonObject r : Store.page(list, c.i("page", 1), size)) content.add(Store.room(r, viewer));
            return obj("content", arr(content), "totalElements", list.size(), "totalPages", (list.size() + size - 1) / size,
                    "emStyle", "", "emColor", "", "upgradeAlert", 0);
        });
        on("/ely/index/mineInfo", c -> {
            JsonObject u = c.user();
            String niceIdType = MoneyApi.niceIdType(u);
            JsonObject mine = obj("user", MoneyApi.niceId(Store.user(u, true), u), "coins", num(u, "coins"), "unaccountedCoins", 0, "hasNewMessage", 0,
                    "isAnchor", flag(u, "anchor") ? 1 : 0, "hasMyTask", 0, "hasMyAchievement", 0, "showNiceIdInfo", "none".equals(niceIdType) ? 0 : 1, "niceIdType", niceIdType,
                    "fansGroupId", SocialApi.myGroup(u, "tid"), "fansGroupName", SocialApi.myGroup(u, "name"), "fansGroupCount", SocialApi.myGroups(u));
            return obj("mineInfo", mine, "inviteUrl", Store.url("/h5/invite"), "inviteImageUrl", Store.img("invite"), "faq", Store.url("/h5/faq"),
                    "alertLevel", 0, "vipEntry", Store.url("/h5/vip"), "vipPopType", 0, "clientId", "", "customerServiceUrl", Store.url("/h5/customer-service"));
        });
        on("/ely/vip/notPopSave", c -> {
            c.user().addProperty("vipPopSaved", c.s("type"));
            return "";
        });
        on("/ely/production/queryProductionList", c -> {
            JsonObject viewer = c.userOrNull();
            String owner = c.s("findUserId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : Store.feed(f -> !"travel".equals(str(f, "kind")) && match(owner, str(f, "userId")) && ContentApi.listed(f, c, viewer))) {
                list.add(Store.product(f, viewer));
            }
            return obj("productions", arr(Store.page(list, c.i("page", 1), c.i("pageSize", 10))), "userGrade", num(viewer, "userLevel"));
        });
        on("/ely/deseTravel/searchTravelDetailByPageEs", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : Store.feed(f -> "travel".equals(str(f, "kind")) && match(c.s("findUserId"), str(f, "userId"))
                    && match(c.s("cityCode"), str(f, "cityCode")) && ContentApi.listed(f, c, c.userOrNull()))) {
                JsonObject d = Store.diary(f);
                d.addProperty("ifClockTime", str(f, "userId").equals(str(c.userOrNull(), "userId")) && onTrip(f) ? 1 : 0);
                list.add(d);
            }
            if ("hotCount".equals(c.s("bestOrderType"))) list.sort(Comparator.comparingInt(d -> -num(d, "praiseCount")));
            else if ("createTime".equals(c.s("bestOrderType"))) list.sort(Comparator.comparing((JsonObject d) -> str(d, "createTime")).reversed());
            JsonObject owner = Store.users.get(c.s("findUserId"));
            return obj("datas", arr(Store.page(list, c.i("page", 1), c.i("pageSize", 10))), "user", owner == null ? null : Store.user(owner, false),
                    "creditScore", owner == null ? null : MoneyApi.score(owner));
        });
    }

    /** Today lies within the diary's travel dates ("yyyy-MM-dd ..."). */
    static boolean onTrip(JsonObject f) {
        String today = LocalDate.now().toString(), from = str(f, "startDate").split(" ")[0], to = str(f, "endDate").split(" ")[0];
        return !from.isEmpty() && !to.isEmpty() && from.compareTo(today) <= 0 && today.compareTo(to) <= 0;
    }

    /** An empty filter matches everything. */
    static boolean match(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    static JsonArray banners(String type) {
        JsonArray list = new JsonArray();
        for (JsonElement b : Store.seed.getAsJsonArray("banners")) if (str(b.getAsJsonObject(), "type").equals(type)) list.add(StartApi.expand(b));
        return list;
    }

    /** The rooms the sale zone offers under a discount code (touristFree, newUser), as SearchRoomBean. */
    static JsonArray offers(String code, JsonObject viewer) {
        JsonArray list = new JsonArray();
        if (!code.isEmpty()) for (JsonObject sale : BrowseApi.sale(code)) list.add(Store.room(PayApi.room(str(sale, "roomId")), viewer));
        return list;
    }

    /** The expert list (TopHumanBean): the biggest spender, the fan who gave most in a fans group, the fans group with most members. */
    static JsonArray daren() {
        JsonArray list = new JsonArray();
        List<JsonObject> rich = spenders();
        if (!rich.isEmpty()) {
            JsonObject u = rich.get(0);
            list.add(obj("topType", "money_god", "userId", str(u, "userId"), "userInfo", Store.user(u, false), "totalCoin", num(u, "spent")));
        }
        SocialApi.sync();
        JsonObject fan = null, group = null;
        for (JsonObject m : SocialApi.members) if (!"anchor".equals(str(m, "roleType")) && (fan == null || num(m, "rankValue") > num(fan, "rankValue"))) fan = m;
        for (JsonObject g : SocialApi.groups) if (group == null || SocialApi.ranked(g).size() > SocialApi.ranked(group).size()) group = g;
        if (fan != null) {
            JsonObject anchor = Store.users.get(str(SocialApi.group(str(fan, "fansGroupId")), "anchorId"));
            list.add(obj("topType", "best_fans", "userId", str(fan, "userId"), "anchorId", str(anchor, "userId"), "totalCoin", num(fan, "rankValue"),
                    "userInfo", Store.user(Store.users.get(str(fan, "userId")), false), "anchorInfo", Store.user(anchor, false)));
        }
        if (group != null) {
            int coins = 0;
            for (JsonObject m : SocialApi.ranked(group)) coins += num(m, "rankValue");
            list.add(obj("topType", "best_fans_group", "anchorId", str(group, "anchorId"), "totalCoin", coins, "totalCount", SocialApi.ranked(group).size(),
                    "anchorInfo", Store.user(Store.users.get(str(group, "anchorId")), false), "fansGroup", SocialApi.groupBean(group)));
        }
        return list;
    }

    static JsonObject homeRoom(JsonObject r, JsonObject viewer) {
        boolean live = "1".equals(str(r, "liveStatus")), voice = "2".equals(str(r, "liveType"));
        return obj("roomId", str(r, "roomId"), "type", live ? (voice ? "liveVoice" : "liveVideo") : "hisVideo", "cover", Store.img(str(r, "image")),
                "roomName", str(r, "roomName"), "hotCount", num(r, "hotCount"), "isSubscribe", Store.follows(viewer, str(r, "ownerId")) ? 1 : 0,
                "anchor", Store.user(Store.users.get(str(r, "ownerId")), false));
    }

    static JsonArray findItems(List<JsonObject> items, JsonObject viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) a.add(Store.findItem(item, viewer));
        return a;
    }

    static List<JsonObject> anchors() {
        return anchors("TOTAL");
    }

    /** The anchors in order of their popularity in the period (D, DT, W, M, a past week "W:yyyy-MM-dd", else TOTAL). */
    static List<JsonObject> anchors(String period) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : Store.users.values()) if (flag(u, "anchor") && !flag(u, "deleted")) list.add(u);
        list.sort(Comparator.comparingInt(u -> -value(u, "popularity", period)));
        return list;
    }

    static List<JsonObject> spenders() {
        return spenders("TOTAL");
    }

    static List<JsonObject> spenders(String period) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : Store.users.values()) if (value(u, "spent", period) > 0 && !flag(u, "deleted")) list.add(u);
        list.sort(Comparator.comparingInt(u -> -value(u, "spent", period)));
        return list;
    }

    /** A user's figure (popularity, spent) in a period; the total for TOTAL or no period. */
    static int value(JsonObject u, String value, String period) {
        return period.isEmpty() || "TOTAL".equals(period) ? num(u, value) : num(u.getAsJsonObject(value + "By"), period);
    }

    /** Raises a user's figure in total and in every current period. */
    static void raise(JsonObject u, String value, int by) {
        u.addProperty(value, num(u, value) + by);
        if (!u.has(value + "By")) u.add(value + "By", new JsonObject());
        JsonObject periods = u.getAsJsonObject(value + "By");
        for (String p : PERIODS) periods.addProperty(p, num(periods, p) + by);
    }

    static List<String> weeks() {
        TreeSet<String> past = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject u : Store.users.values()) {
            if (u.has("popularityBy")) for (String k : u.getAsJsonObject("popularityBy").keySet()) if (k.startsWith("W:")) past.add(k);
        }
        List<String> list = new ArrayList<>(Collections.singletonList("W"));
        list.addAll(past);
        return list;
    }

    /** RankingTotalBean: the users in order of the value in the requested period, a page of them, and the own place of the user asked for (findUserId), else of the caller. */
    static JsonObject ranking(BackendStub.Call c, List<JsonObject> ordered, String value) {
        JsonObject viewer = c.s("findUserId").isEmpty() ? c.userOrNull() : Store.users.get(c.s("findUserId"));
        String period = c.s("type");
        List<JsonObject> rows = new ArrayList<>();
        JsonObject mine = null;
        boolean anchors = "popularity".equals(value);
        for (int i = 0; i < ordered.size(); i++) {
            JsonObject u = ordered.get(i), row = rankRow(u, i + 1, value(u, value, period), anchors);
            rows.add(row);
            if (u == viewer) mine = row;
        }
        if (mine == null && viewer != null) mine = rankRow(viewer, 0, value(viewer, value, period), anchors);
        int page = c.i("page", c.i("pageNum", 1));
        return obj("ranks", arr(Store.page(rows, page, c.i("pageSize", 20))), "userRank", mine, "hiddenData", "");
    }

    static JsonObject rankRow(JsonObject u, int rank, int value, boolean anchor) {
        JsonObject bean = Store.user(u, false);
        return obj("rank", rank, "rankValue", String.valueOf(value), "rankValues", String.valueOf(value),
                "contributionVals", String.valueOf(value), "rankInfo", helper(u, anchor, ""), "canReceive", 0, "redCount", 0,
                "userLevel", str(u, "userLevel"), "signFlg", bean.get("signFlg"), "headPicture", bean.get("headPicture"), "vipType", bean.get("vipType"),
                "originVipType", bean.get("vipType"), "vipExpire", "", "userCode", str(u, "userCode"), "userId", str(u, "userId"),
                "userName", str(u, "userName"), "titleCode", "", "titleName", "", "user", bean);
    }

    /**
     * A row's top helper (rankInfo), from the gifts kept, of all (coins given) or of one gift (its count): for an anchor the user
     * who gave most, for a giver the anchor given most; "" when nobody gave.
     */
    static String helper(JsonObject u, boolean anchor, String giftId) {
        String id = str(u, "userId");
        List<Object[]> top = !giftId.isEmpty() ? BrowseApi.ordered(BrowseApi.giftCounts(giftId, !anchor, id)) : anchor ? BrowseApi.bosses(id) : BrowseApi.anchorsOf(id);
        return top.isEmpty() ? "" : str((JsonObject) top.get(0)[0], "userName");
    }

    /** Follows or unfollows; true when this was the first follow of that user. */
    static boolean follow(JsonObject viewer, String userId, boolean on) {
        if (!Store.users.containsKey(userId) || userId.equals(str(viewer, "userId"))) throw new BackendStub.Fail("101001", "The user does not exist");
        JsonArray follows = viewer.getAsJsonArray("follows");
        boolean had = Store.follows(viewer, userId);
        for (int i = follows.size() - 1; i >= 0; i--) if (follows.get(i).getAsString().equals(userId)) follows.remove(i);
        if (on) follows.add(userId);
        return on && !had;
    }
}
