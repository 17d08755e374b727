/*
 * Shows a task screen as a header row at position 0, built from the whole MyTaskBean, followed by
 * one row per entry of its task list, so every task row sits one position after its list index.
 * setMyTaskBean only stores the bean, so the caller has to notify the adapter afterwards; while no
 * bean is set the list is empty. A click on the header button goes unchanged to the plain click
 * listener. A click on a task row's button goes to the item listener with the task-list index
 * rather than the adapter position. Listeners are read at click time, so they can be set before or
 * after binding.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemMyTaskDefaultBinding;
import com.brimevex.dese.databinding.ItemMyTaskHeadBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.MyTaskBean;

/**
 * 我的任务
 *
 */
public class MyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for strings, image loading and resource lookups in both row types.
     */
    private final Context context;
    /**
     * Supplies the header fields and the task list, and decides the item count; null means the
     * adapter shows nothing.
     */
    private MyTaskBean myTaskBean;
    private View.OnClickListener btnClickListener;
    private MyOnItemClickListener itemBtnClickListener;

    public MyTaskAdapter(Context context) {
        this.context = context;
    }

    public void setMyTaskBean(MyTaskBean myTaskBean) {
        this.myTaskBean = myTaskBean;
    }

    public void setBtnClickListener(View.OnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public void setItemBtnClickListener(MyOnItemClickListener itemBtnClickListener) {
        this.itemBtnClickListener = itemBtnClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 comes only from position 0 in getItemViewType, so exactly one header holder
        // is created per layout.
        if (viewType == 0) {
            return new HeadHolder(inflater.inflate(R.layout.item_my_task_head, parent, false));
        } else {
            return new TaskHolder(inflater.inflate(R.layout.item_my_task_default, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Matches getItemViewType: position 0 is always bound as the header, so the cast to
        // HeadHolder holds.
        if (position == 0) {
            HeadHolder headHolder = (HeadHolder) holder;
            headHolder.headBinding.tvTitle.setText(myTaskBean.getTitle());
            headHolder.headBinding.tvDesc.setText(myTaskBean.getDescribe());

            // The max is set before the progress, so the current value is applied against the new
            // maximum rather than a stale one.
            headHolder.headBinding.progressBar.setMax(myTaskBean.getProgressMax());
            headHolder.headBinding.progressBar.setProgress(myTaskBean.getProgressCurrent());
            headHolder.headBinding.tvProgressMin.setText(myTaskBean.getProgressMinStr());
            headHolder.headBinding.tvProgressMax.setText(myTaskBean.getProgressMaxStr());

            ImageLoaderUtils.getInstance().load(context, myTaskBean.getImageUrl(), headHolder.headBinding.ivIcon);

            // Values 0 to 3 each pick a text and background; any other value sets neither, and the
            // button keeps whatever the previous bind gave it.
            int buttonState = myTaskBean.getButtonState();
            switch (buttonState) {
                case 0:
                    headHolder.headBinding.btn.setText(context.getString(R.string.space_text26));
                    headHolder.headBinding.btn.setBackgroundResource(R.drawable.shape_corners10_solid_f6cd54);
                    break;
                case 1:
                    headHolder.headBinding.btn.setText(context.getString(R.string.space_text27));
                    headHolder.headBinding.btn.setBackgroundResource(R.drawable.shape_corners10_solid_9b);
                    break;
                case 2:
                    headHolder.headBinding.btn.setBackgroundResource(R.drawable.shape_corners10_solid_f6cd54);
                    headHolder.headBinding.btn.setText(context.getString(R.string.space_text28));
                    break;
                case 3:
                    headHolder.headBinding.btn.setText(context.getString(R.string.space_text29));
                    headHolder.headBinding.btn.setBackgroundResource(R.drawable.shape_corners10_solid_9b);
                    break;
            }
        } else {
            TaskHolder taskHolder = (TaskHolder) holder;
            // Shifts past the header: adapter position 3 reads task index 2.
            MyTaskBean.TaskData taskData = myTaskBean.getTaskList().get(position - 1);
            // Rows are recycled, so both branches set the top section's visibility; otherwise a
            // reused row could keep a stale section header.
            if (taskData.isHead()) {
                taskHolder.defBinding.rlTop.setVisibility(View.VISIBLE);
                taskHolder.defBinding.tvSeriesName.setText(taskData.getSeriesName());
            } else {
                taskHolder.defBinding.rlTop.setVisibility(View.GONE);
            }
            taskHolder.defBinding.rlBottom.setVisibility(taskData.isFoot() ? View.VISIBLE : View.GONE);
            taskHolder.defBinding.tvTaskDesc.setText(taskData.getTaskDesc());

            ImageLoaderUtils.getInstance().load(context, taskData.getTaskUrl(), taskHolder.defBinding.ivTask);
            // mutate() gives this button its own copy of the drawable's state, so setting its
            // color does not recolor other rows that share the same background; the cast requires
            // the background to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) taskHolder.defBinding.btnTask.getBackground().mutate();
            // Three cases: finished and received, finished but not received, and unfinished, which
            // is split again by isBindTask.
            if (taskData.hasFinish()) {
                if (taskData.hasReceive()) {
                    taskHolder.defBinding.btnTask.setText(R.string.text367);
                    drawable.setColor(0xFF9B9B9B);
                } else {
                    taskHolder.defBinding.btnTask.setText(R.string.text366);
                    drawable.setColor(0xFFF6CD54);
                }
            } else {
                drawable.setColor(Color.WHITE);
                if (taskData.isBindTask()) {
                    taskHolder.defBinding.btnTask.setText(R.string.text361);
                } else {
                    taskHolder.defBinding.btnTask.setText(R.string.text363);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so a bean with 4 tasks yields 5 rows; a null bean gives 0, so
        // onBindViewHolder never runs without a bean.
        return myTaskBean == null ? 0 : myTaskBean.getTaskList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    class HeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemMyTaskHeadBinding headBinding;

        private HeadHolder(@NonNull View itemView) {
            super(itemView);
            headBinding = ItemMyTaskHeadBinding.bind(itemView);
            headBinding.btn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (btnClickListener != null) {
                btnClickListener.onClick(v);
            }
        }
    }

    class TaskHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemMyTaskDefaultBinding defBinding;

        private TaskHolder(@NonNull View itemView) {
            super(itemView);
            defBinding = ItemMyTaskDefaultBinding.bind(itemView);
            defBinding.btnTask.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click can arrive while the holder is detached or being rebound; NO_POSITION means
            // there is no row to report.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            if (itemBtnClickListener == null)
                return;
            // Subtracts the header so the listener receives the same index used for getTaskList().
            itemBtnClickListener.onItemClick(v, getAdapterPosition() - 1);
        }
    }
}
