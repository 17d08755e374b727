/*
 * Holds a definition-pick payload, an origin URL and file with an encryption flag for each, and
 * the user IP. getOriginUrl turns these into the URL to use, with the request time inherited from
 * CallReqTime.
 */
package com.brimevex.dese.bean;

import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.http.util.CallReqTime;

public class VrBitRateBean extends CallReqTime {
    private DefintionPickBean data;
    private String originUrl,originFile;
    private boolean originUrlEncypt,originFileEncypt;

    public boolean isOriginFileEncypt() {
        return originFileEncypt;
    }

    public String getOriginFile() {
        return originFile;
    }
    private String userIp;
    public DefintionPickBean getData() {
        return data;
    }
    public void setData(DefintionPickBean data) {
        this.data = data;
    }
    public String getOriginUrl() {
        // Order of cases: with no data, the stored originUrl is returned as is. Otherwise an
        // encrypted origin file wins and goes to getVideoContent with the room id, user IP and
        // request time. If neither applies, getVideoUrl gets the URL and its flag.
        if(null == data){
            return originUrl;
        }
        if(originFileEncypt){
            return CommonUtil.getVideoContent(originFile,data.getRoomId(),userIp,super.getReqTime());
        }
        return  CommonUtil.getVideoUrl(isOriginUrlEncypt(),originUrl,data.getRoomId(),super.getReqTime());
    }
    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
    public boolean isOriginUrlEncypt() {
        return originUrlEncypt;
    }
    public void setOriginUrlEncypt(boolean originUrlEncypt) {
        this.originUrlEncypt = originUrlEncypt;
    }
}
