/*
 * Renders the replies under one comment as styled text rows followed by a footer showing the reply
 * total and an arrow, and lets the user expand, collapse and page through them. refreshToBaseState
 * must run first: it stores the beans, shows up to three rows and builds the footer that later
 * rows are inserted above. Footer taps go to onClickOpenClose, which reveals cached rows, builds
 * rows from fetched data three at a time, or fetches the next page through requestReplyList.
 * Tapping a row opens a dialog to reply, delete or report, and a successful reply or delete
 * refetches page one and rebuilds the list.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.InputTextDialog;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.replay.ReplayBean;
import com.brimevex.http.bean.replay.ReplayCommentBean;
import com.brimevex.http.bean.replay.ReplayReplyBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：自定义回复评论View
 */

public class ReplyView extends LinearLayout {

    private final float density;
    private final Context context;
    private Drawable arrowDownDrawable, arrowUpDrawable;
    private ConfirmDialog confirmDialog;

    /**
     * 回复列表
     */
    private List<View> replyViewList;
    /**
     * 是否正在请求接口
     */
    private boolean isRequesting;
    /**
     * 已加载页数
     */
    private int hasLoadPage;
    /**
     * 已展示条目数
     */
    private int hasShowSize;
    /**
     * 底部
     */
    private TextView tv_reply_num;
    /**
     * Set by refreshToBaseState; its paid flag decides whether a row tap opens the action dialog
     * at all.
     */
    private ReplayBean replayBean;
    /**
     * Holds the fetched replies (getReplyList) and the server total (getReplyCount); fetched pages
     * are appended to or replace its list, and index i of that list matches index i of
     * replyViewList.
     */
    private ReplayCommentBean commentBean;
    /**
     * Created on the first row tap and reused for every later row, so each tap rewires its hint,
     * label and both listeners.
     */
    private InputTextDialog inputTextDialog;
    /**
     * Sent as isFilter on list requests; turned off once the user's own reply or delete succeeds,
     * and nothing here turns it back on.
     */
    private boolean wantFilter = true;

    public ReplyView(Context context) {
        this(context, null);
    }

    public ReplyView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * Every constructor ends here; density is read before init because init calls dp2px for the
     * padding.
     */
    public ReplyView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        init();

    }

    private void init() {
        // Loaded once and swapped in as the footer's right drawable: down while more replies can
        // be shown, up once all are shown.
        arrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_46628b_up);
        arrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_46628b_down);

        setOrientation(VERTICAL);
        setPadding(dp2px(10), 0, dp2px(10), 0);

    }

    /**
     * 刷新至基本状态
     * 1.重置逻辑 已展示条目数 回复列表
     * 2.添加基本回复布局
     * <p>
     * 注意：使用时，尽量降低刷新频率
     */
    public void refreshToBaseState(ReplayBean replayBean, ReplayCommentBean commentBean) {
        // Resetting hasShowSize and rebuilding replyViewList discards any expanded state;
        // hasLoadPage and isRequesting keep their values.
        this.commentBean = commentBean;
        this.replayBean = replayBean;
        hasShowSize = 0;
        // Capacity is capped at 30 so a large reply total does not preallocate a big list; it is
        // only a sizing hint.
        replyViewList = new ArrayList<>(Math.min(commentBean.getReplyCount(), 30));
        // Also removes the old footer, since a new one is created below.
        removeAllViews();

        for (int i = 0; i < commentBean.getReplyList().size(); i++) {
            // Only the first three fetched replies are shown; with five fetched, rows 0 to 2 are
            // added and hasShowSize becomes 3.
            if (i < 3) {
                TextView replyTextView = getReplyTextView(commentBean.getReplyList().get(i));
                addView(replyTextView);
                hasShowSize++;
                replyViewList.add(replyTextView);
            } else {
                break;
            }
        }

        tv_reply_num = new TextView(context);
        tv_reply_num.setTextSize(13);
        tv_reply_num.setTextColor(0xFF46628B);
        // The label uses the server total, not the number of replies fetched so far.
        tv_reply_num.setText(context.getString(R.string.with_int_text45, this.commentBean.getReplyCount()));
        tv_reply_num.setCompoundDrawablePadding(dp2px(3));
        tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
        tv_reply_num.setOnClickListener(v -> onClickOpenClose());
        tv_reply_num.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_reply_num.setPadding(0, dp2px(4), 0, dp2px(4));
        // Three or fewer replies all fit in the base state, so the footer is hidden and carries no
        // arrow.
        if (this.commentBean.getReplyCount() <= 3) {
            tv_reply_num.setVisibility(GONE);
            tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The footer is always the last child; later rows are inserted at getChildCount() - 1 to
        // keep it there.
        addView(tv_reply_num);

    }

    /**
     * Handles a footer tap in one of four ways, checked in order: collapse when all are shown,
     * reveal rows built earlier and then hidden, build up to three rows from fetched data, or
     * fetch the next page. With a total of 5 and all 5 fetched, the first tap builds rows 3 and 4
     * and turns the arrow up, the second hides them, the third reveals them again.
     */
    private void onClickOpenClose() {

        List<ReplayReplyBean> replyDataList = commentBean.getReplyList();

        // Hidden rows stay in replyViewList, so reopening needs no rebuild.
        if (hasShowSize >= commentBean.getReplyCount()) {
            //已全部展开 收起至3条
            hasShowSize = 3;
            for (int i = 3; i < replyViewList.size(); i++) {
                replyViewList.get(i).setVisibility(GONE);
            }
            tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);

        } else {
            // After this loop hasShowSize equals replyViewList.size().
            if (replyViewList.size() > hasShowSize) {
                //已请求 但未全显示

                for (int i = hasShowSize; i < replyViewList.size(); i++) {
                    hasShowSize++;
                    replyViewList.get(i).setVisibility(VISIBLE);
                }

                if (replyViewList.size() == commentBean.getReplyCount()) {//当加载完所有数据后
                    tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
                }


            } else {
                //未请求

                if (hasShowSize + 3 <= replyDataList.size()) {
                    // 可取3条进行展示
                    for (int i = hasShowSize, end = hasShowSize + 3; i < end; i++) {
                        // Rows are built in data order so replyViewList stays index-aligned with
                        // the reply list.
                        TextView replyTextView = getReplyTextView(replyDataList.get(i));
                        addView(replyTextView, getChildCount() - 1);
                        hasShowSize++;
                        replyViewList.add(replyTextView);
                    }

                    if (replyViewList.size() == commentBean.getReplyCount()) {//当加载完所有数据后
                        tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
                    }


                } else {
                    //展示剩余

                    if (replyDataList.size() == commentBean.getReplyCount()) {
                        //已没有可请求
                        for (int i = hasShowSize; i < replyDataList.size(); i++) {
                            // Every reply is already fetched, so building the rest completes the
                            // list.
                            TextView replyTextView = getReplyTextView(replyDataList.get(i));
                            addView(replyTextView, getChildCount() - 1);
                            hasShowSize++;
                            replyViewList.add(replyTextView);
                        }

                        tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);

                    } else {
                        //还有回复未请求

                        if (isRequesting) {
                            // A page request is still in flight; the tap is ignored rather than
                            // sending a duplicate.
                            return;
                        }

                        //hasLoadPage 默认为0 请求下一页
                        requestReplyList(hasLoadPage + 1, false);

                    }

                }

            }

        }

    }

    /**
     * Fetches one page of ten replies for the current comment. isReset true replaces the fetched
     * list with this page and rebuilds the base state; false appends it and builds up to three new
     * rows. isRequesting is raised here and cleared in both callbacks, which is what the footer
     * tap checks.
     */
    private void requestReplyList(final int page, final boolean isReset) {
        isRequesting = true;

        Map<String, Object> param = new HashMap<>();
        param.put("commentId", commentBean.getId());
        param.put("page", page);
        param.put("pageSize", 10);
        param.put("isFilter", wantFilter ? 1 : 0);

        HttpUtil.getInstance().post(context, "/ely/avCommentReply/list", param, "avCommentReplys"
                , new ResultCallback<List<ReplayReplyBean>>() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.show(context, error);
                        isRequesting = false;
                    }

                    @Override
                    public void onResponse(String code, String msg, List<ReplayReplyBean> replyList) {
                        // Recorded only on success, so after an error the next tap asks for the
                        // same page again.
                        hasLoadPage = page;
                        isRequesting = false;

                        // On this path hasLoadPage is now 1, so the next fetch from a footer tap
                        // asks for page 2.
                        if (isReset) {
                            commentBean.setReplyList(replyList);
                            refreshToBaseState(replayBean, commentBean);
                        } else {
                            //追加新数据
                            commentBean.addReplyList(replyList);

                            List<ReplayReplyBean> replyDataList = commentBean.getReplyList();

                            // Same three-or-rest rule as onClickOpenClose, applied after
                            // appending; with hasShowSize 3 and 13 replies fetched, 6 <= 13 so
                            // rows 3, 4 and 5 are built.
                            if (hasShowSize + 3 <= replyDataList.size()) {
                                // 可取3条进行展示
                                for (int i = hasShowSize, end = hasShowSize + 3; i < end; i++) {
                                    if (i < replyDataList.size()) {//防止下标越界
                                        TextView replyTextView = getReplyTextView(replyDataList.get(i));
                                        addView(replyTextView, getChildCount() - 1);
                                        hasShowSize++;
                                        replyViewList.add(replyTextView);
                                    } else {
                                        break;
                                    }

                                }


                                if (replyViewList.size() == commentBean.getReplyCount()) {//当加载完所有数据后
                                    tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
                                }

                            } else {

                                //展示剩余
                                for (int i = hasShowSize; i < replyDataList.size(); i++) {
                                    // Fewer than three remain, so every remaining row is built.
                                    TextView replyTextView = getReplyTextView(replyDataList.get(i));
                                    addView(replyTextView, getChildCount() - 1);
                                    hasShowSize++;
                                    replyViewList.add(replyTextView);
                                }


                                tv_reply_num.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);


                            }


                        }
                    }
                });
    }

    /**
     * Builds one reply row. LinkMovementMethod lets the name spans receive taps, and the reply
     * bean is stored as the tag so MyOnClickListener can tell which reply was tapped.
     */
    private TextView getReplyTextView(ReplayReplyBean replyData) {
        TextView replyTextView = new TextView(context);
        replyTextView.setTextSize(13);
        replyTextView.setTextColor(0xFF333333);
        replyTextView.setText(getReplyContent(replyData));
        replyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        replyTextView.setOnClickListener(new MyOnClickListener());
        replyTextView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        replyTextView.setTag(replyData);
        replyTextView.setPadding(0, dp2px(4), 0, dp2px(4));
        return replyTextView;
    }

    private CharSequence getReplyContent(ReplayReplyBean replyData) {

        MySpanBuilder sb = new MySpanBuilder();

        if (TextUtils.isEmpty(replyData.getReplyFromUserName())) {
            sb.appendColorAndClick("null", 0xFF46628B, new MyClickableSpan(replyData.getReplyFromUserId()));

        } else {
            sb.appendColorAndClick(replyData.getReplyFromUserName(), 0xFF46628B, new MyClickableSpan(replyData.getReplyFromUserId()));
        }

        // The target part is skipped when the reply answers the comment itself or the target name
        // is empty.
        if (!replyData.isReplyComment() && !TextUtils.isEmpty(replyData.getReplyToUserName())) {
            sb.append(context.getString(R.string.reply));
            sb.appendColor("@", 0xFF46628B);
            sb.appendColorAndClick(replyData.getReplyToUserName(), 0xFF46628B
                    , new MyClickableSpan(replyData.getReplyToUserId()));
        }

        sb.appendColor(context.getString(R.string.colon), 0xFF46628B);
        sb.append(replyData.getReplyMsg());

        return sb;
    }

    /**
     * Span on a user name; tapping it opens the personal page for the stored user id.
     */
    private class MyClickableSpan extends ClickableSpan {

        private final String userId;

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
            // Keeps the link color and drops the underline that ClickableSpan's default drawing
            // state adds.
            ds.setColor(0xFF46628B);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Row tap handler: requires the video to be paid, then opens the shared input dialog where the
     * send button posts a reply and the text label starts a delete or report.
     */
    private class MyOnClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            if (!replayBean.hasPayed()) {
                ToastUtil.show(context, context.getString(R.string.toast259));
                return;
            }

            final ReplayReplyBean replyData = (ReplayReplyBean) v.getTag();


            final boolean delete;

            // Own replies get delete; on other users' replies only administrators get delete,
            // everyone else gets report.
            if (replyData.getReplyFromUserId().equals(ZhAccount.getInstance().getUserId())) {
                //自己 删除自己回复
                delete = true;
            } else {
                delete = ZhAccount.getInstance().isAdministrators();
            }

            if (null == inputTextDialog) {
                inputTextDialog = new InputTextDialog(context);
            }
            inputTextDialog.setBtnVisibility(VISIBLE);
            inputTextDialog
                    .setInputHint(context.getString(R.string.with_string_text22, replyData.getReplyFromUserName()));

            inputTextDialog.setTextContent(context.getString(delete ? R.string.delete : R.string.report));

            inputTextDialog.setOnBtnClickListener((view1, s) -> requestReply(view1, replyData, s));

            inputTextDialog.setOnTextClickListener((view1, s) -> showConfirmDialog(delete, replyData));

            inputTextDialog.show();

        }

        /**
         * Posts a reply addressed to the sender of the tapped reply. Empty input is rejected
         * before any request, and the button stays disabled until either callback re-enables it,
         * which blocks double sends.
         */
        private void requestReply(View view, ReplayReplyBean replyData, String content) {

            if (content.length() == 0) {
                ToastUtil.show(context, context.getString(R.string.toast217));
                return;
            }

            if (view != null) {
                view.setEnabled(false);
            }

            Map<String, Object> param = new HashMap<>();
            param.put("commentId", replyData.getCommentId());
            param.put("fromUserId", ZhAccount.getInstance().getUserId());
            param.put("toUserId", replyData.getReplyFromUserId());
            param.put("type", "reply_reply");
            param.put("replyMsg", content);

            HttpUtil.getInstance().post(context, "/ely/avCommentReply/reply", param, new ResultCallback<String>() {
                @Override
                public void onError(String code, String error) {
                    ToastUtil.show(context, error);
                    if (view != null) {
                        view.setEnabled(true);
                    }
                }

                @Override
                public void onResponse(String code, String msg, String s) {
                    if (view != null) {
                        view.setEnabled(true);
                    }
                    inputTextDialog.dismiss();
                    ToastUtil.show(context, context.getString(R.string.toast8));
                    // The local total is raised before the reset fetch, so refreshToBaseState's
                    // footer label and its three-or-fewer rule use the new count.
                    commentBean.setReplyCount(commentBean.getReplyCount() + 1);

                    wantFilter = false;
                    // Refetches page one with reset, which collapses an expanded list back to
                    // three rows.
                    requestReplyList(1, true);

                    hideSoftKeyboard();

                }
            });

        }

        /**
         * Deletes the reply; the current user id is sent as adminUserId whether the user is its
         * author or an administrator, and the remark is empty.
         */
        private void requestDelReply(ReplayReplyBean replyData) {
            Map<String, Object> param = new HashMap<>();
            param.put("replyId", replyData.getId());
            param.put("remark", "");
            param.put("adminUserId", ZhAccount.getInstance().getUserId());

            HttpUtil.getInstance().post(context, "/ely/avCommentReply/delReply", param, new ResultCallback<String>() {
                @Override
                public void onError(String code, String error) {
                    ToastUtil.show(context, error);
                }

                @Override
                public void onResponse(String code, String msg, String s) {
                    inputTextDialog.dismiss();
                    hideSoftKeyboard();

                    ToastUtil.show(context, context.getString(R.string.toast2));

                    commentBean.setReplyCount(commentBean.getReplyCount() - 1);

                    // The last reply is gone, so the whole view is hidden instead of rebuilding an
                    // empty list.
                    if (commentBean.getReplyCount() == 0) {
                        setVisibility(GONE);
                    } else {
                        wantFilter = false;
                        requestReplyList(1, true);
                    }

                }
            });

        }

        /**
         * Reports the reply with one report type read from a string resource; the list is not
         * refreshed afterwards.
         */
        private void requestReportReply(ReplayReplyBean replyData) {
            Map<String, Object> param = new HashMap<>();
            param.put("dataId", replyData.getId());
            param.put("reportTypes", Arrays.asList(ReplyView.this.getContext().getString(R.string.comment_report)));
            param.put("dataType", "av_his_comment");

            HttpUtil.getInstance().post(context, "/ely/report/save", param, new ResultCallback<String>() {
                @Override
                public void onError(String code, String error) {
                    ToastUtil.show(context, error);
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
         * The dialog is reused; its message and action follow delete, and the listener is replaced
         * on each call so it acts on the latest tapped reply.
         */
        private void showConfirmDialog(final boolean delete, ReplayReplyBean replyData) {
            if (null == confirmDialog) {
                confirmDialog = new ConfirmDialog(context);
            }

            confirmDialog.setContentFirst(context.getString(delete ? R.string.dialog_text1 : R.string.dialog_text2));

            confirmDialog.setConfirmListener(view -> {

                if (delete) {
                    requestDelReply(replyData);
                } else {
                    requestReportReply(replyData);
                }
            });

            confirmDialog.show();
        }

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation; 10dp at density 2.75 gives 27.5
     * + 0.5 = 28.
     */
    private int dp2px(float dpValue) {
        return (int) (0.5F + dpValue * density);
    }

    /**
     * Uses this view's window token; returns quietly when no input method service is available or
     * none is active.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        //判断软件盘是否开启
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

}
