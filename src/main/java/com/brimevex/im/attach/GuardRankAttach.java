/*
 * Guard ranking change message: the constructor takes the room id and anchor identity from a
 * LiveBean plus the new ranking list, and getRankList returns that list.
 */
package com.brimevex.im.attach;

import com.brimevex.http.bean.GiftUserBean;
import com.brimevex.http.bean.live.LiveBean;

import java.util.List;

/**
 * 守护排行变动消息，数据模型
 *
 */
public class GuardRankAttach extends BaseAttach {

    private String type;
    private String user_id;
    private String username;
    private String user_level;
    private String headImg;

    private List<GiftUserBean> guard;

    /**
     * 守护排行
     *
     * @param list
     */
    public GuardRankAttach(LiveBean bean, List<GiftUserBean> list) {
        // bean, its room data and its user bean are dereferenced without checks and must all be
        // non-null.
        this.roomId = bean.getRoomData().getRoomId();
        this.guard = list;
        // Sub type is fixed at "9" while getType reports GUARD_RANK_CHANGE.
        this.type = "9";
        this.user_id = bean.getUserBean().getUserId();
        // The name comes from the LiveBean itself; the id, level and avatar come from its
        // UserBean.
        this.username = bean.getUserName();
        this.user_level = String.valueOf(bean.getUserBean().getUserLevel());
        this.headImg = bean.getUserBean().getAvatarUrl();
    }

    public String getSubType() {
        return type;
    }

    public String getType() {
        return AttachType.GUARD_RANK_CHANGE;
    }

    private String roomId;
    private boolean ifFansGroup;
    private boolean canSpeak;
    private boolean isSuperManager;
    private int user_type;
    private int roomStatus;

    public List<GiftUserBean> getRankList() {
        return guard;
    }
}
