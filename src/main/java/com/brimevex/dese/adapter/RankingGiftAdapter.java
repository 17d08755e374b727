/*
 * Shows a ranking as a header row at position 0, a footer row at the last position and one body
 * row per entry of the bean's ranking list in between, so the count is that list's size plus two,
 * or zero before a bean is set. The header's three toggle images record the chosen type in
 * lastRankingType, which body binding also reads to pick the before/after link labels. Clicks on
 * header toggles and before/after links reach one child-click listener with the adapter position.
 * None of the setters notify the adapter, so callers refresh it after setting the bean or
 * deviation count.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemRankingGiftDefaultBinding;
import com.brimevex.dese.databinding.ItemRankingGiftFootBinding;
import com.brimevex.dese.databinding.ItemRankingGiftHeadBinding;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.RankingGiftBean;

/**
 * 排行榜礼物适配器
 */
public class RankingGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Must be set, with a non-null ranking list, before rows are bound; getItemCount reads that
     * list's size whenever this field is non-null.
     */
    private RankingGiftBean rankingGiftBean;
    /**
     * Selected header toggle: 1 for ivRankingDay, 0 for ivRankingWeek, 2 for ivRankingMonth, as
     * set by the header's click handler; it starts at 0, so the week mapping applies until another
     * toggle is chosen.
     */
    private int lastRankingType;
    /**
     * Only its sign is used: a value above zero shows the after link on the first body row.
     */
    private int deviationCount;
    private MyOnChildViewClickListener childClickListener;

    public RankingGiftAdapter(Context context) {
        this.context = context;
    }

    public void setRankingGiftBean(RankingGiftBean rankingGiftBean) {
        this.rankingGiftBean = rankingGiftBean;
    }

    public void setDeviationCount(int deviationCount) {
        this.deviationCount = deviationCount;
    }

    public void setOnChildClickListener(MyOnChildViewClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three entries: the count is 5, so position 0 is the header (1), position 4
        // the footer (2) and positions 1 to 3 body rows (0). With an empty list the count is 2 and
        // no body row appears.
        if (position == 0) return 1;
        if (position == getItemCount() - 1) return 2;
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking_gift_head, parent, false));
            case 2:
                return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking_gift_foot, parent, false));
            default:
                return new DefaultHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking_gift_default, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These branches mirror getItemViewType, so each cast matches the holder type created for
        // that position.
        if (position == 0) {
            HeadViewHolder headHolder = (HeadViewHolder) holder;
            headHolder.itemBinding.tvRule.setText(rankingGiftBean.getRuleDescribe());

        } else if (position == getItemCount() - 1) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // Both tips fall back to empty strings when unset and are formatted together into one
            // footer line.
            String tipsOfficialWebsite = SPUtil.getString(context, "TIPS_OFFICIAL_WEBSITE", "");
            String tipsCustomerService = SPUtil.getString(context, "TIPS_CUSTOMER_SERVICE", "");
            footHolder.itemBinding.tvKf.setText(context.getString(R.string.space_text30, tipsOfficialWebsite, tipsCustomerService));
        } else {
            DefaultHolder defaultHolder = (DefaultHolder) holder;
            // The first body row gets the top-rounded shape and the last the bottom-rounded one,
            // with middle rows a plain fill of the same color. With a single entry, position 1 is
            // also count minus 2, and the first test wins, so that row gets the top shape.
            if (position == 1) {
                defaultHolder.itemView.setBackgroundResource(R.drawable.shape_corners05_top_solid_ffefe6);
            } else if (position == getItemCount() - 2) {
                defaultHolder.itemView.setBackgroundResource(R.drawable.shape_corners05_bottom_solid_ffefe6);
            } else {
                defaultHolder.itemView.setBackgroundColor(0xFFFFEFE6);
            }
            // Body positions are offset by the header: position 1 reads entry 0, position 2 reads
            // entry 1.
            RankingGiftBean.RankingItem data = rankingGiftBean.getRankingInfoList().get(position - 1);
            defaultHolder.itemBinding.tvDate.setText(data.getDate());
            defaultHolder.itemBinding.tvRankingTitle.setText(data.getRankingName(rankingGiftBean.getRankingNameList()));
            defaultHolder.itemBinding.viewRankingGift.setGiftData(data);


            // Other rows reset both links to GONE, because a recycled holder may still carry the
            // first row's visibility.
            if (position == 1) {
                defaultHolder.itemBinding.tvBefore.setVisibility(View.VISIBLE);
                defaultHolder.itemBinding.tvAfter.setVisibility(deviationCount > 0 ? View.VISIBLE : View.GONE);
            } else {
                defaultHolder.itemBinding.tvBefore.setVisibility(View.GONE);
                defaultHolder.itemBinding.tvAfter.setVisibility(View.GONE);
            }

            // The labels follow the header's current type, and any other value leaves the holder's
            // previous text. The header does not rebind body rows, so a changed type only shows
            // here once the adapter is refreshed.
            switch (lastRankingType) {
                case 0:
                    defaultHolder.itemBinding.tvBefore.setText(context.getString(R.string.text378));
                    defaultHolder.itemBinding.tvAfter.setText(context.getString(R.string.text379));
                    break;
                case 1:
                    defaultHolder.itemBinding.tvBefore.setText(context.getString(R.string.text376));
                    defaultHolder.itemBinding.tvAfter.setText(context.getString(R.string.text377));
                    break;
                case 2:
                    defaultHolder.itemBinding.tvBefore.setText(context.getString(R.string.text380));
                    defaultHolder.itemBinding.tvAfter.setText(context.getString(R.string.text381));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return rankingGiftBean == null ? 0 : rankingGiftBean.getRankingInfoList().size() + 2;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRankingGiftHeadBinding itemBinding;

        private HeadViewHolder(View itemView) {
            super(itemView);
            itemBinding = ItemRankingGiftHeadBinding.bind(itemView);
            itemBinding.ivRankingDay.setOnClickListener(this);
            itemBinding.ivRankingWeek.setOnClickListener(this);
            itemBinding.ivRankingMonth.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks on a holder that is not bound to a position are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Clicking the toggle that is already selected returns before the listener is called,
            // so only real changes are reported.
            switch (v.getId()) {
                case R.id.iv_ranking_day:
                    if (lastRankingType == 1) return;
                    selectRanking(1);
                    break;
                case R.id.iv_ranking_week:
                    if (lastRankingType == 0) return;
                    selectRanking(0);
                    break;
                case R.id.iv_ranking_month:
                    if (lastRankingType == 2) return;
                    selectRanking(2);
                    break;
            }
            if (childClickListener != null) {
                childClickListener.onChildViewClick(v, getAdapterPosition());
            }
        }

        /**
         * The previous toggle's image is cleared before lastRankingType is overwritten, because
         * that reset reads the old value. The new toggle is then marked as selected.
         */
        private void selectRanking(int type) {
            switch (lastRankingType) {
                case 0:
                    itemBinding.ivRankingWeek.setImageResource(R.drawable.ranking_gift_bg_btn_not_select);
                    break;
                case 1:
                    itemBinding.ivRankingDay.setImageResource(R.drawable.ranking_gift_bg_btn_not_select);
                    break;
                case 2:
                    itemBinding.ivRankingMonth.setImageResource(R.drawable.ranking_gift_bg_btn_not_select);
                    break;
            }
            switch (type) {
                case 0:
                    itemBinding.ivRankingWeek.setImageResource(R.drawable.ranking_gift_bg_btn_select);
                    break;
                case 1:
                    itemBinding.ivRankingDay.setImageResource(R.drawable.ranking_gift_bg_btn_select);
                    break;
                case 2:
                    itemBinding.ivRankingMonth.setImageResource(R.drawable.ranking_gift_bg_btn_select);
                    break;
            }
            lastRankingType = type;
        }
    }

    class DefaultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRankingGiftDefaultBinding itemBinding;

        private DefaultHolder(View itemView) {
            super(itemView);
            itemBinding = ItemRankingGiftDefaultBinding.bind(itemView);
            // Both links are underlined and forward their clicks to the same listener, which tells
            // them apart by the view passed.
            itemBinding.tvBefore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
            itemBinding.tvAfter.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            itemBinding.tvBefore.setOnClickListener(this);
            itemBinding.tvAfter.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (childClickListener != null) {
                childClickListener.onChildViewClick(v, getAdapterPosition());
            }
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {

        ItemRankingGiftFootBinding itemBinding;

        private FootViewHolder(View itemView) {
            super(itemView);
            itemBinding = ItemRankingGiftFootBinding.bind(itemView);
        }
    }
}
