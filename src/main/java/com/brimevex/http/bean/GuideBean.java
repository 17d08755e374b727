/*
 * Holds two guide flags: isShowNormal returns isNewUser and isShowAnchor returns anchorAuth,
 * unchanged.
 */
package com.brimevex.http.bean;

public class GuideBean {

    private boolean isNewUser;  // 普通用户 新手引导
    private boolean anchorAuth; // 主播     新手引导

    public boolean isShowNormal(){
        return isNewUser;
    }

    public boolean isShowAnchor(){
        return anchorAuth;
    }
}
