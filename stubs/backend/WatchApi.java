package backend;

// Stand-in for the app's own server: watching rooms (live, replay, VR) and what viewers do there. Gifts move coins
// from the viewer to the room's guard ranking; the shop's horns (MoneyApi's shop, kept in the user's backpack) are
// bought with coins and used, going to the platform's barrage history and out to the live rooms through the IM cloud
// (NimCloud); a red packet the user holds, used in a room, goes to the room's list (MoneyApi); the anchor's notice;
// replay comments (kept with SocialApi's comments, whose reply endpoint adds to them). A saved notice is told to its room
// through the IM cloud.
// Who is in each live room (entering, roomAccess) is kept with the room; a gift in a running PK adds to its side's value.
// Rides and skins are bought with coins by the month; paid rooms (PayApi) with coins, or set paid by a test; seeded users
// hold 0 coins unless a test called giveCoins.
// The seeded red-packet rain round (config live.rain) runs in its live rooms on a clock that starts with the seeded state: a
// room's status info answers it, and each change of its status goes to those rooms through the IM cloud.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.BackendStub.on;
import static backend.Store.arr;
import static backend.Store.flag;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

public final class WatchApi {
    /** The platform's horn history (RoomMsgBean), newest last; cleared when the Store is seeded again. */
    static final List<JsonObject> barrages = new ArrayList<>();
    private static Object seen, rainSeed;
    /** When the rain round's clock started, and the status its rooms were last told. */
    private static long rainStart;
    private static int rainTold;

    private WatchApi() {
    }

    /** Test-only: adds coins to a user's balance, as a recharge would. */
    public static void giveCoins(String userId, int coins) {
        synchronized (Store.class) {
            JsonObject u = Store.users.get(userId);
            u.addProperty("coins", num(u, "coins") + coins);
        }
    }

    /** A handler that reads the barrage history or SocialApi's state; both start over when the Store is seeded again. */
    static void onSynced(String path, BackendStub.Handler h) {
        on(path, c -> {
            if (seen != Store.seed) {
                seen = Store.seed;
                barrages.clear();
            }
            SocialApi.sync();
            return h.handle(c);
        });
    }

    static void register() {
        BackendStub.RAW.put("/svga/", (ex, path) -> BackendStub.reply(ex, 200, "application/octet-stream", svga()));
        live();
        gifts();
        props();
        replay();
        Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in-rain");
            t.setDaemon(true);
            return t;
        }).scheduleAtFixedRate(WatchApi::rainChange, 1, 1, TimeUnit.SECONDS);
    }

    /**
     * The rain round's status now: stages holds the seconds from its start at which 0 (waiting), 1 (bidding), 2 (about to
     * open) and 3 (grabbing) begin, and the round ends; -1 outside it.
     */
    static int rainStatus() {
        boolean fresh = rainSeed != Store.seed;
        if (fresh) {
            rainSeed = Store.seed;
            rainStart = System.currentTimeMillis();
        }
        JsonArray stages = rain().getAsJsonArray("stages");
        long at = (System.currentTimeMillis() - rainStart) / 1000;
        int status = -1;
        for (int i = 0; i < stages.size(); i++) if (at >= stages.get(i).getAsLong()) status = i;
        if (status == stages.size() - 1) status = -1;
        if (fresh) rainTold = status;
        return status;
    }

    private static JsonObject rain() {
        return Store.config().getAsJsonObject("live").getAsJsonObject("rain");
    }

    /** The live rooms the round runs in. */
    static List<JsonObject> rainRooms() {
        return Store.rooms(x -> "1".equals(str(x, "liveStatus")) && has(rain(), "rooms", str(x, "roomId")));
    }

    /** The live rooms by heat, hottest first (a room's hotRank is its place here). */
    static List<JsonObject> hot() {
        List<JsonObject> live = Store.rooms(x -> "1".equals(str(x, "liveStatus")));
        live.sort((a, b) -> num(b, "hotCount") - num(a, "hotCount"));
        return live;
    }

    /** A live room's place among the live rooms by heat, as the top bar shows it. */
    static String hotRank(JsonObject r) {
        return String.valueOf(hot().indexOf(r) + 1);
    }

    /** The round as RedRoundInfoAttach reads it; outside the round no msgId, which takes its entrance away. */
    static JsonObject rainInfo(int status) {
        JsonObject rain = rain();
        return obj("roundId", str(rain, "roundId"), "roundClassify", str(rain, "roundClassify"), "msgId", status < 0 ? "" : str(rain, "roundId") + "-" + status,
                "status", Math.max(0, status), "shake", flag(rain, "shake"), "jumpUrl", StartApi.expand(rain.get("jumpUrl")));
    }

    /** Run each second: a change of the round's status goes to its rooms as a NAMING_RED_PACKET_RAIN notice. */
    static void rainChange() {
        synchronized (Store.class) {
            if (Store.seed == null) return;
            int status = rainStatus();
            if (status == rainTold) return;
            rainTold = status;
            String json = obj("type", "NAMING_RED_PACKET_RAIN", "subType", "NAMING_RED_ROUND_INFO", "data", rainInfo(status)).toString();
            for (JsonObject r : rainRooms()) NimCloud.postRoomMessage(str(r, "roomId"), "system", json);
        }
    }

    static void live() {
        onSynced("/ely/liveVideo/intoRoom", c -> {
            JsonObject r = PayApi.room(c.s("roomId")), u = c.user(), owner = owner(r);
            if (!"1".equals(str(r, "liveStatus"))) throw new BackendStub.Fail("100004", "The live has ended");
            if (!str(r, "ownerId").equals(str(u, "userId"))) enter(r, u);
            boolean open = open(r, u);
            JsonObject notice = notice(r);
            JsonObject me = Store.user(u, false);
            me.addProperty("isAuth", ContentApi.verified(u) ? 1 : 0);
            JsonObject room = Store.room(r, u);
            room.addProperty("rtmpPullUrl", playUrl(r, !open));
            room.addProperty("liveStartTime", str(r, "createTime"));
            List<JsonObject> gifts = gifts("recommend");
            JsonObject out = obj("avCdn", "qn", "lineCode", "", "playUrlEncypt", false, "liveStatus", "1", "user", Store.user(owner, false),
                    "toUser", Store.user(owner, false), "fromUser", me, "liveRoom", room, "audienceCount", viewers(r),
                    "roomPopularityCount", num(r, "hotCount"), "anchorPopularityCount", num(owner, "popularity"), "hotRank", hotRank(r),
                    "pubicMessage", "Welcome to " + str(r, "roomName"), "isPayed", open ? "1" : "0", "trailAvailable", flag(r, "trial") && !open ? "1" : "0",
                    "isAttention", Store.follows(u, str(owner, "userId")) ? "1" : "0", "canSpeak", BroadcastApi.muteUntil(r, str(u, "userId")) == 0,
                    "systemCanSpeak", BroadcastApi.until(u, "bannedUntil") == 0, "hasNotice", num(notice, "display") == 1 ? 1 : 0, "notice", notice,
                    "gift", gifts.isEmpty() ? null : gifts.get(0), "rankList", rank(r), "userLevel", str(u, "userLevel"),
                    "hasSendPresent", given(r, u) > 0 ? 1 : 0, "screencap", 0, "isBanInteract", 0, "audienceList", audience(r), "robotUsers", new JsonArray());
            fans(out, owner, u);
            return out;
        });
        on("/ely/liveVideo/statusInfo", c -> {
            JsonObject r = PayApi.room(c.s("roomId"));
            int status = rainStatus();
            return status >= 0 && rainRooms().contains(r) ? obj("redRoundInfo", rainInfo(status)) : new JsonObject();
        });
        on("/ely/room/getLastOrNextBaseInfo", c -> {
            List<JsonObject> live = hot();
            int i = live.indexOf(PayApi.room(c.s("roomId"))) + ("last".equals(c.s("optType")) ? -1 : 1);
            if (i < 0 || i >= live.size()) return obj("hasRoom", 0, "canInto", 1);
            JsonObject r = live.get(i);
            return obj("hasRoom", 1, "canInto", 1, "roomInfo", obj("roomId", str(r, "roomId"), "liveType", liveType(r), "payMoney", num(r, "payMoney"),
                    "resultCode", open(r, c.userOrNull()) ? "freeInto" : "needPay"));
        });
        on("/ely/liveVideo/getRoomOverData", c -> obj("overData", overData(PayApi.room(c.s("roomId")), c.userOrNull())));
        on("/ely/pDeer/liveUser/roomAccess", c -> {
            JsonObject r = PayApi.room(c.s("roomId")), u = c.user();
            JsonObject in = r.has("viewers") ? r.getAsJsonObject("viewers") : new JsonObject();
            if ("out".equals(c.s("oper"))) in.remove(str(u, "userId"));
            else in.addProperty(str(u, "userId"), System.currentTimeMillis());
            r.add("viewers", in);
            return "";
        });
    }

    static void gifts() {
        on("/ely/avGiftInfo/list", c -> {
            JsonObject u = c.user();
            return obj("coin", num(u, "coins"), "vipType", Store.isPaid(u, "vip") ? "vip_gold" : "", "gifts", arr(gifts(c.s("groupId"))));
        });
        on("/ely/giveGift/sendPresent", c -> {
            JsonObject u = c.user(), r = PayApi.room(c.s("roomId")), gift = null;
            for (JsonElement e : Store.seed.getAsJsonArray("gifts")) if (str(e.getAsJsonObject(), "giftId").equals(c.s("giftId"))) gift = e.getAsJsonObject();
            if (gift == null) throw new BackendStub.Fail("100004", "The gift does not exist");
            if (!str(r, "ownerId").equals(c.s("ownerId"))) throw new BackendStub.Fail("100004", "The anchor is not in this room");
            int cost = num(gift, "price") * Math.max(1, c.i("giftCount", 1));
            pay(u, cost);
            JsonObject contrib = r.has("contrib") ? r.getAsJsonObject("contrib") : new JsonObject();
            contrib.addProperty(str(u, "userId"), given(r, u) + cost);
            r.add("contrib", contrib);
            if (!r.has("giftLog")) r.add("giftLog", new JsonArray());
            r.getAsJsonArray("giftLog").add(obj("giftId", str(gift, "giftId"), "userId", str(u, "userId"), "count", Math.max(1, c.i("giftCount", 1)),
                    "time", System.currentTimeMillis()));
            r.addProperty("hotCount", num(r, "hotCount") + cost);
            // in a running PK the gift's coins add to this side's PK value
            BroadcastApi.pkValue(r, cost);
            JsonObject owner = owner(r);
            TabsApi.raise(owner, "popularity", cost);
            // the anchor's gift records (/ely/giveGift/myMsgGifts)
            MoneyApi.list(MoneyApi.m(owner), "msgGifts").add(obj("userName", str(u, "userName"), "headpic", Store.img(str(u, "avatar")),
                    "giftName", str(gift, "giftName"), "giftImage", Store.img(str(gift, "image")), "giftCount", Math.max(1, c.i("giftCount", 1)), "giveTime", MoneyApi.now()));
            return obj("user_level", num(u, "userLevel"), "room_popularity", num(r, "hotCount"), "anchorPopularity", num(owner, "popularity"),
                    "alert", false, "alertMsg", "", "flowerCodeList", new JsonArray(), "user_money", obj("moneyUseable", num(u, "coins")));
        });
    }

    static void props() {
        onSynced("/ely/deseCar/roomPropList", c -> {
            JsonObject u = c.user(), small = horn("1");
            JsonArray list = new JsonArray();
            for (JsonObject s : horns()) list.add(propBean(s, u));
            for (JsonObject s : MoneyApi.objs(MoneyApi.cfg("shop"))) if ("redPacket".equals(str(s, "prodType")) && owned(u, str(s, "tid")) > 0) list.add(propBean(s, u));
            return obj("coin", num(u, "coins"), "vipType", vip(u), "smallHornId", str(small, "tid"), "smallHornPrice", price(small, u),
                    "smallHornCount", owned(u, str(small, "tid")), "propList", list);
        });
        onSynced("/ely/deseUserCar/buyCar", c -> {
            JsonObject u = c.user(), s = MoneyApi.find(MoneyApi.cfg("shop"), "tid", c.s("carId"));
            boolean timed = s != null && MoneyApi.timed(s);
            if (s == null || !timed && !horns().contains(s)) throw PayApi.noMoney();
            if (num(u, "userLevel") < num(s, "buyLevel")) throw new BackendStub.Fail("101036", "Your level is too low for this prop");
            boolean vipPrice = "vip".equals(c.s("buyType"));
            if (vipPrice && vip(u).isEmpty()) throw new BackendStub.Fail("101035", "The VIP price is for VIP members");
            // a ride or skin is bought for the months of its price option (month1, month3) and held one at a time
            String option = c.s("priceType");
            int count = Math.max(1, c.i("count", 1)), months = timed && option.matches("month\\d+") ? Integer.parseInt(option.substring(5)) : 1;
            pay(u, count * months * num(s, vipPrice ? "vipPrice" : "price"));
            if (!timed) addProp(u, str(s, "tid"), count, "coinBuy");
            else {
                if (MoneyApi.pkgEntry(u, str(s, "tid")) == null) addProp(u, str(s, "tid"), 1, "coinBuy");
                JsonObject p = MoneyApi.pkgByItem(u, str(s, "tid"));
                MoneyApi.term(p, MoneyApi.daysLeft(p) + 30 * months * count);
            }
            return obj("saveStatus", "1", "coin", num(u, "coins"), "count", owned(u, str(s, "tid")));
        });
        onSynced("/ely/deseUserCar/useProp", c -> {
            JsonObject u = c.user(), s = MoneyApi.find(MoneyApi.cfg("shop"), "tid", c.s("propId"));
            boolean red = s != null && "redPacket".equals(str(s, "prodType"));
            if (s == null || !red && !horns().contains(s)) throw new BackendStub.Fail("100003", "This prop cannot be used in a room");
            JsonObject p = MoneyApi.pkgEntry(u, str(s, "tid"));
            if (owned(u, str(s, "tid")) <= 0) throw p != null && MoneyApi.expired(p) ? new BackendStub.Fail("101055", "The item has expired")
                    : new BackendStub.Fail("100003", "You have none of this prop left");
            if (c.s("message").isEmpty()) throw new BackendStub.Fail("100003", "Please enter a message");
            // a red packet goes to the room's list (outside a room, to the sender's profile), a horn to the rooms
            JsonObject r = red && c.s("roomId").isEmpty() ? null : PayApi.room(c.s("roomId"));
            if (red) MoneyApi.sendRed(u, r, num(s, "price"), c.i("nums", 0), c.s("message"));
            else horn("2".equals(str(s, "carType")) ? "BIG_HORN" : "SMALL_HORN", u, r, c.s("message"), "", "");
            addProp(u, str(s, "tid"), -1);
            return obj("coin", num(u, "coins"), "prop", propBean(s, u));
        });
        onSynced("/ely/deseUserCar/sendSmallHorn", c -> {
            JsonObject u = c.user(), r = PayApi.room(c.s("roomId")), small = horn("1");
            if (c.s("message").isEmpty()) throw new BackendStub.Fail("100003", "Please enter a message");
            if (BroadcastApi.muteUntil(r, str(u, "userId")) != 0) throw new BackendStub.Fail("100020", "You are muted in this room");
            if (owned(u, str(small, "tid")) > 0) addProp(u, str(small, "tid"), -1);
            else pay(u, price(small, u));
            String color = "FFFFFF";
            for (JsonElement e : Store.seed.getAsJsonArray("hornColors")) if (str(e.getAsJsonObject(), "code").equals(c.s("colorCode"))) color = str(e.getAsJsonObject(), "value");
            horn("SMALL_HORN", u, r, c.s("message"), color, c.s("colorBorderCode"));
            return obj("coin", num(u, "coins"), "vipType", vip(u), "smallHornId", str(small, "tid"), "smallId", str(small, "tid"), "carId", str(small, "tid"),
                    "smallHornPrice", price(small, u), "smallHornCount", owned(u, str(small, "tid")), "count", owned(u, str(small, "tid")));
        });
        onSynced("/ely/deseUser/getUserFansInfo", c -> {
            JsonObject u = c.user(), anchor = Store.users.get(c.s("findUserId")), small = horn("1");
            if (anchor == null) throw new BackendStub.Fail("101001", "The user does not exist");
            JsonArray colors = new JsonArray(), borders = new JsonArray();
            for (JsonElement e : Store.seed.getAsJsonArray("hornColors")) {
                JsonObject x = e.getAsJsonObject();
                colors.add(obj("code", str(x, "code"), "value", str(x, "value"), "name", str(x, "name"), "orderCount", colors.size() + 1));
            }
            for (String b : new String[]{"default", "vip", "fans", "shenHao"}) borders.add(obj("code", b, "value", b, "name", b, "orderCount", borders.size() + 1));
            JsonObject out = obj("vipType", vip(u), "anchorAuth", flag(anchor, "anchor") ? 1 : 0, "smallHornId", str(small, "tid"), "smallId", str(small, "tid"),
                    "smallHornCount", owned(u, str(small, "tid")), "smallHornPrice", price(small, u), "smallHornColor", colors, "colorBorderCode", borders);
            JsonObject g = SocialApi.groupOf(str(anchor, "userId"));
            out.addProperty("hasFansGroup", g != null);
            out.addProperty("isFansMember", g != null && SocialApi.member(g, str(u, "userId")) != null);
            if (g != null) out.add("fansGroup", SocialApi.groupBean(g));
            if (g != null) out.add("fansMemberMy", SocialApi.memberBean(g, SocialApi.member(g, str(u, "userId"))));
            return out;
        });
        on("/ely/avLiveRoomNotice/list", c -> {
            String skin = str(notice(Store.liveRoomOf(str(c.user(), "userId"))), "skin");
            JsonArray skins = new JsonArray();
            for (String[] s : new String[][]{{"mjj", "Puppy", "0"}, {"xx", "Bear", "0"}, {"xfh", "Puppy tail", "0"}, {"bbt", "Lollipop (VIP)", "1"}}) {
                skins.add(obj("code", s[0], "name", s[1], "isVipSkin", Integer.parseInt(s[2]), "isSelect", s[0].equals(skin) ? 1 : 0));
            }
            return obj("skinList", skins);
        });
        on("/ely/avLiveRoomNotice/save", c -> {
            JsonObject u = c.user(), r = PayApi.room(c.s("roomId"));
            if (!str(r, "ownerId").equals(str(u, "userId"))) throw new BackendStub.Fail("100005", "Only the anchor can set the notice");
            if (c.i("display", 0) == 1 && c.s("content").isEmpty()) throw new BackendStub.Fail("100003", "Please enter the notice");
            if ("bbt".equals(c.s("skin")) && vip(u).isEmpty()) throw new BackendStub.Fail("101035", "This skin is for VIP members");
            JsonObject notice = obj("tid", "n" + str(r, "roomId"), "userId", str(u, "userId"), "content", c.s("content"),
                    "skin", c.s("skin").isEmpty() ? "mjj" : c.s("skin"), "display", c.i("display", 0));
            r.add("notice", notice);
            // the change (RoutineNoticeAttach) shows it to the room's viewers and on the anchor's screen
            NimCloud.postRoomMessage(str(r, "roomId"), "system", obj("type", "2", "data", obj("type", "26", "roomId", str(r, "roomId"), "user_id", str(u, "userId"),
                    "noticeContent", str(notice, "content"), "skinCode", str(notice, "skin"), "display", num(notice, "display"))).toString());
            return obj("notice", notice);
        });
        onSynced("/ely/roomBarrage/barrageList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = barrages.size() - 1; i >= 0; i--) {
                JsonObject b = barrages.get(i);
                if ("1".equals(c.s("ifAllRoom")) || str(b, "roomId").equals(c.s("roomId"))) list.add(b);
            }
            return obj("barrages", arr(Store.page(list, c.i("pageNum", 1), c.i("pageSize", 20))));
        });
    }

    static void replay() {
        onSynced("/ely/video/intoRoom", c -> {
            JsonObject r = PayApi.room(c.s("roomId")), u = c.user(), owner = owner(r);
            if ("1".equals(str(r, "liveStatus"))) throw new BackendStub.Fail("100004", "The room is still live");
            boolean open = open(r, u) || PayApi.price(r, u, str(u, PayApi.ZONE + str(r, "roomId"))) == 0;
            JsonObject room = Store.room(r, u);
            JsonObject out = obj("userInfoVo", Store.user(owner, false), "liveRoom", room, "lineCode", "", "videoFormat", c.s("videoFormat"),
                    "liveStatus", str(r, "liveStatus"), "sendPresentMethod", "new", "isPayed", open ? "1" : "0", "trailAvailable", flag(r, "trial") && !open ? 1 : 0,
                    "hasTry", flag(r, "trial") && !open ? 1 : 0, "isAttention", Store.follows(u, str(owner, "userId")) ? "1" : "0",
                    "ifPraise", has(r, "praisedBy", str(u, "userId")) ? 1 : 0, "hasFavourite", has(r, "collectedBy", str(u, "userId")) ? 1 : 0,
                    "favouriteCount", size(r, "collectedBy"), "payTotal", num(r, "payTotal"), "roomPopularityCount", num(r, "hotCount"), "audienceCount", viewers(r),
                    "anchorPopularityCount", num(owner, "popularity"), "rankList", rank(r), "canSpeak", true, "screencap", 0,
                    "canClipAv", str(owner, "userId").equals(str(u, "userId")) ? 1 : 0, "avLiveRoomDetail", obj("roomId", str(r, "roomId"),
                            "commentCount", comments(r), "praiseCount", size(r, "praisedBy"), "payTimes", buyers(r), "browseCount", num(r, "hotCount")));
            fans(out, owner, u);
            return out;
        });
        on("/ely/avLiveRoomDetail/praise", c -> toggle(PayApi.room(c.s("roomId")), "praisedBy", str(c.user(), "userId")) ? "1" : "0");
        on("/ely/tfFavourite/collect", c -> {
            JsonObject u = c.user();
            String type = c.s("dataType");
            JsonObject item = "room".equals(type) || "vr".equals(type) || "replay".equals(type) ? PayApi.room(c.s("dataId")) : PayApi.post(c.s("dataId"));
            boolean on = "add".equals(c.s("action"));
            if (on != has(item, "collectedBy", str(u, "userId"))) toggle(item, "collectedBy", str(u, "userId"));
            return obj("checked", on ? 1 : 0, "count", size(item, "collectedBy"));
        });
        on("/ely/avClip/reset", c -> {
            JsonObject r = PayApi.room(c.s("roomId"));
            if (!str(r, "ownerId").equals(str(c.user(), "userId"))) throw new BackendStub.Fail("100005", "Only the anchor can restore the video");
            r.remove("clip");
            return obj("playUrl", playUrl(r, false));
        });
        onSynced("/ely/avComment/list", c -> {
            JsonObject u = c.user(), r = PayApi.room(c.s("roomId"));
            List<JsonObject> list = new ArrayList<>();
            for (int i = SocialApi.comments.size() - 1; i >= 0; i--) {
                JsonObject x = SocialApi.comments.get(i);
                if ("av".equals(str(x, "type")) && str(x, "productionId").equals(str(r, "roomId"))) list.add(x);
            }
            JsonArray out = new JsonArray();
            for (JsonObject x : Store.page(list, c.i("pageNum", 1), c.i("pageSize", 10))) {
                List<JsonObject> replies = replies(str(x, "id"));
                JsonArray first = new JsonArray();
                for (JsonObject y : replies) if (first.size() < 2) first.add(reply(y));
                out.add(obj("tid", str(x, "id"), "roomId", str(r, "roomId"), "commentUser", Store.user(Store.users.get(str(x, "fromUserId")), false),
                        "replyMsg", str(x, "commentContent"), "createTime", millis(x), "formatCreateTime", str(x, "createTime"),
                        "praiseCount", size(x, "praisedBy"), "ifPraise", has(x, "praisedBy", str(u, "userId")) ? 1 : 0, "commentCount", replies.size(),
                        "replyList", first, "fansIcon", "", "topIndex", 0, "isOwner", str(x, "fromUserId").equals(str(r, "ownerId")) ? 1 : 0));
            }
            return obj("commentCount", list.size(), "avComments", out);
        });
        onSynced("/ely/avComment/comment", c -> {
            JsonObject u = c.user(), r = PayApi.room(c.s("roomId"));
            if (!ContentApi.verified(u)) throw new BackendStub.Fail("101043", "Verify your account first");
            if (c.s("replyMsg").isEmpty()) throw new BackendStub.Fail("100003", "Please enter a comment");
            SocialApi.comments.add(obj("id", SocialApi.id("c"), "type", "av", "productionId", str(r, "roomId"), "fromUserId", str(u, "userId"),
                    "toUserId", str(r, "ownerId"), "commentContent", c.s("replyMsg"), "createTime", SocialApi.now()));
            return "";
        });
        onSynced("/ely/avComment/praise", c -> toggle(comment(c.s("commentId")), "praisedBy", str(c.user(), "userId")) ? "1" : "0");
        onSynced("/ely/avComment/delComment", c -> {
            JsonObject x = comment(c.s("commentId"));
            mayDelete(c.user(), x);
            SocialApi.comments.removeAll(replies(str(x, "id")));
            SocialApi.comments.remove(x);
            return "";
        });
        onSynced("/ely/avCommentReply/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject y : Store.page(replies(str(comment(c.s("commentId")), "id")), c.i("page", 1), c.i("pageSize", 10))) out.add(reply(y));
            return obj("avCommentReplys", out);
        });
        onSynced("/ely/avCommentReply/delReply", c -> {
            JsonObject y = comment(c.s("replyId"));
            mayDelete(c.user(), y);
            SocialApi.comments.remove(y);
            return "";
        });
        on("/ely/video/getRoomFormatList", c -> {
            JsonObject r = PayApi.room(c.s("roomId"));
            return obj("datas", arr(List.of(obj("roomId", str(r, "roomId"), "format", "SD", "bitRate", "2000"),
                    obj("roomId", str(r, "roomId"), "format", "HD", "bitRate", "6000"))));
        });
        on("/ely/video/getRoomFormatSign", c -> {
            JsonObject r = PayApi.room(c.s("roomId"));
            boolean open = open(r, c.user());
            if (!open && !flag(r, "trial")) throw PayApi.noMoney();
            String format = "HD".equals(c.s("videoFormat")) ? "HD" : "SD", url = playUrl(r, !open);
            return obj("data", obj("roomId", str(r, "roomId"), "format", format, "bitRate", "HD".equals(format) ? "6000" : "2000"),
                    "originUrl", url + (url.contains("?") ? "&" : "?") + "format=" + format, "originFile", "", "originUrlEncypt", false,
                    "originFileEncypt", false, "userIp", "127.0.0.1");
        });
    }

    /** The comments made on a room's replay. */
    static int comments(JsonObject r) {
        int n = 0;
        for (JsonObject x : SocialApi.comments) if ("av".equals(str(x, "type")) && str(x, "productionId").equals(str(r, "roomId"))) n++;
        return n;
    }

    /** The users who bought a room (with coins, or set paid by a test). */
    static int buyers(JsonObject r) {
        int n = 0;
        for (String p : Store.paid) if (p.endsWith("|room:" + str(r, "roomId"))) n++;
        return n;
    }

    /** Free rooms, rooms a test set paid, and one's own rooms are open. */
    static boolean open(JsonObject r, JsonObject u) {
        return !"1".equals(str(r, "isNeedPay")) || Store.isPaid(u, "room:" + str(r, "roomId")) || (u != null && str(r, "ownerId").equals(str(u, "userId")));
    }

    static JsonObject owner(JsonObject r) {
        return Store.users.get(str(r, "ownerId"));
    }

    /** RoomSimpleBean's room types: liveVideo / liveVoice while live, hisVideo / hisVoice after, vr. */
    static String liveType(JsonObject r) {
        if ("3".equals(str(r, "liveType"))) return "vr";
        return ("1".equals(str(r, "liveStatus")) ? "live" : "his") + ("2".equals(str(r, "liveType")) ? "Voice" : "Video");
    }

    /**
     * The stand-in's stream address of a room (no media behind it); a trial one for viewers who have not paid. A replay's
     * address names its length in seconds (duration=, less the parts its clip cut), the length the player stand-in plays.
     */
    static String playUrl(JsonObject r, boolean trial) {
        String base = Store.url("/stream/" + str(r, "roomId"));
        if ("1".equals(str(r, "liveStatus"))) return base + ".flv" + (trial ? "?trial=1" : "");
        long seconds = 0;
        for (String part : str(r, "duration").split(":")) seconds = seconds * 60 + (part.isEmpty() ? 0 : Long.parseLong(part));
        JsonArray cut = r.has("clip") ? r.getAsJsonArray("clip") : new JsonArray();
        for (int i = 0; i + 1 < cut.size(); i += 2) seconds -= (cut.get(i + 1).getAsLong() - cut.get(i).getAsLong()) / 1000;
        return base + ".mp4?duration=" + seconds + (trial ? "&trial=1" : "");
    }

    /** The end-of-live summary (RoomCloseAudienceBean) for a viewer: the room's counts and up to three replays to watch instead. */
    static JsonObject overData(JsonObject r, JsonObject viewer) {
        JsonObject owner = owner(r);
        JsonArray recommend = new JsonArray();
        for (JsonObject x : Store.rooms(x -> !"1".equals(str(x, "liveStatus")) && !"3".equals(str(x, "liveType")))) {
            if (recommend.size() < 3) recommend.add(Store.room(x, null));
        }
        int coins = contributed(r);
        return obj("roomImage", Store.img(str(r, "image")), "isAttention", Store.follows(viewer, str(owner, "userId")) ? "1" : "0", "recommendRooms", recommend,
                "roomCountData", obj("roomId", str(r, "roomId"), "ownerId", str(owner, "userId"), "userName", str(owner, "userName"),
                        "headPicture", Store.img(str(owner, "avatar")), "coinCount", coins, "giftCount", giftCount(r), "popularityCount", num(r, "hotCount"),
                        "roomUserCount", viewers(r), "videoTime", str(r, "duration")));
    }

    /** The gifts given in the room (each of a count). */
    static int giftCount(JsonObject r) {
        int gifts = 0;
        if (r.has("giftLog")) for (JsonElement e : r.getAsJsonArray("giftLog")) gifts += num(e.getAsJsonObject(), "count");
        return gifts;
    }

    /** The room's notice (LiveNoticeBean); none set: hidden, in the first skin. */
    static JsonObject notice(JsonObject r) {
        return r != null && r.has("notice") ? r.getAsJsonObject("notice") : obj("tid", "", "userId", str(r, "ownerId"), "content", "", "skin", "mjj", "display", 0);
    }

    static int viewers(JsonObject r) {
        return r.has("viewers") ? r.getAsJsonObject("viewers").size() : 0;
    }

    /** A viewer entered the room: in it (viewers, until roomAccess "out") and counted for this live's end (entered). */
    static void enter(JsonObject r, JsonObject u) {
        for (String k : new String[]{"viewers", "entered"}) {
            if (!r.has(k)) r.add(k, new JsonObject());
            r.getAsJsonObject(k).addProperty(str(u, "userId"), System.currentTimeMillis());
        }
    }

    /** The viewers in the room now (UserBean), latest first. */
    static JsonArray audience(JsonObject r) {
        List<String> ids = new ArrayList<>(r.has("viewers") ? r.getAsJsonObject("viewers").keySet() : List.of());
        ids.sort((a, b) -> Long.compare(r.getAsJsonObject("viewers").get(b).getAsLong(), r.getAsJsonObject("viewers").get(a).getAsLong()));
        JsonArray out = new JsonArray();
        for (String id : ids) out.add(Store.user(Store.users.get(id), false));
        return out;
    }

    /** The anchor's fans group (SocialApi) on a LiveBean / ReplayBean, with the viewer's membership. */
    static void fans(JsonObject out, JsonObject owner, JsonObject u) {
        SocialApi.sync();
        JsonObject g = SocialApi.groupOf(str(owner, "userId")), m = g == null ? null : SocialApi.member(g, str(u, "userId"));
        if (g != null) out.add("fansGroup", SocialApi.groupBean(g));
        if (m != null) out.add("fansMember", SocialApi.memberBean(g, m));
        out.addProperty("ifFansGroup", m != null ? 1 : 0);
    }

    static void pay(JsonObject u, int cost) {
        if (num(u, "coins") < cost) throw PayApi.noMoney();
        u.addProperty("coins", num(u, "coins") - cost);
        int level = PayApi.nobleLevel(u);
        TabsApi.raise(u, "spent", cost);
        if (PayApi.nobleLevel(u) > level) {
            u.addProperty("nobleSince", LocalDate.now().toString()); // the day the new noble level was reached
            PayApi.nobleUp(u);
        }
    }

    static String vip(JsonObject u) {
        return Store.isPaid(u, "vip") ? "vip_gold" : "";
    }

    /** The seeded gifts as GiftBean, cheapest first; only the recommend group holds any. */
    static List<JsonObject> gifts(String group) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (!group.isEmpty() && !group.equals(str(g, "group"))) continue;
            list.add(obj("giftId", str(g, "giftId"), "giftCode", str(g, "giftId"), "giftName", str(g, "giftName"), "giftImage", Store.img(str(g, "image")),
                    "giftCoin", num(g, "price"), "giftPopularity", num(g, "price"), "giftType", str(g, "giftType"), "animationType", "svga",
                    "svgaUrl", Store.url("/svga/" + str(g, "giftId") + ".svga"), "popEffect", 0, "groupName", str(g, "group")));
        }
        list.sort((a, b) -> num(a, "giftCoin") - num(b, "giftCoin"));
        return list;
    }

    /** The coins all viewers gave in the room. */
    static int contributed(JsonObject r) {
        int coins = 0;
        if (r.has("contrib")) for (String id : r.getAsJsonObject("contrib").keySet()) coins += num(r.getAsJsonObject("contrib"), id);
        return coins;
    }

    static int given(JsonObject r, JsonObject u) {
        return r.has("contrib") ? num(r.getAsJsonObject("contrib"), str(u, "userId")) : 0;
    }

    /** The room's guard ranking (GiftUserBean): viewers by coins given here. */
    static JsonArray rank(JsonObject r) {
        List<JsonObject> rows = new ArrayList<>();
        if (r.has("contrib")) {
            for (String id : r.getAsJsonObject("contrib").keySet()) {
                JsonObject u = Store.users.get(id), b = Store.user(u, false);
                rows.add(obj("userId", id, "userName", str(u, "userName"), "headPicture", b.get("headPicture"), "vipType", b.get("vipType"),
                        "coins", given(r, u), "mysteryMen", 0, "isAttention", "0", "avatarSkin", "", "avatarSkinExpireDate", "0")); // no avatar frame
            }
        }
        rows.sort((a, b) -> num(b, "coins") - num(a, "coins"));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        return arr(rows);
    }

    /** The horns of the shop (MoneyApi's money.shop): props of carType 1 (small) and 2 (big), the props a room takes. */
    static List<JsonObject> horns() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : MoneyApi.cfg("shop")) {
            JsonObject s = e.getAsJsonObject();
            if ("prop".equals(str(s, "prodType")) && ("1".equals(str(s, "carType")) || "2".equals(str(s, "carType")))) list.add(s);
        }
        return list;
    }

    static JsonObject horn(String carType) {
        for (JsonObject s : horns()) if (str(s, "carType").equals(carType)) return s;
        return new JsonObject();
    }

    static int price(JsonObject s, JsonObject u) {
        return vip(u).isEmpty() || num(s, "vipPrice") == 0 ? num(s, "price") : num(s, "vipPrice");
    }

    /** How many of a shop item the user's backpack (MoneyApi's money.pkg) holds across its entries; one past its term is not held. */
    static int owned(JsonObject u, String item) {
        int n = 0;
        for (JsonObject p : MoneyApi.objs(MoneyApi.list(MoneyApi.m(u), "pkg"))) if (item.equals(str(p, "item")) && !MoneyApi.expired(p)) n += num(p, "count");
        return n;
    }

    static void addProp(JsonObject u, String item, int n) {
        addProp(u, item, n, "buy");
    }

    /** Adds n of a shop item to the backpack and answers its entry: one given for a term (redPacketSys) joins the entry with a term, any other
     *  (coinBuy: bought with coins) the one without; a use (n < 0) takes from one in term. A new entry keeps the source it came by; one past its term gives way to a new one. */
    static JsonObject addProp(JsonObject u, String item, int n, String source) {
        JsonArray pkg = MoneyApi.list(MoneyApi.m(u), "pkg");
        JsonObject p = null;
        for (JsonObject e : MoneyApi.objs(pkg)) if (p == null && item.equals(str(e, "item")) && (n < 0 ? !MoneyApi.expired(e) : num(e, "expireDay") > 0 == "redPacketSys".equals(source))) p = e;
        if (p != null && MoneyApi.expired(p)) MoneyApi.remove(pkg, p);
        if (p == null || MoneyApi.expired(p)) pkg.add(p = obj("tid", MoneyApi.nextId(MoneyApi.m(u), "b"), "item", item, "count", 0, "expireDay", 0, "source", source, "inuse", 0, "mark", 0));
        p.addProperty("count", num(p, "count") + n);
        if (num(p, "count") <= 0) MoneyApi.remove(pkg, p);
        return p;
    }

    /** A shop horn or red packet as PropBean, with the user's count; a red packet of N coins may be shared by up to N. */
    static JsonObject propBean(JsonObject s, JsonObject u) {
        String tips = str(s, "buyTips") + " (" + num(s, "price") + " coins, VIP " + num(s, "vipPrice") + ")";
        boolean red = "redPacket".equals(str(s, "prodType"));
        return obj("tid", str(s, "tid"), "name", str(s, "name"), "propType", red ? "redPacket" : "2".equals(str(s, "carType")) ? "big" : "small",
                "redPackeyCoin", red ? num(s, "price") : 0, "redPackeyPeriodHour", red ? 24 : 0, "redPacketMaxSendQty", red ? num(s, "price") : 0,
                "redPacketDefaultNum", red ? Math.min(3, num(s, "price")) : 0, "qty", owned(u, str(s, "tid")),
                "money", num(s, "price"), "vipMoney", num(s, "vipPrice"), "moneyShow", String.valueOf(num(s, "price")),
                "vipMoneyShow", String.valueOf(num(s, "vipPrice")), "buyLevel", num(s, "buyLevel"), "iconUrl", Store.img(str(s, "img")),
                "buyTips", tips, "buyTipsWhite", tips, "isVipProp", 0, "isPresent", 0, "maxBuyCount", 0, "expireDateShow", "", "moneyType", "coin");
    }

    /** A horn: kept in the barrage history and sent through the IM cloud, a big one to every live room, a small one to its room. */
    static void horn(String kind, JsonObject u, JsonObject r, String message, String color, String border) {
        JsonObject from = Store.user(u, false);
        barrages.add(obj("type", kind, "roomId", str(r, "roomId"), "userId", str(u, "userId"), "userInfo", from, "msg", message,
                "roomOwnerId", str(r, "ownerId"), "roomOwner", Store.user(owner(r), false), "avVideoRoomPo", Store.room(r, null), "icon", "",
                "dataId", str(r, "roomId"), "giftName", ""));
        boolean big = "BIG_HORN".equals(kind);
        String json = obj("type", big ? "ROOM_EVENT_SCROLLED_GENERAL" : "ROOM_EVENT_SCROLLED_SMALL_HORN", "subType", kind, "fromUserId", str(u, "userId"),
                "data", obj("fromUser", from, "content", message, "icon", obj("url", Store.img(str(horn(big ? "2" : "1"), "img"))), "roomId", str(r, "roomId"), "linkId", str(r, "roomId"), "hasLink", 1,
                        "linkType", "app", "linkCode", "intoLiveRoom", "userName", str(u, "userName"), "colorValue", color, "colorBorderCode", border,
                        "nowTime", System.currentTimeMillis())).toString();
        for (JsonObject x : Store.rooms(x -> "1".equals(str(x, "liveStatus")))) {
            if (big || x == r) NimCloud.postRoomMessage(str(x, "roomId"), str(u, "userId").toLowerCase(Locale.ROOT), json);
        }
    }

    static boolean has(JsonObject o, String field, String id) {
        if (!o.has(field)) return false;
        for (JsonElement e : o.getAsJsonArray(field)) if (e.getAsString().equals(id)) return true;
        return false;
    }

    static int size(JsonObject o, String field) {
        return o.has(field) ? o.getAsJsonArray(field).size() : 0;
    }

    /** Adds or removes id in the array field; true when it is now there. */
    static boolean toggle(JsonObject o, String field, String id) {
        if (!o.has(field)) o.add(field, new JsonArray());
        JsonArray a = o.getAsJsonArray(field);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(id)) {
                a.remove(i);
                return false;
            }
        }
        a.add(id);
        return true;
    }

    static JsonObject comment(String id) {
        for (JsonObject x : SocialApi.comments) if (str(x, "id").equals(id)) return x;
        throw new BackendStub.Fail("100004", "The comment does not exist");
    }

    static List<JsonObject> replies(String commentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : SocialApi.comments) if (str(x, "parentId").equals(commentId)) list.add(x);
        return list;
    }

    /** Authors, the room's anchor and admins (usertype 3) may delete a comment or reply. */
    static void mayDelete(JsonObject u, JsonObject x) {
        JsonObject r = null;
        for (JsonObject y : Store.rooms) if (str(y, "roomId").equals(str(x, "productionId"))) r = y;
        String me = str(u, "userId");
        if (!me.equals(str(x, "fromUserId")) && (r == null || !me.equals(str(r, "ownerId"))) && !"3".equals(str(u, "usertype"))) {
            throw new BackendStub.Fail("100005", "You cannot delete this comment");
        }
    }

    /** A reply as ReplayReplyBean. */
    static JsonObject reply(JsonObject y) {
        JsonObject from = Store.users.get(str(y, "fromUserId")), to = Store.users.get(str(y, "toUserId"));
        return obj("tid", str(y, "id"), "commentId", str(y, "parentId"), "replyMsg", str(y, "commentContent"), "createTime", millis(y),
                "formatCreateTime", str(y, "createTime"), "praiseCount", size(y, "praisedBy"), "type", "reply", "fromUserId", str(from, "userId"),
                "fromUserName", str(from, "userName"), "toUserId", str(to, "userId"), "toUserName", str(to, "userName"),
                "replyFromUser", Store.user(from, false), "replyToUser", Store.user(to, false));
    }

    static long millis(JsonObject x) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(str(x, "createTime")).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A gift effect as an SVGA 1.x file: a zip holding movie.spec (750x750, 20 fps, 40 frames, no sprites). */
    static byte[] svga() throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            zip.write("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":750,\"height\":750},\"fps\":20,\"frames\":40},\"images\":{},\"sprites\":[]}"
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
