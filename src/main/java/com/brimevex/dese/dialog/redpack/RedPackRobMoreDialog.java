/*
 * Shows a full-width list of red packets, built on RedPackBaseListDialog, and hands it this
 * dialog's list view through setRecyclerView. The rows come from the inherited dataList, which
 * setRedPackList replaces in place. initView adjusts the window and turns off pull refresh and
 * load-more. The close area dismisses the dialog, and the detail text is forwarded to
 * showAllDialogCallback.
 */
package com.brimevex.dese.dialog.redpack;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DialogRedPackRobMoreBinding;
import com.brimevex.http.bean.redpack.RedPackBean;

import java.util.List;

/**
 * 查看更多红包列表
 */
public class RedPackRobMoreDialog extends RedPackBaseListDialog implements View.OnClickListener {
    private View.OnClickListener showAllDialogCallback;

    private DialogRedPackRobMoreBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogRedPackRobMoreBinding.inflate(getLayoutInflater());
        return binding;
    }


    public RedPackRobMoreDialog(@NonNull Context context, String redGroupId, String followId) {
        super(context, redGroupId, followId);
    }

    @Override
    protected RefreshRecyclerView setRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected void initView() {
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Full width, height fitted to content, centred vertically.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            onWindowAttributesChanged(layoutParams);
        }

        // With refresh and load-more turned off, the list holds only what setRedPackList supplies.
        recycler_view.setPullRefreshEnable(false);
        recycler_view.setPullUpLoadMoreEnable(false);

        binding.clClose.setOnClickListener(this);
        binding.tvLookDetail.setOnClickListener(this);
    }


    @Override
    public void show() {
        super.show();
        // Redraws the rows from dataList on each show, so data set while the dialog was hidden
        // appears.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_close:
                dismiss();
                break;
            case R.id.tv_look_detail:
                if(showAllDialogCallback!=null){
                    showAllDialogCallback.onClick(v);
                }
                break;
        }
    }

    public void setShowAllDialogCallback(View.OnClickListener showAllDialogCallback) {
        this.showAllDialogCallback = showAllDialogCallback;
    }

    public void setRedPackList(List<RedPackBean> list){
        // Clears and refills the same list in place. When there is no adapter yet, only the data
        // is stored.
        dataList.clear();
        dataList.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
