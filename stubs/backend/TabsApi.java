package backend;

// Stand-in for the app's own server: what the main tabs show when they open (home feed and rankings,
// find feeds and follows, the live list, the "me" page), computed from the seeded users, rooms and feed.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.BackendStub.on;
import static backend.Store.arr;
import static backend.Store.flag;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

final class TabsApi {
    static void register() {
        on("/ely/index/index1", c -> {
            JsonObject viewer = c.userOrNull();
            List<JsonObject> videos = new ArrayList<>(), travels = new ArrayList<>();
            for (JsonObject r : Store.rooms(r -> "1".equals(str(r, "liveStatus")))) videos.add(homeRoom(r, viewer));
            for (JsonObject f : Store.feed(f -> "travel".equals(str(f, "kind")))) travels.add(Store.diary(f));
            return obj("alertLevel", 0, "rankShow", 1, "bossTotalRankShow", 1, "mainBanner", banners("homeIndex"),
                    "freeDiscountVideoBanner", new JsonArray(), "shopBanner", new JsonArray(), "videos", arr(videos), "travels", arr(travels));
        });
        on("/ely/index/index2", c -> {
            JsonObject viewer = c.userOrNull();
            List<JsonObject> anchors = new ArrayList<>(), sameCity = new ArrayList<>(), followed = new ArrayList<>(), products = new ArrayList<>();
            for (JsonObject u : Store.users.values()) {
                if (flag(u, "deleted") || u == viewer) continue;
                if (flag(u, "anchor")) anchors.add(Store.user(u, false));
                if (viewer != null && !str(u, "cityName").isEmpty() && str(u, "cityName").equals(str(viewer, "cityName"))) sameCity.add(Store.user(u, false));
            }
            for (JsonObject r : Store.rooms(r -> Store.follows(viewer, str(r, "ownerId")))) followed.add(homeRoom(r, viewer));
            for (JsonObject f : Store.feed(f -> "2".equals(str(f, "productionType")))) {
                JsonObject p = Store.product(f, viewer);
                products.add(obj("productionId", str(f, "id"), "cover", p.get("productionImg"), "avUrl", "", "ifFans", 0,
                        "payMoneyFans", num(f, "payMoney"), "user", p.get("user")));
            }
            return obj("touristAvList", new JsonArray(), "newUserAvlist", new JsonArray(), "recommendList", arr(anchors),
                    "sameCityList", arr(sameCity), "subscribeVideos", arr(followed), "listDaren", new JsonArray(), "productVideos", arr(products));
        });
        on("/ely/deseMonthCard/pathInfo", c -> obj("pathInfo", obj("isAlert", 0, "url", Store.url("/h5/month-card"))));
        on("/ely/deseAnchorRank/list", c -> ranking(c, anchors(), "popularity"));
        on("/ely/deseAnchorRank/listHisTotalWeek", c -> ranking(c, anchors(), "popularity"));
        on("/ely/deseStarPopularityCount/poprlarityRank", c -> ranking(c, anchors(), "popularity"));
        on("/ely/deseStarPopularityCount/contributionRank", c -> ranking(c, spenders(), "spent"));
        on("/ely/deseAnchorRank/listHisTopWeek", c -> {
            List<JsonObject> top = anchors(), rich = spenders();
            JsonArray ranks = new JsonArray();
            if (!top.isEmpty()) {
                JsonObject a = top.get(0), m = rich.isEmpty() ? a : rich.get(0);
                ranks.add(obj("userInfo", obj("userId", str(a, "userId"), "avatar", Store.img(str(a, "avatar")), "hasAvLive", Store.liveRoomOf(str(a, "userId")) != null ? 1 : 0),
                        "maxContributor", obj("userId", str(m, "userId"), "avatar", Store.img(str(m, "avatar"))),
                        "typeValueDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));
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
            JsonObject mine = obj("user", Store.user(u, true), "coins", num(u, "coins"), "unaccountedCoins", 0, "hasNewMessage", 0,
                    "isAnchor", flag(u, "anchor") ? 1 : 0, "hasMyTask", 0, "hasMyAchievement", 0, "showNiceIdInfo", "none".equals(MoneyApi.niceIdType(u)) ? 0 : 1, "niceIdType", MoneyApi.niceIdType(u),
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
                list.add(Store.diary(f));
            }
            return obj("datas", arr(Store.page(list, c.i("page", 1), c.i("pageSize", 10))));
        });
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
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : Store.users.values()) if (flag(u, "anchor") && !flag(u, "deleted")) list.add(u);
        list.sort(Comparator.comparingInt(u -> -num(u, "popularity")));
        return list;
    }

    static List<JsonObject> spenders() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : Store.users.values()) if (num(u, "spent") > 0 && !flag(u, "deleted")) list.add(u);
        list.sort(Comparator.comparingInt(u -> -num(u, "spent")));
        return list;
    }

    /** RankingTotalBean: the users in order of the value, a page of them, and the caller's own place. */
    static JsonObject ranking(BackendStub.Call c, List<JsonObject> ordered, String value) {
        JsonObject viewer = c.userOrNull();
        List<JsonObject> rows = new ArrayList<>();
        JsonObject mine = null;
        for (int i = 0; i < ordered.size(); i++) {
            JsonObject u = ordered.get(i), row = rankRow(u, i + 1, value);
            rows.add(row);
            if (u == viewer) mine = row;
        }
        if (mine == null && viewer != null) mine = rankRow(viewer, 0, value);
        int page = c.i("page", c.i("pageNum", 1));
        return obj("ranks", arr(Store.page(rows, page, c.i("pageSize", 20))), "userRank", mine, "hiddenData", "");
    }

    static JsonObject rankRow(JsonObject u, int rank, String value) {
        JsonObject bean = Store.user(u, false);
        return obj("rank", rank, "rankValue", str(u, value).isEmpty() ? "0" : str(u, value), "rankValues", str(u, value),
                "contributionVals", str(u, value), "rankInfo", rank > 0 ? String.valueOf(rank) : "-", "canReceive", 0, "redCount", 0,
                "userLevel", str(u, "userLevel"), "signFlg", bean.get("signFlg"), "headPicture", bean.get("headPicture"), "vipType", bean.get("vipType"),
                "originVipType", bean.get("vipType"), "vipExpire", "", "userCode", str(u, "userCode"), "userId", str(u, "userId"),
                "userName", str(u, "userName"), "titleCode", "", "titleName", "", "user", bean);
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
