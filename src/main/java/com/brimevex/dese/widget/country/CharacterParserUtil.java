package com.brimevex.dese.widget.country;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Locale;

/**
 * Turns Chinese characters into pinyin; other characters are kept as they are.
 */
public class CharacterParserUtil {
    private static CharacterParserUtil instance;

    public static synchronized CharacterParserUtil getInstance() {
        if (instance == null) {
            instance = new CharacterParserUtil();
        }
        return instance;
    }

    /**
     * The lower-case spelling of the whole text, e.g. "中国" gives "zhongguo".
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            sb.append(Pinyin.toPinyin(chs.charAt(i)));
        }
        return sb.toString().toLowerCase(Locale.ENGLISH);
    }
}
