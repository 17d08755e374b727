/*
 * Shows one diary entry, identified by the DIARY_ID intent extra, as a paged comment list under a
 * header view, with a top bar for the author's profile, follow and chat controls. The header holds
 * the diary's media carousel, text and counters. Loading page 0 requests both the diary detail and
 * the first comment page, so every fresh load rebinds the header and top bar from a new
 * detailBean. Reply, like, follow, delete and report actions post to the server and, on success,
 * patch detailBean or the adapter's list in place; a new top-level comment instead reloads from
 * the first page. One InputTextDialog and one ConfirmDialog are reused and reconfigured for every
 * action that needs them.
 */
package com.brimevex.dese.activity.diary;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.CreditDetailActivity;
import com.brimevex.dese.activity.LookImageActivity;
import com.brimevex.dese.activity.LookVideoQiNiuActivity;
import com.brimevex.dese.activity.ReportRoomProductActivity;
import com.brimevex.dese.adapter.DiaryDetailCommentAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.CommonCommentBean;
import com.brimevex.dese.bean.ShareBean;
import com.brimevex.dese.databinding.ActivityDiaryDetailBinding;
import com.brimevex.dese.databinding.DiaryHeadToDetailBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.InputTextDialog;
import com.brimevex.dese.dialog.ShareDialog;
import com.brimevex.dese.event.EventPrivateSet;
import com.brimevex.dese.ui.me.fragment.UserDiaryHomeListFragment;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.PrivateChatHelper;
import com.brimevex.dese.widget.RoundImageView;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.diary.DiaryDetailBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:日记详情
 */
public class DiaryDetailActivity extends BaseActivity<ActivityDiaryDetailBinding> {

    /**
     * Handed to the adapter when it is created; later code reaches the comments through
     * adapter.getDataList().
     */
    private final List<CommonCommentBean> dataList = new ArrayList<>();
    private DiaryDetailCommentAdapter adapter;
    /**
     * Null until the first detail response arrives. onViewClick ignores every view except back
     * while it is null, which lets the credit, chat, follow and share handlers read it without
     * further checks.
     */
    private DiaryDetailBean detailBean;
    private String diaryId;
    private InputTextDialog inputTextDialog;
    /**
     * Set once in initViews when the header view is built; header updates and hideSoftKeyboard
     * reach the header binding through it.
     */
    private DiaryHeadTopHolder headTopHolder;
    private PrivateChatHelper chatHelper;
    /**
     * Non-empty auth icon URLs from the latest detail response, or null when there were none;
     * forwarded to the author's diary list screen.
     */
    private ArrayList<String> authIconUrl;
    /**
     * confirmDialog is built lazily and shared by the delete and report confirmations.
     */
    private ConfirmDialog confirmDialog, verifyDialog;

    @Override
    protected ActivityDiaryDetailBinding setViewBinding(ViewGroup viewGroup) {
        return ActivityDiaryDetailBinding.inflate(getLayoutInflater(), viewGroup, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_diary_detail;
    }

    @Override
    protected void initViews() {
        // Read once and reused by the detail, comment, reply and list requests and by the report
        // screen.
        diaryId = getIntent().getStringExtra("DIARY_ID");
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiaryDetailCommentAdapter(this, dataList);
        // Tapping a comment row opens the shared input dialog in reply mode. Its button sends a
        // reply, and its text action becomes delete for the comment's author or an administrator,
        // and report for anyone else.
        adapter.setOnItemClickListener((view, position) -> {
            // Positions given to these listeners are treated as one ahead of the data-list index,
            // with the header view placed before the comments. The shifted index, position - 1, is
            // also what the reply and confirm handlers receive.
            final CommonCommentBean bean = adapter.getDataList().get(position - 1);
            final boolean isDel = bean.getCommentUserId().equals(ZhAccount.getInstance().getUserId())
                    || ZhAccount.getInstance().isAdministrators();

            if (inputTextDialog == null) inputTextDialog = new InputTextDialog(this);
            inputTextDialog.setBtnVisibility(ViewGroup.VISIBLE);
            inputTextDialog.setInputHint(getString(R.string.with_string_text22, bean.getCommentUserBean().getUserName()));
            inputTextDialog.setTextContent(getString(isDel ? R.string.delete : R.string.report));
            inputTextDialog.setOnBtnClickListener((view1, text1) -> requestReply(view1, position - 1, text1));
            inputTextDialog.setOnTextClickListener((view12, text) -> showConfirmDialog(position - 1, isDel));
            inputTextDialog.show();
        });
        // Only the delete view reacts here; it skips the input dialog and goes straight to the
        // delete confirmation.
        adapter.setOnChildClickListener((view, position) -> {
            final int id = view.getId();
            if (id == R.id.tv_del) {
                showConfirmDialog(position - 1, true);
            }
        });
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setAdapter(adapter);
        // The header is added only when the list has none, so there is at most one header and
        // headTopHolder belongs to it.
        if (mBinding.recyclerView.getHeaderViewCount() <= 0) {
            mBinding.recyclerView.addHeaderView(getDiaryHeadTopView());
        }
        // Page numbers here start at 0. Page 0 is a fresh load, so the diary detail is fetched
        // again alongside the first comment page; later pages fetch comments only.
        mBinding.recyclerView.setLoadDataCallback((page, pageSize, isCache) -> {
            if (page == 0) {//第一页的时候,触发网络请求获取详情
                requestDetailData(diaryId);
            }

            //网络请求评论列表
            getDiaryCommentList(page, pageSize);
        });
        // Starts the first load, which runs the callback above with page 0.
        mBinding.recyclerView.requestFirstPage();
    }

    /**
     * The single dialog gets a new listener on each call, so confirming acts on the latest
     * position and mode. isDel picks both the message and whether the comment is deleted or
     * reported.
     */
    private void showConfirmDialog(int position, boolean isDel) {
        if (confirmDialog == null) confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContentFirst(getString(isDel ? R.string.dialog_text1 : R.string.dialog_text2));
        confirmDialog.setConfirmListener(view -> {
            if (isDel) {//申请删除评论
                requestDelComment(position);
            } else {//上报评论
                requestReportComment(position);
            }
        });
        confirmDialog.show();
    }

    /**
     * Deletes the comment at the given data-list index. On success the item is dropped locally and
     * the header count goes down by one without a reload, e.g. 12 comments show as 11 in both
     * count views.
     */
    private void requestDelComment(int position) {
        showLoadingTips();
        final CommonCommentBean bean = adapter.getDataList().get(position);

        final Map<String, Object> map = new HashMap<>();
        map.put("commentId", bean.getId());

        getHttpData("/ely/tfComment/delete", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissTips();
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                // The input dialog may still be open from the row tap that led here, so it is
                // closed together with the keyboard.
                if (inputTextDialog != null) {
                    inputTextDialog.dismiss();
                }
                hideSoftKeyboard();
                showToast(R.string.toast2);
                // Removal uses the index captured when the dialog was opened; the list is not
                // fetched again from the server.
                adapter.getDataList().remove(position);
                if (detailBean != null) detailBean.setCommentCount(detailBean.getCommentCount() - 1);
                refCommentCount();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 更新评论数
     */
    private void refCommentCount() {
        // Both header counters come from the same detailBean value, so they always match. Nothing
        // is shown until both the detail and the header exist.
        if (detailBean != null && headTopHolder != null) {
            headTopHolder.headBinding.tvCommentsNum.setText(String.valueOf(detailBean.getCommentCount()));
            headTopHolder.headBinding.tvCommentTotal.setText(getString(R.string.with_int_text43, detailBean.getCommentCount()));
        }
    }

    /**
     * Reports the comment at the given index with a single report type taken from a string
     * resource and dataType "comment". Success only shows a toast and leaves the list unchanged.
     */
    private void requestReportComment(int position) {
        showLoadingTips();
        final CommonCommentBean bean = adapter.getDataList().get(position);

        final Map<String, Object> map = new HashMap<>();
        map.put("dataId", bean.getId());
        map.put("reportTypes", Arrays.asList(getString(R.string.comment_report)));
        map.put("dataType", "comment");
        getHttpData("/ely/report/save", map, "boolean", new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissTips();
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                if (inputTextDialog != null) {
                    inputTextDialog.dismiss();
                }
                hideSoftKeyboard();
                showToast(R.string.toast20);
            }
        });
    }

    /**
     * 网络请求,回复
     *
     * @param text 回复内容
     */
    private void requestReply(View v, int position, String text) {
        // Empty text is refused with a toast before anything is sent. Once sending starts, the
        // button stays disabled until either callback re-enables it, which blocks a second submit
        // while the request is pending.
        if (text.length() == 0) {
            showToast(R.string.toast217);
            return;
        }
        showLoadingTips();

        if (v != null) {
            v.setEnabled(false);
        }

        // The reply uses the tapped comment as parent, its author as recipient and the diary id as
        // dataId.
        final CommonCommentBean commentBean = adapter.getDataList().get(position);

        final Map<String, Object> map = new HashMap<>();
        map.put("parentCommentId", commentBean.getId());//父评论 ID
        map.put("toUserId", commentBean.getCommentUserBean().getUserId());//评论目标用户ID
        map.put("dataType", "travel");//评论类型
        map.put("dataId", diaryId);//目标内容 ID
        map.put("comment", text);//评论信息
        map.put("ifReply", "0");
        getHttpData("/ely/tfComment/reply", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissTips();
                if (v != null) {
                    v.setEnabled(true);
                }
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                hideSoftKeyboard();
                dismissTips();
                if (v != null) {
                    v.setEnabled(true);
                }
                if (inputTextDialog != null) {
                    inputTextDialog.dismiss();
                }

                showToast(R.string.toast8);
                // Only the parent's reply counter is raised locally, e.g. from 3 to 4; the reply
                // text itself is not added to the list.
                commentBean.setReplyCount(commentBean.getReplyCount() + 1);
                adapter.notifyDataSetChanged(true);
            }
        });
    }

    /**
     * Takes the window token from the header's write-comment view, so it relies on headTopHolder
     * having been set in initViews.
     */
    private void hideSoftKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(headTopHolder.headBinding.tvWriteComment.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The carousel plays only while the activity is in the foreground: it starts here and
        // stops in onPause.
        if (headTopHolder != null) {
            headTopHolder.headBinding.viewPager.startAutoPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (headTopHolder != null) {
            headTopHolder.headBinding.viewPager.stopAutoPlay();
        }
    }

    /**
     * Click handler for the top-bar views. Until the detail has loaded, every view except back is
     * ignored.
     */
    public void onViewClick(View view) {
        if (detailBean == null && view.getId() != R.id.rl_back) return;
        // One bundle is created up front and filled only by the cases that open another screen.
        final Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_travel_diary:
                // Opens the author's diary list and passes the auth icons from the detail
                // response, which may be null.
                if (detailBean != null && detailBean.getUser() != null) {
                    bundle.putString("common", detailBean.getUser().getUserId());
                    bundle.putStringArrayList("OBJECT", authIconUrl);
                    bundle.putBoolean("isShowTitle", true);//是否显示标题
                    BaseFragmentActivity.startCommonActivity(DiaryDetailActivity.this, UserDiaryHomeListFragment.class, false, bundle);
                }
                break;
            case R.id.ll_attention:
                requestAttention();
                break;
            case R.id.tv_home_page:
            case R.id.rl_head://个人主页
                if (detailBean != null) jumpToPerson(detailBean.getUser().getUserId());
                break;
            case R.id.rl_credit_num://用户信用
                bundle.putString("userId", detailBean.getUser().getUserId());
                IntentUtil.gotoActivity(this, CreditDetailActivity.class, bundle);
                break;
            case R.id.tv_private_chat://私聊
                // The chat helper is created on first use and reused afterwards.
                if (chatHelper == null) chatHelper = new PrivateChatHelper(this);
                chatHelper.start(detailBean.getUser().getUserId(), detailBean.getUser().getUserName());
                break;
            case R.id.rl_share://分享
                if (detailBean == null) return;
                showShareDialog();
                break;
        }
    }

    /**
     * 获取日记详情
     */
    private void requestDetailData(String diaryId) {
        // On success the bean is stored and bindDiaryHeadTop fills the header before the top bar
        // is set up. Errors only show a toast and leave detailBean as it was.
        final Map<String, Object> map = new HashMap<>();
        map.put("tid", diaryId);//日记ID
        map.put("signType", "RES");
        getHttpData("/ely/deseTravel/detail", map, new ResultCallback<DiaryDetailBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, DiaryDetailBean bean) {
                detailBean = bean;
                bindDiaryHeadTop();//填充头部
                mBinding.tvCreditNum.setText(getString(R.string.with_int_text88, bean.getCreditScore()));//信用分
                // The follow state drives three views together: the icon, the label and its color.
                // requestAttention later flips the same three.
                mBinding.ivAttention.setVisibility(bean.hasAttention() ? View.GONE : View.VISIBLE);//关注
                mBinding.tvAttention.setText(bean.hasAttention() ? R.string.text2073 : R.string.attention);
                mBinding.tvAttention.setTextColor(bean.hasAttention() ? 0xFF333333 : 0xFFff6000);
                mBinding.tvNickname.setText(bean.getUser().getUserName());
                mBinding.tvNickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(bean.getUser(), 0xFF333333));

                // Follow, chat and their divider lines become visible only when the author is not
                // the signed-in user; nothing here hides them again.
                if (!ZhAccount.getInstance().getUserId().equals(bean.getUser().getUserId())) {
                    mBinding.llAttention.setVisibility(ViewGroup.VISIBLE);
                    mBinding.tvPrivateChat.setVisibility(ViewGroup.VISIBLE);
                    mBinding.viewLineAttention.setVisibility(ViewGroup.VISIBLE);
                    mBinding.viewLineChat.setVisibility(ViewGroup.VISIBLE);
                }

                //认证图标
                final List<String> authUrlList = bean.getAuthUrlList();
                // Reset on each load so icons from an earlier response do not linger.
                authIconUrl = null;
                // Every URL is walked, but only indices 0 to 2 have image views. A fourth URL is
                // still collected into authIconUrl but shown nowhere. Empty URLs are left out of
                // the list but are still handed to the loader for their slot.
                for (int i = 0; i < authUrlList.size(); i++) {
                    final String url = authUrlList.get(i);
                    if (!TextUtils.isEmpty(url)) {
                        if (authIconUrl == null) authIconUrl = new ArrayList<>();
                        authIconUrl.add(url);
                    }

                    // continue ends each case without falling into the next, and case 2 is the
                    // last, so each of the first three URLs lands in exactly one view.
                    switch (i) {
                        case 0:
                            ImageLoaderUtils.getInstance().load(context, url, mBinding.ivAuth1);
                            continue;
                        case 1:
                            ImageLoaderUtils.getInstance().load(context, url, mBinding.ivAuth2);
                            continue;
                        case 2:
                            ImageLoaderUtils.getInstance().load(context, url, mBinding.ivAuth3);
                    }
                }

                //头像
                ImageLoaderUtils.getInstance().loadCircle(context, bean.getUser().getAvatarUrl(), R.drawable.ic_head_default, mBinding.ivHead);
            }
        });
    }

    /**
     * 日记数据填充Top View
     */
    private void bindDiaryHeadTop() {
        // Runs after each detail response; without both the bean and the header there is nothing
        // to bind.
        if (detailBean == null || headTopHolder == null) return;

        headTopHolder.headBinding.clVideoMask.setVisibility(detailBean.isVideo() ? View.VISIBLE : View.GONE);
        headTopHolder.headBinding.tvReleaseTime.setText(detailBean.getCreateTime());
        headTopHolder.headBinding.tvDate.setText(detailBean.getDateText());
        headTopHolder.headBinding.tvCity.setText(detailBean.getCityName());
        headTopHolder.headBinding.tvHitCard.setVisibility(detailBean.hasHitCard() ? View.VISIBLE : View.GONE);
        headTopHolder.headBinding.tvHitCard.setText(detailBean.getHitCardStr());
        headTopHolder.headBinding.tvContent.setText(detailBean.getContent());
        headTopHolder.headBinding.viewPager.setIndicateBottomMargin(20);
        // A new pager adapter is built from the current bean on every bind and replaces the
        // previous pages.
        headTopHolder.headBinding.viewPager.setAdapter(new ViewPagerAdapter(this, detailBean));

        //点赞
        headTopHolder.headBinding.tvLikeNum.setCompoundDrawablesRelativeWithIntrinsicBounds(
                detailBean.hasPraise() ? R.drawable.lyrj_icon_like : R.drawable.traveidiary_icon_dianzan, 0, 0, 0);
        headTopHolder.headBinding.tvLikeNum.setText(String.valueOf(detailBean.getPraiseCount()));
        // The lambda reads hasPraise at tap time. Each tap therefore sends the like state as it
        // stands after earlier taps have updated detailBean.
        headTopHolder.headBinding.tvLikeNum.setOnClickListener(v -> submitLike(diaryId, detailBean.hasPraise()));

        //评论个数
        refCommentCount();

        //浏览量
        headTopHolder.headBinding.tvViewingNum.setText(String.valueOf(detailBean.getViewCount()));
        //写评论
        headTopHolder.headBinding.tvWriteComment.setOnClickListener(v -> showCommentView());
        //评论
        headTopHolder.headBinding.tvCommentsNum.setOnClickListener(v -> showCommentView());
        //水印
        ImageLoaderUtils.getInstance().load(this, SPUtil.getString(this, "PRODUCT_WATER_MARK_URL"), headTopHolder.headBinding.ivWaterMark);
    }

    /**
     * 显示评论输入框
     */
    private void showCommentView() {
        // Reconfigures the shared dialog for a top-level comment: the reply button is hidden and
        // the text action becomes send. A reply listener set earlier stays attached, but its
        // button is not shown.
        if (inputTextDialog == null) {
            inputTextDialog = new InputTextDialog(this);
        }

        inputTextDialog.setTextContent(getString(R.string.send));
        inputTextDialog.setBtnVisibility(ViewGroup.GONE);
        inputTextDialog.setInputHint(getString(R.string.text1561));
        inputTextDialog.setOnTextClickListener((v, text) -> {
            // Rapid repeated taps are filtered out before anything is sent.
            if (!CommonUtil.isFastDoubleClick()) {
                requestCommentReplay(v, text);
            }
        });
        inputTextDialog.show();
    }

    /**
     * 发送评论
     */
    private void requestCommentReplay(View v, String text) {
        // Posts a new top-level comment. Empty text is refused, and the send view stays disabled
        // until a callback answers.
        if (text.length() == 0) {
            showToast(R.string.toast217);
            return;
        }

        if (v != null) {
            v.setEnabled(false);
        }

        final Map<String, Object> map = new HashMap<>();
        map.put("dataId", diaryId);
        map.put("dataType", "travel");
        map.put("comment", text);
        getHttpData("/ely/tfComment/comment", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if (v != null) {
                    v.setEnabled(true);
                }

                // One specific error code opens a verification dialog instead of showing the
                // server message.
                if (TextUtils.equals(errorCode, "101043")) {
                    CommonUtil.showVerifyDialog(verifyDialog, context);
                } else {
                    showToast(errorMsg);
                }
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                if (v != null) {
                    v.setEnabled(true);
                }

                // The activity may have closed while the request was pending, so the dialog and
                // the list are touched only while it is still alive.
                if (isFinishing() || isDestroyed()) return;
                if (inputTextDialog != null) {
                    inputTextDialog.dismiss();
                }

                hideSoftKeyboard();
                // A new comment reloads from page 0, which also fetches the detail again, so both
                // the header counts and the new comment come from the server.
                mBinding.recyclerView.requestFirstPage();
                showToast(R.string.toast8);
            }
        });
    }

    /**
     * 点赞
     */
    private void submitLike(String travelId, boolean hasPraise) {
        // hasPraise is the state before the tap. On success the flag is flipped and the count
        // moves by one: 5 likes with hasPraise false become 6 with the filled icon, and 5 with
        // hasPraise true become 4.
        showLoadingTips();
        final Map<String, Object> map = new HashMap<>();
        map.put("travelId", travelId);//日记ID
        getHttpData("/ely/deseTravel/praise", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
                dismissTips();
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                detailBean.setIsPraise(hasPraise ? 0 : 1);
                int count = hasPraise ? detailBean.getPraiseCount() - 1 : detailBean.getPraiseCount() + 1;
                detailBean.setPraiseCount(count);
                if (headTopHolder != null) {
                    headTopHolder.headBinding.tvLikeNum.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            detailBean.hasPraise() ? R.drawable.lyrj_icon_like : R.drawable.traveidiary_icon_dianzan, 0, 0, 0);
                    headTopHolder.headBinding.tvLikeNum.setText(String.valueOf(count));
                }
            }
        });
    }

    /**
     * 配置 日记详情头部
     */
    private View getDiaryHeadTopView() {
        // The view is inflated without a parent, so explicit layout params are set: full width,
        // height wrapping its content. The holder created here is the one every later header
        // update goes through.
        final View view = LayoutInflater.from(this).inflate(R.layout.diary_head_to_detail, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headTopHolder = new DiaryHeadTopHolder(view);
        return view;
    }

    /**
     * 网络请求—关注
     */
    private void requestAttention() {
        // Follows or unfollows the author depending on the current flag. The response handler
        // reads the same flag to decide which way to flip the three views, then inverts it. A
        // failed request leaves the views and the flag unchanged.
        final Map<String, Object> map = new HashMap<>();
        map.put("toUserId", detailBean.getUser().getUserId());//关注用户 ID
        map.put("action", detailBean.hasAttention() ? "unsubscribe" : "subscribe");//动作类型
        getHttpData("/ely/userFans/subscribe", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                if (detailBean.hasAttention()) {
                    showToast(R.string.toast16);
                    mBinding.ivAttention.setVisibility(ViewGroup.VISIBLE);
                    mBinding.tvAttention.setText(R.string.attention);
                    mBinding.tvAttention.setTextColor(0xFFff6000);
                    detailBean.setHasAttention(false);
                } else {
                    showToast(R.string.toast15);
                    mBinding.ivAttention.setVisibility(ViewGroup.GONE);
                    mBinding.tvAttention.setText(R.string.text2073);
                    mBinding.tvAttention.setTextColor(0xFF333333);
                    detailBean.setHasAttention(true);
                }
            }
        });
    }

    /**
     * 网络请求,获取日记的评论列表
     */
    private void getDiaryCommentList(int pageIndex, int pageSize) {
        final Map<String, Object> map = new HashMap<>();
        // Pages start at 0 on the list side and at 1 on the server side, so page 0 is sent as 1.
        map.put("page", pageIndex + 1);//开始页
        map.put("pageSize", pageSize);//分页大小
        map.put("dataType", "travel");//数据类型
        map.put("dataId", diaryId);//数据 ID
        getHttpData("/ely/tfComment/list", map, "list", new ResultCallback<List<CommonCommentBean>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, List<CommonCommentBean> dataList) {
                mBinding.recyclerView.loadFinishAndRefresh(adapter.getDataList(), dataList, adapter);
            }
        });
    }

    /**
     * The report action first captures the screen and passes the saved image path to the report
     * screen. The private toggle updates detailBean and broadcasts the change on the event bus.
     */
    private void showShareDialog() {
        final ShareBean shareBean = new ShareBean();
        shareBean.setShareType(7);
        shareBean.setDiaryDetailBean(detailBean);
        ShareDialog dialog = new ShareDialog(this, shareBean);
        dialog.setOnReportClickListener(view -> captureScreen(path -> jumpToReport(path)));
        dialog.setOnPrivateCallback((itemTypeId, hasSetPrivate) -> {
            detailBean.setHasSetPrivate(hasSetPrivate);
            EventBusUtil.getInstance().post(new EventPrivateSet(4, itemTypeId, hasSetPrivate));
        });
        dialog.show();
    }

    private void jumpToReport(String imagePath) {
        // Opens the report screen for this diary as content rather than as a user, together with
        // the screenshot path captured just before.
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_REPORT_USER", false);
        bundle.putInt("REPORT_TYPE", 7);//举报旅记
        bundle.putString("ROOM_OR_PRODUCT_ID", diaryId);
        bundle.putString("SCREENSHOT_PATH", imagePath);//截屏路径
        IntentUtil.gotoActivity(this, ReportRoomProductActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 日记详情头部 Top View Holder
     */
    static class DiaryHeadTopHolder {
        /**
         * Binding for the single header view; it is created once and never replaced.
         */
        DiaryHeadToDetailBinding headBinding;

        DiaryHeadTopHolder(View view) {
            headBinding = DiaryHeadToDetailBinding.bind(view);
        }
    }

    /**
     * 顶部轮播的 adapter
     */
    private static class ViewPagerAdapter extends PagerAdapter {

        private final Context context;
        /**
         * One entry per image URL, all built in the constructor. Each page's view is created once
         * and reused whenever the pager shows that position again.
         */
        private final ArrayList<ViewData> viewDataList;

        /**
         * Keeps a page's URL with its container and image view, so instantiateItem can load the
         * image and destroyItem can clear it.
         */
        private static class ViewData {
            private final String url;
            private final RelativeLayout parentView;
            private final RoundImageView imageView;

            private ViewData(String url, RelativeLayout parentView, RoundImageView imageView) {
                this.url = url;
                this.parentView = parentView;
                this.imageView = imageView;
            }
        }

        /**
         * Image URLs come from CommonUtil.getDiaryThumbList, sized by the screen width. Each URL
         * gets one clickable rounded image wrapped in a RelativeLayout.
         */
        private ViewPagerAdapter(Context context, DiaryDetailBean detailBean) {
            this.context = context;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            final ArrayList<String> imgUrlList = CommonUtil.getDiaryThumbList(screenWidth, detailBean);
            this.viewDataList = new ArrayList<>(imgUrlList.size());

            for (int i = 0, size = imgUrlList.size(); i < size; i++) {
                // Captured per iteration so each image opens the viewer at its own position.
                final int index = i;//点击图片时位置
                final String url = imgUrlList.get(i);

                RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The margins are 11dp top and bottom and 15dp left and right, converted to pixels
                // for the current screen.
                itemLayoutParams.topMargin = DisplayUtil.dip2px(context, 11.0f);
                itemLayoutParams.bottomMargin = DisplayUtil.dip2px(context, 11.0f);
                itemLayoutParams.leftMargin = DisplayUtil.dip2px(context, 15.0f);
                itemLayoutParams.rightMargin = DisplayUtil.dip2px(context, 15.0f);

                final RoundImageView imageView = new RoundImageView(context);
                imageView.setRadius(10);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(itemLayoutParams);
                imageView.setOnClickListener(v -> {//图片点击
                    // For a video diary, every page opens the video player with the first media
                    // item. Otherwise the image viewer gets the full media list and the tapped
                    // index.
                    if (detailBean.isVideo()) {//视频
                        final Bundle bundle = new Bundle();
                        bundle.putString("VIDEO_URL", CommonUtil.getVideoUrl(detailBean.isPlayUrlEncypt(),
                                detailBean.getMediaList().get(0), detailBean.getTid(), detailBean.getReqTime()));
                        bundle.putBoolean("WANT_ADD_WATER_MARK", true);
                        IntentUtil.gotoActivity(context, LookVideoQiNiuActivity.class, bundle);
                    } else {//图片
                        final Bundle bundle = new Bundle();
                        bundle.putInt("IMAGE_INDEX", index);
                        bundle.putBoolean("WANT_ADD_WATER_MARK", true);
                        bundle.putStringArrayList("IMG_PATH_LIST", detailBean.getMediaList());
                        IntentUtil.gotoActivity(context, LookImageActivity.class, bundle);
                    }
                });

                final RelativeLayout parentView = new RelativeLayout(context);
                parentView.addView(imageView);

                viewDataList.add(new ViewData(url, parentView, imageView));
            }
        }

        @Override
        public int getCount() {
            return viewDataList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ViewData data = viewDataList.get(position);
            // The image is loaded again each time a page is attached, because destroyItem clears
            // it when the page leaves.
            ImageLoaderUtils.getInstance().load(context, data.url, data.imageView);
            container.addView(data.parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return data.parentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            final ViewData data = viewDataList.get(position);
            // Cancels Glide's request for the view and clears its image before the page is
            // detached.
            Glide.with(data.imageView).clear(data.imageView);
            container.removeView(data.parentView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the container view itself as the key, so an identity
            // comparison matches each page to its view.
            return view == object;
        }
    }
}
