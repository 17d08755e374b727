/*
 * Shows a list of achievement items in a dialog. In setData, true shows a title and two images and
 * removes the divider, while false hides them and adds one divider between rows. Both the adapter
 * and the divider are created once and reused on later calls. binding is set only in
 * getViewBinding and setData uses it with no null check, so the view must be inflated before
 * setData runs.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.DividerItemDecoration;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetAchievementBinding;
import com.brimevex.dese.ui.me.adapter.AchievementDialogAdapter;
import com.brimevex.dese.ui.me.bean.AchievementItemBean;

import java.util.List;

public class AchievementDialog extends BaseDialog {
    private DeseWidgetAchievementBinding binding;
    private AchievementDialogAdapter mAchievementDialogAdapter;
    private DividerItemDecoration mDivider;
    public AchievementDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected ViewBinding getViewBinding() {
        return binding = DeseWidgetAchievementBinding.inflate(getLayoutInflater());
    }

    public void setData( boolean type, List<AchievementItemBean> listData) {
        // Lazily created once and reused, so repeated calls swap in new data instead of building a
        // new adapter.
        if (mAchievementDialogAdapter == null) {
            mAchievementDialogAdapter = new AchievementDialogAdapter();
        }
        if (mDivider == null) {
            mDivider = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL,
                    R.drawable.list_divider_while);
        }
        if (type) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.imgZW.setVisibility(View.VISIBLE);
            binding.imgZW1.setVisibility(View.VISIBLE);
            // Removing a decoration that is not attached does nothing, so this call works in
            // either state.
            binding.RecyclerView.removeItemDecoration(mDivider);
        } else {

            // The one divider decoration is kept on the list once for calls with false.
            binding.RecyclerView.removeItemDecoration(mDivider);
            binding.RecyclerView.addItemDecoration(mDivider);
            binding.tvTitle.setVisibility(View.GONE);
            binding.imgZW.setVisibility(View.GONE);
            binding.imgZW1.setVisibility(View.GONE);
        }
        // The mode flag goes to the adapter before its data, so the rows are built for the current
        // mode.
        mAchievementDialogAdapter.setReceive(type);
        mAchievementDialogAdapter.setListData(listData);
        // A new layout manager is built on each call and replaces the one before it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.RecyclerView.setHasFixedSize(true); // 用于RecyclerView高度固定，内部Item的变化不会影响RecyclerView的高度
        binding.RecyclerView.setLayoutManager(layoutManager);
        binding.RecyclerView.setAdapter(mAchievementDialogAdapter);
    }

    /**
     * If binding is still null, the listener is dropped without any error, so call this only after
     * the view is inflated.
     */
    public void setlistener(View.OnClickListener listener) {
        if (binding != null) {
            binding.btnOk.setOnClickListener(listener);
        }

    }


}
