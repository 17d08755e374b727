/*
 * Turns a raw JSON notice into a typed BaseNotice subclass in two passes: org.json first reads
 * type and checks that subType exists, then Gson parses the whole string again into a NoticeResult
 * of the class that type selects. NoticeResult.getData then copies the envelope's type and subType
 * into the returned object. Empty input, malformed JSON, a missing key and an unhandled type all
 * yield null.
 */
package com.brimevex.im.notice;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_SUB_TYPE = "subType";

    /**
     * 根据json解析成不同的数据
     */
    public static BaseNotice parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String type;
        // 先过滤出type
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException when the key is absent, so a missing type ends in the
            // catch below.
            type = jsonObject.getString(KEY_TYPE);
            // 缺少subType时视为无效消息
            jsonObject.getString(KEY_SUB_TYPE);
        } catch (JSONException e) {
            return null;
        }

        // 根据type具体解析
        switch (type) {
            case NoticeType.APP_PUSH:
            case NoticeType.PAY_SUCCESS:
                // Each branch parses the whole string again with Gson into the NoticeResult
                // envelope. A JSON without a data object gives null.
                return new Gson().<NoticeResult<PushNotice>>fromJson(json, new TypeToken<NoticeResult<PushNotice>>() {
                }.getType()).getData();
            case NoticeType.USER_NOTICE:
                return new Gson().<NoticeResult<UserChangeNotice>>fromJson(json, new TypeToken<NoticeResult<UserChangeNotice>>() {
                }.getType()).getData();
            case NoticeType.PULL_BLACK:
                return new Gson().<NoticeResult<PullBlackNotice>>fromJson(json, new TypeToken<NoticeResult<PullBlackNotice>>() {
                }.getType()).getData();
            // DOMAIN_URL_UPDATE is parsed into the same class as RAIN_AUCTION_SUCCESS, not into
            // DomainChangeNotice, which serves ABANDON.
            case NoticeType.DOMAIN_URL_UPDATE:
            case NoticeType.RAIN_AUCTION_SUCCESS:
                return new Gson().<NoticeResult<RainAuctionNotice>>fromJson(json, new TypeToken<NoticeResult<RainAuctionNotice>>() {
                }.getType()).getData();
            case NoticeType.BOX:
                return new Gson().<NoticeResult<BoxNotice>>fromJson(json, new TypeToken<NoticeResult<BoxNotice>>() {
                }.getType()).getData();
            case NoticeType.ABANDON:
                return new Gson().<NoticeResult<DomainChangeNotice>>fromJson(json, new TypeToken<NoticeResult<DomainChangeNotice>>() {
                }.getType()).getData();

            // UNKNOWN falls through to default, so it and any unlisted type return null.
            case NoticeType.UNKNOWN:
                // 默认的，不做处理
            default:
                return null;
        }
    }
}
