/*
 * Shows the audit state of one item named in the launch extras and lets an admin approve it,
 * reject it with a reason picked from a list, approve and feature it, or toggle its featured flag.
 * initViews reads the extras, builds the state label, decides which buttons are visible and fills
 * the reason list that showNumberPicker later wraps in a picker. onViewClick sends each button to
 * subAudit or requestSetEssence, and subAudit chains into requestSetEssence(true) when approval
 * and featuring are asked for together. After a successful request an event bus notice is posted
 * and the screen finishes; on error the loading tip is hidden and the server message is shown.
 */
package com.brimevex.dese.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityAuditBinding;
import com.brimevex.dese.event.EventAuditChange;
import com.brimevex.dese.event.EventEssenceChange;
import com.brimevex.dese.widget.pickerview.NumPickerView;
import com.brimevex.dese.widget.pickerview.adapter.ArrayWheelAdapter;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc :  审核
 */
public class AuditActivity extends BaseActivity<ActivityAuditBinding> {

    /**
     * Read from the "common" extra; sent as dataType, switched on to pick the event code, and the
     * value "production" gates the feature-related buttons.
     */
    private String mDataType;
    /**
     * Sent as dataId for audits and reused as productionId when setting the featured flag.
     */
    private String mDataId;
    /**
     * Built on the first showNumberPicker call and reused afterwards.
     */
    private NumPickerView mNumPickerView;//审核原因 选择器
    /**
     * Filled in initViews, which must run before showNumberPicker because the picker's adapter
     * wraps this list.
     */
    private ArrayList<String> mAuditReasonList;
    /**
     * Starts from the "type" extra and is overwritten after a successful feature request; it picks
     * the button label and the value toggled by btn_set_essence.
     */
    private boolean isEssence;//是否精华

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_audit;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.audit);
    }

    @Override
    protected ActivityAuditBinding setViewBinding(ViewGroup container) {
        return ActivityAuditBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        // All five reads go through getExtras(), so the launching code must supply an extras
        // bundle with these keys.
        mDataId = getIntent().getExtras().getString("dataId");
        mDataType = getIntent().getExtras().getString("common");
        isEssence = getIntent().getExtras().getBoolean("type");
        boolean isReportAudit = getIntent().getExtras().getBoolean("event");//是否是被举报审核
        // getInt returns 0 for a missing key, so an absent "Bundle" extra shows as the first case;
        // any value other than 0, 1 or 2 falls to the default label.
        int auditFlag = getIntent().getExtras().getInt("Bundle");
        StringBuilder stringBuilder = new StringBuilder(getString(R.string.audit_state));
        stringBuilder.append(": ");
        switch (auditFlag) {
            case 0://待审核
                stringBuilder.append(getString(R.string.audit_wait));
                break;
            case 1://审核通过
                stringBuilder.append(getString(R.string.text4227));
                break;
            case 2://审核未通过
                stringBuilder.append(getString(R.string.text733));
                break;
            default:
                stringBuilder.append(getString(R.string.audit_state_un));
                break;
        }
        mBinding.tvAuditState.setText(stringBuilder.toString());
        //作品区分精华
        mBinding.btnAuditSuccess.setVisibility("production".equals(mDataType) && !isReportAudit && auditFlag == 1 ? View.GONE : View.VISIBLE);
        mBinding.btnAuditFail.setVisibility("production".equals(mDataType) && !isReportAudit && auditFlag == 1 ? View.GONE : View.VISIBLE);
        mBinding.btnSetEssence.setVisibility("production".equals(mDataType) && !isReportAudit && auditFlag == 1 ? View.VISIBLE : View.GONE);
        mBinding.btnChangeToBan.setVisibility("production".equals(mDataType) && !isReportAudit && auditFlag == 1 ? View.VISIBLE : View.GONE);
        mBinding.btnAuditAndEssence.setVisibility("production".equals(mDataType) && !isReportAudit && auditFlag != 1 ? View.VISIBLE : View.GONE);
        // The label follows the current isEssence, and pressing this button sends !isEssence, so
        // text and action flip together.
        mBinding.btnSetEssence.setText(isEssence ? R.string.text1110 : R.string.text1109);
        //根据审核状态 显示审核不同的提示
        mBinding.btnAuditFail.setText(getString(auditFlag == 0 ? R.string.audit_fail1 : R.string.audit_fail));
        /*初始化审核原因列表*/
        mAuditReasonList = new ArrayList<>(24);
        // Twenty-four reasons, matching the initial capacity; the picker shows them in this order
        // and the chosen text itself is sent as the rejection reason.
        mAuditReasonList.add(getString(R.string.del_reason_1));
        mAuditReasonList.add(getString(R.string.del_reason_2));
        mAuditReasonList.add(getString(R.string.del_reason_3));
        mAuditReasonList.add(getString(R.string.del_reason_4));
        mAuditReasonList.add(getString(R.string.del_reason_5));
        mAuditReasonList.add(getString(R.string.del_reason_6));
        mAuditReasonList.add(getString(R.string.del_reason_7));
        mAuditReasonList.add(getString(R.string.del_reason_8));
        mAuditReasonList.add(getString(R.string.del_reason_9));
        mAuditReasonList.add(getString(R.string.del_reason_10));
        mAuditReasonList.add(getString(R.string.del_reason_11));
        mAuditReasonList.add(getString(R.string.del_reason_12));
        mAuditReasonList.add(getString(R.string.del_reason_13));
        mAuditReasonList.add(getString(R.string.del_reason_14));
        mAuditReasonList.add(getString(R.string.del_reason_15));
        mAuditReasonList.add(getString(R.string.del_reason_16));
        mAuditReasonList.add(getString(R.string.del_reason_17));
        mAuditReasonList.add(getString(R.string.del_reason_18));
        mAuditReasonList.add(getString(R.string.del_reason_19));
        mAuditReasonList.add(getString(R.string.del_reason_20));
        mAuditReasonList.add(getString(R.string.del_reason_21));
        mAuditReasonList.add(getString(R.string.del_reason_22));
        mAuditReasonList.add(getString(R.string.del_reason_23));
        mAuditReasonList.add(getString(R.string.del_reason_24));
    }


    /*点击 显示审核原因*/
    private void showNumberPicker() {
        // Only the first call builds the picker and its listener; later calls just show it again.
        if (mNumPickerView == null) {
            mNumPickerView = new NumPickerView(this, 1, 7, "",
                    new ArrayWheelAdapter<>(mAuditReasonList, 2));
            mNumPickerView.setOnSelectListener(new NumPickerView.OnSelectListenerEx() {
                @Override
                public void onSelect(String result) {
                    // subAudit reads this text as the rejection reason, and while it is empty a
                    // rejection is refused with a toast.
                    mBinding.tvAuditReason.setText(result);
                    mBinding.ivAuditReasonArrowDown.setImageResource(R.drawable.administrators_arrow_right);
                }

                @Override
                public void onSelectIndex(int index) {
                }
            });
        }
        mNumPickerView.show();
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                // The tv_title view opens the reason picker.
                showNumberPicker();
                break;
            case R.id.btn_audit_fail://审核不通过
            // Both buttons fall through to the same rejection call, so changing to banned also
            // needs a reason.
            case R.id.btn_change_to_ban://不通过 改为禁售
                subAudit(false, false);
                break;
            case R.id.btn_audit_success://审核通过
                subAudit(true, false);
                break;
            case R.id.btn_audit_and_essence://审核通过并设为精选
                subAudit(true, true);
                break;
            case R.id.btn_set_essence://设置精华
                // requestSetEssence does not show the loading tip itself, so it is shown here;
                // subAudit shows its own before chaining.
                showLoadingTips();
                requestSetEssence(!isEssence);
                break;
        }
    }

    /**
     * 提交审核
     */
    private void subAudit(final boolean isSuccess, final boolean needToEssence) {
        Map<String, Object> queryMap = new HashMap<>();
        //dataType  room房间   production 作品   travel 吃喝玩乐
        queryMap.put("dataType", mDataType);
        queryMap.put("dataId", mDataId);
        // A rejection with no reason returns here, before any loading tip or request.
        if (!isSuccess) {
            //提交数据
            String auditReason = mBinding.tvAuditReason.getText().toString();
            if (TextUtils.isEmpty(auditReason)) {
                showToast(R.string.audit_reason);
                return;
            }
            queryMap.put("reason", auditReason);
        }
        showLoadingTips();
        // The endpoint depends only on isSuccess; needToEssence is handled after the response.
        getHttpData(isSuccess ? "/ely/appAdminAuth/authSuccess" : "/ely/appAdminAuth/authFail",
                queryMap, new ResultCallback<String>() {
                    @Override
                    public void onError(String code, String msg) {
                        dismissTips();
                        showToast(msg);
                    }

                    @Override
                    public void onResponse(String code, String msg, String data) {
                        // Event codes are room 0, production 1, travel 2; any other data type
                        // posts no audit event.
                        switch (mDataType) {
                            case "room":
                                EventBusUtil.getInstance().post(new EventAuditChange(0, mDataId, isSuccess));
                                break;
                            case "production":
                                EventBusUtil.getInstance().post(new EventAuditChange(1, mDataId, isSuccess));
                                break;
                            case "travel":
                                EventBusUtil.getInstance().post(new EventAuditChange(2, mDataId, isSuccess));
                                break;
                        }
                        // When chaining, the loading tip stays up and finishing is left to
                        // requestSetEssence. If that second call fails, the audit has already been
                        // applied but the screen stays open with the error toast.
                        if (needToEssence){//赋予精华
                            requestSetEssence(true);
                        }else {
                            dismissTips();
                            showToast(R.string.toast13);
                            finish();
                        }
                    }
                });
    }

    /*赋予 精华 ，或者取消精华 state 1  赋予精华  0 取消精华*/
    private void requestSetEssence(boolean state) {
        // true is sent as "1" and false as "0"; the id is sent as productionId, and only
        // production-gated buttons reach this call.
        Map<String, Object> params = new HashMap<>();
        params.put("productionId", mDataId);
        params.put("carefullyChosen", state ? "1" : "0");
        getHttpData("/ely/production/talkCarefullyChosen",
                params, new ResultCallback<String>() {
                    @Override
                    public void onError(String code, String msg) {
                        dismissTips();
                        showToast(msg);
                    }

                    @Override
                    public void onResponse(String code, String msg, String data) {
                        dismissTips();
                        // The flag is set to state. On the button path, state is
                        // !isEssence, so the flag ends equal to state.
                        isEssence = state;
                        showToast(R.string.toast13);
                        //发送 设置精华 数据变化通知
                        EventBusUtil.getInstance().post(new EventEssenceChange(mDataId, isEssence));
                        finish();
                    }
                });
    }

}
