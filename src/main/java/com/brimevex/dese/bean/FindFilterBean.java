/*
 * Holds the filter choices for the discovery page as public fields, where an empty string means no
 * choice and isHottest starts true. copyValue overwrites every field from another instance.
 * isDefaultSet reports whether all fields still hold their start values. equals compares the same
 * twelve fields one by one.
 */
package com.brimevex.dese.bean;

/**
 * 发现页的过滤条件bean
 */
public class FindFilterBean {
    /**
     * Every string field starts as "", which isDefaultSet treats as unset; a string set to null
     * does not equal "" and so counts as a set filter there.
     */
    public boolean isHottest = true;
    public String contentType = ""; //(0直播, 1视频, 2语音)
    public String timeType = ""; //(0今天, 1明天, 2体验专场)
    public String roomType = ""; // (0付费, 1免费)
    public String payType = ""; // (0金币, 1人民币)
    public String sexType = ""; //(male男, female女)
    public String sexRoleType = ""; // (1小姐姐, 2帅哥哥, 3萝莉, 4御姐)
    public String liveAreaType = ""; // (0自主直播, 1公会直播)
    public String auditType = ""; // (1审核房, 2非审核房)
    public String cityCode = "";
    public String startDate = ""; // 体验专场日期的过滤（全局）
    public String endDate = "";  // 体验专场日期的过滤（全局）

    /**
     * Copies all twelve fields by assignment, so both beans share the same String instances; since
     * strings are immutable, later assignments on one bean do not show in the other.
     */
    public void copyValue(FindFilterBean o){
        isHottest = o.isHottest;
        contentType = o.contentType;
        timeType = o.timeType;
        roomType = o.roomType;
        payType = o.payType;
        sexType = o.sexType;
        sexRoleType = o.sexRoleType;
        liveAreaType = o.liveAreaType;
        auditType = o.auditType;
        cityCode = o.cityCode;
        startDate = o.startDate;
        endDate = o.endDate;
    }

    /**
     * 判断是否是默认的设置（是否有设置过滤规则）
     */
    public boolean isDefaultSet(){
        // Checks run in field order and stop at the first difference; for example, contentType "1"
        // with everything else at its default returns false at the contentType check.
        if(!isHottest){
            return false;
        }
        if(!"".equals(contentType)){
            return false;
        }
        if(!"".equals(timeType)){
            return false;
        }
        if(!"".equals(roomType)){
            return false;
        }
        if(!"".equals(payType)){
            return false;
        }
        if(!"".equals(sexType)){
            return false;
        }
        if(!"".equals(sexRoleType)){
            return false;
        }
        if(!"".equals(liveAreaType)){
            return false;
        }
        if(!"".equals(auditType)){
            return false;
        }
        if(!"".equals(cityCode)){
            return false;
        }
        if(!"".equals(startDate)){
            return false;
        }
        if(!"".equals(endDate)){
            return false;
        }

        return true;
    }

    /**
     * Two beans are equal only when isHottest and all eleven strings match exactly; "0" and ""
     * differ, so a cleared filter never equals a filter set to its first option.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        if (null == o) {
            return false;
        }

        if (!(o instanceof FindFilterBean)) {
            return false;
        }

        FindFilterBean bean = (FindFilterBean) o;

        if (isHottest != bean.isHottest) {
            return false;
        }

        if (!contentType.equals(bean.contentType)) {
            return false;
        }
        if (!timeType.equals(bean.timeType)) {
            return false;
        }
        if (!roomType.equals(bean.roomType)) {
            return false;
        }
        if (!payType.equals(bean.payType)) {
            return false;
        }
        if (!sexType.equals(bean.sexType)) {
            return false;
        }
        if (!sexRoleType.equals(bean.sexRoleType)) {
            return false;
        }
        if (!liveAreaType.equals(bean.liveAreaType)) {
            return false;
        }
        if (!auditType.equals(bean.auditType)) {
            return false;
        }
        if (!cityCode.equals(bean.cityCode)) {
            return false;
        }
        if (!startDate.equals(bean.startDate)) {
            return false;
        }
        if (!endDate.equals(bean.endDate)) {
            return false;
        }
        return true;
    }
}
