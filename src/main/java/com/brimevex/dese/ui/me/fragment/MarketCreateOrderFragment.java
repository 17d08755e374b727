/*
 * Shows an order confirmation screen for one of three sources read from the "CREATE_ORDER_FROM"
 * argument: 0 is the shopping cart, 1 is buy-now and 2 is a treasure reward. initViews requests
 * the order details, and the response goes to initUI, which stores the bean and fills in price,
 * address and product list. The confirm button sends a create-order request for sources 0 and 1,
 * which then opens the payment dialog, or a reward claim for source 2. Address changes arrive as
 * EventBus events, which update both the screen and the stored bean that the confirm step reads.
 */
package com.brimevex.dese.ui.me.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DeseFragmentMeMarketorderBinding;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.event.EventAddressPick;
import com.brimevex.dese.ui.me.adapter.ShoppingCartAdapter;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.AddressBean;
import com.brimevex.http.bean.OrderDetailBean;
import com.brimevex.http.bean.OrderListBean;
import com.brimevex.http.bean.ShoppingCartListBean;
import com.brimevex.http.util.ResultCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品下单页.
 * 订单来源 0.购物车，1.立即购买，2.参与活动的订单。
 **/
public class MarketCreateOrderFragment extends BaseFragment<DeseFragmentMeMarketorderBinding> {

    /**
     * Created on the first initUI call and reused by later calls; itemOnclick only attaches
     * listeners once it exists.
     */
    private ShoppingCartAdapter mShoppingCartAdapter = null;
    /**
     * mProductId is set only for sources 1 and 2, and toBuy sends it back when the order is
     * created.
     */
    private String mProductId = null, mPrice;
    /**
     * Stays null until the first details response arrives; the confirm click checks for this
     * before any order call.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * Order source. Any value other than 0, 1 or 2 matches no case, so no request is made and
     * confirm keeps showing toast70.
     */
    private int from;
    /**
     * Read only for source 2 and sent as "treasureSceneId" when the reward is claimed.
     */
    private String treasureId;
    /**
     * Working copy of the displayed items. The quantity listeners change entries here by adapter
     * position, and toBuy reads the quantity of item 0.
     */
    private List<ShoppingCartListBean> mShoppingCartBeanList = new ArrayList<>();
    /**
     * -1 means no address has been picked on this screen; any other value came from
     * EventAddressPick and is passed back to the address manager.
     */
    private int mPosition = -1;


    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_marketorder;
    }

    @Override
    protected void initViews(View view) {
        titleView.setVisibility(View.VISIBLE);
        // Registration is paired with the unregister in onDestroy, so address events only arrive
        // while the fragment exists.
        EventBusUtil.getInstance().register(this);
        // Bundle.getInt returns 0 when the key is absent, so a missing source is handled as a cart
        // order.
        from = getArguments().getInt("CREATE_ORDER_FROM");
        switch (from) {
            case 0:
                createShoppingCartOrder();
                break;
            case 1:
                // Buy-now and reward orders both load details for a single product with quantity
                // 1.
                mProductId = getArguments().getString("common");
                createOrder(mProductId, 1);
                break;
            case 2:
                treasureId = getArguments().getString("TREASURE_ID");
                mProductId = getArguments().getString("common");
                createOrder(mProductId, 1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text493);
    }

    @Override
    protected DeseFragmentMeMarketorderBinding setViewBinding() {
        return DeseFragmentMeMarketorderBinding.inflate(getLayoutInflater());
    }

    private void initUI(OrderDetailBean orderDetailBean) {
        mOrderDetailBean = orderDetailBean;
        mBinding.deseIncludeMarketConfirmOrder.btnConfirm.setText(getString(R.string.text497));
        if (mShoppingCartAdapter == null) {
            mShoppingCartAdapter = new ShoppingCartAdapter();
        }
        // Amounts are integer cents. For source 2 the bottom total is forced to 0, while product
        // amount and freight still come from the bean.
        setPrice(from == 2 ? 0 : orderDetailBean.getTotalAmount(), orderDetailBean.getProductAmount(), orderDetailBean.getExpressFee());
        // The server's hasExpressInfo flag decides whether the address row shows a receiver or a
        // prompt.
        setAddress(orderDetailBean.getAddress(), orderDetailBean.getHasExpressInfo());
        switch (from) {
            case 0:                         //购物车下单
                setProduct(orderDetailBean.getProductList());
                mShoppingCartAdapter.setState(false, false);
                break;
            case 1:                         //立即购买
                List<ShoppingCartListBean> mList = new ArrayList<>();
                // The quantity is set to 1 to match the qty=1 sent by createOrder, since the
                // bean's own value is not used.
                orderDetailBean.getProductDetail().setQty(1);
                mList.add(orderDetailBean.getProductDetail());
                // Only buy-now passes true as the second flag and attaches the plus/minus
                // listeners through itemOnclick; the other sources show a fixed list.
                mShoppingCartAdapter.setState(false, true);
                setProduct(mList);
                itemOnclick();
                break;
            case 2:
                List<ShoppingCartListBean> mList1 = new ArrayList<>();
                orderDetailBean.getProductDetail().setQty(1);
                mList1.add(orderDetailBean.getProductDetail());
                mShoppingCartAdapter.setState(false, false);
                setProduct(mList1);
                break;
        }
    }


    /**
     * 设置商品和商品数量.
     */
    private void setProduct(List<ShoppingCartListBean> productList) {
        mShoppingCartAdapter.setListData(productList);                                              //设置商品列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);                                //设置列表管理器
        mBinding.RecyclerView.addItemDecoration(new DefaultItemDecoration(0xFFF4F4F4));             //设置分割线
        mBinding.RecyclerView.setLayoutManager(layoutManager);                                      //设置列表管理器
        mBinding.RecyclerView.setAdapter(mShoppingCartAdapter);                                     //设置适配器
        // Appends the adapter's items so that the listeners and toBuy can look them up by the same
        // positions the adapter uses.
        mShoppingCartBeanList.addAll(mShoppingCartAdapter.getListData());
    }

    /**
     * 设置多个商品的总邮费和总价格.
     */
    private void setPrice(int totalPrice, int TotalMoney, int TotalFreight) {
        // Converts cents to yuan by float division and plain string concatenation, so 1999 shows
        // as "￥19.99" and 500 shows as "￥5.0".
        mBinding.deseIncludeMarketPrice.tvProductPrice.setText("￥" + TotalMoney / 100f);            //设置商品总价
        mBinding.deseIncludeMarketPrice.tvFreight.setText("￥" + TotalFreight / 100f);               //设置多个商品的总邮费.
        // long_text4 is a format string with one %s, and it goes through Html.fromHtml so it can
        // carry markup around the amount.
        Spanned stringPrice = Html.fromHtml(String.format(getString(R.string.long_text4), totalPrice / 100f + ""));
        mBinding.deseIncludeMarketConfirmOrder.tvPrice.setText(stringPrice);                                //设置底部总价格.
        mPrice = String.valueOf(totalPrice / 100f);
    }

    /**
     * 设置商品价格和总价格.
     */
    private void setPrice(String totalPrice, float singlePrice) {
        mBinding.deseIncludeMarketPrice.tvProductPrice.setText("￥" + singlePrice);            //设置商品价格
        Spanned stringPrice = Html.fromHtml(String.format(getString(R.string.long_text4), totalPrice));
        mBinding.deseIncludeMarketConfirmOrder.tvPrice.setText(stringPrice);                                //设置底部总价格.
        mPrice = totalPrice;
    }

    /**
     * 设置商品详情页面的收货地址.
     */
    private void setAddress(AddressBean addressBean, int hasExpressInfo) {
        // Only the value 1 reads addressBean. Any other value hides the receiver row and shows the
        // grey toast121 prompt instead, so the bean may be null in that case.
        if (hasExpressInfo == 1) {                                               //若有快递信息则显示
            mBinding.llAddress.rlSName.setVisibility(View.VISIBLE);
            mBinding.llAddress.tvPhone.setText(addressBean.getTelephone());                 //设置用户电话.
            mBinding.llAddress.tvName.setText(getString(R.string.with_string_text32, addressBean.getReceiver()));     //设置用户名.
            mBinding.llAddress.tvAddress.setTextColor(Color.parseColor("#333333"));
            mBinding.llAddress.tvAddress.setText(getString(R.string.with_string_text46,addressBean.getAddress()));//设置用户详细地址.
        } else {
            mBinding.llAddress.rlSName.setVisibility(View.GONE);
            mBinding.llAddress.tvAddress.setTextColor(Color.parseColor("#999999"));
            mBinding.llAddress.tvAddress.setText(getString(R.string.toast121));//设置用户详细地址.
        }
    }

    /**
     * 获取购物车提交订单信息
     */
    private void createShoppingCartOrder() {
        Map<String, Object> params = new HashMap<>();
        // The request sends no parameters; the response's product list and totals decide what the
        // cart order contains.
        getHttpData("/ely/shoppingCart/listSelect", params, new ResultCallback<OrderDetailBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, OrderDetailBean data) {
                initUI(data);
            }
        });
    }

//---------------------------------------------------------------创建订单-------------------------------------------------

    /**
     * 获取立即购买提交订单信息
     *
     * @param productId 商品Id
     */
    private void createOrder(String productId, int qty) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("qty", qty);
        // qty is always 1 from initViews; later changes from the plus/minus buttons are sent only
        // by toBuy.
        getHttpData("/ely/order/getBuyNowInfo", params, new ResultCallback<OrderDetailBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, OrderDetailBean data) {
                initUI(data);
            }
        });
    }


    /**
     * 触发点击方法.
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.llAddress:                   //收货地址处
                Bundle bundle = new Bundle();
                // Passes the previously picked position so the address manager can relate it to
                // its list; on first open nothing is passed.
                if (mPosition != -1) bundle.putInt("common", mPosition);
                BaseFragmentActivity.startCommonActivity(_mActivity, AddressManageFragment.class, false, bundle);
                break;
            case R.id.btnConfirm:                   //点击确认付款.
                // Every source needs loaded details with an address; otherwise the same toast70 is
                // shown as inside each handler.
                if (mOrderDetailBean != null && mOrderDetailBean.getAddress() != null) {
                    switch (from) {
                        case 0:
                            toShoppingCartBuy();
                            break;
                        case 1:
                            toBuy();
                            break;
                        case 2:
                            toReceive();
                            break;
                    }
                } else {
                    showToast(R.string.toast70);
                }
                break;
        }
    }


//-----------------------------------------------------------------------------------------
    /**
     * 加减按钮的点击事件.
     */
    private void itemOnclick() {
        if (null != mShoppingCartAdapter) {
            mShoppingCartAdapter.setItemClickListener(new ShoppingCartAdapter.ItemShoppingCartViewClick() {
                @Override
                public void onAddNum(TextView tv, int position, String stockNum, int productNum) {
                    // productNum is the count the adapter reports for that row. It is raised by
                    // one here and written back to the copy before the totals are recomputed.
                    productNum++;
                    mShoppingCartBeanList.get(position).setQty(productNum);
                    mShoppingCartAdapter.setListData(mShoppingCartBeanList);
                    // Example: with a unit price of 1999 cents, a new quantity of 2 and a fee of
                    // 1000, price is 39.98, the total is 49.98 and "0.00" formats it as "49.98".
                    float freight = mOrderDetailBean.getExpressFee() / 100f;
                    float price = mShoppingCartBeanList.get(position).getPrice() * productNum / 100f;
                    float totalPrice = price + freight;
                    String dPrice = new DecimalFormat("0.00").format(totalPrice);
                    setPrice(dPrice, price);
                }

                @Override
                public void onSUBNum(TextView tv, int position, String stockNum, int productNum) {
                    productNum--;
                    // The quantity cannot go below 1: decrementing from 1 shows toast2030 and
                    // leaves the quantity and prices unchanged.
                    if (productNum <= 0) {
                        showToast(R.string.text2030);
                    } else {
                        mShoppingCartBeanList.get(position).setQty(productNum);
                        mShoppingCartAdapter.setListData(mShoppingCartBeanList);
                        float freight = mOrderDetailBean.getExpressFee() / 100f;
                        float price = mShoppingCartBeanList.get(position).getPrice() * productNum / 100f;
                        float totalPrice = price + freight;
                        String dPrice = new DecimalFormat("0.00").format(totalPrice);
                        setPrice(dPrice, price);
                    }
                }

                @Override
                public void onPickViewClick(int postion, int productNum, String stockNum) {

                }
            });
        }
    }

    /**
     * 更新收货地址.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAddressPick eventAddressPick) {
        AddressBean addressBean = eventAddressPick.getAddressBean();
        // The flag is forced to 1 because a picked address always has receiver details to show.
        setAddress(addressBean, 1);
        mPosition = eventAddressPick.getPosition();
        // Storing the address lets the confirm checks pass, and its tid becomes the addressId for
        // the order or reward request.
        mOrderDetailBean.setAddress(addressBean);
    }

    /**
     * 建立订单并购买
     */
    private void toBuy() {
        if (mOrderDetailBean.getAddress() != null) {
            showLoadingTips();
            Map<String, Object> params = new HashMap<>();
            params.put("productId", mProductId);
            // Sends the quantity of the single buy-now item, which the plus/minus listeners may
            // have changed since loading.
            params.put("qty", mShoppingCartBeanList.get(0).getQty());
            params.put("addressId", mOrderDetailBean.getAddress().getTid());
            getHttpData("/ely/order/createByProductId", params, "order", new ResultCallback<OrderListBean>() {
                @Override
                public void onError(String code, String msg) {
                    dismissTips();
                    showToast(msg);
                }

                @Override
                public void onResponse(String code, String msg, OrderListBean data) {
                    dismissTips();
                    showToast(R.string.toast27);
                    // On success the returned order's tid is handed to the payment dialog; without
                    // data only the toast is shown.
                    if (null != data) {
                        showPayPopWindow(data.getTid());
                    }
                }
            });
        } else {
            showToast(R.string.toast70);
        }
    }

    /**
     * 建立订单并购买
     */
    private void toShoppingCartBuy() {
        if (mOrderDetailBean.getAddress() != null) {
            showLoadingTips();
            Map<String, Object> params = new HashMap<>();
            // Only the address is sent, so the order is built from the cart selection rather than
            // from mShoppingCartBeanList.
            params.put("addressId", mOrderDetailBean.getAddress().getTid());
            getHttpData("/ely/order/createByCart", params, "order", new ResultCallback<OrderListBean>() {
                @Override
                public void onError(String code, String msg) {
                    dismissTips();
                    showToast(msg);
                }

                @Override
                public void onResponse(String code, String msg, OrderListBean data) {
                    dismissTips();
                    showToast(R.string.toast27);
                    if (null != data) {
                        showPayPopWindow(data.getTid());
                    }
                }
            });
        } else {
            showToast(R.string.toast70);
        }
    }


//=========================================== 宝箱领取 ===================================
    /**
     * 领取宝箱奖励
     */
    private void toReceive() {
        // The reward path creates no payable order: success shows toast28 and leaves the screen
        // open, with no payment dialog.
        if (mOrderDetailBean.getAddress() == null) {
            showToast(R.string.toast70);
            return;
        }
        showLoadingTips();
        Map<String, Object > params = new HashMap<>();
        params.put("treasureSceneId" , treasureId);
        params.put("addressId", mOrderDetailBean.getAddress().getTid());
        getHttpData("/ely/treasure/takeReward", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                showToast(getString(R.string.toast28));
            }
        });
    }

//-----------------------------------------------------------------------------------拉起支付------------------------------------------------------

    /**
     * 拉起支付.
     */
    private void showPayPopWindow(String payId) {
        // Passes the created order id straight to the payment method dialog.
        aliPayOrder(payId);
    }

    /**
     * 弹出支付方式选择框.
     */
    private void aliPayOrder(String orderId) {
        PayMothodsDialog dialog = new PayMothodsDialog();
        Bundle bundle = new Bundle();
        // The dialog reads the payment type and order id from its arguments, so they must be set
        // before it is shown.
        bundle.putString("pay_type", "shop");
        bundle.putString("pay_orderId", orderId);
        dialog.setArguments(bundle);
        dialog.setPayStateCallBack(new PayMothodsDialog.onPayStateCallBack() {
            @Override
            public void onPaySuccess(boolean isSuccess, String orderId) {
                // Only a successful payment closes the host activity; cancel and error leave the
                // screen open so confirm can be pressed again.
                _mActivity.finish();
            }

            @Override
            public void onPayCancel() {

            }

            @Override
            public void onPayError() {

            }
        });
        dialog.show(_mActivity.getSupportFragmentManager(), PayMothodsDialog.class.getSimpleName());
    }
}
