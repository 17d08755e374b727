/*
 * Shared base for admin screens that ban a user: it reads the target user id from the launching
 * intent, fills a tag list of ban durations from a locally cached list, and keeps the chosen
 * duration and reason in two fields. It sends them to the disable endpoint once a confirm dialog
 * is accepted. Subclasses supply the ban panel through both abstract binding getters and route
 * clicks to onViewClick. The two fields are read only when the dialog is confirmed, so later taps
 * change what is sent. Two helpers set margins on views that sit in a ConstraintLayout.
 */
package com.brimevex.dese.activity.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.KeyValueBean;
import com.brimevex.dese.databinding.IncludeManageBanUserBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.HttpParamHelper;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.util.ResultCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * V is the subclass's screen binding; the ban controls live in the included binding returned by
 * getCommBinding and getManageBanUserBinding, which a subclass may return as the same object.
 */
public abstract class ManageBaseActivity<V extends ViewBinding> extends BaseActivity<V> {
    /**
     * Built on the first ban click and then reused, so its confirm listener is set once; that
     * listener reads lastBanDay and lastBanReason when it runs, not when it was created.
     */
    private ConfirmDialog confirmDialog;

    public abstract IncludeManageBanUserBinding getCommBinding();

    //禁封天数
    private int lastBanDay = 3;
    //禁封原因
    private String lastBanReason = "作品内容";
    /**
     * Empty when the extra is missing, and left null if the activity starts with no extras at all,
     * because initViews returns before setting it.
     */
    protected String userId;

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, neither the user id nor the duration tags are set up.
        if (bundle == null) {
            return;
        }
        userId = bundle.getString("USER_ID", "");
        bindSelectMedals();
    }

    /**
     * 封禁天数选项，来自本地缓存的 USER_CLOSURE_DAY。
     */
    private void bindSelectMedals() {
        // Entries are expected to carry a whole number of days as their view code, with "-1"
        // marking a permanent ban.
        final List<KeyValueBean> days = SPUtil.getObject(this, "USER_CLOSURE_DAY", new TypeToken<List<KeyValueBean>>() {
        });

        getCommBinding().tgBanDay.setVisibility(View.VISIBLE);
        getCommBinding().tgBanDay.setAdapter(new TagAdapter<KeyValueBean>(days) {
            @Override
            public View getView(FlowLayout parent, int position, KeyValueBean bean) {
                // Each tag shows the entry's view name; attachToRoot is false, so the returned
                // view is not added to the parent here.
                TextView view = (TextView) LayoutInflater.from(ManageBaseActivity.this.getApplicationContext()).inflate(R.layout.ban_day_layout,
                        getCommBinding().tgBanDay,
                        false);
                view.setText(bean.getViewName());
                return view;
            }
        });

        getCommBinding().tgBanDay.setOnTagClickListener((view, position, parent) -> {
            // Guards an empty cached list; otherwise position indexes days directly.
            if (days.size() == 0) {
                return false;
            }
            // A "-1" code hides the selectable reason group and shows the fixed sale reason
            // instead, which matches the reason the confirm listener substitutes.
            boolean banForever = TextUtils.equals(days.get(position).getViewCode(), "-1");
            getManageBanUserBinding().tvBanReasonSale.setVisibility(banForever ? View.VISIBLE : View.GONE);
            getManageBanUserBinding().groupBanReasonNotPermanent.setVisibility(banForever ? View.GONE : View.VISIBLE);
            // Integer.valueOf throws if the code is not numeric; code "7" sets lastBanDay to 7,
            // which requestBanUser then sends as the string "7".
            lastBanDay = Integer.valueOf(days.get(position).getViewCode());
            return false;
        });
    }

    /**
     * Handles the reason buttons and the ban button; a subclass overrides this, calls super first,
     * then handles its own ids.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ban_reason_works:
                refreshBanReasonButton("作品内容");
                break;
            case R.id.tv_ban_reason_contact:
                refreshBanReasonButton("透露联系方式");
                break;
            case R.id.tv_ban_reason_live:
                refreshBanReasonButton("直播内容");
                break;
            case R.id.tv_ban_reason_revile:
                refreshBanReasonButton("辱骂主播");
                break;
            case R.id.tv_ban_reason_other:
                refreshBanReasonButton("其他");
                break;
            case R.id.tv_ban_user: {
                // The dialog is made once, so later clicks only show it again.
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(ManageBaseActivity.this);

                    confirmDialog.setContentFirst(getString(R.string.dialog_text20));
                    confirmDialog.setConfirmListener(v -> {
                                // When lastBanDay is -1 (permanent) the fixed sale reason replaces whatever
                                // reason button is selected.
                                String ban_reason = lastBanDay == -1 ? "出售视频/出售及宣传其他软件" : lastBanReason;
                                requestBanUser(ban_reason, getManageBanUserBinding().etRemark.getText().toString());
                            }
                    );
                }
                confirmDialog.show();

                break;
            }
            default:
                break;
        }
    }

    /**
     * 用户封禁
     */
    private void requestBanUser(String ban_reason, String remark) {
        // Posts userId with type "user", lastBanDay as text, the reason and the remark; the error
        // path shows the server's message, while success shows a fixed toast and changes no view.
        getHttpData("/ely/appAdmin/disable",
                HttpParamHelper.buildBanParam(userId, "user", String.valueOf(lastBanDay), ban_reason, remark), new ResultCallback<String>() {
                    @Override
                    public void onError(String code, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onResponse(String code, String message, String json) {
                        showToast(R.string.toast26);
                    }
                });
    }

    /**
     * 刷新禁封原因的按钮
     * 作品内容
     * 透露联系方式
     * 直播内容
     * 辱骂主播
     * 其他
     */
    private void refreshBanReasonButton(String ban_reason) {
        // Tapping the reason that is already selected does nothing.
        if (lastBanReason.equals(ban_reason)) {
            return;
        }
        // Resets the previously selected button to the grey, unselected style. This needs the old
        // value, so lastBanReason is updated only after both switches; a string not listed here
        // matches no case and leaves the buttons unchanged.
        switch (lastBanReason) {
            case "作品内容":
                getManageBanUserBinding().tvBanReasonWorks.setTextColor(0xFF666666);
                getManageBanUserBinding().tvBanReasonWorks.setBackgroundResource(R.drawable.ic_manage_label_bg_middle_not_select);
                break;
            case "透露联系方式":
                getManageBanUserBinding().tvBanReasonContact.setTextColor(0xFF666666);
                getManageBanUserBinding().tvBanReasonContact.setBackgroundResource(R.drawable.ic_manage_label_bg_middle_not_select);
                break;
            case "直播内容":
                getManageBanUserBinding().tvBanReasonLive.setTextColor(0xFF666666);
                getManageBanUserBinding().tvBanReasonLive.setBackgroundResource(R.drawable.ic_manage_label_bg_middle_not_select);
                break;
            case "辱骂主播":
                getManageBanUserBinding().tvBanReasonRevile.setTextColor(0xFF666666);
                getManageBanUserBinding().tvBanReasonRevile.setBackgroundResource(R.drawable.ic_manage_label_bg_middle_not_select);
                break;
            case "其他":
                getManageBanUserBinding().tvBanReasonOther.setTextColor(0xFF666666);
                getManageBanUserBinding().tvBanReasonOther.setBackgroundResource(R.drawable.ic_manage_label_bg_middle_not_select);
                break;
        }
        // Highlights the new button with orange text and the selected background.
        switch (ban_reason) {
            case "作品内容":
                getManageBanUserBinding().tvBanReasonWorks.setTextColor(0xFFFF6000);
                getManageBanUserBinding().tvBanReasonWorks.setBackgroundResource(R.drawable.ic_manage_label_bg_middle_select);
                break;
            case "透露联系方式":
                getManageBanUserBinding().tvBanReasonContact.setTextColor(0xFFFF6000);
                getManageBanUserBinding().tvBanReasonContact.setBackgroundResource(R.drawable.ic_manage_label_bg_middle_select);
                break;
            case "直播内容":
                getManageBanUserBinding().tvBanReasonLive.setTextColor(0xFFFF6000);
                getManageBanUserBinding().tvBanReasonLive.setBackgroundResource(R.drawable.ic_manage_label_bg_middle_select);
                break;
            case "辱骂主播":
                getManageBanUserBinding().tvBanReasonRevile.setTextColor(0xFFFF6000);
                getManageBanUserBinding().tvBanReasonRevile.setBackgroundResource(R.drawable.ic_manage_label_bg_middle_select);
                break;
            case "其他":
                getManageBanUserBinding().tvBanReasonOther.setTextColor(0xFFFF6000);
                getManageBanUserBinding().tvBanReasonOther.setBackgroundResource(R.drawable.ic_manage_label_bg_middle_select);
                break;
        }
        lastBanReason = ban_reason;
    }

    public abstract IncludeManageBanUserBinding getManageBanUserBinding();

    /**
     * The view's layout params must be ConstraintLayout.LayoutParams or the cast throws
     * ClassCastException; setLayoutParams is called again so the changed margin takes effect.
     */
    protected void setTopMargin(int topMargin, View view) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Uses one value for both the start and bottom margins of a delete icon, with the same
     * ConstraintLayout requirement.
     */
    protected void setDelMargin(int delMargin, ImageView ivDelete) {
        ConstraintLayout.LayoutParams deleteHeadLayoutParams = (ConstraintLayout.LayoutParams) ivDelete.getLayoutParams();
        deleteHeadLayoutParams.setMarginStart(delMargin);
        deleteHeadLayoutParams.bottomMargin = delMargin;
        ivDelete.setLayoutParams(deleteHeadLayoutParams);
    }
}
