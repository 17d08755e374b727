package com.brimevex.dese.bean;

import android.text.TextUtils;

import com.brimevex.http.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One contact. The pinyin fields are filled by ContactsUtils on every load and are not cached;
 * matchType marks search hits.
 */
public class ContactList {

    private UserBean user;
    private String remarkName;
    private transient String namePinYin;
    private transient String matchPin;
    private transient String pinyinFirst;
    private transient int matchType;
    private transient List<String> namePinyinList = new ArrayList<>();

    public UserBean getUser() {
        return user;
    }

    /**
     * The remark, or the user name when no remark is set.
     */
    public String getRemarkName() {
        if (!TextUtils.isEmpty(remarkName)) {
            return remarkName;
        }
        return user == null || user.getUserName() == null ? "" : user.getUserName();
    }

    public String getNamePinYin() {
        return namePinYin;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }

    public String getMatchPin() {
        return matchPin;
    }

    public void setMatchPin(String matchPin) {
        this.matchPin = matchPin;
    }

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public List<String> getNamePinyinList() {
        return namePinyinList;
    }
}
