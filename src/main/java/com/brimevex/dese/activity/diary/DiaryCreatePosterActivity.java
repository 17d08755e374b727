/*
 * Builds a shareable poster from one diary entry and saves it to the device as an image.
 * `initViews` reads the `DiaryDetailBean` from the intent extras, fills the header, text and
 * images, and calls `requestShareBaseData`, which fills the follow counts and QR code when the
 * server answers. When there is more than one image, a horizontal selector reports the selected
 * positions and `refreshImage` lays them out across `ivBig1`/`ivBig2` and eight small slots.
 * Saving first asks for file permission, then screenshots the poster layout and writes it as a
 * PNG. `imageList` is set in `initViews` before the selector's listener exists, and `refreshImage`
 * indexes into it.
 */
package com.brimevex.dese.activity.diary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.DiaryCreatePosterAdapter;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.databinding.ActivityDiaryCreatePosterBinding;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.utils.ImageUtil;
import com.brimevex.dese.utils.QRCodeUtil;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.http.bean.ShareDiaryBean;
import com.brimevex.http.bean.diary.DiaryDetailBean;
import com.brimevex.http.util.ResultCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心情动态-生成海报页面
 */
public class DiaryCreatePosterActivity extends BaseActivity<ActivityDiaryCreatePosterBinding> {

    /**
     * 海报图片
     */
    private List<String> imageList;

    @Override
    protected ActivityDiaryCreatePosterBinding setViewBinding(ViewGroup container) {
        return ActivityDiaryCreatePosterBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_diary_create_poster;
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text621));
        //接收页面间传值
        Bundle bundle = getIntent().getExtras();
        // Without extras or a diary bean the page keeps only its title: no share request is made
        // and `imageList` stays unset.
        if (bundle == null) {
            return;
        }
        //拿到心情详情数据
        DiaryDetailBean itemBean = bundle.getParcelable("DIARY_DETAIL");
        if (itemBean == null) {
            return;
        }
        //获取分享页面的数据
        requestShareBaseData(itemBean);
        List<String> authUrlList = itemBean.getAuthUrlList();
        // Only the first three entries fill `ivAuth1` to `ivAuth3`; any further index matches no
        // case and is ignored.
        for (int i = 0; i < authUrlList.size(); i++) {
            String authUrl = authUrlList.get(i);
            switch (i) {
                case 0:
                    ImageLoaderUtils.getInstance().load(this, authUrl, mBinding.ivAuth1);
                    break;
                case 1:
                    ImageLoaderUtils.getInstance().load(this, authUrl, mBinding.ivAuth2);
                    break;
                case 2:
                    ImageLoaderUtils.getInstance().load(this, authUrl, mBinding.ivAuth3);
                    break;
            }
        }
        //图片显示宽度为屏幕宽度的80%
        int imageWidth = (int) (DisplayUtil.getScreenWidthPx(this) * 0.8);
        //心情的缩略图集合
        imageList = CommonUtil.getDiaryThumbList(imageWidth, itemBean);
        //顶部用户信息
        mBinding.viewLevel.setUserLevel(itemBean.getUser().getUserLevel());
        mBinding.tvNickname.setText(itemBean.getUser().getUserName());
        mBinding.tvPersonalId.setText(itemBean.getUser().getUserCode());
        mBinding.tvDate.setText(itemBean.getDateText());
        mBinding.tvCity.setText(itemBean.getCityName());
        mBinding.tvContent.setText(itemBean.getContent());
        //加载用户头像
        ImageLoaderUtils.getInstance().loadCircle(this, itemBean.getUser().getAvatarUrl(),
                R.drawable.ic_head_default, mBinding.ivHead);
        //默认选中第一张图片,如果设置了封面图，则用封面图
        String gImageUrl = !TextUtils.isEmpty(itemBean.getCoverImg()) ? itemBean.getCoverImg() : imageList.get(0);
        ImageLoaderUtils.getInstance().load(this, gImageUrl, mBinding.ivBig1);
        // With a single image the poster shows only `ivBig1` and has no selector, so
        // `refreshImage` is never called.
        if (imageList.size() == 1) {
            //只有一张图片 不显示下面RecyclerView
            mBinding.recyclerView.setVisibility(View.GONE);
        } else {
            //图片选中间距初始化
            MyItemDecoration myItemDecoration = new MyItemDecoration(this);
            myItemDecoration.setRecyclerTop(10);
            myItemDecoration.setRecyclerBottom(10);
            myItemDecoration.setRecyclerVertical(15);
            myItemDecoration.setVerticalMargin(10);
            //图片选择列表适配器初始化
            DiaryCreatePosterAdapter adapter = new DiaryCreatePosterAdapter(this, itemBean);
            // The clicked position is ignored: the whole poster is rebuilt from the adapter's
            // current selection list, whose order decides which image lands in which slot.
            adapter.setItemClickListener((view, position) -> refreshImage(adapter.getSelectPositionList()));
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mBinding.recyclerView.setHasFixedSize(true);
            mBinding.recyclerView.setAdapter(adapter);
            mBinding.recyclerView.addItemDecoration(myItemDecoration);
        }
    }

    public void onViewClick(View view) {
        // Cancel closes the page; save goes through the permission request before anything is
        // captured.
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.cl_save://保存
                showPermissions();
                break;
        }
    }

    private void showPermissions() {
        applyPermissions(true, new AndroidPermissionsCallBack() {
            @Override
            public void applySuccess() {
                // The bitmap is captured here, before the thread starts, so the saved file shows
                // the poster exactly as it looks at the moment permission is granted.
                Bitmap bitmap = ImageUtil.screenshots(mBinding.clPoster);
                new Thread(() -> {
                    // The name has one-second resolution, so two saves within the same second
                    // produce the same file name.
                    String fileName = DateUtil.getCurrentTimeStr("yyyyMMdd_HHmmss") + ".png";
                    // The relative path is the app-name string, a slash, then the timestamped file
                    // name.
                    File pictureFile = FileUtil.createSysPictureFile(
                            getString(com.umeng.umzid.R.string.app_name) + "/" + fileName);
                    // The screenshot is taken on the UI thread; the file write runs off it. Only the
                    // toast and the media scan are posted back to it.
                    ImageUtil.saveBitmap(bitmap, pictureFile);
                    runOnUiThread(() -> {
                        showToast(R.string.toast5);
                        // The new file is announced both through `MediaScannerConnection` and
                        // through the scan-file broadcast below.
                        MediaScannerConnection.scanFile(context,
                                new String[]{pictureFile.getAbsolutePath()}, null, null);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(pictureFile));
                        sendBroadcast(intent);
                    });
                }).start();

            }

            @Override
            public void applyFail() {
                // With permission refused, nothing is captured or written; only a toast is shown.
                showToast(R.string.text111);
            }
        }, AppPermission.FILE);
    }

    /**
     * 获取分享页面数据
     *
     * @param itemBean 心情实体
     */
    private void requestShareBaseData(DiaryDetailBean itemBean) {
        Map<String, Object> paramMap = new HashMap<>();
        // The request asks for the share page of type "travel", identified by the diary author's
        // user id and the diary's `tid`.
        paramMap.put("sharePage", "travel");
        paramMap.put("findUserId", itemBean.getUser().getUserId());
        paramMap.put("dataId", itemBean.getTid());
        getHttpData("/ely/avShare/tlInfos", paramMap, new ResultCallback<ShareDiaryBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // On failure the counts, URL text and QR code keep whatever the layout shows by
                // default.
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String errorCode, String errorMsg, ShareDiaryBean responseData) {
                // Each count is formatted into its own string resource that takes an integer
                // argument.
                mBinding.tvAttentionNum.setText(getString(R.string.with_int_text90, responseData.getAttentionCount()));
                mBinding.tvFansNum.setText(getString(R.string.with_int_text91, responseData.getFansCount()));
                mBinding.tvDiaryNum.setText(getString(R.string.with_int_text89, responseData.getDiaryCount()));
                mBinding.tvUrl.setText(responseData.getHomePageText());
                //二维码图片尺寸为屏幕宽度的80%、然后取其中的16%
                int qrWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8 * 0.16);
                // The QR code encodes the content string returned by the server, not anything
                // built locally.
                mBinding.ivQrCode.setImageBitmap(QRCodeUtil.encode(responseData.getQRCodeContent(), qrWidth, qrWidth));
            }
        });
    }

    /**
     * 刷新海报图片
     *
     * @param selectPositionList 回传的图片选中列表
     */
    private void refreshImage(List<Integer> selectPositionList) {
        //选中数量为偶数时显示第二张大图
        mBinding.ivBig2.setVisibility(selectPositionList.size() % 2 == 0 ? View.VISIBLE : View.GONE);
        //处理几种隐藏情况
        switch (selectPositionList.size()) {
            case 1:
            case 2:
                mBinding.ivSmall1.setVisibility(View.GONE);
                mBinding.ivSmall2.setVisibility(View.GONE);
            case 3:
            case 4:
                mBinding.ivSmall3.setVisibility(View.GONE);
                mBinding.ivSmall4.setVisibility(View.GONE);
            case 5:
            case 6:
                mBinding.ivSmall5.setVisibility(View.GONE);
                mBinding.ivSmall6.setVisibility(View.GONE);
            case 7:
            case 8:
                mBinding.ivSmall7.setVisibility(View.GONE);
                mBinding.ivSmall8.setVisibility(View.GONE);
        }
        //处理几种显示的情况
        switch (selectPositionList.size()) {
            case 9:
                mBinding.ivSmall7.setVisibility(View.VISIBLE);
                mBinding.ivSmall8.setVisibility(View.VISIBLE);
            case 7:
            case 8:
                mBinding.ivSmall5.setVisibility(View.VISIBLE);
                mBinding.ivSmall6.setVisibility(View.VISIBLE);
            case 5:
            case 6:
                mBinding.ivSmall3.setVisibility(View.VISIBLE);
                mBinding.ivSmall4.setVisibility(View.VISIBLE);
            case 3:
            case 4:
                mBinding.ivSmall1.setVisibility(View.VISIBLE);
                mBinding.ivSmall2.setVisibility(View.VISIBLE);
        }
        //奇数张：第一张放大图，其余依次放小图
        switch (selectPositionList.size()) {
            case 9:
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(8)),
                        mBinding.ivSmall8);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(7)),
                        mBinding.ivSmall7);
            case 7:
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(6)),
                        mBinding.ivSmall6);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(5)),
                        mBinding.ivSmall5);
            case 5:
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(4)),
                        mBinding.ivSmall4);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(3)),
                        mBinding.ivSmall3);
            case 3:
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(2)),
                        mBinding.ivSmall2);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(1)),
                        mBinding.ivSmall1);
            case 1:
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(0)),
                        mBinding.ivBig1);
                break;
        }
        //偶数张：前两张放大图，其余依次放小图
        switch (selectPositionList.size()) {
            case 2:
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(1)),
                        mBinding.ivBig2);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(0)),
                        mBinding.ivBig1);
                break;
            case 4:
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(1)),
                        mBinding.ivBig2);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(0)),
                        mBinding.ivBig1);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(2)),
                        mBinding.ivSmall1);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(3)),
                        mBinding.ivSmall2);
                break;
            case 6:
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(1)),
                        mBinding.ivBig2);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(0)),
                        mBinding.ivBig1);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(2)),
                        mBinding.ivSmall1);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(3)),
                        mBinding.ivSmall2);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(4)),
                        mBinding.ivSmall3);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(5)),
                        mBinding.ivSmall4);
                break;
            case 8:
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(1)),
                        mBinding.ivBig2);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(0)),
                        mBinding.ivBig1);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(2)),
                        mBinding.ivSmall1);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(3)),
                        mBinding.ivSmall2);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(4)),
                        mBinding.ivSmall3);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(5)),
                        mBinding.ivSmall4);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(6)),
                        mBinding.ivSmall5);
                ImageLoaderUtils.getInstance().load(this, imageList.get(selectPositionList.get(7)),
                        mBinding.ivSmall6);
                break;
        }
    }
}
