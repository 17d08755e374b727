/*
 * Shows the shop's default commodities in a RecyclerView, and the fixed commodityType decides
 * which labels, prices and limits each row shows and how wide its image is. Tapping a row's
 * background previews it: type 2 opens the car SVGA screen, and type 3 opens a skin preview or the
 * current user's profile dialog. Tapping buy runs a chain of checks against the logged-in account:
 * VIP-only, then level, then noble access. Noble access is asked from the server once per holder
 * and cached in hasBuyPower. The purchase dialog that finally opens depends on commodityType.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.MyLevelActivity;
import com.brimevex.dese.activity.SvgCarActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.SvgaBean;
import com.brimevex.dese.databinding.ItemShopBinding;
import com.brimevex.dese.dialog.BuyCarDialog;
import com.brimevex.dese.dialog.BuyDefaultCommodityDialog;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.PersonInfoDialog;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.dialog.AvatarSkinPreviewDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.CommodityBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 商城Fragment---默认商品的适配器
 */
public class ShopDefaultAdapter extends RecyclerView.Adapter<ShopDefaultAdapter.ViewHolder> {

    /**
     * Read by adapter position both when binding and when handling taps, so it must match what the
     * adapter was last notified about.
     */
    private final List<CommodityBean> dataList;
    private final SupportActivity activity;
    /**
     * Fixed for the adapter's life. 1 changes the name text and hides the gold icons, 2 and 3 turn
     * on the tap-to-preview background, and values 0 to 5 pick the image width in the holder.
     */
    private final int commodityType;

    /**
     * Created on the first skin preview and reused for every later one, so its target user and
     * skin are reset before each show.
     */
    private PersonInfoDialog personInfoDialog;

    public ShopDefaultAdapter(int commodityType, SupportActivity activity, List<CommodityBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        this.commodityType = commodityType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommodityBean bean = dataList.get(position);

        ImageLoaderUtils.getInstance().load(bean.getImgUrl(), holder.binding.ivCommodity);

        // Type 1 hides both gold icons and builds the name from a format string plus the red-pack
        // gold count. Every other type shows the icons and the plain name.
        if (commodityType == 1) {
            holder.binding.ivGoldDefault.setVisibility(View.GONE);
            holder.binding.ivGoldDiscount.setVisibility(View.GONE);
            holder.binding.tvCommodityName.setText(activity.getString(R.string.with_2_text1, bean.getName(), bean.getRedPackGoldCount()));
        } else {
            holder.binding.ivGoldDefault.setVisibility(View.VISIBLE);
            holder.binding.ivGoldDiscount.setVisibility(View.VISIBLE);
            //商品名称
            holder.binding.tvCommodityName.setText(bean.getName());
        }

        //专属标识
        if (bean.isOnlyVIP()) {
            holder.binding.ivOnlyTag.setImageResource(R.drawable.ic_shop_tag_vip);
        } else if (bean.isOnlyNoble()) {
            holder.binding.ivOnlyTag.setImageResource(R.drawable.ic_shop_tag_noble);
        } else if (bean.isPresent()) {
            holder.binding.ivOnlyTag.setImageResource(R.drawable.ic_shop_tag_giveaway);
        } else {
            // Resource 0 clears the tag so a recycled holder does not keep the icon of an earlier
            // row.
            holder.binding.ivOnlyTag.setImageResource(0);
        }

        //金币原价
        holder.binding.tvPriceDefault.setText(bean.getDefaultPriceStr());
        //金币VIP价
        holder.binding.tvPriceDiscount.setText(bean.getVIPPriceStr());

        // Gifts cannot be bought, so the buy button goes INVISIBLE, which keeps its space, and
        // both price rows go GONE. Otherwise the VIP price row shows only when hasVIPPrice is
        // true.
        if (bean.isPresent()) {      //赠品
            //去购买的布局隐藏，VIP价和原价的布局隐藏
            holder.binding.tvBuy.setVisibility(View.INVISIBLE);
            holder.binding.llPriceDiscount.setVisibility(View.GONE);
            holder.binding.llPriceDefault.setVisibility(View.GONE);
        } else {
            holder.binding.tvBuy.setVisibility(View.VISIBLE);
            holder.binding.llPriceDiscount.setVisibility(bean.hasVIPPrice() ? View.VISIBLE : View.GONE);
            holder.binding.llPriceDefault.setVisibility(View.VISIBLE);
        }

        //皮肤的类型hint
        holder.binding.tvSkinType.setText(activity.getString(bean.isAvatarSkin() ? R.string.text237 : R.string.text243));
        // The skin label text is set for every row but is shown only for type 3.
        holder.binding.tvSkinType.setVisibility(commodityType == 3 ? View.VISIBLE : View.GONE);

        //商品描述，仅赠品展示
        holder.binding.tvCarDescribe.setText(bean.isPresent() ? bean.getDescribe() : "");
        // The description view appears only for type 2. For non-gift rows it is emptied, so a
        // recycled holder shows nothing stale.
        holder.binding.tvCarDescribe.setVisibility(commodityType == 2 ? View.VISIBLE : View.GONE);

        //车位和皮肤的底图可以点击，展示
        if (commodityType == 2 || commodityType == 3) {
            // Types 2 and 3 show the preview hint and never show level or purchase limits. Other
            // types hide the hint and show each limit view only when the bean reports a limit.
            holder.binding.tvClickDrive.setVisibility(View.VISIBLE);
            //车位和皮肤的默认商品没有等级限制、限购
            holder.binding.tvLimitLevel.setVisibility(View.GONE);
            holder.binding.llBuyLimit.setVisibility(View.GONE);
            //更改提示文字
            if (commodityType == 3) {
                holder.binding.tvClickDrive.setText(R.string.click_pic_preview);
            } else {
                // The car hint is parsed as HTML, so any markup in it renders as styled text.
                holder.binding.tvClickDrive.setText(Html.fromHtml(bean.getCarHint()));
            }
        } else {
            holder.binding.tvClickDrive.setVisibility(View.GONE);
            //是否有等级限制
            holder.binding.tvLimitLevel.setVisibility(bean.getDefaultBuyLevel() > 0 ? View.VISIBLE : View.GONE);
            // Texts are set even when their views are hidden: a default buy level of 0 hides the
            // label but still formats it with 0.
            holder.binding.tvLimitLevel.setText(activity.getString(R.string.with_int_text42, bean.getDefaultBuyLevel()));
            //是否限购
            holder.binding.llBuyLimit.setVisibility(bean.isLimitBuy() ? View.VISIBLE : View.GONE);
            holder.binding.tvBuyLimit.setText(activity.getString(R.string.with_int_text60, bean.getLimitBuyCount()));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds one row's binding and receives taps on both the buy button and the image background,
     * telling them apart by view id.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemShopBinding binding;
        /**
         * Null until the noble-access request succeeds. It stays null after an error, so the next
         * tap asks again. Because it lives on the holder, the cached answer carries over to any
         * row this holder is later bound to.
         */
        private Boolean hasBuyPower;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemShopBinding.bind(itemView);
            binding.tvBuy.setOnClickListener(this);
            binding.ivCommodityBg.setOnClickListener(this);

            // The image width is set as a percentage of the root layout by type: 0 gives 28%, 1,
            // 3, 4 and 5 give 38%, 2 gives 58%, and any other value keeps the layout's own width.
            // Doing it once here works because commodityType never changes for this adapter.
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.clRoot);
            switch (commodityType) {
                case 0:
                    set.constrainPercentWidth(R.id.iv_commodity, 0.28f);
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                    set.constrainPercentWidth(R.id.iv_commodity, 0.38f);
                    break;
                case 2:
                    set.constrainPercentWidth(R.id.iv_commodity, 0.58f);
                    break;
            }
            set.applyTo(binding.clRoot);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_commodity_bg:
                    // NO_POSITION means the holder is not tied to a current row, for example while
                    // it is being removed, so the tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    CommodityBean bean = dataList.get(getAdapterPosition());
                    //仅处理车位和皮肤
                    if (commodityType == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IS_RETURN_BACK", false);
                        // The SvgaBean carries 2 as its first argument plus the commodity id and
                        // SVGA url. IS_RETURN_BACK is passed as false to SvgCarActivity.
                        SvgaBean svgaBean = new SvgaBean(2, bean.getId(), bean.getSvgaUrl());
                        bundle.putParcelable("SVGA_BEAN", svgaBean);
                        IntentUtil.gotoActivity(activity, SvgCarActivity.class, bundle);
                    } else if (commodityType == 3) {
                        // Avatar skins are previewed from their image alone. Other skins open the
                        // current user's profile dialog with this skin id applied.
                        if (bean.isAvatarSkin()) {
                            AvatarSkinPreviewDialog previewDialog = new AvatarSkinPreviewDialog(activity, bean.getImgUrl());
                            previewDialog.show();
                        } else {
                            // 展示当前用户的详情，预览皮肤
                            showPersonDialog(activity, ZhAccount.getInstance().getUserId(), bean.getId());
                        }
                    }
                    break;
                case R.id.tv_buy:
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    CommodityBean commodityBean = dataList.get(getAdapterPosition());
                    // Gift rows hide the buy button, and this check also stops any tap that still
                    // reaches it.
                    if (commodityBean.isPresent()) return;
                    // Checks run in order. A VIP-only item needs VIP. Then the user's level must
                    // reach getBuyLevel unless the user is VIP. For example, a non-VIP user at
                    // level 5 tapping a level-8 item falls to the last branch and sees the level
                    // dialog for 8.
                    if (commodityBean.isOnlyVIP() && !ZhAccount.getInstance().getLoginUserBean().isVIP()) {
                        //非VIP
                        showNotVipDialog();
                    } else if (ZhAccount.getInstance().getLoginUserBean().getUserLevel() >= commodityBean.getBuyLevel() || ZhAccount.getInstance().getLoginUserBean().isVIP()) {
                        //已开通VIP，忽略等级限制；符合等级限制则可购买
                        if (commodityBean.isOnlyNoble()) {
                            //贵族专属包的购买权限
                            if (hasBuyPower == null) {
                                // The first tap on a noble-only item asks the server, and the
                                // answer either opens the buy dialog or shows the toast. Later
                                // taps on this holder use the cached value.
                                requestBuyPower(commodityBean);
                            } else if (hasBuyPower) {
                                showBuyDialog(commodityBean);
                            } else {
                                ToastUtil.show(activity, R.string.toast306);
                            }
                        } else {
                            showBuyDialog(commodityBean);
                        }
                    } else {
                        //非VIP + 不符合等级限制
                        showNotLevelDialog(commodityBean.getBuyLevel());
                    }
                    break;
            }
        }

        /**
         * 非VIP
         */
        private void showNotVipDialog() {
            // On confirm it opens a common activity hosting CommonBannerWebFragment, with the URL
            // read through SPUtil under the key VIP_ENTER.
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.setContentFirst(activity.getString(R.string.text590));
            confirmDialog.setContentSecond(activity.getString(R.string.text1565));
            confirmDialog.setConfirmText(activity.getString(R.string.text62));
            confirmDialog.setConfirmListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", SPUtil.getString(activity, "VIP_ENTER"));
                BaseFragmentActivity.startCommonActivity(activity, CommonBannerWebFragment.class, false, bundle);
            });
            confirmDialog.show();
        }

        /**
         * 与用户等级不匹配
         */
        private void showNotLevelDialog(int buyLevel) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            // buyLevel fills both message lines, and confirm opens MyLevelActivity, where the user
            // can see their level.
            confirmDialog.setContentFirst(activity.getString(R.string.with_int_text83, buyLevel));
            confirmDialog.setContentSecond(activity.getString(R.string.with_int_text84, buyLevel));
            confirmDialog.setConfirmText(activity.getString(R.string.text432));
            confirmDialog.setConfirmListener(v -> {
                IntentUtil.gotoActivity(activity, MyLevelActivity.class);
            });
            confirmDialog.show();
        }

        /**
         * 展示购买弹框
         */
        private void showBuyDialog(CommodityBean bean) {
            // Types 2 and 3 use BuyCarDialog and all other types use BuyDefaultCommodityDialog.
            // Both are told not to show the gold count.
            if (commodityType != 2 && commodityType != 3) {
                //默认购买弹框
                BuyDefaultCommodityDialog dialog = new BuyDefaultCommodityDialog(activity);
                dialog.setCommodityBean(bean);
                dialog.setWantShowGoldNum(false);
                dialog.show();
            } else {
                //车位和皮肤的购买弹框
                BuyCarDialog buyCarDialog = new BuyCarDialog(activity);
                buyCarDialog.setCommodityBean(bean);
                buyCarDialog.setWantShowGoldNum(false);
                buyCarDialog.show();
            }
        }

        /**
         * 查询神豪包购买权限
         */
        private void requestBuyPower(CommodityBean commodityBean) {
            Map<String, Object> requestData = new HashMap<>();
            // The request always sends itemCode car, whatever item was tapped. A result of 1 means
            // access is granted.
            requestData.put("itemCode", "car");
            HttpUtil.getInstance().post(activity, "/ely/shenHao/hasItem", requestData, "hasItem", new ResultCallback<Integer>() {
                @Override
                public void onError(String errorCode, String msg) {
                    // On error only the server message is shown, and hasBuyPower stays null.
                    ToastUtil.show(activity, msg);
                }

                @Override
                public void onResponse(String resultCode, String msg, Integer hasItem) {
                    // Stored before branching, so later taps on this holder skip the request.
                    hasBuyPower = hasItem == 1;
                    if (hasBuyPower) {
                        showBuyDialog(commodityBean);
                    } else {
                        ToastUtil.show(activity, R.string.toast306);
                    }
                }
            });
        }
    }

    /**
     * 展示用户详情
     */
    private void showPersonDialog(final Context mContext, final String userId, final String skinId) {
        // The constructor arguments only take effect on first creation. The setters below update
        // the reused dialog for this call, and mContext is ignored once the dialog exists.
        if (null == personInfoDialog)
            personInfoDialog = new PersonInfoDialog(mContext, userId, skinId);

        personInfoDialog.setTargetUserId(userId);
        personInfoDialog.setSkinId(skinId);

        personInfoDialog.show();
    }
}
