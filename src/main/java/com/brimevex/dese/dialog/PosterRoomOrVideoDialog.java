/*
 * Builds a share poster for a live room, replay, VR, video or travel note, and lets the user save
 * it as a picture. onCreate fills the author and content fields from the ShareBean at once, then
 * asks the server for fan and replay counts, a remark text and the QR content, keyed by share
 * type. The save button asks for file permission. On success the poster view is captured and
 * written off the main thread to a timestamped PNG, and the media store is told about the new
 * file.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.bean.ShareBean;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.databinding.DialogPosterRoomOrVideoBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.utils.ImageUtil;
import com.brimevex.dese.utils.QRCodeUtil;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.http.bean.ShareDiaryBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.util.ResultCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PosterRoomOrVideoDialog extends BaseDialog {

    private DialogPosterRoomOrVideoBinding binding;
    /**
     * Supplied at construction and read by both refreshUi and the server request, so it must carry
     * a share type and the sub-bean that type needs.
     */
    private final ShareBean shareBean;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogPosterRoomOrVideoBinding.inflate(getLayoutInflater());
        return binding;
    }

    public PosterRoomOrVideoDialog(Context context, ShareBean bean) {
        super(context);
        shareBean = bean;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // The window takes 86% of the screen width, e.g. 1080 px gives (int) 928.8 = 928 px;
            // the QR size below reuses the same factor.
            layoutParams.width = (int) (DisplayUtil.getScreenWidthPx(context) * 0.86);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(layoutParams);
        }

        binding.tvSave.setOnClickListener(v -> showPermissions());

        // Local data is drawn first, so the poster is already filled while the server request is
        // pending.
        refreshUi(shareBean);
        requestShareBaseData(shareBean.getAuthorId());
    }

    @Override
    public void show() {
        super.show();
    }

    private void refreshUi(ShareBean bean) {
        // Author fields are filled for every share type, so getAuthorUserBean must not return
        // null.
        UserBean userBean = bean.getAuthorUserBean();
        binding.tvNickname.setText(userBean.getUserName());
        binding.tvUserCode.setText(getString(R.string.with_string_text4, userBean.getUserCode()));
        binding.tvSignature.setText(userBean.getSignature());
        ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.drawable.ic_head_default, binding.ivHead);

        // Each type reads its own nested bean: 3 uses the live bean, 4 and 5 the replay bean, 6
        // the product bean and 7 the diary bean. Only 3 and 4 show the popularity line; the others
        // hide it with INVISIBLE and clear its text. Any other type leaves these views unchanged.
        switch (bean.getShareType()) {
            case 4:
                binding.tvRoomPopularity.setVisibility(View.VISIBLE);
                binding.tvRoomPopularity.setText(context.getString(R.string.with_string_text121, bean.getReplayBean().getRoomPopularityCountStr()));
                binding.tvTitle.setText(bean.getReplayBean().getRoomData().getRoomName());
                ImageLoaderUtils.getInstance().load(context, bean.getReplayBean().getRoomData().getRoomImageUrl(), binding.ivCover);
                break;
            case 7:
                binding.tvRoomPopularity.setVisibility(View.INVISIBLE);
                binding.tvRoomPopularity.setText("");
                binding.tvTitle.setText(bean.getDiaryDetailBean().getContent());
                ImageLoaderUtils.getInstance().load(context, bean.getDiaryDetailBean().getCoverImg(), binding.ivCover);
                break;
            case 6:
                binding.tvRoomPopularity.setVisibility(View.INVISIBLE);
                binding.tvRoomPopularity.setText("");
                binding.tvTitle.setText(bean.getProductBean().getProductDesc());
                ImageLoaderUtils.getInstance().load(context, bean.getProductBean().getProductCover(), binding.ivCover);
                break;
            case 5:
                binding.tvRoomPopularity.setVisibility(View.INVISIBLE);
                binding.tvRoomPopularity.setText("");
                binding.tvTitle.setText(bean.getReplayBean().getRoomData().getRoomName());
                ImageLoaderUtils.getInstance().load(context, bean.getReplayBean().getRoomData().getRoomImageUrl(), binding.ivCover);
                break;
            case 3:
                binding.tvRoomPopularity.setVisibility(View.VISIBLE);
                binding.tvRoomPopularity.setText(context.getString(R.string.with_string_text121, bean.getLiveBean().getPopularity()));
                binding.tvTitle.setText(bean.getLiveBean().getRoomData().getRoomName());
                ImageLoaderUtils.getInstance().load(context, bean.getLiveBean().getRoomData().getRoomImageUrl(), binding.ivCover);
                break;
        }

        // Labels are set for types 3 to 6 only, with 5 and 6 sharing one string; type 7 leaves the
        // label's current text in place.
        switch (bean.getShareType()) {
            case 4:
                binding.tvShareType.setText(R.string.text4233);
                break;
            case 5:
            case 6:
                binding.tvShareType.setText(R.string.text4236);
                break;
            case 3:
                binding.tvShareType.setText(R.string.text4232);
                break;
        }
    }

    private void requestShareBaseData(String authorId) {
        Map<String, Object> params = new HashMap<>();
        // The share type picks the page name the server expects; for a type outside 3 to 7, no
        // sharePage is sent.
        switch (shareBean.getShareType()) {
            case 4: //直播回放
                params.put("sharePage", "avLiveHis");
                break;
            case 3: //直播
                params.put("sharePage", "avLive");
                break;
            case 5: //VR
                params.put("sharePage", "vr");
                break;
            case 6: //视频
                params.put("sharePage", "video");
                break;
            case 7: //游记
                params.put("sharePage", "travel");
                break;
        }
        params.put("findUserId", authorId);
        params.put("dataId", shareBean.getContentId());
        getHttpData("/ely/avShare/tlInfos", params, new ResultCallback<ShareDiaryBean>() {
            @Override
            public void onError(String code, String message) {
                // A failure only shows a toast, and the poster stays up with the local fields
                // already drawn.
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, ShareDiaryBean data) {
                binding.tvFansCount.setText(PosterRoomOrVideoDialog.this.getString(R.string.with_int_text91, data.getFansCount()));
                binding.tvReplayCount.setText(PosterRoomOrVideoDialog.this.getString(R.string.with_string_text120, data.getReplayCount()));
                binding.tvShareText.setText(data.getRemarkText());

                // The QR side is 18% of the poster width: on a 1080 px wide display, 1080 × 0.86 =
                // 928.8, and × 0.18 = 167.18, cast to a 167 px square.
                double maxWidth = context.getResources().getDisplayMetrics().widthPixels * 0.86;
                int qrMaxWidth = (int) (maxWidth * 0.18);
                String qrUrl = data.getQRCodeContent();
                Bitmap qRCode = QRCodeUtil.encode(qrUrl, qrMaxWidth, qrMaxWidth);
                binding.ivQrCode.setImageBitmap(qRCode);

            }
        });
    }

    /**
     * Saving starts only after file permission is granted; a refusal shows a toast and keeps the
     * dialog open.
     */
    private void showPermissions() {
        AndroidPermissionsCallBack callBack = new AndroidPermissionsCallBack() {
            @Override
            public void applySuccess() {
                // The capture runs on the UI thread, which owns the views. File creation and writing
                // run on a worker thread; only the UI steps are posted back to the main thread.
                Bitmap bitmap = ImageUtil.screenshots(binding.clContent);
                new Thread(() -> {
                    // The file is named from the current time in yyyyMMdd_HHmmss form with a .png
                    // suffix, inside a folder named after the app name string.
                    String nameStr = DateUtil.getCurrentTimeStr("yyyyMMdd_HHmmss") + ".png";
                    File file = FileUtil.createSysPictureFile(getString(com.umeng.umzid.R.string.app_name) + "/" + nameStr);
                    ImageUtil.saveBitmap(bitmap, file);
                    // Dismissal, the toast and the media notifications use UI and Context APIs, so
                    // they are posted back to the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        dismiss();
                        showToast(R.string.toast5);

                        // The scanner is asked to index the new file, and the broadcast that
                        // follows makes the same request through an intent.
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(file);
                        mediaScanIntent.setData(contentUri);
                        // 通知图库更新
                        context.sendBroadcast(mediaScanIntent);
                    });
                }).start();
            }

            @Override
            public void applyFail() {
                showToast(R.string.text111);
            }
        };
        applyPermissions(callBack, new String[][]{AppPermission.FILE});
    }

}
