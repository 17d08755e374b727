/*
 * Lets a user join an anchor's fan group, choosing a monthly or permanent plan paid in coins. Each
 * time it is about to show, it clears the loaded group and requests the group list for the
 * ANCHOR_ID argument; the first group returned fills both headers, the notice, the two price
 * options and the join button. Join-related clicks are ignored until that data arrives. A
 * successful join notifies OnJoinCallback with the group id, then either dismisses the dialog or,
 * in fragment mode, opens the member list and finishes the current activity.
 */
package com.brimevex.dese.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.FragmentFansGroupJoinBinding;
import com.brimevex.dese.databinding.IncludeFansGroupHeadDialogBinding;
import com.brimevex.dese.databinding.IncludeFansGroupHeadFragmentBinding;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.http.bean.fansgroup.FansGroupBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansGroupJoinFragment extends FansGroupBaseFragment {
    private FragmentFansGroupJoinBinding binding;
    /**
     * False by default, matching the permanent plan that switchJoinType(false) selects when data
     * loads.
     */
    private boolean isSelectMonth;
    private OnJoinCallback onJoinCallBack;

    @Override
    protected ViewBinding getViewBinding() {
        binding = FragmentFansGroupJoinBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected IncludeFansGroupHeadDialogBinding getDialogHeadBinding() {
        return binding.includeHeadDialog;
    }

    @Override
    protected IncludeFansGroupHeadFragmentBinding getFragmentHeadBinding() {
        return binding.includeHeadFragment;
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        this.titleView.setVisibility(View.GONE);
        binding.clJoinTypeMonth.setOnClickListener(this);
        binding.clJoinTypeForever.setOnClickListener(this);
        binding.tvJoinNow.setOnClickListener(this);
    }

    @Override
    protected void beforeShow() {
        // Clearing first keeps the plan and join buttons inert while the request is pending, so a
        // reopened dialog does not act on the previous group.
        fansGroupBean = null;
        if (getArguments() != null) {
            requestFansGroupData(getArguments().getString("ANCHOR_ID"));
        }
    }

    public void setOnJoinCallBack(OnJoinCallback onJoinCallBack) {
        this.onJoinCallBack = onJoinCallBack;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the header buttons first; the check below applies only to the
        // plan and join buttons.
        super.onClick(v);
        if (fansGroupBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.cl_join_type_month:
                switchJoinType(true);
                break;
            case R.id.cl_join_type_forever:
                switchJoinType(false);
                break;
            case R.id.tv_join_now:
                requestJoinFansGroup();
                break;
        }
    }

    private void switchJoinType(boolean isSelectMonth) {
        this.isSelectMonth = isSelectMonth;
        // Highlights the chosen plan and outlines the other.
        binding.clJoinTypeMonth.setBackgroundResource(isSelectMonth ? R.drawable.shape_fans_group_join_select : R.drawable.shape_corners05_stroke1_ee);
        binding.clJoinTypeForever.setBackgroundResource(isSelectMonth ? R.drawable.shape_corners05_stroke1_ee : R.drawable.shape_fans_group_join_select);
        // The join label becomes the text resource followed by an opening parenthesis, a coin
        // image, the chosen price and a closing parenthesis; a monthly price of 30 gives
        // label(coin 30).
        MySpanBuilder builder = new MySpanBuilder(getString(R.string.text448));
        builder.append("(").appendImage(context, R.drawable.ic_gold_coin, binding.tvJoinNow.getPaint());
        builder.append(isSelectMonth ? fansGroupBean.getJoinPriceMonth() : fansGroupBean.getJoinPriceForever())
                .append(")");
        binding.tvJoinNow.setText(builder);
    }

    @FunctionalInterface
    public interface OnJoinCallback {
        void onJoinSuccess(String fansGroupId);
    }

    private void requestFansGroupData(String anchorId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("anchorId", anchorId);
        // The userFansGroups field of the response is parsed as a list of groups; an error only
        // shows its message.
        getHttpData("/ely/fansGroup/list", paramsMap, "userFansGroups", new ResultCallback<List<FansGroupBean>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<FansGroupBean> value) {
                // An empty list leaves fansGroupBean null, so the screen stays unfilled and the
                // join buttons do nothing.
                if (value.size() == 0) {
                    return;
                }
                // Only the first group is used, and the user is passed as a non-administrator, so
                // the edit button stays hidden.
                fansGroupBean = value.get(0);
                switchJoinType(false);
                refreshDialogHead(fansGroupBean, false);
                refreshFragmentHead(fansGroupBean, false);
                binding.tvNotice.setText(TextUtils.isEmpty(fansGroupBean.getNotice()) ? getString(R.string.group_notion_hint) : fansGroupBean.getNotice());
                binding.tvPriceMonth.setText(getString(R.string.with_int_text24, fansGroupBean.getJoinPriceMonth()));
                binding.tvPriceForever.setText(getString(R.string.with_int_text24, fansGroupBean.getJoinPriceForever()));
                binding.tvDescMonth.setText(getString(R.string.with_string_text76, fansGroupBean.getAnchorInfo().getUserName()));
                binding.tvDescForever.setText(getString(R.string.with_string_text76, fansGroupBean.getAnchorInfo().getUserName()));
            }
        });
    }

    private void requestJoinFansGroup() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("fansGroupId", fansGroupBean.getId());
        // The coin amount sent always matches the plan shown on the join button, since both read
        // isSelectMonth.
        paramsMap.put("coinAmount", isSelectMonth ? fansGroupBean.getJoinPriceMonth() : fansGroupBean.getJoinPriceForever());
        paramsMap.put("joinType", isSelectMonth ? "monthly" : "forever");
        paramsMap.put("nickname", ZhAccount.getInstance().getLoginUserBean().getUserName());
        getHttpData("/ely/fansMember/joinGroup", paramsMap, "saveStatus", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                // These two codes open the recharge dialog instead of showing the server message.
                switch (code) {
                    case "101015":
                    case "101016":
                        new RechargeDialog(context).show();
                        break;
                    default:
                        showToast(msg);
                        break;
                }
            }

            @Override
            public void onResponse(String code, String msg, String value) {
                // Only the literal value success counts as joined; any other value shows the
                // server message.
                if ("success".equals(value)) {
                    showToast(getString(R.string.add_groups_successs));
                    if (onJoinCallBack != null) {
                        onJoinCallBack.onJoinSuccess(fansGroupBean.getId());
                    }
                    if (getShowsDialog()) {
                        dismiss();
                    } else {
                        // In fragment mode the member list for the joined group is started and
                        // this activity is finished right after.
                        Bundle arg = new Bundle();
                        arg.putString("FANS_GROUP_ID", fansGroupBean.getId());
                        BaseFragmentActivity.startCommonActivity(baseActivity, FansGroupMemberFragment.class, false, arg);
                        baseActivity.finish();
                    }
                } else {
                    showToast(msg);
                }
            }
        });
    }
}
