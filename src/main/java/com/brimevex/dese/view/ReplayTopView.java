/*
 * Header bar for a replay screen that shows the anchor, audience count, room details, popularity
 * and a follow control. It inflates its layout into itself and routes icon clicks either to its
 * own handling (the anchor profile dialog and the follow request) or to listeners the host sets
 * (close, share, edit, restore). refreshAllView must run first, because it stores the ReplayBean
 * that later anchor and follow clicks read. A successful follow request updates that same bean and
 * hides the follow controls through refreshAttentionState.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewReplayTopBinding;
import com.brimevex.dese.dialog.PersonInfoDialog;
import com.brimevex.dese.utils.MathUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.RoomBean;
import com.brimevex.http.bean.replay.ReplayBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class ReplayTopView extends ConstraintLayout implements View.OnClickListener
{
    private final Context context;
    private final ViewReplayTopBinding mBinding;
    /**
     * Built on the first anchor tap and reused afterwards; each later show retargets it rather
     * than creating a new dialog.
     */
    private PersonInfoDialog personInfoDialog;
    
    /**
     * Stays null until refreshAllView is called, so anchor and follow taps before that return
     * without doing anything.
     */
    private ReplayBean replayBean;
    private OnClickListener closeClickListener;
    
    public ReplayTopView(Context context) {
        this(context, null);
    }
    
    public ReplayTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ReplayTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing this with attach set to true adds the inflated layout directly as children of
        // this ConstraintLayout, so no extra addView is needed.
        mBinding = ViewReplayTopBinding.inflate(LayoutInflater.from(context), this, true);
        bindOnClick();
    }
    
    private void bindOnClick() {
        mBinding.ivReplayEdit.setOnClickListener(this);
        mBinding.ivReplayRestore.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);
        mBinding.ivAnchor.setOnClickListener(this);
        mBinding.viewAttention.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // Only the six views wired in bindOnClick send clicks here; close, share, edit and restore
        // do nothing unless the host has set the matching listener.
        switch (v.getId()){
            case R.id.iv_anchor:
                if(replayBean == null){
                    return;
                }
                showPersonDialog(replayBean.getRoomData().getAnchorId());
                break;
            case R.id.iv_close:
                if(closeClickListener != null){
                    closeClickListener.onClick(v);
                }
                break;
            case R.id.view_attention:
                if(replayBean == null){
                    return;
                }
                // Already followed: nothing to do from here
                if(replayBean.hasAttention()){
                    return;
                }
                // The early return above means hasAttention is false whenever this line runs, so
                // the request sent from a tap always subscribes.
                requestAttention(replayBean.hasAttention());
                break;
            case R.id.iv_share:
                if(shareClickListener != null){
                    shareClickListener.onClick(v);
                }
                break;
            case R.id.iv_replay_edit:
                if(editClickListener != null){
                    editClickListener.onClick(v);
                }
                break;
            case R.id.iv_replay_restore:
                if(restoreClickListener != null){
                    restoreClickListener.onClick(v);
                }
                break;
        }
    }
    
    private void showPersonDialog(String anchorId) {
        // The first call passes the anchor and room to the constructor; the setters below then
        // refresh a reused dialog, so it shows the current replay's anchor after the bean changes.
        if (personInfoDialog == null) {
            personInfoDialog = new PersonInfoDialog(context, anchorId, replayBean.getRoomData());
        }
        personInfoDialog.setTargetUserId(anchorId);
        personInfoDialog.setRoomBean(replayBean.getRoomData());
        personInfoDialog.show();
    }
    
    private void requestAttention(boolean hasAttention) {
        Map<String, Object> map = new HashMap<>();
        map.put("toUserId", replayBean.getRoomData().getAnchorId());
        // The action follows the state passed in: false sends subscribe, true sends unsubscribe.
        map.put("action", hasAttention ? "unsubscribe" : "subscribe");
        HttpUtil.getInstance().post(context, "/ely/userFans/subscribe", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String msg) {
                // On failure only the server message is shown, and neither the bean nor the follow
                // controls change.
                ToastUtil.show(context, msg);
            }
            
            @Override
            public void onResponse(String code, String msg, String data) {
                ToastUtil.show(context, context.getString(R.string.toast15));
                // The new state is the inverse of the argument captured when the request was made,
                // not a fresh read of the bean. It is written to the bean first so that later taps
                // see it, then shown in the view.
                replayBean.setHasAttention(!hasAttention);
                refreshAttentionState(!hasAttention);
            }
        });
    }
    
    public void setCloseClickListener(OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }
    
    private OnClickListener shareClickListener;
    public void setShareClickListener(OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }
    
    private OnClickListener editClickListener;
    public void setEditClickListener(OnClickListener listener) {
        this.editClickListener = listener;
    }
    
    
    
    private OnClickListener restoreClickListener;
    public void setRestoreClickListener(OnClickListener listener) {
        this.restoreClickListener = listener;
    }
    
    /**
     * Stores the bean for later clicks and fills every field from it. The bean and its room data
     * are used without null checks, so both must be present.
     */
    public void refreshAllView(ReplayBean replayBean)
    {
        this.replayBean = replayBean;
        RoomBean roomBean = replayBean.getRoomData();
        // Without permission, the edit and restore icons keep whatever visibility they already
        // had, from the layout or from an earlier call.
        if(replayBean.hasEditAuditPermission())
        { // 有剪辑和审核权限
            mBinding.ivReplayEdit.setVisibility(replayBean.isViolateReplay()?VISIBLE:GONE);
            mBinding.ivReplayRestore.setVisibility(roomBean.hasClip() ? VISIBLE : GONE);
        }
        mBinding.tvAnchorName.setText(roomBean.getAnchorName());
        mBinding.tvLookNum.setText(context.getString(R.string.with_int_text41, replayBean.getAudienceCount()));
        mBinding.tvRoomid.setText(context.getString(R.string.with_string_text34, roomBean.getRoomId()));
        mBinding.tvAppType.setText(roomBean.getQdPkgName());
        // A null or empty package name hides the label instead of showing a blank view.
        mBinding.tvAppType.setVisibility(TextUtils.isEmpty(roomBean.getQdPkgName()) ? GONE : VISIBLE);
        mBinding.tvLineCode.setText(roomBean.getLineCode());
        mBinding.tvLineCode.setVisibility(TextUtils.isEmpty(roomBean.getLineCode()) ? GONE : VISIBLE);
        // With no anchor user, or a user without a skin URL, the avatar loads through the overload
        // with the extra arguments 2 and -1. Only when a skin URL exists is the plain load used
        // and the skin applied on top.
        if(this.replayBean.getAnchorUser()!=null) {
            if(TextUtils.isEmpty(this.replayBean.getAnchorUser().getAvatarSkinUrl())) {
                ImageLoaderUtils.getInstance().loadCircle(context, roomBean.getAnchorHeadUrl(), R.mipmap.head_xdpi, mBinding.ivAnchor, 2, -1);
            } else {
                ImageLoaderUtils.getInstance().loadCircle(context, roomBean.getAnchorHeadUrl(), R.mipmap.head_xdpi, mBinding.ivAnchor);
                mBinding.ivAnchor.setAvatarSkinUrl(this.replayBean.getAnchorUser().getAvatarSkinUrl());
            }
        }else{
            ImageLoaderUtils.getInstance().loadCircle(context, roomBean.getAnchorHeadUrl(), R.mipmap.head_xdpi, mBinding.ivAnchor, 2, -1);
        }
        refreshAttentionState(replayBean.hasAttention());
        refreshPopularity(replayBean.getRoomPopularityCount());
    }
    
    public void refreshAttentionState(boolean isAttention) {
        // Following hides both the label and its tap target, so the follow action cannot be
        // triggered again until the state turns false.
        if(isAttention){
            mBinding.tvAttention.setVisibility(GONE);
            mBinding.viewAttention.setVisibility(GONE);
        }else{
            mBinding.tvAttention.setVisibility(VISIBLE);
            mBinding.viewAttention.setVisibility(VISIBLE);
        }
    }
    
    public void refreshPopularity(int popularity) {
        // The text is built as the popularity label, two spaces, the number formatted by
        // MathUtil.changeIntToStr in opaque ARGB colour 0xffffe242, and then " >".
        MySpanBuilder span = new MySpanBuilder(context.getString(R.string.popularity));
        span.append("  ");
        span.appendColor(MathUtil.changeIntToStr(popularity), 0xffffe242);
        span.append(" >");
        mBinding.tvPopularity.setText(span);
    }
    
    /**
     * Overrides the restore icon's visibility set in refreshAllView; a later refreshAllView with
     * edit permission sets it again from hasClip.
     */
    public void setRestoreVisibility(int visibility) {
        mBinding.ivReplayRestore.setVisibility(visibility);
    }
}
