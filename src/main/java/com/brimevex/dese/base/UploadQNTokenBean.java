/*
 * Read-only holder for a string flag and a list of QiniuUpToken entries; it has no setters or
 * constructor, so both stay null unless filled reflectively.
 */
package com.brimevex.dese.base;

import com.brimevex.dese.bean.QiniuUpToken;

import java.util.List;

public class UploadQNTokenBean {

    private String ifPornFront;
    private List<QiniuUpToken> tokens;

    public String getIfPornFront() {
        return ifPornFront;
    }

    public List<QiniuUpToken> getTokens() {
        return tokens;
    }
}
