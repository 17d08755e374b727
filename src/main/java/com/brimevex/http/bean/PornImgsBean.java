/*
 * Holds the result of an image check: a failure message and the list of flagged images.
 */
package com.brimevex.http.bean;

import java.util.List;

public class PornImgsBean {
    private String failMsg;
    private List<String> pornImgs;

    public boolean notPornImg(){
        // Treats a missing list the same as an empty one, so a null field reports no flagged
        // images.
        return pornImgs==null || pornImgs.isEmpty();
    }

    public String getFailMsg() {
        return failMsg;
    }

    public List<String> getPornImgs() {
        return pornImgs;
    }
}
