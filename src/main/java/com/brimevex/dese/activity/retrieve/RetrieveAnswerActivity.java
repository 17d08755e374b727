/*
 * Loads the security questions for one retrieval order, lists them through RetrieveAnswerAdapter
 * and submits the answers the user picked. initViews reads the order number and target user id
 * from the launching intent, and both requests below send them. The list response also supplies
 * mSurveyUserTid, which the submit request sends back. When validation passes, the user code, id
 * and token are handed to RetrieveSetPwdActivity and this screen closes. When validation fails, a
 * dialog reloads a fresh question list. The title back button and the hardware back key both open
 * an exit confirmation instead of closing at once.
 */
package com.brimevex.dese.activity.retrieve;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.retrieve.RetrieveAnswerAdapter;
import com.brimevex.dese.base.BasePrActivity;
import com.brimevex.dese.bean.RetrieveAnswerBean;
import com.brimevex.dese.bean.RetrieveSubmitAnswer;
import com.brimevex.dese.databinding.ActivityRetrieveAnswerBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Extends BasePrActivity, which supplies the binding, the title bar, the HTTP call and the
 * content, error, progress and tips states used below.
 */
public class RetrieveAnswerActivity extends BasePrActivity<ActivityRetrieveAnswerBinding> {

    private RetrieveAnswerAdapter mRetrieveAnswerAdapter;
    private String mOrderNo;
    private String mUserId;
    /**
     * Server-issued id taken from the latest answer-list response. It is sent with the submit
     * request, so submitting before any list has loaded sends null.
     */
    private String mSurveyUserTid;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_retrieve_answer;
    }

    @Override
    protected ActivityRetrieveAnswerBinding setViewBinding(ViewGroup group) {
        return ActivityRetrieveAnswerBinding.inflate(getLayoutInflater(), group, true);
    }

    @Override
    protected void initViews() {
        // The launching intent must carry extras: getExtras() returns null when there are none,
        // and the chained getString would then throw.
        mOrderNo = getIntent().getExtras().getString("RETRIEVE_ORDERNO");
        mUserId = getIntent().getExtras().getString("TARGET_USER_ID");

        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.retrieve_answer_title));
        titleView.setLeftClickListener(view -> showExitHintDialog());

        initRecyclerView();
        requestAnswerList();
    }

    private void initRecyclerView() {
        // The adapter is created only once, so a second call keeps the same instance and whatever
        // answers it holds.
        if (mRetrieveAnswerAdapter == null) {
            mRetrieveAnswerAdapter = new RetrieveAnswerAdapter(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mRetrieveAnswerAdapter);
    }

    private void requestAnswerList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("orderNo", mOrderNo);
        getHttpData("/ely/deseUserRetrieval/userValidateAnswer", params, new ResultCallback<RetrieveAnswerBean>() {
            @Override
            public void onError(String errorCode, String message) {
                // Code 100011 switches to the content state before opening the non-cancelable
                // dialog, so the dialog sits over the page rather than an error view. Any other
                // code replaces the page with the error state.
                if (errorCode.equals("100011")) {
                    showContent();
                    showExceedNumHintDialog();
                } else {
                    showError(message);
                }
            }

            @Override
            public void onResponse(String errorCode, String message, RetrieveAnswerBean obj) {
                if (obj != null) {
                    showContent();
                    // Old rows and any answers already collected are dropped before the new list
                    // is set. A reload after a failed validation therefore starts blank.
                    mBinding.recyclerView.removeAllViews();
                    mRetrieveAnswerAdapter.clearSubData();
                    mSurveyUserTid = obj.getSurveyUserTid();
                    mRetrieveAnswerAdapter.setItemListData(obj.getQuestions().getQuestions());
                }
            }
        });
    }

    /**
     * Only the submit button id is handled here; clicks from any other view are ignored.
     */
    public void onViewClick(View v) {
        if (v.getId() == R.id.btn_sub) {
            requestSubAnswer();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through the exit
        // dialog.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showExitHintDialog();
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestSubAnswer() {
        // Submission stops locally, with no request sent, until the adapter reports every question
        // answered.
        if (!mRetrieveAnswerAdapter.isAllAnswer()) {
            showToast(getString(R.string.retrieve_answer_hint));
            return;
        }

        showLoadingTips();

        // Each collected entry becomes "key:value;" in the iteration order of the returned map.
        // For example, entries q1→A and q2→C give "q1:A;q2:C;", keeping the trailing semicolon.
        String resultData = "";
        Set<Map.Entry<String, String>> entries = mRetrieveAnswerAdapter.getSubData().entrySet();
        for (Map.Entry<String, String> entry : entries) {
            resultData += entry.getKey() + ":" + entry.getValue() + ";";
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("orderNo", mOrderNo);
        params.put("surveyUserTid", mSurveyUserTid);
        params.put("resultData", resultData);
        getHttpData("/ely/deseUserRetrieval/userSubmitAnswer", params, new ResultCallback<RetrieveSubmitAnswer>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissTips();
                // 100011 leads to the same dialog as in the list request. 100012 opens the retry
                // dialog used for a failed validation. Other codes only show a toast, and the page
                // stays as it is.
                if (errorCode.equals("100011")) {
                    showContent();
                    showExceedNumHintDialog();
                } else if (errorCode.equals("100012")) {
                    showErrorHintDialog();
                } else {
                    showToast(errorMsg);
                }
            }

            @Override
            public void onResponse(String errorCode, String message, RetrieveSubmitAnswer obj) {
                dismissTips();
                if (obj != null) {
                    // A response that arrives but reports a failed check gets the same retry
                    // dialog as error 100012.
                    if (!obj.isValidateStatus()) {//验证未通过
                        showErrorHintDialog();
                    } else {
                        // The order number and the returned user code, id and token go to the
                        // password screen under these keys. finish() then keeps back navigation
                        // from returning to the answered questions.
                        Bundle bundle = new Bundle();
                        bundle.putString("RETRIEVE_ORDERNO", mOrderNo);
                        bundle.putString("USER_CODE", obj.getUserCode());
                        bundle.putString("USER_ID", obj.getUserId());
                        bundle.putString("USER_TOKEN", obj.getToken());
                        IntentUtil.gotoActivity(RetrieveAnswerActivity.this, RetrieveSetPwdActivity.class, bundle);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Its only button shows progress and
     * reloads the questions, which also clears the previous answers.
     */
    private void showErrorHintDialog() {
        TipsDialog hintDialog = new TipsDialog(this);
        hintDialog.setCancelable(false);
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setContentFirst(getString(R.string.retrieve_answer_error_warn));
        hintDialog.setContentSecond(getString(R.string.retrieve_answer_error_hint));
        hintDialog.setConfirmText(getString(R.string.retrieve_answer_error_re));
        hintDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                requestAnswerList();
            }
        });
        hintDialog.show();
    }

    /**
     * This dialog is also non-dismissable. Confirm calls jumpToCustomer and cancel closes the
     * activity.
     */
    private void showExceedNumHintDialog() {
        ConfirmDialog hintDialog = new ConfirmDialog(this);
        hintDialog.setCancelable(false);
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setContentFirst(getString(R.string.retrieve_answer_error_warn));
        hintDialog.setContentSecond(getString(R.string.text1102));
        hintDialog.setConfirmText(getString(R.string.text538));
        hintDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToCustomer();
            }
        });
        hintDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hintDialog.show();
    }

    /**
     * Only the cancel button, labelled with the abandon string, gets a listener here, and it
     * finishes the activity. No listener is set on the confirm button.
     */
    private void showExitHintDialog() {
        ConfirmDialog hintDialog = new ConfirmDialog(this);
        hintDialog.setContentFirst(getString(R.string.tip));
        hintDialog.setContentSecond(getString(R.string.retrieve_answer_exit));
        hintDialog.setConfirmText(getString(R.string.retrieve_answer_exit_comfrim));
        hintDialog.setCancelText(getString(R.string.abandon));
        hintDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hintDialog.show();
    }
}
