/*
 * Lets the user report another user by ticking reasons from a server-provided list and submitting
 * them. initViews reads the target id and requests the labels. generateLabel inflates one row per
 * label and creates selectLabelList, which each row's LabelClickListener updates. onViewClick
 * submits once at least one reason is ticked, and requestReport posts with dataType "user" and
 * closes the screen on success.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityReportUserBinding;
import com.brimevex.http.bean.ReportLabelBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportUserActivity extends BaseActivity<ActivityReportUserBinding> {

    /**  标签列表 */
    private List<String> selectLabelList;
    /**
     * Id of the reported user, read from the USER_ID extra and sent as dataId.
     */
    private String targetUserId;

    @Override
    protected ActivityReportUserBinding setViewBinding(ViewGroup rootView) {
        return ActivityReportUserBinding.inflate(getLayoutInflater(), rootView, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text611));
        Bundle bundle = getIntent().getExtras();
        // Without extras no labels are requested, so selectLabelList stays null and every submit
        // tap is ignored.
        if (bundle == null) {
            return;
        }
        targetUserId = bundle.getString("USER_ID");
        requestLabelList();
    }

    /**
     * Null means the labels have not loaded, so the tap is ignored silently; an empty selection
     * shows a toast instead.
     */
    public void onViewClick(View v) {
        if (selectLabelList == null) {
            return;
        }
        if (selectLabelList.size() == 0) {
            showToast(R.string.toast134);
            return;
        }
        requestReport();
    }

    /**
     * 请求标签列表
     */
    private void requestLabelList() {
        Map<String, Object> params = new HashMap<>();
        // Loads the reasons for user reports; on error or a null response selectLabelList stays
        // null.
        getHttpData("/ely/tfType/reportUserTypes", params, "reportTypes", new ResultCallback<List<ReportLabelBean>>() {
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
        // Created only once labels arrive, which is what lets onViewClick distinguish "not loaded"
        // from "nothing ticked".
        selectLabelList = new ArrayList<>(reportLabelList.size());
        for (ReportLabelBean labelBean : reportLabelList) {
            // The row is inflated with llLabelRoot as parent for its layout params but not
            // attached, then added explicitly below.
            View labelRoot = LayoutInflater.from(this).inflate(R.layout.item_report_user_label, mBinding.llLabelRoot, false);
            TextView tvName = labelRoot.findViewById(R.id.tv_name);
            ImageView ivSelectTag = labelRoot.findViewById(R.id.iv_select_tag);
            tvName.setText(labelBean.getName());
            // Only the name text receives clicks; the listener updates the row's tick icon.
            tvName.setOnClickListener(new LabelClickListener(ivSelectTag, labelBean));
            mBinding.llLabelRoot.addView(labelRoot);
        }
    }

    /**
     * 标签单击监听器
     */
    private class LabelClickListener implements View.OnClickListener {

        private final ReportLabelBean labelBean;
        private final ImageView iv_select_tag;
        /**
         * Selection is tracked in the listener, not in the view's selected flag, and starts
         * unticked.
         */
        private boolean hasSelect;

        private LabelClickListener(ImageView iv_select_tag, ReportLabelBean labelBean) {
            this.labelBean = labelBean;
            this.iv_select_tag = iv_select_tag;
        }

        @Override
        public void onClick(View v) {
            // Each click flips the state: ticked shows the selected icon and adds the code, and
            // unticked shows the other icon and removes it.
            hasSelect = !hasSelect;

            if (hasSelect) {
                iv_select_tag.setImageResource(R.mipmap.gerenzhuye_icon_xuanzhong);
                selectLabelList.add(labelBean.getCode());
            } else {
                iv_select_tag.setImageResource(R.mipmap.gerenzhuye_icon_weixuanzhong);
                selectLabelList.remove(labelBean.getCode());
            }
        }
    }

    /**
     * 请求举报
     */
    private void requestReport() {
        // The loading tips are dismissed in both request callbacks.
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", targetUserId);
        // Only the target, the ticked reasons and the type are sent; this screen collects no text,
        // images or verification code.
        params.put("reportTypes", selectLabelList);
        params.put("dataType", "user");
        // On success the screen closes after a toast; on error it stays open so the user can
        // retry.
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
    protected int getContentLayoutId() {
        return R.layout.activity_report_user;
    }
}
