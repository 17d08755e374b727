/*
 * Shows a partner invite poster with the user's nickname, round avatar and a QR code built from
 * the share response, and saves the poster as a PNG picture. initViews fills the website text and
 * starts the share request. Tapping save first asks for file permission. On success it captures
 * the poster view on the UI thread, writes the image on a background thread, then returns to the
 * UI thread to confirm and notify the gallery.
 */
package com.brimevex.dese.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.databinding.ActivityPartnerPosterBinding;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.utils.ImageUtil;
import com.brimevex.dese.utils.QRCodeUtil;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.SharePartnerBean;
import com.brimevex.http.util.ResultCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 合伙人分享界面的界面
 */
public class PartnerPosterActivity extends BaseActivity<ActivityPartnerPosterBinding> {

    @Override
    protected ActivityPartnerPosterBinding setViewBinding(ViewGroup container) {
        return ActivityPartnerPosterBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_partner_poster;
    }

    @Override
    protected void initViews() {
        // The website text comes from a stored preference and is empty if none was saved.
        mBinding.tvOfficialWebsite.setText(SPUtil.getString(this, "TIPS_OFFICIAL_WEBSITE", ""));
        requestBaseData();
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.cl_save:
                //保存对应的二维码和邀请内容
                applyPermissions();
                break;
        }
    }

    private void applyPermissions() {
        applyPermissions(true, new AndroidPermissionsCallBack() {
            @Override
            public void applySuccess() {
                // The capture runs on the UI thread, which owns the views; the file write runs off
                // it. The toast and the gallery notification are posted back to the UI thread.
                Bitmap bitmap = ImageUtil.screenshots(mBinding.clPoster);
                new Thread(() -> {
                    // The file is named from the current time down to the second and placed in a
                    // folder named after the app.
                    String fileName = DateUtil.getCurrentTimeStr("yyyyMMdd_HHmmss") + ".png";
                    File file = FileUtil.createSysPictureFile(getString(R.string.app_name) + "/" + fileName);
                    ImageUtil.saveBitmap(bitmap, file);
                    runOnUiThread(() -> {
                        showToast(R.string.toast5);
                        //通知图库更新
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                                null, null);
                        // The gallery is told about the file twice: by a direct scan of its path
                        // and by the scan broadcast carrying its file URI.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                    });
                }).start();
            }

            @Override
            public void applyFail() {
                // Without the permission nothing is captured or saved; only this toast is shown.
                showToast(getString(R.string.text111));
            }
        }, AppPermission.FILE);
    }

    private void requestBaseData() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty parameter map; only a successful response fills the poster.
        getHttpData("/ely/avShare/appPartnerUrl", map, "user", new ResultCallback<SharePartnerBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, SharePartnerBean data) {
                mBinding.tvNickname.setText(data.getUserName());
                ImageLoaderUtils.getInstance().loadCircle(context, data.getAvatarUrl(), R.drawable.ic_head_default, mBinding.ivHead);
                // The QR bitmap is square at 26% of the screen width; e.g. a 1080px screen gives
                // 280.8, truncated to 280px.
                int qrImageWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.26);
                mBinding.ivQrCode.setImageBitmap(QRCodeUtil.encode(data.getQRCodeContent(), qrImageWidth, qrImageWidth));
            }
        });
    }

}
