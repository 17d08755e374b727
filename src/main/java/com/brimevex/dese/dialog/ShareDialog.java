/*
 * Presents a bottom-sheet menu of share and management actions for one piece of content described
 * by a ShareBean, and carries out the chosen action. On each show it rearranges and filters the
 * action tiles using the share type and the live, replay and ownership flags, then asks the server
 * whether the author is blocked. A tap either opens another screen or dialog, or sends an HTTP
 * request whose success updates the tiles or closes the dialog. The host learns about reports,
 * mirroring, speed picks, deletions and privacy changes only through the listener setters, so it
 * must register them before the matching tile can be tapped.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBinding;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.AuditActivity;
import com.brimevex.dese.activity.PartnerPosterActivity;
import com.brimevex.dese.activity.diary.DiaryCreatePosterActivity;
import com.brimevex.dese.activity.manage.ManageLiveActivity;
import com.brimevex.dese.activity.manage.ManageProductActivity;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.bean.ShareBean;
import com.brimevex.dese.databinding.DialogShareBinding;
import com.brimevex.dese.utils.ClipboardUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.http.bean.PullBlackBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @apiNote 分享弹框
 */
public class ShareDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Assigned in getViewBinding. onCreate, show and every response callback read it without a
     * null check, so it must be inflated before any of them run.
     */
    private DialogShareBinding binding;
    /**
     * Fixed for the life of the dialog. Every show re-reads it to choose the layout, which tiles
     * are visible and the parameters of each request.
     */
    private final ShareBean shareBean;
    /**
     * Block status from the banInfo request. show resets it to null, and it stays null until that
     * request answers or if it fails. While it is null the block tile ignores taps.
     */
    private PullBlackBean pullBlackBean;//拉黑相关的数据

    @Override
    protected ViewBinding getViewBinding() {
        // Inflates with the dialog's own layout inflater, so the views take the dialog_style
        // theme.
        binding = DialogShareBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Uses the dialog_style theme and lets the back key or a tap outside the sheet close it.
     */
    public ShareDialog(Context context, ShareBean shareBean) {
        super(context, R.style.dialog_style);
        this.shareBean = shareBean;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getWindow can return null, so the sizing is skipped rather than failing.
        if (getWindow() != null) {
            // Full width, content height and bottom gravity make the dialog sit as a sheet along
            // the bottom edge. The edited attributes are then passed to onWindowAttributesChanged
            // so the window applies them.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            onWindowAttributesChanged(params);
        }
        // All tiles share this dialog as their listener, and onClick tells them apart by view id.
        binding.clCreatePoster.setOnClickListener(this);
        binding.clCopyToken.setOnClickListener(this);
        binding.clMirror.setOnClickListener(this);
        binding.clBackPlay.setOnClickListener(this);
        binding.clPlaySpeed.setOnClickListener(this);
        binding.clDelSelf.setOnClickListener(this);
        binding.clPrivate.setOnClickListener(this);
        binding.clReport.setOnClickListener(this);
        binding.clPullBlack.setOnClickListener(this);
        binding.clManage.setOnClickListener(this);
        binding.clAudit.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show runs first because on the first show it triggers onCreate, which sets the
        // window and the click listeners before the tiles are refreshed.
        super.show();
        // Clears the block state left from an earlier show, so a stale value cannot be acted on
        // before the new banInfo answer arrives. The label stays empty until then.
        pullBlackBean = null;
        binding.tvPullBlack.setText("");
        // The layout is fixed before visibility is set. Visibility rules read the same share type
        // but do not depend on the layout.
        refreshIconLayout();
        refreshIconVisible();
        // The block status is fetched only under the same conditions that leave the block tile
        // visible. Partner shares hide every tile, and the block tile is hidden for the user's own
        // content.
        if (shareBean.getShareType() != 2 && !shareBean.isSelf()) {
            requestPullBlackData();
        }
        //私密
        if (shareBean.hasSetPrivate()) {
            // The label and icon follow hasSetPrivate each time the dialog is shown. A tap on this
            // tile sends the inverse value to the matching private request.
            binding.tvPrivate.setText(R.string.private_text1);
            binding.ivPrivate.setImageResource(R.drawable.ic_share_dialog_private_public);
        } else {
            binding.tvPrivate.setText(R.string.private_text);
            binding.ivPrivate.setImageResource(R.drawable.ic_share_dialog_private_private);
        }
    }

    /**
     * 刷新某些图标的位置
     */
    private void refreshIconLayout() {
        // Partner shares, live rooms and replays keep the positions from the XML layout. For any
        // other content, cl_space is moved onto the poster row right after the copy-token tile.
        // For vr and video products, cl_manage is moved to the start of the row below the poster
        // tile, and for diaries cl_audit is moved there.
        if (shareBean.getShareType() == 2) {
            //合伙人不需要移动
            return;
        }
        if (shareBean.isLive() || shareBean.isReplay()) {
            //直播和回放不需要移动
            return;
        }
        // Copies the root's current constraints, changes only the connections below, and writes
        // them back. The root must be a ConstraintLayout, and every constraint not touched here is
        // kept.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.getRoot());
        constraintSet.connect(R.id.cl_space, ConstraintSet.TOP, R.id.cl_create_poster, ConstraintSet.TOP);
        constraintSet.connect(R.id.cl_space, ConstraintSet.START, R.id.cl_copy_token, ConstraintSet.END);
        // Share types other than 5, 6 and 7 get only the cl_space move. A type 6 product that is
        // not a video also gets nothing more.
        switch (shareBean.getShareType()) {
            case 6://虚拟内容
                if (shareBean.getProductBean().isVideo()) {
                    constraintSet.connect(R.id.cl_manage, ConstraintSet.TOP, R.id.cl_create_poster, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.cl_manage, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                }
                break;
            case 5://vr
                constraintSet.connect(R.id.cl_manage, ConstraintSet.TOP, R.id.cl_create_poster, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.cl_manage, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                break;
            case 7://旅途日记
                constraintSet.connect(R.id.cl_audit, ConstraintSet.TOP, R.id.cl_create_poster, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.cl_audit, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                break;
        }
        constraintSet.applyTo(binding.getRoot());
    }

    /**
     * 刷新某些图标的显示隐藏
     */
    private void refreshIconVisible() {
        //公共
        switch (shareBean.getShareType()) {
            // For a partner share only the poster tile is shown. The early return skips the common
            // rules below and refreshManageIcon.
            case 2://合伙人
                binding.clCreatePoster.setVisibility(View.VISIBLE);
                binding.clCopyToken.setVisibility(View.GONE);
                binding.clMirror.setVisibility(View.GONE);
                binding.clBackPlay.setVisibility(View.GONE);
                binding.clPlaySpeed.setVisibility(View.GONE);
                binding.clSpace.setVisibility(View.GONE);
                binding.clDelSelf.setVisibility(View.GONE);
                binding.clPrivate.setVisibility(View.GONE);
                binding.clReport.setVisibility(View.GONE);
                binding.clPullBlack.setVisibility(View.GONE);
                binding.clManage.setVisibility(View.GONE);
                binding.clAudit.setVisibility(View.GONE);
                return;
            // Poster and copy-token appear only for video products. The mirror and speed tiles are
            // not set here and are left to the common rules after the switch.
            case 6://虚拟内容
                //是否是短视频
                binding.clCreatePoster.setVisibility(shareBean.getProductBean().isVideo() ? View.VISIBLE : View.GONE);
                binding.clCopyToken.setVisibility(shareBean.getProductBean().isVideo() ? View.VISIBLE : View.GONE);
                binding.clBackPlay.setVisibility(View.GONE);
                break;
            case 7://旅途日记
                binding.clCreatePoster.setVisibility(View.VISIBLE);
                binding.clCopyToken.setVisibility(View.GONE);
                binding.clBackPlay.setVisibility(View.GONE);
                break;
            case 3://直播
                binding.clCreatePoster.setVisibility(View.VISIBLE);
                binding.clCopyToken.setVisibility(View.VISIBLE);
                // Back-play is offered only to viewers of someone else's live room.
                binding.clBackPlay.setVisibility(shareBean.isSelf() ? View.GONE : View.VISIBLE);
                break;
            case 5://vr
                binding.clCreatePoster.setVisibility(View.VISIBLE);
                binding.clCopyToken.setVisibility(View.VISIBLE);
                binding.clBackPlay.setVisibility(View.GONE);
                break;
            case 4://回放
                binding.clCreatePoster.setVisibility(View.VISIBLE);
                binding.clCopyToken.setVisibility(View.VISIBLE);
                binding.clBackPlay.setVisibility(View.VISIBLE);
                break;
        }
        // These rules depend on the live, replay and ownership flags rather than on the share
        // type. A viewer of another user's live room sees mirror, space, report and block, and not
        // speed, delete or private. The host of a live room sees none of those six tiles.
        binding.clMirror.setVisibility(shareBean.isLive() && !shareBean.isSelf() ? View.VISIBLE : View.GONE);
        binding.clPlaySpeed.setVisibility(shareBean.isReplay() ? View.VISIBLE : View.GONE);
        binding.clSpace.setVisibility(shareBean.isLive() && shareBean.isSelf() ? View.GONE : View.VISIBLE);
        binding.clDelSelf.setVisibility(!shareBean.isLive() && shareBean.isSelf() ? View.VISIBLE : View.GONE);
        binding.clPrivate.setVisibility(!shareBean.isLive() && shareBean.isSelf() ? View.VISIBLE : View.GONE);
        binding.clReport.setVisibility(shareBean.isSelf() ? View.GONE : View.VISIBLE);
        binding.clPullBlack.setVisibility(shareBean.isSelf() ? View.GONE : View.VISIBLE);
        // Manage and audit are handled last because their rules add an administrator check on top
        // of the flags above.
        refreshManageIcon();
    }

    /**
     * 刷新管理icon显示隐藏
     */
    private void refreshManageIcon() {
        // Manage and audit are hidden for partner shares, for the user's own content and for
        // accounts that are not administrators. Only an administrator viewing someone else's
        // content gets past these three returns.
        if (shareBean.getShareType() == 2) {//合伙人
            binding.clManage.setVisibility(View.GONE);
            binding.clAudit.setVisibility(View.GONE);
            return;
        }
        if (shareBean.isSelf()) {
            binding.clManage.setVisibility(View.GONE);
            binding.clAudit.setVisibility(View.GONE);
            return;
        }
        if (!ZhAccount.getInstance().isAdministrators()) {//管理员
            binding.clManage.setVisibility(View.GONE);
            binding.clAudit.setVisibility(View.GONE);
            return;
        }
        // Only these five types turn manage on. Any other type leaves the tile at whatever
        // visibility it already had.
        if (shareBean.getShareType() == 3 ||
                shareBean.getShareType() == 4 ||
                shareBean.getShareType() == 5 ||
                shareBean.getShareType() == 6 ||
                shareBean.getShareType() == 7) {//直播、回放、vr、内容、旅途日记
            binding.clManage.setVisibility(View.VISIBLE);
        }
        // Audit is always shown for type 6. For types 4, 5 and 7 it is hidden when the audit
        // status is 1 or 2; for example, a status of 0 shows the tile.
        switch (shareBean.getShareType()) {
            case 6://商品
                //内容
                binding.clAudit.setVisibility(View.VISIBLE);
                break;
            case 4://回放
            case 5://vr
            case 7://旅途日记
                binding.clAudit.setVisibility(shareBean.getAuditStatus() == 1 || shareBean.getAuditStatus() == 2 ?
                        View.GONE : View.VISIBLE);
                break;
            case 2://合伙人
            case 3://直播
                binding.clAudit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks the server for the current block state between this user and the author. On success it
     * stores the bean and shows the action that a tap would perform: text4229 with the "not" icon
     * when the author is already blocked, text238 otherwise. On error it only shows the message,
     * so pullBlackBean stays null and the block tile does nothing.
     */
    private void requestPullBlackData() {
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", shareBean.getAuthorId());
        getHttpData("/ely/deseUserBan/banInfo", params, "banInfo", new ResultCallback<PullBlackBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PullBlackBean bean) {
                pullBlackBean = bean;
                if (bean.isPullBlack()) {
                    binding.tvPullBlack.setText(R.string.text4229);
                    binding.ivPullBlack.setImageResource(R.drawable.ic_share_dialog_pull_black_not);
                } else {
                    binding.tvPullBlack.setText(R.string.text238);
                    binding.ivPullBlack.setImageResource(R.drawable.ic_share_dialog_pull_black);
                }
            }
        });
    }

    /**
     * Called with the clicked view after the dialog is dismissed, and only once the paid check in
     * onClick has passed.
     */
    private View.OnClickListener onReportClickListener;

    public void setOnReportClickListener(View.OnClickListener listener) {
        onReportClickListener = listener;
    }

    /**
     * Called after the dialog is dismissed when the mirror tile is tapped. If no listener is set,
     * the tap only closes the dialog.
     */
    private View.OnClickListener onMirrorClickListener;

    public void setOnMirrorClickListener(View.OnClickListener listener) {
        onMirrorClickListener = listener;
    }

    /**
     * Passed to PlaySpeedPickDialog every time that picker is opened, so calling this setter again
     * takes effect on the next open.
     */
    private OnQnSpeedPickCallback onQnSpeedPickCallback;

    public void setOnQnSpeedPickCallback(OnQnSpeedPickCallback onQnSpeedPickCallback) {
        this.onQnSpeedPickCallback = onQnSpeedPickCallback;
    }

    /**
     * Fired after any of the three delete requests succeeds, once the dialog has been dismissed.
     */
    private OnDeleteCallback onDeleteCallback;

    public void setOnDeleteCallback(OnDeleteCallback onDeleteCallback) {
        this.onDeleteCallback = onDeleteCallback;
    }

    /**
     * Receives the content id and the new private flag after any of the three private requests
     * succeeds.
     */
    private OnPrivateCallback onPrivateCallback;

    public void setOnPrivateCallback(OnPrivateCallback onPrivateCallback) {
        this.onPrivateCallback = onPrivateCallback;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Each branch returns, so exactly one action runs per tap, and
        // ids with no case do nothing.
        switch (v.getId()) {
            // Dismisses first, then opens the poster flow for the share type. Types without a case
            // only close the dialog.
            case R.id.cl_create_poster://生成海报
                dismiss();
                switch (shareBean.getShareType()) {
                    case 2://合伙人
                        IntentUtil.gotoActivity(context, PartnerPosterActivity.class);
                        return;
                    case 3://直播
                    case 4://回放
                    case 5://vr
                    case 6://虚拟内容
                        new PosterRoomOrVideoDialog(context, shareBean).show();
                        return;
                    case 7://旅途日记
                        Bundle diaryBundle = new Bundle();
                        diaryBundle.putParcelable("DIARY_DETAIL", shareBean.getDiaryDetailBean());
                        IntentUtil.gotoActivity(context, DiaryCreatePosterActivity.class, diaryBundle);
                        return;
                }
                return;
            // The dialog stays open while the token is requested. It is dismissed only when the
            // token arrives.
            case R.id.cl_copy_token://复制token
                requestShareToken();
                return;
            case R.id.cl_mirror://镜像
                dismiss();
                if (onMirrorClickListener != null) {
                    onMirrorClickListener.onClick(v);
                }
                return;
            // Opens the back-play settings on top of this dialog without dismissing it.
            case R.id.cl_back_play:
                new BackPlaySetDialog(context).show();
                return;
            case R.id.cl_play_speed://播放速度
                showPlaySpeedPickDialog();
                return;
            // Products and diaries ask for confirmation before the delete request. Replays and vr
            // first fetch the remaining delete count, and that response shows its own
            // confirmation. Other types do nothing.
            case R.id.cl_del_self://删除自己的
                switch (shareBean.getShareType()) {
                    case 6://内容
                        ConfirmDialog productDialog = new ConfirmDialog(context);
                        productDialog.setContentFirst(context.getString(R.string.dialog_text31));
                        productDialog.setConfirmListener(v12 -> requestDelProduction());
                        productDialog.show();
                        return;
                    case 7://旅途日记
                        ConfirmDialog diaryDialog = new ConfirmDialog(context);
                        diaryDialog.setContentFirst(context.getString(R.string.dialog_text36));
                        diaryDialog.setConfirmListener(v1 -> requestDelDiary());
                        diaryDialog.show();
                        return;
                    case 4://回放
                    case 5://vr
                        //这两个是删除回放
                        requestDelCount();
                        return;
                }
                return;
            // Sends the privacy toggle for content, diaries and replays. Other share types return
            // without a request.
            case R.id.cl_private://私密
                switch (shareBean.getShareType()) {
                    case 6://内容
                        requestProductionPrivate();
                        return;
                    case 7://旅途日记
                        requestDiaryPrivate();
                        return;
                    case 4://回放
                        requestVideoPrivate();
                        return;
                }
                return;
            // Reporting requires hasPayed. Otherwise a toast is shown and the dialog stays open.
            case R.id.cl_report://举报
                if (!shareBean.hasPayed()) {
                    showToast(R.string.toast276);
                    return;
                }
                dismiss();
                if (onReportClickListener != null) {
                    onReportClickListener.onClick(v);
                }
                return;
            // Taps are ignored until banInfo has answered. The inverse of the current state is
            // passed, so the same tile both blocks and unblocks.
            case R.id.cl_pull_black://拉黑
                if (pullBlackBean == null) {
                    return;
                }
                showPullBlackDialog(!pullBlackBean.isPullBlack());
                return;
            // A live room, case 3, has no return, so it adds ROOM_NOTICE and then falls through
            // into the replay and vr branch, which fills the same bundle. That branch does not
            // dismiss the dialog; the content and diary branch does.
            case R.id.cl_manage://管理
                Bundle bundle = new Bundle();
                switch (shareBean.getShareType()) {
                    case 3://直播
                        bundle.putParcelable("ROOM_NOTICE", shareBean.getLiveBean().getNoticeBean());
                    case 4://回放
                    case 5://vr
                        bundle.putString("USER_ID", shareBean.getAuthorId());
                        bundle.putParcelable("ROOM_BEAN", shareBean.getRoomBean());
                        IntentUtil.gotoActivity(context, ManageLiveActivity.class, bundle);
                        return;
                    case 6://内容
                    case 7://旅途日记
                        bundle.putString("PRODUCT_AUTHORID", shareBean.getAuthorId());
                        bundle.putString("PRODUCT_CONTENTID", shareBean.getContentId());
                        bundle.putInt("SHARE_TYPE", shareBean.getShareType());
                        bundle.putString("USER_ID", shareBean.getAuthorId());
                        // Type, description and media come from the diary bean for diaries and
                        // from the product bean for products. Only products add
                        // PRODUCT_VOICE_TIME.
                        if (shareBean.getShareType() == 7) {
                            bundle.putInt("PRODUCT_TYPE", shareBean.getDiaryDetailBean().getMedIalType());
                            bundle.putString("PRODUCT_DESC", shareBean.getDiaryDetailBean().getContent());
                            bundle.putStringArrayList("PRODUCT_IMGS", shareBean.getDiaryDetailBean().getMediaList());
                        } else {
                            bundle.putInt("PRODUCT_TYPE", shareBean.getProductBean().getProductType());
                            bundle.putString("PRODUCT_DESC", shareBean.getProductBean().getProductDesc());
                            bundle.putStringArrayList("PRODUCT_IMGS", shareBean.getProductBean().getProductImgUrlList());
                            bundle.putInt("PRODUCT_VOICE_TIME", shareBean.getProductBean().getDuration());
                        }
                        // The cover passed to the manage screen is the author's avatar URL for
                        // both kinds.
                        bundle.putString("PRODUCT_COVER", shareBean.getAuthorUserBean().getAvatarUrl());
                        IntentUtil.gotoActivity(context, ManageProductActivity.class, bundle);
                        dismiss();
                        return;
                }
                return;
            // The module name sent to AuditActivity depends on the share type: room for replays
            // and vr, travel for diaries and production for products. Products also pass their
            // video and essence flags. Types without a case send an empty common value. The audit
            // status travels under the key "Bundle".
            case R.id.cl_audit://审核
                Bundle auditBundle = new Bundle();
                String common = "";
                switch (shareBean.getShareType()) {
                    case 4://回放
                    case 5://vr
                        common = "room";
                        break;
                    case 7://旅途日记
                        common = "travel";
                        break;
                    case 6://商品
                        auditBundle.putBoolean("event", shareBean.getProductBean().isVideo());
                        auditBundle.putBoolean("type", shareBean.getProductBean().isEssence());
                        common = "production";
                        break;
                }
                auditBundle.putString("dataId", shareBean.getContentId());
                auditBundle.putString("common", common);
                auditBundle.putInt("Bundle", shareBean.getAuditStatus());
                IntentUtil.gotoActivity(context, AuditActivity.class, auditBundle);
                dismiss();
                return;
            // Closes the sheet without any other action.
            case R.id.tv_cancel://取消
                dismiss();
                return;
        }
    }

    /**
     * 获取分享码
     */
    private void requestShareToken() {
        // The content id is sent as roomId for every type, and the type string is chosen from the
        // share type. Types 2 and 7 have no case and send no type. On success the dialog closes, a
        // toast is shown, the token is put on the clipboard and it is shown in
        // ShareTokenCopyDialog. On error only the message is shown and the dialog stays open.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", shareBean.getContentId());
        switch (shareBean.getShareType()) {
            case 3://直播
                params.put("type", "avLive");
                break;
            case 4://回放
                params.put("type", "avLiveHis");
                break;
            case 5://vr
                params.put("type", "vr");
                break;
            case 6://短视频
                params.put("type", "video");
                break;
        }
        getHttpData("/ely/share/pwd/get", params, "pwd", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismiss();
                showToast(R.string.toast25);
                ClipboardUtil.putTextToClipboard(context, data);
                new ShareTokenCopyDialog(context, data).show();
            }
        });
    }

    /**
     * 播放倍速设置
     */
    private PlaySpeedPickDialog playSpeedPickDialog;

    /**
     * The picker is created once and reused on later opens. The callback is set again on every
     * open so it always holds the current onQnSpeedPickCallback.
     */
    private void showPlaySpeedPickDialog() {
        if (playSpeedPickDialog == null) {
            playSpeedPickDialog = new PlaySpeedPickDialog(context);
        }
        playSpeedPickDialog.setOnQnSpeedPickCallback(onQnSpeedPickCallback);
        playSpeedPickDialog.show();
    }

    /**
     * 显示拉黑提示框
     *
     * @param isToPullBlack true 去拉黑 false 取消拉黑
     */
    private void showPullBlackDialog(boolean isToPullBlack) {
        // Blocking shows the author's name with a second explanatory line, and unblocking shows a
        // single line. The confirm button text matches the action, and confirming sends the same
        // flag on to requestPullBlack.
        ConfirmDialog dialog = new ConfirmDialog(context);
        if (isToPullBlack) {
            dialog.setContentFirst(getString(R.string.with_string_text116, shareBean.getAuthorUserBean().getUserName()));
            dialog.setContentSecond(getString(R.string.text1122));
            dialog.setConfirmText(getString(R.string.text238));
        } else {
            dialog.setContentFirst(getString(R.string.with_string_text117, shareBean.getAuthorUserBean().getUserName()));
            dialog.setConfirmText(getString(R.string.text4229));
        }
        dialog.setConfirmListener(v -> requestPullBlack(isToPullBlack));
        dialog.show();
    }

    /**
     * 请求拉黑 true 去拉黑 false 取消拉黑
     *
     * @param isToPullBlack true 去拉黑 false 取消拉黑
     */
    private void requestPullBlack(boolean isToPullBlack) {
        // The shield, interaction and message bans are always set together: all 1 to block, all 0
        // to unblock.
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", shareBean.getAuthorId());
        params.put("ifShield", isToPullBlack ? 1 : 0);
        params.put("banInteract", isToPullBlack ? 1 : 0);
        params.put("banMessage", isToPullBlack ? 1 : 0);
        getHttpData("/ely/deseUserBan/save", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                // Updates the stored bean and the tile directly instead of fetching banInfo again.
                // It then mirrors the change in the NIM friend blacklist under the lowercased
                // author id.
                showToast(isToPullBlack ? R.string.toast34 : R.string.toast35);
                pullBlackBean.setIsPullBlack(isToPullBlack);
                binding.tvPullBlack.setText(pullBlackBean.isPullBlack() ? R.string.text4229 : R.string.text238);
                binding.ivPullBlack.setImageResource(pullBlackBean.isPullBlack() ? R.drawable.ic_share_dialog_pull_black_not : R.drawable.ic_share_dialog_pull_black);
                if (isToPullBlack) {
                    NIMClient.getService(FriendService.class).addToBlackList(shareBean.getAuthorId().toLowerCase());
                } else {
                    NIMClient.getService(FriendService.class).removeFromBlackList(shareBean.getAuthorId().toLowerCase());
                }
            }
        });
    }

    /**
     * 请求删除次数
     */
    private void requestDelCount() {
        // Asks how many replay deletions the room has left. A positive count, for example 3, shows
        // a confirmation that includes the 3 and deletes on confirm. A count of 0 only shows
        // toast216, and no delete request is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", shareBean.getRoomBean().getRoomId());
        getHttpData("/ely/video/getLastDelCount", params, "count", new ResultCallback<Integer>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, Integer integer) {
                if (integer > 0) {
                    ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.setContentFirst(context.getString(R.string.delete));
                    dialog.setContentSecond(context.getString(R.string.with_int_text78, integer));
                    dialog.setConfirmListener(v -> requestDelReplay());
                    dialog.show();
                } else {
                    showToast(context.getString(R.string.toast216));
                }
            }
        });
    }

    /**
     * 删除录播
     */
    private void requestDelReplay() {
        // The room id comes from the room bean, not from the content id used elsewhere. On success
        // the dialog closes, a toast is shown and onDeleteCallback is notified.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", shareBean.getRoomBean().getRoomId());
        getHttpData("/ely/video/anchorDel", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismiss();
                showToast(context.getString(R.string.toast2));
                if (onDeleteCallback != null) {
                    onDeleteCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 删除产品
     */
    private void requestDelProduction() {
        // Deletes a product by its content id. Success closes the dialog, shows the shared delete
        // toast and notifies onDeleteCallback.
        Map<String, Object> params = new HashMap<>();
        params.put("productionId", shareBean.getContentId());
        getHttpData("/ely/production/delete", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismiss();
                showToast(context.getString(R.string.toast2));
                if (onDeleteCallback != null) {
                    onDeleteCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 删除旅途日记
     */
    private void requestDelDiary() {
        // Deletes a travel diary, sending the content id as tid. Success handling is the same as
        // for product deletion.
        Map<String, Object> params = new HashMap<>();
        params.put("tid", shareBean.getContentId());
        getHttpData("/ely/deseTravel/delete", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismiss();
                showToast(context.getString(R.string.toast2));
                if (onDeleteCallback != null) {
                    onDeleteCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 切换私密状态
     */
    private void requestProductionPrivate() {
        // ifPrivate is the inverse of the current flag, so a private item sends 0 and a public one
        // sends 1. This method leaves shareBean unchanged, so the new state reaches the host only
        // through onPrivateCallback.
        Map<String, Object> params = new HashMap<>();
        params.put("productionId", shareBean.getContentId());
        params.put("ifPrivate", shareBean.hasSetPrivate() ? 0 : 1);
        getHttpData("/ely/production/updatePrivate", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                if (onPrivateCallback != null) {
                    onPrivateCallback.onPrivateChange(shareBean.getContentId(), !shareBean.hasSetPrivate());
                }
                dismiss();
                showToast(context.getString(R.string.toast13));
            }
        });
    }

    /**
     * 切换私密状态
     */
    private void requestDiaryPrivate() {
        // Same toggle for diaries, sending the content id as tid to the travel endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("tid", shareBean.getContentId());
        params.put("ifPrivate", shareBean.hasSetPrivate() ? 0 : 1);
        getHttpData("/ely/deseTravel/updatePrivate", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                if (onPrivateCallback != null) {
                    onPrivateCallback.onPrivateChange(shareBean.getContentId(), !shareBean.hasSetPrivate());
                }
                dismiss();
                showToast(context.getString(R.string.toast13));
            }
        });
    }

    /**
     * Same toggle for replays, sending the content id as roomId to the video endpoint.
     */
    private void requestVideoPrivate() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", shareBean.getContentId());
        params.put("ifPrivate", shareBean.hasSetPrivate() ? 0 : 1);
        getHttpData("/ely/video/updatePrivate", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                if (onPrivateCallback != null) {
                    onPrivateCallback.onPrivateChange(shareBean.getContentId(), !shareBean.hasSetPrivate());
                }
                showToast(context.getString(R.string.toast13));
                dismiss();
            }
        });
    }

    /**
     * Receives the speed value chosen in PlaySpeedPickDialog.
     */
    @FunctionalInterface
    public interface OnQnSpeedPickCallback {
        void onSpeedPick(int speed);
    }

    /**
     * Called with no arguments once a delete request has succeeded.
     */
    @FunctionalInterface
    public interface OnDeleteCallback {
        void onSuccess();
    }

    /**
     * The first argument carries the content id for products, diaries and replays alike, and the
     * second is the private state after the toggle.
     */
    @FunctionalInterface
    public interface OnPrivateCallback {
        void onPrivateChange(String productionId, boolean isPrivate);
    }

}
