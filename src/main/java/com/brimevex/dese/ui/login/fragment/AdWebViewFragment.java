/*
 * Web page fragment that reads its URL and title from the fragment arguments and hides the
 * progress bar. The title bar's left button and the back key both go through one exit path. A user
 * who is not logged in goes to the login screen. A logged-in user with no saved gesture password
 * goes to the main screen. Otherwise the lock screen opens, unless one is already on the activity
 * stack.
 */
package com.brimevex.dese.ui.login.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseWebViewFragment;
import com.brimevex.dese.manager.AppManager;
import com.brimevex.dese.ui.lockview.LockActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.SPUtil;

public class AdWebViewFragment extends BaseWebViewFragment {

    String mUrl;
    String mTitle;

    @Override
    protected int getContentLayoutId() {
        // The arguments bundle must be set before the layout is requested; "webUrl" and "common"
        // may be absent and then stay null.
        mUrl = getArguments().getString("webUrl");
        mTitle = getArguments().getString("common");
        return R.layout.dese_web_fragment;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        goneProgress();
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftText(getString(R.string.text163));
        titleView.setLeftClickListener(view -> {
            toMainActivity();
        });
    }

    private void toMainActivity() {
        if (!ZhAccount.getInstance().hasLogin(_mActivity)) {
            IntentUtil.gotoActivityAndFinish(getActivity(), TLLoginActivity.class);
        } else {
            // An empty stored gesture password means no lock is configured, so the lock screen is
            // skipped.
            String psw = SPUtil.getString(_mActivity, "GESTURE_PASSWORD", "");
            if (TextUtils.isEmpty(psw)) {
                jumpToMainActivity();
            } else {
                // When a LockActivity already exists nothing is started and this fragment stays on
                // screen.
                if (!AppManager.getAppManager().hasActivity(LockActivity.class)) {
                    IntentUtil.gotoActivityAndFinish(getActivity(), LockActivity.class);
                }
            }
        }
    }

    @Override
    protected ViewBinding setViewBinding() {
        return null;
    }

    @Override
    public String getTitleText() {
        return mTitle;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key with true stops the default back handling, so back always takes
        // the same route as the title button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toMainActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
