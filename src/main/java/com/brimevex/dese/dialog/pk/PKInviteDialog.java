/*
 * Shows a modal, non-cancelable PK invitation and lets the host accept, reject, minimize or close
 * it. The caller sets the room id, the ServerPKAttach, the inviting user and the flags, then calls
 * show. Show fills the header and styles the card by the attach's sub type. It then renders the
 * state through resetStateView and starts a ten-second countdown that dismisses the dialog. Accept
 * and reject go through requestAcceptOrReject to the accept endpoint, and reportPKStatistics sends
 * a separate stat record. isWaitingReturn blocks further button clicks until a request answers,
 * and a successful accept switches to a waiting state instead of closing.
 */
package com.brimevex.dese.dialog.pk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogPkInviteBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.util.ResultCallback;
import com.brimevex.im.attach.ServerPKAttach;

import java.util.HashMap;
import java.util.Map;

public class PKInviteDialog extends BaseDialog implements View.OnClickListener {
    private UserBean userBean;
    private ServerPKAttach pkAttach;
    /**
     * hasClickAccept switches the view into the waiting state, and hasSelectNoMore is sent as
     * ifClosePk. isInPunish turns accept into a close action, and isWaitingReturn blocks button
     * clicks while a request is pending.
     */
    private boolean hasClickAccept, hasSelectNoMore, isInPunish, isWaitingReturn;
    private String roomId;
    private DialogPkInviteBinding binding;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the dialog. Both the countdown and the delayed release of isWaitingReturn run on it.
     */
    private final Handler handler = new Handler();
    /**
     * One instance is reused for every show, and show resets its countdown.
     */
    private final TimeRunnable timeRunnable = new TimeRunnable();
    private View.OnClickListener onAcceptAndCloseListener, onMinimizeClickListener;

    @Override
    protected ViewBinding getViewBinding() {
        // Stores the binding as a side effect; onCreate and every later view access read this
        // field, so this has to run before them.
        return binding = DialogPkInviteBinding.inflate(getLayoutInflater());
    }

    public PKInviteDialog(Context context) {
        super(context, R.style.default_dialog_style);
        // Neither the back key nor a touch outside closes the dialog; it ends only through its
        // buttons, the countdown or an external dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Lets the caller open the dialog already in the waiting state, because resetStateView reads
     * this flag on show.
     */
    public void setHasClickAccept(boolean hasClickAccept) {
        this.hasClickAccept = hasClickAccept;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    /**
     * Must be called before show: show, resetStateView and onClick call pkAttach.getSubType()
     * without a null check.
     */
    public void setBaseData(String roomId, ServerPKAttach pkAttach) {
        this.roomId = roomId;
        this.pkAttach = pkAttach;
    }

    /**
     * When set, the accept button gets a different label, and a click on it only dismisses and
     * calls onAcceptAndCloseListener without sending a request.
     */
    public void setIsInPunish(boolean isInPunish) {
        this.isInPunish = isInPunish;
    }

    public void setOnAcceptAndCloseListener(View.OnClickListener onAcceptAndCloseListener) {
        this.onAcceptAndCloseListener = onAcceptAndCloseListener;
    }

    public void setOnMinimizeClickListener(View.OnClickListener onMinimizeClickListener) {
        this.onMinimizeClickListener = onMinimizeClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getWindow() != null) {
            // The title feature is requested before super.onCreate because Android requires window
            // features to be requested before content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // All four clickable views route to onClick, which switches on the view id.
        binding.ivClose.setOnClickListener(this);
        binding.tvAccept.setOnClickListener(this);
        binding.tvBtn2.setOnClickListener(this);
        binding.llNoMore.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the binding exists only after this call.
        // Everything below refills the views on each show.
        super.show();
        if (userBean != null) {
            binding.tvNickname.setText(userBean.getUserName());
            binding.viewLevel.setUserLevel(userBean.getUserLevel());
            binding.ivSign.setVisibility(userBean.isSignAnchor() ? View.VISIBLE : View.GONE);
            ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.drawable.ic_head_default, binding.ivHead);
        }
        // PK_REQUEST gets the honor styling with a dark title and no close icon. Every other sub
        // type gets the white title with the top background and a close icon.
        if (pkAttach.getSubType().equals("PK_REQUEST")) {
            binding.ivTopBg.setVisibility(View.GONE);
            binding.ivClose.setVisibility(View.GONE);
            binding.tvTitle.setTextColor(0xff333333);
            binding.ivTopIcon.setImageResource(R.drawable.ic_live_pk_honor_state_top_bg);
            binding.viewBg.setBackgroundResource(R.drawable.layer_honor_pk_detail_bg);
        } else {
            binding.ivTopBg.setVisibility(View.VISIBLE);
            binding.ivClose.setVisibility(View.VISIBLE);
            binding.tvTitle.setTextColor(Color.WHITE);
            binding.ivTopIcon.setImageResource(R.drawable.ic_live_pk_target_list_top);
            binding.viewBg.setBackgroundResource(R.drawable.shape_corners10_bottom_solid_ff);
        }
        // Clones the current constraints, changes only the ratio of the top spacer and applies
        // them back. With the first term fixed at 301, PK_REQUEST gets the shorter spacer, 77
        // against 96.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.clContent);
        constraintSet.setDimensionRatio(R.id.space_top_margin, pkAttach.getSubType().equals("PK_REQUEST") ? "301:77" : "301:96");
        constraintSet.applyTo(binding.clContent);

        // Removing any pending tick before posting keeps a repeated show from running two
        // countdowns at once. The first tick runs right away and prints 00:10.
        resetStateView();
        timeRunnable.countDownTime = 10;
        handler.removeCallbacks(timeRunnable);
        handler.post(timeRunnable);
        // The no-more choice is cleared on each show, so it does not carry over to the next
        // invitation.
        hasSelectNoMore = false;
        binding.ivNoMore.setImageResource(R.drawable.ic_select_state_not);
    }

    @Override
    public void dismiss() {
        // Stopping the countdown here covers every way the dialog closes, so no tick fires after
        // it is gone.
        super.dismiss();
        handler.removeCallbacks(timeRunnable);
    }

    /**
     * Renders texts and visibility from the sub type and the flags; it runs on show and again
     * after a successful accept. For PK_POOL_REQUEST before accepting, the content is empty and
     * the no-more option shows. After accepting, the option hides and clWait replaces the accept
     * button. An unknown sub type leaves the title, content and second button unchanged but still
     * sets the accept and waiting views.
     */
    private void resetStateView() {
        switch (pkAttach.getSubType()) {
            case "PK_REQUEST":
                binding.tvTitle.setText(R.string.text2086);
                binding.tvContent.setText(R.string.text2089);
                binding.tvBtn2.setText(hasClickAccept ? R.string.text385 : R.string.text249);
                binding.ivNoMore.setVisibility(View.GONE);
                binding.tvNoMore.setVisibility(View.GONE);
                break;
            case "PK_POOL_REQUEST":
                binding.tvTitle.setText(hasClickAccept ? R.string.text2086 : R.string.text2087);
                binding.tvContent.setText(hasClickAccept ? context.getString(R.string.text2083) : "");
                binding.tvBtn2.setText(hasClickAccept ? R.string.text385 : R.string.text247);
                binding.ivNoMore.setVisibility(hasClickAccept ? View.GONE : View.VISIBLE);
                binding.tvNoMore.setVisibility(hasClickAccept ? View.GONE : View.VISIBLE);
                break;
            case "PK_SELF_REQUEST":
            case "PK_USER_REQUEST":
                if (hasClickAccept) {
                    binding.tvTitle.setText(R.string.text2081);
                } else {
                    binding.tvTitle.setText(context.getString(R.string.with_string_text96, userBean != null ? userBean.getUserName() : ""));
                }
                binding.tvContent.setText(hasClickAccept ? R.string.text2083 : R.string.text2084);
                binding.tvBtn2.setText(R.string.text247);
                binding.ivNoMore.setVisibility(hasClickAccept ? View.GONE : View.VISIBLE);
                binding.tvNoMore.setVisibility(hasClickAccept ? View.GONE : View.VISIBLE);
                break;
        }
        binding.tvAccept.setText(isInPunish ? R.string.text1086 : R.string.text248);
        binding.tvAccept.setVisibility(hasClickAccept ? View.GONE : View.VISIBLE);
        binding.clWait.setVisibility(hasClickAccept ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Each button first checks and sets isWaitingReturn, so repeated taps are ignored while a
        // request is pending. Paths that send no request clear the flag again at once.
        switch (v.getId()) {
            case R.id.iv_close:
                if (isWaitingReturn) return;
                isWaitingReturn = true;
                switch (pkAttach.getSubType()) {
                    // show hides the close icon for PK_REQUEST, so this branch only releases the
                    // lock.
                    case "PK_REQUEST":
                        isWaitingReturn = false;
                        break;
                    case "PK_SELF_REQUEST":
                    case "PK_USER_REQUEST":
                        requestAcceptOrReject(false);
                        reportPKStatistics(false);
                        break;
                    // Once a pool invitation is accepted, closing just dismisses without telling
                    // the server; before that, closing counts as a reject.
                    case "PK_POOL_REQUEST":
                        if (hasClickAccept) {
                            isWaitingReturn = false;
                            handler.removeCallbacks(timeRunnable);
                            dismiss();
                        } else {
                            requestAcceptOrReject(false);
                            reportPKStatistics(false);
                        }
                        break;
                }
                break;
            case R.id.tv_btn_2:
                if (isWaitingReturn) return;
                isWaitingReturn = true;
                switch (pkAttach.getSubType()) {
                    case "PK_REQUEST":
                    case "PK_POOL_REQUEST":
                        // Once accepted, this button only minimizes the dialog
                        if (hasClickAccept) {
                            isWaitingReturn = false;
                            if (onMinimizeClickListener != null) onMinimizeClickListener.onClick(v);
                            dismiss();
                        } else {
                            requestAcceptOrReject(false);
                            reportPKStatistics(false);
                        }
                        break;
                    // For these sub types the second button always rejects, whether or not the
                    // invitation was accepted.
                    case "PK_SELF_REQUEST":
                    case "PK_USER_REQUEST":
                        requestAcceptOrReject(false);
                        reportPKStatistics(false);
                        break;
                }
                break;
            case R.id.tv_accept:
                if (isWaitingReturn) return;
                isWaitingReturn = true;
                // In the punish state the accept button closes the dialog first and then runs the
                // listener, and nothing is sent.
                if (isInPunish) {
                    isWaitingReturn = false;
                    dismiss();
                    if (onAcceptAndCloseListener != null) {
                        onAcceptAndCloseListener.onClick(v);
                    }
                } else {
                    requestAcceptOrReject(true);
                    reportPKStatistics(true);
                }
                break;
            case R.id.ll_no_more:
                // Only toggles the local choice, which is sent as ifClosePk with the next accept
                // or reject request.
                hasSelectNoMore = !hasSelectNoMore;
                binding.ivNoMore.setImageResource(hasSelectNoMore ? R.drawable.ic_select_state_33 : R.drawable.ic_select_state_not);
                break;
        }
    }

    /**
     * Posts the decision to the accept endpoint with the schedule id from the attach, sending
     * ifAccept and ifClosePk as 1 or 0. On success, an accept keeps the dialog open in the waiting
     * state while the countdown keeps running. A reject stops the countdown and dismisses.
     */
    private void requestAcceptOrReject(boolean isAccept) {
        if (roomId == null || pkAttach == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("scheduleId", pkAttach.getScheduleId());
        map.put("ifAccept", isAccept ? 1 : 0);
        map.put("ifClosePk", hasSelectNoMore ? 1 : 0);
        getHttpData("/ely/pk/accept", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                // On error the lock is released at once so the user can retry, and the server
                // message is shown.
                isWaitingReturn = false;
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String info) {
                if (isAccept) {
                    hasClickAccept = true;
                    resetStateView();
                } else {
                    handler.removeCallbacks(timeRunnable);
                    dismiss();
                }
                // The lock is released 200 ms later rather than immediately, so a tap that lands
                // just after the view changes is still ignored.
                handler.postDelayed(() -> isWaitingReturn = false, 200);
            }
        });
    }

    /**
     * Sends one count for the sub type and decision to the stat endpoint. It goes out right after
     * the decision request, without waiting for that result, and both callbacks ignore the
     * outcome. An unrecognized sub type sends no dataType.
     */
    private void reportPKStatistics(boolean isAccept) {
        if (roomId == null || pkAttach == null) return;
        Map<String, Object> data = new HashMap<>();
        data.put("amount", 1);
        switch (pkAttach.getSubType()) {
            case "PK_REQUEST":
                data.put("dataType", "pkHonour");
                break;
            case "PK_POOL_REQUEST":
                data.put("dataType", "pkPool");
                break;
            case "PK_USER_REQUEST":
            case "PK_SELF_REQUEST":
                data.put("dataType", "pkNormal");
                break;
        }
        data.put("statCode", isAccept ? "accept" : "refuse");
        data.put("dataId", pkAttach.getScheduleId());
        getHttpData("/ely/tfDataStat/add", data, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onResponse(String code, String msg, String info) {

            }
        });
    }

    /**
     * Ticks once a second on handler, showing the remaining seconds and dismissing the dialog when
     * they run out.
     */
    private class TimeRunnable implements Runnable {
        private int countDownTime = 10;

        @Override
        public void run() {
            // Pads single digits: 7 gives 00:07 and 10 gives 00:10.
            String strDownCountTime = (countDownTime < 10 ? "00:0" : "00:") + countDownTime;
            binding.tvTime.setText(strDownCountTime);
            // Starting from 10 it shows 00:10 down to 00:00. After 00:00 the value drops to -1 and
            // the dialog is dismissed, about ten seconds after show.
            countDownTime--;
            if (countDownTime >= 0) {
                handler.postDelayed(this, 1000);
            } else {
                PKInviteDialog.this.dismiss();
            }
        }
    }
}
