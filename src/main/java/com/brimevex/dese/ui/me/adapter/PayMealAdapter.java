/*
 * Feeds an AdapterView such as a ListView with coin packages and marks one chosen row. getView
 * reuses convertView and its tagged ViewHolder. updateBackground then shows the check mark only
 * when the row position equals the number set by setNum, and setData fills the coin counts, price
 * and an optional note. Neither setData nor setNum calls notifyDataSetChanged.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterItemPayMealBinding;
import com.brimevex.http.bean.PayMealBean;

import java.util.List;

public class PayMealAdapter extends BaseAdapter {

    private Context mContext;

    private List<PayMealBean> mListData;
    /**
     * -1 matches no position, so no row is marked until setNum gives a valid index.
     */
    private int mPickNum = -1;
    public LayoutInflater mLayoutInflater;

    public PayMealAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<PayMealBean> data) {
        mListData = data;
    }

    public void setNum(int num) {
        mPickNum = num;
    }


    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once and its holder is stored in the view tag. Recycled rows get
        // their holder back from the tag, so the views are not bound again.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.dese_adapter_item_pay_meal, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.updateBackground(position, mPickNum);
        holder.setData((PayMealBean) getItem(position), mContext, position);
        return convertView;
    }

    public static class ViewHolder {
        DeseAdapterItemPayMealBinding itemBinding;

        public ViewHolder(View view) {
            itemBinding = DeseAdapterItemPayMealBinding.bind(view);
        }


        public void updateBackground(int position, int pickNum) {
            if (pickNum == position) {
                itemBinding.imgPick.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not
                // shift when the pick moves.
                itemBinding.imgPick.setVisibility(View.INVISIBLE);
            }
        }

        public void setData(PayMealBean payMealBean, Context context, int position) {
            // A positive give percent shows the base coin count struck through, next to the bonus
            // text. The total coin count is shown in every case.
            if (payMealBean.getGivePercent() > 0) {
                itemBinding.tvSaleNum.setVisibility(View.VISIBLE);
                itemBinding.tvGive.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags with the strike-through flag, which is why
                // anti-aliasing is turned back on in the next line.
                itemBinding.tvSaleNum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                itemBinding.tvSaleNum.getPaint().setAntiAlias(true);
                itemBinding.tvSaleNum.setText(String.valueOf(payMealBean.getBaseCoin()));
                itemBinding.tvGive.setText(payMealBean.getGivePercentDesc());
            } else {
                itemBinding.tvSaleNum.setVisibility(View.GONE);
                itemBinding.tvGive.setVisibility(View.GONE);
            }
            itemBinding.tvNum.setText(String.valueOf(payMealBean.getTotalCoin()));
            itemBinding.tvPrice.setText(context.getString(R.string.with_string_text2, payMealBean.getPrice()));

            // TextUtils.isEmpty treats both null and empty text as no note, and the note view is
            // then hidden.
            if (TextUtils.isEmpty(payMealBean.getOtherDesc())) {
                itemBinding.tvInfo.setVisibility(View.GONE);
            } else {
                itemBinding.tvInfo.setVisibility(View.VISIBLE);
                itemBinding.tvInfo.setText(payMealBean.getOtherDesc());
            }

        }
    }
}
