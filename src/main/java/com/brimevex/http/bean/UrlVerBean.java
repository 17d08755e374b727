/*
 * Prefixes the stored API version with a slash, so "v2" becomes "/v2".
 */
package com.brimevex.http.bean;

public class UrlVerBean {
    private String apiVersion; //url接口中携带的版本号，带有渠道

    public String getApiVersion() {
        return "/" + apiVersion;
    }
}
