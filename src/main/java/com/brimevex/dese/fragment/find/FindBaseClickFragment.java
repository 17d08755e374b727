/*
 * Turns taps on find-list rows into server requests, dialogs and screen jumps for diary posts,
 * rooms and products. Each handleChildClick overload dispatches by view id; request methods post
 * through getHttpData, update the bean in place on success and refresh that row by position. Share
 * clicks store the item and shareFindType in fields that the share dialog's report action reads
 * later. Paid products pass through user info, pay state, pay dialog and payment before playing or
 * opening, and voice items share one MediaPlayer tracked by currentVoiceView and currentVoiceBean.
 */
package com.brimevex.dese.fragment.find;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.LookVideoQiNiuActivity;
import com.brimevex.dese.activity.ReportRoomProductActivity;
import com.brimevex.dese.activity.VrPlayerActivity;
import com.brimevex.dese.activity.diary.DiaryDetailActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.PayStateBean;
import com.brimevex.dese.bean.ShareBean;
import com.brimevex.dese.dialog.BuyProductDialog;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.FansGroupJoinFragment;
import com.brimevex.dese.dialog.InputTextDialog;
import com.brimevex.dese.dialog.PersonInfoDialog;
import com.brimevex.dese.dialog.ShareDialog;
import com.brimevex.dese.event.EventPrivateSet;
import com.brimevex.dese.event.EventReplayDel;
import com.brimevex.dese.fragment.FindFilterBaseFragment;
import com.brimevex.dese.fragment.ProductCommentFragment;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.PrivateChatHelper;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.dese.widget.dialog.RewardDailog;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.CollectBean;
import com.brimevex.http.bean.SearchRoomBean;
import com.brimevex.http.bean.diary.DiaryBean;
import com.brimevex.http.bean.diary.DiaryDetailBean;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.bean.product.ProductBean;
import com.brimevex.http.bean.product.ProductCommentBean;
import com.brimevex.http.bean.product.ProductLikeResultBean;
import com.brimevex.http.bean.replay.ReplayBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Subclasses supply the adapter, the list behind it and the find-tab type; every handler here
 * refreshes or removes rows by adapter position, so the list from getDataList must be the one the
 * adapter shows.
 */
public abstract class FindBaseClickFragment<V extends ViewBinding> extends FindFilterBaseFragment<V> {

    /**
     * One player is reused for every voice item. It is created lazily in playVoice, stopped in
     * onSupportInvisible and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The view whose GIF animates while its voice plays. Together with currentVoiceBean it is null
     * when nothing is playing.
     */
    private View currentVoiceView;
    /**
     * Compared by reference in playVoice, so tapping the same bean instance again stops playback
     * instead of restarting it.
     */
    private ProductBean currentVoiceBean;
    /**
     * Built once with the first user id and then reused; showPersonDialog retargets it on every
     * call.
     */
    private PersonInfoDialog personInfoDialog;
    /**
     * 1=视频回看，2=作品，3=游记
     */
    private int shareFindType;
    /**
     * The share fields keep the last item shared of each kind, and jumpToReport reads only the one
     * that shareFindType points to. A later share of another kind does not clear the others.
     */
    private ProductBean shareProductBean;
    private SearchRoomBean shareRoomBean;
    private DiaryBean shareDiaryBean;
    /**
     * Created on the first private-chat tap and reused for later ones.
     */
    private PrivateChatHelper chatHelper;

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Stopping here means audio does not keep playing after the fragment leaves view.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

        // The tracking pair is cleared only when the view is a GifImageView. Clearing it means the
        // next tap on the same item starts fresh instead of hitting the stop branch in playVoice.
        if (currentVoiceView instanceof GifImageView) {
            GifDrawable gifDrawable = (GifDrawable) ((GifImageView) currentVoiceView).getDrawable();
            gifDrawable.stop();
            currentVoiceView = null;
            currentVoiceBean = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // After release the MediaPlayer instance cannot be used again. This runs only when the
            // fragment is destroyed, so no later playVoice call is expected.
            mediaPlayer.release();
        }

    }

    /**
     * Row refreshes after each successful request go through this adapter, using the position
     * captured at click time.
     */
    protected abstract RecyclerView.Adapter<?> getAdapter();

    /**
     * 未处理，定位，过滤等点击
     *
     * @param view
     * @param position
     * @param diaryBean
     */
    void handleChildClick(View view, int position, DiaryBean diaryBean) {
        // Only the listed ids are handled; any other id falls to the default branch and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_head:
                // Opens the profile of the diary's author.
                showPersonDialog(diaryBean.getUserData().getUserId());
                break;
            case R.id.rl_collect:
                requestCollect(position, diaryBean);
                break;
            case R.id.rl_comment:
                // The input dialog's own button is hidden, and submitting goes through the text
                // listener below.
                InputTextDialog inputTextDialog = new InputTextDialog(_mActivity);
                inputTextDialog.setTextContent(getString(R.string.send));
                inputTextDialog.setBtnVisibility(View.GONE);
                inputTextDialog.setInputHint(getString(R.string.text1561));
                inputTextDialog.setOnTextClickListener((v, text) -> {
                    // Empty text shows a toast and returns early, which leaves the dialog open for
                    // another try.
                    if (text.length() == 0) {
                        showToast(getString(R.string.toast217));
                        return;
                    }

                    // Dismiss follows the request call, so the dialog closes as soon as the
                    // request is sent, not when it succeeds.
                    requestComment(position, text, diaryBean);
                    inputTextDialog.dismiss();
                });
                inputTextDialog.show();
                break;
            case R.id.rl_like:
                requestPraise(position, diaryBean);
                break;
            case R.id.rl_share:
                // The type and bean are set before the detail request because jumpToReport reads
                // them later from the share dialog. The share dialog itself opens only after the
                // detail data arrives.
                shareFindType = 3;
                shareDiaryBean = diaryBean;
                requestTourDetailData(position);
                break;
            case R.id.tv_private_chat:
                if (chatHelper == null) {
                    // The helper is kept in a field so repeated chat taps reuse one instance.
                    chatHelper = new PrivateChatHelper(_mActivity);
                }
                chatHelper.start(diaryBean.getUserData().getUserId(), diaryBean.getUserData().getUserName());
                break;
            default:
                break;
        }
    }

    /**
     * 未处理，定位，过滤等点击
     *
     * @param view
     * @param position
     * @param replayBean
     */
    void handleChildClick(View view, int position, SearchRoomBean replayBean) {
        // There is no default branch; unlisted ids simply fall out of the switch.
        switch (view.getId()) {
            case R.id.iv_head:
            // Tapping the avatar or the name-and-city text both open the anchor's profile dialog.
            case R.id.tv_name_and_city: {
                showPersonDialog(replayBean.getAnchorId());
            }
            break;
            case R.id.rl_like:
                requestPraise(position, replayBean);
                break;
            case R.id.rl_collect:
                requestCollect(position, replayBean);
                break;
            case R.id.rl_comment:
                InputTextDialog inputTextDialog = new InputTextDialog(_mActivity);
                inputTextDialog.setTextContent(getString(R.string.send));
                inputTextDialog.setBtnVisibility(View.GONE);
                inputTextDialog.setInputHint(getString(R.string.text1561));
                // Same flow as the diary comment dialog: empty text keeps the dialog open, and
                // anything else is sent and the dialog closes.
                inputTextDialog.setOnTextClickListener((v, text) -> {
                    if (text.length() == 0) {
                        showToast(getString(R.string.toast217));
                        return;
                    }

                    requestComment(position, text, replayBean);
                    inputTextDialog.dismiss();
                });
                inputTextDialog.show();
                break;
            case R.id.rl_share:
                // Room shares also fetch details first; the share dialog is opened from
                // requestReplayDetailData once the room data returns.
                shareFindType = 1;
                shareRoomBean = replayBean;
                requestReplayDetailData(position);
                break;
        }
    }

    /**
     * 未处理，定位，过滤等点击
     *
     * @param view
     * @param position
     * @param productBean
     */
    protected void handleChildClick(View view, int position, ProductBean productBean) {
        // Unlike the other two overloads, this one is protected, so subclasses can call or
        // override it.
        switch (view.getId()) {
            case R.id.iv_head:
                showPersonDialog(productBean.getUser().getUserId());
                break;
            case R.id.rl_reward:
                showRewardDialog(productBean);
                break;
            case R.id.rl_collect:
                requestCollect(position, productBean);
                break;
            case R.id.rl_comment:
                // When comments are closed, a toast is shown and the method returns before any
                // dialog or screen opens.
                if (productBean.isCloseComment()) {
                    showToast(R.string.text735);
                    return;
                }

                // A product that already has comments opens the full-screen comment page. Only a
                // product with zero comments gets the quick input dialog for a first comment.
                if (productBean.getCommentCount() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PRODUCT_ID", productBean.getProductId());
                    bundle.putString("ANCHOR_ID", productBean.getUser().getUserId());
                    bundle.putBoolean("IS_FULL_SCREEN", true);
                    BaseFragmentActivity.startCommonActivity(_mActivity, ProductCommentFragment.class, false, bundle);
                } else {
                    InputTextDialog commDialog = new InputTextDialog(_mActivity);
                    commDialog.setTextContent(getString(R.string.send));
                    commDialog.setBtnVisibility(View.GONE);
                    commDialog.setInputHint(getString(R.string.comment));
                    commDialog.setOnTextClickListener((v, text) -> {
                        if (text.length() == 0) {
                            showToast(getString(R.string.toast94));
                            return;
                        }
                        //请求评论
                        requestComment(position, text, productBean);
                        commDialog.dismiss();
                    });
                    commDialog.show();
                }
                break;
            case R.id.rl_share:
                // Product shares need no detail request; the share dialog is built straight from
                // the bean stored in shareProductBean.
                shareFindType = 2;
                shareProductBean = productBean;
                showShareDialog(position);
                break;
            case R.id.rl_like:
                // The same request method serves both buttons, and the flag picks whether the like
                // or the dislike state is toggled.
                requestPraise(position, productBean, true);
                break;
            case R.id.rl_unlike:
                requestPraise(position, productBean, false);
                break;
        }
    }

    /**
     * The constructor's user id and tab type matter only on first creation. The setters below then
     * make the reused dialog show the latest user and tab each time.
     */
    private void showPersonDialog(String userId) {
        if (personInfoDialog == null) {
            personInfoDialog = new PersonInfoDialog(_mActivity, userId, getFindTabType());
        }

        personInfoDialog.setTargetUserId(userId);
        personInfoDialog.setFindTabType(getFindTabType());
        personInfoDialog.show();
    }

    /**
     * 点赞
     *
     * @param position
     * @param tourBean
     */
    private void requestPraise(int position, DiaryBean tourBean) {
        // The response body is ignored. On success the like state is flipped locally. For example,
        // with praiseCount 10 and hasPraise true, the count becomes 9 and the flag becomes false.
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("travelId", tourBean.getId());
        getHttpData("/ely/deseTravel/praise", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String info) {
                dismissTips();
                showToast(info);
            }

            @Override
            public void onResponse(String code, String info, String data) {
                dismissTips();
                // The count must be adjusted before the flag is flipped, because the adjustment
                // reads the old flag to choose between -1 and +1.
                tourBean.setPraiseCount(tourBean.getPraiseCount() + (tourBean.hasPraise() ? -1 : 1));
                tourBean.setHasPraise(!tourBean.hasPraise());
                getAdapter().notifyItemChanged(position);
            }
        });
    }

    /**
     * 点赞
     *
     * @param position
     * @param replayBean
     */
    private void requestPraise(int position, SearchRoomBean replayBean) {
        // Same local toggle as the diary like. The room is identified by roomId and sent to the
        // room praise endpoint.
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", replayBean.getRoomId());
        getHttpData("/ely/avLiveRoomDetail/praise", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String info) {
                dismissTips();
                showToast(info);
            }

            @Override
            public void onResponse(String code, String info, String data) {
                dismissTips();
                // Count first, flag second, so the sign comes from the state before the tap.
                replayBean.setPraiseCount(replayBean.getPraiseCount() + (replayBean.hasPraise() ? -1 : 1));
                replayBean.setHasPraise(!replayBean.hasPraise());
                getAdapter().notifyItemChanged(position);
            }
        });
    }

    /**
     * 点赞点差
     *
     * @param position
     * @param productBean
     */
    private void requestPraise(int position, ProductBean productBean, boolean isPraise) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();

        String action;
        if (isPraise) {
            // Tapping an active state sends "none" to clear it. For example, with hasLike true,
            // tapping like sends "none"; with hasLike false, it sends "like". The dislike branch
            // works the same way.
            action = productBean.hasLike() ? "none" : "like";
        } else {
            action = productBean.hasDislike() ? "none" : "dislike";
        }

        map.put("action", action);
        map.put("productionId", productBean.getProductId());
        getHttpData("/ely/production/updateLikeStatus", map, "likeStatus",
                new ResultCallback<ProductLikeResultBean>() {
                    @Override
                    public void onError(String code, String info) {
                        dismissTips();
                        showToast(info);
                    }

                    @Override
                    public void onResponse(String code, String info, ProductLikeResultBean data) {
                        dismissTips();
                        // Counts and status come from the server result instead of being computed
                        // locally. The bean then matches the server even if other users changed
                        // the counts.
                        productBean.setLikeCount(data.getLikeCount());
                        productBean.setStatusCode(data.getStatusCode());
                        productBean.setDislikeCount(data.getDislikeCount());
                        getAdapter().notifyItemChanged(position);
                    }
                });
    }

    /**
     * 收藏
     *
     * @param position
     * @param tourBean
     */
    private void requestCollect(int position, DiaryBean tourBean) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        // The action is chosen from the current local state: an item already collected sends
        // "delete", otherwise "add".
        map.put("action", tourBean.hasCollect() ? "delete" : "add");
        map.put("dataId", tourBean.getId());
        map.put("dataType", "travel");
        // The subType tells video diaries from image diaries.
        map.put("subType", tourBean.isVideo() ? "travel_video" : "travel_image");
        getHttpData("/ely/tfFavourite/collect", map, new ResultCallback<CollectBean>() {
            @Override
            public void onError(String code, String info) {
                dismissTips();
                showToast(info);
            }

            @Override
            public void onResponse(String code, String info, CollectBean data) {
                dismissTips();
                // A checked value of 1 means the item is now collected. The flag, the count and
                // the toast text all follow the server result, not the action that was sent.
                tourBean.setHasCollect(data.getChecked() == 1);
                tourBean.setCollectCount(data.getCount());
                getAdapter().notifyItemChanged(position);
                showToast(data.getChecked() == 1 ? R.string.text390 : R.string.text725);
            }
        });
    }

    /**
     * 收藏
     *
     * @param position
     * @param replayBean
     */
    private void requestCollect(int position, SearchRoomBean replayBean) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("action", replayBean.hasCollect() ? "delete" : "add");
        map.put("dataId", replayBean.getRoomId());
        // VR rooms are sent as type and subType "vr". Other rooms use "room", with a subType
        // chosen by isVideo.
        map.put("dataType", replayBean.isVR() ? "vr" : "room");
        // The nested ternary checks VR first. So a VR room that is also video still gets "vr", and
        // only non-VR rooms reach the video or voice choice.
        map.put("subType", replayBean.isVR() ? "vr" : replayBean.isVideo() ? "avLive_video_his" : "avLive_voice_his");
        getHttpData("/ely/tfFavourite/collect", map, new ResultCallback<CollectBean>() {
            @Override
            public void onError(String code, String info) {
                dismissTips();
                showToast(info);
            }

            @Override
            public void onResponse(String code, String info, CollectBean data) {
                dismissTips();
                replayBean.setHasCollect(data.getChecked() == 1);
                replayBean.setCollectCount(data.getCount());
                getAdapter().notifyItemChanged(position);
                showToast(data.getChecked() == 1 ? R.string.text390 : R.string.text725);
            }
        });
    }

    /**
     * 收藏点差
     *
     * @param position
     * @param productBean
     */
    private void requestCollect(int position, ProductBean productBean) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("action", productBean.hasCollect() ? "delete" : "add");
        map.put("dataId", productBean.getProductId());
        map.put("dataType", "product");
        // Only the three listed product types set a subType. A product of any other type is sent
        // without one.
        switch (productBean.getProductType()) {
            case ProductBean.TYPE_IMAGE:
                map.put("subType", "product_image");
                break;
            case ProductBean.TYPE_VIDEO:
                map.put("subType", "product_video");
                break;
            case ProductBean.TYPE_VOICE:
                map.put("subType", "product_voice");
                break;
        }

        getHttpData("/ely/tfFavourite/collect", map, new ResultCallback<CollectBean>() {
            @Override
            public void onError(String code, String info) {
                dismissTips();
                showToast(info);
            }

            @Override
            public void onResponse(String code, String info, CollectBean data) {
                dismissTips();
                // As with the other collect calls, the server's checked value decides the new
                // state and the toast.
                productBean.setHasCollect(data.getChecked() == 1);
                productBean.setCollectCount(data.getCount());
                getAdapter().notifyItemChanged(position);
                showToast(data.getChecked() == 1 ? R.string.text390 : R.string.text725);
            }
        });
    }

    /**
     * 评论
     *
     * @param position
     * @param text
     * @param tourBean
     */
    private void requestComment(int position, String text, DiaryBean tourBean) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", tourBean.getId());
        map.put("dataType", "travel");
        map.put("comment", text);
        // On success the comment count goes up by one locally; the response body is not read.
        getHttpData("/ely/tfComment/comment", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String info) {
                dismissTips();
                // Error code "101043" opens the verify dialog from CommonUtil in place of a toast.
                // Every other error shows the server message.
                if (TextUtils.equals(code, "101043")) {
                    CommonUtil.showVerifyDialog(null, _mActivity);
                } else {
                    showToast(info);
                }
            }

            @Override
            public void onResponse(String code, String info, String data) {
                dismissTips();
                showToast(R.string.toast8);
                tourBean.setCommentCount(tourBean.getCommentCount() + 1);
                getAdapter().notifyItemChanged(position);
            }
        });
    }

    /**
     * 评论
     *
     * @param position
     * @param text
     * @param replayBean
     */
    private void requestComment(int position, String text, SearchRoomBean replayBean) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", replayBean.getRoomId());
        map.put("replyMsg", text);
        // Room comments have no special error code; every failure shows the server message as a
        // toast.
        getHttpData("/ely/avComment/comment", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String info) {
                dismissTips();
                showToast(info);
            }

            @Override
            public void onResponse(String code, String info, String data) {
                dismissTips();
                showToast(R.string.toast8);
                replayBean.setCommentCount(replayBean.getCommentCount() + 1);
                getAdapter().notifyItemChanged(position);
            }
        });
    }

    /**
     * 评论
     *
     * @param position
     * @param text
     * @param productBean
     */
    private void requestComment(int position, String text, ProductBean productBean) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("productionId", productBean.getProductId());
        map.put("commentContent", text);
        map.put("toUserId", productBean.getUser().getUserId());
        map.put("reqUserid", "");
        map.put("fromUserid", ZhAccount.getInstance().getUserId());
        // The response carries the product's comment list, which replaces the bean's list so the
        // row can show the new comment.
        getHttpData("/ely/productionComment/saveComment", map, "productionComments",
                new ResultCallback<List<ProductCommentBean>>() {
                    @Override
                    public void onError(String code, String info) {
                        dismissTips();
                        // Same special code as the diary comment: "101043" opens the verify
                        // dialog, and anything else shows the message.
                        if (TextUtils.equals(code, "101043")) {
                            CommonUtil.showVerifyDialog(null, _mActivity);
                        } else {
                            showToast(info);
                        }
                    }

                    @Override
                    public void onResponse(String code, String info, List<ProductCommentBean> data) {
                        dismissTips();
                        // The count is raised by one locally, while the list comes from the
                        // server.
                        productBean.setCommentCount(productBean.getCommentCount() + 1);
                        productBean.setCommentList(data);
                        getAdapter().notifyItemChanged(position);
                    }
                });
    }

    /**
     * 打赏 点差
     *
     * @param productBean
     */
    private void showRewardDialog(ProductBean productBean) {
        // The dialog receives the creator's avatar and name for display; only the confirm callback
        // does any work.
        new RewardDailog(_mActivity, productBean.getUser().getAvatarUrl(), productBean.getUser().getUserName(),
                new RewardDailog.DialogClickListener() {
                    @Override
                    public void onConfirm(String price) {
                        // An empty price is sent as 0; any other text is parsed as an int.
                        requestReward(TextUtils.isEmpty(price) ? 0 : Integer.parseInt(price), productBean);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    /**
     * No loading tip is shown for rewards, and the bean is not changed on success; only a toast
     * confirms the result.
     */
    private void requestReward(int rewardCoin, ProductBean productBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromId", ZhAccount.getInstance().getUserId());
        map.put("toId", productBean.getUser().getUserId());
        map.put("rewardCoin", rewardCoin);
        map.put("productionId", productBean.getProductId());
        getHttpData("/ely/productionReward/reward", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String info) {
                // 账号平台币不足
                switch (code) {
                    // Both codes lead to the recharge dialog rather than a toast.
                    case "101015":
                    case "101016":
                        showNoMoneyDialog();
                        break;
                    default:
                        showToast(info);
                        break;
                }
            }

            @Override
            public void onResponse(String code, String info, String data) {
                showToast(getString(R.string.toast12));
            }
        });
    }

    /**
     * 获取游记详情数据
     *
     * @param position
     */
    private void requestTourDetailData(int position) {
        // Reads shareDiaryBean, so it must be called after handleChildClick has set that field.
        Map<String, Object> map = new HashMap<>();
        map.put("tid", shareDiaryBean.getId());
        map.put("signType", "RES");
        getHttpData("/ely/deseTravel/detail", map, new ResultCallback<DiaryDetailBean>() {
            @Override
            public void onError(String code, String info) {
                showToast(info);
            }

            @Override
            public void onResponse(String code, String info, DiaryDetailBean bean) {
                // The fetched detail, not the list bean, feeds the share dialog, and its tid is
                // what the delete callback compares against the row.
                showShareDialog(position, bean);
            }
        });
    }

    /**
     * 获取直播详情数据
     *
     * @param position
     */
    private void requestReplayDetailData(int position) {
        // Reads shareRoomBean, set by the caller just before, to fetch the room data used for
        // sharing.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", shareRoomBean.getRoomId());
        map.put("signType", "RES");
        getHttpData("/ely/video/intoRoom", map, new ResultCallback<ReplayBean>() {
            @Override
            public void onError(String code, String info) {
                showToast(info);
            }

            @Override
            public void onResponse(String code, String info, ReplayBean data) {
                // The head picture is filled from the list item's anchor avatar before the share
                // dialog is built from this data.
                data.getRoomData().setHeadPicture(shareRoomBean.getAnchorUserData().getAvatarUrl());
                showShareDialog(position, data);
                // Fetching details goes through the room-entry endpoint, so an "out" access call
                // follows right after the dialog is shown.
                requestExitRoom(shareRoomBean.getRoomId());
            }
        });
    }

    /**
     * Both callbacks are empty, so the outcome of leaving the room has no effect on the screen.
     */
    private void requestExitRoom(String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("oper", "out");
        getHttpData("/ely/pDeer/liveUser/roomAccess", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String info) {

            }

            @Override
            public void onResponse(String code, String info, String data) {

            }
        });
    }

    private void showShareDialog(int position, DiaryDetailBean diaryDetailBean) {
        ShareBean shareBean = new ShareBean();
        // Share dialogs pass a type number along with the matching bean: 7 here with the diary
        // detail, 4 or 5 for rooms, 6 for products.
        shareBean.setShareType(7);
        shareBean.setDiaryDetailBean(diaryDetailBean);

        ShareDialog shareDialog = new ShareDialog(_mActivity, shareBean);
        // A report first captures the screen, and captureScreen then passes the image path to
        // jumpToReport.
        shareDialog.setOnReportClickListener(v -> captureScreen(this::jumpToReport));
        shareDialog.setOnDeleteCallback(() -> {
            // The row is removed only when position is not negative and inside the list, and the row
            // there still has the same id. The list may change while the dialog is open.
            if (position >= 0 && position < getDataList().size()) {
                Object bean = getDataList().get(position);
                if (bean instanceof DiaryBean && ((DiaryBean) bean).getId().equals(diaryDetailBean.getTid())) {
                    getDataList().remove(position);
                    getAdapter().notifyItemRemoved(position);
                }
            }
        });
        shareDialog.setOnPrivateCallback((shareUrlSuffix, isPrivate) -> {
            // The detail bean is updated, and the change is broadcast with type 4 and the URL
            // suffix so other screens can react.
            diaryDetailBean.setHasSetPrivate(isPrivate);
            EventBusUtil.getInstance().post(new EventPrivateSet(4, shareUrlSuffix, isPrivate));
        });
        shareDialog.show();
    }

    private void showShareDialog(int position, ReplayBean replayBean) {
        ShareBean shareBean = new ShareBean();
        // VR rooms use share type 5; other rooms use 4.
        shareBean.setShareType(shareRoomBean.isVR() ? 5 : 4);
        shareBean.setReplayBean(replayBean);

        ShareDialog shareDialog = new ShareDialog(_mActivity, shareBean);
        shareDialog.setOnReportClickListener(v -> captureScreen(this::jumpToReport));
        shareDialog.setOnDeleteCallback(() -> {
            // The delete event is posted before the list check, so it goes out even when the row
            // has moved or is gone.
            EventBusUtil.getInstance().post(new EventReplayDel());

            // The row is removed only if the index is in range and still holds a room with the
            // same id, because the list may change while the dialog is open.
            if (position >= 0 && position < getDataList().size()) {
                Object bean = getDataList().get(position);
                if (bean instanceof SearchRoomBean && ((SearchRoomBean) bean).getRoomId().equals(replayBean.getRoomId())) {
                    getDataList().remove(position);
                    getAdapter().notifyItemRemoved(position);
                }
            }
        });
        shareDialog.setOnPrivateCallback((shareUrlSuffix, isPrivate) -> {
            // The room data's private flag is set and the change is broadcast with type 1.
            replayBean.getRoomData().setHasSetPrivate(isPrivate);
            EventBusUtil.getInstance().post(new EventPrivateSet(1, shareUrlSuffix, isPrivate));
        });
        shareDialog.show();
    }

    private void showShareDialog(int position) {
        ShareBean shareBean = new ShareBean();
        // The product comes from shareProductBean, which handleChildClick sets just before this
        // call.
        shareBean.setShareType(6);
        shareBean.setProductBean(shareProductBean);

        ShareDialog shareDialog = new ShareDialog(_mActivity, shareBean);
        shareDialog.setOnReportClickListener(v -> captureScreen(this::jumpToReport));
        shareDialog.setOnDeleteCallback(() -> {
            // The same bounds and id check as the other share dialogs, comparing the row against
            // shareProductBean's product id.
            if (position >= 0 && position < getDataList().size()) {
                Object bean = getDataList().get(position);
                if (bean instanceof ProductBean && ((ProductBean) bean).getProductId().equals(shareProductBean.getProductId())) {
                    getDataList().remove(position);
                    getAdapter().notifyItemRemoved(position);
                }
            }
        });
        // The product's private flag is only set on the bean; no event is posted.
        shareDialog.setOnPrivateCallback((shareUrlSuffix, isPrivate) -> shareProductBean.setHasSetPrivate(isPrivate));
        shareDialog.show();
    }

    private void jumpToReport(String path) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_REPORT_USER", false);
        // shareFindType picks both the report type and the id. Share type 3 maps to report type 7,
        // 2 to 6 and 1 to 4. The default branch covers the initial value 0 and returns without
        // opening the report screen.
        switch (shareFindType) {
            case 3:
                bundle.putInt("REPORT_TYPE", 7);
                bundle.putString("ROOM_OR_PRODUCT_ID", shareDiaryBean.getId());
                break;
            case 2:
                bundle.putInt("REPORT_TYPE", 6);
                bundle.putString("ROOM_OR_PRODUCT_ID", shareProductBean.getProductId());
                break;
            case 1:
                bundle.putInt("REPORT_TYPE", 4);
                bundle.putString("ROOM_OR_PRODUCT_ID", shareRoomBean.getRoomId());
                break;
            default:
                return;
        }
        // The screenshot path from captureScreen goes along so the report screen can attach it.
        bundle.putString("SCREENSHOT_PATH", path);
        IntentUtil.gotoActivity(_mActivity, ReportRoomProductActivity.class, bundle);
    }

    void handleTourItemClick(DiaryBean diaryBean) {
        Bundle bundle = new Bundle();
        // Only the diary id is passed; the detail screen loads the rest itself.
        bundle.putString("DIARY_ID", diaryBean.getId());
        IntentUtil.gotoActivity(_mActivity, DiaryDetailActivity.class, bundle);
    }

    /**
     * Used by the profile dialog and by jumpToProductDetail, where the value 2 sends every product
     * to jumpToWatchProduct.
     */
    public abstract int getFindTabType();

    /**
     * Share-dialog delete callbacks remove from this list by index and then notify the adapter at
     * that same index, so the two must stay in step.
     */
    protected abstract List<?> getDataList();

    void handleRoomItemClick(SearchRoomBean replayBean) {
        // The loading tip is shown up front. Every branch below dismisses it, either right away or
        // in the callback of the async call it starts.
        showLoadingTips();
        switch (replayBean.getRoomType()) {
            case 1: {
                // Tapping one's own room of this type just closes the tip and does nothing else.
                if (ZhAccount.getInstance().getUserId().equals(replayBean.getAnchorId())) {
                    dismissTips();
                    return;
                }
                loginIM(replayBean);
                break;
            }
            case 2: {
                dismissTips();
                // Type 2 opens the replay screen directly, with no login or network check.
                jumpToReplay(replayBean.getRoomId());
                break;
            }
            case 3: {
                //说明是VR直播
                if (replayBean.isWaitingAudit()) {
                    //说明是待审核
                    if (ZhAccount.getInstance().isAdministrators()) {
                        //说明是超级管理员
                        requestTranscodState(replayBean.getRoomId());
                    } else {
                        // A room under audit can be opened only by an administrator, and only
                        // after the transcode check. Everyone else gets the audit toast.
                        dismissTips();
                        showToast(R.string.audit_ing1);
                    }
                } else {
                    dismissTips();
                    Bundle bundle = new Bundle();
                    bundle.putString("ROOM_ID", replayBean.getRoomId());
                    // A room that is not waiting for audit opens straight in the VR player with
                    // its id.
                    IntentUtil.gotoActivity(_mActivity, VrPlayerActivity.class, bundle);
                }
                break;
            }
            default:
                dismissTips();
                break;
        }
    }

    /**
     * Asks the server whether transcoding is done. The tip shown in handleRoomItemClick is
     * dismissed in both callbacks.
     */
    private void requestTranscodState(String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        getHttpData("/ely/avVideoCdn/transcodeIsOk", map, "isOk",
                new ResultCallback<String>() {
                    @Override
                    public void onError(String code, String info) {
                        dismissTips();
                        showToast(info);
                    }

                    @Override
                    public void onResponse(String code, String info, String data) {
                        dismissTips();
                        // Empty data ends the flow quietly, after the tip has already been
                        // dismissed.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }

                        // Only "1" plays the VR room; any other number shows the transcoding
                        // toast.
                        if (Integer.parseInt(data) == 1) {
                            toPlayVr(_mActivity, roomId);
                        } else {
                            showToast(R.string.transcoding);
                        }
                    }
                });
    }

    private void loginIM(SearchRoomBean replayBean) {
        // With the IM client already logged in, the live room opens at once. Otherwise login runs
        // first, and the jump happens only in onSuccess.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            dismissTips();
            jumpToLiveRoom(replayBean.getRoomId(), replayBean.isVideo());
        } else {
            ZhAccount.getInstance().loginIM(_mActivity, ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
                @Override
                public void onSuccess() {
                    dismissTips();
                    jumpToLiveRoom(replayBean.getRoomId(), replayBean.isVideo());
                }

                @Override
                public void onFail(String code) {
                    dismissTips();
                    // A failed login shows the failure code as the toast text.
                    showToast(code);
                }
            });
        }
    }

    protected void handleProductImageClick(View view, ProductBean productBean, int position, int imagePosition) {
        // Image taps always go through the fans and pay checks. Unlike voice taps, there is no
        // shortcut for the owner or for free items.
        requestFansData(view, position, imagePosition, productBean);
    }

    protected void handleProductVoiceClick(View view, ProductBean productBean) {
        // The owner's own voice item and any item that needs no payment play at once, without a
        // network call.
        if (ZhAccount.getInstance().getUserId().equals(productBean.getUser().getUserId())) {
            playVoice(view, productBean);
            return;
        }

        if (!productBean.isNeedPay()) {
            playVoice(view, productBean);
            return;
        }

        // -1 is passed for both positions because voice clicks have no row position. requestPay
        // then skips the row refresh, since it checks position >= 0.
        requestFansData(view, -1, -1, productBean);
    }

    private void requestFansData(View view, int position, int imagePosition, ProductBean productBean) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("findUserId", productBean.getUser().getUserId());
        // Fetches the creator's user info, which says whether the current user is in the creator's
        // fans group.
        getHttpData("/ely/deseUser/getUserInfos", map, new ResultCallback<PersonBean>() {
            @Override
            public void onError(String code, String info) {
                dismissTips();
                showToast(info);
            }

            @Override
            public void onResponse(String code, String info, PersonBean data) {
                dismissTips();
                // A fans-only product blocks non-members with the fans hint dialog. Otherwise the
                // pay check runs, carrying membership so the right price can be picked later.
                if (productBean.isOnlyFans() && !data.isFansMember()) {
                    showFansHintDialog(data);
                } else {
                    requestPayState(view, position, imagePosition, productBean, data.isFansMember());
                }
            }
        });
    }

    private void showFansHintDialog(PersonBean data) {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setContentFirst(getString(R.string.text687));
        confirmDialog.setContentSecond(getString(R.string.dialog_text103));
        confirmDialog.setConfirmText(getString(R.string.text692));
        // The join page opens for the anchor of the first fans group in the fetched user info.
        confirmDialog.setConfirmListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("ANCHOR_ID",
                    data.getFansGroupList().get(0).getFansGroupData().getAnchorId());
            BaseFragmentActivity.startCommonActivity(_mActivity, FansGroupJoinFragment.class,
                    false, bundle);
        });
        confirmDialog.show();
    }

    private void requestPayState(View view, int position, int imagePosition, ProductBean productBean, boolean isFansMember) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("productionId", productBean.getProductId());
        map.put("signType", "RES");
        // Checks whether the current user has already paid for this product.
        getHttpData("/ely/production/hasPayed", map, new ResultCallback<PayStateBean>() {
            @Override
            public void onError(String code, String info) {
                dismissTips();
                showToast(info);
            }

            @Override
            public void onResponse(String code, String info, PayStateBean data) {
                dismissTips();

                // Encrypted URL data is copied onto the bean before branching, so playVoice and
                // jumpToProductDetail both use the fresh URL from this response.
                if (data.hasEncrypt()) {
                    productBean.setPlayUrlEncypt(data.isUrlEncrypt());
                    productBean.setProductionUrl(data.getM3u8Url());
                    productBean.setReqTime(data.getReqTime());
                }

                // Only the string "0" counts as unpaid; any other value, including null, goes to
                // the paid branch.
                if ("0".equals(data.getHasPayed())) {
                    //未支付
                    showPayDialog(view, position, imagePosition, productBean, isFansMember);
                } else {
                    //已支付
                    if (productBean.isVoice()) {
                        playVoice(view, productBean);
                    } else {
                        jumpToProductDetail(imagePosition, productBean);
                    }
                }
            }
        });
    }

    private void showPayDialog(View view, int position, int imagePosition, ProductBean productBean, boolean isFansMember) {
        BuyProductDialog buyProductDialog = new BuyProductDialog(_mActivity);
        // Fans members are shown the fans price and others the default price. For example, with
        // fans price 5, default 8 and isFansMember true, the dialog shows "5".
        buyProductDialog.setPayMoney(String.valueOf(isFansMember ? productBean.getPriceFans() : productBean.getPriceDefault()));
        buyProductDialog.setProductType(productBean.getProductType());
        buyProductDialog.setBuyListener(v -> requestPay(view, position, imagePosition, productBean, isFansMember));
        buyProductDialog.show();
    }

    /**
     * No loading tip is shown here. Voice calls arrive with position -1 and row taps with a real
     * index.
     */
    private void requestPay(View view, int position, int imagePosition, ProductBean productBean, boolean isFansMember) {
        Map<String, Object> map = new HashMap<>();
        map.put("productionId", productBean.getProductId());
        // The fans flag is sent as "1" or "0" and matches the price that showPayDialog displayed.
        map.put("ifFans", isFansMember ? "1" : "0");
        map.put("signType", "RES");
        getHttpData("/ely/production/payProduction", map, new ResultCallback<PayStateBean>() {
            @Override
            public void onError(String code, String info) {
                // 账号平台币不足
                switch (code) {
                    // Both codes show the recharge dialog; any other error shows the server
                    // message.
                    case "101015":
                    case "101016":
                        showNoMoneyDialog();
                        break;
                    default:
                        showToast(info);
                        break;
                }
            }

            @Override
            public void onResponse(String code, String info, PayStateBean data) {
                // paySuccess "0" shows the recharge dialog, "1" unlocks the product, and any other
                // value shows the server's pay message.
                switch (data.getPaySuccess()) {
                    case "0":
                        //支付失败
                        showNoMoneyDialog();
                        break;
                    case "1":
                        //支付成功

                        //视频作品需要提示已支付成功
                        if (productBean.getProductType() == 1) {
                            showToast(R.string.toast10);
                        }

                        // The bean is marked paid and its encrypted URL data updated before the
                        // row refresh, so the refreshed row reflects the purchase.
                        productBean.setHasPayed(true);

                        if (data.hasEncrypt()) {
                            productBean.setPlayUrlEncypt(data.isUrlEncrypt());
                            productBean.setProductionUrl(data.getM3u8Url());
                            productBean.setReqTime(data.getReqTime());
                        }

                        // Voice purchases pass -1, so they skip the row refresh; image and video
                        // purchases refresh the tapped row.
                        if (position >= 0) {
                            getAdapter().notifyItemChanged(position);
                        }

                        // After paying, voice products play in place, and every other product
                        // opens its detail view.
                        if (productBean.isVoice()) {
                            playVoice(view, productBean);
                        } else {
                            jumpToProductDetail(imagePosition, productBean);
                        }

                        break;
                    default:
                        showToast(data.getPayMsg());
                        break;
                }
            }
        });
    }

    private void jumpToProductDetail(int imagePosition, ProductBean productBean) {
        // On tab type 2, every product, video or not, opens in the product viewer at
        // imagePosition.
        if (getFindTabType() == 2) {
            jumpToWatchProduct(productBean.getProductId(), imagePosition);
            return;
        }

        // Videos open the video player with a watermark flag. Any other product opens the image
        // viewer at the tapped image index.
        if (productBean.isVideo()) {
            //播放七牛视频
            Bundle bundle = new Bundle();
            bundle.putString("DATA_ID", productBean.getProductId());
            // CommonUtil.getPlayUrl builds the URL from the bean, which by now holds the URL and
            // encryption data set by the pay responses.
            bundle.putString("VIDEO_URL", CommonUtil.getPlayUrl(productBean));
            bundle.putBoolean("WANT_ADD_WATER_MARK", true);
            IntentUtil.gotoActivity(_mActivity, LookVideoQiNiuActivity.class, bundle);
        } else {
            //跳转至图片浏览
            jumpToWatchProduct(productBean.getProductId(), imagePosition);
        }
    }

    private void showNoMoneyDialog() {
        //当前账户平台币不足，需要显示充值警告框
        RechargeDialog rechargeDialog = new RechargeDialog(_mActivity);
        // Shown for both pay and reward failures that call for a top-up.
        rechargeDialog.show();
    }

    /**
     * 音频播放
     *
     * @param view
     * @param productBean
     */
    private void playVoice(View view, ProductBean productBean) {
        // Without a playable URL the method returns before touching the player or the tracking
        // fields.
        if (TextUtils.isEmpty(CommonUtil.getPlayUrl(productBean))) {
            return;
        }

        //之前暂停之前播放的音频
        if (currentVoiceView instanceof GifImageView) {
            // The previous item's GIF is stopped before the toggle check, so the old animation
            // halts whether the tap stops playback or switches items.
            GifDrawable gifDrawable = (GifDrawable) ((GifImageView) currentVoiceView).getDrawable();
            gifDrawable.stop();
        }

        // Tapping the bean that is already playing acts as stop: the player halts, tracking clears
        // and nothing new starts.
        if (productBean == currentVoiceBean && mediaPlayer != null) {
            mediaPlayer.stop();
            currentVoiceView = null;
            currentVoiceBean = null;
            return;
        }

        //赋值
        currentVoiceView = view;
        // The new view and bean are recorded before preparation, so a second tap on the same item
        // while it is still preparing hits the stop branch.
        currentVoiceBean = productBean;

        if (mediaPlayer == null) {
            //初始化实例
            mediaPlayer = new MediaPlayer();
        }

        try {
            // Calling reset returns the player to the idle state, which setDataSource needs when
            // the player has already played something.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(CommonUtil.getPlayUrl(productBean));
            mediaPlayer.prepareAsync();
            // Playback and the GIF start only when asynchronous preparation finishes, not when
            // prepareAsync returns.
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();
                if (view instanceof GifImageView) {
                    GifDrawable gifDrawable = (GifDrawable) ((GifImageView) view).getDrawable();
                    gifDrawable.start();
                }
            });
            // When the clip ends, the GIF stops and the tracking pair clears, so the next tap on
            // that item plays it again.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (view instanceof GifImageView) {
                    GifDrawable gifDrawable = (GifDrawable) ((GifImageView) view).getDrawable();
                    gifDrawable.stop();
                }

                currentVoiceView = null;
                currentVoiceBean = null;
            });
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure while setting up the player, the animation stops and the tracking
            // pair clears, so the item can be tapped again.
            if (currentVoiceView instanceof GifImageView) {
                GifDrawable gifDrawable = (GifDrawable) ((GifImageView) currentVoiceView).getDrawable();
                gifDrawable.stop();
            }

            currentVoiceView = null;
            currentVoiceBean = null;
        }
    }
}
