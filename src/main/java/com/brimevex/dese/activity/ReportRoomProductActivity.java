/*
 * Lets the user file a report against an item or user by picking one or more reason labels loaded
 * from the server, describing the problem, attaching up to three images and typing a verification
 * code. initViews reads the target and its type from the intent extras, starts the label request
 * and sets up the image picker. generateLabel then fills the grid and creates selectLabelList,
 * which LabelClickListener updates as labels are toggled. On submit, onViewClick validates the
 * form and uploads any images first, and requestReport posts everything to the report endpoint,
 * closing the screen on success.
 */
package com.brimevex.dese.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.databinding.ActivityReportRoomProductBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.http.bean.ReportLabelBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportRoomProductActivity extends BaseUploadImgActivity<ActivityReportRoomProductBinding> {

    /**
     * Id of the reported item, taken from the ROOM_OR_PRODUCT_ID extra and sent as dataId.
     */
    private String roomOrProductId;
    /**
     * When true, the report is sent with dataType "user" and reportType is not consulted.
     */
    private boolean isReportUser;
    /**
     * 举报类型
     */
    private int reportType;
    /**  标签列表 */
    private List<String> selectLabelList;

    /**
     * String returned by getVerifyCode for the verification image now on screen, sent as macid
     * next to the typed code; it is replaced each time the image is refreshed.
     */
    private String uniqueCode;

    @Override
    protected ActivityReportRoomProductBinding setViewBinding(ViewGroup rootView) {
        return ActivityReportRoomProductBinding.inflate(getLayoutInflater(), rootView, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text609));
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing below runs: no labels are requested, so selectLabelList stays
        // null and submit does nothing, and no verification code is fetched.
        if (bundle == null) {
            return;
        }
        reportType = bundle.getInt("REPORT_TYPE");
        isReportUser = bundle.getBoolean("IS_REPORT_USER");
        roomOrProductId = bundle.getString("ROOM_OR_PRODUCT_ID");
        // The label request is asynchronous; labels appear only when generateLabel runs from its
        // response.
        requestLabelList();

        // The picker allows at most three images, three per row, each 22% of the screen width; on
        // a 1080 px wide screen that is 237 px (1080 * 0.22 = 237.6, truncated).
        mBinding.viewImageAdd.setMaxColumn(3);
        mBinding.viewImageAdd.setMaxImageCount(3);
        mBinding.viewImageAdd.setMarginStartSize(20);
        mBinding.viewImageAdd.setImageViewSize((int) (getResources().getDisplayMetrics().widthPixels * 0.22));
        // An optional screenshot path from the caller is preloaded into the picker as an attached
        // image.
        String screenshotPath = bundle.getString("SCREENSHOT_PATH");
        if (screenshotPath != null) {
            List<String> pathList = new ArrayList<>(1);
            pathList.add(screenshotPath);
            mBinding.viewImageAdd.addImageList(pathList);
        }

        // The returned value must be kept so the server can pair the typed code with the image it
        // belongs to.
        uniqueCode = getVerifyCode(mBinding.ivVerify);
    }


    public void onViewClick(View v) {
        switch (v.getId()) {
            // Tapping the image fetches a new code and overwrites uniqueCode, so the user must
            // type the code from the latest image.
            case R.id.iv_verify:
                uniqueCode = getVerifyCode(mBinding.ivVerify);
                break;
            case R.id.tv_submit:
                // Null means the label list never arrived, so submit is ignored without a message.
                if (selectLabelList == null) {
                    return;
                }
                if (selectLabelList.size() == 0) {
                    showToast(R.string.toast134);
                    return;
                }
                // The description needs at least 5 characters; "spam" (4) is rejected with a
                // toast.
                if (mBinding.etProblem.getText().length() < 5) {
                    showToast(R.string.toast104);
                    return;
                }
                if (mBinding.etVerify.getText().length() == 0) {
                    showToast(R.string.toast89);
                    return;
                }
                // The loading tips shown here are dismissed either by the upload failure callback
                // or by one of the requestReport callbacks.
                showLoadingTips();
                List<String> needUploadList = mBinding.viewImageAdd.getAddImgPathList();
                if (needUploadList.size() > 0) {
                    // Images are uploaded first under the "report" category, and the report is
                    // then sent with the paths the upload callback returns rather than the local
                    // file paths.
                    startUpload(needUploadList, "report", new SimpleUploadCallback() {
                        @Override
                        public void onFail(String msg) {
                            dismissTips();
                            showToast(msg);
                        }

                        @Override
                        public void onSuccess(List<String> imgPathList) {
                            requestReport(imgPathList);
                        }
                    });
                } else {
                    // With no images, null is passed so requestReport leaves out the reportImages
                    // key.
                    requestReport(null);
                }
                break;
        }
    }

    /**
     * 请求标签列表
     */
    private void requestLabelList() {
        Map<String, Object> params = new HashMap<>();
        // Fetches the reasons for content reports; on error only a toast is shown and
        // selectLabelList stays null, which keeps submit inert.
        getHttpData("/ely/tfType/reportContentTypes", params, "reportTypes", new ResultCallback<List<ReportLabelBean>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<ReportLabelBean> responseData) {
                if (responseData == null) {
                    return;
                }
                generateLabel(responseData);
            }
        });
    }

    /**
     * 添加标签
     */
    private void generateLabel(List<ReportLabelBean> reportLabelList) {
        // The selection list is created only here, so its presence is what onViewClick uses to
        // tell that labels have loaded.
        selectLabelList = new ArrayList<>(reportLabelList.size());
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Four labels per row, each 20% of the screen width, and the space left in the
        // 30dp-narrower content width is split into three gaps. At 1080 px and density 3:
        // contentWidth 990, labelWidth 216, gap (990 - 864) / 3 = 42.
        int contentWidth = screenWidth - DisplayUtil.dip2px(this, 30);
        int labelWidth = (int) (screenWidth * 0.2);
        int labelVerticalMargin = DisplayUtil.dip2px(this, 15);
        int horizontalMargin = (contentWidth - labelWidth * 4) / 3;
        // On screens too narrow for four 20% labels, the labels share the content width evenly
        // with no gaps; at 400 px and density 3, content is 310, 4 * 80 = 320, the gap is -3, so
        // labelWidth becomes 77.
        if (horizontalMargin < 0) {
            labelWidth = contentWidth / 4;
            horizontalMargin = 0;
        }
        // The minimum height is 3/7 of the width: 216 gives 92.
        int labelHeight = (int) (labelWidth * 3f / 7f);
        for (int i = 0; i < reportLabelList.size(); i++) {
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // i / 4 is the row and i % 4 the column; only the first row has no top margin and only
            // the first column has no left margin. For example, i = 5 is row 1, column 1 and gets
            // 15dp on top and the gap on the left.
            params.topMargin = i / 4 == 0 ? 0 : labelVerticalMargin;
            params.leftMargin = i % 4 == 0 ? 0 : horizontalMargin;

            ReportLabelBean reportLabel = reportLabelList.get(i);
            TextView tvLabel = new TextView(this);
            tvLabel.setId(View.generateViewId());
            tvLabel.setTextSize(13);
            tvLabel.setWidth(labelWidth);
            tvLabel.setMinHeight(labelHeight);
            tvLabel.setTextColor(0xFF666666);
            tvLabel.setGravity(Gravity.CENTER);
            tvLabel.setText(reportLabel.getName());
            tvLabel.setBackgroundResource(R.drawable.selector_label_text);
            mBinding.glLabelRoot.addView(tvLabel, params);

            // Each label gets its own listener holding its bean, so a click adds or removes
            // exactly that label's code.
            tvLabel.setOnClickListener(new LabelClickListener(reportLabel));
        }
    }

    /**
     * 标签单击监听器
     */
    private class LabelClickListener implements View.OnClickListener {

        private final ReportLabelBean labelBean;

        private LabelClickListener(ReportLabelBean labelBean) {
            this.labelBean = labelBean;
        }

        @Override
        public void onClick(View v) {
            // Selection is read from the view's own selected flag: selecting turns the text orange
            // and adds the code, and deselecting restores grey and removes one occurrence of the
            // code.
            if (! v.isSelected()) {
                v.setSelected(true);
                ((TextView) v).setTextColor(0xFFFF6000);
                selectLabelList.add(labelBean.getCode());
            } else {
                v.setSelected(false);
                ((TextView) v).setTextColor(0xFF666666);
                selectLabelList.remove(labelBean.getCode());
            }
        }
    }

    /**
     * 请求举报
     */
    private void requestReport(List<String> imgPathList) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", roomOrProductId);
        params.put("macid", uniqueCode);
        params.put("verificationCode", mBinding.etVerify.getText().toString());
        params.put("remark", mBinding.etProblem.getText().toString());
        params.put("contact", mBinding.etContact.getText().toString());
        // The live selection list itself is put into the request parameters.
        params.put("reportTypes", selectLabelList);
        if (imgPathList != null) {
            params.put("reportImages", imgPathList);
        }
        // A user report always uses "user". Otherwise the type maps 7 to travel, 6 to production,
        // 3 to av_live and 4 to av_his, and any other value adds no dataType key.
        if (isReportUser) {
            params.put("dataType", "user");
        } else {
            switch (reportType) {
                case 7: //短视频
                    params.put("dataType", "travel");
                    break;
                case 6: //商品
                    params.put("dataType", "production");
                    break;
                case 3://直播
                    params.put("dataType", "av_live");
                    break;
                case 4://录播
                    params.put("dataType", "av_his");
                    break;
            }
        }
        // Success shows a toast and closes the screen whatever responseData holds; on error the
        // form stays filled so the user can submit again.
        getHttpData("/ely/report/save", params, "boolean", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String responseData) {
                dismissTips();
                showToast(R.string.toast20);
                finish();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Images returned for request code 66 with RESULT_OK are read from "outputList" and
        // appended to the picker; a missing or empty list is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            ArrayList<String> selectImgList = data.getStringArrayListExtra("outputList");
            if (selectImgList != null && selectImgList.size() > 0) {
                mBinding.viewImageAdd.addImageList(selectImgList);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_report_room_product;
    }
}
