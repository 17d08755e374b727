/*
 * Shows the user's task list and lets them sign in or claim task rewards. initViews wires the
 * adapter's two click listeners and fetches the task data. Each successful sign-in or reward claim
 * fetches it again, and each response replaces myTaskBean and redraws the whole list. The click
 * handlers read myTaskBean, so they act on the most recently loaded snapshot. isReceiving guards
 * the reward request so that at most one claim is in flight at a time.
 */
package com.brimevex.dese.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyTaskAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ActivityMyTaskBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.TaskCompleteDialog;
import com.brimevex.dese.ui.me.fragment.TranslateFragment;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.http.bean.MyTaskBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

// 我的任务界面
public class MyTaskActivity extends BaseActivity<ActivityMyTaskBinding> {

    /**
     * Latest server snapshot. It is replaced wholesale on each load and shared with the adapter,
     * so the handlers and the rows read the same button state and task list.
     */
    private MyTaskBean myTaskBean;
    private MyTaskAdapter adapter;

    private ConfirmDialog verifyDialog;

    /**
     * Set when a reward request is sent and cleared in both of its callbacks; taps in between are
     * ignored.
     */
    private boolean isReceiving;

    @Override
    protected ActivityMyTaskBinding setViewBinding(ViewGroup parent) {
        return ActivityMyTaskBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text16));

        adapter = new MyTaskAdapter(this);
        // Header button: state 0 starts a sign-in, and state 2 claims the reward with the fixed
        // code "sign_in_1". Any other state does nothing.
        adapter.setBtnClickListener(v -> {
            switch (myTaskBean.getButtonState()) {
                case 0:
                    requestSign();
                    break;
                case 2:
                    requestReceive("sign_in_1");
                    break;
                default:
            }


        });

        // position indexes myTaskBean's task list, the same list the adapter was given. A finished
        // task that has not been received is claimed, and a finished and received task does
        // nothing. An unfinished task opens TranslateFragment only when it is a bind task.
        adapter.setItemBtnClickListener((v, position) -> {
            MyTaskBean.TaskData item = myTaskBean.getTaskList().get(position);

            if (item.hasFinish()) {
                if (!item.hasReceive()) {
                    requestReceive(item.getTaskCode());
                }
            } else {
                if (item.isBindTask()) {
                    BaseFragmentActivity.startCommonActivity(this, TranslateFragment.class, false, null);
                }
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);

        requestTaskData();
    }

    private void requestTaskData() {
        getHttpData("/ely/deseUserTask/myTasks", new HashMap<>(), new ResultCallback<MyTaskBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, MyTaskBean bean) {
                myTaskBean = bean;
                adapter.setMyTaskBean(bean);
                // The whole bean is swapped, so every row is redrawn rather than single items.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void requestSign() {
        // The loading tip is dismissed in both callbacks, so it is removed whether the sign-in
        // succeeds or fails.
        showLoadingTips();

        getHttpData("/ely/deseUserTask/signIn", new HashMap<>(), new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String message) {
                dismissTips();
                // After the success toast the list is reloaded, which is how the header button
                // picks up its new state.
                showToast(getString(R.string.toast11));

                // 刷新界面
                requestTaskData();
            }
        });
    }

    private void requestReceive(String taskCode) {
        // A second tap while a claim is pending returns here without a request or loading tip, so
        // the same reward is not requested twice.
        if (isReceiving) {
            return;
        }
        isReceiving = true;

        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("taskItemCode", taskCode);

        getHttpData("/ely/deseUserTask/takeReward", map, "coins", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                // The flag is cleared before the error is handled, so the user can retry after the
                // verify dialog or the toast.
                isReceiving = false;
                dismissTips();
                if (TextUtils.equals(code, "101043")) {
                    // 需要验证
                    CommonUtil.showVerifyDialog(verifyDialog, MyTaskActivity.this);
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, String coins) {
                isReceiving = false;
                dismissTips();

                // The dialog shows the returned coins inside the with_string_text13 text, and the
                // task list then reloads behind it.
                showTaskCompleteDialog(coins);

                // 刷新界面
                requestTaskData();
            }
        });
    }

    private void showTaskCompleteDialog(String coins) {
        TaskCompleteDialog dialog = new TaskCompleteDialog(this);
        dialog.setGoldText(getString(R.string.with_string_text13, coins));
        dialog.show();
    }
}
