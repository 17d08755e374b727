/*
 * Shows a replay's description header and a paged comment list in one RecyclerView, with like,
 * collect, gift and comment-input controls. The host must call initView first, because paging
 * stays disabled until then and the requests and refresh methods read replayBean. A refresh
 * reloads the description from /ely/avInfo/list into the adapter's header at position 0 and then
 * requests the matching comment page; load-more fetches comments only. Comment taps open a shared
 * InputTextDialog for replies and a shared ConfirmDialog for delete or report. Both are keyed by
 * adapter position, which is one more than the dataList index.
 */
package com.brimevex.dese.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.ReplayDetailAdapter;
import com.brimevex.dese.databinding.ViewReplayDescBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.InputTextDialog;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.CollectBean;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.bean.replay.ReplayBean;
import com.brimevex.http.bean.replay.ReplayCommentBean;
import com.brimevex.http.bean.replay.ReplayCommentTotalBean;
import com.brimevex.http.bean.replay.ReplayDescTotalBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplayDescView extends LinearLayout implements View.OnClickListener {
    private final Context context;
    private final ViewReplayDescBinding mBinding;
    private final ReplayDetailAdapter adapter;
    /**
     * Holds only comments, not the header row, so dataList index i is adapter position i + 1. It
     * is handed to the adapter and filled by loadFinishAndRefresh, and each change here is
     * followed by a notify call on the adapter.
     */
    private final List<ReplayCommentBean> dataList = new ArrayList<>();
    /**
     * Created lazily and reused for both new comments and replies. Each use resets the hint,
     * texts, button visibility and listeners, because they carry over from the previous use.
     */
    private InputTextDialog inputTextDialog;
    private ConfirmDialog confirmDialog;
    private ReplayBean replayBean;
    private PersonBean personBean;
    /**
     * Stored only to pass on to the adapter with each description result.
     */
    private boolean hasFansGroup;
    private View.OnClickListener onGiftShowCallback;

    public ReplayDescView(Context context) {
        this(context, null);
    }

    public ReplayDescView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplayDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mBinding = ViewReplayDescBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new ReplayDetailAdapter(context, dataList);
        adapter.setOnItemClickListener((view, position) -> {
            // Adapter position 0 is the description header, so comments are offset by one
            ReplayCommentBean bean = dataList.get(position - 1);
            // Replying to, deleting or reporting a comment needs a paid replay; otherwise only a
            // toast is shown.
            if (!replayBean.hasPayed()) {
                ToastUtil.show(context, context.getString(R.string.toast259));
                return;
            }
            // Delete is offered to the comment's author or to an administrator; anyone else gets
            // report as the text action.
            boolean isDelType = bean.getCommentUserId().equals(ZhAccount.getInstance().getUserId()) || ZhAccount.getInstance().isAdministrators();
            if (inputTextDialog == null) {
                inputTextDialog = new InputTextDialog(context);
            }
            // In reply mode the button sends the reply and the text action deletes or reports. The
            // comment-input path swaps this: it hides the button and makes the text action send.
            inputTextDialog.setBtnVisibility(View.VISIBLE);
            inputTextDialog.setInputHint(context.getString(R.string.with_string_text22, bean.getCommentUserBean().getUserName()));
            inputTextDialog.setTextContent(context.getString(isDelType ? R.string.delete : R.string.report));
            inputTextDialog.setOnBtnClickListener((view1, content) -> {
                requestReply(view1, position, content);
            });
            inputTextDialog.setOnTextClickListener((view2, content) -> {
                showConfirmDialog(position, isDelType);
            });
            inputTextDialog.show();
        });
        // The per-row delete control goes straight to delete confirmation, without the paid check
        // made on row clicks.
        adapter.setOnChildClickListener((view, position) -> {
            if (view.getId() == R.id.tv_del) {
                showConfirmDialog(position, true);
            }
        });
        // Paging stays off until initView enables it, since every load reads replayBean.
        mBinding.recyclerView.setPullRefreshEnable(false);
        mBinding.recyclerView.setPullUpLoadMoreEnable(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setLoadDataCallback(new MyLoadDataCallback());
        mBinding.recyclerView.setAdapter(adapter);
        bindOnClick();
    }

    private void bindOnClick() {
        mBinding.llClickLike.setOnClickListener(this);
        mBinding.llCollect.setOnClickListener(this);
        mBinding.ivGift.setOnClickListener(this);
        mBinding.tvCommentInput.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Like, collect and comment input ignore taps until initView has set replayBean; gift taps
        // are only forwarded to the host's callback.
        switch (v.getId()) {
            case R.id.ll_click_like:
                if (replayBean == null) {
                    return;
                }
                requestPraise();
                break;
            case R.id.ll_collect:
                if (replayBean == null) {
                    return;
                }
                requestCollect();
                break;
            case R.id.iv_gift:
                if (onGiftShowCallback != null) {
                    onGiftShowCallback.onClick(v);
                }
                break;
            case R.id.tv_comment_input:
                if (replayBean == null) {
                    return;
                }
                if (!replayBean.hasPayed()) {
                    // Hides any keyboard already raised by the tap on the input field before
                    // showing the toast.
                    hideSoftKeyboard();
                    ToastUtil.show(context, context.getString(R.string.toast259));
                    return;
                }
                if (inputTextDialog == null) {
                    inputTextDialog = new InputTextDialog(context);
                }
                inputTextDialog.setTextContent(context.getString(R.string.send));
                inputTextDialog.setBtnVisibility(View.GONE);
                inputTextDialog.setInputHint(context.getString(R.string.text1561));
                // Replaces any text listener left by the row-click path, so the text action now
                // posts a new comment instead of deleting or reporting.
                inputTextDialog.setOnTextClickListener((view, content) -> {
                    requestCommentReplay(view, content);
                });
                inputTextDialog.show();
                break;
        }
    }

    public void setOnGiftShowCallback(View.OnClickListener onGiftShowCallback) {
        this.onGiftShowCallback = onGiftShowCallback;
    }

    /**
     * Reads replayBean, so it must not run before initView.
     */
    public void refreshPraise() {
        mBinding.tvLikeNum.setText(String.valueOf(replayBean.getPraiseCount()));
        mBinding.ivLike.setImageResource(replayBean.hasPraise() ? R.drawable.replay_like_narrow_select : R.drawable.replay_like_narrow_not_select);
    }

    public void refreshCollect() {
        mBinding.tvCollectNum.setText(String.valueOf(replayBean.getFavouriteCount()));
        // hasFavourite is an int flag, where 1 shows the selected icon.
        mBinding.ivCollect.setImageResource(replayBean.getHasFavourite() == 1 ? R.drawable.huifang_icon_shoucangpree : R.drawable.huifang_icon_shoucang);
    }

    public void setGiftVisibility(int visibility) {
        mBinding.ivGift.setVisibility(visibility);
    }

    /**
     * Clears the comments and reloads the description; that overload's success then starts a
     * first-page load to bring the comments back.
     */
    public void refreshDesc() {
        if (personBean == null) {
            return;
        }
        dataList.clear();
        adapter.notifyDataSetChanged();
        requestReplayDescribe();
    }

    /**
     * Redraws only the description header at position 0, without any network request.
     */
    public void notifyDesc() {
        if (personBean == null) {
            return;
        }
        adapter.notifyItemChanged(0);
    }

    /**
     * The fields are assigned before the request and refresh calls because those calls read them.
     */
    public void initView(boolean hasFansGroup, ReplayBean replayBean, PersonBean personBean) {
        this.hasFansGroup = hasFansGroup;
        this.personBean = personBean;
        this.replayBean = replayBean;
        mBinding.recyclerView.setPullRefreshEnable(true);
        mBinding.recyclerView.setPullUpLoadMoreEnable(true);
        requestReplayDescribe();
        refreshPraise();
        refreshCollect();
    }

    /**
     * Pageless overload used by initView and refreshDesc. On success it hands off to the recycler
     * view's first-page load instead of fetching comments itself. Its error path leaves the load
     * state alone.
     */
    private void requestReplayDescribe() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", replayBean.getRoomId());
        HttpUtil.getInstance().post(context, "/ely/avInfo/list", params, new ResultCallback<ReplayDescTotalBean>() {
            @Override
            public void onError(String code, String errorMsg) {
                ToastUtil.show(context, errorMsg);
            }

            @Override
            public void onResponse(String code, String errorMsg, ReplayDescTotalBean result) {
                adapter.setBaseData(hasFansGroup, replayBean, personBean, result);
                adapter.notifyDataSetChanged();
                mBinding.recyclerView.requestFirstPage();
            }
        });
    }

    /**
     * Refresh overload: it fetches the description first and only then the comments for the same
     * page, so header and list update together. The error path resets the load state so the list
     * can load again.
     */
    private void requestReplayDescribe(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", replayBean.getRoomId());
        HttpUtil.getInstance().post(context, "/ely/avInfo/list", params, new ResultCallback<ReplayDescTotalBean>() {
            @Override
            public void onError(String code, String errorMsg) {
                ToastUtil.show(context, errorMsg);
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String errorMsg, ReplayDescTotalBean result) {
                adapter.setBaseData(hasFansGroup, replayBean, personBean, result);
                adapter.notifyDataSetChanged();
                requestCommentList(page, pageSize);
            }
        });
    }

    private void requestCommentList(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", replayBean.getRoomId());
        // The page index from the recycler view is shifted by one for the server, so page 0 is
        // sent as pageNum 1.
        params.put("pageNum", page + 1);
        params.put("pageSize", pageSize);
        params.put("anchorId", replayBean.getRoomData().getAnchorId());
        HttpUtil.getInstance().post(context, "/ely/avComment/list", params, new ResultCallback<ReplayCommentTotalBean>() {
            @Override
            public void onError(String code, String errorMsg) {
                ToastUtil.show(context, errorMsg);
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String errorMsg, ReplayCommentTotalBean result) {
                // The server's total is kept on both the bean and the adapter so that the header
                // count matches.
                replayBean.setCommentCount(result.getCommentCount());
                adapter.setCommentCount(result.getCommentCount());
                // Merges the returned page into dataList and updates the adapter in one step.
                mBinding.recyclerView.loadFinishAndRefresh(dataList, result.getCommentList(), adapter);
            }
        });
    }

    private void requestPraise() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", replayBean.getRoomId());
        HttpUtil.getInstance().post(context, "/ely/avLiveRoomDetail/praise", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                ToastUtil.show(context, errorMsg);
            }

            @Override
            public void onResponse(String code, String errorMsg, String result) {
                // The praise endpoint is treated as a toggle, and local state is flipped on
                // success rather than read back. For example, count 5 and not praised becomes
                // count 6 and praised.
                if (replayBean.hasPraise()) {
                    replayBean.setHasPraise(false);
                    replayBean.setPraiseCount(replayBean.getPraiseCount() - 1);
                } else {
                    replayBean.setHasPraise(true);
                    replayBean.setPraiseCount(replayBean.getPraiseCount() + 1);
                }
                refreshPraise();
            }
        });
    }

    private void requestCollect() {
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", replayBean.getRoomId());
        // The action comes from the current flag, but on success the server's checked value and
        // count replace the local ones.
        params.put("action", replayBean.getHasFavourite() == 1 ? "delete" : "add");
        params.put("dataType", replayBean.getRoomData().isVR() ? "vr" : "room");
        // A VR replay uses "vr"; otherwise video replays use avLive_video_his and the rest use
        // avLive_voice_his.
        params.put("subType", replayBean.getRoomData().isVR() ? "vr" : replayBean.getRoomData().isVideo() ? "avLive_video_his" : "avLive_voice_his");
        HttpUtil.getInstance().post(context, "/ely/tfFavourite/collect", params, new ResultCallback<CollectBean>() {
            @Override
            public void onError(String code, String errorMsg) {
                ToastUtil.show(context, errorMsg);
            }

            @Override
            public void onResponse(String code, String errorMsg, CollectBean result) {
                replayBean.setHasFavourite(result.getChecked());
                replayBean.setFavouriteCount(result.getCount());
                refreshCollect();
            }
        });
    }

    private void requestCommentReplay(View view, String content) {
        // An empty comment is rejected before the button is disabled; text made only of whitespace
        // still passes.
        if (content.length() == 0) {
            ToastUtil.show(context, context.getString(R.string.toast217));
            return;
        }
        if (view != null) {
            // Disabling the send view blocks repeat sends while the request runs. The error
            // callback re-enables it, and so does a success unless the host activity is closing.
            view.setEnabled(false);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", replayBean.getRoomId());
        params.put("replyMsg", content);
        HttpUtil.getInstance().post(context, "/ely/avComment/comment", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                ToastUtil.show(context, errorMsg);
                if (view != null) {
                    view.setEnabled(true);
                }
            }

            @Override
            public void onResponse(String code, String errorMsg, String result) {
                // Skips all UI work when the host activity is finishing or destroyed.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                if (view != null) {
                    view.setEnabled(true);
                }
                if (inputTextDialog != null) {
                    inputTextDialog.dismiss();
                }
                hideSoftKeyboard();
                // Reloads the first page so the new comment appears in the list.
                mBinding.recyclerView.requestFirstPage();
                ToastUtil.show(context, context.getString(R.string.toast8));
            }
        });
    }

    private void requestDelComment(int position) {
        // Converts the adapter position to a dataList index.
        ReplayCommentBean replayBaseBean = dataList.get(position - 1);
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", replayBaseBean.getId());
        params.put("remark", "");
        params.put("adminUserId", ZhAccount.getInstance().getUserId());
        HttpUtil.getInstance().post(context, "/ely/avComment/delComment", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                ToastUtil.show(context, errorMsg);
            }

            @Override
            public void onResponse(String code, String errorMsg, String result) {
                if (inputTextDialog != null) {
                    inputTextDialog.dismiss();
                }
                hideSoftKeyboard();
                ToastUtil.show(context, context.getString(R.string.toast2));
                // For example, position 3 removes dataList[2] and the count drops by one. The
                // header is then redrawn, and rows from position 3 on are rebound so that their
                // stored positions shift down.
                dataList.remove(position - 1);
                replayBean.setCommentCount(replayBean.getCommentCount() - 1);
                adapter.setCommentCount(replayBean.getCommentCount());
                adapter.notifyItemChanged(0);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.getItemCount());
            }
        });
    }

    private void requestReportComment(int position) {
        ReplayCommentBean replayBaseBean = dataList.get(position - 1);
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", replayBaseBean.getId());
        // Sends a single report reason, taken from a string resource.
        params.put("reportTypes", Arrays.asList(getContext().getString(R.string.comment_report)));
        params.put("dataType", "av_his_comment");
        HttpUtil.getInstance().post(context, "/ely/report/save", params, "boolean", new ResultCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                ToastUtil.show(context, errorMsg);
            }

            @Override
            public void onResponse(String code, String errorMsg, String result) {
                if (inputTextDialog != null) {
                    inputTextDialog.dismiss();
                }
                hideSoftKeyboard();
                ToastUtil.show(context, context.getString(R.string.toast20));
            }
        });
    }

    private void requestReply(View view, int position, String content) {
        if (content.length() == 0) {
            ToastUtil.show(context, context.getString(R.string.toast217));
            return;
        }
        if (view != null) {
            view.setEnabled(false);
        }
        // The comment is captured before the request. On success, its reply count is incremented
        // locally and only its row is redrawn.
        ReplayCommentBean commentBean = dataList.get(position - 1);
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentBean.getId());
        params.put("fromUserId", ZhAccount.getInstance().getUserId());
        params.put("toUserId", commentBean.getCommentUserBean().getUserId());
        params.put("type", "reply_comment");
        params.put("replyMsg", content);
        HttpUtil.getInstance().post(context, "/ely/avCommentReply/reply", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                ToastUtil.show(context, errorMsg);
                if (view != null) {
                    view.setEnabled(true);
                }
            }

            @Override
            public void onResponse(String code, String errorMsg, String result) {
                if (view != null) {
                    view.setEnabled(true);
                }
                if (inputTextDialog != null) {
                    inputTextDialog.dismiss();
                }
                ToastUtil.show(context, context.getString(R.string.toast8));
                commentBean.setReplyCount(commentBean.getReplyCount() + 1);
                adapter.notifyItemChanged(position);
                hideSoftKeyboard();
            }
        });
    }

    /**
     * The dialog is reused, but its listener is replaced on each call, so confirming acts on the
     * latest position and type.
     */
    private void showConfirmDialog(int position, boolean isDelType) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(context);
        }
        confirmDialog.setContentFirst(context.getString(isDelType ? R.string.dialog_text1 : R.string.dialog_text2));
        confirmDialog.setConfirmListener(view -> {
            if (isDelType) {
                requestDelComment(position);
            } else {
                requestReportComment(position);
            }
        });
        confirmDialog.show();
    }

    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        // Hides the keyboard only when the input method is active, using this view's window token.
        if (inputMethodManager.isActive() == true) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Driven by the recycler view. A refresh clears the comments and reloads the description
     * followed by the comments, while load-more fetches the next comment page only.
     */
    private class MyLoadDataCallback implements RefreshRecyclerView.LoadDataCallback {
        @Override
        public void onRequest(int page, int pageSize, boolean isRefresh) {
            if (isRefresh) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                requestReplayDescribe(page, pageSize);
            } else {
                requestCommentList(page, pageSize);
            }
        }
    }
}
