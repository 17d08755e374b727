/*
 * Shows a header row with a total amount, followed by one row per record with its date, amount,
 * name, account, phone, ID number and a colored status badge. Position 0 is always the header:
 * getItemCount adds one for it and onBindViewHolder subtracts one, so a record's list index is its
 * position minus one. The header total comes from setTotalPickMoney, which stores the value
 * without refreshing the list.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemPickThirdDefaultBinding;
import com.brimevex.dese.databinding.ItemPickThirdHeadBinding;
import com.brimevex.http.bean.PickRecordBean;

import java.util.List;

public class PickThirdDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<PickRecordBean> dataList;
    /**
     * Starts as an empty string so the header can bind before the setter is called. The setter
     * does not notify, so the caller must refresh the header after setting it.
     */
    private String totalPickMoney = "";

    public PickThirdDetailAdapter(Context context, List<PickRecordBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setTotalPickMoney(String totalPickMoney) {
        this.totalPickMoney = totalPickMoney;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pick_third_head, parent, false);
            return new HeadHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pick_third_default, parent, false);
            return new DefaultHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Matches getItemViewType, so the cast to HeadHolder holds at position 0 and the cast to
        // DefaultHolder holds everywhere else.
        if (position == 0) {
            HeadHolder headHolder = (HeadHolder) holder;
            headHolder.binding.tvPickMoney.setText(context.getString(R.string.with_string_text127, totalPickMoney));
        } else {
            // Skips past the header: adapter position 3 reads dataList index 2.
            position -= 1;
            PickRecordBean pickRecordBean = dataList.get(position);
            DefaultHolder defaultHolder = (DefaultHolder) holder;
            defaultHolder.binding.tvTime.setText(pickRecordBean.getDrawDate());
            defaultHolder.binding.tvMoney.setText(context.getString(R.string.with_string_text127, pickRecordBean.getDrawMoney()));
            defaultHolder.binding.tvName.setText(pickRecordBean.getName());
            defaultHolder.binding.tvAccount.setText(pickRecordBean.getAccount());
            defaultHolder.binding.tvPhone.setText(pickRecordBean.getTelephone());
            // A null or empty ID number is shown as "--" instead of a blank.
            defaultHolder.binding.tvIdNumber.setText(TextUtils.isEmpty(pickRecordBean.getIdNumber()) ? "--" : pickRecordBean.getIdNumber());
            defaultHolder.binding.tvStatus.setText(pickRecordBean.getDrawStatusName());

            // These defaults are the style for status "1" and for any code not listed below.
            int colorRes = R.color.color_999999;
            int bgRes = R.drawable.shape_corners03_solid_ebebeb;
            int iconRes = R.mipmap.ic_pick_status_1;
            switch (pickRecordBean.getDrawStatus()) {
                case "1":
                    break;
                case "3":
                    colorRes = R.color.color_58c036;
                    bgRes = R.drawable.shape_corners03_solid_e6f4de;
                    iconRes = R.mipmap.ic_pick_status_3;
                    break;
                // Codes "2" and "4" share one style.
                case "2":
                case "4":
                    colorRes = R.color.color_f38e39;
                    bgRes = R.drawable.shape_corners03_solid_fbebde;
                    iconRes = R.mipmap.ic_pick_status_2;
                    break;
                case "5":
                    colorRes = R.color.color_FD4349;
                    bgRes = R.drawable.shape_corners03_solid_ffe7e7;
                    iconRes = R.mipmap.ic_pick_status_5;
                    break;
                default:
                    break;
            }

            defaultHolder.binding.tvStatus.setTextColor(context.getResources().getColor(colorRes));
            defaultHolder.binding.ivStatus.setImageResource(iconRes);
            defaultHolder.binding.viewStatus.setBackgroundResource(bgRes);
        }


    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty list still shows one row with the total.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * A static holder keeps no reference to the adapter; the binding is its only state.
     */
    private static class HeadHolder extends RecyclerView.ViewHolder {

        private final ItemPickThirdHeadBinding binding;

        private HeadHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPickThirdHeadBinding.bind(itemView);
        }
    }

    private static class DefaultHolder extends RecyclerView.ViewHolder {

        private final ItemPickThirdDefaultBinding binding;

        private DefaultHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPickThirdDefaultBinding.bind(itemView);
            // Loads the typeface from the app's assets each time a row holder is created; the
            // header row does not use it.
            binding.tvMoney.setTypeface(Typeface.createFromAsset(itemView.getContext()
                    .getAssets(), "fonts/DINNextLTPro-Medium.OTF"));
        }
    }
}
