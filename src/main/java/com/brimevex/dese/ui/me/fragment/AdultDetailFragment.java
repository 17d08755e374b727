/*
 * Shows a product's detail page with prices, description and images. From it the user can add the
 * product to the cart, buy it at once, open customer service or go to the cart. initViews reads
 * the product id and requests the detail. initUI fills the views and stores the bean that
 * add-to-cart and buy-now need, so both do nothing until the detail has loaded. The cart badge is
 * refreshed from the server each time the fragment becomes visible and after each successful add.
 */
package com.brimevex.dese.ui.me.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.CustomerServiceUrlBean;
import com.brimevex.dese.databinding.DeseFragmentMeAdultdetailBinding;
import com.brimevex.dese.event.EventRefShopCar;
import com.brimevex.dese.ui.me.adapter.AdultDetailImageAdapter;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.ShopRealCommodityBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class AdultDetailFragment extends BaseFragment<DeseFragmentMeAdultdetailBinding> {

    /**
     * Null until requestDetail succeeds, and checked before adding to the cart or buying.
     */
    private ShopRealCommodityBean mAdultListBean = null;

    @Override
    protected DeseFragmentMeAdultdetailBinding setViewBinding() {
        return DeseFragmentMeAdultdetailBinding.inflate(getLayoutInflater());

    }

    @Override
    protected void initViews(View view) {
        // Scrolls the page to a vertical offset of 20 pixels when the view is set up.
        mBinding.ScrollView.smoothScrollTo(0, 20);
        String productId = getArguments().getString("common");
        // Adds a strike-through to the original price, which initUI fills in only for discounted
        // items.
        mBinding.tvOriginal.setPaintFlags(mBinding.tvOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线

        requestDetail(productId);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The badge count is fetched on every return to this screen, so it reflects changes made
        // in the cart.
        initQBadgeView();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.imgClose:
                _mActivity.finish();
                break;
            case R.id.rlShopingCart:
                BaseFragmentActivity.startCommonActivity(_mActivity, ShoppingCartFragment.class, false, null);
                break;
            case R.id.imgAddCart:
                if (mAdultListBean != null) {
                    addShoppingCart(mAdultListBean.getId());
                }
                break;
            case R.id.imgToPay:
                toBuyNow();
                break;
            case R.id.tvQy:
                requestCustomerUrl();
                break;
            default:
                break;
        }
    }


    private void initQBadgeView() {
        Map<String, Object> params = new HashMap<>();

        getHttpData("/ely/shoppingCart/count", params, "count", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String count) {
                // 成功
                if (!TextUtils.isEmpty(count)) {
                    // For example, "3" shows the badge with 3 and "0" hides it. The text is set in
                    // both cases, while an empty or null count leaves the badge as it was.
                    if (Integer.valueOf(count) > 0) {
                        mBinding.tvNum.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvNum.setVisibility(View.GONE);
                    }
                    mBinding.tvNum.setText(count);
                }

            }
        });
    }

    private void toBuyNow() {
        if (mAdultListBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The order screen receives the origin value 1 under "CREATE_ORDER_FROM", the product id
        // under "common" and false under "Bundle".
        bundle.putInt("CREATE_ORDER_FROM", 1);
        bundle.putString("common", mAdultListBean.getId());
        bundle.putBoolean("Bundle", false);
        BaseFragmentActivity.startCommonActivity(_mActivity, MarketCreateOrderFragment.class, false, bundle);
    }

    /**
     * 请求商品详情 /ely/product/detail
     *
     * @param productId 商品id
     */
    private void requestDetail(String productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        // The "product" key names the response field parsed as ShopRealCommodityBean, and the
        // result goes straight to initUI.
        getHttpData("/ely/product/detail", params, "product", new ResultCallback<ShopRealCommodityBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, ShopRealCommodityBean ent) {
                // 成功
                initUI(ent);

            }
        });
    }

    private void initUI(ShopRealCommodityBean shopRealCommodityBean) {
        //  1.VIP商品 给VIP用户看的价格，其他只显示默认价格
        mBinding.llDiscountVip.setVisibility(shopRealCommodityBean.hasVIPPrice() ? View.VISIBLE : View.GONE);
        // The default-price block is hidden for VIP-only products, while the VIP block shows
        // whenever a VIP price exists, so a VIP-only product shows just the VIP price.
        mBinding.clDiscountDefault.setVisibility(shopRealCommodityBean.isForVIP() ? View.GONE : View.VISIBLE);
        // The struck-through original price is filled only when the product has a discount;
        // otherwise it is set to an empty string.
        mBinding.tvOriginal.setText(shopRealCommodityBean.hasDiscount() ? shopRealCommodityBean.getOriginPriceStr() : "");

        mBinding.tvDiscountDefault.setText(shopRealCommodityBean.getDefaultPriceStr());
        mBinding.tvDiscountVip.setText(shopRealCommodityBean.getVIPPriceStr());

        // The bottom price follows the logged-in user's VIP status rather than the product's
        // flags.
        if (ZhAccount.getInstance().getLoginUserBean().isVIP()) {
            mBinding.tvBottomPrice.setText(shopRealCommodityBean.getVIPPriceStr());
        } else {
            mBinding.tvBottomPrice.setText(shopRealCommodityBean.getDefaultPriceStr());
        }

        // Stored only after the prices are set, which enables the cart and buy-now actions.
        this.mAdultListBean = shopRealCommodityBean;

        mBinding.tvDetailName.setText(shopRealCommodityBean.getName());
        mBinding.tvDetailDesc.setText(shopRealCommodityBean.getDescribe());
        //Adapter
        AdultDetailImageAdapter adapter = new AdultDetailImageAdapter(_mActivity);
        // The image list fills the adapter, which is rebuilt on every detail load.
        adapter.setData(shopRealCommodityBean.getImageList());
        mBinding.ScrollViewLv.setAdapter(adapter);
    }


    /**
     * 加购物车 /ely/shoppingCart/add
     * productId 商品主键id
     * qty 购买数量
     *
     * @param productId 商品id
     */
    private void addShoppingCart(String productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        // Each tap adds a quantity of one.
        params.put("qty", 1);
        getHttpData("/ely/shoppingCart/add", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String ent) {
                // 成功
                showToast(getString(R.string.toast1));
                // Re-fetches the badge count and posts EventRefShopCar so that subscribers can
                // reload the cart.
                initQBadgeView();
                EventBusUtil.getInstance().post(new EventRefShopCar());
            }
        });
    }

    /**
     * 请求url
     */
    private void requestCustomerUrl() {
        // The loading tip is dismissed in both callbacks before any toast or navigation.
        showLoadingTips();

        getHttpData("/ely/index/kf", new HashMap<>(), new ResultCallback<CustomerServiceUrlBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, CustomerServiceUrlBean ent) {
                dismissTips();

                if (ent != null) {
                    // The service URL and client id from the response are passed on to
                    // CommonUtil.toCustomer; a null body does nothing beyond closing the tip.
                    CommonUtil.toCustomer(AdultDetailFragment.this.getActivity(),
                            ent.getCustomerServiceUrl(),
                            ent.getClientId());
                }
            }
        });
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_adultdetail;
    }


}
