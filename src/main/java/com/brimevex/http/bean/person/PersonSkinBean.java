/*
 * Holds what a viewer may do on a person's page, plus that person's decoration skin. Integer flags
 * count as true only when they are exactly 1. The skin getters map each frame side, corner, light
 * effect and logo onto one field of the nested SkinData.
 */
package com.brimevex.http.bean.person;

import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.fansgroup.FansGroupPermit;

public class PersonSkinBean {

    private int showBlacklist;    // 是否显示黑名单 1 显示
    private int showSubscribe;    // 是否显示关注 1 显示
    private int showMsg;   // 是否显示私信 1 显示
    private int hasSkin;   // 1 主播有装饰，0没有
    private int showAdmin;    // 房管权限 1 有
    private int showHomePage;   // 是否显示个人资料 1 显示
    private boolean msgPermit;  // 信息权限 true 可以发送信息 false 没权限
    private boolean canSpeak;  //是否可以发言
    private SkinData skin;  // 皮肤包
    private UserBean findUser;  // 关联用户信息
    private FansGroupPermit fansPermit;

    public boolean isShowAdmin() {
        return showAdmin == 1;
    }

    public boolean isShowBlackList() {
        return showBlacklist == 1;
    }

    public boolean isShowAttention() {
        return showSubscribe == 1;
    }

    public boolean isShowChat() {
        return showMsg == 1;
    }

    public boolean isShowHomePage() {
        return showHomePage == 1;
    }

    public boolean isCanSpeak() {
        return canSpeak;
    }

    /**
     * Falls back to false when fansPermit is missing.
     */
    public boolean isRoomManage() {
        return fansPermit == null ? false : fansPermit.isRoomManage();
    }

    public boolean hasSkin() {
        return hasSkin == 1;
    }

    /**
     * Every skin getter reads skin directly, so skin must be non-null before any of them is
     * called. hasSkin reports the separate integer flag, not whether skin is set.
     */
    public String getSkinLineTop() {
        return skin.ba;
    }

    public String getSkinLineBottom() {
        return skin.bc;
    }

    public String getSkinLineLeft() {
        return skin.bd;
    }

    /**
     * Right reads bb and bottom reads bc, so the sides run ba, bb, bc, bd clockwise from the top.
     */
    public String getSkinLineRight() {
        return skin.bb;
    }

    public String getSkinIconLogo() {
        return skin.logo;
    }

    public String getSkinIconLeftTop() {
        return skin.ja;
    }

    public String getSkinIconRightTop() {
        return skin.jb;
    }

    /**
     * Left bottom reads jd and right bottom reads jc, so the corners also run ja to jd clockwise,
     * starting at top left.
     */
    public String getSkinIconLeftBottom() {
        return skin.jd;
    }

    public String getSkinIconRightBottom() {
        return skin.jc;
    }

    public String getSkinLightGif() {
        return skin.buff;
    }

    private static class SkinData {

        private String ba;   // 上装饰线
        private String bc;  // 下
        private String bd;  // 左
        private String bb;  // 右
        private String ja;  //边框左上角
        private String jb;  //边框右上角
        private String jc;   // 边框右下角
        private String jd; // 边框左下角
        private String buff;    // 光效
        private String logo;     //房主徽标
    }


}
