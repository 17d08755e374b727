/*
 * Shows one choice question's text options as checkboxes and lets the user toggle several.
 * Selections sit in mSelMap, keyed by adapter position with the option's number as value. Each
 * click flips the check icon, updates the map and reports the comma-joined numbers through
 * OnQuestionsClick. Binding redraws every icon from that map.
 */
package com.brimevex.dese.adapter.retrieve;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.RetrieveQuestionsItem;
import com.brimevex.dese.databinding.ItemRetrieveAnswerCheckboxTextBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 密保问题文字选择的适配器
 */
public class RetrieveCheckBoxTextAdapter extends RecyclerView.Adapter<RetrieveCheckBoxTextAdapter.ViewHolder> {
    private BaseActivity mActivity;
    private List<RetrieveQuestionsItem> mQuestionsItems = new ArrayList<>();
    //记录选择
    private Map<Integer, String> mSelMap;
    //问题选择回调
    private OnQuestionsClick mOnQuestionsClick;

    public RetrieveCheckBoxTextAdapter(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Selections are cleared because their position keys point into the old list. The map object
     * itself is kept for reuse.
     */
    public void setQuestionsItems(List<RetrieveQuestionsItem> data) {
        mQuestionsItems.clear();
        mQuestionsItems.addAll(data);
        if (mSelMap != null) {
            mSelMap.clear();
        }
        notifyDataSetChanged();
    }

    //获取已选项，用逗号分隔
    public String getQuestionsData() {
        // Concatenates the numbers in map iteration order and drops the last comma, so "1" and "3"
        // give "1,3". No selection gives null.
        if (mSelMap != null && mSelMap.size() > 0) {
            String questionsValue = "";
            Iterator<String> it = mSelMap.values().iterator();
            while (it.hasNext()) {
                questionsValue += it.next() + ",";
            }
            return questionsValue.substring(0, questionsValue.length() - 1);
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retrieve_answer_checkbox_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RetrieveQuestionsItem item = mQuestionsItems.get(position);
        holder.itemBinding.tvValue.setText(item.getValue());
        // Checked only when the map holds a non-empty number at this position. A null map shows
        // every box unchecked.
        holder.itemBinding.ivCheck.setImageResource(mSelMap != null && !TextUtils.isEmpty(mSelMap.get(position))
                ? R.mipmap.ic_checkbox_sel : R.mipmap.ic_checkbox_normal);
    }

    @Override
    public int getItemCount() {
        return mQuestionsItems == null ? 0 : mQuestionsItems.size();
    }

    //设置问题回调
    public void setOnQuestionsClick(OnQuestionsClick onQuestionsClick) {
        mOnQuestionsClick = onQuestionsClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemRetrieveAnswerCheckboxTextBinding itemBinding;

        public ViewHolder(View view) {
            super(view);
            itemBinding = ItemRetrieveAnswerCheckboxTextBinding.bind(view);
            // Each option is screenWidth*200/720 pixels wide, for example 300 on a 1080-pixel
            // screen. Three of them take 600/720 of the width, so they fit the three-column grid
            // used by the question holder.
            final int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) (screenWidth * 200 / 720f);
            view.setLayoutParams(layoutParams);

            view.setOnClickListener(v -> {
                // The map starts null and is created on the first click.
                if (mSelMap == null) {
                    mSelMap = new HashMap<>();
                }
                // A missing or empty entry means the option is unselected, so this click selects
                // it; otherwise it deselects it. The check icon changes here and on bind.
                if (TextUtils.isEmpty(mSelMap.get(getAdapterPosition()))) {
                    itemBinding.ivCheck.setImageResource(R.mipmap.ic_checkbox_sel);
                    mSelMap.put(getAdapterPosition(), mQuestionsItems.get(getAdapterPosition()).getNo());
                } else {
                    itemBinding.ivCheck.setImageResource(R.mipmap.ic_checkbox_normal);
                    mSelMap.remove(getAdapterPosition());
                }
                if (mOnQuestionsClick != null) {
                    // Sent on every change; clearing the last selection sends null.
                    mOnQuestionsClick.onQuestionsCallBack(getQuestionsData());
                }
            });
        }
    }

    /**
     * 问题点击接口回调
     */
    public interface OnQuestionsClick {
        void onQuestionsCallBack(String questionsNo);
    }
}
