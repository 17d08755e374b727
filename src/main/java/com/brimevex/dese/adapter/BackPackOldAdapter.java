/*
 * Renders backpack items for one commodity category, fixed in the constructor. Each row shows the
 * item's image, name, count, tag and expiry, plus action buttons whose text and color follow the
 * item's state. Layout that depends only on the category is set once per holder: the image width,
 * and which buttons exist for categories 0 and 1. Per-item state is applied in onBindViewHolder.
 * Clicks on both buttons, the delete icon and the image all go to one MyOnChildViewClickListener
 * with the clicked view and adapter position, so the listener tells actions apart by the view.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemBackpackOldBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.BackPackOldBean;
import com.brimevex.http.bean.CommodityBean;

import java.util.List;

public class BackPackOldAdapter extends RecyclerView.Adapter<BackPackOldAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference; the adapter neither copies nor changes it.
     */
    private final List<BackPackOldBean> dataList;
    /**
     * Drives both holder layout and binding: values 0 to 5 have image-width cases, and 0 to 3 have
     * button cases during binding.
     */
    private final int commodityType;
    private MyOnChildViewClickListener childClickListener;

    public BackPackOldAdapter(int commodityType, Context context, List<BackPackOldBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.commodityType = commodityType;
    }

    public void setOnChildClickListener(MyOnChildViewClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_backpack_old, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        BackPackOldBean backPackOldBean = dataList.get(position);
        CommodityBean commodityBean = backPackOldBean.getCommodityBean();
        // Items without a commodity are skipped, and no view is updated for them.
        if (commodityBean == null)
            return;

        ImageLoaderUtils.getInstance().load(context, commodityBean.getImgUrl(), holder.binding.ivCommodity);

        // Categories 2 and 3 show no count and no tag. Forever or restricted items show no expiry;
        // the others show either the expired text or the days left.
        if (commodityType == 2 || commodityType == 3) {
            holder.binding.tvCommodityCount.setText("");
            holder.binding.ivTag.setImageResource(0);
            if (backPackOldBean.isForever() || backPackOldBean.isRestrict()) {
                holder.binding.ivExpireDay.setVisibility(View.INVISIBLE);
                holder.binding.tvExpireDay.setText("");
            } else {
                holder.binding.ivExpireDay.setVisibility(View.VISIBLE);
                // hasExpire picks the expired string; otherwise the day count is formatted into
                // with_int_text27.
                holder.binding.tvExpireDay.setText(backPackOldBean.hasExpire() ? context.getString(R.string.text370)
                        : context.getString(R.string.with_int_text27, backPackOldBean.getExpireDay()));
            }
        } else {
            // Other types always show the count. Items not bought get the tag image and an expiry
            // line. Bought items have the expiry icon made INVISIBLE and the expiry text cleared.
            holder.binding.tvCommodityCount.setText(context.getString(R.string.with_int_text0, backPackOldBean.getCount()));
            holder.binding.ivTag.setImageResource(backPackOldBean.isBuy() ? 0 : R.mipmap.mybag_icon_zengpin);
            if (!backPackOldBean.isBuy()) {
                holder.binding.ivExpireDay.setVisibility(View.VISIBLE);
                holder.binding.tvExpireDay.setText(backPackOldBean.hasExpire() ? context.getString(R.string.text370)
                        : context.getString(R.string.with_int_text27, backPackOldBean.getExpireDay()));
            } else {
                holder.binding.ivExpireDay.setVisibility(View.INVISIBLE);
                holder.binding.tvExpireDay.setText("");
            }
        }
        // Category 1 names add the commodity's red pack gold count through a two-argument format
        // string; other categories show the bare name.
        if (commodityType == 1)
            holder.binding.tvCommodityName.setText(context.getString(R.string.with_2_text1, commodityBean.getName(), commodityBean.getRedPackGoldCount()));
        else
            holder.binding.tvCommodityName.setText(commodityBean.getName());

        switch (commodityType) {
            case 0:
                // Category 0 has no buttons; the delete icon appears only once the item has
                // expired.
                holder.binding.imgDel.setVisibility(backPackOldBean.hasExpire() ? View.VISIBLE : View.GONE);
                break;
            case 1:
                // Category 1's single button turns from use into delete on expiry, and its
                // background switches with it, from d9a245 to 487ec0.
                holder.binding.tvBtn1.setText(backPackOldBean.hasExpire() ? context.getString(R.string.delete) : context.getString(R.string.use));
                if (backPackOldBean.hasExpire())
                    holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_487ec0);
                else
                    holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_d9a245);
                break;
            case 2:
                // Forever or restricted items get one toggle button, labelled by isSelect. Other
                // items get tvBtn1 as a separate action with a fixed 487ec0 background and tvBtn2
                // as the toggle. Either way the toggle takes the solid_99 background once expired
                // and d9a245 before that.
                if (backPackOldBean.isForever() || backPackOldBean.isRestrict()) {
                    holder.binding.tvBtn2.setVisibility(View.GONE);
                    holder.binding.tvBtn1.setText(backPackOldBean.isSelect() ? context.getString(R.string.text196) : context.getString(R.string.text167));
                    if (backPackOldBean.hasExpire()) {
                        holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_99);
                    } else {
                        holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_d9a245);
                    }
                } else {
                    holder.binding.tvBtn2.setVisibility(View.VISIBLE);
                    holder.binding.tvBtn2.setText(backPackOldBean.isSelect() ? context.getString(R.string.text196) : context.getString(R.string.text167));
                    holder.binding.tvBtn1.setText(context.getString(R.string.text195));
                    holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_487ec0);
                    if (backPackOldBean.hasExpire()) {
                        holder.binding.tvBtn2.setBackgroundResource(R.drawable.shape_corners10_solid_99);
                    } else {
                        holder.binding.tvBtn2.setBackgroundResource(R.drawable.shape_corners10_solid_d9a245);
                    }
                }
                break;
            case 3:
                // Same split as category 2, but the toggle label follows isInuse and offers
                // wearing or cancel wearing.
                if (backPackOldBean.isForever() || backPackOldBean.isRestrict()) {
                    holder.binding.tvBtn2.setVisibility(View.GONE);
                    holder.binding.tvBtn1.setText(backPackOldBean.isInuse() ? context.getString(R.string.txet_cancelWearing) : context.getString(R.string.wearing));
                    if (backPackOldBean.hasExpire()) {
                        holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_99);
                    } else {
                        holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_d9a245);
                    }
                } else {
                    holder.binding.tvBtn2.setVisibility(View.VISIBLE);
                    holder.binding.tvBtn2.setText(backPackOldBean.isInuse() ? context.getString(R.string.txet_cancelWearing) : context.getString(R.string.wearing));
                    holder.binding.tvBtn1.setText(context.getString(R.string.text195));
                    holder.binding.tvBtn1.setBackgroundResource(R.drawable.shape_corners10_solid_487ec0);
                    if (backPackOldBean.hasExpire()) {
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

    /**
     * Acts as the click listener itself, so the four clickable children share one handler.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemBackpackOldBinding binding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemBackpackOldBinding.bind(itemView);

            // Clones the constraints already inflated and changes only the image's percent width,
            // so all other constraints stay as laid out. Category 2 gives the image 58% of the
            // parent, categories 1, 3, 4 and 5 give 38%, and category 0 gives 28%.
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.clRoot);
            switch (commodityType) {
                case 0:
                    set.constrainPercentWidth(R.id.iv_commodity, 0.28f);
                    break;
                case 1:
                    set.constrainPercentWidth(R.id.iv_commodity, 0.38f);
                    break;
                case 2:
                    set.constrainPercentWidth(R.id.iv_commodity, 0.58f);
                    break;
                case 3:
                case 4:
                case 5:
                    set.constrainPercentWidth(R.id.iv_commodity, 0.38f);
                    break;
            }
            set.applyTo(binding.clRoot);

            // For categories 0 and 1, button visibility is fixed here once and binding never
            // changes it. For categories 2 and 3, binding sets tvBtn2's visibility, and tvBtn1
            // keeps the visibility from the layout.
            switch (commodityType) {
                case 0:
                    binding.tvBtn1.setVisibility(View.GONE);
                    binding.tvBtn2.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.tvBtn1.setVisibility(View.VISIBLE);
                    binding.tvBtn2.setVisibility(View.GONE);
                    binding.tvBtn1.setText(context.getString(R.string.use));
                    break;
            }

            // The delete icon and image get the same handler as the buttons, so every child tap
            // reports the row's position.
            binding.tvBtn1.setOnClickListener(this);
            binding.tvBtn2.setOnClickListener(this);
            binding.imgDel.setOnClickListener(this);
            binding.ivCommodity.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder is detached from any row, so the click is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            if (childClickListener != null)
                childClickListener.onChildViewClick(view, getAdapterPosition());
        }
    }
}
