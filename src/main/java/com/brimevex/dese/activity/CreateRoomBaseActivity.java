/*
 * Runs the setup screen shown before going live, where the streamer picks a cover image, title,
 * price and stream line, and for video rooms also a clarity and beauty settings. initViews reads
 * the launch extras, restores any form state stored under "Parcelable", starts the camera preview
 * through the subclass hooks, and loads the label/bitrate config and an open-live tip. Starting
 * live chains loginIM, uploadCover and requestCreateRoom, guarded by isCreating, then builds a new
 * bundle for the anchor screen chosen by CDN type. Picking a line whose SDK type differs tears the
 * preview down, packs the form into a LocalLiveRoute, and after a 3-second delay through MyHandler
 * passes the SDK type and bundle to CDNType.switchToCreateRoom.
 */
package com.brimevex.dese.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.faceunity.FURenderer;
import com.faceunity.control.BeautyControlView;
import com.faceunity.entity.BeautyParameterModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.release.GoldSetActivity;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.bean.LocalLiveRoute;
import com.brimevex.dese.constant.CDNType;
import com.brimevex.dese.databinding.ActivityCreateRoomBinding;
import com.brimevex.dese.dialog.LiveRouteDialog;
import com.brimevex.dese.dialog.live.LiveOpenTipDialog;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.utils.AnimationUtil;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.ImageUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.FaceBeautyBean;
import com.brimevex.http.bean.LiveConfigBean;
import com.brimevex.http.bean.RoomCreateBean;
import com.brimevex.http.bean.live.LiveOpenTipBean;
import com.brimevex.http.bean.live.LiveRouteBean;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Subclasses supply the beauty renderer, the preview view, and preview start, stop and camera
 * switching; the base class owns the form state and every server call.
 */
public abstract class CreateRoomBaseActivity extends BaseUploadImgActivity<ActivityCreateRoomBinding> {

    /**
     * coverPath is a local file path from the image picker or a restored route, coverUrl is filled
     * only after a successful upload, and roomTitle is fixed when the start button is pressed.
     */
    private String coverPath, roomTitle, coverUrl;
    /**
     * The launch extras, kept and also written to: a line switch stores LINE_CODE, CDN_TYPE and
     * "Parcelable" in it, and this same object is handed to CDNType.switchToCreateRoom.
     */
    private Bundle bundle;
    private Animation showAnimation, hideAnimation;
    /**
     * isUseFront starts true and is flipped by both the beauty panel's camera button and
     * tv_switch; its value is passed on as IS_USE_FRONT.
     */
    protected boolean isVideoLive, isUseFront = true;
    /**
     * Set when a start attempt begins and cleared on every failure callback and on create success,
     * so repeated taps on start send at most one create chain at a time.
     */
    private boolean isCreating;
    /**
     * fansPrice of -1 means no fans price was set: it is produced from an empty "event" extra and
     * turned back into a null extra when opening the price screen.
     */
    private int defaultPrice, fansPrice;
    private boolean hasFansPrice;
    private boolean isOnlyFans;
    /**
     * Null until the queryAll response arrives; the start button does nothing until then, and the
     * create response reads bitrate beans from it.
     */
    private LiveConfigBean liveConfigBean;
    /**
     * The line currently chosen; its lineCode is used to mark the matching entry as selected when
     * the line dialog opens.
     */
    private LiveRouteBean mLiveRouteBean;
    /**
     * Created lazily on the first line switch that changes SDK type, and cleared in onDestroy.
     */
    private MyHandler handler;

    @Override
    protected ActivityCreateRoomBinding setViewBinding(ViewGroup viewGroup) {
        return ActivityCreateRoomBinding.inflate(getLayoutInflater(), viewGroup, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_create_room;
    }

    @Override
    protected void initViews() {
        // Keeps the display on while the preview sits idle on this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bundle = getIntent().getExtras();
        // Without extras nothing else is set up: no listeners, no preview and no requests are
        // made.
        if (bundle == null) {
            return;
        }
        // The clarity group and beauty button only make sense with a camera, so they are shown
        // only for video rooms; the line picker is shown for both kinds.
        isVideoLive = bundle.getBoolean("IS_VIDEO_LIVE", false);
        mBinding.tvClarityTitle.setVisibility(isVideoLive ? View.VISIBLE : View.GONE);
        mBinding.rgLiveClarity.setVisibility(isVideoLive ? View.VISIBLE : View.GONE);
        mBinding.tvBeauty.setVisibility(isVideoLive ? View.VISIBLE : View.GONE);
        mBinding.tvPickRouteTitle.setVisibility(View.VISIBLE);
        mBinding.tvPickRoute.setVisibility(View.VISIBLE);
        mBinding.viewPickRouteBg.setVisibility(View.VISIBLE);
        // The stored value is divided by 60 with integer division for the hint, so 7200 gives 120
        // and 90 gives 1.
        int maxTime = SPUtil.getInt(this, "LIVE_MAX_TIME");
        mBinding.tvTimeTips.setText(getString(R.string.live_close_hint, maxTime / 60));
        // Every checked change is saved to the server, including the one made by setChecked when
        // the config response selects the stored clarity.
        mBinding.rgLiveClarity.setOnCheckedChangeListener((group, checkedId) -> requestSaveBitrateName(checkedId));// 保存清晰度

        if (null != bundle) {
            // This entry is present when the screen was reopened after a line switch, which writes
            // it before restarting, so the typed title, prices and cover come back.
            LocalLiveRoute localLiveRoute = bundle.getParcelable("Parcelable");
            if (null != localLiveRoute) {
                mBinding.etRoomTitle.setText(localLiveRoute.getRoomTitle());
                defaultPrice = localLiveRoute.getDefaultPrice();
                fansPrice = localLiveRoute.getFansPrice();
                isOnlyFans = localLiveRoute.isOnlyFans();
                hasFansPrice = localLiveRoute.isHasFansPrice();
                // The price label shows the fans price when the room is fans-only, else the
                // default price; for example isOnlyFans with fansPrice 0 and defaultPrice 50 shows
                // the free label.
                int value = isOnlyFans ? fansPrice : defaultPrice;
                mBinding.tvPrice.setText(value == 0 ? getString(R.string.filter_free)
                        : getString(R.string.with_int_text108, value));
                if (!TextUtils.isEmpty(localLiveRoute.getCoverPath())) {
                    ImageLoaderUtils.getInstance().load(context, "file://" + localLiveRoute.getCoverPath(), mBinding.ivCover);
                }
                coverPath = localLiveRoute.getCoverPath();
                roomTitle = localLiveRoute.getRoomTitle();
            }
        }

        // The panel drives the subclass renderer directly, and each setting change or reset is
        // also sent to the server through the callbacks below.
        mBinding.viewBeautyControl.setOnFUControlListener(getBeauty());
        mBinding.viewBeautyControl.setiSaveFaceBeauty(new BeautyControlView.ISaveFaceBeauty() {

            @Override
            public void onSaveFaceBeauty(String module, Object value) {
                requestSaveBeautyData(module, value);
            }

            @Override
            public void onRecovery(int i) {
                requestRecoveryBeautyData(i);
            }
        });
        mBinding.viewBeautyControl.setiOnFuClickListenerClose(new BeautyControlView.IOnFuClickListenerClose() {

            @Override
            public void onClose() {
                switchBeautyOrContent(false);
            }

            // Flips the same flag as tv_switch so both buttons agree on which camera is active.
            @Override
            public void switchCamera() {
                isUseFront = !isUseFront;
                CreateRoomBaseActivity.this.switchCamera(isUseFront);
            }
        });

        // The preview view is attached at full size before startPreview runs; audio rooms get no
        // preview at all.
        if (isVideoLive) {
            mBinding.rlPreview.addView(getPreviewView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            startPreview();
        }

        // Both requests run at once; only the config request shows the loading tip.
        requestLabelAndBitrate();
        requestLiveOpenTip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.viewBeautyControl.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the preview and renderer through the subclass hook whenever the screen is
        // destroyed.
        stopAndDestroy();

        // Beauty data is cleared here only when the activity is destroyed without finishing; the
        // line switch path clears it itself before restarting.
        if (!isFinishing()) {
            BeautyParameterModel.clearData();
        }

        super.onDestroy();

        // Drops a pending line-switch message so it cannot run after this screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Loads enabled labels, the default line and the stored beauty and clarity settings, filtered
     * by the measureType passed in the launch extras.
     */
    private void requestLabelAndBitrate() {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("labelStatus", "1");
        params.put("measureType", getIntent().getExtras().getString("measureType", ""));
        getHttpData("/ely/videoLabel/queryAll", params, new ResultCallback<LiveConfigBean>() {

            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, LiveConfigBean data) {
                dismissTips();
                if (null == data) {
                    return;
                }
                // Keeping the config enables the start button and supplies bitrate beans to the
                // create response.
                liveConfigBean = data;
                mLiveRouteBean = data.getLine();
                // A restored route wins over the server's default line, both for mLiveRouteBean
                // and for the label, which is the line name followed by its jam and pk values.
                if (null != bundle) {
                    LocalLiveRoute localLiveRoute = bundle.getParcelable("Parcelable");
                    mLiveRouteBean = null != localLiveRoute ? localLiveRoute.getLiveRouteBean() : data.getLine();
                    String lineName = (null != localLiveRoute ? localLiveRoute.getLiveRouteBean() : data.getLine()).getLineName();
                    String jamView = (null != localLiveRoute ? localLiveRoute.getLiveRouteBean() : data.getLine()).getJamView();
                    String pkView = (null != localLiveRoute ? localLiveRoute.getLiveRouteBean() : data.getLine()).getPkView();
                    mBinding.tvPickRoute.setText(lineName + getString(R.string.live_rounte_dialog_hint, jamView, pkView));
                }
                if (isVideoLive) {
                    // The stored beauty parameters seed the shared model, and bitrateType picks
                    // the clarity radio; an unmatched value leaves none checked, so no
                    // LIVE_BITRATE_BEAN is passed on at create time.
                    FaceBeautyBean faceBeautyBean = data.getFaceBeautyParams();
                    BeautyParameterModel.initBeautyParm(faceBeautyBean);
                    String bitrateType = faceBeautyBean.getBitrateType();
                    switch (bitrateType) {
                        case "super":
                            // 超清
                            mBinding.rbLiveClaritySuper.setChecked(true);
                            break;
                        case "high":
                            // 高清
                            mBinding.rbLiveClarityHigh.setChecked(true);
                            break;
                        case "general":
                            // 标清
                            mBinding.rbLiveClarityGeneral.setChecked(true);
                    }
                }

            }
        });
    }

    /**
     * Fetches an optional notice for streamers; errors are ignored and the dialog appears only
     * when the response says isShow.
     */
    private void requestLiveOpenTip() {
        Map<String, Object> params = new HashMap<>();
        getHttpData("/ely/avLiveOpenTips/getTips", params, new ResultCallback<LiveOpenTipBean>() {

            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onResponse(String code, String msg, LiveOpenTipBean data) {
                if (data == null || !data.isShow()) {
                    return;
                }
                LiveOpenTipDialog dialog = new LiveOpenTipDialog(context);
                dialog.show();
                dialog.setData(data);
            }
        });
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		// Any result without data is ignored before this point, so a cancelled picker or price
		// screen leaves the form unchanged.
		switch (requestCode) {
        // Cover picker result: only the first path of outputList is used, and it is both shown and
        // kept for the upload.
        case 66: {
            // 封面图片选择
            ArrayList<String> sList = data.getStringArrayListExtra("outputList");
            if (sList != null && sList.size() > 0) {
                ImageLoaderUtils.getInstance().load(this, "file://" + sList.get(0), mBinding.ivCover);
                coverPath =  sList.get(0);
            }
        }
        break;
        // Result of GoldSetActivity, which is opened with request code 0: "common" holds the
        // default price, "event" the fans price, "type" whether a fans price exists and "Bundle"
        // whether the room is fans-only.
        case 0: {
            // 收费设置结果
            String fansPriceStr = data.getStringExtra("event");
            defaultPrice = Integer.parseInt(data.getStringExtra("common"));
            // An empty fans price becomes -1, the same marker the price button turns back into
            // null.
            fansPrice = TextUtils.isEmpty(fansPriceStr) ? -1 : Integer.parseInt(fansPriceStr);
            hasFansPrice = data.getBooleanExtra("type", false);
            isOnlyFans = data.getBooleanExtra("Bundle", false);
            int value = isOnlyFans ? fansPrice : defaultPrice;
            mBinding.tvPrice.setText(value == 0 ? getString(R.string.filter_free)
                    : getString(R.string.with_int_text108, value));
        }
        break;
    }

}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the beauty panel first, and only leaves the screen when the panel is not
        // showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.viewBeautyControl.getVisibility() == View.VISIBLE) {
            switchBeautyOrContent(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // The price screen gets the current values as strings; "Bundle" is true when the
            // default price is 0 and "event" carries the fans-only flag.
            case R.id.view_price_bg: {
                Bundle bundle = new Bundle();
                bundle.putString("setgold", String.valueOf(defaultPrice));
                String fansPriceStr = fansPrice < 0 ? null : String.valueOf(fansPrice);
                bundle.putString("setgoldfans", fansPriceStr);
                bundle.putInt("common", 1);
                bundle.putBoolean("Bundle", defaultPrice == 0);
                bundle.putBoolean("event", isOnlyFans);
                IntentUtil.gotoActivityForResult(this, GoldSetActivity.class, bundle, 0);
                break;
            }
            case R.id.view_pick_route_bg: {
                requestLiveRoute();
                break;
            }
            case R.id.iv_cover:
                // Stops a quick second tap from opening the picker twice.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                ImageSelectorActivity.startSingle(this);
                break;
            case R.id.cl_hot_card: {
                IntentUtil.gotoActivityForResult(this, HotCardUseActivity.class, 1);
                break;
            }
            // The panel is refreshed before it slides in.
            case R.id.tv_beauty:
                mBinding.viewBeautyControl.onResume();
                switchBeautyOrContent(true);
                break;
            case R.id.tv_switch:
                isUseFront = !isUseFront;
                switchCamera(isUseFront);
                break;
            // Start checks run in order: a cover is required, a typed title must pass the emoji
            // check, and the config must have loaded.
            case R.id.tv_start_live:
                if (TextUtils.isEmpty(coverPath)) {
                    showToast(R.string.toast126);
                    return;
                }
                if (mBinding.etRoomTitle.getText().length() > 0 && !CommonUtil.hasNoEmoji(mBinding.etRoomTitle.getText().toString())) {
                    showToast(getString(R.string.toast193));
                    return;
                }

                if (liveConfigBean == null) {
                    return;
                }

                roomTitle = mBinding.etRoomTitle.getText().toString();
                // A blank title is replaced by one of two share strings picked at random, each
                // with even odds.
                if (TextUtils.isEmpty(roomTitle)) {
                    // 获取随机标题
                    roomTitle = getString(new Random().nextInt(2) == 0 ? R.string.share_text13 : R.string.share_text12);
                }
                loginIM();
                break;
        }
    }

    /**
     * 请求线路列表
     */
    private void requestLiveRoute() {
        // Asks the server for the Android lines of this install channel and shows them in a dialog
        // with the current line pre-selected.
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("sysType", "android");
        params.put("qd", SystemUtil.getUmengChannel(this));
        getHttpData("/ely/liveVideo/queryLineList", params, "lines", new ResultCallback<List<LiveRouteBean>>() {

            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<LiveRouteBean> data) {
                dismissTips();
                // An empty list shows no dialog and gives no message.
                if (null == data || data.size() <= 0) {
                    return;
                }

                // Matching is by lineCode, so the current line is marked even though the list
                // holds new objects.
                for (int i = 0; i < data.size(); i++) {
                    if (null != mLiveRouteBean && TextUtils.equals(mLiveRouteBean.getLineCode(), data.get(i).getLineCode())) {
                        data.get(i).setSelect(1);
                    }
                }

                LiveRouteDialog liveRouteDialog = new LiveRouteDialog(CreateRoomBaseActivity.this.context);
                liveRouteDialog.show();
                liveRouteDialog.setData(data);
                liveRouteDialog.setOnSwitchClick(new LiveRouteDialog.OnSwitchClick() {

                    @Override
                    public void switchClick(LiveRouteBean bean) {
                        // The label and mLiveRouteBean are updated at once, whichever branch
                        // follows.
                        mBinding.tvPickRoute
                                .setText(bean.getLineName() + getString(R.string.live_rounte_dialog_hint, bean.getJamView(), bean.getPkView()));
                        mLiveRouteBean = bean;
                        // When the new line uses the same SDK type as the current one, from the
                        // restored route or else from the launch CDN_TYPE, only the codes in the
                        // bundle change and the preview keeps running.
                        LocalLiveRoute localLiveRoute = bundle.getParcelable("Parcelable");
                        if (null != localLiveRoute) {
                            if (bean.getSdkType().equals(localLiveRoute.getLiveRouteBean().getSdkType())) {
                                bundle.putString("LINE_CODE", bean.getLineCode());
                                bundle.putString("CDN_TYPE", bean.getSdkType());
                                return;
                            }
                        } else {
                            if (bean.getSdkType().equals(bundle.getString("CDN_TYPE", ""))) {
                                bundle.putString("LINE_CODE", bean.getLineCode());
                                bundle.putString("CDN_TYPE", bean.getSdkType());
                                return;
                            }
                        }
                        // A different SDK type needs another streaming stack, so beauty data is
                        // cleared, the preview stopped and the whole form packed into a
                        // LocalLiveRoute for the next screen to restore.
                        showLoadingTips();
                        BeautyParameterModel.clearData();
                        stopAndDestroy();
                        LocalLiveRoute localLiveRoute2 = new LocalLiveRoute();
                        localLiveRoute2.setCoverPath(coverPath);
                        localLiveRoute2.setDefaultPrice(defaultPrice);
                        localLiveRoute2.setFansPrice(fansPrice);
                        localLiveRoute2.setHasFansPrice(hasFansPrice);
                        localLiveRoute2.setOnlyFans(isOnlyFans);
                        localLiveRoute2.setRoomTitle(mBinding.etRoomTitle.getText().toString());
                        localLiveRoute2.setLiveRouteBean(bean);
                        bundle.putParcelable("Parcelable", localLiveRoute2);
                        bundle.putString("LINE_CODE", bean.getLineCode());
                        bundle.putString("CDN_TYPE", bean.getSdkType());
                        LogUtil.d("切换线路:" + bean.getSdkType());
                        if (handler == null) {
                            handler = new MyHandler(CreateRoomBaseActivity.this);
                        }
                        // The SDK type rides in the message; MyHandler picks it up 3000 ms later
                        // on the main thread while the loading tip stays up.
                        Message msg = new Message();
                        msg.obj = bean.getSdkType();
                        handler.sendMessageDelayed(msg, 3000);
                    }
                });
            }
        });
    }

    /**
     * Skips the login when the IM client already reports LOGINED, otherwise logs in with the
     * current user id and continues to the upload on success.
     */
    private void loginIM() {
        if (isCreating) {
            return;
        }
        isCreating = true;
        showLoadingTips();
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            uploadCover();
            return;
        }
        ZhAccount.getInstance().loginIM(this, ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {

            @Override
            public void onSuccess() {
                uploadCover();
            }

            @Override
            public void onFail(String msg) {
                dismissTips();
                showToast(msg);
                isCreating = false;
            }
        });
    }

    /**
     * Saves one beauty setting as configKey/configValue, sending the value's toString; a success
     * reply is ignored and only errors are shown.
     */
    private void requestSaveBeautyData(String module, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put("configKey", module);
        params.put("configValue", value.toString());

        getHttpData("/ely/deseUserConfig/updateConfig", params, new ResultCallback<String>() {

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
            }
        });

    }

    // 恢复美颜数据
    private void requestRecoveryBeautyData(int i) {
        // Reset index 0 maps to "beauty" and any other value to "shape"; for example 1 sends
        // "shape" and then restores the face shape controls from the reply.
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("type", i == 0 ? "beauty" : "shape");

        getHttpData("/ely/deseUserConfig/resetFaceBeautyParams", params, "faceBeautyParams", new ResultCallback<FaceBeautyBean>() {

            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, FaceBeautyBean data) {
                dismissTips();
                if (null == data) {
                    return;
                }
                // The shared model is refreshed before the panel is redrawn from the returned
                // values.
                BeautyParameterModel.initBeautyParm(data);
                if (i == 0) {
                    mBinding.viewBeautyControl.recoveryFaceSkin(data);
                } else {
                    mBinding.viewBeautyControl.recoveryFaceShape(data);
                }
            }
        });
    }

    // 保存清晰度
    private void requestSaveBitrateName(int checkId) {
        // Maps the checked radio id to a clarity name; an id with no case sends the request
        // without a configValue.
        Map<String, Object> params = new HashMap<>();
        params.put("configKey", "bitrateName");
        switch (checkId) {
            case R.id.rb_live_clarity_super:
                // 超清
                params.put("configValue", "super");
                break;
            case R.id.rb_live_clarity_high:
                // 高清
                params.put("configValue", "high");
                break;
            case R.id.rb_live_clarity_general:
                // 标清
                params.put("configValue", "general");
                break;
        }
        getHttpData("/ely/deseUserConfig/updateConfig", params, new ResultCallback<String>() {

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
            }
        });
    }

    /**
     * 上传房间封面图
     */
    private void uploadCover() {
        // The local cover is written to a cached bitmap and uploaded under "roomImage"; the first
        // returned URL becomes the room image.
        startUpload(ImageUtil.saveCacheBitmap(this, coverPath), "roomImage", new SimpleUploadCallback() {

            @Override
            public void onFail(String msg) {
                dismissTips();
                showToast(msg);
                isCreating = false;
            }

            @Override
            public void onSuccess(List<String> urls) {
                coverUrl = urls.get(0);
                requestCreateRoom();
            }
        });
    }

    /**
     * 创建房间
     */
    private void requestCreateRoom() {
        // chargeMode is fixed at "2" and roomName is the literal text "null"; the title is sent as
        // the announcement.
        Map<String, Object> params = new HashMap<>();
        params.put("chargeMode", "2");
        params.put("roomAnnouncement", roomTitle);
        params.put("roomImage", coverUrl);
        params.put("roomName", "null");
        params.put("payMoney", String.valueOf(defaultPrice));
        // The fans price is sent only when one exists, and the fans-only flag only on top of that.
        if (hasFansPrice) {
            params.put("payMoneyFans", fansPrice);
            if (isOnlyFans) {
                params.put("ifFans", "1");
            }
        }
        // Line and CDN come from the bundle codes, then are replaced by the restored route's
        // values when a LocalLiveRoute is present.
        params.put("cdn", bundle.getString("CDN_TYPE", ""));
        params.put("lineCode", bundle.getString("LINE_CODE", ""));
        LocalLiveRoute localLiveRoute = bundle.getParcelable("Parcelable");
        if (null != localLiveRoute) {
            params.put("cdn", localLiveRoute.getLiveRouteBean().getSdkType());
            params.put("lineCode", localLiveRoute.getLiveRouteBean().getLineCode());
        }
        params.put("labelCode", "");
        params.put("labelName", "");
        params.put("cityName", SPUtil.getString(this, "LOCATION_CITY_NAME", ""));
        params.put("cityCode", SPUtil.getString(this, "LOCATION_CITY_CODE", ""));
        params.put("liveType", isVideoLive ? "1" : "2");
        params.put("contentType", "");
        params.put("measureType", bundle.getString("measureType", ""));

        getHttpData("/ely/liveVideo/create", params, new ResultCallback<RoomCreateBean>() {

            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
                isCreating = false;
            }

            @Override
            public void onResponse(String code, String msg, RoomCreateBean data) {
                dismissTips();
                isCreating = false;
                // The preview is stopped before the anchor screen opens, and the next screen gets
                // a fresh bundle built from the server reply rather than these extras.
                stopAndDestroy();
                Bundle bundle = new Bundle();
                bundle.putString("LINE_CODE", data.getLineCode());
                bundle.putString("SDK_TYPE", data.getCDNTypeStr());
                bundle.putString("ROOM_ID", data.getRoomData().getRoomId());
                bundle.putBoolean("IS_VIDEO_LIVE", data.getRoomData().isVideo());
                bundle.putBoolean("IS_USE_FRONT", isUseFront);
                bundle.putParcelable("ROOM_CREATE_BEAN", data);
                // The bitrate bean follows the checked clarity radio; with none checked the key is
                // left out.
                switch (mBinding.rgLiveClarity.getCheckedRadioButtonId()) {
                    case R.id.rb_live_clarity_super:
                        // 超清
                        bundle.putParcelable("LIVE_BITRATE_BEAN", liveConfigBean.getLiveBitrateBean("super"));
                        break;
                    case R.id.rb_live_clarity_high:
                        // 高清
                        bundle.putParcelable("LIVE_BITRATE_BEAN", liveConfigBean.getLiveBitrateBean("high"));
                        break;
                    case R.id.rb_live_clarity_general:
                        // 标清
                        bundle.putParcelable("LIVE_BITRATE_BEAN", liveConfigBean.getLiveBitrateBean("general"));
                        break;
                }

                // The anchor screen is chosen from the CDN type string in the reply, then this
                // setup screen closes.
                CDNType.jumpToAnchorLive(CDNType.resolve(data.getCDNTypeStr()), context, bundle);
                finish();
            }
        });
    }

    /**
     * Returns the renderer the beauty panel controls.
     */
    protected abstract FURenderer getBeauty();

    protected abstract void startPreview();

    protected abstract View getPreviewView();

    /**
     * Called on destroy, before a line switch, and before handing over to the anchor screen, so
     * implementations must tolerate repeated calls.
     */
    protected abstract void stopAndDestroy();

    protected abstract void switchCamera(boolean front);

    /**
     * 切换美颜面板与内容区的显示
     */
    private void switchBeautyOrContent(final boolean enterBeauty) {
        // Both animations are built once and reused; enterBeauty plays hideAnimation on the
        // content, which hides it and shows the panel when it ends, while leaving plays
        // showAnimation, which hides the panel at its start and shows the content at its end.
        if (showAnimation == null) {
            showAnimation = AnimationUtil.pushUpOut();
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mBinding.viewBeautyControl.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.clContent.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        if (hideAnimation == null) {
            hideAnimation = AnimationUtil.pushUpIn();
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.clContent.setVisibility(View.GONE);
                    mBinding.viewBeautyControl.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        mBinding.clContent.startAnimation(enterBeauty ? hideAnimation : showAnimation);
    }

    /**
     * Holds the activity weakly so a pending switch message does not keep it alive, and runs on
     * the main looper because it touches the UI.
     */
    protected static class MyHandler extends Handler {
        private final WeakReference<CreateRoomBaseActivity> weakReference;

        private MyHandler(CreateRoomBaseActivity activity) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CreateRoomBaseActivity activity = weakReference.get();
            // Closes the loading tip shown when the switch began, then hands over the SDK type and
            // the bundle changed by the line dialog.
            activity.dismissTips();
            CDNType.switchToCreateRoom((String) msg.obj, activity, activity.bundle);
        }
    }
}
