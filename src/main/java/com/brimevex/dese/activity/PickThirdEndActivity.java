/*
 * Collects and submits a withdrawal to a third party's account. It shows the amount and fills the
 * ID, name, phone and account fields, either from a parcelled detail passed in or from the last
 * draw info fetched from the server. The user can also pick or delete saved accounts from a list
 * dialog. Submitting posts the four fields plus the selected account id. Certain error codes send
 * the user to an SMS code screen and, for some codes, on to ID card upload; onActivityResult then
 * resubmits with the collected code and image URLs. A successful submit posts an event bus notice
 * and closes the screen.
 */
package com.brimevex.dese.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.auth.AnchorAuthAplyActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.LastUserBankBean;
import com.brimevex.dese.bean.UserBankBean;
import com.brimevex.dese.databinding.ActivityPickThirdEndBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.DialogBankList;
import com.brimevex.dese.event.EventPickMoney;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.PickThirdDetail;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickThirdEndActivity extends BaseActivity<ActivityPickThirdEndBinding> implements View.OnClickListener {
    /**
     * Set only from the launching bundle; when it is absent, the fields are filled from the server
     * instead.
     */
    private PickThirdDetail pickThirdDetail;
    private String idNumber;
    /**
     * SMS code returned by SmsCodeActivity. It is cleared on every submit error and added to the
     * request only when non-empty, so a resubmit after the SMS step carries it and a later failure
     * means it must be entered again.
     */
    private String verificationCode;
    /**
     * Holds the draw error code that opened the SMS screen; onActivityResult switches on it to
     * decide between resubmitting and going to ID card upload.
     */
    private String mErrorCode;//短信验证码错误码
    /**
     * Id of the saved account currently bound. It stays 0 until bindUserBank runs, is sent as id
     * on submit, and is used to preselect the row in the account list.
     */
    private int selDataId;

    @Override
    protected String getTitleText() {
        return getString(R.string.get_money);
    }

    @Override
    protected ActivityPickThirdEndBinding setViewBinding(ViewGroup container) {
        return ActivityPickThirdEndBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightDrawableId(R.drawable.ic_help_black);
        titleView.setRightClickListener(v -> jumpToHelp());

        // Without extras the fields stay empty and the amount label is not set.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        idNumber = bundle.getString("ID_NUMBER");
        pickThirdDetail = bundle.getParcelable("PICK_THIRD_DETAIL");
        // The start screen passes a detail only after a successful lookup. Without one, as after
        // its confirm dialog for error 100026, the last used account is fetched instead.
        if (pickThirdDetail != null) {
            mBinding.tvId.setText(pickThirdDetail.getIdNumber());
            mBinding.tvName.setText(pickThirdDetail.getPeopleName());
            mBinding.tvPhone.setText(pickThirdDetail.getPhone());
            mBinding.tvAccount.setText(pickThirdDetail.getBankCode());
        } else {
            requestLastInfo();
        }
        String pickMoney = bundle.getString("PICK_MONEY");
        MySpanBuilder mySpanBuilder = new MySpanBuilder();
        mySpanBuilder.appendSize("￥", DisplayUtil.sp2px(this, 20));
        mySpanBuilder.append(pickMoney);
        mBinding.tvPickMoney.setText(mySpanBuilder);

        // Wires delete-key and clear-icon behaviour after the initial text is set, so each clear
        // icon starts in the state matching its field.
        addTextChangedListener(mBinding.tvId, mBinding.ivIdClear);
        addTextChangedListener(mBinding.tvName, mBinding.ivNameClear);
        addTextChangedListener(mBinding.tvPhone, mBinding.ivPhoneClear);
        addTextChangedListener(mBinding.tvAccount, mBinding.ivAccountClear);
    }

    /**
     * On a delete key press, a field whose text contains * is emptied in one step instead of
     * losing one character. Returning true consumes the key so the default single-character delete
     * does not also run.
     */
    private void addOnKeyListener(EditText editText) {
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {//判断是否按下删除键
                if (editText.getText().toString().contains("*")) {//判断当前内容中是否包含*号
                    //删除全部内容
                    editText.setText("");
                    return true;
                }
            }
            return false;
        });
    }

    private void addTextChangedListener(EditText editText, ImageView ivClear) {
        addOnKeyListener(editText);
        ivClear.setVisibility(TextUtils.isEmpty(editText.getText().toString()) ? View.GONE : View.VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = TextUtils.isEmpty(editText.getText().toString());
                ivClear.setVisibility(editText.isFocusable() || isEmpty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // On focus change the clear icon is hidden while the field has focus or is empty; for
        // example, an unfocused field holding text shows its icon.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            boolean isEmpty = TextUtils.isEmpty(editText.getText().toString());
            ivClear.setVisibility(hasFocus || isEmpty ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Fetches the last draw info with no parameters. On success it sets the tips text and binds
     * the returned account; on error it only dismisses the loading indicator.
     */
    private void requestLastInfo() {
        showLoadingTips();
        ArrayMap<String, Object> params = new ArrayMap<>();
        HttpUtil.getInstance().post(this, "/ely/deseUserDrawMoney/getLastDrawInfo", params, new ResultCallback<LastUserBankBean>() {
            @Override
            public void onResponse(String code, String msg, LastUserBankBean data) {
                dismissTips();
                if (data != null) {
                    UserBankBean userBankBean = data.getUserBank();
                    mBinding.tvTips.setText(data.getDrawMoneyCheckInfo());
                    bindUserBank(userBankBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                dismissTips();
            }
        });
    }

    /**
     * Copies a saved account into the four fields and records its id as selDataId; a null account
     * leaves everything unchanged. Listeners are attached again after the text changes so the
     * clear icons reflect the new values.
     */
    private void bindUserBank(UserBankBean userBankBean) {
        if (userBankBean != null) {
            selDataId = userBankBean.getId();
            idNumber = userBankBean.getIdcard();
            mBinding.tvId.setText(idNumber);
            mBinding.tvName.setText(userBankBean.getName());
            mBinding.tvPhone.setText(userBankBean.getTelephone());
            mBinding.tvAccount.setText(userBankBean.getAccountNo());

            addTextChangedListener(mBinding.tvId, mBinding.ivIdClear);
            addTextChangedListener(mBinding.tvName, mBinding.ivNameClear);
            addTextChangedListener(mBinding.tvPhone, mBinding.ivPhoneClear);
            addTextChangedListener(mBinding.tvAccount, mBinding.ivAccountClear);
        }
    }

    /**
     * Opens the help page in a shared web fragment; the URL comes from shared preferences and
     * falls back to an empty string.
     */
    private void jumpToHelp() {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", SPUtil.getString(this, "PICK_THIRD_HELP_URL", ""));
        BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            requestPick();
        } else if (v.getId() == R.id.iv_id_clear) {
            mBinding.tvId.setText("");
        } else if (v.getId() == R.id.iv_name_clear) {
            mBinding.tvName.setText("");
        } else if (v.getId() == R.id.iv_phone_clear) {
            mBinding.tvPhone.setText("");
        } else if (v.getId() == R.id.iv_account_clear) {
            mBinding.tvAccount.setText("");
        } else if (v.getId() == R.id.tv_more_bank) {
            showBankList();
        }
    }

    /**
     * Loads the saved accounts. With no argument it opens a new list dialog, preselected by
     * getSelIndex. With an existing dialog, as after a delete, it only refreshes that dialog's
     * list. A null response leaves the screen as it is, and errors show the server message.
     */
    private void showBankList(DialogBankList... dialogBankList) {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        HttpUtil.getInstance().post(this, "/ely/deseUserDrawMoney/userBanks", params, new ResultCallback<List<UserBankBean>>() {
            @Override
            public void onResponse(String code, String msg, List<UserBankBean> data) {
                dismissTips();
                if (data != null) {
                    if (dialogBankList != null && dialogBankList.length > 0) {
                        dialogBankList[0].redDataList(data);
                    } else {
                        DialogBankList dialog = new DialogBankList(PickThirdEndActivity.this, data, getSelIndex(data));
                        dialog.setiDialogSel(new DialogBankList.IDialogSel() {
                            @Override
                            public void onSel(UserBankBean userBankBean) {
                                bindUserBank(userBankBean);
                            }

                            @Override
                            public void onDel(UserBankBean userBankBean) {
                                // Deleting asks for confirmation first, and the open list dialog
                                // is passed on so it can be refreshed afterwards.
                                ConfirmDialog confirmDialog = new ConfirmDialog(PickThirdEndActivity.this);
                                confirmDialog.setContentFirst(getString(R.string.del_user_bank));
                                confirmDialog.setConfirmListener(v -> {
                                    confirmDialog.dismiss();

                                    delUserBank(dialog, userBankBean.getId() + "");
                                });
                                confirmDialog.setConfirmText(getString(R.string.delete));
                                confirmDialog.show();
                            }
                        });
                        dialog.show();
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }
        });
    }

    /**
     * Deletes a saved account by id and, on success, reloads the list into the same dialog; a
     * failed delete only dismisses the loading indicator.
     */
    private void delUserBank(DialogBankList dialogBankList, String id) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        showLoadingTips();
        HttpUtil.getInstance().post(this, "/ely/deseUserDrawMoney/deleteUserBankInfo", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                showBankList(dialogBankList);
            }
        });
    }

    /**
     * Finds the position of the bound account by id. For example, ids [3, 7, 9] with selDataId 7
     * give 1, and a list with no match gives -1.
     */
    private int getSelIndex(List<UserBankBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == selDataId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checks that all four fields are non-empty, showing a toast for the first empty one, then
     * posts the draw request. idUrls carries optional ID card image URLs from the upload step:
     * index 0 is sent as picFront and index 1 as picBack, each only when present and non-empty.
     */
    private void requestPick(String... idUrls) {
        if (TextUtils.isEmpty(mBinding.tvId.getText().toString())) {
            ToastUtil.show(this, R.string.me_hide_cardid);
            return;
        }

        if (TextUtils.isEmpty(mBinding.tvName.getText().toString())) {
            ToastUtil.show(this, R.string.me_hide_account_name);
            return;
        }

        if (TextUtils.isEmpty(mBinding.tvPhone.getText().toString())) {
            ToastUtil.show(this, R.string.me_hide_phone);
            return;
        }

        if (TextUtils.isEmpty(mBinding.tvAccount.getText().toString())) {
            ToastUtil.show(this, R.string.me_hide_bank_zfb);
            return;
        }

        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("drawIdcard", mBinding.tvId.getText().toString());
        params.put("dueAccounts", mBinding.tvAccount.getText().toString());
        params.put("accountsName", mBinding.tvName.getText().toString());
        params.put("telephone", mBinding.tvPhone.getText().toString());
        // selDataId is 0 when no saved account has been bound.
        params.put("id", selDataId);

        if (!TextUtils.isEmpty(verificationCode)) {
            params.put("verificationCode", verificationCode);
        }

        if (idUrls != null) {
            if (idUrls.length > 0 && !TextUtils.isEmpty(idUrls[0])) {
                params.put("picFront", idUrls[0]);
            }

            if (idUrls.length > 1 && !TextUtils.isEmpty(idUrls[1])) {
                params.put("picBack", idUrls[1]);
            }
        }

        getHttpData("/ely/deseUserDrawMoney/draw", params, "drawOkInfo", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                // Any failure drops the stored SMS code so it is not reused on a later submit.
                verificationCode = null;
                // These three codes record the error and open the SMS code screen for a result;
                // every other code only shows the message, which is shown in all cases.
                switch (code) {
                    case "10401":
                    case "10402":
                    case "10403":
                        mErrorCode = code;
                        Bundle bundle = new Bundle();
                        IntentUtil.gotoActivityForResult(PickThirdEndActivity.this, SmsCodeActivity.class, bundle, SMS_INPUT_SUCCESS);
                        break;
                }
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                // Falls back to a fixed string when the server returns no text, then notifies
                // event bus subscribers before closing.
                showToast(TextUtils.isEmpty(data) ? getString(R.string.text1234) : data);
                EventBusUtil.getInstance().post(new EventPickMoney());
                finish();
            }
        });
    }

    /**
     * Request codes for the two sub-screens: 35 for SMS entry and 35 + 1 = 36 for ID card upload.
     */
    public static int SMS_INPUT_SUCCESS = 35;
    public static int UPLOAD_USERIDCARD_SUCCESS = PickThirdEndActivity.SMS_INPUT_SUCCESS + 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent, such as a cancelled sub-screen, changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == SMS_INPUT_SUCCESS) {
            verificationCode = data.getStringExtra(KeyConstants.SMS_CODE);
            // Code 10401 resubmits straight away with the SMS code. Codes 10402 and 10403 first
            // require ID card images from AnchorAuthAplyActivity, whose result comes back under
            // UPLOAD_USERIDCARD_SUCCESS.
            switch (mErrorCode) {
                case "10401":
                    requestPick();
                    break;
                case "10402":
                case "10403":
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("KEY_ADDUSERIDCARD", true);
                    IntentUtil.gotoActivityForResult(this, AnchorAuthAplyActivity.class, bundle, UPLOAD_USERIDCARD_SUCCESS);
                    break;
            }
        } else if (requestCode == UPLOAD_USERIDCARD_SUCCESS) {
            // The URL array may be null, in which case requestPick leaves out the image
            // parameters; the SMS code stored earlier is still sent.
            String[] idcardUrls = data.getStringArrayExtra(KeyConstants.KEY_IDCARD_URLS);
            requestPick(idcardUrls);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pick_third_end;
    }

}
