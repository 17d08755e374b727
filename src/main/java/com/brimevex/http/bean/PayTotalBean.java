/*
 * Gathers recharge-page settings: pay-method codes, H5 payment links and limits, menu switches,
 * official notices and the PayMealBean options. String switches are on only when they equal "1"
 * exactly, and h5PayBrowser only when it is 1. getPayTypeList parses the comma-separated
 * payTypeConfig once and caches the result. getPayMealList replaces a null list with an empty one,
 * so neither getter returns null.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PayTotalBean {
    /**
     * Pay-type codes are kept as strings: "h5", and numeric codes such as "4" for Alipay and "9"
     * for WeChat H5.
     */
    public final static String PAY_TYPE_H5          = "h5";
    public final static String PAY_TYPE_ALI_PAY     = "4";
    public final static String PAY_TYPE_ALI_PAY_H5  = "10";
    public final static String PAY_TYPE_WE_CHAT_H5  = "9";
    public final static String PAY_TYPE_QQ_H5  = "8";
    public final static String PAY_TYPE_STRIPE_H5  = "13";
    private String h5PayIcon,h5PayName,wxH5Url,zfbH5Url,h5PayUrl;
    private String showCdkeyMenu;
    private String moneyToCoinMenu;
    private int    moneyToCoinCount;
    private String                   niceIdType, niceIdDetailUrl,imageUrlChargePage, officialTips, officialUrlView, officialUrlHref;
    /**
     * 逗号分隔的支付方式列表
     */
    private String redPacketListUrl, redPacketDetailUrl,payTypeConfig;
    /**
     * 充值可用余额
     */
    private int    moneyUseable;
    private int    h5PayMinAmount,h5PayMaxAmount,h5PayBrowser;
    private String    h5PayShow;
    private List<PayMealBean> payOptions;
    private List<String> payTypeList;

    public String getOfficialTips() {
        return officialTips;
    }

    public String getOfficialUrlView() {
        return officialUrlView;
    }

    public String getOfficialUrlHref() {
        return officialUrlHref;
    }

    /**
     * Splits once on commas without trimming, so "4, 9" yields "4" and " 9". String.split keeps
     * empty middle entries but drops trailing ones, so "4,,9," yields "4", "" and "9". A null or
     * empty config gives an empty list, and later changes to payTypeConfig are not seen.
     */
    public List<String> getPayTypeList() {
        if (payTypeList == null){
            if (TextUtils.isEmpty(payTypeConfig)){
                payTypeList = new ArrayList<>(0);
            } else {
                String[] arr = payTypeConfig.split(",");
                payTypeList = new ArrayList<>(arr.length);
                payTypeList.addAll(Arrays.asList(arr));
            }
        }
        return payTypeList;
    }

    public int getH5PayMinAmount() {
        return h5PayMinAmount;
    }

    public int getH5PayMaxAmount() {
        return h5PayMaxAmount;
    }

    public boolean isH5UseBrowser() {
        return h5PayBrowser == 1;
    }

    public int getCurrentGoldNum() {
        return moneyUseable;
    }

    public int getIncomeChangeGold() {
        return moneyToCoinCount;
    }

    public boolean isShowIncomeChange() {
        return "1".equals(moneyToCoinMenu);
    }

    public boolean isShowCDKeyChange() {
        return "1".equals(showCdkeyMenu);
    }

    /**
     * True for anything except exactly "none", including null and "NONE".
     */
    public boolean isShowNiceReceive() {
        return !"none".equals(niceIdType);
    }

    public String getNiceIdType(){
        return niceIdType;
    }

    public boolean isShowH5pay() {
        return "1".equals(h5PayShow);
    }

    public String getH5PayName() {
        return h5PayName;
    }

    public String getH5PayIconUrl() {
        return h5PayIcon;
    }

    public String getWXH5Url() {
        return wxH5Url;
    }

    public String getAliH5Url() {
        return zfbH5Url;
    }

    public String getH5PayUrl() {
        return h5PayUrl;
    }

    public String getNiceAdImageUrl() {
        return imageUrlChargePage;
    }

    public String getNiceAdH5Url() {
        return niceIdDetailUrl;
    }

    public String getPayHelpAdUrl() {
        return redPacketDetailUrl;
    }

    /**
     * A null option list is replaced by an empty list stored in the field, so the same list comes
     * back on later calls.
     */
    public List<PayMealBean> getPayMealList() {
        if (payOptions == null) {
            payOptions = new ArrayList<>(0);
        }
        return payOptions;
    }
}
