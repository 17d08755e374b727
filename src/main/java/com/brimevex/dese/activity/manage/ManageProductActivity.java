/*
 * Runs an admin moderation screen for one user post, driven by intent extras: it shows the post's
 * images, video cover or audio length and lets the admin remove the whole post, one image or the
 * post's text. Every removal first records an operation code in a shared field and opens one
 * reused confirm dialog, whose listener reads that code at click time and sends the matching
 * request to the same disable endpoint. Removing the whole post needs a reason picked from a wheel
 * picker first, and a successful call closes the screen. Image and text removals update the screen
 * in place.
 */
package com.brimevex.dese.activity.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ActivityManageProductBinding;
import com.brimevex.dese.databinding.IncludeManageBanUserBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.HttpParamHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.dese.widget.pickerview.NumPickerView;
import com.brimevex.dese.widget.pickerview.adapter.ArrayWheelAdapter;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.Map;

/**
 * 功能描述:产品内容管理页面
 */

public class ManageProductActivity extends ManageBaseActivity<ActivityManageProductBinding> {
    /**
     * Share type 6 selects the product wording and the "production" request types. Any other value
     * selects diary wording and "travel" types, and 7 also shows the text-content section.
     */
    private int shareType;
    private String authorId;
    private ArrayList<String> delReasonList;
    private String delReason;
    private String contentId;
    private NumPickerView numPickerView;
    private ConfirmDialog confirmDialog;
    /**
     * Set by initAndShowTipsDialog and read by DialogConfirmListener: 1 or 2 removes the whole
     * post, 3 one image, 4 the text content.
     */
    private int operationType;
    /**
     * Index of the image chosen for removal. It starts at -1, so confirming an image removal
     * before any image is chosen returns without a request.
     */
    private int delPicIndex=-1;

    @Override
    protected ActivityManageProductBinding setViewBinding(ViewGroup container) {
        // Inflates into the container given by the base class and attaches to it, so the returned
        // binding's views are already in the layout.
        return ActivityManageProductBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    public IncludeManageBanUserBinding getManageBanUserBinding(){
        // Returns the same included ban-user layout as getCommBinding.
        return mBinding.includeManageBanUser;
    }

    @Override
    protected void initViews() {
        // The base class sets up first, so titleView and its shared views exist before this method
        // uses them below.
        super.initViews();

        Bundle bundle = getIntent().getExtras();
        // With no extras the method stops here, so the fields stay null or zero and the image grid
        // is never configured.
        if (bundle == null) {
            return;
        }

        shareType = bundle.getInt("SHARE_TYPE");//类型
        authorId = bundle.getString("PRODUCT_AUTHORID");
        contentId = bundle.getString("PRODUCT_CONTENTID");
        int voiceTime = bundle.getInt("PRODUCT_VOICE_TIME");//音频时长
        int productType = bundle.getInt("PRODUCT_TYPE");//类型
        String productDesc = bundle.getString("PRODUCT_DESC");//文字内容
        String productCover = bundle.getString("PRODUCT_COVER");//视频封面
        ArrayList<String> productImgs = bundle.getStringArrayList("PRODUCT_IMGS");//图片集合

        // The capacity of 24 matches the 24 reason strings added below, in the order the picker
        // shows them.
        delReasonList = new ArrayList<>(24);
        delReasonList.add(getString(R.string.del_reason_1));
        delReasonList.add(getString(R.string.del_reason_2));
        delReasonList.add(getString(R.string.del_reason_3));
        delReasonList.add(getString(R.string.del_reason_4));
        delReasonList.add(getString(R.string.del_reason_5));
        delReasonList.add(getString(R.string.del_reason_6));
        delReasonList.add(getString(R.string.del_reason_7));
        delReasonList.add(getString(R.string.del_reason_8));
        delReasonList.add(getString(R.string.del_reason_9));
        delReasonList.add(getString(R.string.del_reason_10));
        delReasonList.add(getString(R.string.del_reason_11));
        delReasonList.add(getString(R.string.del_reason_12));
        delReasonList.add(getString(R.string.del_reason_13));
        delReasonList.add(getString(R.string.del_reason_14));
        delReasonList.add(getString(R.string.del_reason_15));
        delReasonList.add(getString(R.string.del_reason_16));
        delReasonList.add(getString(R.string.del_reason_17));
        delReasonList.add(getString(R.string.del_reason_18));
        delReasonList.add(getString(R.string.del_reason_19));
        delReasonList.add(getString(R.string.del_reason_20));
        delReasonList.add(getString(R.string.del_reason_21));
        delReasonList.add(getString(R.string.del_reason_22));
        delReasonList.add(getString(R.string.del_reason_23));
        delReasonList.add(getString(R.string.del_reason_24));

        int margin = DisplayUtil.dip2px(this, 100);
        // The width for each of 4 columns after a 100dp margin. For example, a 1080px-wide screen
        // at density 3 gives (1080 - 300) / 4 = 195px.
        int imageSize = (int) ((float) (DisplayUtil.getScreenWidthPx(this) - margin) / 4);

        mBinding.viewImageList.setIsManage(true);
        mBinding.viewImageList.setMaxColumn(4);
        mBinding.viewImageList.setMaxImageCount(9);
        mBinding.viewImageList.setMarginTopSize(5);
        mBinding.viewImageList.setMarginStartSize( 5);
        mBinding.viewImageList.setImageViewSize(imageSize);
        mBinding.viewImageList.setDelCallback(view -> {
            // An image can be removed only while more than one remains. The view's tag holds its
            // position in the grid's path list.
            if(mBinding.viewImageList.getAddImgPathList().size()>1){
                if(view.getTag()!=null){
                    delPicIndex = Integer.valueOf(view.getTag().toString());
                }
                initAndShowTipsDialog(3);
            }else{
                showToast(R.string.only_one_pic_violation);
            }
        });

        // Only share type 7 shows the text block and its delete button.
        if (shareType == 7) {
            mBinding.tvContentTitle.setVisibility(View.VISIBLE);
            mBinding.tvDeleteContent.setVisibility(View.VISIBLE);
            mBinding.tvContent.setVisibility(View.VISIBLE);
            mBinding.viewLineContent.setVisibility(View.VISIBLE);
            mBinding.tvContent.setText( productDesc);
        }

        // The grid starts hidden and is shown only for type 0, so video and audio posts never show
        // it.
        mBinding.viewImageList.setVisibility(View.INVISIBLE);
        switch (productType) {
            case 0:
                mBinding.tvProductType.setText(getString(R.string.msg_type_image) + "：");
                // For share type 6 a missing image list is skipped. Other share types pass the
                // list as is.
                if (shareType == 6) {
                    if (productImgs != null) {
                        mBinding.viewImageList.addImageList(productImgs);
                    }
                } else {
                    mBinding.viewImageList.addImageList(productImgs);
                }
                mBinding.viewImageList.setVisibility(View.VISIBLE);
                break;
            case 1:
                mBinding.tvProductType.setText(getString(R.string.video) + "：");
                mBinding.ivVideo.setVisibility(View.VISIBLE);
                ImageLoaderUtils.getInstance().load(this, productCover, mBinding.ivVideo);
                break;
            case 2:
                mBinding.tvProductType.setText(getString(R.string.msg_type_audio) + "：");
                mBinding.rlVoice.setVisibility(View.VISIBLE);
                // Shows the length with two quote marks, so 15 becomes "15''".
                mBinding.tvVoiceTime.setText(voiceTime + "''");
                break;
        }
        titleView.setVisibility(View.VISIBLE);
        titleView.setDividingVisibility(View.GONE);
        titleView.setTitleText(getString(shareType == 6 ? R.string.product_manage : R.string.diary_manage));
    }
    @Override
    public IncludeManageBanUserBinding getCommBinding() {
        return mBinding.includeManageBanUser;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.product_manage);
    }

    @Override
    public void onViewClick(View view) {
        // Calls the base class first so it handles its own clicks, then this method handles the
        // views of this screen.
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_del_reason:
                showNumberPicker();
                break;
            case R.id.tv_del_product:
                // delReason is set only by the picker's onSelect, so removing the post is blocked
                // until a reason has been chosen.
                if (TextUtils.isEmpty(delReason)) {
                    showToast(R.string.toast122);
                    return;
                }
                // Codes 1 and 2 both lead to requestBan. They differ only in the dialog text.
                initAndShowTipsDialog(shareType == 6 ? 1 : 2);
                break;
            case R.id.tv_delete_content:
                initAndShowTipsDialog(4);
                break;
        }
    }

    private void initAndShowTipsDialog(int operationType) {
        // One dialog is created on first use and reused. Its listener is attached once and reads
        // operationType when clicked, so the field must be set before show().
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setConfirmListener(new DialogConfirmListener());
        }
        this.operationType = operationType;
        switch (operationType) {
            case 1:
                confirmDialog.setContentFirst(getString(R.string.dialog_text31));
                break;
            case 2:
                confirmDialog.setContentFirst(getString(R.string.dialog_text36));
                break;
            case 3:
                confirmDialog.setContentFirst(getString(R.string.dialog_text38));
                break;
            case 4:
                confirmDialog.setContentFirst(getString(R.string.dialog_text37));
                break;
        }
        confirmDialog.show();
    }

    /**
     * 方法描述：确定点击事件
     **/
    private class DialogConfirmListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String type="";
            String contentId="";

            // Each case builds its own parameters. Any other operation code sends nothing.
            Map<String, Object> params = null;
            switch (operationType){
                case 3:
                    if (delPicIndex < 0) {
                        return;
                    }
                    // Reads the path at the stored index from the grid's current list, so the
                    // index must still match that list.
                    String disablePic = mBinding.viewImageList.getAddImgPathList().get(delPicIndex);
                    if (TextUtils.isEmpty(disablePic)) {
                        return;
                    }
                    // Chooses the image-removal type from the share type, then sends the author,
                    // the post id and the image path.
                    type= shareType == 6 ? "productionImgDel" : "travelImgDel";
                    params = HttpParamHelper.buildBanImgParam(authorId, type, ManageProductActivity.this.contentId, disablePic);
                    getHttpData("/ely/appAdmin/disable", params, new ResultCallback<String>() {
                        @Override
                        public void onError(String code, String msg) {
                            showToast(msg);
                        }

                        @Override
                        public void onResponse(String code, String msg, String data) {
                            showToast(R.string.toast_delete_succeed);
                            // Removes the image locally only after the server reports success. If
                            // the list is now empty, the grid is hidden.
                            mBinding.viewImageList.removeImage(delPicIndex);
                            if(mBinding.viewImageList.getAddImgPathList().size()==0){
                               mBinding.viewImageList.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                    break;
                case 4:
                    //旅记内容删除
                    type = "travelContentDel";
                    contentId = ManageProductActivity.this.contentId;
                    // Sends a fixed reason string instead of the picker's choice, because this
                    // removal does not need a picked reason.
                    params = HttpParamHelper.buildBanParam(authorId, type, contentId, "内容违规");
                    getHttpData("/ely/appAdmin/disable", params, new ResultCallback<String>() {
                        @Override
                        public void onError(String code, String msg) {
                            showToast(msg);
                        }

                        @Override
                        public void onResponse(String code, String msg, String data) {
                            showToast(R.string.toast_delete_succeed);
                            // After success the screen stays open with the text cleared and its
                            // delete button hidden.
                            mBinding.tvDeleteContent.setVisibility(View.INVISIBLE);
                            mBinding.tvContent.setText("");
                        }
                    });

                    break;
                case 1:
                case 2:
                    requestBan();
                    break;
            }
        }
    }

    //删除帖子,根据帖子id
    private void requestBan() {
        // Maps the share type to the request type, the same 6-versus-other split used everywhere
        // else.
        String type = shareType == 6 ? "production" : "travel";

        Map<String, Object> params = HttpParamHelper.buildBanParam(authorId, type, contentId, delReason);
        getHttpData("/ely/appAdmin/disable", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                showToast(R.string.toast2);
                // Closes the screen after success, since the whole post is gone. On error it stays
                // open and shows the server message.
                finish();
            }
        });
    }

    private void showNumberPicker() {
        if (numPickerView == null) {
            // Built on first tap and then reused. It needs delReasonList, which initViews fills.
            numPickerView = new NumPickerView(this, 1, 7, "", new ArrayWheelAdapter<String>(delReasonList, 2));
            numPickerView.setOnSelectListener(new NumPickerView.OnSelectListenerEx() {
                @Override
                public void onSelect(String text) {
                    // Stores the chosen reason, which unblocks removing the post in onViewClick,
                    // and echoes it in opaque dark grey (ARGB 0xff333333).
                    delReason = text;
                    mBinding.tvDelReason.setText(text);
                    mBinding.tvDelReason.setTextColor(0xff333333);
                }

                @Override
                public void onSelectIndex(int index) {

                }
            });
        }

        numPickerView.show();
    }

    @Override
    protected int getContentLayoutId() {
        // Returns the layout resource for this screen. The view tree itself comes from
        // setViewBinding.
        return R.layout.activity_manage_product;
    }
}
