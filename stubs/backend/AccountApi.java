/*
 * Registers the account request handlers by path. The image captcha is a raw handler that answers
 * with PNG bytes. Every other handler goes through on: it reads form values from a Call, returns a
 * data string or JSON object, and rejects a request by throwing Fail with a code and message.
 * Shared state lives in Store: captcha codes by macid, issued phone and mail codes, sessions by
 * token, one-use tokens in misc under the oper:, update: and survey: prefixes, paid orders and
 * retrieval try counters. Some calls need an earlier one: a phone or mail code is sent only if the
 * image code shown for the same macid matches, tourist registration consumes the token from
 * operToken, changing a bound phone or e-mail needs the token from getUpdateAccountToken, and
 * submitted retrieval answers need the survey id from userValidateAnswer. Each retrieval endpoint
 * first requires a paid order for that number in Store.paid.
 */
package backend;

// Stand-in for the app's own server: accounts. Image captcha, SMS and mail codes (kept in Store.codes),
// account look-up and login by phone, e-mail or ID with password or code, registration, tourists,
// binding, passwords (set, change, reset, retrieval questions), log-off, logout and the IM token.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.BackendStub.on;
import static backend.Store.arr;
import static backend.Store.flag;
import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

final class AccountApi {
    static BackendStub.Fail fail(String code, String msg) {
        return new BackendStub.Fail(code, msg);
    }

    static void register() {
        BackendStub.RAW.put("/ely/captcha/image", (ex, path) -> {
            String macid = BackendStub.form(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery()).get("macid");
            String code = Store.digits(4);
            synchronized (Store.class) {
                Store.captchas.put(macid == null ? "" : macid, code);
            }
            BackendStub.reply(ex, 200, "image/png", captcha(code));
        });
        on("/ely/sms/sendSmsCaptcha", c -> {
            if (c.s("telephone").replaceAll("\\D", "").length() < 5) throw fail("101003", "Please enter a valid phone number");
            checkCaptcha(c);
            Store.issueCode(c.s("telephone"));
            return "";
        });
        on("/ely/mail/sendEmailCaptcha", c -> {
            if (!c.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("101003", "Please enter a valid e-mail address");
            checkCaptcha(c);
            Store.issueCode(c.s("email"));
            return "";
        });
        on("/ely/sms/send/smsCaptcha/noTelephone", c -> {
            JsonObject u = c.user();
            if (str(u, "telephone").isEmpty()) throw fail("101010", "No phone number is bound to this account");
            Store.issueCode(str(u, "telephone"));
            return "";
        });
        on("/ely/sms/checkCaptchaByType", c -> {
            Store.checkCode(str(c.user(), "telephone"), c.s("code"));
            return "";
        });
        on("/ely/deseUser/queryAccounts", c -> {
            List<JsonObject> found = Store.accounts(c.s("account"));
            if (found.isEmpty()) throw fail("101001", "The account does not exist");
            if ("false".equals(c.s("pwdCheck"))) return picks(found, false);
            List<JsonObject> ok = new ArrayList<>();
            for (JsonObject u : found) if (!str(u, "password").isEmpty() && str(u, "password").equals(c.s("password"))) ok.add(u);
            if (ok.isEmpty()) throw fail("101002", "Wrong account or password");
            return picks(ok, true);
        });
        on("/ely/deseUser/queryAccountsPhoneCheck", c -> {
            Store.checkCode(c.s("phone"), c.s("randomCode"));
            List<JsonObject> found = Store.accounts(c.s("phone"));
            if (found.isEmpty() && "true".equals(c.s("autoRegister"))) found.add(bind(Store.newUser(false), c.s("phone"), c.s("internationalCode")));
            if (found.isEmpty()) throw fail("101001", "The account does not exist");
            return picks(found, true);
        });
        on("/ely/deseUser/queryAccountsEmailCheck", c -> {
            Store.checkCode(c.s("email"), c.s("randomCode"));
            List<JsonObject> found = Store.accounts(c.s("email"));
            if (found.isEmpty()) throw fail("101001", "The account does not exist");
            return picks(found, true);
        });
        on("/ely/deseUser/login", c -> {
            JsonObject u = c.userOrNull();
            if (u == null || (!c.s("userId").isEmpty() && !c.s("userId").equals(str(u, "userId")))) {
                throw fail("100002", "Your login has expired, please log in again");
            }
            if (!c.s("deviceId").isEmpty()) u.addProperty("deviceId", c.s("deviceId"));
            return loginInfo(u, c.s("token"));
        });
        on("/ely/deseUser/saveRegister", c -> {
            String account = c.s("account");
            Store.checkCode(account, c.s("verificationCode"));
            JsonObject u = bind(Store.newUser(false), account, c.s("internationalCode"));
            u.addProperty("deviceId", c.s("deviceId"));
            JsonObject out = Store.user(u, true);
            out.addProperty("token", Store.newSession(u));
            out.addProperty("uid", num(u, "userCode"));
            return out;
        });
        on("/ely/deseUser/getAccount", c -> account(c.user()));
        on("/ely/token/operToken", c -> {
            if (!"regTourist".equals(c.s("operType"))) throw fail("100003", "Unknown operation: " + c.s("operType"));
            String t = Store.token();
            Store.misc.put("oper:" + t, c.s("deviceID"));
            return obj("token", t, "dataId", c.s("dataId"));
        });
        on("/ely/deseUser/register/tourist", c -> {
            String device = Store.misc.remove("oper:" + c.s("operToken"));
            if (device == null) throw fail("100006", "The tourist registration has expired, please try again");
            JsonObject u = null;
            for (JsonObject x : Store.users.values()) if (flag(x, "ifVisitor") && !flag(x, "deleted") && str(x, "deviceId").equals(device)) u = x;
            if (u == null) u = Store.newUser(true);
            u.addProperty("deviceId", device);
            return loginInfo(u, Store.newSession(u));
        });
        on("/ely/deseUser/touristCheck", c -> {
            JsonObject u = c.userOrNull();
            if (u == null || !flag(u, "ifVisitor") || !str(u, "userId").equals(c.s("userId"))) throw fail("100002", "The tourist login has expired");
            return "";
        });
        on("/ely/deseUser/getUpdateAccountToken", c -> {
            JsonObject u = c.user();
            String account = c.s("account"), own = str(u, account.contains("@") ? "email" : "telephone");
            if (own.isEmpty() || !Store.accountKey(own).equals(Store.accountKey(account))) throw fail("101010", "This is not the account's bound phone or e-mail");
            Store.checkCode(account, c.s("verificationCode"));
            String t = Store.token();
            Store.misc.put("update:" + t, str(u, "userId"));
            return obj("token", t);
        });
        on("/ely/deseUser/updateAccount", c -> {
            JsonObject u = c.user();
            String account = c.s("account");
            if (!str(u, account.contains("@") ? "email" : "telephone").isEmpty()
                    && !str(u, "userId").equals(Store.misc.remove("update:" + c.s("updateToken")))) {
                throw fail("101007", "Please verify the currently bound account first");
            }
            Store.checkCode(account, c.s("verificationCode"));
            bind(u, account, c.s("internationalCode"));
            u.addProperty("usertype", "1");
            u.addProperty("ifVisitor", false);
            return "";
        });
        on("/ely/deseUser/updatePwdPath", c -> {
            JsonObject u = c.user();
            return obj("path", str(u, "telephone").isEmpty() && str(u, "email").isEmpty() ? "bind" : str(u, "password").isEmpty() ? "init" : "update");
        });
        on("/ely/deseUser/initPwd", c -> {
            JsonObject u = c.user();
            if (!str(u, "password").isEmpty()) throw fail("101008", "The password is already set; change it instead");
            return setPassword(u, c.s("newPassword"));
        });
        on("/ely/deseUser/updatePwd", c -> {
            JsonObject u = c.user();
            if (!str(u, "password").equals(c.s("oldPassword"))) throw fail("101002", "The old password is wrong");
            return setPassword(u, c.s("newPassword"));
        });
        on("/ely/deseUser/resetPwd", c -> setPassword(c.user(), c.s("newPassword")));
        on("/ely/deseUser/updatePwdByUserRetrieval", c -> {
            retrievalPayer(c.s("orderNo"));
            JsonObject u = c.user();
            if (!str(u, "userId").equals(c.s("userId"))) throw fail("100002", "The retrieval has expired");
            return setPassword(u, c.s("newPassword"));
        });
        registerRetrieval();
        on("/ely/pDeer/user/logOffCheckAccount", c -> {
            JsonObject u = c.user();
            if (num(u, "coins") > 0 || num(MoneyApi.sub(MoneyApi.m(u), "income"), "drawableMoney") > 0) {
                throw fail("101054", "Spend your coins and withdraw your income before you delete the account");
            }
            if (Store.liveRoomOf(str(u, "userId")) != null) throw fail("101023", "End your live before you delete the account");
            return "";
        });
        on("/ely/pDeer/user/logOffCheckPhone", c -> {
            JsonObject u = c.user();
            String account = c.s("email").isEmpty() ? c.s("phone") : c.s("email");
            String own = str(u, account.contains("@") ? "email" : "telephone");
            if (own.isEmpty() || !Store.accountKey(own).equals(Store.accountKey(account))) throw fail("101010", "This is not the account's bound phone or e-mail");
            Store.issueCode(account);
            return "";
        });
        on("/ely/pDeer/user/logOffCheckPhoneCode", c -> {
            JsonObject u = c.user();
            String account = str(u, "telephone").isEmpty() ? str(u, "email") : str(u, "telephone");
            Store.checkCode(account, c.s("code"));
            u.addProperty("deleted", true);
            Store.sessions.values().removeIf(id -> id.equals(str(u, "userId")));
            return "";
        });
        on("/ely/deseUser/logout", c -> {
            Store.sessions.remove(c.s("token"));
            return "";
        });
        on("/ely/message/create", c -> {
            JsonObject u = c.user();
            // The IM token is base + "111": the client appends "111" at loginType 0 and takes the token as it is at 1.
            String base = Integer.toHexString(("im" + str(u, "userId")).hashCode());
            NimCloud.registerAccount(str(u, "userId"), base + "111");
            return obj("userId", str(u, "userId"), "imtoken", "1".equals(c.s("loginType")) ? base + "111" : base);
        });
    }

    /** The image code must be the one last shown to this device (macid). */
    static void checkCaptcha(BackendStub.Call c) {
        String code = Store.captchas.get(c.s("macid"));
        if (code == null || !code.equalsIgnoreCase(c.s("verificationCode"))) throw fail("101004", "The image code is wrong");
    }

    static JsonObject bind(JsonObject u, String account, String internationalCode) {
        if (account.contains("@")) {
            u.addProperty("email", account.trim());
        } else {
            u.addProperty("telephone", account.replaceAll("\\D", ""));
            u.addProperty("internationalCode", internationalCode.isEmpty() ? "+86" : internationalCode);
        }
        return u;
    }

    static String setPassword(JsonObject u, String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) throw fail("101009", "The password must have 6 to 20 characters");
        u.addProperty("password", pwd);
        return "";
    }

    /** Each found account as AccountsPickBean; a verified check logs each in (a token). */
    static JsonObject picks(List<JsonObject> found, boolean logIn) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : found) {
            list.add(obj("userId", str(u, "userId"), "userCode", str(u, "userCode"), "userName", str(u, "userName"),
                    "userLevel", str(u, "userLevel"), "headPicture", Store.img(str(u, "avatar")), "token", logIn ? Store.newSession(u) : ""));
        }
        return obj("account", arr(list));
    }

    static JsonObject loginInfo(JsonObject u, String token) {
        return obj("token", token, "user", Store.user(u, true), "userLevel", num(u, "userLevel"), "anchorAuth", flag(u, "anchor") ? 1 : 0,
                "isAble", "1", "hasTelepone", str(u, "telephone").isEmpty() ? "0" : "1", "hasUserDetail", "1", "dataId", "");
    }

    /** TranslateBean: bound phone and e-mail (1 bound, 0 not). */
    static JsonObject account(JsonObject u) {
        String phone = str(u, "telephone"), email = str(u, "email");
        return obj("telepone", phone, "hideTelepone", mask(phone), "email", email, "hideEmail", mask(email),
                "teleponeBind", phone.isEmpty() ? 0 : 1, "emailBind", email.isEmpty() ? 0 : 1, "internationalCode", str(u, "internationalCode"));
    }

    static String mask(String s) {
        if (s.isEmpty()) return s;
        int at = s.indexOf('@');
        if (at > 0) return s.charAt(0) + "***" + s.substring(at);
        return s.length() > 7 ? s.substring(0, 3) + "****" + s.substring(s.length() - 4) : "****";
    }

    /** Account retrieval: only an order a test marked paid ("retrieval:ORDERNO") opens it. */
    static String retrievalPayer(String orderNo) {
        for (String p : Store.paid) if (p.endsWith("|retrieval:" + orderNo) && !orderNo.isEmpty()) return p.substring(0, p.indexOf('|'));
        throw fail("100010", "The retrieval order has not been paid");
    }

    static int[] tries(BackendStub.Call c) {
        retrievalPayer(c.s("orderNo"));
        if (!Store.users.containsKey(c.s("userId"))) throw fail("101001", "The account does not exist");
        return Store.tries.computeIfAbsent(c.s("orderNo") + "|" + c.s("userId"), k -> new int[3]);
    }

    static void registerRetrieval() {
        on("/ely/deseUserRetrieval/userRetrievalList", c -> {
            retrievalPayer(c.s("orderNo"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : Store.users.values()) {
                if (flag(u, "deleted") || flag(u, "ifVisitor") || !str(u, "deviceId").equals(c.header("deviceId"))) continue;
                JsonObject o = Store.user(u, false);
                o.addProperty("telephone", mask(str(u, "telephone")));
                o.addProperty("email", mask(str(u, "email")));
                list.add(o);
            }
            return obj("userList", arr(list));
        });
        on("/ely/deseUserRetrieval/userValidateDetail", c -> {
            int[] t = tries(c);
            return obj("userCount", t[0], "answerCount", t[1], "validateCount", t[2], "userId", c.s("userId"),
                    "userMax", 3, "answerMax", 3, "validateMax", 3, "retrievalStatus", 0);
        });
        on("/ely/deseUserRetrieval/userValidateInfo", c -> {
            int[] t = tries(c);
            if (t[2] >= 3) throw fail("100011", "Too many tries");
            t[2]++;
            JsonObject u = Store.users.get(c.s("userId"));
            boolean ok = c.s("userName").equals(str(u, "userName"))
                    && ((!c.s("telephone").isEmpty() && Store.accountKey(c.s("telephone")).equals(Store.accountKey(str(u, "telephone"))))
                    || (!c.s("email").isEmpty() && Store.accountKey(c.s("email")).equals(Store.accountKey(str(u, "email")))));
            return ok ? obj("validateStatus", true, "token", Store.newSession(u)) : obj("validateStatus", false);
        });
        on("/ely/deseUserRetrieval/userValidateAnswer", c -> {
            int[] t = tries(c);
            if (t[1] >= 3) throw fail("100011", "Too many tries");
            JsonObject u = Store.users.get(c.s("userId"));
            JsonArray items = new JsonArray();
            List<String> cities = new ArrayList<>();
            for (JsonElement e : Store.seed.getAsJsonArray("cities")) cities.add(e.getAsString());
            if (!cities.contains(str(u, "cityName"))) cities.set(0, str(u, "cityName"));
            for (int i = 0; i < cities.size(); i++) {
                items.add(obj("tid", "c" + i, "no", String.valueOf((char) ('A' + i)), "value", cities.get(i), "select", "", "ifAnswer", 0, "ifOther", 0, "answerUrl", ""));
            }
            String tid = Store.token();
            Store.misc.put("survey:" + tid, c.s("userId"));
            JsonArray questions = arr(java.util.Arrays.asList(
                    obj("questionId", "city", "title", "Which city is on your profile?", "type", 2, "answerType", 1, "items", items),
                    obj("questionId", "name", "title", "What is your user name?", "type", 1, "answerType", 1, "items", new JsonArray())));
            return obj("validateStatus", false, "surveyUserTid", tid, "questions", obj("questions", questions));
        });
        on("/ely/deseUserRetrieval/userSubmitAnswer", c -> {
            int[] t = tries(c);
            if (t[1] >= 3) throw fail("100011", "Too many tries");
            if (!c.s("userId").equals(Store.misc.get("survey:" + c.s("surveyUserTid")))) throw fail("100012", "Please answer the questions shown");
            t[1]++;
            JsonObject u = Store.users.get(c.s("userId"));
            List<String> cities = new ArrayList<>();
            for (JsonElement e : Store.seed.getAsJsonArray("cities")) cities.add(e.getAsString());
            if (!cities.contains(str(u, "cityName"))) cities.set(0, str(u, "cityName"));
            String city = String.valueOf((char) ('A' + cities.indexOf(str(u, "cityName"))));
            Map<String, String> answers = new java.util.HashMap<>();
            for (String pair : c.s("resultData").split(";")) {
                int colon = pair.indexOf(':');
                if (colon > 0) answers.put(pair.substring(0, colon), pair.substring(colon + 1).trim());
            }
            if (!city.equals(answers.get("city")) || !str(u, "userName").equalsIgnoreCase(answers.getOrDefault("name", ""))) {
                throw fail("100012", "The answers are not right");
            }
            return obj("validateStatus", true, "userId", str(u, "userId"), "userCode", str(u, "userCode"), "token", Store.newSession(u));
        });
    }

    /** A 4-digit code drawn as seven-segment digits, so no font is needed. */
    static byte[] captcha(String code) throws Exception {
        int[] masks = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x33466B));
        for (int i = 0; i < code.length(); i++) {
            int m = masks[code.charAt(i) - '0'], x = 10 + i * 22, y = 8, w = 14, h = 24, t = 3;
            int[][] seg = {{x, y, w, t}, {x + w - t, y, t, h / 2}, {x + w - t, y + h / 2, t, h / 2}, {x, y + h - t, w, t},
                    {x, y + h / 2, t, h / 2}, {x, y, t, h / 2}, {x, y + h / 2 - 1, w, t}};
            for (int s = 0; s < 7; s++) if ((m & (1 << s)) != 0) g.fillRect(seg[s][0], seg[s][1], seg[s][2], seg[s][3]);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
