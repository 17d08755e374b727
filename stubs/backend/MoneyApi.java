package backend;

// Stand-in for the app's own server: money, shop and rewards (treasure draws, shop and backpack,
// real goods with cart, orders and addresses, income, tasks and sign-in, medals, titles,
// purchase records and favourites, credit, the black house, system and room red packets, premium numbers,
// income exchanged to coins). Free parts keep their state on the user (users[].money in seed.json); real-money
// purchases stay with PayApi (closed); a red packet sent from the shop and treasure tickets cost the user's coins.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.NimCloud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.BackendStub.on;
import static backend.Store.arr;
import static backend.Store.flag;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

public final class MoneyApi {
    /** Coins for one yuan of withdrawable income. */
    static final int COIN_RATE = 10;

    static BackendStub.Fail fail(String code, String msg) {
        return new BackendStub.Fail(code, msg);
    }

    static JsonObject cfg() {
        return Store.seed.getAsJsonObject("money");
    }

    static JsonArray cfg(String key) {
        return cfg().getAsJsonArray(key);
    }

    /** The user's own money state (users[].money), made on first use. */
    static JsonObject m(JsonObject u) {
        if (!u.has("money")) u.add("money", new JsonObject());
        return u.getAsJsonObject("money");
    }

    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonObject sub(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject need(JsonArray a, String key, String value, String what) {
        JsonObject o = find(a, key, value);
        if (o == null) throw fail("100004", what + " does not exist");
        return o;
    }

    static void remove(JsonArray a, JsonObject o) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i) == o) a.remove(i);
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    /** A new id on the user's sequence, skipping every id any user already holds (the seeded ones too). */
    static String nextId(JsonObject m, String prefix) {
        int n = num(m, "seq");
        String id;
        do id = prefix + ++n; while (Store.users.values().toString().contains("\"" + id + "\""));
        m.addProperty("seq", n);
        return id;
    }

    static void addCoins(JsonObject u, int coins) {
        u.addProperty("coins", num(u, "coins") + coins);
    }

    static JsonArray page(List<JsonObject> all, BackendStub.Call c) {
        return arr(Store.page(all, c.i("page", c.i("pageNum", 1)), c.i("pageSize", 10)));
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static String yuan(int cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, cents % 100);
    }

    static void register() {
        tasks();
        shop();
        goods();
        treasure();
        income();
        records();
        redPackets();
    }

    // ---------------------------------------------------------------- tasks, sign-in, medals, titles, level

    static boolean signed(JsonObject m) {
        return day(0).equals(str(m, "signDate"));
    }

    /** A reward is taken once; daily ones once a day. */
    static boolean taken(JsonObject m, String code, boolean daily) {
        String t = str(sub(m, "taken"), code);
        return !t.isEmpty() && (!daily || day(0).equals(t));
    }

    static boolean done(JsonObject u, String rule) {
        switch (rule) {
            case "phone":
                return !str(u, "telephone").isEmpty();
            case "signed":
                return signed(m(u));
            default:
                return false;
        }
    }

    static int medalValue(JsonObject u, JsonObject medal) {
        String of = str(medal, "of");
        return "signDays".equals(of) ? num(m(u), "signDays") : num(u, of);
    }

    static void tasks() {
        on("/ely/deseUserTask/myTasks", c -> {
            JsonObject u = c.user(), m = m(u), t = cfg().getAsJsonObject("tasks");
            String status = !signed(m) ? "unsign" : taken(m, "sign_in_1", true) ? "take_prize" : "untake_prize";
            // the head's labels are the bar's ends (minProgress, maxProgress); the days signed in show on the bar and in the description,
            // counted while the last sign-in was today or yesterday (a missed day breaks the streak)
            int days = signed(m) || day(-1).equals(str(m, "signDate")) ? num(m, "signDays") : 0;
            JsonObject head = obj("icon", Store.img("task-sign"), "name", "Daily sign-in", "description",
                    "Signed in " + days + (days == 1 ? " day" : " days") + " in a row. Sign in every day for " + num(t, "signCoins") + " coins",
                    "progressUnit", " days", "statusCode", status, "curProgress", Math.min(days, num(t, "signDays")), "minProgress", 0, "maxProgress", num(t, "signDays"));
            JsonArray series = new JsonArray();
            for (JsonElement se : t.getAsJsonArray("series")) {
                JsonObject s = se.getAsJsonObject();
                boolean daily = !"bind".equals(str(s, "taskCode"));
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement ie : s.getAsJsonArray("items")) {
                    JsonObject i = ie.getAsJsonObject();
                    boolean fin = done(u, str(i, "done")), got = taken(m, str(i, "code"), daily);
                    items.add(obj("icon", Store.img("task-" + str(i, "code")), "name", str(i, "name"), "taskItemCode", str(i, "code"),
                            "otherInfo", "+" + num(i, "coins"), "rewardInfo", num(i, "coins") + " coins", "taskInfo", str(i, "name"),
                            "isFinish", fin ? 1 : 0, "alreadyReward", got ? 1 : 0, "rewardCoins", num(i, "coins"),
                            "statusCode", got ? "take_prize" : fin ? "untake_prize" : "unfinish"));
                }
                series.add(obj("taskCode", str(s, "taskCode"), "name", str(s, "name"), "items", arr(items)));
            }
            return obj("task", head, "tasks", series);
        });
        on("/ely/deseUserTask/signIn", c -> {
            JsonObject m = m(c.user());
            if (signed(m)) throw fail("101050", "You have signed in today");
            m.addProperty("signDays", day(-1).equals(str(m, "signDate")) ? num(m, "signDays") + 1 : 1);
            m.addProperty("signDate", day(0));
            return "";
        });
        on("/ely/deseUserTask/takeReward", c -> {
            JsonObject u = c.user(), m = m(u), t = cfg().getAsJsonObject("tasks");
            String code = c.s("taskItemCode");
            int coins = -1;
            boolean daily = true, auth = false, fin = false;
            if ("sign_in_1".equals(code)) {
                coins = num(t, "signCoins");
                fin = signed(m);
            }
            for (JsonElement se : t.getAsJsonArray("series")) {
                JsonObject i = find(se.getAsJsonObject().getAsJsonArray("items"), "code", code);
                if (i == null) continue;
                coins = num(i, "coins");
                daily = !"bind".equals(str(se.getAsJsonObject(), "taskCode"));
                auth = flag(i, "auth");
                fin = done(u, str(i, "done"));
            }
            for (JsonObject medal : objs(cfg("medals"))) {
                JsonArray levels = medal.getAsJsonArray("levels");
                for (int l = 0; l < levels.size(); l++) {
                    if (!code.equals(str(medal, "taskCode") + "_" + (l + 1))) continue;
                    coins = num(medal, "coins") * (l + 1);
                    daily = false;
                    fin = medalValue(u, medal) >= levels.get(l).getAsInt();
                }
            }
            if (coins < 0) throw fail("100004", "The task does not exist");
            if (!fin) throw fail("101051", "Finish the task first");
            if (taken(m, code, daily)) throw fail("101052", "The reward has been taken");
            if (auth && num(u, "isAuth") != 1) throw fail("101043", "Verify your account to take this reward");
            sub(m, "taken").addProperty(code, day(0));
            addCoins(u, coins);
            return obj("coins", String.valueOf(coins));
        });
        on("/ely/deseUserTask/myAchievements", c -> {
            JsonObject u = c.user(), m = m(u);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject medal : objs(cfg("medals"))) {
                JsonArray levels = medal.getAsJsonArray("levels"), items = new JsonArray();
                int value = medalValue(u, medal), reached = 0;
                for (int l = 0; l < levels.size(); l++) {
                    String code = str(medal, "taskCode") + "_" + (l + 1);
                    boolean fin = value >= levels.get(l).getAsInt(), got = taken(m, code, false);
                    if (fin) reached = l + 1;
                    items.add(obj("taskItemCode", code, "icon", Store.img(str(medal, "img") + "-" + (l + 1)), "name", str(medal, "name") + " " + (l + 1),
                            "reachCount", levels.get(l).getAsInt(), "taskInfo", "Reach " + levels.get(l).getAsInt(), "isFinish", fin ? 1 : 0,
                            "statusCode", got ? "take_prize" : fin ? "untake_prize" : "unfinish", "alreadyReward", got ? 1 : 0,
                            "rewardInfo", num(medal, "coins") * (l + 1) + " coins", "isLastSubtask", l == levels.size() - 1 ? 1 : 0));
                }
                list.add(obj("name", str(medal, "name"), "taskId", str(medal, "taskId"), "taskCode", str(medal, "taskCode"),
                        "icon", Store.img(str(medal, "img") + "-" + Math.max(1, reached)), "isFinish", reached > 0 ? "1" : "0",
                        "itemCode", str(medal, "taskCode") + "_" + Math.max(1, reached), "itemName", str(medal, "name"),
                        "isSelect", shown(m).contains(new JsonPrimitive(str(medal, "taskId"))) ? 1 : 0, "items", items));
            }
            return obj("tasks", arr(list));
        });
        on("/ely/deseUserTask/mySelectAchievements", c -> {
            JsonObject u = Store.users.get(c.s("findUserId"));
            if (u == null) u = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : shown(m(u))) {
                JsonObject medal = find(cfg("medals"), "taskId", id.getAsString());
                if (medal == null) continue;
                int level = 0;
                for (JsonElement l : medal.getAsJsonArray("levels")) if (medalValue(u, medal) >= l.getAsInt()) level++;
                list.add(obj("icon", Store.img(str(medal, "img") + "-" + Math.max(1, level)), "taskCode", str(medal, "taskCode"), "level", level,
                        "taskName", str(medal, "name"), "taskNameLevel", str(medal, "name") + " " + level, "taskInfo", str(medal, "name")));
            }
            return obj("selectItems", arr(list));
        });
        on("/ely/deseUserTask/selectAchievement", c -> {
            JsonObject u = c.user();
            JsonArray shown = shown(m(u));
            JsonPrimitive id = new JsonPrimitive(c.s("achievementId"));
            need(cfg("medals"), "taskId", c.s("achievementId"), "The medal");
            shown.remove(id);
            if (!"uncheck".equals(c.s("action"))) {
                if (shown.size() >= 3) throw fail("101053", "Show at most three medals");
                shown.add(id);
            }
            return "";
        });
        on("/ely/deseTitle/list", c -> {
            JsonObject u = Store.users.get(c.s("findUserId"));
            if (u == null) u = c.user();
            JsonArray own = list(m(u), "titles");
            List<JsonObject> mine = new ArrayList<>(), not = new ArrayList<>();
            for (JsonObject t : objs(cfg("titles"))) {
                boolean has = own.contains(new JsonPrimitive(str(t, "code")));
                (has ? mine : not).add(obj("inUse", str(t, "code").equals(str(m(u), "titleOn")) ? 1 : 0, "ifExpire", 0, "validDays", num(t, "days"),
                        "code", str(t, "code"), "icon", Store.img(str(t, "icon")), "title", str(t, "title"), "descs", str(t, "descs")));
            }
            return obj("myList", arr(mine), "notHaveList", arr(not));
        });
        on("/ely/deseTitle/use", c -> {
            JsonObject u = c.user(), m = m(u);
            if (!list(m, "titles").contains(new JsonPrimitive(c.s("titleCode")))) throw fail("101054", "You do not have this title");
            m.addProperty("titleOn", c.i("takeOn", 0) == 1 ? c.s("titleCode") : "");
            return obj("user", self(u));
        });
    }

    static JsonArray shown(JsonObject m) {
        return list(m, "medalsShown");
    }

    /** The user bean with the worn title. */
    static JsonObject self(JsonObject u) {
        JsonObject bean = Store.user(u, true);
        JsonObject t = find(cfg("titles"), "code", str(m(u), "titleOn"));
        if (t != null) {
            bean.getAsJsonArray("titles").add(obj("titleType", "normal", "code", str(t, "code"), "width", 60, "height", 20,
                    "icon", Store.img(str(t, "icon")), "ifExpire", 0, "expireIcon", ""));
        }
        return bean;
    }

    // ---------------------------------------------------------------- shop, backpack, noble ids

    /** Rides and skins are sold by the month (priceType monthN) and kept for its days; props and red packets by count. */
    static boolean timed(JsonObject s) {
        return "car".equals(str(s, "prodType")) || "skin".equals(str(s, "prodType"));
    }

    static JsonObject commodity(JsonObject s) {
        JsonArray prices = new JsonArray();
        for (int months : timed(s) ? new int[]{1, 3} : new int[]{0}) {
            prices.add(obj("price", num(s, "price") * Math.max(1, months), "vipPrice", num(s, "vipPrice") * Math.max(1, months),
                    "desePriceName", months == 0 ? "" : months * 30 + " days", "priceType", months == 0 ? "FOREVER" : "month" + months));
        }
        return obj("prodType", str(s, "prodType"), "tid", str(s, "tid"), "code", str(s, "tid"), "priceItems", prices,
                "price", num(s, "price"), "hot", num(s, "hot"), "testTips", "", "name", str(s, "name"), "imgPath", Store.img(str(s, "img")),
                "filePath", "", "buyTips", str(s, "buyTips"), "buyLevel", num(s, "buyLevel"), "buyVipLevel", num(s, "buyLevel"),
                "carUserType", str(s, "carUserType"), "carType", str(s, "carType"), "buyCount", 0);
    }

    /** A backpack item (money.pkg) is held for its term, expireDay days from when it was given; a prop or red packet bought by count has none (FOREVER). */
    static JsonObject pkgItem(JsonObject p) {
        JsonObject s = need(cfg("shop"), "tid", str(p, "item"), "The item");
        return obj("count", num(p, "count"), "mark", num(p, "mark"), "expireDay", daysLeft(p), "price", num(s, "price"),
                "tid", str(p, "tid"), "deseCarId", str(s, "tid"), "priceType", timed(s) ? "month1" : num(p, "expireDay") > 0 ? "day" + num(p, "expireDay") : "FOREVER",
                "sourceType", str(p, "source"), "car", commodity(s), "periodHour", num(p, "expireDay") * 24, "presentName", "Gift", "buyLevel", num(s, "buyLevel"),
                "buyVipLevel", num(s, "buyLevel"), "prodType", str(s, "prodType"), "paidDate", "", "expireDate", day(daysLeft(p)),
                "inuse", num(p, "inuse"));
    }

    /** When a backpack item was given (millis); a seeded one counts from its first reading. */
    static long given(JsonObject p) {
        if (!p.has("given")) p.addProperty("given", System.currentTimeMillis());
        return p.get("given").getAsLong();
    }

    /** The whole days left of the item's term against the clock (0: expired). */
    static int daysLeft(JsonObject p) {
        return Math.max(0, num(p, "expireDay") - (int) ((System.currentTimeMillis() - given(p)) / 86400000L));
    }

    /** Whether the item is past its term; one with no term (expireDay 0, FOREVER) or of a top bonus (topBonus) never is. */
    static boolean expired(JsonObject p) {
        return num(p, "expireDay") > 0 && !"topBonus".equals(str(p, "source")) && daysLeft(p) <= 0;
    }

    /** Gives the item a term of days from now. */
    static void term(JsonObject p, int days) {
        p.addProperty("expireDay", days);
        p.addProperty("given", System.currentTimeMillis());
    }

    /** Test-only: moves the time a user was given a backpack item (each entry of it) days back, as if they had passed. */
    public static void ageItem(String userId, String item, int days) {
        synchronized (Store.class) {
            for (JsonObject p : objs(list(m(Store.users.get(userId)), "pkg"))) if (item.equals(str(p, "item"))) p.addProperty("given", given(p) - days * 86400000L);
        }
    }

    /** The user's backpack entry of a shop item, or null. */
    static JsonObject pkgEntry(JsonObject u, String item) {
        return find(list(m(u), "pkg"), "item", item);
    }

    static JsonObject pkgByItem(JsonObject u, String item) {
        JsonObject p = pkgEntry(u, item);
        if (p == null) throw fail("100004", "The item is not in your backpack");
        return p;
    }

    static void shop() {
        on("/ely/deseUser/mineInfo", c -> {
            JsonObject u = c.user();
            return obj("coin", String.valueOf(num(u, "coins")), "shopShow", 1, "hasMyAchievement", 1, "hasMyTask", 1, "hasNewMessage", 0,
                    "userCode", str(u, "userCode"), "userLevel", str(u, "userLevel"), "inviteCoinInfo", "", "drawSumAble", "0",
                    "drawSumAbleTotal", "0", "drawPercentColor", "", "addDrawPercent", 0, "osc", "", "showOSC", "0", "iiaaStatus", "");
        });
        on("/ely/product/index", c -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject g : objs(cfg("goods"))) {
                banners.add(obj("linkType", "product", "linkCode", "product", "name", str(g, "name"), "imgUrl",
                        Store.img(str(g, "images").isEmpty() ? "" : g.getAsJsonArray("images").get(0).getAsString()), "detailPageUrl", "",
                        "params", obj("id", str(g, "tid"))));
            }
            return obj("shopIndexTopBanners", arr(banners));
        });
        on("/ely/tfTag/tags", c -> {
            List<JsonObject> tags = new ArrayList<>();
            for (String biz : Arrays.asList("prop", "redPacket", "car", "skin", "treasure", "product")) tags.add(obj("icon", Store.img("tag-" + biz), "bizCode", biz));
            return obj("tags", arr(tags));
        });
        on("/ely/deseCar/cars", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : objs(cfg("shop"))) {
                if (str(s, "prodType").equals(c.s("prodType")) && (!"car".equals(c.s("prodType")) || TabsApi.match(c.s("carType"), str(s, "carType")))) list.add(commodity(s));
            }
            return obj("cars", page(list, c));
        });
        on("/ely/deseUserCar/myCars", c -> {
            JsonObject u = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : objs(list(m(u), "pkg"))) {
                JsonObject s = find(cfg("shop"), "tid", str(p, "item"));
                if (s != null && TabsApi.match(c.s("prodType"), str(s, "prodType"))) list.add(pkgItem(p));
            }
            JsonObject limit = obj("10", "3", "30", "2", "50", "1");
            return obj("coin", num(u, "coins"), "vipType", Store.user(u, false).get("vipType"), "cars", page(list, c),
                    "redPacketSendCountLimit_homepage", limit, "redPacketSendCountLimit_room", limit);
        });
        on("/ely/deseUserCar/wearProp", c -> {
            JsonObject p = pkgByItem(c.user(), c.s("carId"));
            if (expired(p)) throw fail("101055", "The item has expired");
            p.addProperty("inuse", c.i("takeOn", 0) == 1 ? 1 : 0);
            return "";
        });
        on("/ely/deseUserCar/selectCar", c -> {
            JsonObject u = c.user();
            JsonObject chosen = c.s("carId").isEmpty() ? null : pkgByItem(u, c.s("carId"));
            if (chosen != null && expired(chosen)) throw fail("101055", "The item has expired");
            for (JsonObject p : objs(list(m(u), "pkg"))) p.addProperty("mark", p == chosen ? 1 : 0);
            return obj("selectCars", chosen == null ? "" : c.s("carId"));
        });
        on("/ely/deseUserCar/deleteExpireProp", c -> {
            JsonArray pkg = list(m(c.user()), "pkg");
            JsonObject p = need(pkg, "tid", c.s("id"), "The item");
            if (daysLeft(p) > 0) throw fail("101056", "Only expired items can be deleted");
            remove(pkg, p);
            return "";
        });
        on("/ely/deseCar/carOrderList", c -> {
            String order = SocialApi.sys(str(c.user(), "userId"), "carOrderList", "");
            List<String> types = new ArrayList<>(Arrays.asList(order.isEmpty() ? new String[]{"vip", "noble", "normal"} : order.split(",")));
            List<JsonObject> list = new ArrayList<>();
            for (String t : types) list.add(obj("carType", t, "name", t.substring(0, 1).toUpperCase(Locale.ROOT) + t.substring(1) + " mounts"));
            return obj("orderList", arr(list));
        });
        on("/ely/deseUserConfig/redReceiveGroup", c -> {
            JsonObject u = c.user();
            int fans = 0;
            for (JsonObject o : Store.users.values()) if (Store.follows(o, str(u, "userId"))) fans++;
            return obj("groups", arr(Arrays.asList(obj("count", String.valueOf(Store.users.size() - 1), "name", "Everyone", "group", "all", "selcet", 1),
                    obj("count", String.valueOf(fans), "name", "My fans", "group", "fans", "selcet", 0))));
        });
        on("/ely/deseNiceId/listForChoose", c -> {
            holdsNiceIdRight(c);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement code : cfg().getAsJsonObject("niceIds").getAsJsonArray("codes")) list.add(obj("userCode", code.getAsString(), "isSelect", 0));
            return obj("niceIdList", arr(list));
        });
        on("/ely/deseNiceId/choose", c -> {
            JsonObject u = c.user();
            String code = c.s("userCode");
            holdsNiceIdRight(c);
            if (!cfg().getAsJsonObject("niceIds").getAsJsonArray("codes").contains(new JsonPrimitive(code))) throw fail("100004", "The number does not exist");
            for (JsonObject o : Store.users.values()) {
                if (o != u && o.has("money") && code.equals(str(m(o), "niceId"))) throw fail("101073", "This number has been taken");
            }
            m(u).addProperty("niceId", code);
            return "";
        });
        on("/ely/deseNiceId/cancel", c -> {
            JsonObject m = m(c.user());
            if (c.s("niceIdType").isEmpty() && str(m, "niceId").isEmpty()) throw fail("101057", "You have no premium number");
            m.remove("niceId");
            return "";
        });
    }

    /** Refuses a caller who holds no premium-number right, or asks under another type than the one held. */
    static void holdsNiceIdRight(BackendStub.Call c) {
        String type = niceIdType(c.user());
        if ("none".equals(type) || !c.s("niceIdType").equals(type)) throw fail("101057", "You have no premium number to choose");
    }

    /** A user bean showing the premium number the user chose in place of the ID. */
    static JsonObject niceId(JsonObject bean, JsonObject u) {
        String code = u.has("money") ? str(m(u), "niceId") : "";
        if (!code.isEmpty()) {
            bean.addProperty("userCode", code);
            bean.addProperty("userCodeHtml", code);
            bean.addProperty("niceIdType", niceIdType(u));
        }
        return bean;
    }

    /** The premium-number type the user holds (users[].money.niceIdType, or the offered type a test set paid as "niceId:TYPE"); "none" without one or when the seed offers no numbers. */
    static String niceIdType(JsonObject u) {
        JsonObject n = cfg().getAsJsonObject("niceIds");
        String held = str(u == null ? null : u.getAsJsonObject("money"), "niceIdType");
        if (held.isEmpty() && Store.isPaid(u, "niceId:" + str(n, "type"))) held = str(n, "type");
        return n.getAsJsonArray("codes").size() == 0 || held.isEmpty() ? "none" : held;
    }

    // ---------------------------------------------------------------- real goods: product, cart, order, address

    static JsonObject good(String id) {
        return need(cfg("goods"), "tid", id, "The product");
    }

    static int priceOf(JsonObject u, JsonObject g) {
        return Store.isPaid(u, "vip") && num(g, "vipPrice") > 0 ? num(g, "vipPrice") : num(g, "price");
    }

    static JsonObject goodBean(JsonObject g) {
        JsonArray imgs = new JsonArray(), detail = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("images")) {
            imgs.add(Store.img(e.getAsString()));
            detail.add(obj("uri", Store.img(e.getAsString())));
        }
        return obj("coverImage", imgs.get(0), "imageList", detail, "name", str(g, "name"), "description", str(g, "description"),
                "priceShow", yuan(num(g, "price")), "price", num(g, "price"), "delPrice", num(g, "delPrice"), "tid", str(g, "tid"),
                "isVipProduct", 0, "vipPrice", num(g, "vipPrice"), "inventory", num(g, "inventory"));
    }

    static JsonObject cartLine(JsonObject u, JsonObject line) {
        JsonObject g = good(str(line, "productId"));
        return obj("qty", num(line, "qty"), "price", priceOf(u, g), "priceShow", yuan(priceOf(u, g)), "name", str(g, "name"),
                "coverImage", Store.img(g.getAsJsonArray("images").get(0).getAsString()), "tid", str(line, "tid"),
                "isSelect", num(line, "isSelect"), "productId", str(g, "tid"));
    }

    /** TotalMoneyBean of the selected cart lines (or of the given lines). */
    static JsonObject totals(JsonObject u, List<JsonObject> lines, JsonObject into) {
        int amount = 0;
        for (JsonObject l : lines) amount += num(l, "price") * num(l, "qty");
        int fee = lines.isEmpty() ? 0 : num(cfg(), "expressFee");
        into.addProperty("productAmount", amount);
        into.addProperty("expressFee", fee);
        into.addProperty("totalAmount", amount + fee);
        return into;
    }

    static List<JsonObject> cart(JsonObject u, boolean selectedOnly) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject l : objs(list(m(u), "cart"))) if (!selectedOnly || num(l, "isSelect") == 1) lines.add(cartLine(u, l));
        return lines;
    }

    static JsonObject cartTotals(JsonObject u) {
        return totals(u, cart(u, true), new JsonObject());
    }

    static JsonObject defaultAddress(JsonObject u) {
        JsonArray a = list(m(u), "addresses");
        JsonObject d = find(a, "isDefault", "1");
        return d != null ? d : a.size() > 0 ? a.get(0).getAsJsonObject() : null;
    }

    static JsonObject checkout(JsonObject u, List<JsonObject> lines, JsonObject single) {
        JsonObject d = defaultAddress(u), bean = obj("hasExpressInfo", d == null ? 0 : 1, "address", address(d), "productList", arr(lines),
                "productDetail", single);
        return totals(u, lines, bean);
    }

    static JsonObject address(JsonObject a) {
        if (a == null) return null;
        JsonObject o = a.deepCopy();
        o.addProperty("country", "China");
        o.addProperty("internationalCode", "+86");
        return o;
    }

    static JsonObject order(JsonObject u, List<JsonObject> lines, String addressId) {
        JsonObject m = m(u), a = need(list(m, "addresses"), "tid", addressId, "The address");
        for (JsonObject l : lines) {
            if (num(l, "qty") > num(good(str(l, "productId")), "inventory")) throw fail("101058", str(l, "name") + " is out of stock");
        }
        JsonArray details = new JsonArray();
        int amount = 0;
        for (JsonObject l : lines) {
            amount += num(l, "price") * num(l, "qty");
            details.add(obj("qty", num(l, "qty"), "price", num(l, "price"), "productCoverImage", l.get("coverImage"), "productName", str(l, "name"),
                    "totalFee", num(l, "price") * num(l, "qty")));
        }
        String tid = nextId(m, "o");
        JsonObject o = obj("tid", tid, "orderNo", "NO" + str(u, "userCode") + tid, "createTime", now(), "status", "unpay", "totalFee",
                amount + num(cfg(), "expressFee"), "expressFee", num(cfg(), "expressFee"), "productTotalFee", amount, "details", details,
                "expressUser", str(a, "receiver"), "expressPhone", str(a, "telephone"),
                "expressAdress", str(a, "province") + str(a, "city") + str(a, "area") + str(a, "address"));
        list(m, "orders").add(o);
        return o;
    }

    static String status(JsonObject u, JsonObject o) {
        String s = str(o, "status");
        return "unpay".equals(s) && Store.isPaid(u, "order:" + str(o, "tid")) ? "wait_receive" : s;
    }

    static JsonObject orderBean(JsonObject u, JsonObject o) {
        JsonObject b = o.deepCopy();
        String s = status(u, o);
        b.addProperty("status", s);
        b.addProperty("statusName", s.replace('_', ' '));
        b.addProperty("payType", "unpay".equals(s) ? "" : "alipay");
        b.addProperty("payTypeName", "unpay".equals(s) ? "" : "Alipay");
        b.addProperty("cancelLastSec", "unpay".equals(s) ? 1800 : 0);
        b.addProperty("expressCompany", "");
        b.addProperty("expressNo", "");
        return b;
    }

    static JsonObject orderOf(JsonObject u, String id) {
        return need(list(m(u), "orders"), "tid", id, "The order");
    }

    static void goods() {
        on("/ely/product/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : objs(cfg("goods"))) list.add(goodBean(g));
            return obj("productList", page(list, c));
        });
        on("/ely/product/detail", c -> obj("product", goodBean(good(c.s("productId")))));
        on("/ely/shoppingCart/count", c -> {
            int n = 0;
            for (JsonObject l : objs(list(m(c.user()), "cart"))) n += num(l, "qty");
            return obj("count", String.valueOf(n));
        });
        on("/ely/shoppingCart/add", c -> {
            JsonObject u = c.user(), m = m(u), g = good(c.s("productId"));
            JsonObject line = find(list(m, "cart"), "productId", str(g, "tid"));
            int qty = (line == null ? 0 : num(line, "qty")) + Math.max(1, c.i("qty", 1));
            if (qty > num(g, "inventory")) throw fail("101058", str(g, "name") + " is out of stock");
            if (line == null) list(m, "cart").add(line = obj("tid", nextId(m, "cart"), "productId", str(g, "tid"), "isSelect", 1));
            line.addProperty("qty", qty);
            return "";
        });
        on("/ely/shoppingCart/list", c -> {
            JsonObject u = c.user();
            return totals(u, cart(u, true), obj("productList", arr(cart(u, false))));
        });
        on("/ely/shoppingCart/listSelect", c -> {
            JsonObject u = c.user();
            List<JsonObject> lines = cart(u, true);
            if (lines.isEmpty()) throw fail("101059", "Choose the products first");
            return checkout(u, lines, null);
        });
        on("/ely/shoppingCart/getTotalAmount", c -> cartTotals(c.user()));
        on("/ely/shoppingCart/select", c -> {
            JsonObject u = c.user();
            need(list(m(u), "cart"), "tid", c.s("shoppingCarId"), "The cart item").addProperty("isSelect", c.i("select", 0) == 1 ? 1 : 0);
            return cartTotals(u);
        });
        on("/ely/shoppingCart/selectAll", c -> {
            JsonObject u = c.user();
            for (JsonObject l : objs(list(m(u), "cart"))) l.addProperty("isSelect", c.i("select", 0) == 1 ? 1 : 0);
            return cartTotals(u);
        });
        on("/ely/shoppingCart/updateQty", c -> {
            JsonObject u = c.user(), line = need(list(m(u), "cart"), "tid", c.s("tid"), "The cart item");
            int qty = c.i("qty", 1);
            if (qty < 1) throw fail("101060", "Keep at least one");
            if (qty > num(good(str(line, "productId")), "inventory")) throw fail("101058", "Not enough stock");
            line.addProperty("qty", qty);
            return cartTotals(u);
        });
        on("/ely/shoppingCart/delete", c -> {
            JsonObject u = c.user();
            JsonArray cart = list(m(u), "cart");
            for (String id : c.s("tids").replaceAll("[\\[\\]\" ]", "").split(",")) {
                JsonObject l = find(cart, "tid", id);
                if (l != null) remove(cart, l);
            }
            return cartTotals(u);
        });
        on("/ely/order/getBuyNowInfo", c -> {
            JsonObject u = c.user(), line = cartLine(u, obj("productId", c.s("productId"), "qty", Math.max(1, c.i("qty", 1)), "tid", "", "isSelect", 1));
            return checkout(u, Arrays.asList(line), line);
        });
        on("/ely/order/createByProductId", c -> {
            JsonObject u = c.user();
            JsonObject line = cartLine(u, obj("productId", c.s("productId"), "qty", Math.max(1, c.i("qty", 1)), "tid", "", "isSelect", 1));
            return obj("order", orderBean(u, order(u, Arrays.asList(line), c.s("addressId"))));
        });
        on("/ely/order/createByCart", c -> {
            JsonObject u = c.user();
            List<JsonObject> lines = cart(u, true);
            if (lines.isEmpty()) throw fail("101059", "Choose the products first");
            JsonObject o = order(u, lines, c.s("addressId"));
            JsonArray cart = list(m(u), "cart");
            for (JsonObject l : objs(cart)) if (num(l, "isSelect") == 1) remove(cart, l);
            return obj("order", orderBean(u, o));
        });
        on("/ely/order/list", c -> {
            JsonObject u = c.user();
            List<JsonObject> list = new ArrayList<>();
            JsonArray orders = list(m(u), "orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                if (TabsApi.match("all".equals(c.s("status")) ? "" : c.s("status"), status(u, o))) list.add(orderBean(u, o));
            }
            return obj("list", page(list, c));
        });
        on("/ely/order/getOrder", c -> {
            JsonObject u = c.user();
            return obj("order", orderBean(u, orderOf(u, c.s("orderId"))));
        });
        on("/ely/order/cancel", c -> {
            JsonObject u = c.user(), o = orderOf(u, c.s("orderId"));
            if (!"unpay".equals(status(u, o))) throw fail("101061", "Only unpaid orders can be cancelled");
            o.addProperty("status", "cancel");
            return "";
        });
        on("/ely/order/finish", c -> {
            JsonObject u = c.user(), o = orderOf(u, c.s("orderId"));
            if (!"wait_receive".equals(status(u, o))) throw fail("101062", "The order has not been shipped");
            o.addProperty("status", "finish");
            return "";
        });
        on("/ely/order/delete", c -> {
            JsonObject u = c.user(), o = orderOf(u, c.s("orderId"));
            if (!Arrays.asList("cancel", "finish").contains(status(u, o))) throw fail("101063", "Only finished or cancelled orders can be deleted");
            remove(list(m(u), "orders"), o);
            return "";
        });
        on("/ely/address/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : objs(list(m(c.user()), "addresses"))) list.add(address(a));
            return obj("list", arr(list));
        });
        on("/ely/address/get", c -> obj("address", address(need(list(m(c.user()), "addresses"), "tid", c.s("addressId"), "The address"))));
        on("/ely/address/save", c -> {
            JsonObject m = m(c.user());
            saveAddress(c, m, obj("tid", nextId(m, "a")));
            return "";
        });
        on("/ely/address/update", c -> {
            JsonObject m = m(c.user());
            saveAddress(c, m, need(list(m, "addresses"), "tid", c.s("tid"), "The address"));
            return "";
        });
        on("/ely/address/delete", c -> {
            JsonArray a = list(m(c.user()), "addresses");
            remove(a, need(a, "tid", c.s("tid"), "The address"));
            return "";
        });
    }

    static void saveAddress(BackendStub.Call c, JsonObject m, JsonObject a) {
        for (String k : Arrays.asList("receiver", "telephone", "address")) if (c.s(k).isEmpty()) throw fail("101064", "Fill in the " + k);
        if (c.s("province").isEmpty() && str(a, "province").isEmpty()) throw fail("101064", "Choose the region");
        for (String k : Arrays.asList("receiver", "telephone", "province", "city", "area", "address")) if (!c.s(k).isEmpty()) a.addProperty(k, c.s(k));
        JsonArray all = list(m, "addresses");
        boolean def = c.i("isDefault", 0) == 1 || all.size() == 0 || (all.size() == 1 && all.get(0) == a);
        if (def) for (JsonObject o : objs(all)) o.addProperty("isDefault", 0);
        a.addProperty("isDefault", def ? 1 : 0);
        if (!all.contains(a)) all.add(a);
    }

    // ---------------------------------------------------------------- treasure draws

    static JsonObject scene(String id) {
        return need(cfg("treasures"), "id", id, "The treasure");
    }

    static JsonArray myNos(JsonObject u, String id) {
        JsonObject t = u == null ? null : find(list(m(u), "treasures"), "id", id);
        return t == null ? new JsonArray() : t.getAsJsonArray("nos");
    }

    static JsonObject treasureBase(JsonObject t, JsonObject u, JsonObject into) {
        boolean open = "open".equals(str(t, "status"));
        JsonArray nos = myNos(u, str(t, "id"));
        boolean win = open && str(t, "winnerId").equals(str(u, "userId"));
        long end = System.currentTimeMillis() / 1000 + num(t, "hours") * 3600L;
        JsonObject base = obj("dataType", str(t, "type"), "treasureSceneId", str(t, "id"), "name", str(t, "name"), "isWinner", win ? 1 : 0,
                "totalNum", num(t, "totalNum"), "treasureScene", num(t, "scene"), "payMoney", num(t, "payMoney"), "luckyNo", num(t, "luckyNo"),
                "curNum", num(t, "curNum"), "lastNum", num(t, "totalNum") - num(t, "curNum"), "openTime", str(t, "openTime"),
                "lastSec", open ? 0 : end, "hasPay", nos.size() > 0 ? 1 : 0, "status", str(t, "status"), "treasureDesc", str(t, "desc"));
        for (String k : base.keySet()) into.add(k, base.get(k));
        return into;
    }

    static JsonObject treasureItem(JsonObject t, JsonObject u) {
        JsonObject w = Store.users.get(str(t, "winnerId"));
        return treasureBase(t, u, obj("imageUrl", Store.img(str(t, "image")), "winnerId", str(w, "userId"), "winnerName", str(w, "userName"),
                "winnerAvatar", Store.img(str(w, "avatar")), "money", num(t, "coin")));
    }

    static JsonObject luckyNo(JsonObject t, String userId, JsonElement no) {
        return obj("isWinner", no.getAsInt() == num(t, "luckyNo") ? 1 : 0, "treasureSceneId", str(t, "id"), "userId", userId, "luckyNo", no);
    }

    /** Everyone's tickets for a scene: [user, entry]. */
    static List<JsonObject[]> entries(String id) {
        List<JsonObject[]> l = new ArrayList<>();
        for (JsonObject u : Store.users.values()) {
            JsonObject e = u.has("money") ? find(list(m(u), "treasures"), "id", id) : null;
            if (e != null) l.add(new JsonObject[]{u, e});
        }
        return l;
    }

    static void treasure() {
        on("/ely/treasure/ingList", c -> treasureList(c, t -> "ing".equals(str(t, "status"))));
        on("/ely/treasure/openList", c -> treasureList(c, t -> !"ing".equals(str(t, "status"))));
        on("/ely/treasure/myList", c -> {
            JsonObject u = c.user();
            String want = c.s("treasureStatus");
            return treasureList(c, t -> myNos(u, str(t, "id")).size() > 0 && ("all".equals(want) || want.isEmpty()
                    || want.equals(str(t, "status")) || ("finish".equals(want) && "close".equals(str(t, "status")))));
        });
        on("/ely/treasure/roomList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : objs(cfg("treasures"))) {
                if ("ing".equals(str(t, "status"))) list.add(obj("dataType", str(t, "type"), "treasureSceneId", str(t, "id"), "name", str(t, "name")));
            }
            return obj("treasureRoomList", arr(list));
        });
        on("/ely/treasure/detail", c -> {
            JsonObject u = c.userOrNull(), t = scene(c.s("treasureSceneId")), w = Store.users.get(str(t, "winnerId"));
            JsonObject mine = u == null ? null : find(list(m(u), "treasures"), "id", str(t, "id"));
            JsonArray pays = new JsonArray();
            if (mine != null) {
                JsonArray nos = new JsonArray();
                for (JsonElement n : mine.getAsJsonArray("nos")) nos.add(luckyNo(t, str(u, "userId"), n));
                pays.add(obj("createTime", str(mine, "time"), "luckyNoList", nos));
            }
            JsonObject wEntry = w == null ? null : find(list(m(w), "treasures"), "id", str(t, "id"));
            boolean win = "open".equals(str(t, "status")) && w == u && u != null;
            return obj("detail", treasureBase(t, u, obj("cover", Store.img(str(t, "image")), "type", str(t, "type"), "coin", num(t, "coin"),
                    "dataId", str(t, "dataId"), "hasNewScene", str(t, "next").isEmpty() ? 0 : 1, "newTreasureSceneId", str(t, "next"),
                    "isReward", win && flag(mine, "rewarded") ? 1 : 0, "userCount", mine == null ? 0 : mine.getAsJsonArray("nos").size(),
                    "winnerBuyTimes", wEntry == null ? 0 : wEntry.getAsJsonArray("nos").size(), "winner", w == null ? null : Store.user(w, false),
                    "payTimeList", pays)));
        });
        on("/ely/treasure/userList", c -> {
            JsonObject t = scene(c.s("treasureSceneId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject[] e : entries(str(t, "id"))) {
                StringBuilder nos = new StringBuilder();
                for (JsonElement n : e[1].getAsJsonArray("nos")) nos.append(nos.length() == 0 ? "" : ", ").append(n.getAsString());
                list.add(obj("hasShowNumber", false, "user", Store.user(e[0], false), "userCount", e[1].getAsJsonArray("nos").size(),
                        "treasureSceneId", str(t, "id"), "userTime", str(e[1], "time"), "luckyNumberStr", nos.toString()));
            }
            return obj("userList", page(list, c));
        });
        on("/ely/treasure/getUserLuckyNos", c -> {
            JsonObject t = scene(c.s("treasureSceneId")), u = Store.users.get(c.s("findUserId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement n : myNos(u, str(t, "id"))) list.add(luckyNo(t, str(u, "userId"), n));
            return obj("luckyNoList", arr(list));
        });
        on("/ely/treasure/getCanBuyTimes", c -> {
            JsonObject t = scene(c.s("treasureSceneId"));
            c.user();
            return obj("canBuyTimes", "ing".equals(str(t, "status")) ? num(t, "totalNum") - num(t, "curNum") : 0);
        });
        on("/ely/treasure/purchase", c -> {
            JsonObject u = c.user(), t = scene(c.s("treasureSceneId"));
            int n = c.i("num", 0), left = num(t, "totalNum") - num(t, "curNum");
            if (!"ing".equals(str(t, "status"))) throw fail("100003", "This draw has ended");
            if (n < 1 || n > left) throw fail("100003", "Choose 1 to " + left + " numbers");
            WatchApi.pay(u, n * num(t, "payMoney"));
            JsonArray mine = list(m(u), "treasures");
            JsonObject e = find(mine, "id", str(t, "id"));
            if (e == null) mine.add(e = obj("id", str(t, "id"), "nos", new JsonArray(), "time", now()));
            // one lucky number a ticket, numbered in the order sold
            for (int i = 0; i < n; i++) {
                t.addProperty("curNum", num(t, "curNum") + 1);
                e.getAsJsonArray("nos").add(10000000 + num(t, "curNum"));
            }
            return "";
        });
        on("/ely/treasure/takeReward", c -> {
            JsonObject u = c.user(), t = scene(c.s("treasureSceneId"));
            JsonObject mine = find(list(m(u), "treasures"), "id", str(t, "id"));
            if (!"open".equals(str(t, "status")) || !str(t, "winnerId").equals(str(u, "userId")) || mine == null) {
                throw fail("101065", "You did not win this draw");
            }
            if (flag(mine, "rewarded")) throw fail("101052", "The prize has been taken");
            if ("shop".equals(str(t, "type"))) need(list(m(u), "addresses"), "tid", c.s("addressId"), "The address");
            if ("coin".equals(str(t, "type"))) addCoins(u, num(t, "coin"));
            mine.addProperty("rewarded", true);
            return "";
        });
    }

    static JsonObject treasureList(BackendStub.Call c, java.util.function.Predicate<JsonObject> keep) {
        JsonObject u = c.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : objs(cfg("treasures"))) if (keep.test(t)) list.add(treasureItem(t, u));
        return obj("treasureList", page(list, c));
    }

    // ---------------------------------------------------------------- income, withdrawal, exchange

    static void income() {
        on("/ely/deseUserDrawMoney/drawInfos", c -> {
            JsonObject u = c.user(), in = sub(m(u), "income");
            int money = num(in, "drawableMoney");
            return obj("drawInfo", obj("drawableMoney", money, "canDraw", money >= 10000 ? 1 : 0, "maxRateAvDays", num(in, "maxRateAvDays"),
                    "toNextRateAvDays", num(in, "toNextRateAvDays"), "avDays", num(in, "avDays"), "todayCoins", num(in, "todayCoins"),
                    "unaccountedCoins", num(in, "unaccountedCoins"), "yearTotalMoney", num(in, "yearTotalMoney"), "fixedRate", str(in, "fixedRate"),
                    "addRate", str(in, "addRate"), "nextRate", str(in, "nextRate"), "drawableMoneyYuan", yuan(money),
                    "drawDesc", "Withdraw from <b>100.00</b>, paid within three working days"),
                    "userDrawType", "drawVlg", "drawVlgHelpUrl", Store.url("/h5/withdraw-help"), "incomeIncreaseGuide", Store.img("income-guide"),
                    "country", "CN", "drawOldCloseInfo", "");
        });
        on("/ely/deseUserDrawMoney/getLastDrawInfo", c -> {
            JsonArray banks = list(m(c.user()), "banks");
            JsonObject last = banks.size() == 0 ? null : bank(banks.get(banks.size() - 1).getAsJsonObject());
            return obj("drawMoneyCheckInfo", "Check the account name before you withdraw", "userBank", last, "drawIdcard", str(last, "idcard"));
        });
        on("/ely/deseUserDrawMoney/userBanks", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : objs(list(m(c.user()), "banks"))) list.add(bank(b));
            return arr(list);
        });
        on("/ely/deseUserDrawMoney/findUserBankInfo", c -> {
            JsonObject b = find(list(m(c.user()), "banks"), "idcard", c.s("drawIdcard"));
            if (b == null) throw fail("100004", "No account was found for this ID");
            return bank(b);
        });
        on("/ely/deseUserDrawMoney/deleteUserBankInfo", c -> {
            JsonArray banks = list(m(c.user()), "banks");
            remove(banks, need(banks, "id", c.s("id"), "The account"));
            return "";
        });
        on("/ely/deseUserDrawMoney/draw", c -> {
            JsonObject u = c.user(), m = m(u), in = sub(m, "income"), b = find(list(m, "banks"), "idcard", c.s("drawIdcard"));
            if (b == null || !str(b, "accountNo").equals(c.s("dueAccounts"))) throw fail("101071", "Bind this account before you withdraw");
            int money = num(in, "drawableMoney");
            if (money < 10000) throw fail("101072", "Your withdrawable balance is below 100.00");
            in.addProperty("drawableMoney", 0);
            list(m, "draws").add(obj("drawDate", day(0), "drawTime", now(), "drawSum", yuan(money), "drawMoney", yuan(money),
                    "accountsName", c.s("accountsName"), "dueAccounts", c.s("dueAccounts"), "telephone", c.s("telephone"),
                    "drawIdcard", c.s("drawIdcard"), "drawStatus", "ing", "drawStatusName", "Processing"));
            return obj("drawOkInfo", "Withdrawal of " + yuan(money) + " submitted, paid within three working days");
        });
        on("/ely/deseUserDrawMoney/myDraws", c -> {
            List<JsonObject> draws = objs(list(m(c.user()), "draws"));
            int sum = 0;
            for (JsonObject d : draws) sum += Math.round(Float.parseFloat(str(d, "drawMoney")) * 100);
            return obj("drawSum", yuan(sum), "myDraws", page(draws, c));
        });
        on("/ely/deseUserDrawMoney/monthIncomeList", c -> obj("monthIncomeList", page(objs(list(sub(m(c.user()), "income"), "months")), c)));
        on("/ely/deseUserDrawMoney/getMoneyToCoinInfo", c -> {
            JsonObject u = c.user();
            int money = num(sub(m(u), "income"), "drawableMoney");
            return obj("addRateDesc", "", "moneyUseable", num(u, "coins"), "drawSumAbleTotal", String.valueOf(money), "drawSumAbleTotalYuan", yuan(money),
                    "drawSumAbleTotalYuanFloat", money / 100.0, "moneyToCoinRate", COIN_RATE, "baseRateDesc", "1 yuan = " + COIN_RATE + " coins",
                    "drawOldCloseInfo", "");
        });
        on("/ely/deseUserDrawMoney/buyCoins", c -> {
            JsonObject u = c.user(), in = sub(m(u), "income");
            int money = c.i("money", 0);
            if (money <= 0) throw fail("101064", "Enter the money to exchange");
            if (money * 100 > num(in, "drawableMoney")) throw fail("101072", "Your withdrawable balance is not enough");
            in.addProperty("drawableMoney", num(in, "drawableMoney") - money * 100);
            addCoins(u, money * COIN_RATE);
            return "";
        });
        on("/ely/deseUserCdkey/exchangePageInfo", c -> obj("linkDisplay", "Where do I get a CD-KEY?", "linkUrl", Store.url("/h5/cdkey-help"),
                "linkName", "CD-KEY help"));
        on("/ely/giveGift/myMsgGifts", c -> obj("gifts", page(objs(list(m(c.user()), "msgGifts")), c)));
        on("/ely/deseShareRedPacket/getSelfChangeRedPacket", c -> {
            c.user();
            return obj("hasRedPacket", 0, "shareIndexUrl", "", "shareUrl", "", "totalCoins", 0, "tid", "");
        });
    }

    static JsonObject bank(JsonObject b) {
        JsonObject o = b.deepCopy();
        o.addProperty("idcardValid", 1);
        o.addProperty("bankValid", 1);
        o.addProperty("idcardValidInfo", "");
        o.addProperty("bankValidInfo", "");
        o.addProperty("createTime", 1714550400000L);
        return o;
    }

    // ---------------------------------------------------------------- purchase records, favourites, credit, black house

    static JsonObject record(JsonObject viewer, String dataId, String subType) {
        JsonObject f = null, r = null;
        for (JsonObject x : Store.feed) if (str(x, "id").equals(dataId)) f = x;
        for (JsonObject x : Store.rooms) if (str(x, "roomId").equals(dataId)) r = x;
        if (f == null && r == null) return null;
        JsonObject src = f != null ? f : r, owner = Store.users.get(str(src, f != null ? "userId" : "ownerId"));
        String img = f != null ? (f.getAsJsonArray("images").size() > 0 ? f.getAsJsonArray("images").get(0).getAsString() : "") : str(r, "image");
        boolean paid = Store.isPaid(viewer, (f != null ? "product:" : "room:") + dataId);
        return obj("dataId", dataId, "title", str(src, f != null ? "title" : "roomName"), "dataType", f == null ? "room" : "travel".equals(str(f, "kind")) ? "travel" : "product",
                "subType", subType, "ownerId", str(owner, "userId"), "userName", str(owner, "userName"), "content", str(src, "text"),
                "formatCreateTime", str(src, "createTime"), "createTime", str(src, "createTime"), "url", "", "dataImage", Store.img(img),
                "vedioDuration", str(src, "duration"), "cityName", str(src, "cityName"), "cityCode", str(src, "cityCode"),
                "isNeedPay", "1".equals(str(src, "isNeedPay")) ? "1" : "0", "hasPay", paid ? "1" : "0", "hasFavourite", "1",
                "userPicture", Store.img(str(owner, "avatar")), "ifFans", 0, "ifFansGroup", 0, "payMoney", num(src, "payMoney"),
                "payMoneyFans", num(src, "payMoney"), "hasFansGroup", 0, "keepStatus", "normal", "delTip", "",
                "sumCount", obj("watchCount", num(src, "likes") * 7, "commentCount", 0, "praiseCount", num(src, "likes"), "favouCount", 1,
                        "popularityCount", String.valueOf(num(src, "hotCount"))));
    }

    static String subType(JsonObject f) {
        if (f.has("roomId")) return "3".equals(str(f, "liveType")) ? "vr" : "2".equals(str(f, "liveType")) ? "avLive_voice_his" : "avLive_video_his";
        if ("travel".equals(str(f, "kind"))) return "travel_image";
        return "2".equals(str(f, "productionType")) ? "product_video" : "3".equals(str(f, "productionType")) ? "product_voice" : "product_image";
    }

    static void records() {
        on("/ely/video/queryPurchaseHistoryByPage", c -> {
            JsonObject u = c.user();
            JsonArray hidden = list(m(u), "hiddenBuys");
            List<JsonObject> all = new ArrayList<>(Store.feed);
            all.addAll(Store.rooms);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : all) {
                String id = str(x, x.has("roomId") ? "roomId" : "id");
                if (!Store.isPaid(u, (x.has("roomId") ? "room:" : "product:") + id) || hidden.contains(new JsonPrimitive(id))) continue;
                JsonObject r = record(u, id, subType(x));
                if (TabsApi.match(c.s("collectType"), str(r, "dataType"))) list.add(r);
            }
            return obj("collects", page(list, c));
        });
        on("/ely/video/delPurchaseHistoryRecord", c -> {
            list(m(c.user()), "hiddenBuys").add(c.s("dataId"));
            return "";
        });
        on("/ely/tfFavourite/queryFavouriteHistoryByPage", c -> {
            JsonObject u = c.user();
            List<JsonObject> all = new ArrayList<>(Store.feed), list = new ArrayList<>();
            all.addAll(Store.rooms);
            for (JsonObject x : all) {
                if (!x.has("collectedBy") || !x.getAsJsonArray("collectedBy").contains(new JsonPrimitive(str(u, "userId")))) continue;
                JsonObject r = record(u, str(x, x.has("roomId") ? "roomId" : "id"), subType(x));
                if (TabsApi.match(c.s("collectType"), str(r, "dataType"))) list.add(r);
            }
            return obj("list", page(list, c));
        });
        on("/ely/deseCreditScore/queryCreditTitle", c -> credit(c.user(), c.s("visitUserId")));
        on("/ely/deseUserSeniorAuth/save", c -> {
            JsonObject u = c.user(), to = Store.users.get(c.s("helpUserId"));
            if (to == null || to == u) throw fail("101001", "The user does not exist");
            JsonArray helpers = list(m(to), "vouchedBy");
            JsonPrimitive me = new JsonPrimitive(str(u, "userId"));
            if ("no".equals(c.s("authState"))) helpers.remove(me);
            else if (!helpers.contains(me)) {
                if (num(m(u), "seniorCards") <= 0) throw fail("101066", "You have no senior user card");
                m(u).addProperty("seniorCards", num(m(u), "seniorCards") - 1);
                helpers.add(me);
            }
            return credit(u, str(to, "userId"));
        });
        on("/ely/deseUserVideoAuth/save", c -> {
            JsonObject u = c.user();
            if (c.s("videoUrl").isEmpty()) throw fail("101064", "Record the video first");
            m(u).addProperty("videoAuth", 1);
            return "";
        });
        on("/ely/deseBlacklist/queryDeseBlackList", c -> {
            c.user();
            String key = c.s("searchKey");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : objs(cfg("blackHouse"))) {
                if (key.isEmpty() || str(b, "userCode").contains(key) || str(b, "userName").contains(key)) {
                    list.add(obj("userCode", str(b, "userCode"), "userName", str(b, "userName"), "formatCreateTime", str(b, "createTime"),
                            "formatExpireTime", str(b, "expireTime"), "remark", str(b, "remark"), "reason", str(b, "reason")));
                }
            }
            return obj("blackList", page(list, c), "qq", "");
        });
    }

    /** A user's credit score, as their credit page counts it. */
    static int score(JsonObject u) {
        return num(credit(u, str(u, "userId")), "curFraction");
    }

    static JsonObject credit(JsonObject viewer, String visitId) {
        JsonObject u = Store.users.get(visitId.isEmpty() ? str(viewer, "userId") : visitId);
        if (u == null) throw fail("101001", "The user does not exist");
        JsonArray helpers = list(m(u), "vouchedBy");
        boolean vouched = helpers.contains(new JsonPrimitive(str(viewer, "userId")));
        int score = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : objs(cfg("creditRows"))) {
            String code = str(r, "code");
            boolean auth = "phoneAuth".equals(code) ? !str(u, "telephone").isEmpty() : "userInfoAuth".equals(code) ? !str(u, "autograph").isEmpty()
                    : "anchorAuth".equals(code) ? flag(u, "anchor") : "videoAuth".equals(code) ? num(m(u), "videoAuth") == 1 : helpers.size() >= 3;
            if (auth) score += num(r, "score");
            rows.add(obj("title", str(r, "title"), "subtitle1", "+" + num(r, "score"), "subtitle2", "", "remark", "", "creditScore", num(r, "score"),
                    "ifAuth", auth ? 1 : 0, "helpSeniorAuthUserSum", helpers.size(), "helpSeniorAuthUser", "", "tid", code, "code", code,
                    "authStatus", "seniorUserAuth".equals(code) ? (vouched ? 1 : 2) : "videoAuth".equals(code) ? num(m(u), "videoAuth") : 0));
        }
        return obj("curFraction", score, "seniorUserCardCount", num(m(viewer), "seniorCards"), "anchorAuthMoney", 500, "creditTitle", arr(rows));
    }

    // ---------------------------------------------------------------- system red packets and red-packet activities

    static JsonObject sysRed(JsonObject r) {
        JsonObject prop = str(r, "prop").isEmpty() ? null : find(cfg("shop"), "tid", str(r, "prop"));
        return obj("tid", str(r, "tid"), "createTime", "", "message", str(r, "msg"), "coinAmount", num(r, "coin"), "nums", 1,
                "redPacket", prop == null ? null : commodity(prop), "expireDay", num(r, "periodDay"), "periodHour", 0, "periodDay", num(r, "periodDay"),
                "imgPath", Store.img(prop == null ? "red-coin" : str(prop, "img")), "systemMsg", str(r, "msg"),
                "status", flag(r, "got") ? "finish" : "active", "redType", "redPacketSys", "ifReceive", flag(r, "got") ? 1 : 0, "ifSubscribe", false,
                "delayStartDateTime", 0, "delayTime", 0, "roomId", "");
    }

    static JsonObject receive(JsonObject u, JsonObject r) {
        if (flag(r, "got")) throw fail("101067", "The red packet has been taken");
        r.addProperty("got", true);
        int coin = num(r, "coin"), prop = 0;
        if (coin > 0) addCoins(u, coin);
        if (!str(r, "prop").isEmpty()) {
            prop = 1;
            JsonObject p = WatchApi.addProp(u, str(r, "prop"), 1, "redPacketSys");
            term(p, Math.max(daysLeft(p), num(r, "periodDay")));
        }
        return obj("receiveCoin", coin, "receiveProp", prop, "receiveCar", 0, "receiveGift", 0, "receiveCoinProp", 0, "expireCar", 0, "expireProp", 0,
                "expireCoinProp", 0, "expireCoin", 0, "expireGift", 0);
    }

    static void redPackets() {
        on("/ely/redPacket/list", c -> {
            JsonObject u = c.userOrNull();
            List<JsonObject> reds = new ArrayList<>();
            int open = 0, got = 0;
            if (u != null) {
                for (JsonObject r : objs(list(m(u), "sysReds"))) {
                    reds.add(sysRed(r));
                    if (flag(r, "got")) got++;
                    else open++;
                }
            }
            boolean loaded = u != null && day(0).equals(str(m(u), "redsShown"));
            if (u != null) m(u).addProperty("redsShown", day(0));
            return obj("reds", page(reds, c), "redShow", reds.isEmpty() ? 0 : 1, "canReceive", open, "totalReceive", got,
                    "redPacketDayLoaded", loaded ? 1 : 0, "nowTime", System.currentTimeMillis(), "redSendTotal", new JsonObject());
        });
        on("/ely/redPacket/receive", c -> {
            JsonObject u = c.user();
            return receive(u, need(list(m(u), "sysReds"), "tid", c.s("tid"), "The red packet"));
        });
        on("/ely/redPacket/receiveAll", c -> {
            JsonObject u = c.user(), sum = null;
            for (JsonObject r : objs(list(m(u), "sysReds"))) {
                if (flag(r, "got")) continue;
                JsonObject one = receive(u, r);
                if (sum == null) sum = one;
                else for (String k : one.keySet()) sum.addProperty(k, num(sum, k) + num(one, k));
            }
            if (sum == null) throw fail("101067", "No red packet to take");
            return sum;
        });
        on("/ely/redPacket/open", c -> {
            JsonObject u = c.user(), r = roomRed(c.s("sendId"));
            JsonArray grabs = list(r, "grabs");
            if (find(grabs, "userId", str(u, "userId")) != null) throw fail("101067", "You have taken this red packet");
            if (grabs.size() >= num(r, "nums")) throw fail("10205", "The red packet has been taken up");
            int taken = 0;
            for (JsonObject g : objs(grabs)) taken += num(g, "coin");
            int left = num(r, "coins") - taken, share = grabs.size() == num(r, "nums") - 1 ? left : left / (num(r, "nums") - grabs.size());
            grabs.add(obj("userId", str(u, "userId"), "coin", share, "time", now()));
            addCoins(u, share);
            return obj("receiveCoin", String.valueOf(share));
        });
        on("/ely/deseShop/sendRedPacket", c -> {
            JsonObject u = c.user(), s = need(cfg("shop"), "tid", c.s("skuCode"), "The red packet");
            if (!"redPacket".equals(str(s, "prodType"))) throw fail("100004", "The red packet does not exist");
            if (num(u, "coins") < num(s, "price")) throw PayApi.noMoney();
            sendRed(u, c.s("roomId").isEmpty() ? null : PayApi.room(c.s("roomId")), num(s, "price"), c.i("nums", 0), c.s("message"));
            WatchApi.pay(u, num(s, "price"));
            return obj("coin", num(u, "coins"), "prop", WatchApi.propBean(s, u));
        });
        on("/ely/redPacket/redPacketDetail", c -> {
            JsonObject u = c.userOrNull(), r = roomRed(c.s("sendId"));
            int got = 0, mine = 0, max = 0;
            for (JsonObject g : objs(list(r, "grabs"))) {
                got += num(g, "coin");
                max = Math.max(max, num(g, "coin"));
                if (str(g, "userId").equals(str(u, "userId"))) mine = num(g, "coin");
            }
            List<JsonObject> details = new ArrayList<>();
            for (JsonObject g : objs(list(r, "grabs"))) {
                details.add(obj("ifMax", num(g, "coin") == max ? 1 : 0, "userInfo", Store.user(Store.users.get(str(g, "userId")), false),
                        "receiveTime", str(g, "time"), "coin", num(g, "coin")));
            }
            return obj("receiveCount", obj("receiveCount", list(r, "grabs").size(), "sendCount", num(r, "nums"), "myReceiveCoin", mine,
                    "receiveCoin", got, "sendCoin", num(r, "coins")), "redPacket", roomRedBean(r, u), "details", page(details, c));
        });
    }

    /** A red packet of coins in nums shares put where grabbing reads it: the room's list, or with no room the sender's; the room hears of it. */
    static void sendRed(JsonObject u, JsonObject room, int coins, int nums, String msg) {
        if (nums < 1 || nums > coins) throw fail("100003", "A red packet of " + coins + " coins is shared by 1 to " + coins);
        JsonArray reds = cfg("roomReds");
        reds.add(obj("tid", "rr" + (reds.size() + 1), "roomId", str(room, "roomId"), "senderId", str(u, "userId"), "coins", coins, "nums", nums,
                "msg", msg, "createTime", now()));
        if (room == null) return;
        NimCloud.postRoomMessage(str(room, "roomId"), str(u, "userId").toLowerCase(Locale.ROOT), obj("type", "ROOM_EVENT_CHAT", "subType", "SMALL_RED_PACKET",
                "fromUserId", str(u, "userId"), "data", obj("fromUser", Store.user(u, false), "content", msg, "roomId", str(room, "roomId"),
                        "linkId", str(room, "roomId"), "nowTime", System.currentTimeMillis())).toString());
    }

    static JsonObject roomRed(String tid) {
        return need(cfg("roomReds"), "tid", tid, "The red packet");
    }

    static JsonObject roomRedBean(JsonObject r, JsonObject viewer) {
        JsonArray grabs = list(r, "grabs");
        boolean got = viewer != null && find(grabs, "userId", str(viewer, "userId")) != null;
        return obj("tid", str(r, "tid"), "userInfo", Store.user(Store.users.get(str(r, "senderId")), false), "roomId", str(r, "roomId"),
                "createTime", str(r, "createTime"), "message", str(r, "msg"), "coinAmount", num(r, "coins"), "nums", num(r, "nums"),
                "expireDay", 1, "periodHour", 0, "periodDay", 1, "imgPath", Store.img("red-room"), "systemMsg", "",
                "status", grabs.size() >= num(r, "nums") ? "finish" : "active", "redType", "redPacketRoom", "ifReceive", got ? 1 : 0,
                "ifSubscribe", Store.follows(viewer, str(r, "senderId")), "delayStartDateTime", 0, "delayTime", 0);
    }

    /** /ely/redPacket/redPacketList: a room's packets (findType receive) or the packets a user sent. */
    static JsonObject roomReds(BackendStub.Call c) {
        JsonObject u = c.userOrNull();
        List<JsonObject> reds = new ArrayList<>();
        int open = 0;
        for (JsonObject r : objs(cfg("roomReds"))) {
            JsonObject bean = roomRedBean(r, u);
            boolean inRoom = c.s("roomId").isEmpty() ? str(r, "senderId").equals(c.s("findOwnerId")) : str(r, "roomId").equals(c.s("roomId"));
            if (!inRoom || (!c.s("status").isEmpty() && !c.s("status").equals(str(bean, "status")))
                    || (!c.s("ifReceive").isEmpty() && !c.s("ifReceive").equals(str(bean, "ifReceive")))) continue;
            reds.add(bean);
            if ("active".equals(str(bean, "status")) && num(bean, "ifReceive") == 0) open++;
        }
        return obj("reds", page(reds, c), "redShow", 1, "canReceive", open, "totalReceive", reds.size(), "redPacketDayLoaded", 1,
                "nowTime", System.currentTimeMillis());
    }
}
