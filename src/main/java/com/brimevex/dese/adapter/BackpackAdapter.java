/*
 * Renders a mixed backpack list in which each item carries its own commodity type, showing image,
 * name, count, expiry and buttons that depend on the type. A recycled holder can move between rows
 * of different types, so each type's branch in onBindViewHolder sets the delete icon and both
 * buttons' visibility again instead of relying on earlier state. Tapping a row opens a new
 * BackpackUseDialog for the item at that row's current position.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemBackpackBinding;
import com.brimevex.dese.dialog.BackpackUseDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.BackpackBean;

import java.util.List;

public class BackpackAdapter extends RecyclerView.Adapter<BackpackAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference; read at both bind time and click time.
     */
    private final List<BackpackBean> dataList;

    public BackpackAdapter(Context context, List<BackpackBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_backpack, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BackpackBean backpackBean = dataList.get(position);
        ImageLoaderUtils.getInstance().load(context, backpackBean.getImgUrl(), holder.binding.ivBackpack);

        // Types 2 and 3 show no count, and forever or present items hide expiry with INVISIBLE,
        // which keeps the layout space. For the other types, present has the opposite effect: only
        // present items show an expiry line.
        if (backpackBean.getCommodityType() == 2 || backpackBean.getCommodityType() == 3) {
            holder.binding.tvCommodityCount.setText("");
            if (backpackBean.isForever() || backpackBean.isPresent()) {
                holder.binding.ivExpireDay.setVisibility(View.INVISIBLE);
                holder.binding.tvExpireDay.setText("");
            } else {
                holder.binding.ivExpireDay.setVisibility(View.VISIBLE);
                // getExpireDay is shown as returned, with no format string applied.
                holder.binding.tvExpireDay.setText(backpackBean.hasExpire() ? context.getString(R.string.text370)
                        : backpackBean.getExpireDay());
            }
        } else {
            holder.binding.tvCommodityCount.setText(context.getString(R.string.with_int_text0, backpackBean.getCount()));
            // Only present items show an expiry line. Other items hide it with INVISIBLE.
            if (backpackBean.isPresent()) {
                holder.binding.ivExpireDay.setVisibility(View.VISIBLE);
                holder.binding.tvExpireDay.setText(backpackBean.hasExpire() ? context.getString(R.string.text370)
                        : backpackBean.getExpireDay());
            } else {
                holder.binding.ivExpireDay.setVisibility(View.INVISIBLE);
                holder.binding.tvExpireDay.setText("");
            }
        }
        holder.binding.tvCommodityName.setText(backpackBean.getName());

        // Each case sets imgDel, tvBtn1 and tvBtn2 visibility itself, because a holder last bound
        // to another type may still show that type's buttons.
        switch (backpackBean.getCommodityType()) {
            case 0:
                holder.binding.tvBtn1.setVisibility(View.GONE);
                holder.binding.tvBtn2.setVisibility(View.GONE);
                holder.binding.imgDel.setVisibility(backpackBean.hasExpire() ? View.VISIBLE : View.GONE);
                break;
            case 1:
                holder.binding.imgDel.setVisibility(View.GONE);
                holder.binding.tvBtn1.setVisibility(View.VISIBLE);
                holder.binding.tvBtn2.setVisibility(View.GONE);
                // Expired items turn the button into delete on the 487ec0 background; live ones
                // show use on d9a245.
                holder.binding.tvBtn1.setText(backpackBean.hasExpire() ? context.getString(R.string.delete) : context.getString(R.string.use));
                if (backpackBean.hasExpire())
                    holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_487ec0);
                else
                    holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_d9a245);
                break;
            case 2:
                holder.binding.imgDel.setVisibility(View.GONE);
                holder.binding.tvBtn1.setVisibility(View.VISIBLE);
                holder.binding.tvBtn2.setVisibility(View.VISIBLE);
                // Forever or present items get only tvBtn1, as the in-use toggle. Other items get
                // tvBtn1 as a separate action and tvBtn2 as the toggle. The toggle takes the
                // solid_99 background once expired and d9a245 otherwise.
                if (backpackBean.isForever() || backpackBean.isPresent()) {
                    holder.binding.tvBtn2.setVisibility(View.GONE);
                    holder.binding.tvBtn1.setText(backpackBean.isInUse() ? context.getString(R.string.text196) : context.getString(R.string.text167));
                    if (backpackBean.hasExpire()) {
                        holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_99);
                    } else {
                        holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_d9a245);
                    }
                } else {
                    holder.binding.tvBtn2.setVisibility(View.VISIBLE);
                    holder.binding.tvBtn2.setText(backpackBean.isInUse() ? context.getString(R.string.text196) : context.getString(R.string.text167));
                    holder.binding.tvBtn1.setText(context.getString(R.string.text195));
                    holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_487ec0);
                    if (backpackBean.hasExpire()) {
                        holder.binding.tvBtn2.setBackgroundResource(R.drawable.shape_corners10_solid_99);
                    } else {
                        holder.binding.tvBtn2.setBackgroundResource(R.drawable.shape_corners10_solid_d9a245);
                    }
                }
                break;
            case 3:
                holder.binding.imgDel.setVisibility(View.GONE);
                holder.binding.tvBtn1.setVisibility(View.VISIBLE);
                holder.binding.tvBtn2.setVisibility(View.VISIBLE);
                // Same split as type 2, with the toggle offering wearing or cancel wearing
                // according to isInUse.
                if (backpackBean.isForever() || backpackBean.isPresent()) {
                    holder.binding.tvBtn2.setVisibility(View.GONE);
                    holder.binding.tvBtn1.setText(backpackBean.isInUse() ? context.getString(R.string.txet_cancelWearing) : context.getString(R.string.wearing));
                    if (backpackBean.hasExpire()) {
                        holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_99);
                    } else {
                        holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_d9a245);
                    }
                } else {
                    holder.binding.tvBtn2.setVisibility(View.VISIBLE);
                    holder.binding.tvBtn2.setText(backpackBean.isInUse() ? context.getString(R.string.txet_cancelWearing) : context.getString(R.string.wearing));
                    holder.binding.tvBtn1.setText(context.getString(R.string.text195));
                    holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_487ec0);
                    if (backpackBean.hasExpire()) {
                        holder.binding.tvBtn2.setBackgroundResource(R.drawable.shape_corners10_solid_99);
                    } else {
                        holder.binding.tvBtn2.setBackgroundResource(R.drawable.shape_corners10_solid_d9a245);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemBackpackBinding binding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemBackpackBinding.bind(itemView);
            // One listener, set once here, serves every item the holder is later bound to, because
            // it reads the position only when tapped.
            itemView.setOnClickListener(this);
        }

        /**
         * Opens a fresh use dialog for the item at the holder's current position. NO_POSITION
         * means the holder is detached, so nothing opens.
         */
        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION)
                return;

            BackpackUseDialog backpackUseDialog = new BackpackUseDialog(context);
            // Uses the position at tap time, so the dialog gets the item this row shows now, even
            // after insertions or removals have shifted it.
            backpackUseDialog.setBackpackBean(dataList.get(adapterPosition));
            backpackUseDialog.show();
        }
    }
}
