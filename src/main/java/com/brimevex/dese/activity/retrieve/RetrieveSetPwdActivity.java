/*
 * Lets a user who arrives through account retrieval set a new password, then signs them in with
 * the token from the intent and checks whether an email or phone is bound. subData validates the
 * two fields and posts the new password with orderNo, USER_ID and USER_TOKEN; on success it calls
 * toLogin. A successful token login calls requestBindData, which either opens the main screen or
 * shows a non-cancelable dialog offering RetrieveBindActivity. Leaving through the title's left
 * button or the hardware back key goes through showCancelHintDialog rather than closing directly.
 */
package com.brimevex.dese.activity.retrieve;

import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.LoginCallback;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityRetrieveSetpwdBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.http.bean.TranslateBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class RetrieveSetPwdActivity extends BaseActivity<ActivityRetrieveSetpwdBinding> {
	/**
	 * Whether the first field currently shows plain text; both flags start false (hidden) and flip
	 * on each eye-icon tap.
	 */
	private boolean mIsFrishInputVisibility = false;
	private boolean mIsLastInputVisibility = false;

	@Override
	protected ActivityRetrieveSetpwdBinding setViewBinding(ViewGroup parent) {
		return ActivityRetrieveSetpwdBinding.inflate(getLayoutInflater(),parent,true);
	}

	@Override
	protected void initViews() {
		titleView.setVisibility(View.VISIBLE);
		titleView.setTitleText(getString(R.string.set_pwd_6));
		titleView.setLeftClickListener(v -> showCancelHintDialog());
		// USER_CODE is only formatted into the heading; the other extras are read later in
		// subData.
		String userCode = getIntent().getExtras().getString("USER_CODE");
		mBinding.tvPwdTitle.setText(getString(R.string.retrieve_pwd_title,userCode));
	}

	/**
	 * Dispatches by view id; ids other than these three are ignored.
	 */
	public void onViewClick(View v){
		int i = v.getId();
		if (i == R.id.btn_sub) {
			subData();
		} else if (i == R.id.iv_first_lookpwd) {
			// The branch follows the state before the toggle. With the flag false, the show icon
			// and the visible-password type are applied and the flag becomes true. A second tap
			// restores text-class plus password variation and the hidden icon.
			mBinding.ivFirstLookpwd.setImageResource(mIsFrishInputVisibility ? R.mipmap.ic_look_pwd_hidden : R.mipmap.ic_look_pwd_show);
			mBinding.etPwdFrish.setInputType(mIsFrishInputVisibility ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) :
					InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			mIsFrishInputVisibility = !mIsFrishInputVisibility;
		} else if (i == R.id.iv_last_lookpwd) {
			mBinding.ivLastLookpwd.setImageResource(mIsLastInputVisibility ? R.mipmap.ic_look_pwd_hidden : R.mipmap.ic_look_pwd_show);
			mBinding.etPwdLast.setInputType(mIsLastInputVisibility ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) :
					InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			mIsLastInputVisibility = !mIsLastInputVisibility;
		}

	}


	/**
	 * Checks run in order (first field empty, second field empty, mismatch) and stop at the first
	 * failure with its toast. Only the second field is sent, and the equality check makes it match
	 * the first.
	 */
	private void subData() {
		if (TextUtils.isEmpty(mBinding.etPwdFrish.getText().toString())) {
			showToast(getString(R.string.retrieve_pwd_input_frish));
			return;
		}
		if (TextUtils.isEmpty(mBinding.etPwdLast.getText().toString())) {
			showToast(getString(R.string.retrieve_pwd_input_last));
			return;
		}
		if (!mBinding.etPwdFrish.getText().toString().equals(mBinding.etPwdLast.getText().toString())) {
			showToast(getString(R.string.toast218));
			return;
		}

		String orderNo = getIntent().getExtras().getString("RETRIEVE_ORDERNO");
		final String userID = getIntent().getExtras().getString("USER_ID");
		final String token = getIntent().getExtras().getString("USER_TOKEN");
		// Without an order number nothing is sent and no message is shown; userId and token are
		// sent even when they are null.
		if (TextUtils.isEmpty(orderNo)) {
			return;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("orderNo", orderNo);
		params.put("userId", userID);
		params.put("token", token);
		params.put("newPassword", mBinding.etPwdLast.getText().toString());
		getHttpData("/ely/deseUser/updatePwdByUserRetrieval", params, new ResultCallback<String>() {
			@Override
			public void onError(String code, String msg) {
				showToast(msg);
			}

			@Override
			public void onResponse(String code, String msg, String data) {
				// The response body is unused; success leads straight to a token login with the
				// same id and token that were sent.
				toLogin(userID, token);
			}
		});
	}


	/**
	 * Runs only after a successful token login, which left the loading tip showing; both callbacks
	 * dismiss it. A null bean leaves the user on this screen.
	 */
	private void requestBindData() {
		getHttpData("/ely/deseUser/getAccount", new HashMap<>(), new ResultCallback<TranslateBean>() {
			@Override
			public void onError(String code, String msg) {
				dismissTips();
				showToast(msg);
			}

			@Override
			public void onResponse(String code, String msg, TranslateBean bean) {
				dismissTips();
				if (bean == null) return;
				// Only when both flags are 0 is the user prompted to bind; any other value counts
				// as bound. Example: emailBind 1 and teleponeBind 0 go straight to the main
				// screen.
				if (bean.getEmailBind() == 0 && bean.getTeleponeBind() == 0) {
					showBindHintDialog();
				} else {
					jumpToMainActivity();
				}
			}
		});
	}

	private void showBindHintDialog() {
		final ConfirmDialog dialog = new ConfirmDialog(this);
		// Neither the back key nor an outside tap closes it, so the user must pick binding or the
		// main screen; the confirm route also finishes this screen.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentFirst(getString(R.string.retrieve_pwd_bind_hint_title));
		dialog.setContentSecond(getString(R.string.retrieve_pwd_bind_hint));
		dialog.setCancelListener(v -> jumpToMainActivity());
		dialog.setConfirmText(getString(R.string.text361));
		dialog.setConfirmListener(v -> IntentUtil.gotoActivityAndFinish(RetrieveSetPwdActivity.this, RetrieveBindActivity.class));
		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed so that it never finishes the screen directly; other keys keep their
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showCancelHintDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showCancelHintDialog() {
		final ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setContentFirst(getString(R.string.retrieve_pwd_bind_hint_title));
		dialog.setContentSecond(getString(R.string.retrieve_pwd_cancel_hint));
		// Cancel abandons the new password and finishes to TLLoginActivity; no confirm listener is
		// attached here.
		dialog.setCancelListener(v -> IntentUtil.gotoActivityAndFinish(RetrieveSetPwdActivity.this, TLLoginActivity.class));
		dialog.setConfirmText(getString(R.string.retrieve_pwd_set));
		dialog.setCancelText(getString(R.string.retrieve_pwd_cancel));
		dialog.show();
	}


	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_retrieve_setpwd;
	}

	/**
	 * token登陆
	 */
	private void toLogin(String userID, String token) {
		// onStart is empty because the tip is shown here; onFail dismisses it and shows the
		// message, which leaves the user on this screen.
		showLoadingTips();
		ZhAccount.getInstance().tokenLogin(this, userID, token, new LoginCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String msg) {
				requestBindData();
			}

			@Override
			public void onFail(String msg) {
				dismissTips();
				showToast(msg);
			}
		});
	}
}
