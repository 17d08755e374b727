/*
 * Shows a paged list of comments for one product, with an input box for posting a comment or a
 * reply. initViews reads the anchor and product ids from the arguments, connects the list's page
 * loader to requestCommentList and loads the first page. Tapping a row stores that row's author in
 * replyUserId, so the next send becomes a reply; touching the list clears it. Sending goes through
 * requestComment and reloads page one on success. A long press leads to a confirm dialog for
 * deleting your own comment, or for banning the author if you are an administrator; after success
 * the row is removed locally or the list is reloaded.
 */
package com.brimevex.dese.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.ProductCommentAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentProductCommentBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.HttpParamHelper;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.http.bean.product.ProductCommentBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCommentFragment extends BaseFragment<FragmentProductCommentBinding> implements View.OnClickListener {
    /**
     * Sent as toUserId with every new comment; if the arguments lack it, this is only logged and
     * the value stays null.
     */
    private String anchorId;
    private String productId;
    /**
     * Shared by the adapter and the list's paging, and click handlers index into it by position,
     * so each change here goes together with an adapter notification.
     */
    private final List<ProductCommentBean> dataList = new ArrayList<>();
    private ProductCommentAdapter adapter;
    /**
     * Null means a plain comment; a row tap sets it, and a touch on the list or a successful send
     * clears it.
     */
    private String replyUserId;

    @Override
    public String getTitleText() {
        return getString(R.string.comment);
    }

    @Override
    protected FragmentProductCommentBinding setViewBinding() {
        return FragmentProductCommentBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View parentView) {
        Bundle arg = getArguments();
        // With no arguments nothing is wired at all, not even the adapter or the send button.
        if (arg == null) return;
        anchorId = arg.getString("ANCHOR_ID");
        if (anchorId == null) LogUtil.e("没有传递作品作者userId，接口统计会有问题");
        titleView.setVisibility(View.VISIBLE);
        // getBoolean returns false when the key is missing, so the back button is removed by
        // default.
        boolean isFullScreen = arg.getBoolean("IS_FULL_SCREEN");
        if (!isFullScreen) {
            //不需要返回按钮
            titleView.setLeftText("");
            titleView.setLeftClickListener(null);
        }
        if (_mActivity.getWindow() != null) { //进入时不自动弹出键盘
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        productId = arg.getString("PRODUCT_ID");
        adapter = new ProductCommentAdapter(_mActivity, dataList);
        // A row tap switches the input into reply mode: the hint names the target user and the
        // keyboard opens on the input.
        adapter.setOnItemClickListener((view, position) -> {
            ProductCommentBean comment = dataList.get(position);
            replyUserId = comment.getCommentUserId();
            mBinding.etInput.setHint(getString(R.string.with_string_text21, comment.getCommentUserName()));
            mBinding.etInput.requestFocus();
            showSoftKeyboard(mBinding.etInput);
        });
        adapter.setOnItemLongClickListener((view, position) -> handleLongClick(position));
        mBinding.recyclerView.setPageSize(20);
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Page indices arrive zero-based and requestCommentList converts them; the isRefresh flag
        // is not used.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isRefresh) -> requestCommentList(pageIndex, pageSize));
        mBinding.recyclerView.setOnTouchListener((v, event) -> {
            replyUserId = null;
            mBinding.etInput.setHint(getString(R.string.comment));
            // Returning false leaves the list's normal scrolling and click handling in place.
            return false;
        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.requestFirstPage();
        mBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        CharSequence inputText = mBinding.etInput.getText();
        // Only empty text is rejected; text made only of spaces is still sent.
        if (inputText.length() == 0) {
            showToast(getString(R.string.toast94));
            return;
        }
        // Either branch ends the same way: requestComment leaves reqUserid out when the reply id
        // is null or empty.
        if (replyUserId == null) requestComment(mBinding.etInput.getText().toString(), null);
        else requestComment(mBinding.etInput.getText().toString(), replyUserId);
    }

    /**
     * 添加评论
     */
    private void requestComment(String commentText, String replyUserId) {
        // Disabled so a second tap can't post a duplicate while the request is running; both
        // callbacks turn it back on.
        mBinding.tvSend.setEnabled(false);
        Map<String, Object> param = new HashMap<>();
        param.put("productionId", productId);
        param.put("commentContent", commentText);
        param.put("fromUserid", ZhAccount.getInstance().getUserId());
        param.put("toUserId", anchorId);
        // reqUserid is present only for replies.
        if (!TextUtils.isEmpty(replyUserId)) param.put("reqUserid", replyUserId);
        // The returned list is not used; on success the whole list is reloaded from page one
        // instead.
        getHttpData("/ely/productionComment/saveComment", param,
                "productionComments", new ResultCallback<List<ProductCommentBean>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // This error code opens a verification dialog instead of a toast; the button is
                // re-enabled in both cases.
                if (TextUtils.equals(errorCode, "101043")) {
                    CommonUtil.showVerifyDialog(null, getActivity());
                } else showToast(errorMsg);
                mBinding.tvSend.setEnabled(true);
            }

            @Override
            public void onResponse(String code, String msg, List<ProductCommentBean> commentList) {
                mBinding.etInput.setText("");
                mBinding.etInput.setHint(getString(R.string.comment));
                // The field is named explicitly because the parameter with the same name hides it.
                ProductCommentFragment.this.replyUserId = null;
                mBinding.recyclerView.requestFirstPage();
                mBinding.tvSend.setEnabled(true);
                hideSoftInput();
            }
        });
    }

    /**
     * 请求评论列表
     */
    private void requestCommentList(int pageIndex, int pageSize) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageSize", pageSize);
        // Example: the first page arrives as index 0 and is sent as page 1, with the pageSize of
        // 20 set in initViews.
        param.put("page", pageIndex + 1);
        param.put("productionId", productId);
        getHttpData("/ely/productionComment/queryByPage", param,
                "commentList", new ResultCallback<List<ProductCommentBean>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // If the first page fails, the list is replaced by an error view; if a later page
                // fails, only a toast is shown and loaded rows stay. resetLoadState lets paging
                // try again.
                if (pageIndex == 0) mBinding.recyclerView.showError(errorMsg);
                else showToast(errorMsg);
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, List<ProductCommentBean> appPage) {
                // An empty first page shows an empty-state message through the error view; any
                // non-empty page switches back to content before loadFinishAndRefresh merges it
                // into dataList.
                if (pageIndex == 0 && appPage.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text93));
                }
                if (appPage.size() > 0) mBinding.recyclerView.showContent();
                mBinding.recyclerView.loadFinishAndRefresh(dataList, appPage, adapter);
            }
        });
    }

    private void handleLongClick(int position) {
        ProductCommentBean comment = dataList.get(position);
        // Your own comment is checked first, so an administrator who long-presses their own
        // comment gets the delete dialog, not the ban dialog; a non-administrator pressing someone
        // else's comment gets no dialog.
        if (ZhAccount.getInstance().getUserId().equals(comment.getCommentUserId())) {
            showSelfDelDialog(position, comment.getId());
            return;
        }
        // 是管理员则可禁言评论用户
        if (ZhAccount.getInstance().isAdministrators()) {
            showBanCommentDialog(position);
        }
    }

    /**
     * 弹出本人删除评论的确认弹框
     */
    private void showSelfDelDialog(int position, String commentId) {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContentFirst(getString(R.string.text551));
        dialog.setContentSecond(getString(R.string.dialog_text1));
        // position and commentId are fixed when the dialog opens, and the list may reload before
        // the request returns, which is why requestSelfDel checks them again.
        dialog.setConfirmListener(v -> requestSelfDel(position, commentId));
        dialog.show();
    }

    /**
     * 请求本人删除评论
     */
    private void requestSelfDel(int position, String commentId) {
        showLoadingTips();
        Map<String, Object> param = new HashMap<>();
        param.put("commentId", commentId);
        getHttpData("/ely/productionComment/delete", param, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissTips();
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                showToast(getString(R.string.toast2));
                //该位置仍是被删评论时直接移除，否则重新请求第一页
                if (position < dataList.size() && dataList.get(position).getId().equals(commentId)) {
                    adapter.notifyItemRemoved(position);
                    dataList.remove(position);
                } else mBinding.recyclerView.requestFirstPage();
            }
        });
    }

    /**
     * 弹出禁言用户的确认弹框
     */
    private void showBanCommentDialog(int position) {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        // The comment is read now, so the ban targets the author of the pressed row even if the
        // list changes before the user confirms.
        ProductCommentBean comment = dataList.get(position);
        dialog.setContentFirst(getString(R.string.dialog_text30));
        dialog.setContentSecond(getString(R.string.dialog_text1));
        dialog.setConfirmListener(v -> requestBanComment(position, comment));
        dialog.show();
    }

    /**
     * 请求禁言用户
     */
    private void requestBanComment(int position, ProductCommentBean comment) {
        showLoadingTips();
        // The comment is the one picked when the dialog was opened.
        getHttpData("/ely/appAdmin/disable", HttpParamHelper.buildBanParam(comment.getCommentUserId(),
                        "comment", comment.getId(), "内容违规"),
                new ResultCallback<String>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        dismissTips();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onResponse(String code, String msg, String data) {
                        dismissTips();
                        showToast(getString(R.string.toast2));
                        // On success the row is removed locally if it is still at that position,
                        // otherwise the first page is reloaded.
                        if (position < dataList.size() && dataList.get(position).getId().equals(comment.getId())) {
                            adapter.notifyItemRemoved(position);
                            dataList.remove(position);
                        } else mBinding.recyclerView.requestFirstPage();
                    }
                });
    }

    /**
     * 触发编辑栏弹出键盘
     *
     * @param view 用于触发键盘弹出的控件
     */
    private void showSoftKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service is not available, the keyboard is not shown and nothing else
        // happens.
        if (inputManager == null) return;
        // Flag 0 asks for the keyboard without forcing it.
        inputManager.showSoftInput(view, 0);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_product_comment;
    }
}
