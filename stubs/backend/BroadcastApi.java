/*
 * Handlers are registered into BackendStub's route table by register(), which also starts a
 * one-second scheduled task for leagueChange; each handler runs inside BackendStub.api's lock on
 * Store.class, and leagueChange takes the same lock itself, so both see the same room and user
 * objects one at a time. A PK lives as a mirrored "pk" object on each of the two paired rooms,
 * which share a scheduleId and point at each other through toRoomId. That object moves through the
 * states WAITING_RECEIVE, ACCEPT, PK_ING and PUNISH, and is removed from both rooms at close.
 * Lapsed invitations are cleared by busy(), both when a request checks a room and on each
 * scheduler tick. Every notice goes out as a room message through pk() or honour(), and punish()
 * writes the per-anchor win, loss, draw and value counts that pkRanking() later reads.
 */
package backend;

// Stand-in for the app's own server: becoming an anchor (audit, exam), going live (lines, create,
// heartbeat, close, reconnect), PK between anchors, replays of one's own lives, in-room tools and
// room moderation; PK values come from the gifts, and the results kept make the honour league and
// chests. Computed from the users and rooms of Store; the deposit is a payment and stays unpaid (PayApi).
// A live's close is told to its room through the IM cloud before the room closes.
// The honour league runs daily from its seeded times (config live.honour: seconds after the start of a clock
// that starts with the seeded state, as the rain round's in WatchApi): its countdown and start go to the live
// rooms on PK lines through the IM cloud, and at the start the signed-up anchors there are paired. An
// invitation not answered within the seeded live.pkAnswerSeconds lapses, and both anchors are told.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.netease.nimlib.sdk.NimCloud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static backend.BackendStub.on;
import static backend.Store.arr;
import static backend.Store.flag;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

public final class BroadcastApi {
    static final String[] BEAUTY = {"faceBeautyFilterLevel", "blurLevel", "faceBeautyColorLevel", "faceBeautyRedLevel", "brightEyesLevel",
            "beautyTeethLevel", "removePouchLevel"};
    static final String[] SHAPE = {"faceBeautyEnlargeEye", "faceBeautyCheekThin", "chinLevel", "foreheadLevel", "thinNoseLevel", "mouthShape",
            "canthusLevel", "cheekV", "cheekNarrow", "cheekSmall"};
    static final long DAY = 86400000L;
    /** The honour league's clock: it starts when the seeded state is first seen; the league status its rooms were last told. */
    private static Object leagueSeed;
    private static long leagueStart;
    private static String leagueTold;

    static void register() {
        pkReplaysToolsModeration();
        Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-stand-in-pk");
            t.setDaemon(true);
            return t;
        }).scheduleAtFixedRate(BroadcastApi::leagueChange, 1, 1, TimeUnit.SECONDS);
        // becoming an anchor
        on("/ely/pDeer/auditAnchor/submitAudit", c -> {
            JsonObject u = c.user();
            if (flag(u, "anchor")) throw new BackendStub.Fail("100005", "You are already an anchor");
            for (String k : new String[]{"realName", "cardNo", "picFront", "picBack"}) {
                if (c.s(k).isEmpty()) throw new BackendStub.Fail("100006", "Please fill in all the fields");
            }
            u.add("audit", obj("realName", c.s("realName"), "cardNo", c.s("cardNo"), "picFront", c.s("picFront"), "picBack", c.s("picBack"),
                    "countryCode", c.s("countryCode"), "countryName", "CN".equals(c.s("countryCode")) ? "China" : c.s("countryCode"),
                    "telephone", c.s("telephone"), "status", 0, "remark", ""));
            return "";
        });
        on("/ely/pDeer/auditAnchor/queryAudit", c -> {
            JsonObject a = c.user().getAsJsonObject("audit");
            return a == null ? JsonNull.INSTANCE : a;
        });
        on("/ely/survery/anchorTest", c -> obj("resultData", obj("questions", live().get("exam"))));
        on("/ely/survery/saveAnchorTest", c -> {
            JsonObject u = c.user();
            if (!"1".equals(c.s("testResult"))) throw new BackendStub.Fail("100007", "The exam was not passed");
            u.addProperty("anchorTest", 1);
            u.addProperty("anchorContact", c.s("contact"));
            return "";
        });

        // going live
        on("/ely/liveVideo/existsRoom", c -> {
            JsonObject u = c.user(), r = Store.liveRoomOf(str(u, "userId")), line = line(u, "");
            return obj("isExists", r != null ? "1" : "0", "liveRoom", r == null ? null : roomBean(r, u), "faceBeautyParams", beauty(u),
                    "roomImage", r == null ? "" : Store.img(str(r, "image")), "lineCode", str(line, "lineCode"), "measureType", "",
                    "avCdn", str(r == null ? line : line(u, str(r, "lineCode")), "sdkType"), "hasNotice", 0, "liveMaxTimeout", num(live(), "maxMinutes"),
                    "bitrateList", bitrates(), "liveMaxTips", new JsonArray());
        });
        on("/ely/videoLabel/queryAll", c -> {
            JsonObject u = c.user(), line = line(u, "");
            return obj("accCode", "", "avCdn", str(line, "sdkType"), "cityName", str(u, "cityName"), "faceBeautyParams", beauty(u), "line", line,
                    "lineCode", str(line, "lineCode"), "hasLabels", "0", "measureType", c.s("measureType"), "bitrateList", bitrates());
        });
        on("/ely/avLiveOpenTips/getTips", c -> live().get("openTip"));
        on("/ely/liveVideo/queryLineList", c -> obj("lines", live().get("lines")));
        on("/ely/deseUserConfig/updateConfig", c -> {
            if (c.s("configKey").isEmpty()) throw new BackendStub.Fail("100006", "configKey is missing");
            config(c.user()).addProperty(c.s("configKey"), c.s("configValue"));
            return "";
        });
        on("/ely/deseUserConfig/resetFaceBeautyParams", c -> {
            JsonObject u = c.user(), conf = config(u);
            for (String k : "beauty".equals(c.s("type")) ? BEAUTY : SHAPE) conf.remove(k);
            return obj("faceBeautyParams", beauty(u));
        });
        on("/ely/liveVideo/create", c -> {
            JsonObject u = c.user();
            if (!flag(u, "anchor") || num(u, "anchorTest") != 1) throw new BackendStub.Fail("100008", "You may not go live yet");
            if (Store.liveRoomOf(str(u, "userId")) != null) throw new BackendStub.Fail("100009", "You already have a live room open");
            JsonObject line = line(u, c.s("lineCode"));
            u.addProperty("lineCode", str(line, "lineCode"));
            String title = c.s("roomAnnouncement"), image = c.s("roomImage");
            JsonObject r = obj("roomId", String.valueOf(Store.nextCode++), "ownerId", str(u, "userId"), "roomName", title, "liveStatus", "1",
                    "liveType", "2".equals(c.s("liveType")) ? "2" : "1", "contentType", c.s("contentType"),
                    "isNeedPay", c.i("payMoney", 0) > 0 || "1".equals(c.s("ifFans")) ? "1" : "0", "payMoney", c.i("payMoney", 0),
                    "payMoneyFans", c.i("payMoneyFans", -1), "ifFans", c.s("ifFans"), "hotCount", 0, "labelCode", c.s("labelCode"),
                    "labelName", c.s("labelName"), "cityName", c.s("cityName").isEmpty() ? str(u, "cityName") : c.s("cityName"),
                    "cityCode", c.s("cityCode").isEmpty() ? str(u, "cityCode") : c.s("cityCode"),
                    "image", image, "duration", "", "createTime", now(), "lineCode", str(line, "lineCode"), "sdkType", str(line, "sdkType"),
                    "startMillis", System.currentTimeMillis());
            Store.rooms.add(r);
            NimCloud.openRoom(str(r, "roomId"), str(u, "userId"));
            return created(r, u, false);
        });
        on("/ely/liveVideo/reconnectRoom", c -> {
            JsonObject u = c.user(), r = ownRoom(u, c.s("roomId"));
            if (!"1".equals(str(r, "liveStatus"))) throw new BackendStub.Fail("100010", "The live has ended");
            return created(r, u, true);
        });
        on("/ely/liveVideo/heartbeatsListener", c -> {
            JsonObject u = c.user(), r = ownRoom(u, c.s("roomId"));
            boolean open = "1".equals(str(r, "liveStatus"));
            int seconds = (int) (elapsed(r) / 1000), popularityRank = TabsApi.anchors().indexOf(u) + 1;
            return obj("popularityCountStr", String.valueOf(num(u, "popularity")), "popularityCount", num(u, "popularity"), "popularityRank", popularityRank,
                    "hotCount", String.valueOf(num(r, "hotCount")), "hotRank", WatchApi.hotRank(r), "userCount", WatchApi.viewers(r), "roomPopularityCount", num(r, "hotCount"),
                    "roomPopularityCountStr", String.valueOf(num(r, "hotCount")), "isInPkLoop", c.i("isInPkLoop", 0), "isValid", "0",
                    "roomStatus", open ? "1" : "2", "livePushLogStatus", "0", "liveTime", seconds, "rankList", WatchApi.rank(r),
                    "roomStatusMsg", "", "msg", "");
        });
        on("/ely/liveVideo/closeVideo", c -> {
            JsonObject u = c.user(), r = ownRoom(u, c.s("roomId"));
            if ("1".equals(str(r, "liveStatus"))) {
                long secs = elapsed(r) / 1000;
                r.addProperty("liveStatus", "2");
                r.addProperty("duration", ContentApi.clock(String.valueOf(secs)));
                r.addProperty("closeReason", c.s("closeReason"));
                r.remove("pool");
                if (r.has("pk")) {
                    JsonObject other = PayApi.room(str(r.getAsJsonObject("pk"), "toRoomId"));
                    pk(other, "PK_CLOSE", r);
                    other.remove("pk");
                    r.remove("pk");
                }
                // the live's end (RoutineLiveOverAttach) takes its viewers to the end screen before the room closes
                NimCloud.postRoomMessage(str(r, "roomId"), "system", obj("type", "2", "data", obj("type", "24", "roomId", str(r, "roomId"),
                        "user_id", str(u, "userId"), "closeReasonCode", c.s("closeReason"))).toString());
                NimCloud.closeRoom(str(r, "roomId"));
            }
            JsonObject end = obj("giftCount", WatchApi.giftCount(r), "coinCount", WatchApi.contributed(r), "popularityCount", num(r, "hotCount"),
                    "roomUserCount", r.has("entered") ? r.getAsJsonObject("entered").size() : 0,
                    "roomId", str(r, "roomId"), "ownerId", str(u, "userId"), "userName", str(u, "userName"), "headPicture", Store.img(str(u, "avatar")),
                    "videoTime", str(r, "duration"));
            return obj("roomImage", Store.img(str(r, "image")), "endCount", end, "videoTime", str(r, "duration"), "ranklist", WatchApi.rank(r));
        });
    }

    static void pkReplaysToolsModeration() {
        // PK between anchors
        on("/ely/pk/pkInfo", c -> {
            JsonObject u = c.user(), owner = Store.users.get(c.s("anchorId")), r = Store.liveRoomOf(c.s("anchorId"));
            boolean canPk = r != null && onPkLine(r);
            // the seconds to the league's start, or while it runs to its end (restSeconds: its length while it runs)
            long[] league = league();
            boolean runs = System.currentTimeMillis() >= league[0];
            long rest = ((runs ? league[1] : league[0]) - System.currentTimeMillis()) / 1000;
            return obj("hasPkActivity", canPk ? 1 : 0, "canPk", canPk && str(u, "userId").equals(c.s("anchorId")) ? 1 : 0,
                    "ifSign", flag(owner, "pkSign") ? 1 : 0, "firstStartTime", league[0], "pkTimeDesc", leagueTimes(), "hasSignBtn", 1,
                    "pkInfo", obj("pkStatus", leagueStatus(league), "restSeconds", runs ? (league[1] - league[0]) / 1000 : 0, "lastSec", rest, "ifTodayEnd", 0),
                    "rank", pkRanking().indexOf(owner) + 1, "banners", new JsonArray(), "eggFlag", 0, "eggNum", 0, "eggMaxNum", 0, "eggUrl", "");
        });
        on("/ely/liveVideo/queryPKLineList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : live().getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "sdkType").equals(c.s("sdkType"))) out.add(str(l, "lineCode").equals(c.s("lineCode")) ? 0 : out.size(), l);
            }
            return obj("lines", arr(out));
        });
        on("/ely/pk/getPkUserList", c -> {
            JsonObject u = c.user();
            JsonArray list = new JsonArray();
            if (num(line(u, c.s("lineCode")), "pkFlag") == 1) {
                for (JsonObject r : Store.rooms(r -> "1".equals(str(r, "liveStatus")) && "1".equals(str(r, "liveType"))
                        && c.s("lineCode").equals(str(r, "lineCode")) && !str(r, "ownerId").equals(str(u, "userId")))) {
                    JsonObject o = Store.users.get(str(r, "ownerId"));
                    if (!flag(o, "noPk")) list.add(obj("isPking", r.has("pk") ? 1 : 0, "roomId", str(r, "roomId"), "hot", num(r, "hotCount"), "user", Store.user(o, false)));
                }
            }
            return obj("list", list);
        });
        on("/ely/pk/ifClosePk", c -> obj("ifClosePk", flag(c.user(), "noPk") ? 1 : 0));
        on("/ely/tfTodo/todo", c -> {
            if ("NOT_TODO_PK".equals(c.s("todoCode"))) c.user().addProperty("noPk", c.i("status", 0) == 1);
            return "";
        });
        on("/ely/pk/send", c -> {
            JsonObject u = c.user(), from = ownRoom(u, c.s("roomId")), to = PayApi.room(c.s("toRoomId"));
            JsonObject other = Store.users.get(str(to, "ownerId"));
            if (!"1".equals(str(to, "liveStatus")) || !"1".equals(str(from, "liveStatus"))) throw new BackendStub.Fail("100012", "The live has ended");
            if (flag(other, "noPk")) throw new BackendStub.Fail("100013", "The anchor does not accept PK now");
            if (busy(from) || busy(to)) throw new BackendStub.Fail("100014", "The anchor is in a PK");
            String id = "pk" + Store.nextCode++;
            pair(id, from, to, "normal");
            from.getAsJsonObject("pk").addProperty("accepted", true); // the inviter's side; the PK waits for the invited anchor
            pk(from, "PK_SELF_REQUEST", to);
            pk(to, "PK_USER_REQUEST", from);
            return obj("scheduleId", id);
        });
        on("/ely/pk/accept", c -> {
            JsonObject u = c.user(), mine = ownRoom(u, c.s("roomId")), p = mine.getAsJsonObject("pk");
            if (p == null || !str(p, "scheduleId").equals(c.s("scheduleId"))) throw new BackendStub.Fail("100015", "The PK invitation has expired");
            JsonObject other = PayApi.room(str(p, "toRoomId"));
            if (c.i("ifClosePk", 0) == 1) u.addProperty("noPk", true);
            p.addProperty("accepted", c.i("ifAccept", 0) == 1);
            if (p.get("accepted").getAsBoolean() && !flag(other.getAsJsonObject("pk"), "accepted")) return "";
            if (c.i("ifAccept", 0) != 1) {
                if ("honour".equals(str(p, "type"))) { // giving up an honour PK is its loss ("Defeat"), the opponent's win ("Victory")
                    JsonObject winner = Store.users.get(str(other, "ownerId"));
                    u.addProperty("pkLosses", num(u, "pkLosses") + 1);
                    winner.addProperty("pkWins", num(winner, "pkWins") + 1);
                }
                pk(mine, "PK_SELF_REFUSE", other);
                pk(other, "PK_OPPONENT_REFUSE", mine);
                mine.remove("pk");
                other.remove("pk");
                return "";
            }
            state(mine, other, "ACCEPT");
            pk(mine, "PK_SELF_ACCEPT", other);
            pk(other, "PK_OPPONENT_ACCEPT", mine);
            pk(mine, "PK_CONNECT_START", other);
            pk(other, "PK_CONNECT_START", mine);
            return "";
        });
        for (String path : new String[]{"/ely/pk/pkPushOk", "/ely/pk/roomConnectOk"}) {
            on(path, c -> {
                JsonObject mine = ownRoom(c.user(), c.s("roomId")), p = schedule(mine, c.s("scheduleId")), other = PayApi.room(str(p, "toRoomId"));
                if (!"ACCEPT".equals(str(p, "state"))) return "";
                p.addProperty("ready", true);
                if (flag(other.getAsJsonObject("pk"), "ready")) {
                    state(mine, other, "PK_ING");
                    pk(mine, "PK_START", other);
                    pk(other, "PK_START", mine);
                }
                return "";
            });
        }
        on("/ely/pk/giveUp", c -> {
            JsonObject mine = ownRoom(c.user(), c.s("roomId")), p = schedule(mine, c.s("scheduleId")), other = PayApi.room(str(p, "toRoomId"));
            if (!"PK_ING".equals(str(p, "state"))) return obj("result", obj("pkStatus", str(p, "state"), "ifGiveUpOk", 0, "countDownSeconds", -1));
            punish(mine, other, "GIVE_UP_LOSER", "WINNER_GIVE_UP");
            return obj("result", obj("pkStatus", "PUNISH", "ifGiveUpOk", 1, "countDownSeconds", PUNISH_SECONDS));
        });
        on("/ely/pk/closePk", c -> {
            JsonObject mine = ownRoom(c.user(), c.s("roomId")), p = schedule(mine, c.s("scheduleId")), other = PayApi.room(str(p, "toRoomId"));
            if ("PK_ING".equals(str(p, "state"))) punish(mine, other, "WINNER_GIVE_UP", "GIVE_UP_LOSER");
            return String.valueOf(PUNISH_SECONDS);
        });
        on("/ely/pk/startPunish", c -> {
            JsonObject mine = ownRoom(c.user(), c.s("roomId")), p = schedule(mine, c.s("scheduleId")), other = PayApi.room(str(p, "toRoomId"));
            if ("PK_ING".equals(str(p, "state"))) {
                int a = num(p, "value"), b = num(other.getAsJsonObject("pk"), "value");
                punish(mine, other, a > b ? "WINNER" : a < b ? "LOSER" : "DRAW", a > b ? "LOSER" : a < b ? "WINNER" : "DRAW");
            }
            return "";
        });
        on("/ely/pk/close", c -> {
            JsonObject mine = ownRoom(c.user(), c.s("roomId")), p = schedule(mine, c.s("scheduleId")), other = PayApi.room(str(p, "toRoomId"));
            pk(mine, "PK_CLOSE", other);
            pk(other, "PK_CLOSE", mine);
            mine.remove("pk");
            other.remove("pk");
            return "";
        });
        on("/ely/pk/closeOpponentVoice", c -> {
            JsonObject p = schedule(ownRoom(c.user(), c.s("roomId")), c.s("scheduleId"));
            p.addProperty("otherMuted", c.i("ifClose", 0) == 1);
            return "";
        });
        on("/ely/pk/getPkStatusInfo", c -> {
            JsonObject r = PayApi.room(c.s("roomId")), p = r.getAsJsonObject("pk");
            boolean pool = r.has("pool");
            JsonObject other = p == null ? null : PayApi.room(str(p, "toRoomId"));
            return obj("pkStatusInfo", obj("pkRoomStatus", p != null ? str(p, "state") : pool ? "PK_POOL" : "INIT_DATA", "ifPk", p != null ? 1 : 0,
                    "ifPkPool", pool ? 1 : 0, "poolPkRoomId", pool ? str(r, "roomId") : "", "roomId", str(r, "roomId"),
                    "toRoomId", p == null ? "" : str(p, "toRoomId"), "roomToken", p == null ? "" : "rtc-" + str(p, "scheduleId"),
                    "pkType", p == null ? "" : str(p, "type"), "scheduleId", p == null ? "" : str(p, "scheduleId"),
                    "opponentInfo", other == null ? null : Store.user(Store.users.get(str(other, "ownerId")), false),
                    "myPkValue", num(p, "value"), "totalPkValue", num(p, "value") + num(other == null ? null : other.getAsJsonObject("pk"), "value"),
                    "pkSeconds", PK_SECONDS, "punishSeconds", PUNISH_SECONDS, "pkResult", str(p, "result"), "ifCloseOtherVoice", flag(p, "otherMuted") ? 1 : 0));
        });
        on("/ely/pk/ifJoinPool", c -> obj("ifJoinPool", PayApi.room(c.s("roomId")).has("pool") ? 1 : 0));
        on("/ely/pk/joinPool", c -> {
            JsonObject mine = ownRoom(c.user(), c.s("roomId"));
            if (c.i("ifJoin", 0) != 1) {
                mine.remove("pool");
                return obj("isInPool", 0, "pkRoomId", str(mine, "roomId"));
            }
            if (busy(mine)) throw new BackendStub.Fail("100014", "You are in a PK");
            for (JsonObject r : Store.rooms(r -> r.has("pool") && !busy(r) && "1".equals(str(r, "liveStatus")))) {
                if (r == mine || !str(r, "sdkType").equals(str(mine, "sdkType"))) continue;
                r.remove("pool");
                pair("pk" + Store.nextCode++, mine, r, "pool");
                pk(mine, "PK_POOL_REQUEST", r);
                pk(r, "PK_POOL_REQUEST", mine);
                return obj("isInPool", 0, "pkRoomId", str(mine, "roomId"));
            }
            mine.addProperty("pool", true);
            return obj("isInPool", 1, "pkRoomId", str(mine, "roomId"));
        });
        on("/ely/pk/receiveBox", c -> {
            JsonObject u = c.user(), r = PayApi.room(c.s("roomId")), chests = r.getAsJsonObject("chests");
            JsonObject chest = chests == null ? null : chests.getAsJsonObject(c.s("scheduleId"));
            if (chest == null) throw new BackendStub.Fail("100016", "There is no chest to open");
            JsonArray items = new JsonArray(), none = new JsonArray();
            if (WatchApi.has(chest, "openedBy", str(u, "userId"))) return obj("hasReceive", 1, "hasBox", 1, "items", items);
            // the chest's reward: small horns for the room's prop panel, one per box level the winning side reached
            JsonObject horn = WatchApi.horn("1");
            int n = java.util.Arrays.asList(BOXES).indexOf(str(chest, "box")) + 1;
            WatchApi.addProp(u, str(horn, "tid"), n);
            WatchApi.toggle(chest, "openedBy", str(u, "userId"));
            items.add(obj("name", str(horn, "name"), "dataValue", n, "icon", Store.img(str(horn, "img")), "displayText", str(horn, "name") + " x" + n));
            return obj("hasReceive", 0, "hasBox", 1, "items", items, "anchorItems", none, "topItems", none, "topNum", 0, "top3List", none);
        });
        on("/ely/pk/sign", c -> {
            JsonObject u = c.user(), r = ownRoom(u, c.s("roomId"));
            if (num(line(u, str(r, "lineCode")), "pkFlag") != 1) throw new BackendStub.Fail("100017", "Your line does not support PK");
            u.addProperty("pkSign", c.i("ifSign", 0) == 1);
            return "";
        });
        on("/ely/pkRoom/pkRank", c -> {
            List<JsonObject> ranked = pkRanking();
            JsonArray ranks = new JsonArray();
            for (JsonObject a : Store.page(ranked, c.i("pageNum", 1), c.i("pageSize", 10))) ranks.add(pkRow(a, ranked));
            JsonObject owner = Store.users.get(c.s("ownerId"));
            return obj("pkTimeInfo", leagueTimes(), "pkBonusH5", Store.url("/h5/pk-bonus"), "pkRulesH5", Store.url("/h5/pk-rules"),
                    "ranks", ranks, "ownerRank", owner == null ? null : pkRow(owner, ranked), "countDownMillis", 0);
        });
        on("/ely/pk/getLastPkRank", c -> {
            List<JsonObject> ranked = pkRanking();
            JsonArray list = new JsonArray();
            for (JsonObject a : ranked) list.add(pkRow(a, ranked));
            return obj("rankList", list, "userRank", ranked.contains(c.user()) ? pkRow(c.user(), ranked) : null);
        });
        on("/ely/pk/getPeriodResult", c -> {
            JsonObject a = Store.users.get(c.s("anchorId"));
            if (a == null) throw new BackendStub.Fail("101001", "The user does not exist");
            int played = num(a, "pkWins") + num(a, "pkLosses") + num(a, "pkDraws");
            return obj("result", obj("honorStart", played > 0, "rank", pkRanking().indexOf(a) + 1, "pkValue", num(a, "pkValue"),
                    "winCount", num(a, "pkWins"), "loseCount", num(a, "pkLosses"), "drawCount", num(a, "pkDraws")));
        });

        on("/ely/tfScore/save", c -> {
            int score = c.i("score", 0);
            if (score < 1 || score > 5) throw new BackendStub.Fail("100006", "Please choose a score");
            ownRoom(c.user(), c.s("dataId")).add("score", obj("score", score, "otherInfo", c.s("otherInfo")));
            return "";
        });

        // replays of one's own lives
        on("/ely/video/queryByOwnerId", c -> {
            JsonObject viewer = c.userOrNull();
            boolean own = viewer != null && str(viewer, "userId").equals(c.s("ownerId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : Store.rooms(r -> !"1".equals(str(r, "liveStatus")) && str(r, "ownerId").equals(c.s("ownerId"))
                    && (own || num(r, "ifPrivate") != 1) && TabsApi.match(c.s("liveType"), str(r, "liveType"))
                    && "4".equals(c.s("auditStatus")) == (num(r, "auditStatus") == 4))) {
                list.add(r);
            }
            if ("hotCount".equals(c.s("orderType"))) list.sort(Comparator.comparingInt(r -> -num(r, "hotCount")));
            else list.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : Store.page(list, c.i("page", 1), c.i("pageSize", 10))) {
                JsonObject o = roomBean(r, viewer);
                o.addProperty("isRecomm", flag(r, "recomm") ? 1 : 0);
                o.addProperty("topUserIndex", flag(r, "top") ? 1 : 0);
                o.addProperty("liveEndTime", str(r, "createTime"));
                out.add(o);
            }
            return obj("videos", out);
        });
        on("/ely/video/queryOne", c -> {
            JsonObject r = ownRoom(c.user(), c.s("roomId"));
            return obj("ifRecomm", flag(r, "recomm") ? 1 : 0, "authTimeInfoVr", "", "video", obj("roomId", str(r, "roomId"), "ownerId", str(r, "ownerId"),
                    "roomName", str(r, "roomName"), "roomImage", Store.img(str(r, "image")), "roomAnnouncement", str(r, "roomName"),
                    "isNeedPay", str(r, "isNeedPay"), "payMoney", num(r, "payMoney"), "ifFans", "1".equals(str(r, "ifFans")) ? 1 : 0,
                    "cityName", str(r, "cityName"), "contentType", str(r, "contentType"), "auditStatus", Store.audit(r), "payMoneyFans", num(r, "payMoneyFans")));
        });
        on("/ely/video/update", c -> {
            JsonObject r = replay(c.user(), c.s("roomId"));
            int price = c.i("payMoney", -1), fans = c.i("payMoneyFans", -1);
            if (c.s("roomAnnouncement").isEmpty()) throw new BackendStub.Fail("100006", "The title is empty");
            if (price < 0 || fans > price) throw new BackendStub.Fail("100018", "The price is not valid");
            r.addProperty("roomName", c.s("roomAnnouncement"));
            r.addProperty("payMoney", price);
            r.addProperty("isNeedPay", price > 0 ? "1" : "0");
            if (fans >= 0) r.addProperty("payMoneyFans", fans);
            if (!c.s("roomImage").isEmpty()) r.addProperty("image", c.s("roomImage"));
            r.addProperty("top", c.i("topRoom", 0) == 1);
            r.addProperty("recomm", c.i("isRecomm", 0) == 1);
            return "";
        });
        on("/ely/video/getLastDelCount", c -> {
            replay(c.user(), c.s("roomId"));
            return obj("count", deletesLeft(c.user()));
        });
        on("/ely/video/anchorDel", c -> {
            JsonObject u = c.user(), r = replay(u, c.s("roomId"));
            if (deletesLeft(u) <= 0) throw new BackendStub.Fail("100022", "You have no deletions left this month");
            Store.rooms.remove(r);
            u.addProperty(DELETES + month(), num(u, DELETES + month()) + 1);
            return "";
        });
        on("/ely/avVideoCdn/transcodeIsOk", c -> obj("isOk", "1"));
        on("/ely/avInfo/saveOrUpdate", c -> {
            JsonObject r = replay(c.user(), c.s("roomId"));
            r.addProperty("desc", c.s("roomInfo"));
            r.addProperty("descImages", c.s("avInfoImages"));
            return "";
        });
        on("/ely/avInfo/list", c -> {
            JsonObject r = PayApi.room(c.s("roomId"));
            JsonArray imgs = new JsonArray(), urls = new JsonArray();
            for (String i : str(r, "descImages").split(",")) {
                if (i.isEmpty()) continue;
                imgs.add(obj("tid", str(r, "roomId") + "-" + imgs.size(), "roomId", str(r, "roomId"), "ifDel", 0, "avInfoImage", i));
                urls.add(i);
            }
            return obj("avInfo", obj("tid", str(r, "roomId"), "roomId", str(r, "roomId"), "roomInfo", str(r, "desc")), "avInfoImages", imgs, "descImgList", urls);
        });
        on("/ely/avClip/getDeleteTimeNode", c -> {
            replay(c.user(), c.s("roomId"));
            long a = (long) Double.parseDouble(c.s("startMillisec")), b = (long) Double.parseDouble(c.s("endMillisec"));
            return obj("startTime", Math.min(a, b), "endTime", Math.max(a, b));
        });
        on("/ely/avClip/save", c -> { // timeNodes: start and end (ms) of each part to cut
            JsonObject r = replay(c.user(), c.s("roomId"));
            if (!c.p.has("timeNodes") || !c.p.get("timeNodes").isJsonArray()) throw new BackendStub.Fail("100006", "Mark a part to cut first");
            r.add("clip", c.p.get("timeNodes"));
            return "";
        });
        on("/ely/avClip/enableAv", c -> { // the edited violation replay is shown again, with its clip
            JsonObject r = replay(c.user(), c.s("roomId"));
            if (!"3".equals(str(r, "liveStatus")) || !r.has("clip")) throw new BackendStub.Fail("100004", "There is no edited replay to publish");
            r.addProperty("liveStatus", "2");
            r.addProperty("auditStatus", 1);
            return "";
        });

        // in-room tools
        on("/ely/pDeer/liveTools/queryTLTools", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : live().getAsJsonArray("tools")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if ("h5".equals(str(t, "type"))) t.addProperty("value", Store.url(str(t, "value")));
                t.addProperty("url", Store.img(str(t, "url")));
                out.add(t);
            }
            return out;
        });
        on("/ely/avTruthDare/list", c -> {
            JsonObject r = PayApi.room(c.s("roomId")), owner = Store.users.get(str(r, "ownerId"));
            JsonArray list = new JsonArray();
            if (r.has("flops")) for (JsonElement e : r.getAsJsonArray("flops")) list.add(e);
            return obj("truthDareCoin", truthCoin(owner), "list", arr(Store.page(new ArrayList<>(list.asList()), c.i("page", 1), c.i("pageSize", 10))));
        });
        on("/ely/avTruthDare/getCustom", c -> {
            JsonObject u = c.user(), anchor = Store.users.get(c.s("findUserId"));
            String custom = str(config(u), "custom-" + c.s("type"));
            return obj("moneyUseable", num(u, "coins"), "hasCustom", custom.isEmpty() ? 0 : 1, "content", custom, "truthDareCoin", truthCoin(anchor));
        });
        on("/ely/avTruthDare/saveCustom", c -> {
            if (c.s("content").isEmpty()) throw new BackendStub.Fail("100006", "The content is empty");
            config(c.user()).addProperty("custom-" + c.s("type"), c.s("content"));
            return "";
        });
        on("/ely/avTruthDare/deleteCustom", c -> {
            config(c.user()).remove("custom-" + c.s("type"));
            return "";
        });
        on("/ely/avTruthDare/open", c -> {
            JsonObject u = c.user(), anchor = Store.users.get(c.s("toUserId")), r = PayApi.room(c.s("roomId"));
            int cost = truthCoin(anchor), index = c.i("index", 0);
            if (num(u, "coins") < cost) throw PayApi.noMoney();
            u.addProperty("coins", num(u, "coins") - cost);
            anchor.addProperty("popularity", num(anchor, "popularity") + cost);
            List<String> cards = new ArrayList<>();
            for (JsonElement e : live().getAsJsonObject("prompts").getAsJsonArray("dare".equals(c.s("type")) ? "dare" : "truth")) cards.add(e.getAsString());
            java.util.Collections.shuffle(cards, Store.RND);
            String custom = str(config(u), "custom-" + c.s("type"));
            if (!custom.isEmpty()) cards.set(index, custom);
            JsonArray flops = r.has("flops") ? r.getAsJsonArray("flops") : new JsonArray(), list = new JsonArray();
            flops.add(obj("content", cards.get(index), "user", Store.user(u, false), "createTime", now()));
            r.add("flops", flops);
            for (String card : cards) list.add(obj("content", card, "pokerState", 1));
            return obj("list", list);
        });

        // room moderation
        on("/ely/roomManage/manage", c -> {
            JsonObject u = c.user(), r = PayApi.room(c.s("roomId"));
            if (!manages(u, r)) throw new BackendStub.Fail("100020", "You do not manage this room");
            if (c.s("toUserId").equals(str(r, "ownerId")) || c.s("toUserId").equals(str(u, "userId"))) throw new BackendStub.Fail("100021", "This user cannot be muted");
            JsonObject mutes = r.has("mutes") ? r.getAsJsonObject("mutes") : new JsonObject();
            int minutes = c.i("minutes", 0);
            if ("silent".equals(c.s("msgPermit"))) mutes.addProperty(c.s("toUserId"), minutes < 0 ? -1 : System.currentTimeMillis() + minutes * 60000L);
            else mutes.remove(c.s("toUserId"));
            r.add("mutes", mutes);
            return "";
        });
        on("/ely/roomManage/checkMsgPermit", c -> {
            JsonObject u = c.user(), r = PayApi.room(c.s("roomId"));
            long until = muteUntil(r, str(u, "userId")), now = System.currentTimeMillis();
            long ban = until(u, "bannedUntil");
            return obj("canSpeak", until == 0, "expireTime", until, "nowTime", now, "systemCanSpeak", ban == 0, "systemExpireTime", ban);
        });
        on("/ely/appAdmin/disable", c -> {
            admin(c);
            String type = c.s("dataType");
            if (type.startsWith("av_") || type.startsWith("room")) {
                String tid = c.s("tid");
                JsonObject r = PayApi.room(c.s("roomId").isEmpty() ? tid.replaceAll("-\\d+$", "") : c.s("roomId"));
                switch (type) {
                    case "av_live": case "av_his": // a violation replay
                        r.addProperty("liveStatus", "3");
                        r.addProperty("auditStatus", 4);
                        break;
                    case "av_live_title": case "av_his_title": r.addProperty("roomName", ""); break;
                    case "av_live_cover": case "av_his_cover": r.addProperty("image", ""); break;
                    case "roomNotice": r.remove("notice"); break;
                    case "roomInfo": r.remove("desc"); break;
                    default:
                        List<String> imgs = new ArrayList<>(java.util.Arrays.asList(str(r, "descImages").split(",")));
                        imgs.remove(Integer.parseInt(tid.substring(tid.lastIndexOf('-') + 1)));
                        r.addProperty("descImages", String.join(",", imgs));
                }
            } else if ("user".equals(type)) { // time: the days of the ban, -1 for ever
                int days = c.i("time", 0);
                Store.users.get(c.s("toUserId")).addProperty("bannedUntil", days < 0 ? -1 : System.currentTimeMillis() + days * 86400000L);
            } else if ("comment".equals(type)) { // with its replies
                JsonObject m = ContentApi.findComment(c.s("commentId"));
                ContentApi.comments().removeIf(x -> x == m || str(x, "parentId").equals(str(m, "id")));
            } else if ("production".equals(type) || "travel".equals(type)) {
                Store.feed.remove(PayApi.post(c.s("production".equals(type) ? "productionId" : "travelId")));
            } else if ("productionImgDel".equals(type) || "travelImgDel".equals(type)) { // the picture shown at imageUrls; the next one becomes the cover
                JsonObject f = PayApi.post(c.s("productionImgDel".equals(type) ? "productionId" : "travelId"));
                for (String key : new String[]{"images", "files"}) {
                    if (f.has(key)) f.getAsJsonArray(key).asList().removeIf(e -> Store.img(e.getAsString()).equals(c.s("imageUrls")));
                }
                if (f.getAsJsonArray("images").isEmpty() && f.has("files") && !f.getAsJsonArray("files").isEmpty()) {
                    f.getAsJsonArray("images").add(f.getAsJsonArray("files").get(0));
                }
            } else if ("travelContentDel".equals(type)) {
                PayApi.post(c.s("travelId")).addProperty("text", "");
            } else if (List.of("avatar", "nikename", "autograph").contains(type)) { // removed: empty, as the manage screen shows it
                SocialApi.userOf(c.s("toUserId")).addProperty("avatar".equals(type) ? "avatar" : "nikename".equals(type) ? "userName" : "autograph", "");
                Store.imInfo(SocialApi.userOf(c.s("toUserId")));
            } else if ("background".equals(type) && SocialApi.userOf(c.s("toUserId")).has("headImgs")) {
                SocialApi.userOf(c.s("toUserId")).getAsJsonArray("headImgs").remove(new JsonPrimitive(c.s("imageUrls")));
            }
            return "";
        });
        on("/ely/appAdmin/enable", c -> {
            admin(c);
            JsonObject r = PayApi.room(c.s("roomId"));
            if ("av_his".equals(c.s("dataType"))) {
                r.addProperty("liveStatus", "2");
                r.addProperty("auditStatus", 1);
            }
            return "";
        });
        for (String path : new String[]{"/ely/appAdminAuth/authSuccess", "/ely/appAdminAuth/authFail"}) {
            on(path, c -> {
                admin(c);
                JsonObject x = "room".equals(c.s("dataType")) ? PayApi.room(c.s("dataId")) : PayApi.post(c.s("dataId"));
                x.addProperty("auditStatus", path.endsWith("Success") ? 1 : 2);
                if (path.endsWith("Fail")) x.addProperty("auditReason", c.s("reason"));
                return "";
            });
        }
        on("/ely/production/talkCarefullyChosen", c -> {
            admin(c);
            PayApi.post(c.s("productionId")).addProperty("essence", "1".equals(c.s("carefullyChosen")));
            return "";
        });
        fallback("/ely/deseUser/card", c -> {
            JsonObject u = c.user(), target = Store.users.get(c.s("findUserId"));
            if (target == null) throw new BackendStub.Fail("101001", "The user does not exist");
            JsonObject r = c.s("roomId").isEmpty() ? null : PayApi.room(c.s("roomId"));
            boolean self = u == target, manage = r != null && manages(u, r);
            return obj("showBlacklist", self ? 0 : 1, "showSubscribe", self ? 0 : 1, "showMsg", self ? 0 : 1, "hasSkin", 0,
                    "showAdmin", "3".equals(str(u, "usertype")) && !self ? 1 : 0, "showHomePage", 1,
                    "msgPermit", r == null || muteUntil(r, str(target, "userId")) == 0, "canSpeak", r == null || muteUntil(r, str(target, "userId")) == 0,
                    "findUser", Store.user(target, false), "fansPermit", obj("roomManage", manage, "grantRole", false, "groupChange", false,
                            "groupChangeName", false, "join", false, "leave", false, "roomHis", false, "groupName", "", "roleType", manage ? "manage" : ""));
        });
    }

    static final int PK_SECONDS = 300, PUNISH_SECONDS = 120;
    /** The PK chests (boxCode) and the PK value at which a side unlocks each. */
    static final String[] BOXES = {"pkCopper", "pkSilver", "pkGold"};
    static final int[] BOX_VALUES = {10, 100, 500};

    /** Registers a path only if no other area serves it. */
    static void fallback(String path, BackendStub.Handler h) {
        if (!BackendStub.ROUTES.containsKey(path)) on(path, h);
    }

    static void admin(BackendStub.Call c) {
        if (!"3".equals(str(c.user(), "usertype"))) throw new BackendStub.Fail("100020", "Only administrators may do this");
    }

    static boolean manages(JsonObject u, JsonObject r) {
        return str(u, "userId").equals(str(r, "ownerId")) || "3".equals(str(u, "usertype"));
    }

    /** 0 when the user may speak in the room, -1 for this whole live, else the end of the mute. */
    static long muteUntil(JsonObject r, String userId) {
        return until(r.getAsJsonObject("mutes"), userId);
    }

    /** The end kept under key (a mute or the platform's ban): -1 for ever, 0 when there is none or it is over. */
    static long until(JsonObject o, String key) {
        if (o == null || !o.has(key)) return 0;
        long until = o.get(key).getAsLong();
        return until < 0 || until > System.currentTimeMillis() ? until : 0;
    }

    /** The replays an anchor deleted in a month are kept under this key plus the month. */
    static final String DELETES = "replayDeletes:";

    /** Replay deletions left to the anchor this month (the live config's replayDeletesPerMonth). */
    static int deletesLeft(JsonObject u) {
        return num(live(), "replayDeletesPerMonth") - num(u, DELETES + month());
    }

    static String month() {
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
    }

    static int truthCoin(JsonObject anchor) {
        String v = str(config(anchor), "truthDareCoin");
        return v.isEmpty() ? num(live(), "truthDareCoin") : Integer.parseInt(v);
    }

    /** One's own replay (liveStatus 2, or 3 when the platform took it down). */
    static JsonObject replay(JsonObject u, String roomId) {
        JsonObject r = ownRoom(u, roomId);
        if ("1".equals(str(r, "liveStatus"))) throw new BackendStub.Fail("100004", "The replay does not exist");
        return r;
    }

    static void pair(String id, JsonObject a, JsonObject b, String type) {
        a.remove("pool");
        b.remove("pool");
        long now = System.currentTimeMillis();
        a.add("pk", obj("scheduleId", id, "toRoomId", str(b, "roomId"), "state", "WAITING_RECEIVE", "type", type, "value", 0, "since", now));
        b.add("pk", obj("scheduleId", id, "toRoomId", str(a, "roomId"), "state", "WAITING_RECEIVE", "type", type, "value", 0, "since", now));
    }

    /**
     * In a PK; an invitation not answered within live.pkAnswerSeconds (10 s, the clients' own timeout) lapses: a side that
     * had accepted hears its opponent did not answer, a side that had not that it did not.
     */
    static boolean busy(JsonObject r) {
        JsonObject p = r.getAsJsonObject("pk");
        if (p != null && "WAITING_RECEIVE".equals(str(p, "state"))
                && System.currentTimeMillis() - p.get("since").getAsLong() > num(live(), "pkAnswerSeconds") * 1000L) {
            JsonObject other = PayApi.room(str(p, "toRoomId"));
            pk(r, flag(p, "accepted") ? "PK_OPPONENT_ACCEPT_TIME_OUT" : "PK_ACCEPT_TIME_OUT", other);
            pk(other, flag(other.getAsJsonObject("pk"), "accepted") ? "PK_OPPONENT_ACCEPT_TIME_OUT" : "PK_ACCEPT_TIME_OUT", r);
            r.remove("pk");
            other.remove("pk");
        }
        return r.has("pk");
    }

    /** Test-only: the honour league starts that many seconds from now and runs for seconds (seeded: live.honour, on the league's clock). */
    public static void setHonourLeague(int startsIn, int seconds) {
        synchronized (Store.class) {
            league();
            long at = (System.currentTimeMillis() - leagueStart) / 1000 + startsIn;
            JsonObject h = live().getAsJsonObject("honour");
            h.addProperty("start", at);
            h.addProperty("end", at + seconds);
        }
    }

    /** Test-only: the seconds after which an unanswered PK invitation lapses (seeded: live.pkAnswerSeconds, 10). */
    public static void setPkAnswerSeconds(int seconds) {
        synchronized (Store.class) {
            live().addProperty("pkAnswerSeconds", seconds);
        }
    }

    /** The league's running or next run, {start, end} in ms: live.honour's start and end seconds after its clock's start, again each day. */
    static long[] league() {
        boolean fresh = leagueSeed != Store.seed;
        if (fresh) {
            leagueSeed = Store.seed;
            leagueStart = System.currentTimeMillis();
        }
        JsonObject h = live().getAsJsonObject("honour");
        long start = leagueStart + num(h, "start") * 1000L, end = leagueStart + num(h, "end") * 1000L;
        long days = Math.max(0, Math.floorDiv(System.currentTimeMillis() - end, DAY) + 1);
        long[] league = {start + days * DAY, end + days * DAY};
        if (fresh) leagueTold = leagueStatus(league);
        return league;
    }

    /** PKHonorStateBean's pkStatus: counting down in the half hour before the start, running until the end, else waiting. */
    static String leagueStatus(long[] league) {
        long now = System.currentTimeMillis();
        return now >= league[0] ? "PK_HONOUR_EVERY_STEP" : now >= league[0] - 1800000L ? "COUNT_DOWN" : "WAITING_START";
    }

    /** The league's times as its dialogs show them. */
    static String leagueTimes() {
        long[] league = league();
        SimpleDateFormat f = new SimpleDateFormat("HH:mm", Locale.US);
        return "Daily " + f.format(new Date(league[0])) + "-" + f.format(new Date(league[1]));
    }

    /** A live video room on a PK line: the league runs there. */
    static boolean onPkLine(JsonObject r) {
        return "1".equals(str(r, "liveStatus")) && "1".equals(str(r, "liveType"))
                && num(line(Store.users.get(str(r, "ownerId")), str(r, "lineCode")), "pkFlag") == 1;
    }

    /**
     * Run each second: unanswered invitations lapse, and a change of the league's status goes to its rooms (PK_COUNT_DOWN,
     * PK_MATCHING_START); at the start its signed-up anchors not in a PK are paired by their lines' SDK, each pair invited
     * to an honour PK (PK_REQUEST) that goes on as a PK once both accept, and one left over hears PK_MATCHING_FAIL.
     */
    static void leagueChange() {
        synchronized (Store.class) {
            if (Store.seed == null) return;
            for (JsonObject r : Store.rooms(r -> r.has("pk"))) busy(r);
            String status = leagueStatus(league());
            if (status.equals(leagueTold)) return;
            leagueTold = status;
            List<JsonObject> rooms = Store.rooms(BroadcastApi::onPkLine), left = new ArrayList<>();
            if ("COUNT_DOWN".equals(status)) for (JsonObject r : rooms) honour(r, "PK_COUNT_DOWN");
            if (!"PK_HONOUR_EVERY_STEP".equals(status)) return;
            for (JsonObject r : rooms) {
                honour(r, "PK_MATCHING_START");
                if (!flag(Store.users.get(str(r, "ownerId")), "pkSign") || busy(r)) continue;
                JsonObject mate = null;
                for (JsonObject o : left) if (str(o, "sdkType").equals(str(r, "sdkType"))) mate = o;
                if (mate == null) {
                    left.add(r);
                    continue;
                }
                left.remove(mate);
                pair("pk" + Store.nextCode++, mate, r, "honour");
                pk(mate, "PK_REQUEST", r);
                pk(r, "PK_REQUEST", mate);
            }
            for (JsonObject r : left) honour(r, "PK_MATCHING_FAIL");
        }
    }

    /** A league notice (ServerPKAttach) with no opponent to the anchor and audience of room r. */
    static void honour(JsonObject r, String subType) {
        NimCloud.postRoomMessage(str(r, "roomId"), "system", obj("type", "PK_EVENT_NOTICE", "subType", subType, "fromUserId", str(r, "ownerId"),
                "toUserId", str(r, "ownerId"), "data", obj("pkType", "honour", "ifSign", flag(Store.users.get(str(r, "ownerId")), "pkSign") ? 1 : 0)).toString());
    }

    static void state(JsonObject a, JsonObject b, String state) {
        a.getAsJsonObject("pk").addProperty("state", state);
        b.getAsJsonObject("pk").addProperty("state", state);
    }

    static JsonObject schedule(JsonObject r, String id) {
        JsonObject p = r.getAsJsonObject("pk");
        if (p == null || !str(p, "scheduleId").equals(id)) throw new BackendStub.Fail("100015", "The PK has ended");
        return p;
    }

    /** The PK ends in the punishment phase with these results (PK_PUNISH_START's pkResult). */
    static void punish(JsonObject mine, JsonObject other, String result, String theirs) {
        state(mine, other, "PUNISH");
        mine.getAsJsonObject("pk").addProperty("result", result);
        other.getAsJsonObject("pk").addProperty("result", theirs);
        JsonObject winRoom = result.startsWith("WINNER") ? mine : other, loseRoom = winRoom == mine ? other : mine;
        JsonObject winner = Store.users.get(str(winRoom, "ownerId")), loser = Store.users.get(str(loseRoom, "ownerId"));
        // the results kept per anchor (the honour league), and the chest a won PK earned
        for (JsonObject r : new JsonObject[]{mine, other}) {
            JsonObject a = Store.users.get(str(r, "ownerId"));
            a.addProperty("pkValue", num(a, "pkValue") + num(r.getAsJsonObject("pk"), "value"));
            if ("DRAW".equals(result)) a.addProperty("pkDraws", num(a, "pkDraws") + 1);
        }
        if (!"DRAW".equals(result)) {
            winner.addProperty("pkWins", num(winner, "pkWins") + 1);
            loser.addProperty("pkLosses", num(loser, "pkLosses") + 1);
            JsonObject p = winRoom.getAsJsonObject("pk");
            if (!str(p, "box").isEmpty()) {
                if (!winRoom.has("chests")) winRoom.add("chests", new JsonObject());
                winRoom.getAsJsonObject("chests").add(str(p, "scheduleId"), obj("box", str(p, "box")));
            }
        }
        pk(mine, "PK_PUNISH_START", other);
        pk(other, "PK_PUNISH_START", mine);
    }

    /** A gift worth coins to room r: in a running PK it adds to r's PK value and a PK_VALUE notice (ServerPKValueAttach) goes to both rooms. */
    static void pkValue(JsonObject r, int coins) {
        JsonObject p = r.getAsJsonObject("pk");
        if (p == null || !"PK_ING".equals(str(p, "state"))) return;
        JsonObject other = PayApi.room(str(p, "toRoomId"));
        int value = num(p, "value") + coins, total = value + num(other.getAsJsonObject("pk"), "value");
        p.addProperty("value", value);
        String box = "none";
        for (int i = 0; i < BOXES.length; i++) if (value >= BOX_VALUES[i]) box = BOXES[i];
        if (!"none".equals(box)) p.addProperty("box", box);
        JsonObject data = obj("pkType", str(p, "type"), "scheduleId", str(p, "scheduleId"), "roomId", str(r, "roomId"), "pkValue", value,
                "myPkValue", value, "totalPkValue", total, "boxCode", box, "boxImage", "none".equals(box) ? "" : Store.img("pk-" + box));
        for (JsonObject x : new JsonObject[]{r, other}) {
            NimCloud.postRoomMessage(str(x, "roomId"), "system", obj("type", "PK_EVENT_NOTICE", "subType", "PK_VALUE", "fromUserId", str(r, "ownerId"),
                    "toUserId", str(x, "ownerId"), "data", data).toString());
        }
    }

    /** A row of the PK ranking (PKHonorRankBean.RanksBean, PKHonorTop3Bean.RankBean): the anchor's place (0: not ranked), wins and top giver. */
    static JsonObject pkRow(JsonObject a, List<JsonObject> ranked) {
        return obj("rank", ranked.indexOf(a) + 1, "rankInfo", TabsApi.helper(a, true, ""), "rankText", String.valueOf(num(a, "pkWins")), "rankValue", num(a, "pkWins"),
                "user", Store.user(a, false));
    }

    /** Anchors by PK wins, most first; those without a win are not ranked. */
    static List<JsonObject> pkRanking() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : Store.users.values()) if (num(a, "pkWins") > 0) list.add(a);
        list.sort(Comparator.comparingInt(a -> -num(a, "pkWins")));
        return list;
    }

    /** A PK notice (ServerPKAttach) to the anchors and audience of room r, about its opponent room. */
    static void pk(JsonObject r, String subType, JsonObject opponent) {
        JsonObject p = r.getAsJsonObject("pk");
        JsonObject o = Store.users.get(str(opponent, "ownerId"));
        String id = p == null ? "" : str(p, "scheduleId");
        long now = System.currentTimeMillis() / 1000;
        JsonObject data = obj("pkType", p == null ? "normal" : str(p, "type"), "scheduleId", id, "toRoomId", str(opponent, "roomId"),
                "pkResult", str(p, "result"), "opponentInfo", Store.user(o, false), "ifSign", flag(o, "pkSign") ? 1 : 0,
                "connectRoomToken", "rtc-" + id, "punishTime", PUNISH_SECONDS, "punishEndTime", (now + PUNISH_SECONDS) * 1000,
                "msgAliRtcParams", obj("timestamp", now + 3600, "appId", "stand-in", "channelId", id, "userId", str(r, "ownerId"),
                        "nonce", Store.token().substring(0, 8), "token", "rtc-" + id, "gslb", new JsonArray()),
                "isReconnect", false, "pkSeconds", PK_SECONDS, "punishSeconds", PUNISH_SECONDS, "restSeconds", PK_SECONDS,
                "pkCopper", BOX_VALUES[0], "pkSilver", BOX_VALUES[1], "pkGold", BOX_VALUES[2], "noneBox", Store.img("pk-none"));
        String json = obj("type", "PK_EVENT_NOTICE", "subType", subType, "fromUserId", str(o, "userId"), "toUserId", str(r, "ownerId"),
                "data", data).toString();
        NimCloud.postRoomMessage(str(r, "roomId"), "system", json);
    }

    static long elapsed(JsonObject r) {
        return r.has("startMillis") ? System.currentTimeMillis() - r.get("startMillis").getAsLong() : 0;
    }

    static JsonObject live() {
        return Store.config().getAsJsonObject("live");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    static JsonObject config(JsonObject u) {
        return SocialApi.config(str(u, "userId"), "user");
    }

    /** The line asked for, else the user's last line, else the first one. */
    static JsonObject line(JsonObject u, String code) {
        JsonArray lines = live().getAsJsonArray("lines");
        for (String want : new String[]{code, str(u, "lineCode")}) {
            for (JsonElement e : lines) if (!want.isEmpty() && want.equals(str(e.getAsJsonObject(), "lineCode"))) return e.getAsJsonObject().deepCopy();
        }
        return lines.get(0).getAsJsonObject().deepCopy();
    }

    static JsonArray bitrates() {
        JsonArray a = new JsonArray();
        a.add(obj("min", 300, "normal", 1000, "max", 1200));
        a.add(obj("min", 150, "normal", 800, "max", 1000));
        a.add(obj("min", 100, "normal", 500, "max", 800));
        return a;
    }

    /** The user's beauty settings (FaceBeautyBean): saved values over the defaults. */
    static JsonObject beauty(JsonObject u) {
        JsonObject conf = config(u), b = obj("bitrateName", conf.has("bitrateName") ? str(conf, "bitrateName") : "high",
                "filterName", conf.has("filterName") ? str(conf, "filterName") : "origin", "blurType", 0);
        for (String k : BEAUTY) b.addProperty(k, conf.has(k) ? Float.parseFloat(str(conf, k)) : 0.5f);
        for (String k : SHAPE) b.addProperty(k, conf.has(k) ? Float.parseFloat(str(conf, k)) : 0f);
        return b;
    }

    static JsonObject ownRoom(JsonObject u, String roomId) {
        JsonObject r = PayApi.room(roomId);
        if (!str(r, "ownerId").equals(str(u, "userId"))) throw new BackendStub.Fail("100011", "This is not your room");
        return r;
    }

    /** A room as RoomBean (RoomBaseBean plus the live fields). */
    static JsonObject roomBean(JsonObject r, JsonObject viewer) {
        JsonObject o = Store.room(r, viewer);
        String id = str(r, "roomId");
        o.addProperty("roomImage", Store.img(str(r, "image")));
        o.addProperty("payMoneyFans", r.has("payMoneyFans") && num(r, "payMoneyFans") >= 0 ? num(r, "payMoneyFans") : num(r, "payMoney"));
        o.addProperty("ifFans", "1".equals(str(r, "ifFans")) ? 1 : 0);
        o.addProperty("measureType", "");
        o.addProperty("lineCode", str(r, "lineCode"));
        o.addProperty("liveStartTime", str(r, "createTime"));
        o.addProperty("pushUrl", "rtmp://127.0.0.1/live/" + id);
        o.addProperty("rtmpPullUrl", "rtmp://127.0.0.1/live/" + id);
        o.addProperty("httpPullUrl", "");
        o.addProperty("hlsPullUrl", "");
        o.addProperty("channelId", id);
        return o;
    }

    /** RoomCreateBean: the room, its anchor and the push/RTC credentials of its line. */
    static JsonObject created(JsonObject r, JsonObject u, boolean resume) {
        String id = str(r, "roomId");
        return obj("sdkappid", 1400000000, "timestamp", System.currentTimeMillis() / 1000, "userSig", "sig-" + str(u, "userId"),
                "bizid", "0", "appid", "stand-in", "appId", "stand-in", "uid", str(u, "userId"), "nonce", Store.token().substring(0, 8),
                "token", "rtc-" + id + "-" + str(u, "userId"), "gslb", new JsonArray(), "audienceCount", 0,
                "anchorPopularityCount", num(u, "popularity"), "roomPopularityCount", num(r, "hotCount"), "avCdn", str(line(u, str(r, "lineCode")), "sdkType"),
                "pubicMessage", "Welcome to the live room", "user", Store.user(u, false), "liveRoom", roomBean(r, u),
                "robotUsers", new JsonArray(), "audienceList", new JsonArray(), "resumeLive", resume, "lineCode", str(line(u, str(r, "lineCode")), "lineCode"),
                "playUrlEncypt", false);
    }
}
