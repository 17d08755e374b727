/*
 * Base for fan-group screens that run either as a bottom-sheet dialog or as an ordinary fragment
 * inside an activity. Subclasses supply two header bindings, one for each mode; refreshDialogHead
 * and refreshFragmentHead fill them and show only the one matching getShowsDialog(). Header clicks
 * are handled here: the rule button opens the configured rule URL, back pops the back stack or
 * finishes the activity, and edit opens GroupEditDialog for the loaded group and then calls the
 * onFansGroupEdit hook. fansGroupBean is set by subclasses and must be non-null for edit to do
 * anything.
 */
package com.brimevex.dese.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialogFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.callback.IWebPageActionCallBack;
import com.brimevex.dese.databinding.IncludeFansGroupHeadDialogBinding;
import com.brimevex.dese.databinding.IncludeFansGroupHeadFragmentBinding;
import com.brimevex.dese.dialog.live.LiveWebDialog;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.dialog.GroupEditDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.fansgroup.FansGroupBean;

public abstract class FansGroupBaseFragment extends BaseDialogFragment implements View.OnClickListener {
    protected FansGroupBean fansGroupBean;
    /**
     * Passed on only to the rule page opened in dialog mode; the activity route does not receive
     * it.
     */
    IWebPageActionCallBack iWebPageActionCallBack;

    protected abstract IncludeFansGroupHeadDialogBinding getDialogHeadBinding();

    protected abstract IncludeFansGroupHeadFragmentBinding getFragmentHeadBinding();

    @Override
    protected void afterDialogCreate(Dialog dialog) {
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // In dialog mode the window spans the full width, sits at the bottom and takes 85% of
            // the screen height, e.g. 1700 px on a 2000 px tall screen.
            lp.height = (int) (DisplayUtil.getScreenHightPx(context) * 0.85f);
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.popup_git_animation;
            dialog.onWindowAttributesChanged(lp);
        }
    }

    @Override
    protected void initViews(View root) {
        // Both headers use the same view ids, so the single switch in onClick serves clicks from
        // either one.
        getDialogHeadBinding().rlRule.setOnClickListener(this);
        getDialogHeadBinding().rlEdit.setOnClickListener(this);
        getFragmentHeadBinding().rlRule.setOnClickListener(this);
        getFragmentHeadBinding().rlEdit.setOnClickListener(this);
        getFragmentHeadBinding().rlBack.setOnClickListener(this);
    }

    public void setiWebPageActionCallBack(IWebPageActionCallBack iWebPageActionCallBack) {
        this.iWebPageActionCallBack = iWebPageActionCallBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_rule:
                Bundle bundle = new Bundle();
                // The rule URL is read through SPUtil under this key and passed as the webUrl
                // argument to whichever page opens.
                bundle.putString("webUrl", SPUtil.getString(context, "CONFIG_FANS_GROUP_RULE"));
                if (getShowsDialog()) {
                    if (baseActivity == null) {
                        return;
                    }
                    LiveWebDialog liveWebDialog = new LiveWebDialog(0.85f);
                    liveWebDialog.setiWebPageActionCallBack(iWebPageActionCallBack);
                    liveWebDialog.setArguments(bundle);
                    liveWebDialog.show(baseActivity.getSupportFragmentManager(), "webDialog");
                } else {
                    BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
                }
                break;
            case R.id.rl_back:
                // Back first pops this fragment's back stack if it has entries, and only otherwise
                // finishes the host activity.
                if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStackImmediate();
                } else if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.rl_edit:
                if (fansGroupBean == null) {
                    return;
                }
                GroupEditDialog groupEditDialog = new GroupEditDialog(context);
                groupEditDialog.show();
                groupEditDialog.setData(fansGroupBean.getId(), fansGroupBean.getNotice());
                // A right-button tap closes the editor and lets subclasses reload through
                // onFansGroupEdit, which does nothing here.
                groupEditDialog.setOnRightClick(() -> {
                    groupEditDialog.dismiss();
                    onFansGroupEdit();
                });
                break;
        }
    }

    protected void onFansGroupEdit() {

    }

    protected void refreshDialogHead(FansGroupBean fansGroupBean, boolean isAdministrator) {
        if (fansGroupBean != null) {
            IncludeFansGroupHeadDialogBinding headBinding = getDialogHeadBinding();
            // The dialog header is visible only in dialog mode; refreshFragmentHead applies the
            // opposite rule, so when both are called only one header shows.
            headBinding.getRoot().setVisibility(getShowsDialog() ? View.VISIBLE : View.GONE);
            String headUrl = fansGroupBean.getAnchorInfo().getAvatarUrl();
            ImageLoaderUtils.getInstance().loadCircle(context, headUrl, R.drawable.ic_head_default, headBinding.ivHead, 2, -1);
            headBinding.tvFansGroupName.setText(fansGroupBean.getName());
            headBinding.tvMemberCount.setText(getString(R.string.with_string_text54, String.valueOf(fansGroupBean.getCurrentMemberNum())));
            headBinding.ivBestFansGroup.setVisibility(fansGroupBean.isBestFansGroup() ? View.VISIBLE : View.GONE);
            // The edit button appears only when isAdministrator is true.
            headBinding.rlEdit.setVisibility(isAdministrator ? View.VISIBLE : View.GONE);
        }
    }

    protected void refreshFragmentHead(FansGroupBean fansGroupBean, boolean isAdministrator) {
        // fansGroupBean must be non-null here, because it is read directly.
        IncludeFansGroupHeadFragmentBinding headBinding = getFragmentHeadBinding();
        headBinding.getRoot().setVisibility(getShowsDialog() ? View.GONE : View.VISIBLE);
        headBinding.tvTitle.setText(getString(R.string.with_2_text7, fansGroupBean.getName(), fansGroupBean.getCurrentMemberNum()));
        headBinding.ivBestFansGroup.setVisibility(fansGroupBean.isBestFansGroup() ? View.VISIBLE : View.GONE);
        headBinding.rlEdit.setVisibility(isAdministrator ? View.VISIBLE : View.GONE);
    }
}
