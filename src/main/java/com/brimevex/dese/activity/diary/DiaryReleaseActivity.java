/*
 * Builds a post from text, a city, a date range and a private flag, plus either up to nine images
 * or one video with its own cover image, and saves or restores that form as a draft under
 * "DRAFT_TOUR". Taps land in onViewClick, which opens pickers, dialogs and other screens, and
 * their results come back through onActivityResult, which fills the shared path fields and
 * uploadType. The visibility of clVideoAdd doubles as the mode flag that the picker results, the
 * release checks and the upload callback all read. On release, media goes up first through
 * startUpload and MyUploadCallback, which chains cover, then video, then requestRelease. The
 * server response then closes the screen or opens a purchase or verify flow.
 */
package com.brimevex.dese.activity.diary;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.joe.epmedia.Activity.CutTimeActivity;
import com.joe.epmedia.Utils.DeleteFileUtil;
import com.joe.epmedia.Utils.VideoFileUtil;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.LookVideoQiNiuActivity;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.bean.ReleaseDraftBean;
import com.brimevex.dese.databinding.ActivityDiaryReleaseBinding;
import com.brimevex.dese.dialog.BuyDiaryCountDialog;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.DiaryPickAreaDialog;
import com.brimevex.dese.ui.recommend.activity.PhotoCheckActivity;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.utils.ImageUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.view.PickAreaView;
import com.brimevex.dese.widget.dialog.CalendarDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.AreaChildBean;
import com.brimevex.http.bean.diary.DiaryAddResultBean;
import com.brimevex.http.bean.diary.DiaryMealStateBean;
import com.brimevex.http.bean.diary.DiaryMealTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The upload base supplies mBinding, startUpload, getHttpData and SimpleUploadCallback, which this
 * class uses for the upload-then-post sequence.
 */
public class DiaryReleaseActivity extends BaseUploadImgActivity<ActivityDiaryReleaseBinding> {

    /**
     * Holds at most the single cover path, passed to the photo viewer when the cover is tapped; it
     * is cleared and refilled whenever a cover is chosen or restored from a draft.
     */
    protected ArrayList<String> mImagePathList = new ArrayList<>();
    private boolean isPrivate;
    /**
     * Stays null until a city is picked or restored; release rejects null, but the empty string
     * set when the dialog returns no city passes that check.
     */
    private String cityCode;
    private String selectCoverPath, selectVideoPath, selectVideoCoverPath;
    private DiaryPickAreaDialog diaryPickAreaDialog;
    /**
     * True only between starting the cover upload and its success callback, so MyUploadCallback
     * knows the next step is uploading the video rather than posting.
     */
    private boolean isUploadCover = false;
    /**
     * Set when a chosen video runs 16 seconds or longer; while true, release is blocked and
     * tapping the video reopens the cutter instead of the preview.
     */
    private boolean isCutVideo = false;

    /**
     * Upload key returned for the cover, sent as coverImg in video mode and cleared when the cover
     * is deleted.
     */
    private String coverUrlKey;
    /**
     * Saved into the draft so bindDraftData knows which mode to rebuild; reset to -1 when the last
     * image, or both video-mode items, are removed.
     */
    private int uploadType = -1;//-1空 5图片 6视频封面 6视频

    @Override
    protected ActivityDiaryReleaseBinding setViewBinding(ViewGroup parent) {
        return ActivityDiaryReleaseBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_diary_release;
    }

    @Override
    protected void initViews() {
        mBinding.etInput.addTextChangedListener(new MyTextWatcher());

        mBinding.tvStartDate.setText(DateUtil.getCurrentTimeStr("yyyy-MM-dd"));
        // The default range is today to tomorrow: 1000*60*60*24 = 86,400,000 ms is added to the
        // current time before formatting.
        mBinding.tvEndDate.setText(DateUtil.getFormatTimeStr(System.currentTimeMillis() + 1000 * 60 * 60 * 24, "yyyy-MM-dd"));//默认当前-到明天

        // A non-empty auditHint extra replaces the hint; an empty or missing one falls back to
        // text71, and with no extras at all the layout text stays.
        if(getIntent() != null && getIntent().getExtras() != null) {
            String hint = getIntent().getExtras().getString("auditHint");
            mBinding.tvHint.setText(TextUtils.isEmpty(hint)? getString(R.string.text71) : hint);
        }

        // Cell side for the four-column grid is screen width minus 45dp, divided by four and
        // truncated; with a 1080 px screen where 45dp is 135 px, (1080 - 135) / 4 = 236.25 gives
        // 236 px.
        int screenWidth = (int) ((DisplayUtil.getScreenWidthPx(this) - DisplayUtil.dip2px(this, 45)) / 4f);

        // The spacer, cover and video cells get the same square side as the image grid cells, so
        // both modes line up.
        setLayoutParams(mBinding.space, screenWidth);
        setLayoutParams(mBinding.ivCover, screenWidth);
        setLayoutParams(mBinding.ivVideo, screenWidth);

        mBinding.viewImageAdd.setMaxColumn(4);
        mBinding.viewImageAdd.setMaxImageCount(9);
        mBinding.viewImageAdd.setMarginTopSize(5);
        mBinding.viewImageAdd.setMarginStartSize(5);
        mBinding.viewImageAdd.setImageViewSize(screenWidth);

        // Removing the last image hides the grid and resets the mode, so either picker can be used
        // again.
        mBinding.viewImageAdd.setDelCallback(view -> {
            if (mBinding.viewImageAdd.getAddImgPathList().size() == 0) {
                mBinding.viewImageAdd.setVisibility(View.GONE);
                uploadType = -1;
                setIconState();
            }
        });

        // The draft is applied after the default dates are set, so a saved range replaces
        // today-to-tomorrow.
        bindDraftData();

        requestMealState();
    }

    /**
     * Changes width and height in place on the view's existing LayoutParams object.
     */
    private void setLayoutParams(View view, int screenWidth){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth;
    }

    /**
     * Image and video modes exclude each other: each picker shows toast277 while the other mode
     * already holds media.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cl_pick_picture:
            case R.id.iv_pick_picture:
                // The image picker asks only for the slots still free, so with 3 images already
                // added it allows 6; the 66 branch of onActivityResult reads its outputList.
                if (selectVideoPath == null && selectCoverPath == null) {
                    // Hiding the video container matters because the 66 result handler treats a
                    // visible container as a cover pick rather than grid images.
                    mBinding.clVideoAdd.setVisibility(View.GONE);
                    ImageSelectorActivity.start(this, 9 - mBinding.viewImageAdd.getAddImgPathList().size(), 1, true, true, true);
                    setIconState();
                } else {
                    showToast(R.string.toast277);
                }
                break;

            case R.id.cl_pick_video:
            case R.id.iv_pick_video:
                // Entering video mode only shows the container; the video itself is chosen later
                // by tapping ivVideo.
                if (mBinding.viewImageAdd.getAddImgPathList().size() > 0) {
                    showToast(R.string.toast277);
                } else {
                    mBinding.clVideoAdd.setVisibility(View.VISIBLE);
                    mBinding.viewImageAdd.setVisibility(View.GONE);
                    setIconState();
                }
                break;

            case R.id.rl_back:
                showDraftDialog();
                break;

            case R.id.iv_private_switch: {//不公开
                isPrivate = !isPrivate;
                mBinding.ivPrivateSwitch.setImageResource(isPrivate ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
                break;
            }

            case R.id.rl_city: {//定位
                // A new dialog is built on each tap and kept in the field, so a 39321 result can
                // call reLocate on it.
                diaryPickAreaDialog = new DiaryPickAreaDialog(this, new PickAreaView.ISelectArea() {
                    @Override
                    public void onSelectProvince(AreaChildBean province) {

                    }

                    @Override
                    public void onSelectCity(AreaChildBean city) {

                    }

                    @Override
                    public void onSelectProvinceAndCity(AreaChildBean province, AreaChildBean city) {
                        // With city "A" and province "B" the label reads "A·B"; a null city clears
                        // both the label and cityCode to the empty string.
                        String cityName = city == null ? "" : (city.getName() + (province != null ? ("·" + province.getName()) : ""));
                        mBinding.tvCity.setText(cityName);
                        cityCode = city == null ? "" : city.getCode();
                    }
                });
                diaryPickAreaDialog.show();
                break;
            }

            case R.id.rl_meal: {
                // Request code 1; the 1 branch reloads the quota display only when IS_SUCCESS is
                // true.
                startActivityForResult(new Intent(this, DiaryMealActivity.class), 1);
                break;
            }

            case R.id.rl_date: {//选择日期
                CalendarDialog dialog = new CalendarDialog(this);
                dialog.setCanSelectPast(false);
                dialog.setMaxPickDay(7);
                // The dialog opens on the current range; it cannot select past days and is limited
                // by setMaxPickDay(7).
                dialog.setSelectDay(mBinding.tvStartDate.getText().toString(), mBinding.tvEndDate.getText().toString());
                dialog.setOnDateCallBack((startDate, endDate) -> {
                    // An empty start or end from the dialog is ignored, keeping the previous
                    // range.
                    if(startDate.equals("") || endDate.equals("")) return;

                    mBinding.tvStartDate.setText(startDate);
                    mBinding.tvEndDate.setText(endDate);
                });
                dialog.show();
                break;
            }

            case R.id.tv_release: {
                // Checks run in order (text, media, city, video cover, pending cut) and the first
                // failure shows its toast and stops.
                if (mBinding.etInput.getText().length() == 0) {//没有文字
                    showToast(R.string.toast94);
                    return;
                }

                // In image mode a cover alone does not count as media, because only the grid and
                // selectVideoPath are checked here.
                if (selectVideoPath == null && mBinding.viewImageAdd.getAddImgPathList().size() == 0) {//没有视频没有图片
                    showToast(R.string.toast153);
                    return;
                }

                // Only null is rejected, so a city cleared to "" by the area dialog still passes.
                if (cityCode == null) {
                    showToast(R.string.toast112);
                    return;
                }

                if (mBinding.clVideoAdd.getVisibility() == View.VISIBLE && TextUtils.isEmpty(selectCoverPath)) {
                    showToast(R.string.toast126);
                    return;
                }

                if (mBinding.clVideoAdd.getVisibility() == View.VISIBLE && isCutVideo) {
                    showToast(R.string.diary_toast);
                    return;
                }

                // Image mode sends the whole grid in one startUpload call; video mode uploads the
                // cover first with isUploadCover set, and the callback then uploads the video to
                // "proVideo" before posting.
                showLoadingTips();
                if (selectVideoPath == null) {//图片集
                    startUpload(mBinding.viewImageAdd.getAddImgPathList(), "travelImg", new MyUploadCallback());
                } else {//视频
                    isUploadCover = true;
                    startUpload(selectCoverPath, "travelImg", new MyUploadCallback());
                }
                break;
            }
            // With no cover yet, opens the picker for one image in mode 2; otherwise shows the
            // current cover at position 0 of mImagePathList.
            case R.id.iv_cover: {
                if(TextUtils.isEmpty(selectCoverPath)) {
                    ImageSelectorActivity.start(this, 1, 2, true, true, true);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("PhotoList", mImagePathList);
                    bundle.putInt("position", 0);
                    IntentUtil.gotoActivity(this, PhotoCheckActivity.class, bundle);
                }
                break;
            }

            case R.id.iv_cover_del: {
                delPick(true);
                break;
            }

            case R.id.iv_video: {
                if(TextUtils.isEmpty(selectVideoPath)) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*");
                    try {
                        startActivityForResult(Intent.createChooser(intent, getString(R.string.toast123)), 0);
                    } catch (ActivityNotFoundException ex) {
                        showToast(R.string.toast152);
                    }
                } else {
                    // A long video that has not been cut yet goes back to the cutter on request
                    // code 136; a short or already cut one opens the preview.
                    if(isCutVideo) {
                        Intent intent = new Intent(DiaryReleaseActivity.this, CutTimeActivity.class);
                        intent.putExtra("video_path", selectVideoPath);
                        startActivityForResult(intent, 136);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("VIDEO_URL", selectVideoPath);
                        IntentUtil.gotoActivity(this, LookVideoQiNiuActivity.class, bundle);
                    }
                }
                break;
            }
            case R.id.iv_video_del: {
                delPick(false);
                break;
            }
        }
    }

    /**
     * The picture icon is highlighted when the grid has images, but a visible video container
     * overrides it: video highlighted, picture not.
     */
    private void setIconState(){
        int iconPicture = mBinding.viewImageAdd.getAddImgPathList().size() > 0 ? R.mipmap.fb_icon_tp_xz : R.mipmap.fb_icon_tp_wxz;
        int iconVideo = R.mipmap.fb_icon_sp;

        if(mBinding.clVideoAdd.getVisibility() == View.VISIBLE){
            iconVideo = R.mipmap.fb_icon_sp_xz;
            iconPicture = R.mipmap.fb_icon_tp_wxz;
        }

        mBinding.ivPickPicture.setImageResource(iconPicture);
        mBinding.ivPickVideo.setImageResource(iconVideo);
    }

    /**
     * Clears either the cover with its uploaded key, or the video with its cut flag and frame
     * path; video mode is left only once both are gone.
     */
    private void delPick(boolean isCover){
        if(isCover){
            selectCoverPath = null;
            coverUrlKey = null;
            mBinding.ivCover.setImageResource(R.mipmap.dese_ic_send_photo_120_xhdpi);
            mBinding.ivCoverDel.setVisibility(View.GONE);
        } else {
            isCutVideo = false;
            selectVideoPath = null;
            selectVideoCoverPath = null;
            mBinding.ivVideo.setImageResource(R.mipmap.dese_ic_send_photo_120_xhdpi);
            mBinding.ivVideoDel.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(selectCoverPath) && TextUtils.isEmpty(selectVideoPath)){
            mBinding.clVideoAdd.setVisibility(View.GONE);
            uploadType = -1;
            setIconState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1: {
                if(data == null) return;

                boolean isSuccess = data.getBooleanExtra("IS_SUCCESS", false);
                if(isSuccess) {
                    requestMealState();
                }
                break;
            }

            // Also receives the single-image cover pick from the 229 branch; the container's
            // visibility decides whether the first path becomes the cover or all paths join the
            // grid.
            case 66: {//图片选择
                if (data == null) return;

                ArrayList<String> pathlist = data.getStringArrayListExtra("outputList");

                //如果状态为视频说明是封面
                if (mBinding.clVideoAdd.getVisibility() == View.VISIBLE) {
                    // The cover replaces any earlier one, and mImagePathList is rebuilt to hold
                    // only this path.
                    this.selectCoverPath = pathlist.get(0);
                    ImageLoaderUtils.getInstance().load(this, "file://" + selectCoverPath, mBinding.ivCover);
                    mBinding.ivCoverDel.setVisibility(View.VISIBLE);
                    mImagePathList.clear();
                    mImagePathList.add(selectCoverPath);
                    uploadType = 6;
                } else {
                    if(pathlist!=null&&pathlist.size()>0) {
                        mBinding.viewImageAdd.setVisibility(View.VISIBLE);
                        mBinding.viewImageAdd.addImageList(pathlist);
                        uploadType = 5;
                    }
                }

                setIconState();

                break;
            }

            case 0: {//视频选择
                if (data == null) return;
                if (data.getData() == null) return;

                // The content Uri is resolved to a file path, which is kept even when the file
                // check below fails.
                selectVideoPath = FileUtil.getPath(this, data.getData());
                // 若是视频文件
                File videoFile = new File(selectVideoPath);
                if (videoFile.exists()) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(videoFile.getAbsolutePath());
                        // Duration is in milliseconds, so 15,999 ms is kept as is while 16,000 ms
                        // opens the cutter; missing metadata makes Long.parseLong throw and the
                        // catch skips the preview.
                        if(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) >= 1000 * 16){//达到16秒 截取
                            isCutVideo = true;
                            Intent intent = new Intent(DiaryReleaseActivity.this, CutTimeActivity.class);
                            intent.putExtra("video_path", selectVideoPath);
                            startActivityForResult(intent, 136);
                        }
                        // The container and first frame are shown even when the cutter was
                        // launched, so leaving the cutter without a result keeps isCutVideo true
                        // and release blocked.
                        mBinding.clVideoAdd.setVisibility(View.VISIBLE);
                        mBinding.ivVideo.setImageBitmap(retriever.getFrameAtTime());
                        mBinding.ivVideoDel.setVisibility(View.VISIBLE);
                        // The first frame is also saved as a cache image; that path goes into the
                        // draft so the preview can be restored without reading the video again.
                        selectVideoCoverPath = ImageUtil.saveCacheBitmap(context, retriever.getFrameAtTime());
                        uploadType = 6;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on success and on any exception so the retriever is always
                        // released.
                        releaseRetriever(retriever);
                    }
                }
                break;
            }
            // The cutter returns the trimmed file in video_path; the cut flag is cleared and the
            // preview and saved frame are rebuilt from the new file.
            case 136:{
                //视频分割
                if(data!=null){
                    try {
                        selectVideoPath = data.getStringExtra("video_path");
                        isCutVideo = false;
                        // 若是视频文件
                        File videoFile = new File(selectVideoPath);
                        if (videoFile.exists()) {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                retriever.setDataSource(videoFile.getAbsolutePath());
                                mBinding.ivVideo.setImageBitmap(retriever.getFrameAtTime());
                                mBinding.clVideoAdd.setVisibility(View.VISIBLE);
                                mBinding.ivVideoDel.setVisibility(View.VISIBLE);
                                selectVideoCoverPath = ImageUtil.saveCacheBitmap(context, retriever.getFrameAtTime());
                            } finally {
                                releaseRetriever(retriever);
                            }
                        }
                        uploadType = 6;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            }

            // Hands this result to the area dialog's reLocate if the dialog was ever opened.
            case 39321:{
                if(diaryPickAreaDialog != null) {
                    diaryPickAreaDialog.reLocate();
                }
                break;
            }
        }

    }

    /**
     * Any exception from release is printed and swallowed, so cleanup inside finally never
     * replaces the outcome of the code before it.
     */
    private void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends empty params and fills the quota area: the buy-or-renew label, an end date (text370 in
     * place of the date when the plan is not valid), and an HTML line with three remaining counts.
     */
    private void requestMealState(){
        Map<String, Object> params = new HashMap<>();
        getHttpData("/ely/deseTravel/vipInfos", params, new ResultCallback<DiaryMealStateBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, DiaryMealStateBean resultBean) {
                if(resultBean.hasBuyMeal()) {
                    mBinding.tvRenewOrBuy.setText(R.string.text195);
                    mBinding.tvMealEndDate.setText(getString(R.string.with_string_text93, resultBean.isMealValid() ? resultBean.getMealEndDate() : getString(R.string.text370)));
                } else{
                    mBinding.tvRenewOrBuy.setText(R.string.text360);
                    mBinding.tvMealEndDate.setText(R.string.text1080);
                }

                mBinding.tvSurplus.setText(Html.fromHtml(getString(R.string.long_text9, resultBean.getMealSurplus(), resultBean.getTotalSurplus(), resultBean.getMealSurplusToday())));
            }
        });
    }

    /**
     * Receives the upload keys: the image keys in image mode, or the keys from the video upload in
     * video mode.
     */
    private void requestRelease(List<String> imgUrls) {
        Map<String, Object> params = new HashMap<>();

        params.put("mediaList", imgUrls);
        params.put("content", mBinding.etInput.getText().toString());

        // Dates are sent as "yyyy-MM-dd 00:00:00", so both ends are midnight of the chosen days.
        params.put("startDate", mBinding.tvStartDate.getText().toString() + " 00:00:00");
        params.put("endDate", mBinding.tvEndDate.getText().toString() + " 00:00:00");
        params.put("cityCode", cityCode);
        params.put("ifPrivate", isPrivate ? 1 : 0);
        params.put("mediaType", selectVideoPath == null ? "image" : "video");

        // coverImg is sent only in video mode, using the key saved by MyUploadCallback.
        if (mBinding.clVideoAdd.getVisibility() == View.VISIBLE)
            params.put("coverImg", coverUrlKey);

        getHttpData("/ely/deseTravel/add", params, new ResultCallback<DiaryAddResultBean>() {
            @Override
            public void onError(String code, String message) {
                dismissTips();

                // Server codes 10315 and 10316 both open the purchase dialog through
                // requestMealList instead of a toast; any other code shows the server message.
                int type = -1;
                switch (code){
                    case "10315":
                        type = 1;
                        break;
                    case "10316":
                        type = 0;
                        break;
                }

                if(type == 0 || type == 1){
                    requestMealList();
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onResponse(String code, String message, DiaryAddResultBean resultBean) {
                dismissTips();

                // Result 0 shows toast9 and closes the screen; 1 opens the verify dialog; 2 opens
                // the plan screen on request code 1; 3 shows the buy dialog with the returned
                // price; any other value only dismisses the loading tips.
                switch (resultBean.getResultType()){
                    case 1:
                        CommonUtil.showVerifyDialog(null, context);
                        break;

                    case 0:
                        showToast(R.string.toast9);
                        finish();
                        break;

                    case 2:
                        startActivityForResult(new Intent(DiaryReleaseActivity.this, DiaryMealActivity.class), 1);
                        break;

                    case 3:
                        BuyDiaryCountDialog countDialog = new BuyDiaryCountDialog(DiaryReleaseActivity.this);
                        countDialog.setPrice(resultBean.getPrice());
                        countDialog.show();
                        break;
                }
            }
        });
    }

    /**
     * Fetches the single price and an experience flag, where 1 means true, and shows them in the
     * purchase dialog.
     */
    private void requestMealList() {
        Map<String, Object> params = new HashMap<>();

        getHttpData("/ely/deseTravel/buyInfos", params, new ResultCallback<DiaryMealTotalBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, DiaryMealTotalBean resultBean) {
                BuyDiaryCountDialog dialog = new BuyDiaryCountDialog(DiaryReleaseActivity.this);
                dialog.setPrice(resultBean.getSinglePrice());
                dialog.setIsExperience(resultBean.getIsExperience() == 1);
                dialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the cutter's "cut_thumbs" directory each time this screen is destroyed.
        DeleteFileUtil.deleteDirectory(VideoFileUtil.getCreateFileDir("cut_thumbs"));
    }

    /**
     * Copies every form field into a draft bean; clickType is always 4, and the stored paths are
     * local files, not upload keys.
     */
    private ReleaseDraftBean getReleaseDraft(){
        ReleaseDraftBean bean = new ReleaseDraftBean();

        bean.setUploadType(uploadType);
        bean.setDesc(mBinding.etInput.getText().toString());
        bean.setClickType(4);
        bean.setPrivate(isPrivate);
        bean.setTravelStartTime(mBinding.tvStartDate.getText().toString());
        bean.setTravelEndTime(mBinding.tvEndDate.getText().toString());
        bean.setPathList(mBinding.viewImageAdd.getAddImgPathList());
        bean.setCoverUrl(selectCoverPath);
        bean.setFileUrl(selectVideoPath);
        bean.setTravelCityCode(cityCode);
        bean.setTravelCity(mBinding.tvCity.getText().toString());
        bean.setFileCoverUrl(selectVideoCoverPath);
        bean.setTravelCutVideo(isCutVideo);

        if(!TextUtils.isEmpty(cityCode))
            bean.setTravelCity(mBinding.tvCity.getText().toString());

        return bean;
    }

    /**
     * Both buttons close the screen: confirm saves the current form under "DRAFT_TOUR", cancel
     * removes any saved draft.
     */
    private void showDraftDialog(){
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentFirst(getString(R.string.vr_release_draft));
        dialog.setCancelText(getString(R.string.not_retained));
        dialog.setConfirmText(getString(R.string.retained));
        dialog.setConfirmListener(v -> {
            //保存
            SPUtil.putObject(context, "DRAFT_TOUR", getReleaseDraft(), false);
            finish();
        });
        dialog.setCancelListener(v -> {
            //不保留
            SPUtil.remove(context, "DRAFT_TOUR", false);
            finish();
        });

        dialog.show();
    }

    /**
     * Returns at once when no draft is stored, leaving the defaults from initViews in place.
     */
    private void bindDraftData(){
        ReleaseDraftBean bean = SPUtil.getObject(this, "DRAFT_TOUR", ReleaseDraftBean.class, false);

        if(bean == null) return;

        if(!TextUtils.isEmpty(bean.getDesc()))
            mBinding.etInput.setText(bean.getDesc());

        isPrivate = bean.isPrivate();
        mBinding.ivPrivateSwitch.setImageResource(isPrivate ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);

        // Type 5 refills the grid; any other value except -1 restores video mode, where cover and
        // video come back independently and uploadType becomes 6 only if at least one is present.
        if(bean.getUploadType() != -1){
            if(bean.getUploadType() == 5){//5图片 6视频
                mBinding.viewImageAdd.setVisibility(View.VISIBLE);
                mBinding.viewImageAdd.addImageList(bean.getPathList());
                uploadType = 5;
            } else {//视频
                mBinding.clVideoAdd.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(bean.getCoverUrl())) {
                    this.selectCoverPath = bean.getCoverUrl();
                    ImageLoaderUtils.getInstance().load(this, "file://" + selectCoverPath, mBinding.ivCover);
                    mBinding.ivCoverDel.setVisibility(View.VISIBLE);
                    uploadType = 6;
                    mImagePathList.clear();
                    mImagePathList.add(selectCoverPath);
                }

                if(!TextUtils.isEmpty(bean.getFileUrl())) {
                    // The video thumbnail is reloaded from the saved frame file rather than by
                    // reading the video.
                    ImageLoaderUtils.getInstance().load(this, "file://" + bean.getFileCoverUrl(), mBinding.ivVideo);
                    this.selectVideoPath = bean.getFileUrl();
                    this.selectVideoCoverPath = bean.getFileCoverUrl();
                    mBinding.ivVideoDel.setVisibility(View.VISIBLE);
                    uploadType = 6;
                }
            }

            setIconState();
        }

        // Restored outside the mode branch, so a draft saved before cutting still requires the cut
        // before release.
        isCutVideo = bean.isTravelCutVideo();

        // An empty saved city code leaves cityCode null, so release asks for a city again.
        if(!TextUtils.isEmpty(bean.getTravelCityCode())){
            cityCode = bean.getTravelCityCode();
            mBinding.tvCity.setText(bean.getTravelCity());
        }

        mBinding.tvStartDate.setText(bean.getTravelStartTime());
        mBinding.tvEndDate.setText(bean.getTravelEndTime());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the draft dialog and returns false without calling super; the dialog's
        // buttons call finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDraftDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new instance is passed to each upload; in video mode the first success, with isUploadCover
     * set, stores urlKeys.get(0) as the cover key and starts the video upload, and the next
     * success posts.
     */
    private class MyUploadCallback extends SimpleUploadCallback{

        @Override
        public void onSuccess(List<String> urlKeys) {
            if (mBinding.clVideoAdd.getVisibility() == View.VISIBLE && isUploadCover) {//封面已上传则上传视频
                isUploadCover = false;
                coverUrlKey = urlKeys.get(0);
                startUpload(selectVideoPath, "proVideo", new MyUploadCallback());
            } else {//提交
                requestRelease(urlKeys);
            }
        }

        @Override
        public void onFail(String error) {
            dismissTips();
            showToast(error);

        }
    }

    private class MyTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Shows the current character count after each edit, so 12 characters formats
         * with_int_text4 with 12.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            mBinding.tvInputNum.setText(getString(R.string.with_int_text4, editable.length()));
        }
    }

}
