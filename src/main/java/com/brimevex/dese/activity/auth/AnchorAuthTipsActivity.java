/*
 * Shows the anchor-authentication tips page: a three-column grid of nine rule tips, and an
 * agreement line whose clickable part opens the platform rule page. Tapping the auth button
 * decides where the user goes next. If the intent carries a PermissionBean under
 * "TL_ANCHOR_AUTH_TYPE", it goes straight to toAuth. Otherwise it asks "/ely/liveVideo/authStatus"
 * and branches on the answer: the bind-phone dialog, the exam or the open-room check, an
 * admin-auth toast, or toAuth. toAuth then picks the bind, audit-status, application or payment
 * screen by the auth type.
 */
package com.brimevex.dese.activity.auth;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.entity.BeautyParameterModel;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.AnchorExamActivity;
import com.brimevex.dese.activity.verify.VerifyBindActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.constant.CDNType;
import com.brimevex.dese.databinding.ActivityAnchorAuthTipsBinding;
import com.brimevex.dese.databinding.ItemAnchorAuthTipsBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.ui.me.fragment.InviteWebFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.ExistsRoomBean;
import com.brimevex.http.bean.PermissionBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnchorAuthTipsActivity extends BaseActivity<ActivityAnchorAuthTipsBinding> implements View.OnClickListener {

    @Override
    protected ActivityAnchorAuthTipsBinding setViewBinding(ViewGroup containerView) {
        // Inflates with attachToParent set to true, so the layout is added straight into the
        // container the base class passes in.
        return ActivityAnchorAuthTipsBinding.inflate(getLayoutInflater(), containerView, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_anchor_auth_tips;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text510);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        // Fixed size holds because the adapter's list is filled once in its constructor and never
        // changes.
        mBinding.recyclerView.setHasFixedSize(true);
        // Three columns, so the nine tips fill exactly three rows.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.setAdapter(new TipsAdapter());

        // The plain text936 prefix is followed by text872 as a clickable span that opens the rule
        // page.
        MySpanBuilder ssb = new MySpanBuilder(getString(R.string.text936));
        ssb.appendClickable(getString(R.string.text872), new MyClickableSpan());
        // Without LinkMovementMethod the span is drawn but never receives taps.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvAgreement.setText(ssb);
    }

    @Override
    public void onClick(View v) {
        // Only the tv_auth id is handled; clicks on any other view are ignored.
        if (v.getId() == R.id.tv_auth) {
            // A bean supplied by the caller skips the status request and is passed to toAuth
            // directly.
            final PermissionBean permissionBean = getIntent().getParcelableExtra("TL_ANCHOR_AUTH_TYPE");
            if (null == permissionBean) {
                HashMap<String, Object> params = new HashMap<>();
                getHttpData("/ely/liveVideo/authStatus", params, new ResultCallback<PermissionBean>() {
                    @Override
                    public void onResponse(String code, String msg, PermissionBean resultBean) {
                        // Phone binding is checked first, so a user who must bind a phone sees the
                        // dialog even if live release is already allowed.
                        if (resultBean.isNeedBindPhone()) {
                            showBindPhoneDialog();
                            return;
                        }

                        // When live release is allowed, isHasTest true leads to the open-room
                        // check; false opens AnchorExamActivity with IS_VIDEO_LIVE set.
                        if (resultBean.canReleaseLive()) {
                            if (resultBean.isHasTest()) {
                                queryExistsRoom();
                            } else {
                                Bundle extras = new Bundle();
                                extras.putBoolean("IS_VIDEO_LIVE", true);
                                IntentUtil.gotoActivity(AnchorAuthTipsActivity.this, AnchorExamActivity.class, extras);
                            }
                            return;
                        }

                        // This case only shows a toast and leaves the user on this page.
                        if (resultBean.isNeedAdminAuth()) {
                            showToast(R.string.toast313);
                            return;
                        }

                        // Every other status, such as not yet authenticated, is routed by auth
                        // type.
                        toAuth(resultBean);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        showToast(msg);
                    }
                });

                // Returning here keeps the toAuth call below from running with the null bean.
                return;
            }
            toAuth(permissionBean);
        }
    }

    /**
     * Asks "/ely/liveVideo/existsRoom" and, when allowed, opens the room-creation screen chosen by
     * the returned CDN type.
     */
    private void queryExistsRoom() {
        HashMap<String, Object> params = new HashMap<>();
        getHttpData("/ely/liveVideo/existsRoom", params, new ResultCallback<ExistsRoomBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, ExistsRoomBean resultBean) {
                // When hasNotCloseRoom() is true, no screen is opened here. When it is false, the
                // line code, CDN type string, measure type and IS_VIDEO_LIVE are passed to the
                // screen that CDNType.resolve selects.
                if (!resultBean.hasNotCloseRoom()) {
                    Bundle extras = new Bundle();
                    extras.putString("LINE_CODE", resultBean.getLineCode());
                    extras.putString("CDN_TYPE", resultBean.getCDNTypeStr());
                    extras.putString("measureType", resultBean.getMeasureType());
                    extras.putBoolean("IS_VIDEO_LIVE", true);
                    CDNType.jumpToCreateRoom(CDNType.resolve(resultBean.getCDNTypeStr()), AnchorAuthTipsActivity.this, extras);
                }
                // Beauty parameters are applied whenever the response has them, whether or not a
                // room screen was opened.
                if(null != resultBean.getFaceBeautyParams()){
                    BeautyParameterModel.initBeautyParm(resultBean.getFaceBeautyParams());
                }
            }
        });
    }

    private void showBindPhoneDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentFirst(getString(R.string.text551));
        dialog.setContentSecond(getString(R.string.dialog_text100));
        // Confirming opens VerifyBindActivity in phone mode and closes this page. No cancel
        // listener is set, so dismissing just leaves the user here.
        dialog.setConfirmListener(v -> {
            Bundle extras = new Bundle();
            extras.putString("common", "enter_type_phone");
            IntentUtil.gotoActivity(this, VerifyBindActivity.class, extras);
            finish();
        });
        dialog.show();
    }

    /**
     * Type 1 is the self-application path. Type 2 and any other value go to AnchorAuthPayActivity,
     * forwarding this activity's own intent extras, which can be null.
     */
    private void toAuth(PermissionBean resultBean) {
        switch (resultBean.getTlAnchorAuthType()) {
            case 1: {
                // Visitors and users who must bind a phone are sent to bind first. Unlike
                // showBindPhoneDialog, this page stays open.
                if (ZhAccount.getInstance().getLoginUserBean().isVisitor() || resultBean.isNeedBindPhone()) {
                    final Bundle extras = new Bundle();
                    extras.putString("common", "enter_type_phone");
                    IntentUtil.gotoActivity(this, VerifyBindActivity.class, extras);
                } else if (resultBean.underReview()) {
                    Bundle extras = new Bundle();
                    extras.putBoolean("KEY_PAGEACTION", resultBean.auditFailure());
                    extras.putString("common", resultBean.getAuthRemark());
                    IntentUtil.gotoActivity(this, AuditStatusActivity.class, extras);
                } else {
                    // The application form is prefilled with the default country name under
                    // "common" and the default country code under "dataId".
                    final Bundle extras = new Bundle();
                    extras.putString("common", resultBean.getDefaultCountryName());
                    extras.putString("dataId", resultBean.getDefaultCountryCode());
                    IntentUtil.gotoActivity(this, AnchorAuthAplyActivity.class, extras);
                }
            } break;
            case 2:
            default: {
                IntentUtil.gotoActivity(this, AnchorAuthPayActivity.class, getIntent().getExtras());
            } break;
        }
    }

    /**
     * Serves a fixed list of nine tips. The first tip also has an extra line; the others have
     * none.
     */
    private static class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.ViewHolder> {
        private final List<TipsBean> dataList = new ArrayList<>(9);

        private TipsAdapter() {
            dataList.add(new TipsBean(R.drawable.ic_anchor_auth_tips1, R.string.prohibit_1, R.string.prohibit_10));
            dataList.add(new TipsBean(R.drawable.ic_anchor_auth_tips2, R.string.prohibit_2));
            dataList.add(new TipsBean(R.drawable.ic_anchor_auth_tips3, R.string.prohibit_3));
            dataList.add(new TipsBean(R.drawable.ic_anchor_auth_tips4, R.string.prohibit_4));
            dataList.add(new TipsBean(R.drawable.ic_anchor_auth_tips5, R.string.prohibit_5));
            dataList.add(new TipsBean(R.drawable.ic_anchor_auth_tips6, R.string.prohibit_6));
            dataList.add(new TipsBean(R.drawable.ic_anchor_auth_tips7, R.string.prohibit_7));
            dataList.add(new TipsBean(R.drawable.ic_anchor_auth_tips8, R.string.prohibit_8));
            dataList.add(new TipsBean(R.drawable.ic_anchor_auth_tips9, R.string.prohibit_9));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anchor_auth_tips, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TipsBean bean = dataList.get(position);
            holder.binding.ivIcon.setImageResource(bean.iconRes);
            holder.binding.tvTips.setText(bean.tipsRes);
            // An extraTipsRes of 0 means no extra line. Clearing the text matters because holders
            // are recycled: without it, the holder that showed tip 1 would carry prohibit_10 under
            // another tip.
            if (bean.extraTipsRes > 0) {
                holder.binding.tvExtraTips.setText(bean.extraTipsRes);
            } else {
                holder.binding.tvExtraTips.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private static class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemAnchorAuthTipsBinding binding;
            private ViewHolder(View itemView) {
                super(itemView);
                binding = ItemAnchorAuthTipsBinding.bind(itemView);
            }
        }

        private static class TipsBean {
            private final int iconRes;
            private final int tipsRes;
            private final int extraTipsRes;

            /**
             * The two-argument form sets extraTipsRes to 0, the "no extra line" value checked in
             * onBindViewHolder.
             */
            private TipsBean(int iconRes, int tipsRes) {
                this(iconRes, tipsRes, 0);
            }

            private TipsBean(int iconRes, int tipsRes, int extraTipsRes) {
                this.iconRes = iconRes;
                this.tipsRes = tipsRes;
                this.extraTipsRes = extraTipsRes;
            }
        }
    }

    /**
     * Opens InviteWebFragment with the URL stored under CONFIG_PLATFORM_RULE_URL, which is an
     * empty string when unset, and text872 as the title.
     */
    private class MyClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Bundle extras = new Bundle();
            extras.putString("webUrl", SPUtil.getString(context, "CONFIG_PLATFORM_RULE_URL", ""));
            extras.putString("webtitle", getString(R.string.text872));
            BaseFragmentActivity.startCommonActivity(context, InviteWebFragment.class, false, extras);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Keeps the default link paint, then overrides it with an opaque dark gray and no
            // underline, so the link stands out only through being clickable.
            super.updateDrawState(ds);
            ds.setColor(0xFF333333);
            ds.setUnderlineText(false);
        }
    }
}
