/*
 * Shows a pop-up list of accounts and reports the tapped one to a callback set by the caller.
 * onCreate sizes the window, builds the vertical RecyclerView with an AccountPickAdapter and wires
 * the item click. Callers then fill the list through setData and can change the heading with
 * setTitle. The binding and the adapter are only created during onCreate, so setData and setTitle
 * only take effect once the dialog has been shown.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.AccountPickAdapter;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogLoginAccountPickBinding;
import com.brimevex.http.bean.AccountsPickBean;

import java.util.List;

/**
 * 选择已登录的其他账号 弹窗
 */
public class AccountPickDialog extends BaseDialog {

    /**
     * Assigned in getViewBinding and null until then, which is why setTitle checks it before
     * touching the title view.
     */
    private DialogLoginAccountPickBinding binding;

    private AccountPickAdapter mAccountChangeAdapter;

    private OnAccountPickCallBack mOnAccountPickCallBack;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogLoginAccountPickBinding.inflate(getLayoutInflater());
        return binding;
    }

    public AccountPickDialog(Context context) {
        super(context, R.style.default_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getWindow()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The dialog is 80% of the screen width, so a 1080 px wide screen gives 864 px; the
            // height follows the content.
            lp.width = (int) (0.8d * context.getResources().getDisplayMetrics().widthPixels);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(lp);
        }
        binding.ivClose.setOnClickListener(v -> dismiss());
        mAccountChangeAdapter = new AccountPickAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.RecyclerView.setHasFixedSize(true);
        binding.RecyclerView.setLayoutManager(linearLayoutManager);
        binding.RecyclerView.setAdapter(mAccountChangeAdapter);
        // Runs after the adapter is created, because onItemClick does nothing while
        // mAccountChangeAdapter is still null.
        onItemClick();
    }

    public void setTitle(String title) {
        if (null != binding && null != binding.tvTitle) {
            binding.tvTitle.setText(title);
        }

    }

    /**
     * Requires onCreate to have run, since the adapter is only created there.
     */
    public void setData(List<AccountsPickBean> accountsPickBeanList) {
        mAccountChangeAdapter.setListData(accountsPickBeanList);
    }

    public void onItemClick() {
        if (null != mAccountChangeAdapter) {
            mAccountChangeAdapter.setItemClickListener((view, position) -> {
                // The callback is read when the row is tapped, so it can be registered before or
                // after the dialog is created; taps with no callback registered are ignored.
                if (mOnAccountPickCallBack != null) {
                    // position indexes the adapter's current list, so tapping the second row
                    // passes the bean at index 1.
                    AccountsPickBean accountsPickBean = mAccountChangeAdapter.getListData().get(position);
                    mOnAccountPickCallBack.onAccountPickSuccess(accountsPickBean);
                }
            });
        }
    }

    @FunctionalInterface
    public interface OnAccountPickCallBack {

        /**
         * 账号选择成功
         */
        void onAccountPickSuccess(AccountsPickBean accountsPickBean);
    }


    public void setOnAccountPickCallBack(OnAccountPickCallBack onAccountChangeCallBack) {
        this.mOnAccountPickCallBack = onAccountChangeCallBack;
    }
}
