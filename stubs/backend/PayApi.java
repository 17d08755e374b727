package backend;

// Stand-in for the app's own server: real-money billing stays closed. Recharge offers the seed's packages and pay
// types; an Alipay order (SDK or H5 page on this server) is created unpaid and stays so, a red packet's order (priced in
// yuan) too; VIP, noble packages, diary plans and anchor rights answer unpaid unless a test called BackendStub.setPaid.
// Coin prices (paid rooms and posts here, paid chats, star signs and fans groups in SocialApi, rides, skins and props,
// treasure tickets) spend the coins the user holds as a gift does, and answer "balance not enough" (101016) when short.
// The noble level follows the coins a user spent against the levels' base scores; its items are the seed's, and its
// expiry date is the level's seeded term (days) after the day the user reached it (the level itself never lapses); a
// user whose spending lifts the level gets the USER_NOTICE / SHEN_HAO_UP notice through the IM stand-in.
// The VIP and noble pages (/h5/vip, /h5/noble-center, /h5/noble-privileges) list the VIP packages and noble levels,
// each with a buy control that hands its order to the app's bridge (jsToAliPay). A room's price follows the sale
// zone's entry of the discount code it was opened with; rewarding a post spends the rewarder's coins as a gift does.
// A diary plan is its Alipay order once a test set it paid: it holds the diaries of the chosen diaryPlans entry (or the
// single diaries ordered) until the plans' seeded term after the day it was ordered, and each published diary takes one.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import static backend.BackendStub.on;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

final class PayApi {
    static final String[][] VIPS = {{"vip_gold", "Gold VIP", "30"}, {"vip_platinum", "Platinum VIP", "88"}, {"vip_diamonds", "Diamond VIP", "188"}};

    static BackendStub.Fail noMoney() {
        return new BackendStub.Fail("101016", "Your balance is not enough, please recharge");
    }

    /** A coin price: the coins leave the buyer as a gift's do (refused when short), and what was bought is kept as setPaid keeps it. */
    static void buy(JsonObject u, int price, String what) {
        WatchApi.pay(u, price);
        Store.paid.add(str(u, "userId") + "|" + what);
    }

    static void register() {
        on("/ely/deseUserCdkey/appExchange", c -> {
            throw new BackendStub.Fail("109999", "Payment is not available on this server");
        });
        on("/ely/orderRedPacket/createOrder", c -> {
            JsonObject u = c.user(), s = MoneyApi.need(MoneyApi.cfg("shop"), "tid", c.s("deseCarId"), "The red packet");
            if (!"redPacket".equals(str(s, "prodType"))) throw new BackendStub.Fail("100004", "The red packet does not exist");
            boolean vipPrice = "vip".equals(c.s("buyType"));
            if (vipPrice && WatchApi.vip(u).isEmpty()) throw new BackendStub.Fail("101035", "The VIP price is for VIP members");
            // priced in yuan: the order goes on to Alipay (productionNo redPacket, its tid), where it stays unpaid
            int count = Math.max(1, c.i("buyCount", 1));
            JsonObject m = MoneyApi.m(u), o = obj("tid", MoneyApi.nextId(m, "RO"), "deseCarId", str(s, "tid"), "buyCount", count,
                    "price", count * num(s, vipPrice ? "vipPrice" : "price"));
            o.addProperty("orderNo", str(o, "tid"));
            MoneyApi.list(m, "redOrders").add(o);
            return obj("order", o);
        });
        on("/ely/productionReward/reward", c -> {
            JsonObject u = c.user(), creator = Store.users.get(str(post(c.s("productionId")), "userId"));
            int coins = c.i("rewardCoin", 0);
            if (coins <= 0) throw new BackendStub.Fail("100003", "Choose the coins to reward");
            if (creator == null || !str(creator, "userId").equals(c.s("toId"))) throw new BackendStub.Fail("100004", "The creator cannot be rewarded");
            // as a gift does: the coins leave the rewarder and raise the creator's popularity
            WatchApi.pay(u, coins);
            TabsApi.raise(creator, "popularity", coins);
            return "";
        });
        StartApi.PAGES.put("vip", () -> {
            List<String[]> rows = new ArrayList<>();
            for (String[] v : VIPS) rows.add(new String[]{v[1] + ", 1 month", v[2], v[0]});
            return shopPage("VIP", rows);
        });
        Supplier<String> nobles = () -> {
            List<String[]> rows = new ArrayList<>();
            synchronized (Store.class) {
                for (JsonElement e : Store.seed.getAsJsonObject("userParams").getAsJsonArray("noble")) {
                    JsonObject n = e.getAsJsonObject();
                    rows.add(new String[]{str(n, "name"), str(n, "price"), str(n, "type")});
                }
            }
            return shopPage("Noble centre", rows);
        };
        StartApi.PAGES.put("noble-center", nobles);
        StartApi.PAGES.put("noble-privileges", nobles);
        on("/ely/sysConfig/queryPayType", c -> {
            JsonObject u = c.user(), r = recharge();
            int income = num(MoneyApi.sub(MoneyApi.m(u), "income"), "drawableMoney") / 100;
            return obj("payOptions", r.get("options"), "payTypeConfig", str(r, "payTypes"), "h5PayShow", str(r, "h5PayShow"),
                    "h5PayUrl", Store.url("/h5/pay"), "wxH5Url", Store.url("/h5/wxpay"), "zfbH5Url", Store.url("/h5/alipay"), "h5PayIcon", Store.img("pay-h5"),
                    "h5PayName", str(r, "h5PayName"), "showCdkeyMenu", "0", "moneyToCoinMenu", income > 0 ? "1" : "0",
                    "moneyToCoinCount", income * MoneyApi.COIN_RATE, "moneyUseable", num(u, "coins"),
                    "h5PayMinAmount", num(r, "h5PayMinAmount"), "h5PayMaxAmount", num(r, "h5PayMaxAmount"), "h5PayBrowser", 0, "officialTips", "",
                    "officialUrlView", "", "officialUrlHref", "", "imageUrlChargePage", "", "redPacketListUrl", "", "redPacketDetailUrl", "",
                    "niceIdType", MoneyApi.niceIdType(u), "niceIdDetailUrl", "");
        });
        on("/ely/aliPay/payOfDomain", c -> obj("serverUrl", BackendStub.baseUrl(), "payPath", "/ely", "payQd", "alipay"));
        on("/ely/aliPay/createOrder", c -> {
            JsonObject o = order(c);
            return obj("orderString", "out_trade_no=" + str(o, "outTradeNo") + "&subject=" + str(o, "productionNo") + "&total_amount=" + str(o, "orderPrice"),
                    "isLucky", 0);
        });
        on("/ely/aliPay/createOrderPre", c -> obj("outTradeNo", str(order(c), "outTradeNo")));
        on("/ely/ddzf/wappay", c -> obj("outPayUrl", Store.url("/h5/pay?outTradeNo=" + str(order(c), "outTradeNo"))));
        BackendStub.RAW.put("/ely/aliPay/payOrderH5", (ex, path) -> BackendStub.reply(ex, 200, "text/html;charset=utf-8",
                "<html><body><p>Alipay order of the backend stand-in: not paid.</p></body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        on("/ely/aliPay/payInfo", c -> obj("payStatus", orderPaid(c.s("outTradeNo")) ? "3" : "0"));
        on("/ely/deseUserMoney/getMoneyUseable", c -> obj("moneyUseable", num(c.user(), "coins")));
        on("/ely/vip/getVipCenterData", c -> {
            JsonObject u = c.user();
            boolean vip = Store.isPaid(u, "vip");
            JsonArray vips = new JsonArray();
            for (String[] v : VIPS) {
                vips.add(obj("vipType", v[0], "vipName", v[1], "vipPrice", Integer.parseInt(v[2]), "vipDefaultPrice", Integer.parseInt(v[2]),
                        "vipMonth", 1, "timeName", "1 month", "privilegeText", "", "renewalTips", "", "privileges", new JsonArray()));
            }
            return obj("vipCenterData", obj("vipDays", vip ? 30 : 0, "vipType", vip ? VIPS[0][0] : "", "vipName", vip ? VIPS[0][1] : "",
                    "deductiblePrice", 0, "chargeTaskFinish", 0, "chargeTaskTarget", 0, "giftTaskFinish", 0, "giftTaskTarget", 0, "vips", vips,
                    "vipChargeTasks", new JsonArray(), "vipGiftTasks", new JsonArray(), "renewalFlag", 0, "renewalTips", "", "renewalTipsRemark", ""));
        });
        on("/ely/vip/getVipPrice", c -> {
            boolean vip = Store.isPaid(c.user(), "vip");
            String[] to = VIPS[0];
            for (String[] v : VIPS) if (v[0].equals(c.s("vipType"))) to = v;
            return obj("price", obj("vipDays", vip ? 30 : 0, "vipDaysTo", 30, "vipDefaultPrice", Integer.parseInt(to[2]), "discountPrice", Integer.parseInt(to[2]),
                    "renewalFlag", 0, "curVipName", vip ? VIPS[0][1] : "", "curVipType", vip ? VIPS[0][0] : "", "toVipName", to[1], "toVipType", to[0],
                    "renewalTips", "", "renewalTipsRemark", "", "deductiblePrice", 0));
        });
        on("/ely/shenHao/getDetail", c -> {
            JsonObject u = c.user();
            JsonArray levels = new JsonArray(), noble = nobles();
            for (int i = 0; i < noble.size(); i++) {
                JsonObject n = StartApi.expand(noble.get(i)).getAsJsonObject();
                int base = baseScore(i), next = baseScore(i + 1);
                levels.add(obj("level", i + 1, "baseScore", base, "upScore", base, "nextScore", next, "nextBaseScore", next, "icon", str(n, "icon"),
                        "name", str(n, "name"), "shenHaoType", str(n, "type"), "avatarSkin", "", "itemIds", n.get("itemIds")));
            }
            return obj("curLevel", nobleLevel(u), "score", num(u, "spent"), "shenHaoRule", Store.url("/h5/noble-rules"), "shenHaoExpire", nobleExpire(u), "user", Store.user(u, false),
                    "items", StartApi.expand(Store.seed.getAsJsonObject("userParams").get("nobleItems")), "detailList", levels);
        });
        on("/ely/shenHao/hasItem", c -> {
            int level = nobleLevel(c.user());
            JsonObject item = MoneyApi.find(Store.seed.getAsJsonObject("userParams").getAsJsonArray("nobleItems"), "code", c.s("itemCode"));
            boolean has = level > 0 && item != null && nobles().get(level - 1).getAsJsonObject().getAsJsonArray("itemIds").contains(item.get("itemId"));
            return obj("hasItem", has ? 1 : 0);
        });
        on("/ely/liveVideo/authStatus", c -> {
            JsonObject u = c.user(), audit = u.getAsJsonObject("audit"), live = Store.config().getAsJsonObject("live");
            boolean anchor = Store.flag(u, "anchor") || Store.isPaid(u, "anchor");
            return obj("authStatus", anchor ? "2" : ContentApi.verified(u) ? "1" : "0", "auditStatus", anchor ? Integer.valueOf(1) : audit == null ? null : num(audit, "status"),
                    "anchorTest", num(u, "anchorTest"), "chargePayCoin", 0, "chargePrice", num(live, "deposit"),
                    "anchorAuthMoney", str(live, "deposit"), "chargeDesc", "", "btnDesc", "", "defaultCountryCode", "CN", "defaultCountryName", "China",
                    "authTimeInfo", "", "authRemark", str(audit, "remark"), "authTimeInfoVr", "", "transcodingLimits", new JsonArray(),
                    "tlAnchorAuthType", num(live, "authType"));
        });
        on("/ely/room/baseInfo", c -> {
            JsonObject r = room(c.s("roomId")), u = c.userOrNull();
            int price = price(r, u, c.s("discountType"));
            if (u != null) u.addProperty(ZONE + str(r, "roomId"), c.s("discountType")); // the zone intoRoom, whose request names none, prices the replay under
            boolean open = WatchApi.open(r, u) || price == 0, trial = !open && Store.flag(r, "trial");
            boolean over = "live".equals(c.s("liveStatus")) && !"1".equals(str(r, "liveStatus"));
            JsonObject info = obj("liveType", WatchApi.liveType(r), "lineCode", "", "resultCode", open ? "freeInto" : "needPay", "roomId", str(r, "roomId"),
                    "playUrl", open || trial ? WatchApi.playUrl(r, trial) : "", "playFile", "", "expireTips", "", "payMoney", price,
                    "canTryWatch", trial ? 1 : 0, "userIp", "127.0.0.1");
            return obj("roomInfo", info, "canInto", over ? 0 : 1, "overData", over ? WatchApi.overData(r, u) : null, "hasTry", trial ? 1 : 0, "hasRoom", 1, "existLiveRoom", 0, "existRoomId", "", "videoFormat", "",
                    "liveMaxTimeout", num(Store.config().getAsJsonObject("live"), "maxMinutes"), "liveMaxTips", new JsonArray(),
                    "playUrlEncypt", false, "playFileEncypt", false);
        });
        on("/ely/liveVideo/purchase", c -> {
            JsonObject r = room(c.s("roomId")), u = c.user();
            int price = price(r, u, c.s("discountType"));
            if (!WatchApi.open(r, u) && price > 0) {
                buy(u, price, "room:" + str(r, "roomId"));
                r.addProperty("payTotal", num(r, "payTotal") + price);
            }
            return obj("purchaseSuccess", "2", "purchaseMsg", "", "userIp", "127.0.0.1", "avFile", "", "pullUrl", WatchApi.playUrl(r, false),
                    "avUrl", WatchApi.playUrl(r, false),
                    "avFileEncypt", false, "pullUrlEncypt", false, "avUrlEncypt", false);
        });
        on("/ely/production/hasPayed", c -> obj("hasPayed", postOpen(c) ? "1" : "0", "paySuccess", "0", "payMsg", "",
                "playInfo", obj("m3u8", postOpen(c) ? ContentApi.playUrl(post(c.s("productionId"))) : "", "urlEncrypt", false)));
        on("/ely/production/payProduction", c -> {
            JsonObject u = c.user(), f = post(c.s("productionId"));
            if (!ContentApi.open(f, u)) buy(u, num(f, "payMoney"), "product:" + str(f, "id"));
            return obj("hasPayed", "1", "paySuccess", "1", "payMsg", "", "playInfo", obj("m3u8", ContentApi.playUrl(f), "urlEncrypt", false));
        });
        on("/ely/production/getContent", c -> {
            JsonObject f = post(c.s("productionId"));
            return obj("productContent", obj("needPay", "1".equals(str(f, "isNeedPay")) ? 1 : 0,
                    "hasPay", ContentApi.open(f, c.userOrNull()) ? 1 : 0, "coins", str(f, "payMoney")));
        });
        on("/ely/message/payInfo", c -> {
            JsonObject u = c.user(), to = Store.users.get(c.s("toUserId"));
            if (to == null) throw new BackendStub.Fail("101001", "The user does not exist");
            JsonObject payer = SocialApi.chatPayer(u, to), state = SocialApi.chatState(u, to);
            return obj("hasPay", payer != null ? 1 : 0, "hasDel", SocialApi.chatDeleted(u, to) ? 1 : 0, "countdown", state.get("countdown"),
                    "fraudWarning", SocialApi.flagged(to) ? 1 : 0, "freeCount", 0, "activeBuy", payer == u, "messageStatus", state.get("messageStatus"),
                    "resultToUserId", str(to, "userId"), "payCoins", SocialApi.price(to),
                    "toUserAvatar", Store.img(str(to, "avatar")), "toUserNickname", str(to, "userName"), "notLoginTips", "", "privateMsgTip", "",
                    "originUserId", str(u, "userId"), "originUsername", str(u, "userName"));
        });
        on("/ely/deseTravel/vipInfos", c -> {
            JsonObject u = c.user(), plan = diaryPlan(u);
            int total = 0;
            for (JsonObject p : diaryPlans(u)) total += diariesLeft(p);
            boolean running = plan != null && str(plan, "expireDate").compareTo(LocalDate.now().toString()) >= 0;
            return obj("hasVip", plan != null ? 1 : 0, "vipExpire", running ? 0 : 1, "totalCount", total, "vipCount", diariesLeft(plan),
                    "expireDate", str(plan, "expireDate"), "hasData", plan != null ? 1 : 0, "todayLastCount", total);
        });
        on("/ely/deseTravel/buyInfos", c -> {
            JsonObject plans = MoneyApi.cfg().getAsJsonObject("diaryPlans");
            return obj("isExperience", diaryPlans(c.user()).isEmpty() ? 1 : 0, "experiencePrice", num(plans, "experiencePrice"),
                    "price", num(plans, "price"), "priceList", plans.get("plans"));
        });
    }

    /**
     * A user's diary plans: the Alipay orders of a plan (travelPayA|B|C, the seed's diaryPlans entries in order) or of single
     * diaries (travelTimesPay, qty) that a test set paid, each holding its "diaries" (less those "used") until its "expireDate",
     * the plans' term (days) after the day it was ordered; the one ending first first.
     */
    static List<JsonObject> diaryPlans(JsonObject u) {
        JsonObject cfg = MoneyApi.cfg().getAsJsonObject("diaryPlans");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : MoneyApi.objs(MoneyApi.list(MoneyApi.m(u), "payOrders"))) {
            String no = str(o, "productionNo");
            if (!no.startsWith("travel") || !orderPaid(str(o, "outTradeNo"))) continue;
            o.addProperty("diaries", "travelTimesPay".equals(no) ? num(o, "qty")
                    : num(cfg.getAsJsonArray("plans").get(no.charAt(no.length() - 1) - 'A').getAsJsonObject(), "diaries"));
            o.addProperty("expireDate", LocalDate.parse(str(o, "createTime").substring(0, 10)).plusDays(num(cfg, "days")).toString());
            list.add(o);
        }
        list.sort(Comparator.comparing(o -> str(o, "expireDate")));
        return list;
    }

    /** The diaries a plan has left: none past its end date, or without a plan. */
    static int diariesLeft(JsonObject plan) {
        return str(plan, "expireDate").compareTo(LocalDate.now().toString()) < 0 ? 0 : num(plan, "diaries") - num(plan, "used");
    }

    /** The plan the next diary takes one from: the first with diaries left, else the last to end; null before any was bought. */
    static JsonObject diaryPlan(JsonObject u) {
        List<JsonObject> plans = diaryPlans(u);
        for (JsonObject p : plans) if (diariesLeft(p) > 0) return p;
        return plans.isEmpty() ? null : plans.get(plans.size() - 1);
    }

    /** A page of what can be bought ({name, price in yuan, productionNo}): each buy control hands its order to the app's bridge (jsToAliPay). */
    static String shopPage(String title, List<String[]> rows) {
        StringBuilder b = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>").append(title)
                .append("</title><script>function buy(m){_dsbridge.call(\"pageAction\",JSON.stringify({data:{jsCallbackType:\"jsToAliPay\",httpMap:m}}));}")
                .append("</script></head><body><h3>").append(title).append("</h3><ul>");
        for (String[] r : rows) {
            b.append("<li>").append(r[0]).append(": ").append(r[1]).append(" yuan <button onclick='buy(")
                    .append(obj("serverUrl", "aliPay/createOrder", "productionNo", r[2], "orderPrice", r[1])).append(")'>Buy</button></li>");
        }
        return b.append("</ul></body></html>").toString();
    }

    static JsonArray nobles() {
        return Store.seed.getAsJsonObject("userParams").getAsJsonArray("noble");
    }

    /** The score noble level i + 1 starts at. */
    static int baseScore(int i) {
        return (int) Math.pow(10, i + 3);
    }

    /** A user's noble level: the highest whose base score the user's score (the coins spent) reaches; 0 below the first. */
    static int nobleLevel(JsonObject u) {
        int level = 0;
        for (int i = 0; i < nobles().size(); i++) if (num(u, "spent") >= baseScore(i)) level = i + 1;
        return level;
    }

    /** The current noble level's expiry: its seeded term (days) after the day it was reached; empty below the first level. */
    static String nobleExpire(JsonObject u) {
        int level = nobleLevel(u);
        return level == 0 || !u.has("nobleSince") ? ""
                : LocalDate.parse(str(u, "nobleSince")).plusDays(num(nobles().get(level - 1).getAsJsonObject(), "days")).toString();
    }

    /** Tells the user the noble level just reached (USER_NOTICE / SHEN_HAO_UP, as UserChangeNotice reads it) through the IM stand-in. */
    static void nobleUp(JsonObject u) {
        int level = nobleLevel(u);
        String name = str(nobles().get(level - 1).getAsJsonObject(), "name");
        NimCloud.postCustomNotification("system", str(u, "userId"), obj("type", "USER_NOTICE", "subType", "SHEN_HAO_UP", "data",
                obj("content", "Your noble level rose to " + name, "anchorId", str(u, "userId"), "expire", nobleExpire(u), "name", name,
                        "icon", "LV" + level)).toString());
    }

    static JsonObject recharge() {
        return MoneyApi.cfg().getAsJsonObject("recharge");
    }

    /** An Alipay order as the caller asked for it, kept unpaid on the user (money.payOrders). */
    static JsonObject order(BackendStub.Call c) {
        JsonObject u = c.user(), r = recharge();
        String what = c.s("productionNo").isEmpty() ? "coins" : c.s("productionNo");
        String amount = c.s("orderPrice").isEmpty() ? c.s("amount") : c.s("orderPrice");
        if ("coins".equals(what)) {
            boolean offered = false;
            for (JsonObject o : MoneyApi.objs(r.getAsJsonArray("options"))) {
                offered |= str(o, "payPrice").equals(amount) && str(o, "payCoin").equals(c.s("deseCoins"));
            }
            double price = amount.isEmpty() ? 0 : Double.parseDouble(amount);
            if (!offered && (price < num(r, "h5PayMinAmount") || price >= num(r, "h5PayMaxAmount"))) {
                throw new BackendStub.Fail("101070", "This recharge amount is not offered");
            }
        } else if (amount.isEmpty() && c.s("orderId").isEmpty()) {
            throw new BackendStub.Fail("101070", "Nothing to pay for");
        }
        JsonObject m = MoneyApi.m(u), o = obj("outTradeNo", MoneyApi.nextId(m, "AP" + str(u, "userCode") + "-"), "productionNo", what,
                "orderPrice", amount, "orderId", c.s("orderId"), "deseCoins", c.s("deseCoins"), "qty", c.i("qty", 1), "createTime", MoneyApi.now(), "status", "unpay");
        MoneyApi.list(m, "payOrders").add(o);
        return o;
    }

    static boolean orderPaid(String no) {
        for (String p : Store.paid) if (!no.isEmpty() && p.endsWith("|order:" + no)) return true;
        return false;
    }

    static JsonObject room(String roomId) {
        for (JsonObject r : Store.rooms) if (str(r, "roomId").equals(roomId)) return r;
        throw new BackendStub.Fail("100004", "The room does not exist");
    }

    /** The sale zone a viewer's last baseInfo of a room priced it under is kept on the user under this key plus the room. */
    static final String ZONE = "zone:";

    /** What a viewer is asked for a room: the sale zone's price under the discount code (an entry of type vip holds for VIP viewers only), else the room's. */
    static int price(JsonObject r, JsonObject u, String discountType) {
        for (JsonObject s : BrowseApi.sale(discountType)) {
            if (str(s, "roomId").equals(str(r, "roomId")) && ("room".equals(str(s, "type")) || Store.isPaid(u, "vip"))) {
                return num(r, "payMoney") * num(s, "percent") / 100;
            }
        }
        return num(r, "payMoney");
    }

    static JsonObject post(String id) {
        for (JsonObject f : Store.feed) if (str(f, "id").equals(id)) return f;
        throw new BackendStub.Fail("100004", "The post does not exist");
    }

    static boolean postOpen(BackendStub.Call c) {
        return ContentApi.open(post(c.s("productionId")), c.user());
    }
}
