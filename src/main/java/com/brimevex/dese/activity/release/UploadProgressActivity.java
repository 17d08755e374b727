/*
 * Runs a resumable publish flow for a draft: the cover image is uploaded, then the main file with
 * progress, then a submit request, and mUploadState mirrors each stage in the UI. The draft bean
 * comes in through the intent. Each finished upload writes its cloud URL back onto the bean and
 * saves it under "DRAFT_UPLOADING", so a relaunch skips stages whose URL is already set. Upload
 * failures go through MyHandler on the main looper to show a toast and refresh the UI. Submit
 * results arrive through SubCallback. Leaving by back keeps the draft, while the cancel action
 * clears it.
 */
package com.brimevex.dese.activity.release;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.LookVideoQiNiuActivity;
import com.brimevex.dese.activity.VrPreviewActivity;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.bean.ReleaseDraftBean;
import com.brimevex.dese.databinding.ActivityUploadProgressBinding;
import com.brimevex.dese.event.EventHomeJump;
import com.brimevex.dese.event.EventUploadState;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadProgressActivity extends BaseUploadImgActivity<ActivityUploadProgressBinding> {
    /**
     * State 0 only remains when no draft arrived. refreshUploadState treats every value other than
     * 1, 3 and 5 as success, including 2 and 0.
     */
    private int mUploadState = 0;//1:上传中;2:上传成功;3:上传失败;4:提交成功；5：提交失败
    private ReleaseDraftBean mReleaseDraftBean;
    private String mUplodCoverUrl;//封面上传完成后的云地址
    private String mUplodVideUrl;//视频上传完成后的云地址
    /**
     * Created lazily on the first upload failure and reused after that.
     */
    private MyHandler mMyHandler;

    @Override
    protected ActivityUploadProgressBinding setViewBinding(ViewGroup container) {
        return ActivityUploadProgressBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        // If no bean is stored under "parcelable", nothing is uploaded and mUploadState stays 0.
        mReleaseDraftBean = getIntent().getExtras().getParcelable("parcelable");
        if (mReleaseDraftBean == null) {
            return;
        }
        ImageLoaderUtils.getInstance().load(this, mReleaseDraftBean.getCoverUrl(), mBinding.ivCover);
        // Sets the account's upload flag before any stage starts. refreshUploadState clears it
        // only when a run ends successfully.
        ZhAccount.getInstance().setUploadState(this, true);
        mUploadState = 1;
        // Chooses the resume point from the URLs already saved. For example, a bean with a cover
        // URL but no video URL goes straight to uploadVideo, and one with both goes straight to
        // submit.
        if (TextUtils.isEmpty(mReleaseDraftBean.getUploadCoverUrl())) {
            uploadImage();
        } else if (TextUtils.isEmpty(mReleaseDraftBean.getUploadVideoUrl())) {
            uploadVideo();
        } else {
            reuqestSub();
        }
        titleView.setVisibility(View.VISIBLE);
        // The title back button follows the same path as the hardware back key.
        titleView.setLeftClickListener(v -> {
            backService();
        });
    }

    private void uploadImage() {
        mUploadState = 1;
        LogUtil.v("uploadImage mUploadState:" + mUploadState);
        refreshUploadState();
        // Click type 5 selects the "vr" target and any other type selects "proImage". Only the
        // first URL in the response is used.
        startUpload(mReleaseDraftBean.getCoverUrl(), mReleaseDraftBean.getClickType() == 5 ? "vr" : "proImage", new SimpleUploadCallback() {
            @Override
            public void onFail(String errorMessage) {
                mUploadState = 3;
                // Posting through MyHandler runs the toast and refreshUploadState on the main
                // looper, whatever thread this callback uses.
                Message msg = new Message();
                msg.obj = errorMessage;
                msg.what = mUploadState;
                if(mMyHandler == null) {
                    mMyHandler = new MyHandler(UploadProgressActivity.this);
                }
                mMyHandler.sendMessage(msg);
                // Records the failure under an upload-stage stat code.
                substats(true);
            }

            @Override
            public void onSuccess(List<String> response) {
                LogUtil.v("mUploadState:" + mUploadState);
                mUplodCoverUrl = response.get(0);
                mReleaseDraftBean.setUploadCoverUrl(mUplodCoverUrl);
                // Saves the draft before the file upload starts, so an interrupted run resumes at
                // uploadVideo.
                saveDraft();
                uploadVideo();
            }
        });
    }

    private void uploadVideo() {
        // Uploads the local file from getFileUrl. Progress is shown as a percentage, so 42 becomes
        // "42%".
        startUploadPoint(mReleaseDraftBean.getFileUrl(), new UploadCallback() {
            @Override
            public void onFail(String error) {
                mUploadState = 3;
                Message msg = new Message();
                msg.obj = error;
                msg.what = mUploadState;
                if(mMyHandler == null) {
                    mMyHandler = new MyHandler(UploadProgressActivity.this);
                }
                mMyHandler.sendMessage(msg);
                substats(true);
            }

            @Override
            public void onSuccess(List<String> response) {
                // State 2 is set here but the UI is not refreshed, so the uploading layout stays
                // visible until SubCallback reports the submit result.
                mUploadState = 2;
                mUplodVideUrl = response.get(0);
                mReleaseDraftBean.setUploadVideoUrl(mUplodVideUrl);
                saveDraft();
                reuqestSub();
            }

            @Override
            public void onProgress(int progress) {
                mBinding.tvProgress.setText(progress + "%");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void reuqestSub() {
        // The loading tip shown here is dismissed by SubCallback on both success and error.
        showLoadingTips();
        if (mReleaseDraftBean.getUploadType() == 2) {
            requestUploadVR(mReleaseDraftBean);
        } else {
            // Non-type-2 drafts send the uploaded video URL as a one-element path list.
            List<String> list = new ArrayList<>();
            list.add(mReleaseDraftBean.getUploadVideoUrl());
            mReleaseDraftBean.setPathList(list);
            requestReleaseDynamic(mReleaseDraftBean);
        }
    }

    /**
     * 提交上传vr
     *
     * @param releaseBean
     */
    private void requestUploadVR(ReleaseDraftBean releaseBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("vrUrl", releaseBean.getUploadVideoUrl());
        map.put("liveType", 3);
        // getGold must parse as an integer here, because Integer.valueOf throws on anything else.
        map.put("payMoney", Integer.valueOf(releaseBean.getGold()));
        map.put("roomImage", releaseBean.getUploadCoverUrl());
        map.put("roomName", releaseBean.getDesc());
        map.put("roomAnnouncement", releaseBean.getDesc());
        map.put("contentType", "");
        map.put("ifFans", releaseBean.isFans() ? 1 : 0);
        map.put("ifPrivate", releaseBean.isPrivate() ? 1 : 0);
        map.put("cityName", SPUtil.getString(this, "LOCATION_CITY_NAME", ""));
        map.put("cityCode", SPUtil.getString(this, "LOCATION_CITY_CODE", ""));
        if (!TextUtils.isEmpty(releaseBean.getFileDuration())) {
            // Divides the stored duration by 1000 as a float, so "15000" is sent as 15.0.
            map.put("qnVedioDuration", Float.parseFloat(releaseBean.getFileDuration()) / 1000);
        }
        if (!TextUtils.isEmpty(releaseBean.getFansGold())) {
            map.put("payMoneyFans", Integer.valueOf(releaseBean.getFansGold()));
        }
        getHttpData("/ely/video/addVr", map, "roomId", new SubCallback());
    }

    /**
     * 保存或发布动态
     *
     * @param releaseBean
     */
    private void requestReleaseDynamic(ReleaseDraftBean releaseBean) {
        String productionType = null;
        // Upload type 1 maps to "2", 3 to "3" and 4 to "1". Any other type leaves productionType
        // null, and that null is still put into the map.
        switch (releaseBean.getUploadType()) {
            case 1:
                productionType = "2";
                break;
            case 3:
                productionType = "3";
                break;
            case 4:
                productionType = "1";
                break;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("productionDesc", releaseBean.getDesc());
        map.put("productionTitle", "");
        map.put("payMoney", releaseBean.getGold());
        map.put("productionType", productionType);
        map.put("productionImg", releaseBean.getUploadCoverUrl());
        map.put("productionFiles", releaseBean.getPathList());
        map.put("contentType", "");
        map.put("ifFans", releaseBean.isFans() ? 1 : 0);
        map.put("ifPrivate", releaseBean.isPrivate() ? 1 : 0);
        if (!TextUtils.isEmpty(releaseBean.getFileDuration())) {
            // Unlike the type-2 request, this one sends the duration unscaled as an Integer, so it
            // must be a whole-number string.
            map.put("duration", Integer.valueOf(releaseBean.getFileDuration()));
        }
        if (!TextUtils.isEmpty(releaseBean.getFansGold())) {
            // Here the fans price is sent as the raw string, while requestUploadVR converts it to
            // an Integer.
            map.put("payMoneyFans", releaseBean.getFansGold());
        }
        getHttpData("/ely/production/saveProdcutionNew", map, new SubCallback());
    }

    /**
     * Shared by both submit requests. Each handler returns early once the activity is finishing or
     * destroyed, so no view is touched after teardown.
     */
    private class SubCallback extends ResultCallback<String> {

        @Override
        public void onError(String code, String errorMsg) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            dismissTips();
            // Error code "100008" is handled the same way as a successful response: state 4, and
            // the draft is cleared.
            if ("100008".equals(code)) {
                mUploadState = 4;
                cleearDraft();
                refreshUploadState();
            } else {
                showToast(errorMsg);
                mUploadState = 5;
                refreshUploadState();
                // Tags the submit failure with a local stat code, as opposed to the upload-stage
                // codes.
                substats(false);
            }
        }

        @Override
        public void onResponse(String code, String errorMsg, String response) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            dismissTips();
            mUploadState = 4;
            cleearDraft();
            refreshUploadState();
        }
    }

    /**
     * State 1 shows the loading animation and progress text. Any other state hides them and shows
     * a result icon, with 3 and 5 counted as failure.
     */
    private void refreshUploadState() {
        mBinding.gifLoading.setVisibility(mUploadState == 1 ? View.VISIBLE : View.GONE);
        mBinding.tvProgress.setVisibility(mUploadState == 1 ? View.VISIBLE : View.GONE);
        mBinding.ivState.setVisibility(mUploadState == 1 ? View.GONE : View.VISIBLE);
        if (mUploadState == 1) {
            mBinding.tvHint.setText(getString(R.string.vr_upload_hint));
            mBinding.btnServiceUpload.setText(getString(R.string.vr_upload_service));
            mBinding.tvCancelUpload.setText(getString(R.string.vr_upload_cancel));
        } else {
            boolean isSuccess = mUploadState != 3 && mUploadState != 5;
            mBinding.ivState.setImageResource(isSuccess ? R.mipmap.fbvr_icon_cg : R.mipmap.fbvr_icon_sb);
            mBinding.tvHint.setText(getString(isSuccess ? R.string.vr_upload_success : R.string.vr_upload_fail));
            mBinding.btnServiceUpload.setText(isSuccess ? getString(R.string.vr_upload_success_btn) + ">" : getString(R.string.vr_upload_fail_btn));
            mBinding.tvCancelUpload.setText(isSuccess ? getString(R.string.text564) : getString(R.string.vr_upload_cancel));
            // On failure the account's upload flag stays true. On success it is cleared.
            ZhAccount.getInstance().setUploadState(this, !isSuccess);
        }
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_service_upload: {
                // The main button's action depends on the state. In state 1 it leaves and keeps
                // the upload; in 3 it restarts from the cover upload, even if the cover was
                // already uploaded; in 5 it resubmits; in 4 it opens the preview. In states 0 and
                // 2 it does nothing.
                switch (mUploadState) {
                    case 1:
                        backService();
                        break;
                    case 3:
                        uploadImage();
                        break;
                    case 5:
                        reuqestSub();
                        break;
                    case 4:
                        toPlayVideo();
                        break;
                }
            }
            break;
            case R.id.tv_cancel_upload: {
                // After an attempt has ended, the event is posted before closing. During an upload
                // the screen only exits.
                if (mUploadState != 1) {
                    EventBusUtil.getInstance().post(new EventHomeJump(0));
                }
                exit();
            }
            break;
        }
    }

    /**
     * Sets isCancel only while uploading. The draft and the account flag are always cleared, which
     * differs from backService, which keeps the draft.
     */
    private void exit() {
        if (mUploadState == 1) {
            isCancel = true;
        }
        cleearDraft();
        ZhAccount.getInstance().setUploadState(this, false);
        finish();
    }

    /**
     * Static and holding a weak reference, so queued messages do not keep the activity alive. A
     * message is dropped once the activity is collected, finishing or destroyed.
     */
    protected static class MyHandler extends Handler {
        private final WeakReference<UploadProgressActivity> weakReference;
        private MyHandler(UploadProgressActivity uploadActivity) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(uploadActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            UploadProgressActivity uploadActivity = weakReference.get();
            if (uploadActivity == null) {
                return;
            }
            if (uploadActivity.isFinishing()) {
                return;
            }
            if (uploadActivity.isDestroyed()) {
                return;
            }
            // msg.obj carries the error text set by the upload callbacks.
            uploadActivity.showToast((String)msg.obj);
            uploadActivity.refreshUploadState();
        }
    }

    private void backService() {
        // While uploading, this saves the draft, stops the file upload and posts the bean in
        // EventUploadState. In every state the screen finishes.
        if (mUploadState == 1) {
            isCancel = true;
            saveDraft();
            stopUploadPoint();
            EventBusUtil.getInstance().post(new EventUploadState(mReleaseDraftBean));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // backService handles the back key, and the event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backService();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存上传草稿
     */
    private void saveDraft() {
        SPUtil.putObject(this, "DRAFT_UPLOADING", mReleaseDraftBean, false);
    }

    /**
     * 清除上传草稿
     */
    private void cleearDraft() {
        // Removes the in-progress draft and the type-specific draft: "DRAFT_VR" for type 2 and
        // "DRAFT_VIDEO" otherwise.
        SPUtil.remove(this, "DRAFT_UPLOADING", false);
        SPUtil.remove(this, mReleaseDraftBean.getUploadType() == 2 ? "DRAFT_VR" : "DRAFT_VIDEO", false);
    }

    private void toPlayVideo() {
        Bundle bundle = new Bundle();
        // Opens the preview on the local file path rather than the uploaded URL, then closes this
        // screen.
        if (mReleaseDraftBean.getUploadType() == 2) {
            bundle.putString("common", mReleaseDraftBean.getFileUrl());
            IntentUtil.gotoActivity(this, VrPreviewActivity.class, bundle);
        } else {
            bundle.putString("VIDEO_URL", mReleaseDraftBean.getFileUrl());
            IntentUtil.gotoActivity(this, LookVideoQiNiuActivity.class, bundle);
        }
        finish();
    }

    private void substats(boolean isLoadInner) {
        String statCode;
        // isLoadInner is true for upload-stage failures and false for submit failures. For
        // example, a type-2 upload failure is reported as "qn_vr".
        if (isLoadInner) {
            statCode = mReleaseDraftBean.getUploadType() == 2 ? "qn_vr" : "qn_prodVideo";
        } else {
            statCode = mReleaseDraftBean.getUploadType() == 2 ? "loca_vr" : "loca_prodVideo";
        }
        uploadFailStats(statCode);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.vr_upload_title);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_upload_progress;
    }
}
