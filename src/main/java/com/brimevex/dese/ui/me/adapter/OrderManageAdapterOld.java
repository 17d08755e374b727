/*
 * Renders a list of orders. Each row shows the order number, status, action buttons, freight,
 * total quantity, total price and a nested list of the order's products. onBindViewHolder hands
 * each OrderListBean to the holder's setData, which chooses button texts and visibility from the
 * status string, scales amounts by 100 for display and builds a fresh OrderProAdapter for the
 * nested RecyclerView. Every click inside a row is reported through the OnOrderViewOnclick set by
 * setOrderViewOnclick, together with the row position, including a tap on a nested product.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterItemMeOrdermanageBinding;
import com.brimevex.http.bean.OrderListBean;
import com.brimevex.http.bean.TabOrderDetail;

/**
 * 订单列表的适配器
 *
 */
public class OrderManageAdapterOld extends BaseOldRecyclerAdapter<OrderListBean, OrderManageAdapterOld.ViewHolder> {
    /**
     * Read at click time by the row listeners, so a listener set after binding still receives
     * clicks.
     */
    public OnOrderViewOnclick mOnOrderViewOnclick;
    private Context mContext;

    class ViewHolder extends RecyclerView.ViewHolder {
        DeseAdapterItemMeOrdermanageBinding itemBinding;
        // 二级列表的布局管理器
        LinearLayoutManager mLinearLayoutManager;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = DeseAdapterItemMeOrdermanageBinding.bind(itemView);
        }

        /**
         * Runs on every bind, including for recycled holders. Every status branch therefore sets
         * both button texts and both visibilities, so nothing is left over from the previous
         * order.
         */
        public void setData(OrderListBean orderListBean, Context context, OnOrderViewOnclick onOrderViewOnclick, int position) {
            itemBinding.tvOrder.setText(orderListBean.getOrderNo());
            // Only unpay shows both buttons. wait_receive shows only the right button, and finish
            // and cancel show only the left one. pay, wait_express and any other status hide both.
            if ("unpay".equals(orderListBean.getStatus())) {
                itemBinding.btnBuy.setText(context.getString(R.string.text445));
                itemBinding.btnCancel.setText(context.getString(R.string.text494));
                // 待付款的时候显示取消订单
                itemBinding.btnCancel.setVisibility(View.VISIBLE);
                // 待付款的时候显示付款按钮
                itemBinding.btnBuy.setVisibility(View.VISIBLE);
            } else if ("pay".equals(orderListBean.getStatus())) {
                itemBinding.btnBuy.setText(context.getString(R.string.text588));
                itemBinding.btnCancel.setText(context.getString(R.string.text494));
                itemBinding.btnCancel.setVisibility(View.GONE);
                itemBinding.btnBuy.setVisibility(View.GONE);
            } else if ("wait_express".equals(orderListBean.getStatus())) {//待发货
                itemBinding.btnBuy.setText(context.getString(R.string.text588));
                itemBinding.btnCancel.setText(context.getString(R.string.text494));
                itemBinding.btnCancel.setVisibility(View.GONE);
                itemBinding.btnBuy.setVisibility(View.GONE);
            } else if ("wait_receive".equals(orderListBean.getStatus())) {//待收货
                itemBinding.btnBuy.setText(context.getString(R.string.text458));
                itemBinding.btnCancel.setText(context.getString(R.string.text494));
                itemBinding.btnCancel.setVisibility(View.GONE);
                itemBinding.btnBuy.setVisibility(View.VISIBLE);
            } else if ("finish".equals(orderListBean.getStatus())) {//已完成
                itemBinding.btnBuy.setText(context.getString(R.string.text458));
                itemBinding.btnCancel.setText(context.getString(R.string.text496));
                itemBinding.btnCancel.setVisibility(View.VISIBLE);
                itemBinding.btnBuy.setVisibility(View.GONE);
            } else if ("cancel".equals(orderListBean.getStatus())) {//已取消
                itemBinding.btnBuy.setText(context.getString(R.string.text458));
                itemBinding.btnCancel.setText(context.getString(R.string.text496));
                itemBinding.btnCancel.setVisibility(View.VISIBLE);
                itemBinding.btnBuy.setVisibility(View.GONE);
            } else {
                itemBinding.btnBuy.setText(context.getString(R.string.text458));
                itemBinding.btnCancel.setText(context.getString(R.string.text496));
                itemBinding.btnCancel.setVisibility(View.GONE);
                itemBinding.btnBuy.setVisibility(View.GONE);
            }

            itemBinding.tvState.setText(orderListBean.getStatusName());


            // The fee is divided by 100F for display, so 1250 becomes 12.5. A fee of zero or less
            // hides the freight line.
            if (orderListBean.getExpressFee() > 0) {
                itemBinding.tvTotalFreight.setVisibility(View.VISIBLE);
                itemBinding.tvTotalFreight.setText(context.getString(R.string.with_string_text35, "" + (orderListBean.getExpressFee() / 100F)));
            } else {
                itemBinding.tvTotalFreight.setVisibility(View.GONE);

            }

            // The quantity sums qty over all details, so quantities 2 and 3 show 5. A null or
            // empty detail list hides the count.
            if (orderListBean.getDetails() != null && orderListBean.getDetails().size() > 0) {
                itemBinding.tvTotalNum.setVisibility(View.VISIBLE);
                //商品数量
                int proNum = 0;
                for (int i = 0; i < orderListBean.getDetails().size(); i++) {
                    proNum = proNum + orderListBean.getDetails().get(i).getQty();
                }
                itemBinding.tvTotalNum.setText(context.getString(R.string.with_int_text61, proNum));
            } else {
                itemBinding.tvTotalNum.setVisibility(View.GONE);
            }

            // 总价格
            itemBinding.tvTotalPrice.setText("\uffe5" + (orderListBean.getTotalFee() / 100F));

            // 二级列表
            if (mLinearLayoutManager == null) {
                // The layout manager and divider are attached only once per holder. If they were
                // added on every bind, a recycled row would gain another divider decoration each
                // time.
                mLinearLayoutManager = new LinearLayoutManager(context);
                // 给二级列表设置分割线
                itemBinding.RecyclerView.addItemDecoration(new DefaultItemDecoration(0xfff4f4f4));
                itemBinding.RecyclerView.setLayoutManager(mLinearLayoutManager);
            }
            // A new nested adapter is created on every bind and replaces the previous one, so the
            // nested list always holds this order's details and treasure flag.
            final OrderProAdapter orderProAdapter = new OrderProAdapter();
            orderProAdapter.setTreasureOrder(orderListBean.isTreasureOrder());
            orderProAdapter.setListData(orderListBean.getDetails());
            itemBinding.RecyclerView.setAdapter(orderProAdapter);
            // A tap on any nested product is reported as a tap on the whole order; the product
            // index passed in is not forwarded.
            orderProAdapter.setItemClickListener(new OrderProAdapter.ItemViewClick() {
                @Override
                public void onItem(int itemPosition) {
                    if (mOnOrderViewOnclick != null) {
                        mOnOrderViewOnclick.OnItemClick(orderListBean, position);
                    }
                }
            });

            // 右侧按钮
            itemBinding.btnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderViewOnclick != null) {
                        // The right button passes the total price as the displayed text, currency
                        // sign included, rather than as a number.
                        mOnOrderViewOnclick.OnRightClick(itemBinding.tvTotalPrice.getText().toString(), orderListBean.getStatus(), orderListBean.getTid(), position);
                    }
                }
            });

            // 左侧按钮
            itemBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderViewOnclick != null) {
                        // The left button passes only the status, tid and position, so the
                        // receiver picks the action from the status.
                        mOnOrderViewOnclick.OnLeftClick(orderListBean.getStatus(), orderListBean.getTid(), position);
                    }
                }
            });

            itemBinding.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOrderViewOnclick != null) {
                        mOnOrderViewOnclick.OnItemClick(orderListBean, position);
                    }
                }
            });
        }
    }

    public OrderManageAdapterOld(Context context) {
        super(context);
        mContext = context;
    }

    @NonNull
    @Override
    public OrderManageAdapterOld.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_adapter_item_me_ordermanage, parent, false);
        return new OrderManageAdapterOld.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderManageAdapterOld.ViewHolder holder, int position) {
        // Binds by adapter position from the base class's item list.
        holder.setData(getItemLists().get(position), mContext, mOnOrderViewOnclick, position);
    }

    /**
     * 按钮接口回调
     */
    public void setOrderViewOnclick(OnOrderViewOnclick onOrderViewOnclick) {
        mOnOrderViewOnclick = onOrderViewOnclick;
    }

    /**
     * The left and right callbacks carry the order status and tid, so one handler can serve every
     * status. OnItemClick carries the whole bean.
     */
    public interface OnOrderViewOnclick {
        void OnLeftClick(String status, String tid, int position);

        void OnRightClick(String totalPrice, String status, String tid, int position);

        void OnItemClick(OrderListBean orderListBean, int position);
    }
}
