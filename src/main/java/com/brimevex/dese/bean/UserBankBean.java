/*
 * Serializable record of a user's bank account and ID card, with a validity code and message for
 * each, plus a selection flag. Every field except isSel has only a getter, so none of this class's
 * methods fill them.
 */
package com.brimevex.dese.bean;

import com.brimevex.framework.util.DateUtil;

import java.io.Serializable;

public class UserBankBean implements Serializable {

    private String name;
    private int bankType;
    private String telephone;
    private String accountNo;
    private String idcard;
    private int id;
    private int idcardValid;
    private String idcardValidInfo;
    private int bankValid;
    private String bankValidInfo;
    private long createTime;
    /**
     * isSel is part of the serialized state, so a selection travels with the object when it is
     * serialized.
     */
    private boolean isSel;

    public boolean isSel() {
        return isSel;
    }
    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public int getBankType() {
        return bankType;
    }
    public String getTelephone() {
        return telephone;
    }
    public String getAccountNo() {
        return accountNo;
    }
    public String getIdcard() {
        return idcard;
    }
    public int getIdcardValid() {
        return idcardValid;
    }
    public String getIdcardValidInfo() {
        return idcardValidInfo;
    }
    public int getBankValid() {
        return bankValid;
    }
    public String getBankValidInfo() {
        return bankValidInfo;
    }
    public long getCreateTime() {
        return createTime;
    }
    public String getCreateTimeStr() {
        // Formats createTime with the pattern yyyy/MM/dd through DateUtil.
        return DateUtil.getFormatTimeStr(createTime,"yyyy/MM/dd");
    }
    public void setSel(boolean sel) {
        isSel = sel;
    }
}
