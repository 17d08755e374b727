/*
 * Shows treasure-draw entries in a RecyclerView, and each entry's state decides both its layout
 * and how it is bound. State 0 is a draw in progress, with a progress bar and a buy button. State
 * 1 is a finished draw, with the winner, the lucky number and the user's own result. Every other
 * state shows only the value. One ViewHolder base class binds the matching generated binding and
 * exposes the image and name views shared by all three layouts. Taps on buy open a purchase
 * dialog, and any other tap on the row opens the detail screen with the treasure id.
 */
package com.brimevex.dese.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.TreasureDetailActivity;
import com.brimevex.dese.databinding.ItemTreasureUnderWayBinding;
import com.brimevex.dese.databinding.ItemTreasureUnveilingFailBinding;
import com.brimevex.dese.databinding.ItemTreasureUnveilingSuccessBinding;
import com.brimevex.dese.dialog.BuyTreasureOldDialog;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.treasure.TreasureSimpleBean;

import java.util.List;

public class TreasureAdapter extends RecyclerView.Adapter<TreasureAdapter.ViewHolder> {

    private final Activity activity;

    private final List<TreasureSimpleBean> dataList;

    public TreasureAdapter(Activity activity, List<TreasureSimpleBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // The state doubles as the view type, so state 0 maps to UnderWayHolder, 1 to
        // SuccessHolder, and any other value, such as 2, to FailHolder.
        return dataList.get(position).getState();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_treasure_under_way, parent, false);
                return new UnderWayHolder(view);
            case 1:
                view = inflater.inflate(R.layout.item_treasure_unveiling_success, parent, false);
                return new SuccessHolder(view);
            default:
                view = inflater.inflate(R.layout.item_treasure_unveiling_fail, parent, false);
                return new FailHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TreasureSimpleBean bean = dataList.get(position);

        //商品名称
        holder.tv_commodity_name.setText(bean.getName());
        // Physical items put their image in the background view and clear the foreground. Virtual
        // items put the image in the foreground over a fixed background drawable.
        if (bean.isRealCommodity()) {
            ImageLoaderUtils.getInstance().load(bean.getImageUrl(), holder.iv_commodity_bg);
            holder.iv_commodity.setImageResource(0);
        } else {
            ImageLoaderUtils.getInstance().load(bean.getImageUrl(), holder.iv_commodity);
            holder.iv_commodity_bg.setImageResource(R.drawable.homepage_shop_bg);
        }

        // The casts below hold because each holder was created for the view type returned from
        // this same state.
        switch (bean.getState()) {
            case 0:
                UnderWayHolder underWayHolder = (UnderWayHolder) holder;
                //商品价值
                underWayHolder.wayBinding.includeTreasure.tvCommodityValue.setText(String.valueOf(bean.getCommodityValue()));
                //总需人次、已参与人次
                underWayHolder.wayBinding.includeTreasure.tvTotalNum.setText(activity.getString(R.string.with_int_text47, bean.getTotalPeopleNum()));
                underWayHolder.wayBinding.includeTreasure.tvHasJoinNum.setText(activity.getString(R.string.with_int_text66, bean.getHasJoinNum()));
                //剩余人次
                underWayHolder.wayBinding.includeTreasure.tvRemainderNum.setText(activity.getString(R.string.with_int_text48, bean.getRemainderNum()));
                //售价
                underWayHolder.wayBinding.includeTreasure.tvPrice.setText(String.valueOf(bean.getPrice()));
                //进度条
                underWayHolder.wayBinding.includeTreasure.progressBar.setMax(bean.getTotalPeopleNum());
                underWayHolder.wayBinding.includeTreasure.progressBar.setProgress(bean.getHasJoinNum());
                break;
            case 1:
                SuccessHolder successHolder = (SuccessHolder) holder;
                //商品价值
                successHolder.successBinding.tvValue.setText(String.valueOf(bean.getCommodityValue()));
                //中奖状态
                successHolder.successBinding.ivWinState.setVisibility(bean.hasJoin() ? View.VISIBLE : View.INVISIBLE);
                successHolder.successBinding.ivWinState.setImageResource(bean.hasWin() ? R.drawable.shop_treasure_state_win : R.drawable.shop_treasure_state_not_win);
                //开奖时间
                successHolder.successBinding.tvUnveiledTime.setText(activity.getString(R.string.with_string_text48, bean.getUnveiledTime()));
                //获奖人姓名
                MySpanBuilder winnerBuilder = new MySpanBuilder(activity.getString(R.string.text418));
                winnerBuilder.appendColor(bean.getWinnerName(), 0xFFFF6F33);
                successHolder.successBinding.tvWinner.setText(winnerBuilder);
                //幸运号码
                MySpanBuilder luckyBuilder = new MySpanBuilder(activity.getString(R.string.text656));
                luckyBuilder.appendColor(String.valueOf(bean.getLuckyNumber()), 0xFF333333);
                successHolder.successBinding.tvLuckyNumber.setText(luckyBuilder);
                break;
            default:
                FailHolder failHolder = (FailHolder) holder;
                //商品价值
                failHolder.failBinding.tvValue.setText(String.valueOf(bean.getCommodityValue()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Base holder for all three layouts. It keeps only the binding that matches its subclass and
     * points the shared image and name fields at that binding's views.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemTreasureUnderWayBinding wayBinding;
        ItemTreasureUnveilingSuccessBinding successBinding;
        ItemTreasureUnveilingFailBinding failBinding;

        //自定义，方便绑定数据
        private final ImageView iv_commodity_bg;
        private final ImageView iv_commodity;
        private final TextView tv_commodity_name;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            // instanceof on this works inside the base constructor because the object already has
            // its subclass type. UnderWayHolder relies on wayBinding being set here before its own
            // constructor continues.
            if (this instanceof UnderWayHolder) {
                wayBinding = ItemTreasureUnderWayBinding.bind(itemView);
                iv_commodity_bg = wayBinding.ivCommodityBg;
                iv_commodity = wayBinding.ivCommodity;
                tv_commodity_name = wayBinding.tvCommodityName;
            } else if (this instanceof SuccessHolder) {
                successBinding = ItemTreasureUnveilingSuccessBinding.bind(itemView);
                iv_commodity_bg = successBinding.ivCommodityBg;
                iv_commodity = successBinding.ivCommodity;
                tv_commodity_name = successBinding.tvCommodityName;
            } else {
                failBinding = ItemTreasureUnveilingFailBinding.bind(itemView);
                iv_commodity_bg = failBinding.ivCommodityBg;
                iv_commodity = failBinding.ivCommodity;
                tv_commodity_name = failBinding.tvCommodityName;
            }

            // Row taps and buy taps share this listener and are told apart by view id.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only UnderWayHolder registers iv_buy, so only in-progress rows reach this branch.
            // All other taps arrive from the item view.
            if (view.getId() == R.id.iv_buy) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                //展示弹框
                BuyTreasureOldDialog dialog = new BuyTreasureOldDialog(activity);
                dialog.setTreasureBean(dataList.get(getAdapterPosition()));
                dialog.show();
            } else {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                //跳转详情，只传递id
                Bundle bundle = new Bundle();
                // Guards against a position at or beyond the list's current size before indexing.
                if (getAdapterPosition() < dataList.size()) {
                    bundle.putString("TREASURE_ID", dataList.get(getAdapterPosition()).getTreasureId());
                    IntentUtil.gotoActivity(activity, TreasureDetailActivity.class, bundle);
                }
            }
        }
    }

    /**
     * 夺宝中
     */
    class UnderWayHolder extends ViewHolder {
        private UnderWayHolder(@NonNull View itemView) {
            super(itemView);
            // Runs after the base constructor, so wayBinding is already bound here.
            wayBinding.includeTreasure.ivBuy.setOnClickListener(this);
        }
    }

    /**
     * 成功开奖
     */
    class SuccessHolder extends ViewHolder {
        private SuccessHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 开奖失败
     */
    class FailHolder extends ViewHolder {
        private FailHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
