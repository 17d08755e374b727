/*
 * Lets the user pick one group from a list fetched from the server. Each tap on a row marks it as
 * selected and hands the matching RedPackGroupBean to OnPickCallback. The dialog owns dataList and
 * passes the same instance to MyAdapter, and loadFinishAndRefresh fills it from each response, so
 * the rows and the pick handler read one list. onCreate wires up the list view and calls
 * requestFirstPage, whose load callback runs requestGroupList. Pull-up loading is off, so no
 * further pages are requested.
 */
package com.brimevex.dese.dialog.redpack;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyOnItemClickListener;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogRedPackPickGroupBinding;
import com.brimevex.dese.databinding.ItemRedPackPickGroupBinding;
import com.brimevex.http.bean.redpack.RedPackGroupBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPackPickGroupDialog extends BaseDialog {
    /**
     * Shared by reference with the adapter. The pick handler indexes it with adapter positions, so
     * picks match the rows shown.
     */
    private final List<RedPackGroupBean> dataList = new ArrayList<>();

    private OnPickCallback onPickCallback;

    public void setOnPickCallback(OnPickCallback onPickCallback) {
        this.onPickCallback = onPickCallback;
    }

    /**
     * Fires on every row tap, including a repeat tap on the row that is already selected.
     */
    @FunctionalInterface
    public interface OnPickCallback {
        void onPick(RedPackGroupBean redPackGroupBean);
    }

    private DialogRedPackPickGroupBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogRedPackPickGroupBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RedPackPickGroupDialog(@NonNull Context context) {
        super(context, R.style.default_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleView.setTitleText(getString(R.string.text841));
        binding.titleView.setDividingVisibility(View.GONE);
        binding.titleView.setLeftDrawableId(R.drawable.arrow_left_51);
        binding.titleView.setLeftClickListener(v -> {
            dismiss();
        });

        adapter = new MyAdapter(context, dataList);
        // position is the adapter position from the holder's click. It indexes dataList directly
        // because the adapter displays that same list.
        adapter.setOnItemClickListener((v, position) -> {
            if (onPickCallback != null) {
                onPickCallback.onPick(dataList.get(position));
            }
        });

        // Progress shows until the first response switches the view to content or error. Advance
        // loading and pull-up loading are both off, so no page after the first is requested.
        binding.recyclerView.showProgress();
        binding.recyclerView.setAdvanceLoadEnable(false);
        binding.recyclerView.setPullUpLoadMoreEnable(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // page, pageSize and isPullDown are ignored: every load sends an empty parameter map and
        // fetches the full list.
        binding.recyclerView.setLoadDataCallback((page, pageSize, isPullDown) -> {
            requestGroupList();
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.requestFirstPage();
    }

    @Override
    public void show() {
        super.show();
    }

    private MyAdapter adapter;

    private void requestGroupList() {
        Map<String, Object> paramap = new HashMap<>();
        getHttpData("/ely/deseUserConfig/redReceiveGroup", paramap,
                "groups",
                new ResultCallback<List<RedPackGroupBean>>() {
                    @Override
                    public void onError(String error_code, String message) {
                        // Puts the server message in the list's error view and resets the load
                        // state.
                        binding.recyclerView.showError(message);
                        binding.recyclerView.resetLoadState();
                    }

                    @Override
                    public void onResponse(String result_code, String result_msg, List<RedPackGroupBean> data) {
                        // An empty result shows the text71 message as an error view, but the empty
                        // data still goes through loadFinishAndRefresh below.
                        if (data.size() == 0) {
                            binding.recyclerView.showError(context.getString(R.string.text71));
                        } else {
                            binding.recyclerView.showContent();
                        }

                        binding.recyclerView.loadFinishAndRefresh(dataList, data, adapter);
                    }
                });
    }

    private static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private final List<RedPackGroupBean> dataList;
        private final Context context;

        private MyAdapter(Context context, List<RedPackGroupBean> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        private MyOnItemClickListener onItemClickListener;

        public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Index of the picked row, where -1 means none. Only row taps change it.
         */
        private int selectIndex = -1;


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_red_pack_pick_group, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            RedPackGroupBean bean = dataList.get(position);
            // The icon is chosen from selectIndex at bind time, so a holder rebound by
            // notifyItemChanged shows the current pick state.
            holder.binding.ivSelect.setImageResource(
                    position == selectIndex ?
                            R.drawable.ic_select_state_card_select :
                            R.drawable.ic_select_state_card_not
            );
            holder.binding.tvGroupName.setText(bean.getName());
            holder.binding.tvCount.setText(context.getString(R.string.with_int_text5, bean.getCount()));
            // Shown only for counts above zero. INVISIBLE keeps the view's layout space when
            // hidden, unlike GONE.
            holder.binding.tvCount.setVisibility(bean.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final ItemRedPackPickGroupBinding binding;

            private ViewHolder(View itemView) {
                super(itemView);
                binding = ItemRedPackPickGroupBinding.bind(itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION is returned while the holder is not bound to a current item, for
                // example during removal. The tap is then ignored.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                // Example: with row 2 picked, tapping row 5 sets selectIndex to 5 and rebinds rows
                // 2 and 5, so row 2 shows as unpicked. Tapping row 5 again skips the old-row
                // refresh because oldIndex equals selectIndex.
                int oldIndex = selectIndex;
                selectIndex = adapterPosition;
                // Sets the icon right away on this holder. notifyItemChanged below rebinds it as
                // well.
                binding.ivSelect.setImageResource(R.drawable.ic_select_state_card_select);
                if (oldIndex != -1 && oldIndex != selectIndex) {
                    notifyItemChanged(oldIndex);
                }
                notifyItemChanged(selectIndex);

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        }
    }
}
