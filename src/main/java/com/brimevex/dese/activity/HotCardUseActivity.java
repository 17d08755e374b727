/*
 * Shows a list of heat cards the user can tick, and handles clicks on the buy and confirm views.
 * The list widget gets a progress view, spacing, a layout manager and an adapter, then is asked
 * for its first page, which calls requestCardList. The adapter keeps ticked row positions in its
 * own list, toggling one on each row tap and swapping that row's select image. Confirm returns a
 * result intent with a string list under USE_CARD_ID_LIST and finishes, while buy opens the market
 * screen.
 */
package com.brimevex.dese.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityHotCardUseBinding;
import com.brimevex.dese.databinding.ItemHotCardUseBinding;
import com.brimevex.dese.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要使用的热度卡
 */
public class HotCardUseActivity extends BaseActivity<ActivityHotCardUseBinding> implements View.OnClickListener {
    @Override
    protected ActivityHotCardUseBinding setViewBinding(ViewGroup parent) {
        return ActivityHotCardUseBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hot_card_use;
    }

    @Override
    protected void initViews() {
        MyItemDecoration decoration = new MyItemDecoration(this);
        // A margin of 15 is set on both axes before the decoration is added to the list.
        decoration.setVerticalMargin(15);
        decoration.setHorizontalMargin(15);
        CardAdapter adapter = new CardAdapter(this);

        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(decoration);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every load calls requestCardList, whatever the page, page count or refresh flag.
        mBinding.recyclerView.setLoadDataCallback((page, pageCount, isRefresh) -> requestCardList());
        mBinding.recyclerView.setAdapter(adapter);
        // The first page is requested last, after the callback, adapter and layout manager are in
        // place.
        mBinding.recyclerView.requestFirstPage();
    }

    private void requestCardList() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy://去购买热度卡
                IntentUtil.gotoActivity(context, MarketOldActivity.class);
                break;
            case R.id.tv_confirm://点击确认
                List<String> selectIDList = new ArrayList<>(0);

                Bundle bundle = new Bundle();
                // The cast is needed because putStringArrayList takes an ArrayList, and
                // selectIDList is created as one.
                bundle.putStringArrayList("USE_CARD_ID_LIST", (ArrayList<String>) selectIDList);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // RESULT_OK with the bundle lets the calling activity read USE_CARD_ID_LIST in its
                // onActivityResult.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    private static class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
        private final Context context;
        /**
         * Holds adapter positions of ticked rows, not card ids. The boxed Integer type matters for
         * the remove call below.
         */
        private final List<Integer> selectList;

        private CardAdapter(Context context) {
            this.context = context;
            this.selectList = new ArrayList<>();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_card_use, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Binding reads the selection list, so a recycled row shows the state of its new
            // position.
            boolean isSelected = selectList.contains(position);
            holder.binding.ivSelect.setImageResource(isSelected ? R.drawable.ic_select_state_card_select : R.drawable.ic_select_state_card_not);
        }

        @Override
        public int getItemCount() {
            return 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemHotCardUseBinding binding;

            private ViewHolder(View itemView) {
                super(itemView);
                binding = ItemHotCardUseBinding.bind(itemView);
                itemView.setOnClickListener(view -> {
                    int position = getAdapterPosition();
                    // getAdapterPosition gives NO_POSITION while the row has no valid position in
                    // the adapter, and the tap is ignored then.
                    if (position == RecyclerView.NO_POSITION) return;
                    boolean isSelected = selectList.contains(position);
                    if (isSelected) {
                        // The cast to Integer selects remove(Object), which removes that value. A
                        // plain int would call remove(index) and remove by index instead.
                        selectList.remove((Integer) position);
                    } else {
                        selectList.add(position);
                    }
                    // isSelected holds the state before the toggle, so the image is inverted: a
                    // row that was selected now shows the not-selected drawable.
                    binding.ivSelect.setImageResource(isSelected ? R.drawable.ic_select_state_card_not : R.drawable.ic_select_state_card_select);
                });
            }
        }
    }

}
