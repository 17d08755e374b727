package backend;

// Stand-in for the app's own server: works (products) and topics, travel diaries, their likes, comments (kept
// with the message centre's in SocialApi) and check-ins, publishing (posts, videos, VR videos, diaries; files
// must have been uploaded to this server first) and the region lists of the area picker. Comments and publishing
// need a verified account (an anchor, or a "verified" or "anchor" mark), diaries also a diary plan with diaries left
// (PayApi.diaryPlan), each published diary taking one; without one the user is sent to the plans' buy page.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.BackendStub.on;
import static backend.Store.arr;
import static backend.Store.flag;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

final class ContentApi {
    static void register() {
        on("/ely/production/getTalkInfoList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Store.seed.getAsJsonArray("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (TabsApi.match(c.s("talkCode"), str(t, "talkCode"))) list.add(talk(t));
            }
            return obj("talkList", arr(list));
        });
        on("/ely/production/getTalkList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Store.seed.getAsJsonArray("topics")) if (num(e.getAsJsonObject(), "talkType") != 0) list.add(talk(e.getAsJsonObject()));
            return obj("talkMax", 3, "talkTips", "Pick up to 3 topics", "talkList", arr(list));
        });
        on("/ely/production/into", c -> {
            JsonObject viewer = c.user(), f = visible(product(c.s("productionId")), viewer);
            if (!open(f, viewer)) throw new BackendStub.Fail("100005", "Buy this work to see it");
            f.addProperty("views", num(f, "views") + 1);
            JsonObject p = Store.product(f, viewer), owner = Store.users.get(str(f, "userId"));
            return obj("production", p, "images", p.get("productionImgs"), "user", personUser(owner, viewer), "isNeedPay", str(f, "isNeedPay"),
                    "detail", obj("likeCount", p.get("likeCount"), "dislikeCount", p.get("dislikeCount"), "commentCount", p.get("commentCount"),
                            "favouCount", 0, "rewardCount", 0, "rewardCoin", 0, "payTimes", 0, "payTotal", 0, "totalIncome", 0,
                            "popularityCount", p.get("likeCount"), "totalWatchCount", num(f, "views")));
        });
        on("/ely/production/updateLikeStatus", c -> {
            JsonObject u = c.user(), f = visible(product(c.s("productionId")), u);
            String id = str(u, "userId"), action = c.s("action");
            if (!action.equals("like") && !action.equals("dislike") && !action.equals("none")) throw new BackendStub.Fail("100001", "Unknown action");
            remove(list(f, "likedBy"), id);
            remove(list(f, "dislikedBy"), id);
            if (!action.equals("none")) list(f, action + "dBy").add(id);
            JsonObject p = Store.product(f, u);
            return obj("likeStatus", obj("likeCount", p.get("likeCount"), "dislikeCount", p.get("dislikeCount"), "statusCode", p.get("statusCode")));
        });
        on("/ely/productionComment/queryByPage", c -> {
            JsonObject f = visible(product(c.s("productionId")), c.userOrNull());
            return obj("commentList", arr(Store.page(productComments(f), c.i("page", 1), c.i("pageSize", 20))));
        });
        on("/ely/productionComment/saveComment", c -> {
            JsonObject u = verifiedUser(c), f = visible(product(c.s("productionId")), u);
            if (num(f, "closeComment") == 1) throw new BackendStub.Fail("100006", "Comments are closed");
            JsonObject reply = Store.users.get(c.s("reqUserid"));
            comments().add(comment(u, reply == null ? "product" : "productReply", f, reply == null ? str(f, "userId") : str(reply, "userId"),
                    text(c, "commentContent"), ""));
            return obj("productionComments", arr(Store.page(productComments(f), 1, 3)));
        });
        on("/ely/productionComment/delete", c -> {
            deleteComment(c);
            return "";
        });
        on("/ely/production/publishResidueCount", c -> obj("residueCount", residue(c.user())));
        on("/ely/production/saveProdcutionNew", c -> {
            JsonObject u = verifiedUser(c);
            if (residue(u) <= 0) throw new BackendStub.Fail("100007", "You have no publishes left today");
            String type = c.s("productionType");
            if (!type.equals("1") && !type.equals("2") && !type.equals("3")) throw new BackendStub.Fail("100001", "Unknown work type");
            List<String> files = uploaded(c.p.get("productionFiles"));
            if (files.isEmpty()) throw new BackendStub.Fail("100001", "Add a picture, video or voice first");
            String cover = c.s("productionImg");
            if (!cover.isEmpty() && uploaded(c.p.get("productionImg")).isEmpty()) throw new BackendStub.Fail("100001", "The cover was not uploaded");
            int pay = Math.max(0, c.i("payMoney", 0));
            List<String> images = type.equals("1") ? files : cover.isEmpty() ? new ArrayList<>() : List.of(cover);
            JsonObject f = obj("id", "p" + Store.token().substring(0, 8), "kind", "product", "userId", str(u, "userId"), "productionType", type,
                    "title", c.s("productionTitle"), "text", c.s("productionDesc"), "images", arr(images), "files", arr(files),
                    "isNeedPay", pay > 0 ? "1" : "0", "payMoney", pay, "payMoneyFans", Math.max(0, c.i("payMoneyFans", pay)),
                    "ifFans", c.i("ifFans", 0), "ifPrivate", c.i("ifPrivate", 0), "duration", type.equals("2") ? c.i("duration", 0) / 1000 : c.i("duration", 0), "likes", 0, "createTime", now(),
                    "talks", arr(talkCodes(c.s("talkCode"))));
            Store.feed.add(0, f);
            return "";
        });
        on("/ely/video/addVr", c -> {
            JsonObject u = verifiedUser(c);
            List<String> video = uploaded(c.p.get("vrUrl")), cover = uploaded(c.p.get("roomImage"));
            if (video.isEmpty() || cover.isEmpty()) throw new BackendStub.Fail("100001", "Upload the VR video and its cover first");
            int pay = Math.max(0, c.i("payMoney", 0));
            String id = "r" + Store.token().substring(0, 8);
            Store.rooms.add(obj("roomId", id, "ownerId", str(u, "userId"), "roomName", c.s("roomName"), "liveStatus", "2", "liveType", "3",
                    "contentType", c.s("contentType"), "isNeedPay", pay > 0 ? "1" : "0", "payMoney", pay, "hotCount", 0, "labelCode", "vr",
                    "labelName", "VR", "cityName", c.s("cityName"), "cityCode", c.s("cityCode"), "image", cover.get(0), "video", video.get(0),
                    "duration", clock(c.s("qnVedioDuration")),
                    "ifPrivate", c.i("ifPrivate", 0), "createTime", now()));
            return obj("roomId", id);
        });

        on("/ely/tfCity/getProvinceByCountryCode", c -> {
            List<JsonObject> provinces = new ArrayList<>(), popular = new ArrayList<>();
            for (JsonElement e : Store.seed.getAsJsonArray("regions")) {
                JsonObject p = e.getAsJsonObject();
                provinces.add(area(p, false));
                for (JsonElement city : p.getAsJsonArray("citys")) if (flag(city.getAsJsonObject(), "popular")) popular.add(area(city.getAsJsonObject(), false));
            }
            return obj("popularList", arr(popular), "list", arr(provinces));
        });
        on("/ely/tfCity/getCityByProvinceCode", c -> {
            for (JsonElement e : Store.seed.getAsJsonArray("regions")) {
                if (str(e.getAsJsonObject(), "code").equals(c.s("provinceCode"))) return obj("list", area(e.getAsJsonObject(), true).get("citys"));
            }
            throw new BackendStub.Fail("100004", "The province does not exist");
        });
        on("/ely/tfCity/getInternationalCountrys", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Store.seed.getAsJsonArray("countries")) {
                JsonObject k = e.getAsJsonObject();
                if (!"CN".equals(str(k, "countryCode"))) list.add(obj("code", str(k, "countryCode"), "name", str(k, "nameEn"), "firstChar", str(k, "firstChar")));
            }
            return obj("popularList", new JsonArray(), "list", arr(list));
        });
        on("/ely/tfCity/getCityCodeByCountyCode", c -> {
            JsonObject city = city(c.s("countyCode"));
            if (city == null) throw new BackendStub.Fail("100004", "No city for this area code");
            return obj("city", area(city, false));
        });
        on("/ely/tfCity/getImagesByCode", c -> {
            List<String> list = new ArrayList<>();
            for (JsonObject f : Store.feed(f -> "travel".equals(str(f, "kind")) && str(f, "cityCode").equals(c.s("code")) && num(f, "ifPrivate") == 0)) {
                JsonObject d = Store.diary(f);
                if (!str(d, "coverImg").isEmpty()) list.add(str(d, "coverImg"));
            }
            return obj("list", arr(list));
        });

        on("/ely/deseTravel/detail", c -> {
            JsonObject viewer = c.user(), f = visible(diary(c.s("tid")), viewer), owner = Store.users.get(str(f, "userId"));
            f.addProperty("views", num(f, "views") + 1);
            JsonObject d = Store.diary(f);
            JsonObject detail = obj("tid", str(f, "id"), "cityName", str(f, "cityName"), "createTime", str(f, "createTime"),
                    "dateText", d.get("dateText"), "content", str(f, "text"), "mediaType", d.get("mediaType"), "user", Store.user(owner, false),
                    "coverImg", d.get("coverImg"), "mediaList", media(f), "hasClock", d.get("hasClock"), "clockPlace", str(f, "clockPlace"),
                    "clockTime", str(f, "clockTime"), "auditStatus", Store.audit(f), "viewCount", num(f, "views"), "commentCount", d.get("commentCount"),
                    "praiseCount", d.get("praiseCount"), "ifPrivate", num(f, "ifPrivate"), "playUrlEncypt", false);
            return obj("detail", detail, "isSubscribe", Store.follows(viewer, str(owner, "userId")) ? 1 : 0,
                    "authList", verified(owner) ? arr(List.of(obj("authImage", Store.img("auth-verified")))) : new JsonArray(),
                    "creditScore", MoneyApi.score(owner), "isPraise", has(list(f, "praisedBy"), str(viewer, "userId")) ? 1 : 0, "playUrlEncypt", false);
        });
        on("/ely/deseTravel/praise", c -> {
            JsonObject u = c.user(), f = visible(diary(c.s("travelId")), u);
            JsonArray by = list(f, "praisedBy");
            if (!remove(by, str(u, "userId"))) by.add(str(u, "userId"));
            return "";
        });
        on("/ely/tfComment/list", c -> {
            JsonObject viewer = c.userOrNull(), f = visible(commented(c.s("dataType"), c.s("dataId")), viewer);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : travelComments(f, "")) list.add(commonComment(m, f, viewer));
            return obj("list", arr(Store.page(list, c.i("page", 1), c.i("pageSize", 20))));
        });
        on("/ely/tfComment/listSubComment", c -> {
            JsonObject m = findComment(c.s("commentId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : travelComments(diary(str(m, "productionId")), str(m, "id"))) list.add(reply(r, m));
            return obj("list", arr(Store.page(list, c.i("page", 1), c.i("pageSize", 20))));
        });
        on("/ely/tfComment/comment", c -> {
            JsonObject u = verifiedUser(c), f = visible(commented(c.s("dataType"), c.s("dataId")), u);
            comments().add(comment(u, "travelComment", f, str(f, "userId"), text(c, "comment"), ""));
            return "";
        });
        on("/ely/tfComment/reply", c -> {
            JsonObject u = verifiedUser(c), m = findComment(c.s("parentCommentId"));
            JsonObject f = visible(diary(str(m, "productionId")), u);
            String to = Store.users.containsKey(c.s("toUserId")) ? c.s("toUserId") : str(m, "fromUserId");
            comments().add(comment(u, "travelComment", f, to, text(c, "comment"), str(m, "parentId").isEmpty() ? str(m, "id") : str(m, "parentId")));
            return "";
        });
        on("/ely/tfComment/delete", c -> {
            deleteComment(c);
            return "";
        });
        on("/ely/tfComment/praise", c -> {
            JsonObject u = c.user();
            JsonArray by = list(findComment(c.s("commentId")), "praisedBy");
            if (!remove(by, str(u, "userId"))) by.add(str(u, "userId"));
            return "";
        });

        on("/ely/deseTravel/toAdd", c -> {
            JsonObject u = c.user();
            return obj("todoCode", !verified(u) ? "authPage" : PayApi.diariesLeft(PayApi.diaryPlan(u)) > 0 ? "addPage" : "buyPage",
                    "authTimeInfo", "Diaries are checked within 24 hours");
        });
        on("/ely/deseTravel/add", c -> {
            JsonObject u = c.user(), plan = PayApi.diaryPlan(u);
            if (!verified(u)) return obj("todoCode", "auth");
            if (PayApi.diariesLeft(plan) == 0) return obj("todoCode", "toBuyPage", "price", num(MoneyApi.cfg().getAsJsonObject("diaryPlans"), "price"), "hasDiscount", 0);
            String text = text(c, "content"), type = c.s("mediaType");
            List<String> media = uploaded(c.p.get("mediaList"));
            JsonObject city = city(c.s("cityCode"));
            if (media.isEmpty() || media.size() != c.p.getAsJsonArray("mediaList").size()) throw new BackendStub.Fail("100001", "Upload the pictures or the video first");
            if (!type.equals("image") && !type.equals("video")) throw new BackendStub.Fail("100001", "Unknown media type");
            if (city == null) throw new BackendStub.Fail("100001", "Pick the city of the trip");
            String cover = type.equals("video") ? c.s("coverImg") : media.get(0);
            if (type.equals("video") && uploaded(c.p.get("coverImg")).isEmpty()) throw new BackendStub.Fail("100001", "Upload the cover first");
            Store.feed.add(0, obj("id", "t" + Store.token().substring(0, 8), "kind", "travel", "userId", str(u, "userId"), "text", text,
                    "images", arr(List.of(cover)), "files", arr(media), "mediaType", type, "cityCode", str(city, "code"), "cityName", str(city, "name"),
                    "startDate", c.s("startDate"), "endDate", c.s("endDate"), "ifPrivate", c.i("ifPrivate", 0), "likes", 0, "createTime", now()));
            plan.addProperty("used", num(plan, "used") + 1);
            return obj("todoCode", "addSuccess");
        });
        on("/ely/deseTravel/takeClock", c -> {
            JsonObject f = own(diary(c.s("tid")), c.user());
            if (c.s("clockPlace").isEmpty()) throw new BackendStub.Fail("100001", "Pick the place of the check-in");
            f.addProperty("hasClock", 1);
            f.addProperty("clockPlace", c.s("clockPlace"));
            f.addProperty("clockTime", now());
            return "";
        });
    }

    /** The list filters of the work and diary searches: privacy, kind, price, topic, text, author's sex, media. */
    static boolean listed(JsonObject f, BackendStub.Call c, JsonObject viewer) {
        boolean mine = viewer != null && str(f, "userId").equals(str(viewer, "userId"));
        String type = str(f, "productionType"), select = "2".equals(type) ? "videoSelect" : "3".equals(type) ? "voiceSelect" : "picSelect";
        String content = c.s("content").toLowerCase(Locale.ROOT), media = "video".equals(str(f, "mediaType")) ? "video" : "image";
        if (num(f, "ifPrivate") == 1 && !mine) return false;
        if ("travel".equals(str(f, "kind"))) {
            JsonObject author = Store.users.get(str(f, "userId"));
            return str(f, "text").toLowerCase(Locale.ROOT).contains(content) && TabsApi.match(c.s("mediaType"), media)
                    && TabsApi.match(c.s("sex"), str(author, "sex")) && (c.s("tendency").isEmpty() || role(c.s("tendency")).equals(role(str(author, "tendency"))))
                    && during(f, c.s("startDate"), c.s("endDate"));
        }
        // a group with nothing selected (the profile's works tab sends all 0) filters nothing
        boolean kinds = c.i("picSelect", 1) + c.i("videoSelect", 1) + c.i("voiceSelect", 1) > 0, pays = c.i("privateSelect", 1) + c.i("publicSelect", 1) > 0;
        return (!kinds || c.i(select, 1) != 0) && (!pays || c.i("1".equals(str(f, "isNeedPay")) ? "privateSelect" : "publicSelect", 1) != 0)
                && (c.s("talkCode").isEmpty() || strings(f, "talks").contains(c.s("talkCode")));
    }

    /** The extra ProductBean fields of a feed item, as the viewer sees them. */
    static void fill(JsonObject o, JsonObject f, JsonObject viewer) {
        String id = str(f, "id"), me = str(viewer, "userId");
        JsonArray imgs = new JsonArray(), talks = new JsonArray();
        int i = 0;
        for (JsonElement e : o.getAsJsonArray("imageUrlList")) {
            imgs.add(obj("imageId", id + "-" + i++, "imageUrl", e.getAsString(), "thumbnailView", e.getAsString(), "productionId", id));
        }
        for (String code : strings(f, "talks")) for (JsonElement t : Store.seed.getAsJsonArray("topics")) if (str(t.getAsJsonObject(), "talkCode").equals(code)) talks.add(talk(t.getAsJsonObject()));
        boolean like = has(list(f, "likedBy"), me), dislike = has(list(f, "dislikedBy"), me);
        o.addProperty("hasPayed", open(f, viewer) ? "1" : "0");
        o.addProperty("productionUrl", open(f, viewer) && !"1".equals(str(f, "productionType")) ? playUrl(f) : "");
        o.addProperty("likeCount", num(f, "likes") + list(f, "likedBy").size());
        o.addProperty("dislikeCount", list(f, "dislikedBy").size());
        o.addProperty("statusCode", like ? "like" : dislike ? "dislike" : "none");
        o.addProperty("ifPraise", like ? 1 : 0);
        o.addProperty("ifDisLike", dislike ? 1 : 0);
        o.addProperty("commentCount", productComments(f).size());
        o.addProperty("openComment", num(f, "closeComment") == 1 ? 0 : 1);
        o.addProperty("viewCount", num(f, "views"));
        o.addProperty("payMoneyFans", f.has("payMoneyFans") ? num(f, "payMoneyFans") : num(f, "payMoney"));
        o.addProperty("ifFans", num(f, "ifFans"));
        o.addProperty("ifPrivate", num(f, "ifPrivate"));
        o.addProperty("duration", num(f, "duration"));
        o.add("productionImgs", imgs);
        o.add("talkList", talks);
        o.add("productionComments", arr(Store.page(productComments(f), 1, 3)));
    }

    /** The extra DiaryBean fields of a travel item. */
    static void fillDiary(JsonObject o, JsonObject f) {
        o.addProperty("mediaType", "video".equals(str(f, "mediaType")) ? "video" : "image");
        o.addProperty("url", "video".equals(str(f, "mediaType")) ? playUrl(f) : "");
        o.addProperty("praiseCount", num(f, "likes") + list(f, "praisedBy").size());
        o.addProperty("commentCount", travelComments(f, "").size());
        o.addProperty("hasClock", num(f, "hasClock"));
        o.addProperty("clockInfo", str(f, "clockPlace"));
        o.addProperty("clockPlace", str(f, "clockPlace"));
        o.addProperty("clockTime", str(f, "clockTime").split(" ")[0].replace('-', '/')); // the day, as the list writes it after a check-in
        o.addProperty("createTime", str(f, "createTime"));
        JsonArray media = media(f);
        o.add("mediaList", media);
        o.addProperty("mediaCount", media.size());
        o.addProperty("ifPrivate", num(f, "ifPrivate"));
        if (f.has("startDate")) o.addProperty("dateText", str(f, "startDate").split(" ")[0] + " ~ " + str(f, "endDate").split(" ")[0]);
    }

    /** A diary's pictures (or its video): the stored files, else the seeded pictures. */
    static JsonArray media(JsonObject f) {
        if (f.has("files")) return f.getAsJsonArray("files");
        JsonArray media = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("images")) media.add(Store.img(e.getAsString()));
        return media;
    }

    /** A role code as the client reads it: 1 or S, 2 or M, anything else O. */
    static String role(String code) {
        return code.equals("1") || code.equals("S") ? "S" : code.equals("2") || code.equals("M") ? "M" : "O";
    }

    /** The diary's trip (its creation day without trip dates) touches the days from..to ("yyyy-MM-dd"); no range matches all. */
    static boolean during(JsonObject f, String from, String to) {
        if (from.isEmpty() || to.isEmpty()) return true;
        String start = str(f, "startDate").isEmpty() ? str(f, "createTime") : str(f, "startDate"), end = str(f, "endDate").isEmpty() ? start : str(f, "endDate");
        return start.split(" ")[0].compareTo(to.split(" ")[0]) <= 0 && end.split(" ")[0].compareTo(from.split(" ")[0]) >= 0;
    }

    /** Seconds (the client sends "150.0") as the lists show a length: 00:02:30; no value stays empty. */
    static String clock(String seconds) {
        if (seconds.isEmpty()) return "";
        long secs = Math.round(Double.parseDouble(seconds));
        return String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    /** The first stored file of a post: what a player plays, naming the post's length (duration=, in seconds) as a replay's address does. */
    static String playUrl(JsonObject f) {
        List<String> files = strings(f, "files");
        return files.isEmpty() ? "" : (files.get(0).startsWith("/") ? Store.url(files.get(0)) : files.get(0)) + "?duration=" + num(f, "duration");
    }

    /** A post is open to its owner, when free, or once bought. */
    static boolean open(JsonObject f, JsonObject viewer) {
        return !"1".equals(str(f, "isNeedPay")) || (viewer != null && str(f, "userId").equals(str(viewer, "userId")))
                || Store.isPaid(viewer, "product:" + str(f, "id"));
    }

    /** A verified account: anchors, and accounts a recharge (or an anchor deposit) verified. */
    static boolean verified(JsonObject u) {
        return flag(u, "anchor") || Store.isPaid(u, "verified") || Store.isPaid(u, "anchor");
    }

    static JsonObject verifiedUser(BackendStub.Call c) {
        JsonObject u = c.user();
        if (!verified(u)) throw new BackendStub.Fail("101043", "Verify your account first");
        return u;
    }

    static int residue(JsonObject u) {
        String today = now().substring(0, 10);
        int used = Store.feed(f -> !"travel".equals(str(f, "kind")) && str(f, "userId").equals(str(u, "userId")) && str(f, "createTime").startsWith(today)).size();
        return Math.max(0, num(Store.config().getAsJsonObject("app"), "publishProdcutionLimit") - used);
    }

    static JsonObject product(String id) {
        for (JsonObject f : Store.feed) if (!"travel".equals(str(f, "kind")) && str(f, "id").equals(id)) return f;
        throw new BackendStub.Fail("100004", "The work does not exist");
    }

    static JsonObject diary(String id) {
        for (JsonObject f : Store.feed) if ("travel".equals(str(f, "kind")) && str(f, "id").equals(id)) return f;
        throw new BackendStub.Fail("100004", "The diary does not exist");
    }

    static JsonObject commented(String dataType, String dataId) {
        if (!"travel".equals(dataType)) throw new BackendStub.Fail("100001", "Comments of this kind are not kept here");
        return diary(dataId);
    }

    /** Private items are seen by their owner only. */
    static JsonObject visible(JsonObject f, JsonObject viewer) {
        if (num(f, "ifPrivate") == 1 && (viewer == null || !str(f, "userId").equals(str(viewer, "userId")))) {
            throw new BackendStub.Fail("100004", "This content is private");
        }
        return f;
    }

    static JsonObject own(JsonObject f, JsonObject u) {
        if (!str(f, "userId").equals(str(u, "userId"))) throw new BackendStub.Fail("100003", "Only the author can do this");
        return f;
    }

    static String text(BackendStub.Call c, String key) {
        String text = c.s(key);
        if (text.isEmpty()) throw new BackendStub.Fail("100001", "Write something first");
        for (JsonElement w : Store.seed.getAsJsonArray("sensitiveWords")) {
            if (text.toLowerCase(Locale.ROOT).contains(w.getAsString())) throw new BackendStub.Fail("100009", "The text contains blocked words");
        }
        return text;
    }

    /** Comments of works and diaries are kept with the message centre's (SocialApi), so authors see them there. */
    static List<JsonObject> comments() {
        SocialApi.sync();
        return SocialApi.comments;
    }

    static JsonObject comment(JsonObject u, String type, JsonObject f, String toUserId, String text, String parentId) {
        return obj("id", SocialApi.id("c"), "type", type, "productionId", str(f, "id"), "fromUserId", str(u, "userId"), "toUserId", toUserId,
                "reqUserid", type.equals("productReply") ? toUserId : "", "commentContent", text, "createTime", now(), "parentId", parentId);
    }

    /** The comments of a work, newest first, as ProductCommentBean. */
    static List<JsonObject> productComments(JsonObject f) {
        List<JsonObject> list = new ArrayList<>(), all = comments();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i), from = Store.users.get(str(m, "fromUserId")), to = Store.users.get(str(m, "reqUserid"));
            if (!str(m, "productionId").equals(str(f, "id")) || !(str(m, "type").isEmpty() || str(m, "type").startsWith("product"))) continue;
            list.add(obj("keyId", str(m, "id"), "fromId", str(m, "fromUserId"), "productionId", str(f, "id"), "commentContent", str(m, "commentContent"),
                    "commentTime", str(m, "createTime"), "fromName", str(from, "userName"), "fromPicture", Store.img(str(from, "avatar")),
                    "toId", str(f, "userId"), "reqId", str(to, "userId"), "reqName", str(to, "userName"), "topIndex", 0));
        }
        return list;
    }

    /** The comments of a diary under a parent ("" for the top level), oldest first. */
    static List<JsonObject> travelComments(JsonObject f, String parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : comments()) {
            if ("travelComment".equals(str(m, "type")) && str(m, "productionId").equals(str(f, "id")) && str(m, "parentId").equals(parentId)) list.add(m);
        }
        return list;
    }

    static JsonObject commonComment(JsonObject m, JsonObject f, JsonObject viewer) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject r : travelComments(f, str(m, "id"))) replies.add(reply(r, m));
        return obj("dataId", str(f, "id"), "dataType", "travel", "ifPraise", has(list(m, "praisedBy"), str(viewer, "userId")) ? 1 : 0,
                "praiseCount", list(m, "praisedBy").size(), "commentCount", replies.size(),
                "isOwner", str(m, "fromUserId").equals(str(f, "userId")) ? 1 : 0, "commentId", str(m, "id"), "comment", str(m, "commentContent"),
                "timeText", str(m, "createTime"), "fromUser", Store.user(Store.users.get(str(m, "fromUserId")), false), "replyList", arr(Store.page(replies, 1, 2)));
    }

    static JsonObject reply(JsonObject r, JsonObject parent) {
        JsonObject from = Store.users.get(str(r, "fromUserId")), to = Store.users.get(str(r, "toUserId"));
        return obj("praiseCount", list(r, "praisedBy").size(), "replyMsg", str(r, "commentContent"), "createTime", 0L, "commentId", str(r, "id"),
                "tid", str(parent, "id"), "replyFromUser", Store.user(from, false), "replyToUser", Store.user(to, false), "type", "reply",
                "formatCreateTime", str(r, "createTime"), "fromUserId", str(from, "userId"), "fromUserName", str(from, "userName"),
                "toUserId", str(to, "userId"), "toUserName", str(to, "userName"));
    }

    static JsonObject findComment(String id) {
        for (JsonObject m : comments()) if (str(m, "id").equals(id)) return m;
        throw new BackendStub.Fail("100004", "The comment does not exist");
    }

    /** The comment's author, the item's author or an administrator may delete it; its replies go with it. */
    static void deleteComment(BackendStub.Call c) {
        JsonObject u = c.user(), m = findComment(c.s("commentId"));
        String me = str(u, "userId"), owner = "";
        for (JsonObject f : Store.feed) if (str(f, "id").equals(str(m, "productionId"))) owner = str(f, "userId");
        if (!me.equals(str(m, "fromUserId")) && !me.equals(owner) && !"3".equals(str(u, "usertype"))) {
            throw new BackendStub.Fail("100003", "Only the author can delete this comment");
        }
        comments().removeIf(x -> x == m || str(x, "parentId").equals(str(m, "id")));
    }

    static JsonObject talk(JsonObject t) {
        String code = str(t, "talkCode");
        int count = num(t, "talkType") == 0 ? Store.feed.size() : Store.feed(f -> strings(f, "talks").contains(code)).size();
        return obj("talkCode", code, "talkName", str(t, "talkName"), "talkContent", str(t, "talkContent"), "talkIcon", Store.img(str(t, "talkIcon")),
                "talkCount", count, "talkShow", 1, "talkType", num(t, "talkType"), "carefullyChosen", 0);
    }

    static List<String> talkCodes(String codes) {
        List<String> list = new ArrayList<>();
        for (String code : codes.split(",")) {
            for (JsonElement t : Store.seed.getAsJsonArray("topics")) {
                if (num(t.getAsJsonObject(), "talkType") != 0 && str(t.getAsJsonObject(), "talkCode").equals(code.trim())) list.add(code.trim());
            }
        }
        return list;
    }

    static JsonObject personUser(JsonObject u, JsonObject viewer) {
        String id = str(u, "userId");
        JsonObject b = Store.user(u, false);
        b.addProperty("userLevel", num(u, "userLevel"));
        b.addProperty("isAuth", verified(u) ? "1" : "0");
        b.addProperty("attentionCount", u.getAsJsonArray("follows").size());
        b.addProperty("fansCount", fans(id));
        b.addProperty("popularity", num(u, "popularity"));
        b.addProperty("subscribe", Store.follows(viewer, id) ? 1 : 0);
        b.addProperty("productionCount", Store.feed(f -> !"travel".equals(str(f, "kind")) && str(f, "userId").equals(id)).size());
        b.addProperty("travelCount", Store.feed(f -> "travel".equals(str(f, "kind")) && str(f, "userId").equals(id)).size());
        return b;
    }

    static int fans(String userId) {
        int n = 0;
        for (JsonObject u : Store.users.values()) if (Store.follows(u, userId)) n++;
        return n;
    }

    /** A region as AreaChildBean; withCities adds its cities. */
    static JsonObject area(JsonObject r, boolean withCities) {
        JsonObject a = obj("code", str(r, "code"), "name", str(r, "name"), "firstChar", str(r, "name").substring(0, 1).toUpperCase(Locale.ROOT), "isCheck", false);
        if (withCities) {
            List<JsonObject> cities = new ArrayList<>();
            for (JsonElement e : r.getAsJsonArray("citys")) cities.add(area(e.getAsJsonObject(), false));
            a.add("citys", arr(cities));
        }
        return a;
    }

    /** The city of a city code, or of a county code inside it (the same first four digits). */
    static JsonObject city(String code) {
        if (code.length() < 4) return null;
        for (JsonElement p : Store.seed.getAsJsonArray("regions")) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("citys")) {
                if (str(e.getAsJsonObject(), "code").startsWith(code.substring(0, 4))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The stand-in URLs among the values that name files uploaded to this server. */
    static List<String> uploaded(JsonElement values) {
        List<String> list = new ArrayList<>();
        if (values == null || values.isJsonNull()) return list;
        for (JsonElement e : values.isJsonArray() ? values.getAsJsonArray() : arr(List.of(values))) {
            String url = e.isJsonNull() ? "" : e.getAsString(), prefix = Store.url("/files/");
            if (url.startsWith(prefix) && Store.files.containsKey(url.substring(prefix.length()))) list.add(url);
        }
        return list;
    }

    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsString());
        return list;
    }

    static boolean has(JsonArray a, String value) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        return false;
    }

    static boolean remove(JsonArray a, String value) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).isJsonPrimitive() && a.get(i).getAsString().equals(value)) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
