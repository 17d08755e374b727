package backend;

// Stand-in for the app's own server: the social endpoints. Profiles (events, bans, backgrounds, edits, located place), fans groups
// and their members, roles and messages, star-sign guard groups, follow lists, paid private chat (contacts,
// deletions, prices), the message centre, reports, the blacklist, share tokens and posters, own content
// (delete, private) and the privacy switches. Paid joins and chats spend the user's coins (PayApi.buy), answering
// 101016 when short; what was bought is kept as a test's setPaid keeps it ("fansGroup:TID", "star:ANCHORID", "chat:USERID").

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.Store.arr;
import static backend.Store.flag;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

final class SocialApi {
    static final String[] EVENTS = {"hi", "like", "live", "guard", "prop"};
    static final String[] STARS = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius"};
    static final int MONTHLY_BASE = 10, FOREVER_BASE = 100, STAR_PRICE = 100, MIN_COIN = 10, MAX_COIN = 1000;
    /** The time the other side of a paid chat has to answer before the chat is returned. */
    static final int REPLY_SECONDS = 48 * 3600;
    /** The reply an anchor's chat sends a payer while the anchor set no reply of its own (msgType defaultReply). */
    static final String DEFAULT_REPLY = "Thanks for your message, I will reply soon.";
    /** The Store.seed the state below belongs to; a reset of the store starts it again. */
    private static JsonObject seen;
    static final Map<String, JsonObject> bans = new HashMap<>(), configs = new HashMap<>();
    static final Map<String, Set<String>> events = new HashMap<>();
    static final Map<String, String> stars = new HashMap<>();
    static final Map<String, Integer> starCoins = new HashMap<>();
    static final Map<String, Long> contactTimes = new HashMap<>(), chatsOpened = new HashMap<>();
    static final Set<String> deletedChats = new HashSet<>();
    /** "PAYER|PAYEE": the auto-reply the payee's side sent the payer, which is no answer of the payee. */
    static final Map<String, String> autoReplies = new HashMap<>();
    static final List<JsonObject> groups = new ArrayList<>(), members = new ArrayList<>(), groupMsgs = new ArrayList<>(),
            notices = new ArrayList<>(), comments = new ArrayList<>(), reports = new ArrayList<>();
    static int nextId;

    static BackendStub.Fail fail(String code, String msg) {
        return new BackendStub.Fail(code, msg);
    }

    static void on(String path, BackendStub.Handler h) {
        BackendStub.on(path, c -> {
            sync();
            return h.handle(c);
        });
    }

    static void sync() {
        if (seen == Store.seed) return;
        seen = Store.seed;
        for (Map<?, ?> m : Arrays.asList(bans, configs, events, stars, starCoins, contactTimes, chatsOpened, autoReplies)) m.clear();
        for (List<?> l : Arrays.asList(groups, members, groupMsgs, notices, comments, reports)) l.clear();
        deletedChats.clear();
        nextId = 70000;
        JsonObject s = social();
        for (JsonElement e : s.getAsJsonArray("fansGroups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonArray ms = (JsonArray) g.remove("members");
            groups.add(g);
            members.add(obj("fansGroupId", str(g, "tid"), "userId", str(g, "anchorId"), "roleType", "anchor", "existStatus", "forever", "rankValue", 0, "ifPrivate", 0));
            for (JsonElement m : ms) {
                JsonObject x = m.getAsJsonObject().deepCopy();
                x.addProperty("fansGroupId", str(g, "tid"));
                x.addProperty("roleType", "");
                x.addProperty("ifPrivate", 0);
                x.addProperty("nickname", str(Store.users.get(str(x, "userId")), "userName"));
                members.add(x);
            }
        }
        for (JsonElement e : s.getAsJsonArray("messages")) notices.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : s.getAsJsonArray("comments")) comments.add(e.getAsJsonObject().deepCopy());
    }

    static JsonObject social() {
        return Store.seed.getAsJsonObject("social");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    static String id(String prefix) {
        return prefix + (++nextId);
    }

    static JsonObject userOf(String id) {
        JsonObject u = Store.users.get(id == null ? "" : id.trim());
        if (u == null || flag(u, "deleted")) throw fail("101001", "The user does not exist");
        return u;
    }

    static String uid(JsonObject u) {
        return str(u, "userId");
    }

    /** Who gave or got how many coins (BrowseApi's rankings) as the profile's BaseData rows, the user under key. */
    static JsonArray given(List<Object[]> ranked, String key) {
        JsonArray rows = new JsonArray();
        for (Object[] o : ranked) rows.add(obj(key, Store.user((JsonObject) o[0], false), "totalValues", String.valueOf(o[1])));
        return rows;
    }

    static int page(BackendStub.Call c) {
        return c.i("page", c.i("pageNum", 1));
    }

    static void register() {
        profile();
        fansGroups();
        stars();
        chat();
        messages();
        share();
    }

    // ---- profiles, follows, bans, privacy ----

    static void profile() {
        on("/ely/deseUser/getUserInfos", c -> {
            JsonObject viewer = c.user();
            return person(c.s("findUserId").isEmpty() ? viewer : userOf(c.s("findUserId")), viewer);
        });
        on("/ely/deseUser/isNewUser", c -> {
            JsonObject u = c.user();
            boolean first = !flag(u, "guideShown");
            u.addProperty("guideShown", true);
            return obj("isNewUser", first, "anchorAuth", first && flag(u, "anchor"));
        });
        on("/ely/deseUser/updateBackground", c -> {
            JsonArray imgs = new JsonArray();
            for (String s : c.s("headImgs").split(",")) if (!s.trim().isEmpty()) imgs.add(s.trim());
            c.user().add("headImgs", imgs);
            return obj("headImgs", imgs);
        });
        on("/ely/deseUser/update", c -> {
            JsonObject u = c.user();
            String name = c.s("userName");
            if (!name.isEmpty() && !name.equals(str(u, "userName"))) {
                if (flag(u, "anchor") && num(u, "renames") >= 3) throw fail("101060", "You have used up your nickname changes");
                u.addProperty("renames", num(u, "renames") + 1);
                u.addProperty("userName", name);
            }
            for (String k : new String[]{"sex", "tendency", "sexTendency", "constellation", "autograph", "birthday", "height", "weight",
                    "footSize", "usualCityCodes", "infoVoice", "infoVoiceDuration"}) {
                if (c.p.has(k)) u.addProperty(k, c.s(k));
            }
            String head = c.s("headPicture");
            if (!head.isEmpty() && !head.equals(Store.img(str(u, "avatar")))) u.addProperty("avatar", head);
            Store.imInfo(u);
            return obj("user", personUser(u, u));
        });
        on("/ely/deseUser/updateUsualCityCodes", c -> {
            c.user().addProperty("usualCityCodes", c.s("usualCityCodes"));
            return "";
        });
        on("/ely/deseUser/saveLocation", c -> {
            JsonObject u = c.user();
            for (String k : new String[]{"geoProvinceCode", "geoProvinceName", "geoCityCode", "geoCityName", "longitude", "latitude"}) u.addProperty(k, c.s(k));
            return "";
        });
        on("/ely/deseUserEvent/addEvent", c -> {
            JsonObject u = c.user(), to = userOf(c.s("toUserId"));
            String type = c.s("eventType");
            if (!Arrays.asList(EVENTS).contains(type)) throw fail("100003", "Unknown event: " + type);
            if (uid(u).equals(uid(to))) throw fail("100003", "You cannot do this on your own profile");
            if (banned(to, u, "banInteract")) throw fail("101070", "This user does not accept interactions from you");
            Set<String> from = eventSet(uid(to), type);
            boolean added = from.add(uid(u));
            return obj("method", obj("count", from.size(), "result", added ? "success" : "exists"));
        });
        on("/ely/deseUser/getUserIncomeInfos", c -> {
            JsonObject viewer = c.user(), u = userOf(c.s("findUserId"));
            List<JsonObject> chats = new ArrayList<>();
            for (String id : chatPartners(uid(u))) {
                JsonObject x = Store.users.get(id);
                if (x != null && flag(x, "anchor") && Store.isPaid(u, "chat:" + id)) {
                    chats.add(obj("toUser", Store.user(x, false), "totalValues", String.valueOf(price(x))));
                }
            }
            int today = TabsApi.value(u, "popularity", "D"), reds = 0, redCoins = 0;
            for (JsonObject r : MoneyApi.objs(MoneyApi.cfg("roomReds"))) {
                if (str(r, "senderId").equals(uid(u))) {
                    reds++;
                    redCoins += num(r, "coins");
                }
            }
            JsonArray bosses = given(BrowseApi.bosses(uid(u)), "fromUser");
            JsonObject o = obj("backyardShow", sys(uid(u), "backyardShow", "true"), "msgAnchorShow", sys(uid(u), "msgAnchorShow", "true"),
                    "bossWeekShow", sys(uid(u), "bossWeekShow", "true"), "bossTotalShow", sys(uid(u), "bossTotalShow", "true"),
                    "currentHot", obj("TOTAL_RESULT", num(u, "popularity"), "D", today), "redSendTotal", obj("coinAmount", redCoins, "nums", reds),
                    "bossBackyardList", given(BrowseApi.anchorsOf(uid(u)), "toUser"), "priMsgAnchorList", arr(chats),
                    "commandList", given(recommendedRanks(u), "fromUser"), "anchorBoss7DList", bosses, "anchorBossTotalList", bosses,
                    "incomeHotList", arr(List.of(obj("timeValueFormat", new SimpleDateFormat("MM/dd", Locale.US).format(new Date()), "giveValue", today,
                            "totalValue", today, "totalValues", String.valueOf(today)))),
                    "rankCompareList", flag(u, "anchor") ? rankCompare(u) : new JsonArray(), "contributeDayRank", "", "contributeTotalRank", "");
            for (String t : EVENTS) {
                o.addProperty("event_" + t, eventSet(uid(u), t).size());
                o.addProperty("event_status_" + t, eventSet(uid(u), t).contains(uid(viewer)) ? 1 : 0);
            }
            return obj("method", o);
        });
        on("/ely/deseUserSysconfig/updateConfig", c -> {
            config(uid(c.user()), "sys").addProperty(c.s("configKey"), c.s("configValue"));
            return "";
        });
        on("/ely/deseUserConfig/getConfigs", c -> {
            JsonObject viewer = c.user(), u = c.s("findUserId").isEmpty() ? viewer : userOf(c.s("findUserId")), cfg = BroadcastApi.config(u);
            JsonObject out = new JsonObject();
            for (String k : c.s("configKeys").split(",")) {
                k = k.trim();
                if (k.isEmpty()) continue;
                String def = k.startsWith("show") ? "1" : "msgSaveDays".equals(k) ? "7" : "";
                out.addProperty(k, cfg.has(k) ? str(cfg, k) : def);
            }
            return out;
        });
        on("/ely/redPacket/redPacketList", MoneyApi::roomReds);
        on("/ely/deseUser/userCommands", c -> {
            JsonObject viewer = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : recommended(viewer, "sameCity".equals(c.s("findType")))) {
                list.add(obj("rank", list.size() + 1, "totalValues", String.valueOf(num(u, "popularity")), "fromUser", Store.user(u, false),
                        "sayHiTo", eventSet(uid(u), "hi").contains(uid(viewer)) ? 1 : 0, "commandTags", new JsonArray()));
            }
            return obj("ranks", arr(Store.page(list, page(c), c.i("pageSize", 20))));
        });
        on("/ely/deseUser/userCommandsSayHi", c -> {
            JsonObject viewer = c.user();
            for (JsonObject u : recommended(viewer, "sameCity".equals(c.s("findType")))) {
                if (!banned(u, viewer, "banInteract")) eventSet(uid(u), "hi").add(uid(viewer));
            }
            return obj("method", "success");
        });
        on("/ely/deseUserIncomeSource/anchorBossRankListSayHi", c -> {
            JsonObject viewer = c.user();
            for (Object[] boss : BrowseApi.bosses(uid(viewer))) {
                JsonObject u = (JsonObject) boss[0];
                if (!banned(u, viewer, "banInteract")) eventSet(uid(u), "hi").add(uid(viewer));
            }
            return obj("method", "success");
        });
        on("/ely/message/myPriMsgAnchor", c -> {
            JsonObject u = userOf(c.s("findUserId"));
            List<JsonObject> list = new ArrayList<>();
            for (String id : chatPartners(uid(u))) {
                JsonObject x = Store.users.get(id);
                if (x != null && flag(x, "anchor") && Store.isPaid(u, "chat:" + id)) {
                    list.add(obj("rank", list.size() + 1, "totalValues", String.valueOf(price(x)), "toUser", Store.user(x, false)));
                }
            }
            return obj("ranks", arr(Store.page(list, page(c), c.i("pageSize", 20))));
        });
        on("/ely/userFans/fans", c -> {
            String id = uid(userOf(c.s("findUserId")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : Store.users.values()) if (!flag(u, "deleted") && Store.follows(u, id)) list.add(fan(u));
            return obj("fans", arr(Store.page(list, page(c), c.i("pageSize", 20))));
        });
        on("/ely/userFans/subscribeList", c -> {
            JsonObject u = userOf(c.s("findUserId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : u.getAsJsonArray("follows")) {
                JsonObject x = Store.users.get(e.getAsString());
                if (x != null && !flag(x, "deleted")) list.add(fan(x));
            }
            return obj("subscribeList", arr(Store.page(list, page(c), c.i("pageSize", 20))));
        });
        on("/ely/deseUserBan/banInfo", c -> {
            JsonObject u = c.user(), to = userOf(c.s("toUserId"));
            JsonObject b = ban(uid(u), uid(to));
            return obj("banInfo", obj("userId", uid(u), "toUserId", uid(to), "ifShield", num(b, "ifShield"),
                    "banInteract", num(b, "banInteract"), "banMessage", num(b, "banMessage")));
        });
        on("/ely/deseUserBan/save", c -> {
            JsonObject u = c.user(), to = userOf(c.s("toUserId"));
            if (uid(u).equals(uid(to))) throw fail("100003", "You cannot block yourself");
            JsonObject b = ban(uid(u), uid(to));
            for (String k : new String[]{"ifShield", "banInteract", "banMessage"}) if (c.p.has(k)) b.addProperty(k, c.i(k, 0) == 1 ? 1 : 0);
            return "";
        });
        on("/ely/deseUserBan/blackList", c -> {
            String me = uid(c.user());
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : bans.entrySet()) {
                JsonObject b = e.getValue(), x = Store.users.get(e.getKey().substring(e.getKey().indexOf('|') + 1));
                if (e.getKey().startsWith(me + "|") && x != null && num(b, "ifShield") + num(b, "banInteract") + num(b, "banMessage") > 0) {
                    list.add(Store.user(x, false));
                }
            }
            return obj("users", arr(Store.page(list, page(c), c.i("pageSize", 20))));
        });
    }

    /** The anchors recommended to a user (as userCommands lists them) with their popularity, as given() takes them. */
    static List<Object[]> recommendedRanks(JsonObject u) {
        List<Object[]> list = new ArrayList<>();
        for (JsonObject x : recommended(u, false)) list.add(new Object[]{x, num(x, "popularity")});
        return list;
    }

    /** An anchor's place in the day, week and month popularity rankings; the week's change against the last past week kept. */
    static JsonArray rankCompare(JsonObject u) {
        JsonArray rows = new JsonArray();
        String[][] lists = {{"D", "Daily popularity"}, {"W", "Weekly popularity"}, {"M", "Monthly popularity"}};
        List<String> weeks = TabsApi.weeks();
        for (String[] l : lists) {
            List<JsonObject> ranked = TabsApi.anchors(l[0]);
            int rank = ranked.indexOf(u) + 1, change = 0;
            if ("W".equals(l[0]) && weeks.size() > 1 && TabsApi.value(u, "popularity", weeks.get(1)) > 0) {
                change = TabsApi.anchors(weeks.get(1)).indexOf(u) + 1 - rank;
            }
            rows.add(obj("rank", rank, "total", ranked.size(), "change", change, "rankTypeName", l[1], "rankName", "No. " + rank + " of " + ranked.size(),
                    "changeName", change > 0 ? "Up " + change : change < 0 ? "Down " + -change : "No change"));
        }
        return rows;
    }

    static JsonObject person(JsonObject u, JsonObject viewer) {
        String id = uid(u);
        JsonObject room = Store.liveRoomOf(id), g = groupOf(id);
        JsonArray fg = new JsonArray();
        for (JsonObject x : groupsOf(id)) fg.add(total(x, id, viewer));
        JsonObject o = obj("currentTotalHot", num(u, "popularity"), "messageCoin", price(u), "fansNew", 0, "isAvLive", room != null ? 1 : 0,
                "isFansMember", g != null && member(g, uid(viewer)) != null, "anchorAuth", flag(u, "anchor") ? "1" : "0", "anchorAuthMoney", "",
                "onlineState", room != null ? "Live now" : Store.sessions.containsValue(id) ? "Online now" : "Offline", "hiddenData", "", "roomId", room == null ? "" : str(room, "roomId"),
                "liveType", room == null ? "" : "2".equals(str(room, "liveType")) ? "LIVE_VOICE" : "LIVE_VIDEO",
                "user", personUser(u, viewer), "userInfo", Store.user(u, false), "fansPermit", g == null ? null : permit(g, uid(viewer)),
                "headImgs", u.has("headImgs") ? u.get("headImgs") : new JsonArray(), "fansGroups", fg, "selectMedals", new JsonArray(),
                "garageShow", sys(id, "garageShow", "false"), "garageCars", new JsonArray());
        for (String t : EVENTS) {
            o.addProperty("event_" + t, eventSet(id, t).size());
            o.addProperty("event_status_" + t, eventSet(id, t).contains(uid(viewer)) ? 1 : 0);
        }
        return o;
    }

    static JsonObject personUser(JsonObject u, JsonObject viewer) {
        String id = uid(u);
        int fans = 0;
        for (JsonObject x : Store.users.values()) if (!flag(x, "deleted") && Store.follows(x, id)) fans++;
        JsonArray cities = new JsonArray();
        JsonObject areas = social().getAsJsonObject("areas");
        for (String code : str(u, "usualCityCodes").split(",")) {
            if (!code.trim().isEmpty()) cities.add(obj("code", code.trim(), "name", areas.has(code.trim()) ? str(areas, code.trim()) : code.trim()));
        }
        JsonObject o = Store.user(u, false);
        JsonObject more = obj("isAuth", "0", "nameModifyTimes", flag(u, "anchor") ? Math.max(0, 3 - num(u, "renames")) : 99,
                "attentionCount", u.getAsJsonArray("follows").size(), "fansCount", fans, "popularity", num(u, "popularity"),
                "giveCount", num(u, "spent"), "subscribe", Store.follows(viewer, id) ? 1 : 0, "footSize", num(u, "footSize"), "height", num(u, "height"), "weight", num(u, "weight"),
                "vodCount", Store.rooms(r -> id.equals(str(r, "ownerId")) && !"1".equals(str(r, "liveStatus"))).size(),
                "productionCount", Store.feed(f -> id.equals(str(f, "userId")) && !"travel".equals(str(f, "kind"))).size(),
                "travelCount", Store.feed(f -> id.equals(str(f, "userId")) && "travel".equals(str(f, "kind"))).size(),
                "birthday", str(u, "birthday"), "infoVoice", str(u, "infoVoice"), "infoVoiceDuration", num(u, "infoVoiceDuration"),
                "sexTendency", str(u, "sexTendency"), "usualCitys", cities);
        for (Map.Entry<String, JsonElement> e : more.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static JsonObject fan(JsonObject u) {
        return obj("userId", uid(u), "username", str(u, "userName"), "headPicture", Store.img(str(u, "avatar")), "userLevel", num(u, "userLevel"));
    }

    /** An anchor of the viewer's town, as home's "Nearby Anchors" and its More page list them. */
    static boolean nearbyAnchor(JsonObject u, JsonObject viewer) {
        return flag(u, "anchor") && !str(u, "cityName").isEmpty() && str(u, "cityName").equals(str(viewer, "cityName"));
    }

    static List<JsonObject> recommended(JsonObject viewer, boolean sameCity) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : Store.users.values()) {
            if (flag(u, "deleted") || u == viewer || !(sameCity ? nearbyAnchor(u, viewer) : flag(u, "anchor"))) continue;
            list.add(u);
        }
        list.sort(Comparator.comparingInt(u -> -num(u, "popularity")));
        return list;
    }

    static Set<String> eventSet(String to, String type) {
        return events.computeIfAbsent(to + "|" + type, k -> new HashSet<>());
    }

    static JsonObject ban(String from, String to) {
        return bans.computeIfAbsent(from + "|" + to, k -> obj("ifShield", 0, "banInteract", 0, "banMessage", 0));
    }

    /** Whether owner has set the flag against other. */
    static boolean banned(JsonObject owner, JsonObject other, String flagName) {
        JsonObject b = bans.get(uid(owner) + "|" + uid(other));
        return b != null && num(b, flagName) == 1;
    }

    static JsonObject config(String userId, String kind) {
        return configs.computeIfAbsent(kind + "|" + userId, k -> new JsonObject());
    }

    static String sys(String userId, String key, String def) {
        JsonObject cfg = config(userId, "sys");
        return cfg.has(key) ? str(cfg, key) : def;
    }

    // ---- fans groups ----

    static void fansGroups() {
        on("/ely/fansGroup/list", c -> {
            c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : groups) if (str(g, "anchorId").equals(c.s("anchorId"))) list.add(groupBean(g));
            return obj("userFansGroups", arr(list));
        });
        on("/ely/fansGroup/listByUser", c -> {
            JsonObject viewer = c.user();
            String id = uid(userOf(c.s("findUserId")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : groupsOf(id)) list.add(total(g, id, viewer));
            return obj("userFansGroups", arr(list));
        });
        on("/ely/fansGroup/createGroupPrepare", c -> obj("fansGroupProfitRuleImage", Store.img("fans-group-rule"),
                "joinMonthlyFeeBase", String.valueOf(MONTHLY_BASE), "joinForeverFeeBase", String.valueOf(FOREVER_BASE), "maxMemberCount", "500"));
        on("/ely/fansGroup/createGroup", c -> {
            JsonObject u = c.user();
            if (!flag(u, "anchor")) throw fail("101080", "Only anchors can create a fans group");
            if (groupOf(uid(u)) != null) throw fail("101081", "You already have a fans group");
            if (c.s("name").isEmpty()) throw fail("100003", "Please enter the group name");
            checkFees(c.i("joinMonthlyFee", 0), c.i("joinForeverFee", 0));
            JsonObject g = obj("tid", id("fg"), "anchorId", uid(u), "name", c.s("name"), "nameAbbr", c.s("name_abbr"), "descs", c.s("descs"),
                    "joinMonthlyFee", c.i("joinMonthlyFee", 0), "joinForeverFee", c.i("joinForeverFee", 0), "nameChangeCount", 0);
            groups.add(g);
            members.add(obj("fansGroupId", str(g, "tid"), "userId", uid(u), "roleType", "anchor", "existStatus", "forever", "rankValue", 0, "ifPrivate", 0));
            groupMsg(g, "The fans group " + c.s("name") + " was created");
            return "";
        });
        on("/ely/fansGroup/updateGroup", c -> {
            JsonObject u = c.user(), g = group(c.s("tid")), m = member(g, uid(u));
            JsonObject p = permit(g, uid(u));
            if (m == null || !flag(p, "groupChange")) throw fail("101082", "You may not edit this fans group");
            String name = c.s("name");
            if (!name.isEmpty() && !name.equals(str(g, "name"))) {
                if (!flag(p, "groupChangeName")) throw fail("101082", "You may not rename this fans group");
                g.addProperty("name", name);
                g.addProperty("nameChangeCount", num(g, "nameChangeCount") + 1);
            }
            if (c.p.has("joinMonthlyFee") || c.p.has("joinForeverFee")) {
                if (!"anchor".equals(str(m, "roleType"))) throw fail("101082", "Only the anchor sets the prices");
                int month = c.i("joinMonthlyFee", num(g, "joinMonthlyFee")), ever = c.i("joinForeverFee", num(g, "joinForeverFee"));
                checkFees(month, ever);
                g.addProperty("joinMonthlyFee", month);
                g.addProperty("joinForeverFee", ever);
            }
            if (c.p.has("descs")) g.addProperty("descs", c.s("descs"));
            groupMsg(g, str(Store.users.get(uid(u)), "userName") + " updated the fans group");
            return "";
        });
        on("/ely/fansGroup/isMemberAnchorGroup", c -> {
            JsonObject g = groupOf(c.s("anchorId"));
            return obj("isMember", g != null && member(g, uid(c.user())) != null ? "1" : "0");
        });
        on("/ely/fansMember/joinGroup", c -> {
            JsonObject u = c.user(), g = group(c.s("fansGroupId"));
            if (member(g, uid(u)) != null) throw fail("101083", "You are already in this fans group");
            boolean forever = "forever".equals(c.s("joinType"));
            if (!forever && !"monthly".equals(c.s("joinType"))) throw fail("100003", "Unknown join type");
            if (c.i("coinAmount", -1) != num(g, forever ? "joinForeverFee" : "joinMonthlyFee")) throw fail("101084", "The price has changed, please try again");
            if (!Store.isPaid(u, "fansGroup:" + str(g, "tid"))) PayApi.buy(u, c.i("coinAmount", 0), "fansGroup:" + str(g, "tid"));
            String nick = c.s("nickname").isEmpty() ? str(u, "userName") : c.s("nickname");
            members.add(obj("fansGroupId", str(g, "tid"), "userId", uid(u), "roleType", "", "nickname", nick,
                    "existStatus", forever ? "forever" : "monthly", "rankValue", c.i("coinAmount", 0), "ifPrivate", 0));
            groupMsg(g, nick + " joined the fans group");
            return obj("saveStatus", "success");
        });
        on("/ely/fansMember/leaveGroup", c -> {
            JsonObject u = c.user(), g = group(c.s("fansGroupId")), m = member(g, uid(u));
            if (m == null) throw fail("10306", "You have not joined this fans group");
            if ("anchor".equals(str(m, "roleType"))) throw fail("101085", "The anchor cannot leave the own fans group");
            members.remove(m);
            groupMsg(g, nick(m) + " left the fans group");
            return obj("leaveStatus", "success");
        });
        on("/ely/fansMember/list", c -> {
            JsonObject u = c.user(), g = group(c.s("fansGroupId"));
            if (member(g, uid(u)) == null) throw fail("10306", "You have not joined this fans group");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : ranked(g)) list.add(memberBean(g, m));
            JsonArray counts = new JsonArray(), descs = new JsonArray();
            for (String[] r : new String[][]{{"admin_super", "2", "Super admins edit the notice and manage replays"}, {"admin_live", "5", "Live admins manage the live room"}}) {
                int n = 0;
                for (JsonObject m : members) if (str(m, "fansGroupId").equals(str(g, "tid")) && r[0].equals(str(m, "roleType"))) n++;
                counts.add(obj("roleType", r[0], "memberCount", n, "roleMaxCount", Integer.parseInt(r[1])));
                descs.add(obj("code", r[0], "value", r[2]));
            }
            List<JsonObject> msgs = groupMsgs(g);
            return obj("fansGroup", groupBean(g), "fansPermit", permit(g, uid(u)), "fansMessageLatest", msgs.isEmpty() ? null : msgs.get(0),
                    "fansMembers", arr(Store.page(list, page(c), c.i("pageSize", 20))), "fansMemberRoles", counts, "fansRoleType", descs);
        });
        on("/ely/fansMember/grantRole", c -> {
            JsonObject u = c.user(), g = group(c.s("fansGroupId")), m = member(g, c.s("toUserId"));
            if (!flag(permit(g, uid(u)), "grantRole")) throw fail("101082", "Only the anchor grants roles");
            if (m == null || "anchor".equals(str(m, "roleType"))) throw fail("100003", "This member cannot get a role");
            String role = "cancel".equals(c.s("grantType")) ? "" : c.s("roleType");
            if (!role.isEmpty()) {
                int max = "admin_super".equals(role) ? 2 : "admin_live".equals(role) ? 5 : -1, n = 0;
                if (max < 0) throw fail("100003", "Unknown role: " + role);
                for (JsonObject x : members) if (str(x, "fansGroupId").equals(str(g, "tid")) && role.equals(str(x, "roleType"))) n++;
                if (n >= max) throw fail("101086", "This role is full");
            }
            m.addProperty("roleType", role);
            groupMsg(g, nick(m) + (role.isEmpty() ? " is no longer an admin" : " became " + roleName(role)));
            return "";
        });
        on("/ely/fansMember/updatePrivate", c -> {
            JsonObject m = member(group(c.s("fansGroupId")), uid(c.user()));
            if (m == null) throw fail("10306", "You have not joined this fans group");
            m.addProperty("ifPrivate", c.i("ifPrivate", 0) == 1 ? 1 : 0);
            return "";
        });
        on("/ely/fansMessage/listByGroup", c -> {
            JsonObject g = group(c.s("fansGroupId"));
            if (member(g, uid(c.user())) == null) throw fail("10306", "You have not joined this fans group");
            return obj("fansMessages", arr(Store.page(groupMsgs(g), page(c), c.i("pageSize", 20))));
        });
    }

    /** For the "me" page: how many fans groups the user is in, and a field of the first. */
    static int myGroups(JsonObject u) {
        sync();
        return groupsOf(uid(u)).size();
    }

    static String myGroup(JsonObject u, String field) {
        sync();
        List<JsonObject> list = groupsOf(uid(u));
        return list.isEmpty() ? "" : str(list.get(0), field);
    }

    static void checkFees(int month, int ever) {
        if (month < MONTHLY_BASE || ever < FOREVER_BASE) throw fail("101087", "The price is below the minimum");
    }

    static JsonObject group(String tid) {
        for (JsonObject g : groups) if (str(g, "tid").equals(tid)) return g;
        throw fail("100004", "The fans group does not exist");
    }

    static JsonObject groupOf(String anchorId) {
        for (JsonObject g : groups) if (str(g, "anchorId").equals(anchorId)) return g;
        return null;
    }

    static List<JsonObject> groupsOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : groups) if (member(g, userId) != null) list.add(g);
        return list;
    }

    static JsonObject member(JsonObject g, String userId) {
        for (JsonObject m : members) if (str(m, "fansGroupId").equals(str(g, "tid")) && str(m, "userId").equals(userId)) return m;
        return null;
    }

    /** The anchor first, then the members by contribution. */
    static List<JsonObject> ranked(JsonObject g) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : members) if (str(m, "fansGroupId").equals(str(g, "tid"))) list.add(m);
        list.sort(Comparator.comparingInt((JsonObject m) -> "anchor".equals(str(m, "roleType")) ? 0 : 1).thenComparingInt(m -> -num(m, "rankValue")));
        return list;
    }

    static String nick(JsonObject m) {
        return str(m, "nickname").isEmpty() ? str(Store.users.get(str(m, "userId")), "userName") : str(m, "nickname");
    }

    static String roleName(String role) {
        return "admin_super".equals(role) ? "super admin" : "admin_live".equals(role) ? "live admin" : "anchor".equals(role) ? "anchor" : "member";
    }

    static void groupMsg(JsonObject g, String text) {
        groupMsgs.add(0, obj("fansGroupId", str(g, "tid"), "message", text, "operDateStr", now()));
    }

    static List<JsonObject> groupMsgs(JsonObject g) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : groupMsgs) if (str(m, "fansGroupId").equals(str(g, "tid"))) list.add(obj("message", str(m, "message"), "operDateStr", str(m, "operDateStr")));
        return list;
    }

    static JsonObject groupBean(JsonObject g) {
        JsonObject anchor = Store.users.get(str(g, "anchorId"));
        int count = ranked(g).size(), best = 0;
        for (JsonObject x : groups) best = Math.max(best, ranked(x).size());
        return obj("topCount", count == best ? 1 : 0, "memberCount", count, "maxCount", 500, "joinMonthlyFee", num(g, "joinMonthlyFee"),
                "joinForeverFee", num(g, "joinForeverFee"), "nameChangeCount", num(g, "nameChangeCount"), "tid", str(g, "tid"), "name", str(g, "name"),
                "nameAbbr", str(g, "nameAbbr"), "descs", str(g, "descs"), "anchorId", str(g, "anchorId"), "userCode", str(anchor, "userCode"),
                "userName", str(anchor, "userName"), "anchorInfo", Store.user(anchor, false));
    }

    static JsonObject memberBean(JsonObject g, JsonObject m) {
        if (m == null) return null;
        int rank = 0;
        for (JsonObject x : ranked(g)) {
            if (!"anchor".equals(str(x, "roleType"))) rank++;
            if (x == m) break;
        }
        return obj("rank", "anchor".equals(str(m, "roleType")) ? 0 : rank, "rankValue", num(m, "rankValue"), "fansGroupId", str(g, "tid"),
                "roleType", str(m, "roleType"), "roleTypeName", roleName(str(m, "roleType")), "userId", str(m, "userId"), "nickname", nick(m),
                "existStatus", str(m, "existStatus"), "userInfo", Store.user(Store.users.get(str(m, "userId")), false));
    }

    /** A group as seen on the profile of userId (ifSelf: that user's own group), with the viewer's membership. */
    static JsonObject total(JsonObject g, String userId, JsonObject viewer) {
        JsonObject m = member(g, userId);
        return obj("ifSelf", str(g, "anchorId").equals(userId) ? 1 : 0, "ifPrivate", num(m, "ifPrivate"), "roleType", str(m, "roleType"),
                "roleTypeName", roleName(str(m, "roleType")), "fansGroup", groupBean(g), "fansMember", memberBean(g, m),
                "fansMemberMy", memberBean(g, member(g, uid(viewer))));
    }

    static JsonObject permit(JsonObject g, String userId) {
        JsonObject m = member(g, userId);
        String role = m == null ? "" : str(m, "roleType");
        boolean anchor = "anchor".equals(role), admin = anchor || "admin_super".equals(role);
        return obj("grantRole", anchor, "groupChange", admin, "groupChangeName", anchor, "join", m == null, "leave", m != null && !anchor,
                "roomHis", m != null, "roomManage", admin || "admin_live".equals(role), "groupName", str(g, "name"), "roleType", role);
    }

    // ---- star-sign guard groups ----

    static void stars() {
        on("/ely/deseStarSign/listStarGuard", c -> {
            c.user();
            return obj("list", starList(uid(userOf(c.s("findUserId")))));
        });
        on("/ely/deseStarSign/starHome", c -> {
            JsonObject viewer = c.user(), a = userOf(c.s("findUserId"));
            String mine = stars.get(uid(a) + "|" + uid(viewer)), rank = "0";
            if (mine != null) rank = String.valueOf(starMembers(uid(a), mine).indexOf(uid(viewer)) + 1);
            return obj("anchor", Store.user(a, false), "myRank", rank, "anchorStar", str(a, "constellation"), "list", starList(uid(a)));
        });
        on("/ely/deseStarSign/payInfo", c -> {
            JsonObject u = c.user(), a = userOf(c.s("anchorId"));
            String mine = stars.get(uid(a) + "|" + uid(u));
            JsonObject g = groupOf(uid(a));
            return obj("payCoin", g != null && member(g, uid(u)) != null ? 0 : STAR_PRICE, "hasStar", mine == null ? 0 : 1, "starName", mine == null ? "" : starName(mine));
        });
        on("/ely/deseStarSign/join", c -> {
            JsonObject u = c.user(), a = userOf(c.s("anchorId"));
            String star = c.s("star"), key = uid(a) + "|" + uid(u);
            if (starName(star).isEmpty()) throw fail("100003", "Unknown star sign: " + star);
            if (uid(a).equals(uid(u))) throw fail("100003", "You cannot guard yourself");
            if (stars.containsKey(key)) throw fail("101090", "Leave your current star sign first");
            JsonObject g = groupOf(uid(a));
            boolean fan = g != null && member(g, uid(u)) != null;
            if (c.i("ifFansGroupFree", 0) == 1 && !fan) throw fail("101091", "Free only for members of the fans group");
            if (c.i("ifFansGroupFree", 0) != 1 && !Store.isPaid(u, "star:" + uid(a))) PayApi.buy(u, STAR_PRICE, "star:" + uid(a));
            stars.put(key, star);
            starCoins.put(key, fan && c.i("ifFansGroupFree", 0) == 1 ? 0 : STAR_PRICE);
            return "";
        });
        on("/ely/deseStarSign/quit", c -> {
            String key = uid(userOf(c.s("anchorId"))) + "|" + uid(c.user());
            if (stars.remove(key) == null) throw fail("101092", "You have not joined a star sign of this anchor");
            starCoins.remove(key);
            return "";
        });
        on("/ely/deseStarSign/listUserByStar", c -> {
            JsonObject viewer = c.user(), a = userOf(c.s("findUserId"));
            String star = c.s("star");
            if (starName(star).isEmpty()) throw fail("100003", "Unknown star sign: " + star);
            List<String> ids = starMembers(uid(a), star);
            JsonArray list = new JsonArray();
            for (String id : ids) list.add(obj("rank", String.valueOf(list.size() + 1), "rankValue", starCoins.get(uid(a) + "|" + id), "user", Store.user(Store.users.get(id), false)));
            String guard = ids.isEmpty() ? null : ids.get(0);
            return obj("anchor", Store.user(a, false), "guardUser", guard == null ? null : Store.user(Store.users.get(guard), false), "guardAvatarSkin", "",
                    "guardCoins", guard == null ? 0 : starCoins.get(uid(a) + "|" + guard), "starName", starName(star),
                    "hasJoin", star.equals(stars.get(uid(a) + "|" + uid(viewer))) ? 1 : 0, "list", list);
        });
    }

    static String starName(String code) {
        try {
            return STARS[Integer.parseInt(code) - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Members of one star of an anchor, the biggest contributor first. */
    static List<String> starMembers(String anchorId, String star) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> e : stars.entrySet()) if (e.getKey().startsWith(anchorId + "|") && e.getValue().equals(star)) ids.add(e.getKey().substring(anchorId.length() + 1));
        ids.sort(Comparator.comparingInt(id -> -starCoins.get(anchorId + "|" + id)));
        return ids;
    }

    static JsonArray starList(String anchorId) {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 12; i++) {
            String star = String.valueOf(i);
            List<String> ids = starMembers(anchorId, star);
            int coins = 0;
            for (String id : ids) coins += starCoins.get(anchorId + "|" + id);
            list.add(obj("coins", coins, "hasUserInfo", ids.isEmpty() ? 0 : 1, "starAvatarSkin", "", "starCode", star, "starName", starName(star),
                    "user", ids.isEmpty() ? null : Store.user(Store.users.get(ids.get(0)), false)));
        }
        return list;
    }

    // ---- private chat ----

    static void chat() {
        on("/ely/message/pay", c -> {
            JsonObject u = c.user(), to = userOf(c.s("toUserId"));
            if (chatPayer(u, to) == null) {
                PayApi.buy(u, price(to), "chat:" + uid(to));
                if (flag(to, "anchor")) autoReply(u, to);
            }
            return obj("countdown", chatState(u, to).get("countdown"), "fraudWarning", flagged(to) ? 1 : 0);
        });
        on("/ely/message/resumeDelete", c -> {
            JsonObject u = c.user(), to = userOf(c.s("deleteUserId"));
            deletedChats.remove(uid(u) + "|" + uid(to));
            return obj("user", obj("user", Store.user(to, false), "remarkName", ""));
        });
        on("/ely/message/delete", c -> {
            JsonObject u = c.user(), to = userOf(c.s("deleteUserId"));
            deletedChats.add(uid(u) + "|" + uid(to));
            return "";
        });
        on("/ely/message/noticeCheckStatus", c -> {
            JsonObject u = c.user(), to = userOf(c.s("toUserId")), state = chatState(u, to);
            return obj("messageStatus", state.get("messageStatus"), "countdown", state.get("countdown"), "toUserId", uid(to), "userId", uid(u));
        });
        on("/ely/message/userList", c -> {
            String me = uid(c.user());
            long after = (long) Double.parseDouble(c.s("lastAddTime").isEmpty() ? "0" : c.s("lastAddTime")), last = after;
            List<JsonObject> list = new ArrayList<>();
            for (String id : chatPartners(me)) {
                long t = contactTimes.computeIfAbsent(me + "|" + id, k -> System.currentTimeMillis());
                if (t > after && !deletedChats.contains(me + "|" + id)) {
                    list.add(obj("user", Store.user(Store.users.get(id), false), "remarkName", ""));
                    last = Math.max(last, t);
                }
            }
            return obj("isNoMoreData", 1, "lastAddTime", last, "list", arr(list));
        });
        on("/ely/message/userInfos", c -> {
            c.user();
            JsonObject map = new JsonObject();
            JsonElement ids = c.p.get("findUserIds");
            for (JsonElement e : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : arr(Arrays.asList(c.s("findUserIds").split(",")))) {
                JsonObject x = Store.users.get(e.getAsString().trim());
                if (x != null) map.add(e.getAsString().trim(), obj("userId", uid(x), "user", Store.user(x, false), "remarkName", "", "assistantUserId", ""));
            }
            return obj("userMap", map.toString());
        });
        on("/ely/deseUserConfig/privateLetter/getDefaultValue", c -> {
            JsonObject u = c.user();
            String type = str(u, "msgType").isEmpty() ? "defaultReply" : str(u, "msgType");
            return obj("userConfig", obj("msgType", type, "msg", str(u, "replyMsg"), "messageCoin", String.valueOf(price(u))),
                    "defaultMessage", DEFAULT_REPLY, "privateMsgRuleTips", "Viewers pay this price to open a chat with you.",
                    "defaultCoin", arr(Arrays.asList(MIN_COIN, 50, 100)), "maxCoin", MAX_COIN, "minCoin", MIN_COIN);
        });
        on("/ely/deseUserConfig/privateLetter/updateConfig", c -> {
            JsonObject u = c.user();
            if (!flag(u, "anchor")) throw fail("101080", "Only anchors set a chat price");
            int coin = c.i("messageCoin", -1);
            if (coin < MIN_COIN || coin > MAX_COIN) throw fail("101087", "The price must be between " + MIN_COIN + " and " + MAX_COIN);
            boolean custom = "customReply".equals(c.s("msgType"));
            if (custom && c.s("msg").isEmpty()) throw fail("100003", "Please enter the reply");
            u.addProperty("messageCoin", coin);
            u.addProperty("msgType", custom ? "customReply" : "defaultReply");
            u.addProperty("replyMsg", custom ? c.s("msg") : "");
            return "";
        });
    }

    /** The chat price of a user: their own setting, else the default. */
    static int price(JsonObject u) {
        return num(u, "messageCoin") > 0 ? num(u, "messageCoin") : num(Store.config(), "chatPrice");
    }

    /** Sends the payer of a new chat the anchor's auto-reply (its own, else the default one) from the anchor. */
    static void autoReply(JsonObject payer, JsonObject anchor) {
        String text = "customReply".equals(str(anchor, "msgType")) ? str(anchor, "replyMsg") : DEFAULT_REPLY;
        autoReplies.put(uid(payer) + "|" + uid(anchor), text);
        NimCloud.postP2PText(uid(anchor), uid(payer), text);
    }

    /** The side who paid for the chat of u and to, or null while neither did. */
    static JsonObject chatPayer(JsonObject u, JsonObject to) {
        return Store.isPaid(u, "chat:" + uid(to)) ? u : Store.isPaid(to, "chat:" + uid(u)) ? to : null;
    }

    /**
     * A paid chat's state: the seconds the other side of the payer has left to answer, counted from the first
     * look at the paid chat; "reply" once it answered; "reback" when the time ran out unanswered.
     */
    static JsonObject chatState(JsonObject u, JsonObject to) {
        sync();
        JsonObject payer = chatPayer(u, to);
        if (payer == null) return obj("messageStatus", "", "countdown", 0);
        JsonObject payee = payer == u ? to : u;
        long opened = chatsOpened.computeIfAbsent(uid(payer) + "|" + uid(payee), k -> System.currentTimeMillis());
        boolean answered = false;
        String auto = autoReplies.get(uid(payer) + "|" + uid(payee));
        for (IMMessage m : new ArrayList<>(NimCloud.sessions.getOrDefault(uid(payer).toLowerCase(Locale.ROOT), new HashMap<>())
                .getOrDefault(uid(payee).toLowerCase(Locale.ROOT), new ArrayList<>()))) {
            if (!uid(payee).equalsIgnoreCase(m.getFromAccount())) continue;
            if (auto != null && auto.equals(m.getContent())) auto = null; // the auto-reply is no answer
            else answered = true;
        }
        long left = REPLY_SECONDS - (System.currentTimeMillis() - opened) / 1000;
        return obj("messageStatus", answered ? "reply" : left > 0 ? "" : "reback", "countdown", answered || left <= 0 ? 0 : left);
    }

    /** A user whose words the app reported as sensitive. */
    static boolean flagged(JsonObject u) {
        for (JsonObject r : Store.records) if ("sensitiveLog".equals(str(r, "kind")) && str(r, "userId").equals(uid(u))) return true;
        return false;
    }

    static boolean chatDeleted(JsonObject u, JsonObject to) {
        sync();
        return u != null && deletedChats.contains(uid(u) + "|" + uid(to));
    }

    /** Users with a paid chat to or from the user. */
    static Set<String> chatPartners(String me) {
        Set<String> ids = new LinkedHashSet<>();
        for (String p : Store.paid) {
            int bar = p.indexOf("|chat:");
            if (bar < 0) continue;
            String from = p.substring(0, bar), to = p.substring(bar + 6);
            if (from.equals(me) && Store.users.containsKey(to)) ids.add(to);
            if (to.equals(me) && Store.users.containsKey(from)) ids.add(from);
        }
        return ids;
    }

    // ---- message centre, comments, reports ----

    static void messages() {
        on("/ely/deseSystemMsg/myMessages", c -> {
            String me = uid(c.user());
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            Map<String, Integer> unread = new HashMap<>();
            for (JsonObject n : notices) {
                if (!str(n, "userId").equals(me)) continue;
                latest.put(str(n, "msgType"), n);
                if (!flag(n, "read")) unread.merge(str(n, "msgType"), 1, Integer::sum);
            }
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> mine = myComments(me);
            if (!mine.isEmpty()) {
                int n = 0;
                for (JsonObject x : mine) if (!flag(x, "read")) n++;
                out.add(obj("id", "comment", "type", "comment", "content", str(mine.get(0), "commentContent"), "formatTime", str(mine.get(0), "createTime"), "count", n));
            }
            for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
                out.add(obj("id", e.getKey(), "type", e.getKey(), "content", str(e.getValue(), "msgContent"), "formatTime", str(e.getValue(), "sendTime"),
                        "count", unread.getOrDefault(e.getKey(), 0)));
            }
            return obj("msgs", arr(out));
        });
        on("/ely/deseSystemMsg/mylist", c -> {
            String me = uid(c.user());
            List<JsonObject> list = new ArrayList<>();
            for (int i = notices.size() - 1; i >= 0; i--) {
                JsonObject n = notices.get(i);
                if (!str(n, "userId").equals(me) || !str(n, "msgType").equals(c.s("msgType"))) continue;
                n.addProperty("read", true);
                JsonObject from = Store.users.get(str(n, "fromUserId"));
                list.add(obj("msgContent", str(n, "msgContent"), "sendTime", str(n, "sendTime"), "detailPageUrl", str(n, "detailPageUrl"),
                        "fromUserId", str(n, "fromUserId"), "fromUserName", str(from, "userName"), "msgType", str(n, "msgType"),
                        "productionId", str(n, "productionId"), "fromUserLevel", num(from, "userLevel"), "fromUserHeadPicture", Store.img(str(from, "avatar"))));
            }
            return obj("messages", arr(Store.page(list, page(c), c.i("pageSize", 10))));
        });
        on("/ely/production/myMsgComments", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : myComments(uid(c.user()))) {
                x.addProperty("read", true);
                JsonObject from = Store.users.get(str(x, "fromUserId"));
                // reqUserid: whom a reply from the message centre goes to, the comment's author.
                list.add(obj("keyId", str(x, "id"), "type", x.has("type") ? str(x, "type") : "product", "fromUserId", str(x, "fromUserId"),
                        "fromUserName", str(from, "userName"), "toUserId", str(x, "toUserId"), "headPicture", Store.img(str(from, "avatar")),
                        "userLevel", num(from, "userLevel"), "commentContent", str(x, "commentContent"), "createTime", str(x, "createTime"),
                        "productionId", str(x, "productionId"), "readed", "1", "reqUserName", str(from, "userName"), "reqUserid", str(x, "fromUserId")));
            }
            return obj("comments", arr(Store.page(list, page(c), c.i("pageSize", 10))));
        });
        on("/ely/avCommentReply/reply", c -> reply(c, c.s("commentId"), c.s("replyMsg"), "avReply"));
        on("/ely/tfType/reportUserTypes", c -> obj("reportTypes", labels("user")));
        on("/ely/tfType/reportContentTypes", c -> obj("reportTypes", labels("content")));
        on("/ely/report/save", c -> {
            JsonObject u = c.user();
            JsonElement types = c.p.get("reportTypes");
            if (c.s("dataId").isEmpty() || types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0) {
                throw fail("100003", "Please choose a reason");
            }
            if (c.p.has("macid")) {
                String code = Store.captchas.remove(c.s("macid"));
                if (code == null || !code.equalsIgnoreCase(c.s("verificationCode"))) throw fail("101004", "The image code is wrong");
            }
            if ("user".equals(c.s("dataType"))) userOf(c.s("dataId"));
            reports.add(obj("userId", uid(u), "dataType", c.s("dataType"), "dataId", c.s("dataId"), "reportTypes", types, "remark", c.s("remark"),
                    "contact", c.s("contact"), "reportImages", c.p.get("reportImages"), "time", now()));
            notices.add(obj("userId", uid(u), "msgType", "xiaoMi", "msgContent", "We received your report and will review it.", "sendTime", now()));
            return obj("boolean", true);
        });
    }

    static JsonArray labels(String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : social().getAsJsonObject("reportTypes").getAsJsonArray(kind)) {
            JsonObject l = e.getAsJsonObject();
            out.add(obj("id", str(l, "code"), "name", str(l, "name"), "code", str(l, "code"), "value", str(l, "code"), "parentCode", kind, "orderCount", out.size() + 1));
        }
        return out;
    }

    /** Comments by others on the user's content or in reply to the user, newest first. */
    static List<JsonObject> myComments(String me) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject x = comments.get(i);
            if ((str(x, "toUserId").equals(me) || str(x, "reqUserid").equals(me)) && !str(x, "fromUserId").equals(me)) list.add(x);
        }
        return list;
    }

    static Object reply(BackendStub.Call c, String parentId, String text, String type) {
        JsonObject u = c.user(), parent = null;
        for (JsonObject x : comments) if (str(x, "id").equals(parentId)) parent = x;
        if (parent == null) throw fail("100004", "The comment does not exist");
        if (text.isEmpty()) throw fail("100003", "Please enter a reply");
        comments.add(obj("id", id("c"), "type", type, "parentId", parentId, "productionId", str(parent, "productionId"), "fromUserId", uid(u),
                "toUserId", c.s("toUserId").isEmpty() ? str(parent, "fromUserId") : c.s("toUserId"), "commentContent", text, "createTime", now()));
        return "";
    }

    // ---- share and own content ----

    static void share() {
        on("/ely/share/pwd/get", c -> {
            JsonObject u = c.user();
            String type = c.s("type"), id = c.s("roomId");
            if (!Arrays.asList("avLive", "avLiveHis", "vr", "video").contains(type) || id.isEmpty()) throw fail("100003", "This content cannot be shared");
            if (!type.equals("video") ? Store.rooms(r -> str(r, "roomId").equals(id)).isEmpty() : Store.feed(f -> str(f, "id").equals(id)).isEmpty()) {
                throw fail("100004", "The content does not exist");
            }
            String token = "TL" + Long.toString(Math.abs(Store.RND.nextLong()) % 2821109907456L, 36).toUpperCase(Locale.ROOT);
            Store.misc.put("share:" + token, type + "|" + id + "|" + uid(u));
            return obj("pwd", token);
        });
        // The app names no endpoint for reading a token back; MainActivity calls this one. It answers the
        // ShareTokenBean of the content the token was made for: its owner (the sharer once it is gone) and,
        // for a work, the caller's fans and play data.
        on("/ely/share/pwd/analyse", c -> {
            JsonObject me = c.user();
            String kept = Store.misc.get("share:" + c.s("pwd"));
            if (kept == null) throw fail("100004", "The share token is not valid");
            String[] k = kept.split("\\|");
            boolean video = k[0].equals("video");
            List<JsonObject> found = video ? Store.feed(f -> str(f, "id").equals(k[1])) : Store.rooms(r -> str(r, "roomId").equals(k[1]));
            JsonObject x = found.isEmpty() ? null : found.get(0), owner = Store.users.get(x == null ? k[2] : str(x, video ? "userId" : "ownerId"));
            JsonObject o = obj("userId", uid(owner), "userNmae", str(owner, "userName"), "avatar", Store.img(str(owner, "avatar")),
                    "roomId", k[1], "sourceDelete", x == null);
            if (x == null) return o;
            List<String> images = ContentApi.strings(x, "images");
            o.addProperty("roomName", video ? str(x, "title") : str(x, "roomName"));
            o.addProperty("roomImage", Store.img(video ? (images.isEmpty() ? "" : images.get(0)) : str(x, "image")));
            o.addProperty("type", video ? "4" : str(x, "liveType"));
            o.addProperty("liveStatus", video ? "" : str(x, "liveStatus"));
            if (video) {
                JsonObject g = groupOf(uid(owner));
                o.add("videoData", obj("ifFans", num(x, "ifFans"), "fans", g != null && member(g, uid(me)) != null, "payMoney", num(x, "payMoney"),
                        "payMoneyFans", x.has("payMoneyFans") ? num(x, "payMoneyFans") : num(x, "payMoney"),
                        "productionUrl", ContentApi.open(x, me) ? ContentApi.playUrl(x) : ""));
            }
            return o;
        });
        on("/ely/avShare/tlInfos", c -> {
            JsonObject u = userOf(c.s("findUserId")), me = c.user();
            JsonObject p = personUser(u, me);
            String link = Store.url("/share/" + c.s("sharePage") + "/" + c.s("dataId") + "?inviter=" + str(me, "userCode"));
            return obj("name", str(u, "userName"), "fansCount", num(p, "fansCount"), "attentionCount", num(p, "attentionCount"),
                    "liveHisCount", num(p, "vodCount"), "travelCount", num(p, "travelCount"), "qrCode", Store.img("qr-" + str(u, "userCode")),
                    "qrCodeUrl", link, "homePage", Store.url("/u/" + str(u, "userCode")), "remark", str(u, "autograph"), "qq", "");
        });
        on("/ely/avShare/appPartnerUrl", c -> {
            JsonObject u = c.user();
            return obj("user", obj("userName", str(u, "userName"), "avatarUrl", Store.img(str(u, "avatar")),
                    "qrCodeContent", Store.url("/h5/partner?inviter=" + str(u, "userCode"))));
        });
        on("/ely/production/delete", c -> {
            Store.feed.remove(own(c, Store.feed, "id", c.s("productionId")));
            return "";
        });
        on("/ely/production/updatePrivate", c -> setPrivate(c, own(c, Store.feed, "id", c.s("productionId"))));
        on("/ely/deseTravel/delete", c -> {
            Store.feed.remove(own(c, Store.feed, "id", c.s("tid")));
            return "";
        });
        on("/ely/deseTravel/updatePrivate", c -> setPrivate(c, own(c, Store.feed, "id", c.s("tid"))));
        on("/ely/video/updatePrivate", c -> setPrivate(c, own(c, Store.rooms, "roomId", c.s("roomId"))));
    }

    /** The caller's own item of a list, by its id field. */
    static JsonObject own(BackendStub.Call c, List<JsonObject> list, String field, String id) {
        String me = uid(c.user());
        for (JsonObject x : list) {
            if (!str(x, field).equals(id)) continue;
            if (!me.equals(str(x, x.has("ownerId") ? "ownerId" : "userId"))) throw fail("101094", "This is not your content");
            return x;
        }
        throw fail("100004", "The content does not exist");
    }

    static Object setPrivate(BackendStub.Call c, JsonObject x) {
        x.addProperty("ifPrivate", c.i("ifPrivate", 0) == 1 ? 1 : 0);
        return "";
    }
}
