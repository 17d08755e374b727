/*
 * Supplies the filter's inputs and exchanges sensitive-word data with the server. Stop words come
 * from a fixed punctuation list. Dictionary words come from a bean cached in preferences, which
 * getServerSensitiveWords refreshes together with the on/off flag read by
 * SensitiveWordFilter.IsEnabledFilter. The filter picks up refreshed words only when it loads
 * again, which happens after SensitiveWordFilter.clear. saveSensitiveWordLog reports a hit and
 * ignores the reply.
 */
package com.brimevex.dese.wordfilter;

import android.content.Context;

import com.brimevex.dese.base.BaseApplication;
import com.brimevex.dese.bean.SensitiveWordBean;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensitiveWordRequestUtils {

    public static List<String> getStopWord() {
        // Some entries repeat; addStopWord stores characters in a set, so duplicates have no
        // effect.
        List<String> wordList = new ArrayList<>();
        wordList.add("!");
        wordList.add("\"");
        wordList.add("#");
        wordList.add("$");
        wordList.add("%");
        wordList.add("&");
        wordList.add("(");
        wordList.add(")");
        wordList.add("*");
        wordList.add(",");
        wordList.add(".");
        wordList.add("/");
        wordList.add(";");
        wordList.add("?");
        wordList.add("@");
        wordList.add("|");
        wordList.add("，");
        wordList.add("。");
        wordList.add("{");
        wordList.add("}");
        wordList.add("【");
        wordList.add("】");
        wordList.add("；");
        wordList.add("‘");
        wordList.add("，");
        wordList.add("。");
        wordList.add("、");
        wordList.add("·");
        wordList.add("、");
        wordList.add("^");
        wordList.add("*");
        wordList.add("*");
        return wordList;
    }

    public static List<SensitiveWordBean.WordBean> getWords() {
        // Returns null when nothing has been cached yet, and the filter treats that as an empty
        // dictionary.
        SensitiveWordBean sensitiveWordBean = SPUtil.getObject(BaseApplication.getInstance(), "SENSITIVE_WORD_KEY", SensitiveWordBean.class);
        if (sensitiveWordBean != null) {
            return sensitiveWordBean.getKeyWords();
        }
        return null;
    }

    public static void getServerSensitiveWords(final Context activity) {
        // The request sends an empty body.
        Map<String, Object> map = new HashMap<>();
        HttpUtil.getInstance().post(activity, "/ely/deseSensitiveKey/garbageList", map, new ResultCallback<SensitiveWordBean>() {
            // Failures are ignored, so any previously cached words and flag stay in place.
            @Override
            public void onError(String resultCode, String errorMsg) {

            }

            @Override
            public void onResponse(String resultCode, String errorMsg, SensitiveWordBean data) {
                if (data != null) {
                    // A missing or empty word list leaves the previous cache untouched, while the
                    // enabled flag below is still updated from any non-null reply.
                    if (data.getKeyWords() != null && !data.getKeyWords().isEmpty()) {
                        SPUtil.putObject(activity, "SENSITIVE_WORD_KEY", data);
                    }
                    SPUtil.putBoolean(activity, "IS_ANTI_RUBBISH_OPEN", data.IsEnabledFilter());
                }
            }
        });
    }

    /**
     * 保存敏感词命中日志
     */
    public static void saveSensitiveWordLog(final Context activity, String content, String keyWord, String dataSource,String dataId) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);                    //内容
        map.put("keyWord", keyWord);                    //触发的关键字
        map.put("sysType", "android");                  //系统类型
        // Every report is sent as a hit.
        map.put("ifHit", 1);
        map.put("dataSource", dataSource);              //数据来源
        map.put("dataId", dataId);                      //数据id
        HttpUtil.getInstance().post(activity, "/ely/deseUserSensitiveLog/save", map, new ResultCallback<SensitiveWordBean>() {
            // Both outcomes are ignored, and nothing waits on this request.
            @Override
            public void onError(String resultCode, String errorMsg) {

            }

            @Override
            public void onResponse(String resultCode, String errorMsg, SensitiveWordBean data) {

            }
        });

    }

}
