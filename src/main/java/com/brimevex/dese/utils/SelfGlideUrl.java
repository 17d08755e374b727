/*
 * Gives Glide a cache key built from the URL path plus any image-processing directive in the
 * query. The host and any query text before that directive are dropped, so the same image served
 * under different hosts or signed parameters shares one cache entry.
 */
package com.brimevex.dese.utils;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 自定义glideurl，针对七牛图片服务器对其图片进行优化，
 * 图片链接过长只取key和下标部分
 *
 */
public class SelfGlideUrl extends GlideUrl {
    public SelfGlideUrl(String url){
        super(url);
    }

    @Override
    public String getCacheKey() {
        String cacheKey = super.getCacheKey();
        // Keys that do not start with http, and URLs that fail to parse, keep the default key
        // unchanged.
        if(cacheKey.startsWith("http")){
            try {
                URL url = new URL(cacheKey);
                if(!TextUtils.isEmpty(url.getQuery())){
                    int endIndex = url.getQuery().length();
                    int startIndex;
                    // imageMogr2/ takes priority over imageView2/; e.g. query
                    // e=1&imageView2/1/w/100 on path /p/k.jpg gives /p/k.jpg_imageView2/1/w/100,
                    // and with neither marker present the key is the path plus a trailing
                    // underscore.
                    if(url.getQuery().contains("imageMogr2/")){
                        startIndex = url.getQuery().indexOf("imageMogr2/");
                    }else {
                        startIndex = url.getQuery().indexOf("imageView2/");
                    }
                    String param = startIndex >= 0 ?  url.getQuery().substring(startIndex,endIndex) : "";
                    cacheKey = url.getPath() + "_" + param;
                }else {
                    cacheKey = url.getPath();
                }
            } catch (MalformedURLException e) {
            }
        }
        return cacheKey;
    }
}
