/*
 * Holds upload settings: a token, codes, a cloud type, a file name prefix, a result field name and
 * a nested cloud config. The config's domain and upload domain are read through this class. The
 * host getters return an empty string when no config is present, and the field name getter returns
 * src when none is set.
 */
package com.brimevex.dese.bean;

import android.text.TextUtils;

public class DfsUploadInfo {

    private String ifPornFront;
    private String uptoken;
    private String accCode;
    private CloudConfigDTO cloudConfig;
    private String cloudType;
    private String urlField;
    private String prefixFileName;

    public String getIfPornFront() {
        return ifPornFront;
    }

    public String getUrlField() {
        // A null or empty urlField yields the key src; any other value is returned unchanged.
        return TextUtils.isEmpty(urlField) ? "src" : urlField;
    }

    public String getUptoken() {
        return uptoken;
    }

    public String getAccCode() {
        return accCode;
    }

    public CloudConfigDTO getCloudConfig() {
        return cloudConfig;
    }

    /**
     * Reads the inner class's private field directly, which Java allows; a missing config gives an
     * empty string, but a config whose domainUpload is null still returns null.
     */
    public String getUploadHost() {
        return null != cloudConfig ? cloudConfig.domainUpload : "";
    }

    public String getDomainHost() {
        return null != cloudConfig ? cloudConfig.domain : "";
    }

    public String getPrefixFileName() {
        return prefixFileName;
    }

    public String getCloudType() {
        return cloudType;
    }


    /**
     * Non-static inner class without accessors; of its fields, this class reads only domain and
     * domainUpload, through the outer getters.
     */
    public class CloudConfigDTO {

        private Integer id;
        private String authType;
        private String domain;
        private String domainUpload;
        private Object cdnType;
        private String spaceType;
        private String accCode;
        private Integer status;
        private String updateTime;
        private Object zone;
    }
}
