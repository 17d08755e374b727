/*
 * Lists password-recovery security questions and collects one answer per question in a map keyed
 * by question id. Choice questions get a holder holding a nested three-column grid with its own
 * option adapter, text or image. Fill-in questions get a holder with an input field. Choice
 * answers arrive through the nested adapter's callback as comma-joined option numbers, and typed
 * answers arrive through a TextWatcher. Callers read the map with getSubData, check it with
 * isAllAnswer and empty it with clearSubData.
 */
package com.brimevex.dese.adapter.retrieve;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.RetrieveQuestionsTitle;
import com.brimevex.dese.databinding.ItemRetrieveAnswerCheckboxBinding;
import com.brimevex.dese.databinding.ItemRetrieveAnswerWriteBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找回密码安全保护答题的适配器
 */
public class RetrieveAnswerAdapter extends RecyclerView.Adapter<RetrieveAnswerAdapter.BaseViewHolder> {

    private BaseActivity mActivity;
    /**
     * Holds a value only while its answer is non-empty, because both paths remove the entry on
     * empty input. isAllAnswer depends on this.
     */
    private Map<String, String> mAllSelMap = new HashMap<>();
    private List<RetrieveQuestionsTitle> mItemListData = new ArrayList<>();

    public RetrieveAnswerAdapter(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns the field itself, so later answers appear in it and a caller's changes alter this
     * adapter's state.
     */
    public Map<String, String> getSubData() {
        return mAllSelMap;
    }

    /**
     * Only answers are cleared; the question list and the nested grids' own selections stay as
     * they are.
     */
    public void clearSubData() {
        mAllSelMap.clear();
    }

    /**
     * Leaves mAllSelMap untouched, so earlier answers stay until clearSubData is called.
     */
    public void setItemListData(List<RetrieveQuestionsTitle> data) {
        mItemListData.clear();
        mItemListData.addAll(data);
        notifyDataSetChanged();
    }

    //是否全部回答完成
    public boolean isAllAnswer() {
        // Compares counts only: with three questions, any three stored answers return true.
        return mAllSelMap.size() == mItemListData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A type-2 question is a choice question: answerType 1 gives text options (view type 1)
        // and any other value gives image options (view type 2). Every other type is fill-in (view
        // type 3), and both onCreateViewHolder and onBindViewHolder branch on these three values.
        if (mItemListData.get(position).getType() == 2) {
            if (mItemListData.get(position).getAnswerType() == 1) {
                return 1; //选择题文字
            }
            return 2; //选择题图片
        }
        return 3;//填空题
    }

    @Override
    public int getItemCount() {
        return mItemListData == null ? 0 : mItemListData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 1 and 2 share the checkbox layout, and CheckBoxHolder picks its nested adapter
        // from the view type. A recycled holder therefore always carries the adapter class its
        // type needs.
        if (viewType == 3) {
            return new WriteHolder(inflater.inflate(R.layout.item_retrieve_answer_write, parent, false));
        }
        return new CheckBoxHolder(this.mActivity, viewType, inflater.inflate(R.layout.item_retrieve_answer_checkbox, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final RetrieveQuestionsTitle title = mItemListData.get(position);
        // Recomputing the type keeps each cast below in line with the holder onCreateViewHolder
        // built.
        int type = getItemViewType(position);
        switch (type) {
            case 1: //选择文字
                CheckBoxHolder chTextHolder = (CheckBoxHolder) holder;
                chTextHolder.itemBinding.tvAnswerTitle.setText(title.getTitle());
                RetrieveCheckBoxTextAdapter adapter = (RetrieveCheckBoxTextAdapter) chTextHolder.itemBinding.RecyclerView.getAdapter();
                adapter.setQuestionsItems(title.getItems());
                // The listener is replaced on every bind and captures this position's question, so
                // a recycled holder reports under the question it now shows. A null or empty
                // result drops the answer.
                adapter.setOnQuestionsClick(questionsNo -> {
                    if (!TextUtils.isEmpty(questionsNo)) {
                        mAllSelMap.put(title.getQuestionId(), questionsNo);
                    } else {
                        mAllSelMap.remove(title.getQuestionId());
                    }
                });
                break;
            case 2:  //选择图片
                CheckBoxHolder chImageHolder = (CheckBoxHolder) holder;
                chImageHolder.itemBinding.tvAnswerTitle.setText(title.getTitle());
                RetrieveCheckBoxImageAdapter imageAdapter = (RetrieveCheckBoxImageAdapter) chImageHolder.itemBinding.RecyclerView.getAdapter();
                imageAdapter.setQuestionsItems(title.getItems());
                // The image adapter draws circular images when this value is 2.
                imageAdapter.setmImageType(title.getAnswerType());
                imageAdapter.setOnQuestionsClick(questionsNo -> {
                    if (!TextUtils.isEmpty(questionsNo)) {
                        mAllSelMap.put(title.getQuestionId(), questionsNo);
                    } else {
                        mAllSelMap.remove(title.getQuestionId());
                    }
                });
                break;
            case 3: //填空题
                WriteHolder writeHolder = (WriteHolder) holder;
                writeHolder.itemBinding.tvAnswerTitle.setText(title.getTitle());
                // Restores a stored typed answer, or empties the field when none exists. setText
                // also runs the holder's TextWatcher, which applies its store-or-remove rule.
                writeHolder.itemBinding.etInput.setText(mAllSelMap.get(title.getQuestionId()));
                break;
        }
    }

    /**
     * Its constructor is private, so only the holders nested in this adapter can extend it.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        private BaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 选择题
     */
    class CheckBoxHolder extends BaseViewHolder {

        ItemRetrieveAnswerCheckboxBinding itemBinding;

        /**
         * The nested grid is built once per holder. onBindViewHolder later casts getAdapter() back
         * to the class chosen here.
         */
        private CheckBoxHolder(BaseActivity activity, int type, View view) {
            super(view);
            itemBinding = ItemRetrieveAnswerCheckboxBinding.bind(view);
            itemBinding.RecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            RecyclerView.Adapter adapter;
            if (type == 1) {//文字回答
                adapter = new RetrieveCheckBoxTextAdapter(activity);
            } else {

                adapter = new RetrieveCheckBoxImageAdapter(activity);
            }
            itemBinding.RecyclerView.setAdapter(adapter);
        }
    }

    /**
     * 填空题
     */
    class WriteHolder extends BaseViewHolder {
        ItemRetrieveAnswerWriteBinding itemBinding;

        private WriteHolder(View view) {
            super(view);
            itemBinding = ItemRetrieveAnswerWriteBinding.bind(view);
            itemBinding.etInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only non-empty text is stored; empty text removes the answer. The position is
                    // read when the text changes, so a recycled holder writes to the question it currently shows.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (s.length() > 0) {
                        mAllSelMap.put(mItemListData.get(pos).getQuestionId(), s.toString());
                    } else {
                        mAllSelMap.remove(mItemListData.get(pos).getQuestionId());
                    }
                }
            });
        }
    }


}
