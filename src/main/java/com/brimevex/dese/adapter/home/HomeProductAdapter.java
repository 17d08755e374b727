/*
 * Shows home-page product cards and drives the purchase flow that starts when a card is tapped.
 * Binding fills the cover and the publisher's name, signature, avatar and badges, with card and
 * avatar sizes derived from screen width in the holder constructor. A card tap opens the viewer's
 * own products directly; otherwise it asks the server whether payment is needed, may check
 * fans-group membership, shows a buy dialog, and on a successful payment opens the detail page.
 * Each network step runs in a callback of the previous one, so the order is fixed: pay state, then
 * fans state, then dialog, then payment.
 */
package com.brimevex.dese.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.ProductDetailActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.PayStateBean;
import com.brimevex.dese.databinding.ItemHomeProductBinding;
import com.brimevex.dese.dialog.BuyProductDialog;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.FansGroupJoinFragment;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.UserBaseBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.UserFansInfoBean;
import com.brimevex.http.bean.home.HomeProductBean;
import com.brimevex.http.bean.product.ProductPayInfoBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 - 作品
 */
public class HomeProductAdapter extends RecyclerView.Adapter<HomeProductAdapter.ViewHolder> {

    private final Context context;
    private final List<HomeProductBean> dataList;

    HomeProductAdapter(Context context, List<HomeProductBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Same edge scheme as the anchor list but with a lower threshold: the last card gets type 1
     * only when there are more than two items, so with 3 items position 2 is type 1, while with 2
     * items position 1 stays type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == dataList.size() - 1 && dataList.size() > 2) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product, parent, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are fixed at creation, and view types keep recycled edge views apart from middle
        // ones, so middle cards never carry a leftover margin.
        switch (viewType) {
            case 0:
                params.setMarginStart(DisplayUtil.dip2px(context, 15));
                view.setLayoutParams(params);
                break;
            case 1:
                params.setMarginEnd(DisplayUtil.dip2px(context, 15));
                view.setLayoutParams(params);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeProductBean bean = dataList.get(position);
        UserBean userBean = bean.getPublisherData();
        holder.itemBinding.tvNickname.setText(userBean.getUserName());
        holder.itemBinding.tvNickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(userBean, 0xFF666666));
        // An empty or null signature falls back to a placeholder string, so the line is never
        // blank.
        holder.itemBinding.tvSignature.setText(TextUtils.isEmpty(userBean.getSignature()) ? context.getString(R.string.text931) : userBean.getSignature());
        ImageLoaderUtils.getInstance().load(context, bean.getCoverUrl(), holder.itemBinding.ivCover);
        ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.mipmap.head_xdpi, holder.itemBinding.ivHead);
        holder.itemBinding.ivSign.setVisibility(userBean.isSignAnchor() ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean.getVIPCode()), holder.itemBinding.ivVip);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemHomeProductBinding itemBinding;

        private ViewHolder(View itemView) {
            super(itemView);
            itemBinding = ItemHomeProductBinding.bind(itemView);
            itemBinding.ivHead.setOnClickListener(this);
            itemView.setOnClickListener(this);
            // Card width is 168/375 of the screen width and height keeps a 168:215 ratio; on a
            // 1080 px wide screen that is width 483 (from 483.84) and height 618 (from 618.125).
            // The avatar is 36/375 of the screen width, 103 px at 1080.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = (int) (displayMetrics.widthPixels * 168 / 375f);
            ViewGroup.LayoutParams params = itemBinding.clRoot.getLayoutParams();
            params.width = width;
            params.height = (int) (width * 215 / 168f);
            itemBinding.clRoot.setLayoutParams(params);
            int headSize = (int) (displayMetrics.widthPixels * 36 / 375f);
            params = itemBinding.ivHead.getLayoutParams();
            params.width = params.height = headSize;
            itemBinding.ivHead.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            // Skips taps that arrive while the holder has no adapter position, which would
            // otherwise index the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            HomeProductBean homeProductBean = dataList.get(getAdapterPosition());
            UserBaseBean userBean = homeProductBean.getPublisherData();
            // The avatar and the whole card share this listener; only the avatar id opens the
            // publisher's page, and any other view starts the watch flow.
            if (v.getId() == R.id.iv_head) {
                Bundle bundle = new Bundle();
                bundle.putString("TARGET_USER_ID", userBean.getUserId());
                IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
            } else {
                // The viewer's own products skip the payment checks and open directly.
                if (userBean.getUserId().equals(ZhAccount.getInstance().getUserId())) {
                    toWatchProduct(homeProductBean.getProductId());
                } else {
                    requestPayState(homeProductBean);
                }
            }
        }

        /**
         * Posts the product id to the content endpoint; an error only shows the server message and
         * leaves the user on the list.
         */
        private void requestPayState(HomeProductBean homeProductBean) {
            Map<String, Object> params = new HashMap<>();
            params.put("productionId", homeProductBean.getProductId());
            HttpUtil.getInstance().post(context, "/ely/production/getContent", params, "productContent", new ResultCallback<ProductPayInfoBean>() {
                @Override
                public void onError(String code, String message) {
                    ToastUtil.show(context, message);
                }

                @Override
                public void onResponse(String code, String message, ProductPayInfoBean bean) {
                    // Payment is required only when needPay is 1 and hasPay is 0; any other
                    // combination, such as already paid, opens the product. Fans-only products go
                    // through the membership check, and others show the buy dialog at the coin
                    // price from this response.
                    if (bean.getNeedPay() == 1 && bean.getHasPay() == 0) {
                        if (homeProductBean.isFans()) {
                            requestFansState(homeProductBean);
                        } else {
                            showPayDialog(homeProductBean.getProductId(), bean.getCoins());
                        }
                    } else {
                        toWatchProduct(homeProductBean.getProductId());
                    }
                }
            });
        }

        /**
         * Asks the server for the viewer's fans-group standing towards the publisher; reached only
         * for fans-only products that still need payment.
         */
        private void requestFansState(HomeProductBean homeProductBean) {
            Map<String, Object> params = new HashMap<>();
            params.put("findUserId", homeProductBean.getPublisherData().getUserId());
            HttpUtil.getInstance().post(context, "/ely/deseUser/getUserFansInfo", params, new ResultCallback<UserFansInfoBean>() {
                @Override
                public void onError(String code, String message) {
                    ToastUtil.show(context, message);
                }

                @Override
                public void onResponse(String code, String message, UserFansInfoBean bean) {
                    // Members pay the product's fans price taken from the list item, not the coin
                    // price from the pay-state response; non-members get a confirm dialog whose
                    // confirm button opens the join page for the anchor named in this response.
                    if (bean.isFansMember()) {
                        showPayDialog(homeProductBean.getProductId(), String.valueOf(homeProductBean.getFasPayMoney()));
                    } else {
                        ConfirmDialog dialog = new ConfirmDialog(context);
                        dialog.setContentFirst(context.getString(R.string.text687));
                        dialog.setContentSecond(context.getString(R.string.text1556));
                        dialog.setConfirmListener(view -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("ANCHOR_ID", bean.getFansGroupData().getAnchorInfo().getUserId());
                            BaseFragmentActivity.startCommonActivity(context, FansGroupJoinFragment.class, false, bundle);
                        });
                        dialog.show();
                    }
                }
            });
        }

        /**
         * The buy dialog returns no result itself; its buy button triggers requestPay with the
         * same product id, and the dialog is told product type 1.
         */
        private void showPayDialog(String productId, String payMoney) {
            BuyProductDialog buyProductDialog = new BuyProductDialog(context);
            buyProductDialog.setPayMoney(payMoney);
            buyProductDialog.setProductType(1);
            buyProductDialog.setBuyListener(v -> requestPay(productId));
            buyProductDialog.show();
        }

        private void requestPay(String productId) {
            Map<String, Object> params = new HashMap<>();
            params.put("productionId", productId);
            params.put("signType", "RES");
            HttpUtil.getInstance().post(context, "/ely/production/payProduction", params, new ResultCallback<PayStateBean>() {
                @Override
                public void onError(String code, String message) {
                    // These two error codes open the recharge dialog instead of a toast, the same
                    // outcome as a paySuccess of 0 in a normal response.
                    switch (code) {
                        case "101015":
                        case "101016":
                            showNoMoneyDialog();
                            break;
                        default:
                            ToastUtil.show(context, message);
                            break;
                    }
                }

                @Override
                public void onResponse(String code, String message, PayStateBean bean) {
                    // paySuccess is compared as a string: 0 leads to recharge, 1 confirms with a
                    // toast and opens the product, and anything else shows the server's payMsg.
                    switch (bean.getPaySuccess()) {
                        case "0":
                            showNoMoneyDialog();
                            break;
                        case "1":
                            ToastUtil.show(context, R.string.toast10);
                            toWatchProduct(productId);
                            break;
                        default:
                            ToastUtil.show(context, bean.getPayMsg());
                            break;
                    }
                }
            });
        }

        private void showNoMoneyDialog() {
            RechargeDialog rechargeDialog = new RechargeDialog(context);
            rechargeDialog.show();
        }

        /**
         * The one exit of every flow that grants access: the detail page receives the product id
         * under PRODUCT_ID.
         */
        private void toWatchProduct(String productId) {
            Bundle bundle = new Bundle();
            bundle.putString("PRODUCT_ID", productId);
            IntentUtil.gotoActivity(context, ProductDetailActivity.class, bundle);
        }
    }
}
