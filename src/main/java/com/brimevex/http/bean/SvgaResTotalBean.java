/*
 * Wraps a list of animation resource entries with a last-update time; each entry exposes its id,
 * file URL and a cache name.
 */
package com.brimevex.http.bean;

import java.util.List;

/**
 * 礼物动画库
 */

public class SvgaResTotalBean {
    private String updateTime;  //最后更新时间
    private List<SvgaResBean> list;

    public String getUpdateTime() {
        return updateTime;
    }

    public List<SvgaResBean> getUpdateResList() {
        return list;
    }

    public static class SvgaResBean {
        private String resId;  //动画标识，如果有资源名
        private String fileUrl;
        private String fileType;
        private String updateTime;  //资源更新时间

        public String getResId() {
            return resId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        /**
         * The cache name is the resource id itself, so two entries with the same resId map to the
         * same cache name.
         */
        public String getCacheName() {
            return resId;
        }
    }
}
