/*
 * Runs the anchor qualification quiz: the list view's load callback fetches the questions and
 * fills dataList, which the adapter shows. Each load counts the questions that are not input
 * questions and resets the record of correct answers. Option clicks add or remove the answered
 * position in selectRightArray. The footer's submit button is enabled only when that count
 * matches. Submit sends the result with the contact text and, on the same click, asks the server
 * for room details. On a room response it stores the live limits and opens room creation for the
 * returned CDN type, then finishes.
 */
package com.brimevex.dese.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.AnchorExamAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.constant.CDNType;
import com.brimevex.dese.databinding.ActivityAnchorExamBinding;
import com.brimevex.dese.databinding.ItemAnchorExamFooterBinding;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.AnchorExamBean;
import com.brimevex.http.bean.ExistsRoomBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 主播资格考试
 **/
public class AnchorExamActivity extends BaseActivity<ActivityAnchorExamBinding> {

    private AnchorExamAdapter adapter;
    private final List<AnchorExamBean> dataList = new ArrayList<>();
    /**
     * Recomputed on each load as the number of questions for which isInputQuestion() is false.
     */
    private int needSelectSize; //需选择的条数
    /**
     * Keyed by list position, so clicking the same question again replaces or removes one entry
     * and never counts it twice.
     */
    private SparseArray<AnchorExamBean> selectRightArray; //保存选择正确的对象
    private FooterHolder footerHolder;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_anchor_exam;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text706);
    }

    @Override
    protected ActivityAnchorExamBinding setViewBinding(ViewGroup container) {
        return ActivityAnchorExamBinding.inflate(this.getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);

        footerHolder = new FooterHolder(this);
        // Both requests start on the same click; navigation depends only on the room query, not on
        // the submit result.
        footerHolder.footerBinding.tvSubmit.setOnClickListener(v -> {
            requestSubmit();
            queryExistsRoom();
        });

        adapter = new AnchorExamAdapter(this, dataList);
        adapter.setOnOptionClickListener((view, position) -> {
            AnchorExamBean item = dataList.get(position);
            // Example: with three choice questions and two answered correctly, the size is 2, not
            // 3, so the tips stay visible and submit stays disabled with the grey background.
            if (item.isSelectRight()) {
                selectRightArray.put(position, item);
            } else {
                selectRightArray.remove(position);
            }

            boolean isEnableSubmit = selectRightArray.size() == needSelectSize;
            footerHolder.footerBinding.tvTips.setVisibility(isEnableSubmit ? View.INVISIBLE : View.VISIBLE);
            footerHolder.footerBinding.tvSubmit.setEnabled(isEnableSubmit);
            footerHolder.footerBinding.tvSubmit.setBackgroundResource(isEnableSubmit ? R.drawable.shape_corners10_solid_33 : R.drawable.shape_corners10_solid_bc);
        });
        // Paging and refresh are off, so requestFirstPage below makes the single load, through the
        // callback set at the next step.
        mBinding.recyclerView.setAdvanceLoadEnable(false);
        mBinding.recyclerView.setPullRefreshEnable(false);
        mBinding.recyclerView.setPullUpLoadMoreEnable(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isRefresh) -> requestQuestionList());
        // The footer is added before the adapter is set, so it is shown under the questions.
        mBinding.recyclerView.addFooterView(footerHolder.rootView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.requestFirstPage();
    }

    /**
     * 获取问题列表
     */
    private void requestQuestionList() {
        Map<String, Object> map = new HashMap<>();
        getHttpData("/ely/survery/anchorTest", map, "resultData", new ResultCallback<ExamTotalBean>() {
            @Override
            public void onError(String errCode, String errMsg) {
                mBinding.recyclerView.showError(errMsg);
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String responseCode, String responseMsg, ExamTotalBean response) {
                // Reset before counting so a reload does not add to the previous total.
                needSelectSize = 0;
                for (AnchorExamBean item : response.questions) {
                    if (!item.isInputQuestion()) {
                        needSelectSize ++;
                    }
                }
                // A fresh array drops any earlier selections, which must match the newly loaded
                // questions.
                selectRightArray = new SparseArray<>(response.questions.size());
                mBinding.recyclerView.showContent();
                // Fills dataList with the questions and refreshes the adapter; option-click
                // positions index into this list.
                mBinding.recyclerView.loadFinishAndRefresh(dataList, response.questions, adapter);
            }
        });
    }

    /**
     * 提交
     */
    private void requestSubmit() {
        Map<String, Object> map = new HashMap<>();
        // The result sent is always "1"; the only user data is the text read from the adapter's
        // input field.
        map.put("testResult", "1");
        map.put("contact", adapter.getInputText());
        getHttpData("/ely/survery/saveAnchorTest", map, new ResultCallback<String>() {
            @Override
            public void onError(String errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onResponse(String responseCode, String responseMsg, String response) {
            }
        });
    }

    private void queryExistsRoom() {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        getHttpData("/ely/liveVideo/existsRoom", map, new ResultCallback<ExistsRoomBean>() {
            @Override
            public void onError(String errCode, String errMsg) {
                dismissTips();
                showToast(errMsg);
            }

            @Override
            public void onResponse(String responseCode, String responseMsg, ExistsRoomBean response) {
                dismissTips();
                // Stores the live time limit and its tip text in preferences.
                SPUtil.putInt(context, "LIVE_MAX_TIME", response.getLiveMaxTimeout());
                SPUtil.putObject(context, "LIVE_MAX_TIME_TIPS", response.getLiveMaxTips());
                Bundle bundle = new Bundle();
                bundle.putString("LINE_CODE", response.getLineCode());
                bundle.putString("CDN_TYPE", response.getCDNTypeStr());
                bundle.putString("measureType", response.getMeasureType());
                // Copies the live-mode flag from this screen's own start extras, so the launching
                // intent must carry extras.
                bundle.putBoolean("IS_VIDEO_LIVE", getIntent().getExtras().getBoolean("IS_VIDEO_LIVE"));
                // The CDN type string is resolved first, and jumpToCreateRoom uses the resolved
                // type to open room creation with the bundle.
                CDNType.jumpToCreateRoom(CDNType.resolve(response.getCDNTypeStr()), context, bundle);
                finish();
            }
        });
    }

    /**
     * Holds the "resultData" part of the question response; only its questions list is read.
     */
    private static class ExamTotalBean {
        private List<AnchorExamBean> questions;
    }

    @SuppressLint("InflateParams")
    static class FooterHolder {
        private final View rootView;
        private final ItemAnchorExamFooterBinding footerBinding;

        private FooterHolder(Context context) {
            this.rootView = LayoutInflater.from(context).inflate(R.layout.item_anchor_exam_footer, null);
            // A view inflated with a null parent has no layout params, so the footer would not span
            // the full width without this.
            this.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.footerBinding = ItemAnchorExamFooterBinding.bind(rootView);
        }
    }
}
