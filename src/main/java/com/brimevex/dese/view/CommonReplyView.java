/*
 * A vertical list of the replies under one comment: it shows up to three reply rows, then a toggle
 * row with the reply count that expands or collapses further rows. All rows are built from the
 * reply list held in the shared comment bean. Expanding first re-shows hidden rows, then adds rows
 * from replies already loaded, and only then fetches the next server page of 10. Tapping a reply
 * opens an input dialog to answer it, or to delete or report it through a confirm dialog. A
 * successful reply or delete reloads page 1 and rebuilds the view through refreshToBaseState,
 * which must run before any click or list request because it sets the bean, the row list and the
 * toggle row.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.CommonCommentBean;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.InputTextDialog;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.replay.ReplayReplyBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonReplyView extends LinearLayout {
    private Context context;
    private float density;
    /**
     * Count of reply rows treated as shown; it is compared with the bean's reply count to decide
     * whether the toggle collapses or expands.
     */
    private int hasShowSize;
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;
    private CommonCommentBean commentBean;
    /**
     * Reply rows in the order they were added; each is a child placed before the toggle row, which
     * is always the last child.
     */
    private List<View> replyViewList;
    private TextView tv_reply_num;
    private ConfirmDialog confirmDialog;
    private InputTextDialog inputTextDialog;
    /**
     * Set while a page request is pending so repeated toggle clicks do not start a second fetch;
     * cleared in every callback path.
     */
    private boolean isRequesting;
    /**
     * Pages loaded since the last page-1 request; the toggle asks for page hasLoadPage + 1.
     */
    private int hasLoadPage;
    /**
     * Sent as isFilter 1 or 0; it is cleared after a successful reply or delete, and this class
     * never sets it back to true.
     */
    private boolean wantFilter = true;

    public CommonReplyView(Context context) {
        this(context, null);
    }

    public CommonReplyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonReplyView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Cached once so dp2px can convert without looking up display metrics each time.
        density = dm.density;
        init();
    }

    private void init() {
        arrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_46628b_up);
        arrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_46628b_down);
        setOrientation(VERTICAL);
        setPadding(dp2px(10), 0, dp2px(10), 0);
    }

    /**
     * Rebuilds the view from scratch, dropping all rows and any expanded state. The reply count
     * can exceed the loaded list; with a count of 8 and 3 loaded replies, it shows 3 rows and a
     * toggle with the count and a down arrow.
     */
    public void refreshToBaseState(CommonCommentBean commentBean) {
        this.commentBean = commentBean;
        // The capacity is only a sizing hint, capped at 30; the list still grows past it as rows
        // are added.
        replyViewList = new ArrayList<>(Math.min(commentBean.getReplyCount(), 30));
        removeAllViews();
        TextView tempTextView;
        hasShowSize = 0;
        // At most three rows are built here even if more replies are already loaded; the rest are
        // added later by the toggle.
        for (int i = 0; i < this.commentBean.getReplyList().size() && i < 3; i++) {
            tempTextView = getReplyTextView(this.commentBean.getReplyList().get(i));
            addView(tempTextView);
            hasShowSize++;
            replyViewList.add(tempTextView);
        }
        // A new toggle row is created on each rebuild and added last, so later rows are inserted
        // at getChildCount() - 1 to stay above it.
        tv_reply_num = new TextView(context);
        tv_reply_num.setTextSize(13);
        tv_reply_num.setTextColor(0xff46628b);
        tv_reply_num.setText(context.getString(R.string.with_int_text45, this.commentBean.getReplyCount()));
        tv_reply_num.setCompoundDrawablePadding(dp2px(3));
        tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
        tv_reply_num.setOnClickListener(new MyOnClickListener(false));
        tv_reply_num.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tv_reply_num.setPadding(0, dp2px(4), 0, dp2px(4));
        // With three or fewer replies everything is already shown, so the toggle is hidden and its
        // arrow removed.
        if (this.commentBean.getReplyCount() <= 3) {
            tv_reply_num.setVisibility(GONE);
            tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        addView(tv_reply_num);
    }

    /**
     * Handles clicks on both kinds of rows: reply rows, which carry their bean as the view tag,
     * and the toggle row.
     */
    private class MyOnClickListener implements OnClickListener {
        private boolean isReply;

        private MyOnClickListener(boolean isReply) {
            this.isReply = isReply;
        }

        @Override
        public void onClick(View v) {
            if (isReply) {
                ReplayReplyBean replyBean = (ReplayReplyBean) v.getTag();
                // The current user may delete a reply they wrote, or any reply if they are an
                // administrator; otherwise the text action offers a report instead.
                final boolean isDelete = replyBean.getReplyFromUserId().equals(ZhAccount.getInstance().getUserId()) ||
                        ZhAccount.getInstance().isAdministrators();
                // The dialog is created once and reused, so both listeners are replaced on every
                // tap to bind them to the reply just tapped.
                if (inputTextDialog == null) inputTextDialog = new InputTextDialog(context);
                inputTextDialog.setBtnVisibility(View.VISIBLE);
                inputTextDialog.setInputHint(context.getString(R.string.with_string_text22, replyBean.getReplyFromUserName()));
                inputTextDialog.setTextContent(context.getString(isDelete ? R.string.delete : R.string.report));
                inputTextDialog.setOnBtnClickListener((s1, s2) -> requestReply(s1, replyBean, s2));
                inputTextDialog.setOnTextClickListener((s1, s2) -> {
                    if (isDelete) showConfirmDialog(true, replyBean);
                    else showConfirmDialog(false, replyBean);
                });
                inputTextDialog.show();
            } else {
                onClickOpenClose();
            }
        }

        /**
         * Posts an answer to the tapped reply. The parent id is that reply's comment id, and the
         * target user is its author.
         */
        private void requestReply(final View v, ReplayReplyBean replyBean, String comment) {
            // An empty answer only shows a toast; no request is sent and the dialog stays open.
            if (comment.length() == 0) {
                ToastUtil.show(context, context.getString(R.string.toast217));
                return;
            }
            if (getContext() instanceof BaseActivity)
                ((BaseActivity) getContext()).showLoadingTips();
            // The send button stays disabled while the request is pending to block double submits;
            // both callbacks enable it again.
            if (v != null) v.setEnabled(false);
            Map<String, Object> map = new HashMap<>();
            map.put("parentCommentId", replyBean.getCommentId());
            map.put("toUserId", replyBean.getReplyFromUserId());
            map.put("dataType", "travel");
            map.put("dataId", commentBean.getDataId());
            map.put("comment", comment);
            map.put("ifReply", "1");
            HttpUtil.getInstance().post(context, "/ely/tfComment/reply", map, new ResultCallback<String>() {
                @Override
                public void onError(String code, String msg) {
                    if (getContext() instanceof BaseActivity)
                        ((BaseActivity) getContext()).dismissTips();
                    if (v != null) v.setEnabled(true);
                    ToastUtil.show(context, msg);
                }

                @Override
                public void onResponse(String code, String msg, String s) {
                    if (getContext() instanceof BaseActivity)
                        ((BaseActivity) getContext()).dismissTips();
                    if (v != null) v.setEnabled(true);
                    inputTextDialog.dismiss();
                    ToastUtil.show(context, context.getString(R.string.toast8));
                    // The count is bumped locally before reloading page 1 with reset, which
                    // collapses the view back to its first three rows.
                    commentBean.setReplyCount(commentBean.getReplyCount() + 1);
                    wantFilter = false;
                    requestReplyList(1, true);
                    hideSoftKeyboard();
                }
            });
        }

        /**
         * Deletes the reply by its own id; on success the local count drops by one.
         */
        private void requestDelReply(ReplayReplyBean replyBean) {
            Map<String, Object> map = new HashMap<>();
            map.put("commentId", replyBean.getId());
            HttpUtil.getInstance().post(context, "/ely/tfComment/delete", map, new ResultCallback<String>() {
                @Override
                public void onError(String code, String msg) {
                    ToastUtil.show(context, msg);
                }

                @Override
                public void onResponse(String code, String msg, String responseBody) {
                    inputTextDialog.dismiss();
                    hideSoftKeyboard();
                    ToastUtil.show(context, context.getString(R.string.toast2));
                    commentBean.setReplyCount(commentBean.getReplyCount() - 1);
                    // When no replies remain, the whole reply area is hidden instead of reloading
                    // an empty page.
                    if (commentBean.getReplyCount() == 0) {
                        setVisibility(GONE);
                    } else {
                        wantFilter = false;
                        requestReplyList(1, true);
                    }
                }
            });
        }

        private void requestReportReply(ReplayReplyBean replyBean) {
            Map<String, Object> map = new HashMap<>();
            map.put("dataId", replyBean.getId());
            // The report carries a single reason, taken from a string resource.
            map.put("reportTypes", Arrays.asList(getContext().getString(R.string.comment_report)));
            map.put("dataType", "comment");
            HttpUtil.getInstance().post(context, "/ely/report/save", map, new ResultCallback<String>() {
                @Override
                public void onError(String code, String msg) {
                    ToastUtil.show(context, msg);
                }

                @Override
                public void onResponse(String code, String msg, String s) {
                    inputTextDialog.dismiss();
                    hideSoftKeyboard();
                    ToastUtil.show(context, context.getString(R.string.toast20));
                }
            });
        }

        /**
         * Shared confirm step for delete and report; the dialog is reused and its listener
         * replaced so it acts on the reply passed in.
         */
        private void showConfirmDialog(final boolean isDelete, final ReplayReplyBean replyBean) {
            if (confirmDialog == null) confirmDialog = new ConfirmDialog(context);
            confirmDialog.setContentFirst(context.getString(isDelete ? R.string.dialog_text1 :
                    R.string.dialog_text2));
            confirmDialog.setConfirmListener((s) -> {
                if (isDelete) requestDelReply(replyBean);
                else requestReportReply(replyBean);
            });
            confirmDialog.show();
        }

        /**
         * Chooses one of three actions from the shown count, the built rows and the loaded data.
         * Example with a reply count of 8 and all 8 rows built and shown: the first branch hides
         * rows 3 to 7 and sets the count to 3, and the next click takes the second branch to show
         * them again and restore the up arrow.
         */
        private void onClickOpenClose() {
            final List<ReplayReplyBean> replyList = commentBean.getReplyList(); //获取最新replyList，数据会增加
            if (hasShowSize >= commentBean.getReplyCount()) { // replyViewList未变化前，隐藏至第3条之后的回复
                // The hidden rows stay in replyViewList, so expanding again only changes their
                // visibility instead of rebuilding them.
                hasShowSize = 3;
                for (int i = 3; i < replyViewList.size(); i++) {
                    replyViewList.get(i).setVisibility(GONE);
                }
                tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
            } else if (replyViewList.size() > hasShowSize) { // 显示replyViewList中所有内容
                for (int i = hasShowSize; i < replyViewList.size(); i++) {
                    hasShowSize++;
                    replyViewList.get(i).setVisibility(VISIBLE);
                }
                if (replyViewList.size() == commentBean.getReplyCount())
                    tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
            } else { // 若replyViewList全部显示，查看replyList中是否有之前未显示部分，有则显示，没有则调接口显示
                // Adds exactly three rows from replies already loaded but not yet built; e.g. with
                // 3 shown and 10 loaded, rows 3 to 5 are added and the shown count becomes 6.
                if (hasShowSize + 3 <= replyList.size()) { // 加3条进去replyViewList中（replyList比replyViewList多余出3条以上）
                    TextView textView;
                    for (int i = hasShowSize, length = hasShowSize + 3; i < length; i++) {
                        textView = getReplyTextView(replyList.get(i));
                        addView(textView, getChildCount() - 1);
                        hasShowSize++;
                        replyViewList.add(textView);
                    }
                    if (replyViewList.size() == commentBean.getReplyCount())
                        tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
                } else if (replyList.size() == commentBean.getReplyCount()) { // 加小于3条进去replyViewList中
                    TextView textView;
                    for (int i = hasShowSize; i < replyList.size(); i++) {
                        textView = getReplyTextView(replyList.get(i));
                        addView(textView, getChildCount() - 1);
                        hasShowSize++;
                        replyViewList.add(textView);
                    }
                    tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
                } else { // replyList中没有更多数据，须调请求显示
                    if (isRequesting) return;
                    // Example: count 8 with only 3 replies loaded and all 3 shown; no branch above
                    // applies, so page hasLoadPage + 1 is fetched and its rows are added in the
                    // response handler.
                    requestReplyList((hasLoadPage + 1), false);
                }
            }
        }
    }

    /**
     * Fetches one page of 10 replies. With isReset the bean's list is replaced and the view
     * rebuilt; otherwise the page is appended and rows are added below the shown ones.
     */
    public void requestReplyList(int pageNo, final boolean isReset) {
        // A page-1 request restarts paging, so the next toggle fetch after it asks for page 2.
        if (pageNo == 1) hasLoadPage = 0;
        isRequesting = true;
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", commentBean.getId());
        map.put("page", pageNo);
        map.put("pageSize", 10);
        map.put("isFilter", wantFilter ? 1 : 0);
        HttpUtil.getInstance().post(context, "/ely/tfComment/listSubComment", map, "list",
                new ResultCallback<List<ReplayReplyBean>>() {
            @Override
            public void onError(String code, String msg) {
                // hasLoadPage is not advanced on error, so the next toggle click retries the same
                // page.
                ToastUtil.show(context, msg);
                isRequesting = false;
            }

            @Override
            public void onResponse(String code, String msg, List<ReplayReplyBean> replyBeans) {
                if (replyBeans != null) {
                    hasLoadPage++;
                    isRequesting = false;
                    if (isReset) {
                        commentBean.setReplyList(replyBeans);
                        refreshToBaseState(commentBean);
                    } else {
                        // The page is appended to the bean's list, so the new replies are built
                        // from index hasShowSize onward.
                        commentBean.addReplyList(replyBeans);
                        List<ReplayReplyBean> replyList = commentBean.getReplyList();
                        if (hasShowSize + 3 <= replyList.size()) {
                            TextView textView;
                            // Adds up to three new rows; the size check also bounds the loop.
                            for (int i = hasShowSize, length = hasShowSize + 3; i < length && i < replyList.size(); i++) {
                                textView = getReplyTextView(replyList.get(i));
                                addView(textView, getChildCount() - 1);
                                hasShowSize++;
                                replyViewList.add(textView);
                            }
                            if (replyViewList.size() == commentBean.getReplyCount())
                                tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
                        } else {
                            TextView textView;
                            // Fewer than three new replies are available, so all of them are added
                            // and the arrow flips up.
                            for (int i = hasShowSize; i < replyList.size(); i++) {
                                textView = getReplyTextView(replyList.get(i));
                                addView(textView, getChildCount() - 1);
                                hasShowSize++;
                                replyViewList.add(textView);
                            }
                            tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
                        }
                    }
                } else {
                    isRequesting = false;
                    // An empty first page clears both counters so the next toggle starts from page
                    // 1 again.
                    if (pageNo == 1) {
                        hasShowSize = 0;
                        hasLoadPage = 0;
                    }
                }
            }
        });
    }

    private TextView getReplyTextView(ReplayReplyBean replyBean) {
        // The layout is inflated without a parent, so its layout params are set explicitly below.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.text_view, null);
        textView.setTextSize(13);
        textView.setTextColor(0xff333333);
        textView.setText(getReplyContent(replyBean));
        // The movement method lets the user-name spans receive taps inside the text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setOnClickListener(new MyOnClickListener(true));
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The tag carries the bean that MyOnClickListener reads when the row is tapped.
        textView.setTag(replyBean);
        textView.setPadding(0, dp2px(4), 0, dp2px(4));
        return textView;
    }

    private CharSequence getReplyContent(ReplayReplyBean replyBean) {
        MySpanBuilder spanBuilder = new MySpanBuilder();
        if (TextUtils.isEmpty(replyBean.getReplyFromUserName()))
            spanBuilder.appendColorAndClick("null", 0xff46628b, new MyClickableSpan(replyBean.getReplyFromUserId()));
        else
            spanBuilder.appendColorAndClick(replyBean.getReplyFromUserName(), 0xff46628b, new MyClickableSpan(replyBean.getReplyFromUserId()));
        // The target part is added only for replies that are not marked as reply comments and that
        // have a target name.
        if (!replyBean.isReplyComment() && !TextUtils.isEmpty(replyBean.getReplyToUserName())) {
            spanBuilder.append(context.getString(R.string.reply));
            spanBuilder.appendColor("@", 0xff46628b);
            spanBuilder.appendColorAndClick(replyBean.getReplyToUserName(), 0xff46628b, new MyClickableSpan(replyBean.getReplyToUserId()));
        }
        spanBuilder.appendColor(context.getString(R.string.colon), 0xff46628b);
        spanBuilder.append(replyBean.getReplyMsg());
        return spanBuilder;
    }

    /**
     * Opens the personal page of the user whose name was tapped, passing the id under
     * TARGET_USER_ID.
     */
    private class MyClickableSpan extends ClickableSpan {
        private String userId;

        private MyClickableSpan(String userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("TARGET_USER_ID", userId);
            IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xff46628b);
            ds.setUnderlineText(false); //去掉超链接所带下划线
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 1.5, 3 dp gives 4.5
     * + 0.5 = 5 px.
     */
    private int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /**
     * Hides the keyboard through this view's window token after a dialog action succeeds; it does
     * nothing when the input service is unavailable or inactive.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
