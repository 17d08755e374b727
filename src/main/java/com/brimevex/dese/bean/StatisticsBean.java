/*
 * Holds app-wide configuration values: text snippets, links, update timestamps, lists of areas,
 * match codes and closure options, and live-stream watermark settings. Most values are exposed
 * through getters with no setters, and a few are public fields. A handful of getters derive
 * values: getAbandonDomain splits a comma list, isLogOffOpen and isNeedAddLiveWatermark test for
 * the marker "1" or 1, and getLiveWatermarkName takes the last path segment of the watermark URL.
 * Several getters return a field with a different name, so trace values by field name rather than
 * getter name.
 */
package com.brimevex.dese.bean;

import com.netease.nim.uikit.common.CommonUtil;
import com.brimevex.http.bean.live.LiveAreaBean;

import java.util.List;

public class StatisticsBean {
    public String getAppPreparedNo() {
        return appPreparedNo;
    }

    private String appPreparedNo;

    //直播间下方敏感行业用户的id
    public String getSenstiveBusinessId() {
        return senstiveBusinessId;
    }

    private String senstiveBusinessId;
    //发布商品相关
    public String getPublishProdcutionLimit() {
        return publishProdcutionLimit;
    }

    private String publishProdcutionLimit;

    /**
     * These are public fields read directly by callers, together with todaySign; of the public
     * fields, only seeTime also has a getter.
     */
    public int contTimeMax;
    public int contTimeMin;
    public String todaySign;

    /**
     * titleUpdateTime : 标题更新时间
     */
    private long titleUpdateTime;

    public long getTitleUpdateTime() {
        return titleUpdateTime;
    }

    /**
     * userClosureDay : 用户注销时间
     */
    private List<KeyValueBean> userClosureDay;

    public List<KeyValueBean> getUserClosureDay() {
        return userClosureDay;
    }

    /**
     * vipUpdateTime : vip标题更新时间
     */
    private long vipUpdateTime;

    public long getVipUpdateTime() {
        return vipUpdateTime;
    }

    private long nobleUpdateTime;

    public long getNobleUpdateTime() {
        return nobleUpdateTime;
    }

    public long getGuardUpdateTime() {
        return guardUpdateTime;
    }

    private long guardUpdateTime;


    private String vipEntry;

    public String getVipEntry() {
        return vipEntry;
    }


    /**
     * abandonDomain : 废弃用域名
     */
    private String abandonDomain;
    /**
     * logOff : 1 注销可用
     */
    private String logOff;

    /**
     * pwdMatchCode : match code
     */
    private List<String> pwdMatchCode;


    /**
     * liveArea ：地区
     */
    private List<LiveAreaBean> liveArea;

    /**
     * av-liveHistoryTips:av-live-赠送记录
     */
    private String avLiveHisBuyTips;

    /**
     * av-liveHistoryTips:av-live-购买历史提示
     */
    private String purchaseHistoryTips;

    /**
     * av-liveRemoveTips:赠送记录-购买历史删除提示
     */
    private String purchaseHistoryRemoveTips;

    /**
     * isHotUpdate : 1 热更新显示
     */
    private int isHotUpdate;
    /**
     * seeTime : 购买时间
     */
    public int seeTime;

    /**
     * 讨论区-涛锣首泽
     */
    private String taoluShouZe;

    /**
     * 讨论区-身豪小锣
     */
    private String shenHaoRule;

    /**
     * 举报政策
     */
    private String reportPolicy;

    /**
     * 举报课程
     */
    private String reportCourse;

    /**
     * 播放页_发现页_反馈中心_打赏页_反馈页_底部免责声明文字
     */
    private String disclaimer;

    //视频弹窗点点点-查看水印
    private String productWatermark;

    /**
     * picCdnDomainThumbnail : 购买记录相关
     */
    private String picCdnDomainThumbnail;

    /**
     * 提现页-功能说明：
     */
    private String page_tips_content;

    /**
     * 提现页-提示：
     */
    private String page_tips_contact_content;

    /**
     * OSS配置域名
     */
    public String getPubFileDomain() {
        return pubFileDomain;
    }

    private String pubFileDomain;

    //粉丝团等级规则
    private String fansRules;

    /**
     * Returns logOffExplain, not a field named after the getter.
     */
    public String getLogOffUrl() {
        return logOffExplain;
    }

    /**
     * A plain comma split with no trimming: "a.com,b.com" gives ["a.com", "b.com"], while "a.com,
     * b.com" keeps the leading space in " b.com". String.split drops trailing empty entries. When
     * CommonUtil.isNull reports the string as null, the result is null, not an empty array.
     */
    public String[] getAbandonDomain() {
        if (!CommonUtil.isNull(abandonDomain)) {
            return abandonDomain.split(",");
        } else {
            return null;
        }
    }

    /**
     * Backs getLogOffUrl above. isLogOffOpen below uses "1".equals, so a null logOff simply reads
     * as closed.
     */
    private String logOffExplain;

    /**
     * logOff : 1 注销可用
     */
    public boolean isLogOffOpen() {
        //1开启注销
        return "1".equals(logOff);
    }

    public List<String> getPwdMatchCode() {
        return pwdMatchCode;
    }

    public List<LiveAreaBean> getLiveArea() {
        return liveArea;
    }

    public String getAvLiveHisBuyTips() {
        return avLiveHisBuyTips;
    }

    public String getPurchaseHistoryTips() {
        return purchaseHistoryTips;
    }

    /**
     * Reads purchaseHistoryRemoveTips.
     */
    public String getBuyRecordDelTips() {
        return purchaseHistoryRemoveTips;
    }

    public int getIsHotUpdate() {
        return isHotUpdate;
    }

    public int getSeeTime() {
        return seeTime;
    }

    public String getTaoluShouZe() {
        return taoluShouZe;
    }

    public String getShenHaoRule() {
        return shenHaoRule;
    }

    public String getReportPolicy() {
        return reportPolicy;
    }

    public String getReportCourse() {
        return reportCourse;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getPicCdnDomainThumbnail() {
        return picCdnDomainThumbnail;
    }

    public String getPage_tips_content() {
        return page_tips_content;
    }

    public String getPage_tips_contact_content() {
        return page_tips_contact_content;
    }

    /**
     * Returns productWatermark.
     */
    public String getFindWatermarkUrl() {
        return productWatermark;
    }

    public String getFansRules() {
        return fansRules;
    }

    private String anchorStrategy;

    /**
     * Returns anchorStrategy.
     */
    public String getAnchorHelpImageUrl() {
        return anchorStrategy;
    }

    /*===============直播水印需求-start==============*/
    private int liveWatermarkFlag;
    private String liveWatermark;
    private String liveWatermarkZh;
    private String liveWatermarkAliPush;
    private String liveWatermarkAliRTC;
    private String liveWatermarkQnPush;
    private String liveWatermarkQnRTC;
    private String liveWatermarkTxRTC;
    private String liveWatermarkBdRTC;

    /**
     * Only a flag of exactly 1 turns the watermark on. 0, which is the int default when nothing
     * sets the field, and any other value mean off.
     */
    public boolean isNeedAddLiveWatermark() {
        return liveWatermarkFlag == 1;
    }

    /**
     * Returns liveWatermarkZh rather than liveWatermark.
     */
    public String getLiveWatermarkUrl() {
        return liveWatermarkZh;
    }

    // 根据URL 获取文件名称
    public String getLiveWatermarkName() {
        String url = getLiveWatermarkUrl();

        // A null or empty URL gives an empty name instead of reaching the split.
        if (url == null || url.length() == 0) {
            return "";
        }

        // Takes the index of the last element after splitting on "/": "a/b/mark.png" splits into
        // three parts, so the index is 2 and the name is "mark.png". A trailing slash adds no
        // empty last part, because split drops trailing empties, so "a/wm/" yields "wm".
        int splashIndex = url.split("/").length - 1;

        return url.split("/")[splashIndex];
    }

    /**
     * The per-provider push and RTC watermark values are returned unchanged; none of them feeds
     * getLiveWatermarkName, which reads only liveWatermarkZh.
     */
    public String getLiveWatermarkAliPush() {
        return liveWatermarkAliPush;
    }

    public String getLiveWatermarkAliRTC() {
        return liveWatermarkAliRTC;
    }

    public String getLiveWatermarkQnPush() {
        return liveWatermarkQnPush;
    }

    public String getLiveWatermarkQnRTC() {
        return liveWatermarkQnRTC;
    }

    public String getLiveWatermarkTxRTC() {
        return liveWatermarkTxRTC;
    }

    public String getLiveWatermarkBdRTC() {
        return liveWatermarkBdRTC;
    }

    //贵族特权相关
    public String getNoblePrivilege() {
        return noblePrivilege;
    }

    private String noblePrivilege;


    //贵族正文
    public String getNobleCenter() {
        return nobleCenter;
    }

    private String nobleCenter;
}
