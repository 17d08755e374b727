/*
 * Adds a props page to the gift dialog. The prop list is fetched on show for the anchor side, and
 * otherwise on the first visit to the props page. It is drawn into page 3, or page 0 when
 * getPageSize() is 1, and later responses update the counts in place. The selected prop drives the
 * buy tips and send button. handlePropSend either uses an owned prop, dispatching by prop type to
 * horn, red-packet or plain use, or runs the buy checks and opens a purchase dialog. Buy, use and
 * red-packet callbacks write the new balance and count back to goldNum, the selected PropBean and
 * its count label; use and red-packet then refetch the list. On the anchor side only big-horn and
 * red-packet props are kept.
 */
package com.brimevex.dese.dialog.ware;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.dialog.BuyPropDialog;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.live.SendRedPackDialog;
import com.brimevex.dese.widget.MyViewPager;
import com.brimevex.dese.widget.dialog.SpeakSendDialog;
import com.brimevex.http.bean.PropBean;
import com.brimevex.http.bean.PropTotalBean;
import com.brimevex.http.bean.SendPropResultBean;
import com.brimevex.http.util.ResultCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//抽象基类，有礼物和道具的功能
public abstract class WareBasePropDialog extends WareBaseGiftDialog {
    /**
     * Item views flattened from propViewList on the first refresh; index i is paired with the i-th
     * PropBean of each response.
     */
    private List<View> itemViewList;
    /**
     * Null until the first prop response; show, onPageSelected and refreshPropView use that to
     * choose between requesting or building and refreshing in place.
     */
    private List<View> propViewList;
    /**
     * Anchor side keeps only big horns and red packets and handles empty red packets differently
     * from viewers.
     */
    protected final boolean isAnchor;//主播端与观众端的点击红包
    /**
     * Created on first purchase and reused, with data and callback reset each time.
     */
    private BuyPropDialog buyPropDialog;
    private SendRedPackDialog sendRedPackDialog;
    private View.OnClickListener onUserSmallHornListener;

    protected WareBasePropDialog(Context context, boolean isAnchor) {
        super(context);
        this.isAnchor = isAnchor;
    }

    //onPageSelected将引起viewpager&indicate改变
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Matches the props page in both layouts; super has already cleared the tips, and the send
        // label is then replaced with the prop wording.
        if (position == 3 || (position == 0 && getPageSize() == 1)) {
            binding.tvBuyTips.setText("");
            binding.tvSend.setText(R.string.text359);
            if (propViewList == null) requestPropList();
        }
    }

    @Override
    public void show() {
        super.show();
        if (propViewList == null) {
            // Viewers wait until they open the props page.
            if (isAnchor) {//主播端
                requestPropList();
            }
        }
    }

    public void setOnUserSmallHornListener(View.OnClickListener onUserSmallHornListener) {
        this.onUserSmallHornListener = onUserSmallHornListener;
    }

    public void refreshPropList() {
        // A null binding means the view is not built yet, so nothing could show the result.
        if (binding == null) return;
        requestPropList();
    }

    private void requestPropList() {
        getHttpData("/ely/deseCar/roomPropList",
                new HashMap<>(), new ResultCallback<PropTotalBean>() {
                    @Override
                    public void onError(String error_code, String error_msg) {
                        showToast(error_msg);
                    }

                    @Override
                    public void onResponse(String status_code, String msg, PropTotalBean data) {
                        refreshPropView(data);
                    }
                });
    }

    private void refreshPropView(PropTotalBean propTotalBean) {
        isVIP = propTotalBean.isVIP();
        goldNum = propTotalBean.getGoldCoinCount();
        binding.tvGoldNum.setText(propTotalBean.getGoldNumStr());
        // Same lazy pager list as the gift side, so a prop response that arrives first can also
        // create it.
        if (viewPagerList == null) {
            viewPagerList = new ArrayList<>(getPageSize());
            for (int i = 0; i < getPageSize(); i++) {
                ViewPager viewGroup = new MyViewPager(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewGroup.setLayoutParams(layoutParams);
                viewPagerList.add(viewGroup);
            }
        }
        List<PropBean> propBeanList = propTotalBean.getPropList();
        if (isAnchor) {//主播端隐藏不支持的道具
            // Walks backward so removing index i does not shift entries not yet visited; for
            // example [small, big, red packet] loses only index 0. The response's own list is
            // changed in place.
            for (int i = propBeanList.size() - 1; i >= 0;i--){
                if (!propBeanList.get(i).isBigHorn() && !propBeanList.get(i).isRedPack()) propBeanList.remove(i);
            }
        }
        if (propViewList == null) {
            propViewList = initViewList(false, propBeanList);
            // Props take index 3 in multi-page layouts and index 0 when getPageSize() is 1.
            ViewPager viewPager = viewPagerList.get(getPageSize() != 1 ? 3 : 0);
            viewPager.setAdapter(new ViewPagerAdapter(context, propViewList));
            binding.viewIndicate.setupWithViewPager(viewPager);
            if (binding.viewPager.getAdapter() == null)
                binding.viewPager.setAdapter(new ViewPagerAdapter(context, viewPagerList));
        } else {//刷新数量
            // Later responses keep the existing adapters and only update counts, then redraw the
            // footer from the selected PropView's bean.
            refreshAllItem(propBeanList);
            if (currentSelectView instanceof PropView){
                PropBean propBean = ((PropView) currentSelectView).getPropBean();
                binding.tvBuyTips.setText(Html.fromHtml(propBean.getBuyTipsWhite()));
                binding.tvSend.setText(propBean.getCount() > 0 ? R.string.text359 : R.string.text360);
                // An anchor's red packet with no count gets the grey background, matching
                // onGiftPropClick.
                if (isAnchor && propBean.isRedPack() && propBean.getCount() <= 0) {//红包无数量不可点击
                    binding.tvSend.setBackgroundResource(R.drawable.shape_corners50_solid_99);
                } else {
                    binding.tvSend.setBackgroundResource(R.drawable.shape_gift_prop_pop_send);
                }
            }
        }
    }

    /**
     * Pairs beans and item views by index up to the shorter list; 10 beans with 8 views refresh
     * only the first 8.
     */
    private void refreshAllItem(List<PropBean> propBeanList) {
        // Built once; stays null while propViewList is null, and then nothing is refreshed.
        if (itemViewList == null) itemViewList = getItemViewList(propViewList);
        if (itemViewList == null) return;

        int count = Math.min(propBeanList.size(), itemViewList.size());
        for (int i = 0; i < count; i++) {
            PropView propView = (PropView) itemViewList.get(i);
            PropBean propBean = propBeanList.get(i);
            propView.refreshPropItem(propBean);
        }
    }

    @Override
    protected void onGiftPropClick(boolean isGift, View v) {
        super.onGiftPropClick(isGift, v);
        if (isGift){
        }else {//道具改变，tips、send的点击状态改变
            PropView propView = (PropView) v;
            PropBean propBean = propView.getPropBean();
            binding.tvBuyTips.setText(Html.fromHtml(propBean.getBuyTipsWhite()));
            binding.tvSend.setText(propBean.getCount() > 0 ? R.string.text359 : R.string.text360);
            if (isAnchor && propBean.isRedPack() && propBean.getCount() <= 0) {//红包无数量不可点击
                binding.tvSend.setBackgroundResource(R.drawable.shape_corners50_solid_99);
            } else {
                binding.tvSend.setBackgroundResource(R.drawable.shape_gift_prop_pop_send);
            }
        }
    }

    /**
     * Owned props (count above 0) are used and others are bought, except that an anchor with an
     * empty red packet only gets a toast.
     */
    protected void handlePropSend() {
        if (currentSelectView == null) return;
        if (currentSelectView instanceof GiftView){
            return;
        }

        PropView propView = (PropView) currentSelectView;
        PropBean propBean = propView.getPropBean();
        if (propBean.getCount() > 0) {//使用
            usedProp(propBean);
        } else {//购买
            if (isAnchor && propBean.isRedPack()){
                showToast(R.string.toast297);
                return;
            }
            buyProp(propBean);
        }
    }

    private void usedProp(PropBean propBean) {
        // Dispatch on the prop type string: "small" hands the send button to an outside listener,
        // "big" asks for a message first, "redPacket" opens the red-packet dialog, and any other
        // type is used at once with an empty message.
        switch (propBean.getPropType()) {
            case "small":
                if (onUserSmallHornListener != null) {
                    onUserSmallHornListener.onClick(binding.tvSend);
                }
                break;
            case "big":
                showUseBigHornDialog(propBean.getId());
                break;
            case "redPacket"://主播端使用红包
                showSendRedPackDialog(propBean);
                break;
            default:
                requestUserProp(propBean.getId(), "");
        }
    }

    private void buyProp(PropBean propBean) {
        // Purchase checks run in order: VIP, level, a red packet already present, then the anchor
        // red-packet notice; only a prop passing all of them reaches the buy dialog.
        if (propBean.isVipOnly() && !isVIP) {//如果是只有会员才能使用
            showNotVIPDialog();
            return;
        }

        // Uses the logged-in user's level; level 3 against buyLevel 5 shows the level dialog with
        // 5.
        if (ZhAccount.getInstance().getLoginUserBean().getUserLevel() < propBean.getBuyLevel()) {//等级不够购买道具
            showNotLevelDialog(propBean.getBuyLevel());
            return;
        }

        //本场有红包了
        if (propBean.isRedPack() && propBean.isPresent()) {
            showToast(R.string.toast213);
            return;
        }

        //主播端只需要提示用到再去买
        if (isAnchor && propBean.isRedPack()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setContentFirst(context.getString(R.string.text1070));
            confirmDialog.setContentSecond(context.getString(R.string.text1071));
            confirmDialog.setConfirmText(context.getString(R.string.text1072));
            confirmDialog.show();
            return;
        }

        showBuyPropDialog(propBean);
    }

    private void showBuyPropDialog(PropBean propBean) {
        if (buyPropDialog == null) {
            buyPropDialog = new BuyPropDialog(context);
        }
        // The balance and prop are pushed in on every open because the dialog instance is reused.
        buyPropDialog.setGoldCoinCount(goldNum);
        buyPropDialog.setPropData(propBean);
        buyPropDialog.setBuySuccessCallback((coinCount, propCount, propId) -> {//更新道具数量与钻石
            goldNum = coinCount;
            String coinCountStr = String.valueOf(coinCount);
            // Same thousands formatting as the gift side but with "K" appended directly, so 25060
            // becomes "25.1K".
            if (coinCount > 10000) {
                coinCountStr = new BigDecimal(coinCount).movePointLeft(3).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K" ;
            }
            binding.tvGoldNum.setText(coinCountStr);
            if (currentSelectView instanceof PropView){
                PropBean localBean = ((PropView) currentSelectView).getPropBean();
                // The footer and count label change only if the bought prop is still the selected
                // one; otherwise only the balance changes.
                if (localBean.getId().equals(propId)) {
                    binding.tvGoldNum.setText(coinCountStr);
                    binding.tvSend.setText(R.string.text359);
                    localBean.setCount(propCount);
                    TextView tvPropNum =  currentSelectView.findViewById(R.id.tv_prop_num);
                    tvPropNum.setText(context.getString(R.string.with_int_text0, propCount));
                }
            }
        });
        buyPropDialog.show();
    }

    private void showSendRedPackDialog(PropBean propBean) {
        // The dialog is reused, but base data and callback are reset on every open.
        if (sendRedPackDialog == null) sendRedPackDialog = new SendRedPackDialog(context);
        sendRedPackDialog.setBaseData(getRoomId(), getAnchorId(), propBean);
        sendRedPackDialog.setSendResultCallback(sentPropBean -> {
            // On a match the local count drops by one right away, then the list is refetched and
            // this dialog closes.
            if (propBean.getId().equals(sentPropBean.getId())) {
                propBean.setCount(propBean.getCount() - 1);
                binding.tvSend.setText(propBean.getCount() > 0 ? R.string.text359 : R.string.text360);
                TextView tvPropNum =  currentSelectView.findViewById(R.id.tv_prop_num);
                tvPropNum.setText(context.getString(R.string.with_int_text0, propBean.getCount()));
            }
            requestPropList();
            dismiss();
        });
        sendRedPackDialog.show();
    }

    private void showUseBigHornDialog(String propId) {
        // A new input dialog each time; clearing FLAG_ALT_FOCUSABLE_IM lets the window's
        // input-method behaviour follow its normal focusability so the message can be typed.
        SpeakSendDialog sendDialog = new SpeakSendDialog(context, 2);
        if (sendDialog.getWindow() != null) sendDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        sendDialog.setCancelable(true);
        sendDialog.setCanceledOnTouchOutside(false);
        sendDialog.show();
        // Set after show; each send from the input dialog calls the use request with the typed
        // text.
        sendDialog.setSendListener((messageContent, whichType, speakSendDialog) -> {
            requestUserProp(propId, messageContent);
        });
    }

    /**
     * Uses a prop on the current anchor in the current room; isInRoom and prodType are fixed, and
     * message is empty except for big horns.
     */
    private void requestUserProp(String propId, String message) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("propId", propId);
        requestMap.put("toUserId", getAnchorId());
        requestMap.put("roomId", getRoomId());
        requestMap.put("message", message);
        requestMap.put("isInRoom", 1);
        requestMap.put("prodType", "prop");
        getHttpData("/ely/deseUserCar/useProp",
                requestMap, new ResultCallback<SendPropResultBean>() {
                    @Override
                    public void onError(String error_code, String error_msg) {
                        showToast(error_msg);
                    }

                    @Override
                    public void onResponse(String status_code, String msg, SendPropResultBean data) {
                        goldNum = data.getGoldNum();
                        binding.tvGoldNum.setText(data.getGoldNumStr());
                        PropBean newPropBean = data.getPropData();
                        // The count label changes only if the selected prop matches the one in the
                        // response; the full refetch afterwards refreshes every other item.
                        if (currentSelectView instanceof PropView){
                            PropBean propBean = ((PropView) currentSelectView).getPropBean();
                            if (propBean.getId().equals(newPropBean.getId())) {
                                binding.tvSend.setText(newPropBean.getCount() > 0 ? R.string.text359 : R.string.text360);
                                propBean.setCount(newPropBean.getCount());
                                TextView tvPropNum = currentSelectView.findViewById(R.id.tv_prop_num);
                                tvPropNum.setText(context.getString(R.string.with_int_text0, newPropBean.getCount()));
                            }
                        }
                        requestPropList();
                    }
                });
    }

    /**
     * Each entry of innerScroll is treated as a LinearLayout whose LinearLayout children are rows;
     * every row child is collected in page-then-row order and other children are skipped. The
     * capacity of 8 per page is only a starting size.
     */
    private List<View> getItemViewList(List<View> innerScroll) {
        if (innerScroll == null) return null;
        List<View> viewList = new ArrayList<>(innerScroll.size() * 8);
        for (View view : innerScroll) {
            LinearLayout scrollColumn = (LinearLayout) view;
            int columnChildCount = scrollColumn.getChildCount();
            for (int columnIndex = 0; columnIndex < columnChildCount; columnIndex++) {
                View columnChild = scrollColumn.getChildAt(columnIndex);
                if (columnChild instanceof LinearLayout) {//每一行
                    LinearLayout rowLayout = (LinearLayout) scrollColumn.getChildAt(columnIndex);
                    int rowChildCount = rowLayout.getChildCount();
                    for (int rowIndex = 0; rowIndex < rowChildCount; rowIndex++) {
                        viewList.add(rowLayout.getChildAt(rowIndex));
                    }
                }
            }
        }
        return viewList;
    }
}
