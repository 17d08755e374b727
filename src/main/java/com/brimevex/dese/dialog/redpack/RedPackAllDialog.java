/*
 * Shows red packets in a refreshable list. The base list dialog handles loading, clicks and
 * grabbing. This class supplies the layout binding, the title bar and the row spacing, and decides
 * when the first page loads. The wantRefresh flag makes show() load page one only on the first
 * show or after setWantRefresh(true). A request made while the list already exists reloads at
 * once.
 */
package com.brimevex.dese.dialog.redpack;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.databinding.DialogRedPackListBinding;

/**
 * 所有红包
 */
public class RedPackAllDialog extends RedPackBaseListDialog {
    private DialogRedPackListBinding binding;
    private boolean wantRefresh = true;

    @Override
    protected ViewBinding getViewBinding() {
        // Stores the binding because setRecyclerView reads it, so this must have run before the
        // base onCreate asks for the recycler.
        binding = DialogRedPackListBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RedPackAllDialog(@NonNull Context context, String targetUserId) {
        super(context, targetUserId);
    }

    public RedPackAllDialog(@NonNull Context context, String roomId, String anchorId) {
        super(context, roomId, anchorId);
    }

    @Override
    protected RefreshRecyclerView setRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected void initView() {
        binding.viewTitle.setTitleText(context.getString(R.string.text801));
        binding.viewTitle.setLeftDrawableId(R.drawable.arrow_left_51);
        binding.viewTitle.setLeftClickListener(view -> dismiss());

        final MyItemDecoration decoration = new MyItemDecoration(context);
        decoration.setRecyclerLeft(13);
        decoration.setRecyclerRight(17);
        recycler_view.addItemDecoration(decoration);
    }

    @Override
    public void show() {
        super.show();
        // Clearing the flag before loading means later show() calls keep the current list instead
        // of reloading it.
        if (wantRefresh) {
            wantRefresh = false;
            recycler_view.showProgress();
            recycler_view.requestFirstPage();
        }
    }

    /**
     * While recycler_view is still null, onCreate has not run, so the flag stays true and the next
     * show() does the load; passing false cancels a pending load.
     */
    public void setWantRefresh(boolean wantRefresh) {
        this.wantRefresh = wantRefresh;
        if (wantRefresh && recycler_view != null) {
            // the list already exists, so reload it right away
            this.wantRefresh = false;
            recycler_view.showProgress();
            recycler_view.requestFirstPage();
        }
    }
}
