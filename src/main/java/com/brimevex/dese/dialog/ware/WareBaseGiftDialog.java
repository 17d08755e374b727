/*
 * Adds gift sending to the ware dialog. On show it fetches the recommended gift group, and the
 * other gift tabs load their own group the first time they are selected. Each response fills one
 * inner ViewPager in a shared list that the outer pager shows. A tapped gift goes through VIP,
 * fans-group, balance and noble-permission checks in handleGiftSend before requestSendGift posts
 * it. List and send responses overwrite goldNum and the balance label. Subclasses supply the
 * anchor and room ids, the page count and the fans-group state; when getPageSize() is 1 the gift
 * pages are never loaded, because that single page holds props.
 */
package com.brimevex.dese.dialog.ware;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.dialog.FansGroupJoinFragment;
import com.brimevex.dese.dialog.FansGroupMemberFragment;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.widget.MyViewPager;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.http.bean.GiftBean;
import com.brimevex.http.bean.GiftTotalBean;
import com.brimevex.http.bean.SendGiftResultBean;
import com.brimevex.http.util.ResultCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//抽象基类，有送礼物的功能
public abstract class WareBaseGiftDialog extends WareBaseDialog {
    /**
     * Set only when a recommend-group response arrives; show() treats null as not yet loaded and
     * asks again.
     */
    private List<GiftBean> recommendGiftBeanList;
    protected boolean isVIP;//会员
    /**
     * Cached balance that the price check compares against; list, send and balance responses and
     * the prop subclass all overwrite it.
     */
    protected int goldNum;//金币
    private SendGiftCallback sendGiftCallback;
    /**
     * Tri-state: null means not asked yet, so the first noble gift triggers requestGiftPower;
     * after a successful answer the cached value is reused while this dialog object lives.
     */
    private Boolean hasGiftPower;

    protected WareBaseGiftDialog(Context context) {
        super(context);
    }

    abstract protected String getAnchorId();

    abstract protected String getRoomId();

    /**
     * With 1 the only page is the props page; otherwise positions 0 to 2 are gift groups and 3 is
     * props.
     */
    abstract protected int getPageSize();//回看和直播间不同

    abstract protected boolean hasFansGroup();//是否有粉丝团

    abstract protected boolean isFansMember();//是否是粉丝团玩家

    abstract protected void handleFansStateChange(boolean isJoin);

    @Override
    public void show() {
        super.show();
        // Only the recommend group is fetched up front; the vip and activity groups wait for their
        // tabs to be selected.
        if (recommendGiftBeanList == null && getPageSize() != 1) {//请求礼物列表
            requestGiftList(0);
        }
    }

    //onPageSelected将引起viewpager&indicate改变
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Position 3 is the props page and is handled by WareBasePropDialog.
        if (position == 3) {//不处理
        } else {
            // In a single-page layout page 0 is the props page, so no gift list is requested.
            if (position == 0 && getPageSize() == 1) return;
            ViewPager viewPager = viewPagerList.get(position);
            switch (position) {
                case 0:
                    // A null adapter means this group has not loaded yet, so each tab is fetched
                    // at most once after it succeeds.
                    if (viewPager.getAdapter() == null) requestGiftList(0);
                    break;
                case 1:
                    if (viewPager.getAdapter() == null) requestGiftList(1);
                    break;
                case 2:
                    if (viewPager.getAdapter() == null) requestGiftList(2);
                    break;
            }
            // Clears prop-only state that the props page may have left: buy tips, send label and a
            // greyed send background.
            binding.tvBuyTips.setText("");
            binding.tvSend.setText(R.string.send);
            binding.tvSend.setBackgroundResource(R.drawable.shape_gift_prop_pop_send);
        }
    }

    public void setSendGiftCallback(SendGiftCallback sendGiftCallback) {
        this.sendGiftCallback = sendGiftCallback;
    }

    /**
     * Type maps to a groupId: 0 recommend, 1 vip, 2 activity; any other value sends only anchorId.
     */
    private void requestGiftList(int type) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("anchorId", getAnchorId());
        switch (type) {
            case 0:
                requestMap.put("groupId", "recommend");
                break;
            case 1:
                requestMap.put("groupId", "vip");
                break;
            case 2:
                requestMap.put("groupId", "activity");
                break;
        }

        getHttpData("/ely/avGiftInfo/list",
                requestMap, new ResultCallback<GiftTotalBean>() {
                    @Override
                    public void onError(String error_code, String error_msg) {
                        showToast(error_msg);
                    }

                    @Override
                    public void onResponse(String status_code, String msg, GiftTotalBean data) {
                        // The same type is passed on so the response fills the matching page.
                        initGiftView(data, type);
                    }
                });
    }

    /**
     * Updates VIP flag and balance first, so even a single-page layout gets a fresh balance before
     * the early return below.
     */
    private void initGiftView(GiftTotalBean giftTotalBean, int type) {
        isVIP = giftTotalBean.isVIP();
        goldNum = giftTotalBean.getGoldNum();
        binding.tvGoldNum.setText(giftTotalBean.getGoldNumStr());

        // The prop subclass builds the same list in the same way; whichever response arrives first
        // creates it.
        if (viewPagerList == null) {
            viewPagerList = new ArrayList<>(getPageSize());
            for (int i = 0; i < getPageSize(); i++) {
                ViewPager viewPager = new MyViewPager(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewPager.setLayoutParams(layoutParams);
                viewPagerList.add(viewPager);
            }
        }

        ViewPager viewPager;
        //与道具共用一个坑
        //默认礼物的显示
        if (getPageSize() == 1) return;
        switch (type) {
            case 0://请求的礼物列表
                viewPager = viewPagerList.get(0);
                recommendGiftBeanList = giftTotalBean.getGiftList();
                break;
            case 1://vip列表显示
                viewPager = viewPagerList.get(1);
                break;
            case 2://活动列表显示
                viewPager = viewPagerList.get(2);
                break;
            // Unknown types leave every pager untouched.
            default:
                return;
        }
        viewPager.setAdapter(new ViewPagerAdapter(context, initViewList(true, giftTotalBean.getGiftList())));
        // The indicator follows whichever group loaded most recently.
        binding.viewIndicate.setupWithViewPager(viewPager);
        // The outer adapter is set once; later loads only fill inner pagers already in
        // viewPagerList.
        if (binding.viewPager.getAdapter() == null)
            binding.viewPager.setAdapter(new ViewPagerAdapter(context, viewPagerList));
    }

    /**
     * Checks run in a fixed order and the first failure shows its dialog and stops. For example, a
     * VIP-only gift costing 500 for a non-VIP with goldNum 300 shows the VIP dialog, not recharge.
     */
    protected void handleGiftSend() {
        if (currentSelectView == null) return;

        if (currentSelectView instanceof PropView) {
            // Prop selections are sent through handlePropSend instead.
            return;
        }

        GiftView giftView = (GiftView) currentSelectView;
        GiftBean giftBean = giftView.getGiftBean();
        if (giftBean.isOnlyVIP() && !isVIP) {
            showNotVIPDialog();
            return;
        }

        if (giftBean.isOnlyFans()) {
            if (!hasFansGroup()) {
                showNotFasGroupDialog();
                return;
            }

            if (!isFansMember()) {
                showFansGroupJoinDialog();
                return;
            }
        }

        // Compares against the cached goldNum, so it is only as fresh as the last response;
        // goldNum 99 with price 100 opens recharge.
        if (goldNum < giftBean.getPrice()) {
            new RechargeDialog(context).show();
            return;
        }

        if (giftBean.isOnlyNoble()) {//贵族礼物有送礼权限判断
            if (hasGiftPower == null) {//还没请求过
                // The send is chained into the permission response, so the first tap on a noble
                // gift both asks and sends.
                requestGiftPower(giftBean);
            } else {
                if (hasGiftPower) {//有权限送贵族礼物
                    requestSendGift(giftBean);
                } else {
                    showToast(R.string.toast306);
                }
            }
        } else {
            requestSendGift(giftBean);
        }
    }

    private void requestGiftPower(GiftBean giftBean) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("itemCode", "gift");
        getHttpData("/ely/shenHao/hasItem",
                requestMap, "hasItem", new ResultCallback<Integer>() {
                    @Override
                    public void onError(String error_code, String error_msg) {
                        showToast(error_msg);
                    }

                    @Override
                    public void onResponse(String status_code, String msg, Integer data) {
                        // Only a value of 1 grants permission. onError leaves hasGiftPower null,
                        // so the next noble gift asks again.
                        hasGiftPower = data == 1;
                        if (hasGiftPower) {//有权限送贵族礼物
                            requestSendGift(giftBean);
                        } else {
                            showToast(R.string.toast306);
                        }
                    }
                });
    }

    private void showFansGroupJoinDialog() {
        String anchorId = getAnchorId();
        Bundle bundle = new Bundle();
        bundle.putString("ANCHOR_ID", anchorId);
        FansGroupJoinFragment fansJoinDialog = new FansGroupJoinFragment();
        fansJoinDialog.setArguments(bundle);
        // Joining opens the member dialog for the new group and tells the subclass about the join.
        fansJoinDialog.setOnJoinCallBack(fansGroupId -> {
            showFansGroupMemberDialog(fansGroupId);
            handleFansStateChange(true);
        });
        fansJoinDialog.show(context);
    }

    private void showFansGroupMemberDialog(String fansGroupId) {
        Bundle bundle = new Bundle();
        bundle.putString("FANS_GROUP_ID", fansGroupId);
        FansGroupMemberFragment fansMemberDialog = new FansGroupMemberFragment();
        fansMemberDialog.setArguments(bundle);
        // Exit reports leaving the group whatever isSuccess holds.
        fansMemberDialog.setOnExitCallback(isSuccess -> {
            handleFansStateChange(false);
        });
        fansMemberDialog.show(context);
    }

    private void requestSendGift(GiftBean giftBean) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("ownerId", getAnchorId());
        requestMap.put("giftId", giftBean.getGiftId());
        // Every send is exactly one gift.
        requestMap.put("giftCount", 1);
        requestMap.put("roomId", getRoomId());
        // The flower flag is added only for flower-box gifts sent from the replay dialog.
        if (giftBean.isFlowerBoxGift() && this instanceof WareReplayDialog) requestMap.put("isFlower", "1");
        //由客户端生成
        requestMap.put("uuid", ZhAccount.getInstance().getUserId() + System.currentTimeMillis());
        getHttpData("/ely/giveGift/sendPresent",
                requestMap, new ResultCallback<SendGiftResultBean>() {
                    @Override
                    public void onError(String error_code, String error_msg) {
                        showToast(error_msg);
                    }

                    @Override
                    public void onResponse(String status_code, String msg, SendGiftResultBean data) {
                        // The server's balance replaces the local one before the caller's callback
                        // runs.
                        goldNum = data.getGoldNum();
                        binding.tvGoldNum.setText(data.getGoldNumStr());
                        if (sendGiftCallback != null) sendGiftCallback.sendSuccess(giftBean, data);
                        // Extra tips appear only when the response asks for them, after the
                        // callback.
                        if (data.isNeedShowTips()) {
                            TipsDialog tipsDialog = new TipsDialog(context);
                            tipsDialog.setContentFirst(getString(R.string.toast314));
                            tipsDialog.setContentSecond(data.getTips());
                            tipsDialog.show();
                        }
                    }
                });
    }

    /**
     * Notified once per successful send with the gift and server result; a null callback is
     * skipped.
     */
    public interface SendGiftCallback {
        void sendSuccess(GiftBean giftBean, SendGiftResultBean resultBean);
    }

    //取钻石
    public void getMoneyUseable() {
        // Fetches the spendable balance under the "moneyUseable" key; errors are ignored and the
        // label keeps its old value.
        getHttpData("/ely/deseUserMoney/getMoneyUseable", new HashMap<>(),
                "moneyUseable", new ResultCallback<Integer>() {
                    @Override
                    public void onError(String error_code, String error_msg) {
                    }

                    @Override
                    public void onResponse(String status_code, String msg, Integer data) {
                        goldNum = data;
                        // Values above 10000 are shown in thousands with one decimal through
                        // with_string_text6, for example 12345 becomes 12.3; exactly 10000 stays
                        // "10000".
                        if (data > 10000) {
                            binding.tvGoldNum.setText(context.getString(R.string.with_string_text6,
                                    new BigDecimal(data).movePointLeft(3).setScale(1, BigDecimal.ROUND_HALF_UP).toString()));
                        } else {
                            binding.tvGoldNum.setText(String.valueOf(data));
                        }
                    }
                });
    }
}
