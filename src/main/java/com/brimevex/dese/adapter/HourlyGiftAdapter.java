/*
 * Lays out hourly gift records as a header with rule text, then one row per hourly entry, then a
 * footer. Row n binds hourly item n-1. When the hourly list is empty, a single placeholder row at
 * position 1 shows an empty notice with the time "00:00". The day-switch links appear only on that
 * first row, and clicks on them go to the child click listener with the adapter position. Nothing
 * shows until setHourlyGiftBean gives a non-null bean. The setters do not notify, so the caller
 * must refresh.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemHourlyGiftDefaultBinding;
import com.brimevex.dese.databinding.ItemHourlyGiftHeadBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.view.HourlyGiftView;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.HourlyGiftBean;

/**
 * 每小时礼物adapter
 */
public class HourlyGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Screen width, read once in the constructor and used to size each gift row's top margin.
     */
    private int widthPixels;
    private HourlyGiftBean hourlyGiftBean;
    /**
     * Only tested for being above zero: a positive value shows the after-day link on the first
     * row.
     */
    private int deviationCount;
    private MyOnChildViewClickListener childClickListener;


    public HourlyGiftAdapter(Context context) {
        this.context = context;
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setHourlyGiftBean(HourlyGiftBean hourlyGiftBean) {
        this.hourlyGiftBean = hourlyGiftBean;
    }

    public void setDeviationCount(int deviationCount) {
        this.deviationCount = deviationCount;
    }

    public void setOnChildClickListener(MyOnChildViewClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 1), the last position is the footer (type 2), and
        // everything between is a gift row (type 0). With 3 items the count is 5: 0 is the header,
        // 1 to 3 are rows and 4 is the footer.
        if (position == 0) {
            return 1;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hourly_gift_head, parent, false));
        } else if (viewType == 2) {
            return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hourly_gift_foot, parent, false));
        } else {
            return new DefaultHolder(LayoutInflater.from(context).inflate(R.layout.item_hourly_gift_default, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            MySpanBuilder builder = new MySpanBuilder(context.getString(R.string.cut_text3_1));
            builder.appendUnderLine(context.getString(R.string.cut_text3_2));
            builder.append(context.getString(R.string.cut_text3_3));
            headViewHolder.headBinding.tvRule.setText(builder);
        } else if (position != getItemCount() - 1) {
            DefaultHolder defaultViewHolder = (DefaultHolder) holder;
            StringBuilder titleStr = new StringBuilder();
            // Every row shows the bean's single date in parentheses.
            titleStr.append("(").append(hourlyGiftBean.getDate()).append(")");
            defaultViewHolder.defaultBinding.tvDate.setText(titleStr);

            // Only the first gift row shows the before-day link, and the after-day link there also
            // needs deviationCount above zero.
            if (position == 1) {
                defaultViewHolder.defaultBinding.tvBeforeDay.setVisibility(View.VISIBLE);
                defaultViewHolder.defaultBinding.tvAfterDay.setVisibility(deviationCount > 0 ? View.VISIBLE : View.GONE);
            } else {
                defaultViewHolder.defaultBinding.tvBeforeDay.setVisibility(View.GONE);
                defaultViewHolder.defaultBinding.tvAfterDay.setVisibility(View.GONE);
            }

            LinearLayout llContent = defaultViewHolder.defaultBinding.llContent;
            // Keeps the first child and removes the rest, so a recycled row does not pile up gift
            // views from earlier binds.
            llContent.removeViews(1, llContent.getChildCount() - 1);

            // With an empty list this branch binds the only gift row, the placeholder at position
            // 1.
            if (hourlyGiftBean.getHourlyItemList().size() == 0) {
                defaultViewHolder.defaultBinding.tvEmpty.setVisibility(View.VISIBLE);
                defaultViewHolder.defaultBinding.tvTitle.setText(context.getString(R.string.with_string_text44, "00:00"));
            } else {
                // Subtracting 1 skips the header, so position 1 reads item 0.
                HourlyGiftBean.HourlyItem hourlyItem = hourlyGiftBean.getHourlyItemList().get(position - 1);
                defaultViewHolder.defaultBinding.tvEmpty.setVisibility(View.GONE);
                defaultViewHolder.defaultBinding.tvTitle.setText(context.getString(R.string.with_string_text44, hourlyItem.getTime()));
                // A new HourlyGiftView is created for each gift on every bind. All of them share
                // the holder's single LayoutParams.
                for (HourlyGiftBean.GiftItem giftItem : hourlyItem.getGiftItemList()) {
                    HourlyGiftView giftView = new HourlyGiftView(context);
                    giftView.setGiftData(giftItem);
                    giftView.setLayoutParams(defaultViewHolder.itemParams);
                    defaultViewHolder.defaultBinding.llContent.addView(giftView);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        if (hourlyGiftBean == null) return 0;
        if (hourlyGiftBean.getHourlyItemList().size() == 0) {
            // Header, one placeholder row and footer.
            return 3;
        }
        // The hourly items plus the header and footer rows.
        return hourlyGiftBean.getHourlyItemList().size() + 2;
    }

    /**
     * 每小时礼物条目
     */
    class DefaultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemHourlyGiftDefaultBinding defaultBinding;
        private LinearLayout.LayoutParams itemParams;

        private DefaultHolder(@NonNull View itemView) {
            super(itemView);
            defaultBinding = ItemHourlyGiftDefaultBinding.bind(itemView);
            defaultBinding.tvBeforeDay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            defaultBinding.tvAfterDay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) defaultBinding.llContent.getLayoutParams();
            // The width is halved with integer division before the float step. For 1080 px: 540 ×
            // 85 = 45900, and 45900 / 379 ≈ 121.1; then 121.1 × 56 / 85 ≈ 79.8, which is truncated
            // to a 79 px top margin.
            float itemWidth = widthPixels / 2 * 85 / 379.0F;
            int contentTopHeight = (int) (itemWidth * 56.0F / 85.0F);
            params.topMargin = contentTopHeight;
            defaultBinding.llContent.setLayoutParams(params);
            // A 9 dp margin on each side, shared by every gift view added to this row.
            itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemParams.setMarginStart(DisplayUtil.dip2px(context, 9));
            itemParams.setMarginEnd(DisplayUtil.dip2px(context, 9));

            defaultBinding.tvBeforeDay.setOnClickListener(this);
            defaultBinding.tvAfterDay.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both day links use this handler. The listener tells them apart by view and receives
            // the adapter position, which is 1 because the links show only on the first row.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (childClickListener != null) {
                childClickListener.onChildViewClick(v, getAdapterPosition());
            }
        }

    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        ItemHourlyGiftHeadBinding headBinding;

        private HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            headBinding = ItemHourlyGiftHeadBinding.bind(itemView);
        }
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        private FootViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
