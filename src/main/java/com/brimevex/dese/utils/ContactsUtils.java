/*
 * Fills pinyin fields for each contact's remark name and sorts the contacts by first letter.
 * setPinyinData runs getPinyinList on every contact before sorting, because SortByPinyin reads the
 * pinyinFirst value set there; the given list is sorted in place and returned. The other helpers
 * are independent string checks and conversions.
 */
package com.brimevex.dese.utils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.brimevex.dese.bean.ContactList;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通讯录排序工具
 */
public class ContactsUtils {

    // A-Z
    private static String indexStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * 处理获取的联系人信息
     */
    public static List<ContactList> setPinyinData(List<ContactList> contactLists) {
        for (int i = 0; i < contactLists.size(); i++) {
            getPinyinList(contactLists.get(i));
        }
        // 根据A-Z排序
        Collections.sort(contactLists, new SortByPinyin());
        return contactLists;
    }

    /**
     * For each char of the remark name, appends its upper-case pinyin to namePinyinList and the
     * full pinyin, and its first letter to matchPin; syllables WANG and FANG give WANGFANG and WF.
     * The remark name must be non-null and every conversion non-empty.
     */
    private static void getPinyinList(ContactList bean) {
        StringBuffer totalPinyin = new StringBuffer();
        StringBuffer totalPinyinFirst = new StringBuffer();

        String name = bean.getRemarkName();
        for (int i = 0; i < name.length(); i++) {
            StringBuffer pinyin = new StringBuffer();
            String tempStr = "" + name.charAt(i);
            for (int j = 0; j < tempStr.length(); j++) {
                String py = Pinyin.toPinyin(tempStr.charAt(j)).toUpperCase();
                pinyin.append(py);
                char firstChar = py.charAt(0);
                totalPinyinFirst.append(firstChar);
                totalPinyin.append(py);
            }
            bean.getNamePinyinList().add(pinyin.toString());
        }
        bean.setNamePinYin(totalPinyin.toString());
        bean.setMatchPin(totalPinyinFirst.toString());

        // A name with no pinyin, or whose pinyin starts outside A to Z such as with a digit, is
        // grouped under #.
        String firstChar = bean.getNamePinYin().isEmpty() ? "#" : "" + bean.getNamePinYin().charAt(0);
        // 如果在A-Z的字母之内    
        if (indexStr.contains(firstChar)) {
            bean.setPinyinFirst(firstChar);
        } else {
            bean.setPinyinFirst("#");
        }
    }

    /**
     * 描述：将汉字转换为完整的拼音
     */
    public static String transformPinYin(String str) {
        StringBuffer pinyin = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            String py = Pinyin.toPinyin(str.charAt(i)).toUpperCase();
            pinyin.append(py);
        }
        return pinyin.toString();
    }

    /**
     * 描述：判断一个字符是否是数字
     */
    public static boolean isNumeric(String str) {

        // Accepts an optional leading minus and one or more digits, e.g. -12 but not 1.5 or an
        // empty string.
        final Matcher matcher = Pattern.compile("^-?[0-9]+$").matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 描述：判断一个字符是否含有中文
     */
    public static boolean isContainChinese(String str) {
        // True when any char falls in U+4E00 to U+9FA5, so mixed text such as A中 counts.
        final Matcher m = Pattern.compile("[\u4E00-\u9FA5]").matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 描述：判断一个字符是否是英文字母
     */
    public static boolean isEnglishAlphabet(String str) {
        // True only when every char is an ASCII letter; an empty string fails.
        final Matcher m = Pattern.compile("^[A-Za-z]+$").matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Orders by pinyinFirst with # after every letter; contacts sharing a letter compare equal,
     * and since Collections.sort is stable they keep their input order.
     */
    static class SortByPinyin implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            ContactList contact1 = (ContactList) lhs;
            ContactList contact2 = (ContactList) rhs;
            if (contact1.getPinyinFirst().equals("#")) {
                // "#" 排在最后，两者都是 "#" 时视为相等
                return contact2.getPinyinFirst().equals("#") ? 0 : 1;
            } else if (contact2.getPinyinFirst().equals("#")) {
                return -1;
            } else {
                return contact1.getPinyinFirst().compareTo(contact2.getPinyinFirst());
            }
        }
    }

}
