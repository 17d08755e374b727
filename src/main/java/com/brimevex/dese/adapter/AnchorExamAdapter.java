/*
 * Lists exam questions in two row kinds. Questions flagged as input get a title and a text field;
 * the rest go to a question view that draws the whole bean. Option taps in choice rows reach the
 * listener set through setOnOptionClickListener, together with the row's adapter position. The
 * adapter keeps the text field of the input row it bound last, and getInputText reads that one
 * field. So with several input questions, only the most recently bound one is returned.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemAnchorExamInputBinding;
import com.brimevex.dese.databinding.ItemAnchorExamSelectBinding;
import com.brimevex.http.bean.AnchorExamBean;

import java.util.List;

public class AnchorExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied; changes to the caller's list appear only after a notify call.
     */
    private final List<AnchorExamBean> dataList;
    private MyOnItemClickListener onOptionClickListener;
    /**
     * Set to the EditText of whichever input row was bound last; null until one is bound.
     */
    private EditText etInput;

    public AnchorExamAdapter(Context context, List<AnchorExamBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnOptionClickListener(MyOnItemClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    public String getInputText() {
        // Returns an empty string before any input row has been bound.
        return etInput == null ? "" : etInput.getText().toString();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks an input question and 1 a choice question; onCreateViewHolder inflates by these
        // same values.
        return dataList.get(position).isInputQuestion() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new InputHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_anchor_exam_input, parent, false));
        } else {
            return new SelectHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_anchor_exam_select, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Choice rows need only the bean, because the question view draws the title and options
        // itself.
        if (holder instanceof SelectHolder) {
            ((SelectHolder) holder).binding.viewQuestion.setAnchorExamBean(dataList.get(position));
            return;
        }

        InputHolder inputHolder = (InputHolder) holder;
        inputHolder.binding.tvInputTitle.setText(dataList.get(position).getExamTitle());
        // Replaced on every input-row bind, so a recycled holder moves this reference to its own
        // field.
        etInput = inputHolder.binding.etInput;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    private static class InputHolder extends RecyclerView.ViewHolder {
        private final ItemAnchorExamInputBinding binding;

        private InputHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAnchorExamInputBinding.bind(itemView);
        }
    }

    private class SelectHolder extends RecyclerView.ViewHolder {
        private final ItemAnchorExamSelectBinding binding;

        private SelectHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAnchorExamSelectBinding.bind(itemView);

            binding.viewQuestion.setOnOptionClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a row, for example while it is
                // being removed. Such clicks are dropped.
                if (adapterPosition == RecyclerView.NO_POSITION)
                    return;

                if (onOptionClickListener != null)
                    onOptionClickListener.onItemClick(view, adapterPosition);
            });
        }
    }
}
