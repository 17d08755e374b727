/*
 * Shows a paged list of either the user's purchases or their favourites, chosen by the
 * IS_BUY_RECORD intent extra, with the recycler view's page callback loading each page into
 * dataList. Tapping a row routes by record type: paid products go through an owner lookup, a
 * fans-only check, a payment-state check and possibly a purchase before a voice clip plays or the
 * product opens, while replays, VR items and travel diaries open directly. A long press asks for
 * confirmation, deletes the purchase record or favourite on the server, then removes the row
 * locally. One shared MediaPlayer plays clips, with currentVoiceView and currentVoiceBean tracking
 * the clip and its GIF icon; onStop halts playback and onDestroy releases the player. Closing the
 * filter dialog with a changed filter reloads from the first page.
 */
package com.brimevex.dese.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.diary.DiaryDetailActivity;
import com.brimevex.dese.adapter.MyRecordAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.FindFilterBean;
import com.brimevex.dese.bean.PayStateBean;
import com.brimevex.dese.databinding.ActivityMyRecordBinding;
import com.brimevex.dese.dialog.BuyProductDialog;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.FansGroupJoinFragment;
import com.brimevex.dese.dialog.FindFilterDialog;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.CollectBean;
import com.brimevex.http.bean.RecordBean;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MyRecordActivity extends BaseActivity<ActivityMyRecordBinding> {

    /**
     * Applied filter; its contentType is sent as collectType on every page request, and it only
     * changes by copying from the dialog's bean on dismiss.
     */
    private final FindFilterBean filterBean = new FindFilterBean();
    /**
     * Created on first use and kept, so its selections survive between openings.
     */
    private FindFilterDialog filterDialog;
    /**
     * Shared with the adapter; pages are merged in by loadFinishAndRefresh, and deletions remove
     * entries by adapter position.
     */
    private final List<RecordBean> dataList = new ArrayList<>();
    private MyRecordAdapter adapter;
    // 语音播放
    private MediaPlayer mediaPlayer;
    /**
     * The icon whose GIF animates and the record playing now; both are null when nothing plays,
     * and comparing the bean by identity lets a second tap on the same row stop it.
     */
    private View currentVoiceView;
    private RecordBean currentVoiceBean;

    /**
     * Selects the list endpoints, the response key, the filter dialog mode, the adapter mode and
     * which delete action a long press runs.
     */
    private boolean isBuyRecord;
    /**
     * Makes the purchase tip appear only after the first successful load of this activity
     * instance.
     */
    private boolean hasShowTips;
    private MyHandler handler;

    @Override
    protected String getTitleText() {
        // Read here as well as in initViews so the title is right whichever runs first; the
        // launching intent must carry an extras bundle.
        isBuyRecord = getIntent().getExtras().getBoolean("IS_BUY_RECORD");

        return getString(isBuyRecord ? R.string.text535 : R.string.text37);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_record;
    }

    @Override
    protected ActivityMyRecordBinding setViewBinding(ViewGroup parent) {
        return ActivityMyRecordBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected void initViews() {

        isBuyRecord = getIntent().getExtras().getBoolean("IS_BUY_RECORD");

        titleView.setVisibility(View.VISIBLE);
        titleView.setRightDrawableId(R.drawable.ic_record_filter_big);
        titleView.setRightClickListener(v -> showFilterDialog());

        handler = new MyHandler(this);
        // Tip text comes from shared preferences under TIPS_BUY_RECORD, empty if never stored.
        mBinding.tvBuyRecordTips.setText(SPUtil.getString(context, "TIPS_BUY_RECORD", ""));
        adapter = new MyRecordAdapter(this, isBuyRecord, dataList);
        adapter.setOnItemClickListener((view, position) -> {
            RecordBean recordBean = dataList.get(position);

            // Deleted items stay openable only for fans-group members; others get a toast naming a
            // replay or a VR item.
            if (recordBean.hasDel() && !recordBean.isFansGroupMember()) {
                ToastUtil.show(this, getString(R.string.with_string_text119, getString(recordBean.isReplay() ? R.string.text165 : R.string.vr)));
                return;
            }

            // Type 3 is a product, 2 VR, 1 a live replay and 4 a travel diary, matching the
            // dataType names sent when a favourite is removed; any other type ignores the tap.
            switch (recordBean.getType()) {
                case 3:
                    // Products needing payment go through the purchase checks; free voice clips
                    // play at once using the icon inside the row, and free images or videos open
                    // at image 0.
                    if (recordBean.isNeedPay()) {
                        if (recordBean.isVoice()) {
                            handleProductVoiceClick(view, recordBean);
                        } else {
                            handleProductImageClick(view, recordBean, position, 0);
                        }
                    } else {
                        if (recordBean.isVoice()) {
                            playVoice(view.findViewById(R.id.iv_voice_icon), recordBean);
                        } else {
                            jumpToProductDetail(0, recordBean);
                        }
                    }

                    break;
                case 2:
                    toVrPlay(recordBean.getId());

                    break;
                case 1:
                    jumpToReplay(recordBean.getId());

                    break;
                case 4:
                    handleTourItemClick(recordBean);

                    break;
            }
        });
        // A long press deletes from whichever list is shown.
        adapter.setOnItemLongClickListener((view, position) -> {
            if (isBuyRecord) {
                showDelBuyRecordDialog(position);
            } else {
                showDelCollectDialog(position);
            }
        });
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // pageIndex counts from 0; isClear is not used here.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isClear) -> requestDataList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        // Requests page index 0, which also shows the empty or error state if that page fails or
        // is empty.
        mBinding.recyclerView.requestFirstPage();
    }

    // 延时隐藏购买记录提示
    private static class MyHandler extends Handler {

        /**
         * A weak reference keeps a pending delayed message from holding the activity after it is
         * gone.
         */
        private final WeakReference<MyRecordActivity> weakReference;

        private MyHandler(MyRecordActivity activity) {
            // Bound to the main looper so handleMessage can touch views.
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Any message hides the tip, but only while the activity is still alive and not
            // finishing.
            MyRecordActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }

            if (activity.isFinishing()) {
                return;
            }

            if (activity.isDestroyed()) {
                return;
            }

            activity.mBinding.tvBuyRecordTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only stopped, not released, so the same player is reused when the screen returns;
        // playVoice resets it before loading a new source.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

        // Clearing the tracked clip means the next tap on that row starts playback instead of
        // being read as a stop.
        if (currentVoiceView != null && currentVoiceView instanceof GifImageView) {
            GifImageView gifImageView = (GifImageView) currentVoiceView;
            GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
            gifDrawable.stop();
            currentVoiceView = null;
            currentVoiceBean = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        // Drops the pending tip-hiding message so it cannot fire after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    private void showFilterDialog() {
        if (filterDialog == null) {
            // Mode 9 for purchases, 8 for favourites.
            filterDialog = new FindFilterDialog(this, isBuyRecord ? 9 : 8);
            filterDialog.setOnDismissListener(dialog -> {
                FindFilterBean findFilterBean = filterDialog.getFilterBean();
                // Reloads only when the dialog's filter differs; copyValue keeps the same
                // filterBean instance that requestDataList reads.
                if (!filterBean.equals(findFilterBean)) {
                    filterBean.copyValue(findFilterBean);
                    mBinding.recyclerView.requestFirstPage();
                }
            });
        }

        filterDialog.show();
    }

    /**
     * 请求数据列表
     * @param pageIndex 页数
     * @param pageSize 页大小
     */
    private void requestDataList(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // The server counts pages from 1, so page index 0 is sent as pageNum 1.
        params.put("pageNum", pageIndex + 1);
        params.put("pageSize", pageSize);
        params.put("collectType", filterBean.contentType);

        // Purchases and favourites use different endpoints and carry the list under "collects" or
        // "list" respectively.
        getHttpData(isBuyRecord ? "/ely/video/queryPurchaseHistoryByPage" : "/ely/tfFavourite/queryFavouriteHistoryByPage", params, isBuyRecord ? "collects" : "list", new ResultCallback<List<RecordBean>>() {
            @Override
            public void onError(String code, String errorInfo) {
                // A failed first page replaces the list with an error view; later pages only toast
                // so loaded rows stay visible.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(errorInfo);
                } else {
                    showToast(errorInfo);
                }

                // Lets the recycler view try loading the next page again.
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, List<RecordBean> data) {
                // An empty first page shows text71 as the empty state; data is expected to be
                // non-null here.
                if (pageIndex == 0 && data.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }

                if (data.size() > 0) {
                    mBinding.recyclerView.showContent();
                }

                mBinding.recyclerView.loadFinishAndRefresh(
                    dataList, data, adapter
                );
                // After the first successful purchase load, the tip shows and message 0 hides it
                // 10000 ms later through MyHandler.
                if (isBuyRecord && !hasShowTips) {
                    hasShowTips = true;
                    mBinding.tvBuyRecordTips.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(0, 10000);
                }
            }
        });
    }

    private void handleTourItemClick(RecordBean recordBean) {
        Bundle bundle = new Bundle();
        // Travel diaries open by their record id.
        bundle.putString("DIARY_ID", recordBean.getId());
        IntentUtil.gotoActivity(this, DiaryDetailActivity.class, bundle);
    }

    protected void handleProductImageClick(View view, RecordBean recordBean, int position, int imgPosition) {
        // 如果是图片或视频
        requestFansData(view, position, imgPosition, recordBean);
    }

    protected void handleProductVoiceClick(View view, RecordBean recordBean) {
        // The owner plays their own clip without any payment check.
        if (ZhAccount.getInstance().getUserId().equals(recordBean.getOwnerUserId())) {
            playVoice(view.findViewById(R.id.iv_voice_icon), recordBean);
        } else {
            if (recordBean.isNeedPay()) {
                // Position -1 tells requestPay not to refresh a row; imgPosition is only read for
                // non-voice items.
                requestFansData(view, -1, -1, recordBean);
            } else {
                playVoice(view.findViewById(R.id.iv_voice_icon), recordBean);
            }
        }
    }

    /**
     * 请求作品主人的用户信息
     *
     * @param view         条目View
     * @param recordBean   数据
     */
    private void requestFansData(View view, int position, int imgPosition, RecordBean recordBean) {
        // The loading tip is dismissed in both callbacks.
        showLoadingTips();

        Map<String, Object> params = new HashMap<>();
        params.put("findUserId", recordBean.getOwnerUserId());
        getHttpData("/ely/deseUser/getUserInfos", params, new ResultCallback<PersonBean>() {
            @Override
            public void onError(String code, String errorInfo) {
                dismissTips();

                showToast(errorInfo);
            }

            @Override
            public void onResponse(String code, String msg, PersonBean data) {
                dismissTips();

                // Fans-only content offered to a non-member shows the join prompt; otherwise the
                // membership flag goes on to pick the fan or default price.
                if (recordBean.isOnlyFans() && !data.isFansMember()) {
                    // 弹框提示粉丝才能观看
                    showFansHintDialog(data);
                } else {
                    requestPayState(view, position, imgPosition, recordBean, data.isFansMember());
                }
            }
        });
    }

    private void showFansHintDialog(PersonBean personBean) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContentFirst(getString(R.string.text687));
        confirmDialog.setContentSecond(getString(R.string.dialog_text103));
        confirmDialog.setConfirmText(getString(R.string.text692));
        confirmDialog.setConfirmListener(v -> {
            Bundle bundle = new Bundle();
            // Takes the anchor of the first fans group, so the owner's list must not be empty.
            bundle.putString("ANCHOR_ID", personBean.getFansGroupList().get(0).getFansGroupData().getAnchorId());
            BaseFragmentActivity.startCommonActivity(this, FansGroupJoinFragment.class, false, bundle);
        });

        confirmDialog.show();
    }

    private void requestPayState(View view, int position, int imgPosition, RecordBean recordBean, boolean isFansMember) {
        showLoadingTips();

        Map<String, Object> params = new HashMap<>();
        params.put("productionId", recordBean.getId());
        params.put("signType", "RES");
        getHttpData("/ely/production/hasPayed", params, new ResultCallback<PayStateBean>() {
            @Override
            public void onError(String code, String errorInfo) {
                dismissTips();

                showToast(errorInfo);
            }

            @Override
            public void onResponse(String code, String msg, PayStateBean data) {
                dismissTips();

                // Only "0" means unpaid; any other value is treated as already bought.
                if ("0".equals(data.getHasPayed())) {
                    // 显示付款
                    showPayDialog(view, position, imgPosition, recordBean, isFansMember);
                } else {
                    if (recordBean.isVoice()) {
                        playVoice(view.findViewById(R.id.iv_voice_icon), recordBean);
                    } else {
                        // 购买了直接播放，跳转到产品详情页
                        jumpToProductDetail(imgPosition, recordBean);
                    }
                }
            }
        });
    }

    /**
     * 显示付款对话框
     *
     * @param recordBean 产品
     */
    private void showPayDialog(View view, int position, int imgPosition, RecordBean recordBean, boolean isFansMember) {
        BuyProductDialog buyProductDialog = new BuyProductDialog(this);
        // Members pay the fan price, everyone else the default price.
        buyProductDialog.setPayMoney(String.valueOf(isFansMember ? recordBean.getPriceFans() : recordBean.getPriceDefault()));
        buyProductDialog.setProductType(recordBean.getProductType());
        buyProductDialog.setBuyListener(v -> requestPay(view, position, imgPosition, recordBean, isFansMember));

        buyProductDialog.show();
    }

    /**
     * 请求支付
     *
     * @param recordBean 产品
     */
    private void requestPay(View view, int position, int imgPosition, RecordBean recordBean, boolean isFansMember) {
        Map<String, Object> params = new HashMap<>();
        params.put("productionId", recordBean.getId());
        params.put("ifFans", isFansMember ? "1" : "0");
        params.put("signType", "RES");
        getHttpData("/ely/production/payProduction", params, new ResultCallback<PayStateBean>() {
            @Override
            public void onError(String code, String errorInfo) {
                // These two error codes open the recharge dialog; any other code is shown as a
                // toast.
                switch (code) {
                    case "101015":
                    case "101016":
                        showNoMoneyDialog();

                        break;
                    default:
                        showToast(errorInfo);
                        break;
                }
            }

            @Override
            public void onResponse(String code, String msg, PayStateBean data) {
                // paySuccess "0" opens recharge, "1" means bought, and any other value toasts the
                // server's payMsg.
                switch (data.getPaySuccess()) {
                    case "0":
                        showNoMoneyDialog();

                        break;
                    case "1":
                        if (recordBean.getProductType() == 1) {
                            showToast(R.string.toast10);
                        }

                        // Marks the record as bought locally and redraws its row, so the list
                        // reflects the purchase without reloading.
                        recordBean.setHasPay(true);

                        if (position >= 0) {
                            adapter.notifyItemChanged(position);
                        }

                        if (recordBean.isVoice()) {
                            playVoice(view.findViewById(R.id.iv_voice_icon), recordBean);
                        } else {
                            // 跳转到产品详情页
                            jumpToProductDetail(imgPosition, recordBean);
                        }

                        break;
                    default:
                        showToast(data.getPayMsg());
                        break;
                }
            }
        });
    }

    private void jumpToProductDetail(int imgPosition, RecordBean recordBean) {
        jumpToWatchProduct(recordBean.getId(), imgPosition);
    }

    private void showNoMoneyDialog() {
        new RechargeDialog(this).show();
    }

    private void playVoice(View view, RecordBean recordBean) {
        // A record without a file URL does nothing.
        if (TextUtils.isEmpty(recordBean.getFileUrl())) {
            return;
        }

        // Stops the previous clip's animation, whichever row it belonged to.
        if (currentVoiceView != null && currentVoiceView instanceof GifImageView) {
            GifImageView gifImageviews = (GifImageView) currentVoiceView;
            GifDrawable gifDrawable = (GifDrawable) gifImageviews.getDrawable();
            gifDrawable.stop();
        }

        // Tapping the playing clip again stops it and clears tracking instead of restarting.
        if (recordBean == currentVoiceBean && mediaPlayer != null) {
            mediaPlayer.stop();
            currentVoiceView = null;
            currentVoiceBean = null;
            return;
        }

        currentVoiceView = view;
        currentVoiceBean = recordBean;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        try {
            mediaPlayer.stop();
            // reset returns the player to idle so a new data source can be set.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(recordBean.getFileUrl());
            mediaPlayer.prepareAsync();
            // Playback and the GIF start only once asynchronous preparation finishes.
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();

                if (view instanceof GifImageView) {
                    GifDrawable gifDrawable = (GifDrawable) ((GifImageView) view).getDrawable();
                    gifDrawable.start();
                }
            });
            // Clears tracking on completion so the next tap on the same row plays again.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (view instanceof GifImageView) {
                    GifDrawable gifDrawable = (GifDrawable) ((GifImageView) view).getDrawable();
                    gifDrawable.stop();
                }

                currentVoiceView = null;
                currentVoiceBean = null;
            });
        } catch (Exception e) {
            // On any setup failure the animation stops and tracking clears, leaving no clip marked
            // as playing.
            e.printStackTrace();
            if (currentVoiceView != null && currentVoiceView instanceof GifImageView) {
                GifImageView gifImageviews = (GifImageView) currentVoiceView;
                GifDrawable gifDrawable = (GifDrawable) gifImageviews.getDrawable();
                gifDrawable.stop();
            }

            currentVoiceView = null;
            currentVoiceBean = null;
        }
    }

    private void showDelBuyRecordDialog(int position) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        // Confirmation text comes from shared preferences under TIPS_BUY_RECORD_DEL.
        dialog.setContentSecond(SPUtil.getString(this, "TIPS_BUY_RECORD_DEL", ""));
        dialog.setConfirmListener(v -> requestDelBuyRecord(position));

        dialog.show();
    }

    private void showDelCollectDialog(int position) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentFirst(getString(R.string.tip));
        dialog.setContentSecond(getString(R.string.record_cancel_collect));
        dialog.setConfirmListener(v -> requestDelCollect(position));

        dialog.show();
    }

    private void requestDelBuyRecord(int position) {
        showLoadingTips();

        // Uses the position captured at long press, read when the user confirms.
        RecordBean recordBean = dataList.get(position);

        Map<String, Object> params = new HashMap<>();
        params.put("action", "delete");
        params.put("dataId", recordBean.getId());
        // Purchase deletion sends the record's own type and subtype codes, unlike favourites,
        // which map the type to a name.
        params.put("dataType", recordBean.getTypeCode());
        params.put("subType", recordBean.getSubTypeCode());

        getHttpData("/ely/video/delPurchaseHistoryRecord", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String errorInfo) {
                dismissTips();

                showToast(errorInfo);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();

                // The bound check skips removal if the list shrank, for example by a reload, while
                // the request was in flight.
                if (position < dataList.size()) {
                    dataList.remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }
        });
    }

    private void requestDelCollect(int position) {
        showLoadingTips();

        RecordBean recordBean = dataList.get(position);

        Map<String, Object> params = new HashMap<>();
        params.put("action", "delete");
        params.put("dataId", recordBean.getId());
        // A type outside 1 to 4 sends no dataType.
        switch (recordBean.getType()) {
            case 3:
                params.put("dataType", "product");
                break;
            case 2:
                params.put("dataType", "vr");
                break;
            case 1:
                params.put("dataType", "room");
                break;
            case 4:
                params.put("dataType", "travel");
                break;
        }

        params.put("subType", recordBean.getSubTypeCode());

        // Removing a favourite reuses the collect endpoint with the action set to delete.
        getHttpData("/ely/tfFavourite/collect", params, new ResultCallback<CollectBean>() {
            @Override
            public void onError(String code, String errorInfo) {
                dismissTips();

                showToast(errorInfo);
            }

            @Override
            public void onResponse(String code, String msg, CollectBean data) {
                dismissTips();

                if (position < dataList.size()) {
                    dataList.remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }
        });
    }
}
