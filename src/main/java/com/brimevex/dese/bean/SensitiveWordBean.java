/*
 * Holds a filter switch string and a list of keyword entries, exposing the switch as a boolean and
 * each entry's match kind.
 */
package com.brimevex.dese.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 敏感词
 */

public class SensitiveWordBean {

    private String isEnabledFilter;
    private List<WordBean> keyWords;

    public List<WordBean> getKeyWords() {
        return keyWords;
    }

    /**
     * True only when the switch is exactly "open"; null, empty or any other text, including a
     * different case, gives false.
     */
    public boolean IsEnabledFilter() {
        return !TextUtils.isEmpty(isEnabledFilter) && TextUtils.equals("open", isEnabledFilter);
    }

    public class WordBean {

        private String classify;
        private String tid;
        private String keyWord;
        private String keyType;
        private String dataType;

        public String getTid() {
            return tid;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public String getKeyType() {
            return keyType;
        }

        public String getDataType() {
            return dataType;
        }

        public String getClassify() {
            return classify;
        }

        /**
         * True only when keyType equals "reg" exactly; a null keyType gives false.
         */
        public boolean isReg() {
            return TextUtils.equals("reg", keyType);
        }
    }
}
