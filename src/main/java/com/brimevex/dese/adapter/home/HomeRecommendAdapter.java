/*
 * Turns two home-page data objects into a vertical list of sections. Each section is either a
 * banner, a limited-time banner, a row of three shop banners, or a titled horizontal list with its
 * own nested adapter. getItemCount rebuilds itemTypeList, an ordered list of section codes, from
 * whichever lists in the two beans are non-empty. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read that list, so RecyclerView's usual order of calls (count first, then
 * type, create and bind) keeps them in step. The setters only store the beans, so new data appears
 * after the caller notifies the adapter.
 */
package com.brimevex.dese.adapter.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.DiaryListAdapter;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ItemHomeLimitTimeFreeBinding;
import com.brimevex.dese.databinding.ItemHomeRecommendListBinding;
import com.brimevex.dese.databinding.ItemHomeShopBannerBinding;
import com.brimevex.dese.event.EventHomeJump;
import com.brimevex.dese.fragment.personal.PersonalRankFragment;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.AppChainUtils;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.view.BannerView;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.BannerBean;
import com.brimevex.http.bean.home.HomePageBean1;
import com.brimevex.http.bean.home.HomePageBean2;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * A multi-type adapter in which the view type is the section code stored in itemTypeList, and one
 * holder subclass exists for each layout.
 */
public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.BaseViewHolder> {

    /**
     * Used as the Context for resources, nested adapters, image loading and screen navigation. It
     * is also the host passed to the navigation helpers.
     */
    private final SupportActivity activity;
    /**
     * Either bean may be null. A section that depends on a null bean or an empty list is simply
     * left out of itemTypeList.
     */
    private HomePageBean1 homePageBean1;
    private HomePageBean2 homePageBean2;
    /**
     * Section codes in display order, derived from the beans. It is not set from outside and is
     * rebuilt on every getItemCount call.
     */
    private final List<Integer> itemTypeList = new ArrayList<>();

    public HomeRecommendAdapter(SupportActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the reference without notifying. The list updates only on the next adapter notify,
     * which re-runs getItemCount.
     */
    public void setHomePageBean1(HomePageBean1 homePageBean1) {
        this.homePageBean1 = homePageBean1;
    }


    public void setHomePageBean2(HomePageBean2 homePageBean2) {
        this.homePageBean2 = homePageBean2;
    }

    @Override
    public int getItemCount() {

        // getItemCount is called many times by RecyclerView, so clearing first prevents codes from
        // piling up. Example: bean1 has main banners and recommend videos, bean2 is null, so the
        // list becomes [0, 1] and the count is 2. The order of the checks below fixes the
        // on-screen order: 0, 11, 10, 1, 2, 5, 3, 4, 6, 12, 8, 9.
        itemTypeList.clear();

        if (homePageBean1 != null) {
            if (homePageBean1.getMainBannerList() != null && homePageBean1.getMainBannerList().size() > 0) {
                itemTypeList.add(0);
            }
        }
        if (homePageBean2!=null && homePageBean2.getTouristAvList() != null && homePageBean2.getTouristAvList().size() > 0) {
            itemTypeList.add(11);
        }

        if (homePageBean2!=null && homePageBean2.getNewUserAvlist() != null && homePageBean2.getNewUserAvlist().size() > 0) {
            itemTypeList.add(10);
        }

        if (homePageBean1 != null) {
            if (homePageBean1.getRecommendVideoList() != null && homePageBean1.getRecommendVideoList().size() > 0) {
                itemTypeList.add(1);
            }
        }

        if (homePageBean2 != null) {
            if (homePageBean2.getMyAttentionList() != null && homePageBean2.getMyAttentionList().size() > 0) {
                itemTypeList.add(2);
            }
        }

        if (homePageBean1 != null) {
            if (homePageBean1.getLimitFreeBannerList() != null && homePageBean1.getLimitFreeBannerList().size() > 0) {
                itemTypeList.add(5);
            }
        }

        if (homePageBean2 != null) {
            if (homePageBean2.getHotAnchorList() != null && homePageBean2.getHotAnchorList().size() > 0) {
                itemTypeList.add(3);
            }
            if (homePageBean2.getTopHumanList() != null && homePageBean2.getTopHumanList().size() > 0) {
                itemTypeList.add(4);
            }
        }

        if (homePageBean1 != null) {
            if (homePageBean1.getShopBannerList()!=null && homePageBean1.getShopBannerList().size() > 0) {
                itemTypeList.add(6);
            }

            if (homePageBean1.getTravels()!=null && homePageBean1.getTravels().size() > 0) {
                itemTypeList.add(12);
            }
        }

        if (homePageBean2 != null) {
            if (homePageBean2.getHotSmallVideoList() != null && homePageBean2.getHotSmallVideoList().size() > 0) {
                itemTypeList.add(8);
            }

            if (homePageBean2.getSameCityAnchorList() != null && homePageBean2.getSameCityAnchorList().size() > 0) {
                itemTypeList.add(9);
            }
        }

        return itemTypeList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Reads the list built by the latest getItemCount. If the beans change without a notify,
        // positions can point at stale codes, or past the end, which throws
        // IndexOutOfBoundsException.
        return itemTypeList.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                // The banner is built in code rather than inflated. It is full screen width, with
                // height at 30/75 of the width. Example: 1080 px wide gives 1080*30/75 = 432 px
                // tall, plus a 5 dp bottom margin.
                int viewWidth = activity.getResources().getDisplayMetrics().widthPixels;
                BannerView bannerView = new BannerView(activity);
                float height = viewWidth * 30 / 75f;
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(viewWidth, (int) height);
                marginLayoutParams.bottomMargin = DisplayUtil.dip2px(activity, 5);
                bannerView.setLayoutParams(marginLayoutParams);
                return new BannerViewHolder(bannerView);
            case 1:
            case 2:
            case 3:
            case 4:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // Every titled horizontal section shares one layout. The code is passed in so the
                // holder knows which nested adapter to build; recycling reuses a holder only for
                // the same view type, so the stored code stays valid.
                return new ListViewHolder(viewType, from.inflate(R.layout.item_home_recommend_list, parent, false));
            case 5:
                return new LimitTimeHolder(from.inflate(R.layout.item_home_limit_time_free, parent, false));
            default:
                // Code 6 (shop banners) lands here, as would any code with no case of its own.
                return new ShopBannerHolder(from.inflate(R.layout.item_home_shop_banner, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // The bean lists read below are non-null and non-empty only as long as the beans have not
        // changed since the last getItemCount. Each code was added to itemTypeList only after that
        // check passed.
        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case 0:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                bannerViewHolder.bannerView.setBannerData(homePageBean1.getMainBannerList());
                // Setting data and restarting auto-play on every bind means a recycled banner
                // shows the current list.
                bannerViewHolder.bannerView.startAutoPlay();
                break;

            case 1:

                ListViewHolder recomViewHolder = (ListViewHolder) holder;
                recomViewHolder.itemBinding.tvTitle.setText(activity.getString(R.string.text480));
                recomViewHolder.itemBinding.llMore.setVisibility(View.VISIBLE);
                recomViewHolder.itemBinding.ivTag.setImageResource(R.drawable.homepage_icon_recommend_video);
                // Replaces the nested list's adapter with one built from the current bean list.
                // That is how a rebind picks up new data.
                recomViewHolder.notifyDataSetChange();

                break;

            case 2:

                ListViewHolder attentionViewHolder = (ListViewHolder) holder;
                attentionViewHolder.itemBinding.tvTitle.setText(activity.getString(R.string.text18));
                attentionViewHolder.itemBinding.llMore.setVisibility(View.VISIBLE);
                attentionViewHolder.itemBinding.ivTag.setImageResource(R.drawable.homepage_icon_my_attention);
                attentionViewHolder.notifyDataSetChange();
                break;

            case 3:

                ListViewHolder anchorViewHolder = (ListViewHolder) holder;
                anchorViewHolder.itemBinding.tvTitle.setText(activity.getString(R.string.text508));
                anchorViewHolder.itemBinding.llMore.setVisibility(View.VISIBLE);
                anchorViewHolder.itemBinding.ivTag.setImageResource(R.drawable.homepage_icon_hot_anchor);
                anchorViewHolder.notifyDataSetChange();
                break;

            case 4:

                ListViewHolder humanViewHolder = (ListViewHolder) holder;
                humanViewHolder.itemBinding.tvTitle.setText(activity.getString(R.string.text6));
                // INVISIBLE hides the "more" link but keeps its space. This section also has no
                // branch in ListViewHolder.onClick.
                humanViewHolder.itemBinding.llMore.setVisibility(View.INVISIBLE);
                humanViewHolder.itemBinding.ivTag.setImageResource(R.drawable.homepage_icon_top_human);
                humanViewHolder.notifyDataSetChange();
                break;

            case 5:
                LimitTimeHolder limitTimeHolder = (LimitTimeHolder) holder;
                limitTimeHolder.itemBinding.bannerView.setBannerData(homePageBean1.getLimitFreeBannerList());
                limitTimeHolder.itemBinding.bannerView.startAutoPlay();
                break;

            case 6:

                ShopBannerHolder shopBannerHolder = (ShopBannerHolder) holder;
                List<BannerBean> shopBannerList = homePageBean1.getShopBannerList();
                // The holder may be recycled from a row that had a different number of banners, so
                // visibility is set both ways. This switch hides the slots with no data; the next
                // one shows the slots that have data. Size 0 is unreachable here, because code 6
                // is only added when the list is non-empty.
                switch (shopBannerList.size()) {
                    case 0:
                        shopBannerHolder.itemBinding.ivBanner1.setVisibility(View.INVISIBLE);
                        shopBannerHolder.itemBinding.ivBanner2.setVisibility(View.INVISIBLE);
                        shopBannerHolder.itemBinding.ivBanner3.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        shopBannerHolder.itemBinding.ivBanner2.setVisibility(View.INVISIBLE);
                        shopBannerHolder.itemBinding.ivBanner3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        shopBannerHolder.itemBinding.ivBanner3.setVisibility(View.INVISIBLE);
                        break;
                }

                // Intentional fall-through: show every banner slot that has data
                switch (shopBannerList.size()) {
                    // Falls through from the highest filled slot down to slot 1. Example: size 2
                    // enters at case 2 and shows ivBanner2 and ivBanner1, while ivBanner3 stays
                    // hidden from the switch above. Any size of 3 or more enters at default, and
                    // extra items beyond the third are ignored.
                    default:
                        shopBannerHolder.itemBinding.ivBanner3.setVisibility(View.VISIBLE);
                    case 2:
                        shopBannerHolder.itemBinding.ivBanner2.setVisibility(View.VISIBLE);
                    case 1:
                        shopBannerHolder.itemBinding.ivBanner1.setVisibility(View.VISIBLE);
                    case 0:
                        break;
                }

                // Intentional fall-through: load an image into every slot that has data
                switch (shopBannerList.size()) {
                    // Same fall-through pattern for images. Size 2 loads index 1 into ivBanner2,
                    // then index 0 into ivBanner1. Indices never exceed size - 1, because each
                    // case only reaches items below the size it matched.
                    default:
                        ImageLoaderUtils.getInstance().load(activity, shopBannerList.get(2).getImgUrl(),
                                shopBannerHolder.itemBinding.ivBanner3);
                    case 2:
                        ImageLoaderUtils.getInstance().load(activity, shopBannerList.get(1).getImgUrl(),
                                shopBannerHolder.itemBinding.ivBanner2);
                    case 1:
                        ImageLoaderUtils.getInstance().load(activity, shopBannerList.get(0).getImgUrl(),
                                shopBannerHolder.itemBinding.ivBanner1);
                    case 0:
                        break;
                }
                break;

            case 8:
                ListViewHolder shortVideoHolder = (ListViewHolder) holder;
                shortVideoHolder.itemBinding.tvTitle.setText(activity.getString(R.string.text703));
                shortVideoHolder.itemBinding.llMore.setVisibility(View.VISIBLE);
                shortVideoHolder.itemBinding.ivTag.setImageResource(R.drawable.homepage_icon_hot_small_video);
                shortVideoHolder.notifyDataSetChange();
                break;

            case 9:
                ListViewHolder sameCityViewHolder = (ListViewHolder) holder;
                sameCityViewHolder.itemBinding.tvTitle.setText(activity.getString(R.string.text509));
                sameCityViewHolder.itemBinding.llMore.setVisibility(View.VISIBLE);
                sameCityViewHolder.itemBinding.ivTag.setImageResource(R.drawable.homepage_icon_same_city_anchor);
                sameCityViewHolder.notifyDataSetChange();
                break;

            case 10:
            case 11:
                ListViewHolder newUserViewHolder = (ListViewHolder) holder;
                // Codes 10 and 11 share a layout and differ only by title; 11 gets the free-trial
                // text.
                newUserViewHolder.itemBinding.tvTitle.setText(getItemViewType(position) == 11 ? R.string.free_trial : R.string.new_user_limited_time_offer);
                // GONE removes the "more" link entirely. notifyDataSetChange also hides it for
                // these two codes, and onClick has no branch for them.
                newUserViewHolder.itemBinding.llMore.setVisibility(View.GONE);
                newUserViewHolder.itemBinding.ivTag.setImageResource(R.mipmap.homepage_icon_xinren);
                newUserViewHolder.notifyDataSetChange();

                break;

            case 12:

                ListViewHolder travelListHolder = (ListViewHolder) holder;
                travelListHolder.itemBinding.tvTitle.setText(R.string.text255);
                travelListHolder.itemBinding.llMore.setVisibility(View.VISIBLE);
                travelListHolder.itemBinding.ivTag.setImageResource(R.mipmap.homepage_icon_lyrj);
                travelListHolder.notifyDataSetChange();
                break;

        }
    }

    /**
     * Common supertype so the adapter can be typed on one holder class. Each case casts it to the
     * subclass that onCreateViewHolder made for that code.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        private BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the code-built BannerView so onBindViewHolder can reach it without a binding.
     */
    private class BannerViewHolder extends BaseViewHolder {
        private final BannerView bannerView;

        private BannerViewHolder(@NonNull BannerView bannerView) {
            super(bannerView);
            this.bannerView = bannerView;
        }
    }

    /**
     * One holder per titled section. It keeps the section code it was created with to choose its
     * nested adapter and its "more" action.
     */
    class ListViewHolder extends BaseViewHolder implements View.OnClickListener {
        ItemHomeRecommendListBinding itemBinding;

        private final int viewType;


        private ListViewHolder(int viewType, @NonNull View itemView) {
            super(itemView);
            itemBinding = ItemHomeRecommendListBinding.bind(itemView);
            this.viewType = viewType;
            // Each nested list scrolls horizontally and does not reverse its layout.
            itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // Fills the nested list at creation from the current beans. onBindViewHolder then
            // builds it again, so the bound data always reflects the beans at bind time.
            notifyDataSetChange();

            itemBinding.llMore.setOnClickListener(this);
        }

        /**
         * Builds a new adapter each time instead of updating the existing one. For a code not
         * handled below, adapter stays null and the previous adapter is left in place.
         */
        private void notifyDataSetChange() {
            RecyclerView.Adapter adapter = null;

            switch (viewType) {
                case 1:
                    adapter = new HomeRoomAdapter(activity, homePageBean1.getRecommendVideoList());
                    break;
                case 2:
                    adapter = new HomeRoomAdapter(activity, homePageBean2.getMyAttentionList());
                    break;
                case 3:
                    adapter = new HomeAnchorAdapter(activity, homePageBean2.getHotAnchorList());
                    break;
                case 4:
                    adapter = new HomeTopHumanAdapter(activity, homePageBean2.getTopHumanList());
                    break;

                case 8:
                    adapter = new HomeProductAdapter(activity, homePageBean2.getHotSmallVideoList());
                    break;

                case 9:
                    adapter = new HomeAnchorAdapter(activity, homePageBean2.getSameCityAnchorList());
                    break;

                case 10:
                    itemBinding.llMore.setVisibility(View.GONE);
                    // The string argument tells the shared adapter whether it shows the new-user
                    // list or the tourist-free list.
                    adapter = new NewUserTouristVideoApter(activity, "newUser", homePageBean2.getNewUserAvlist());
                    break;

                case 11:
                    itemBinding.llMore.setVisibility(View.GONE);
                    adapter = new NewUserTouristVideoApter(activity, "touristFree", homePageBean2.getTouristAvList());
                    break;

                case 12:
                    adapter = new DiaryListAdapter(activity, homePageBean1.getTravels());
                    break;

            }
            if (adapter != null) {
                itemBinding.recyclerView.setAdapter(adapter);
            }
        }

        /**
         * Each section's "more" link either posts an EventHomeJump with a code for the listener to
         * act on, or opens a screen directly. Codes 1 and 2 post the same jump, and codes 4, 10
         * and 11 do nothing.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_more:
                    switch (viewType) {
                        case 1:
                            EventBusUtil.getInstance().post(new EventHomeJump(5));
                            break;

                        case 2:
                            EventBusUtil.getInstance().post(new EventHomeJump(5));
                            break;

                        case 3:
                            EventBusUtil.getInstance().post(new EventHomeJump(1));
                            break;

                        case 8:
                            EventBusUtil.getInstance().post(new EventHomeJump(2));
                            break;

                        case 9:
                            // Opens the ranking screen for this section, passing ranking type 7,
                            // the same title as the section header, and the logged-in user's id.
                            Bundle data = new Bundle();
                            data.putInt("RANKING_TYPE", 7);
                            data.putString("RANKING_TITLE", activity.getString(R.string.text509));
                            data.putString("TARGET_USER_ID", ZhAccount.getInstance().getUserId());
                            BaseFragmentActivity.startCommonActivity(activity, PersonalRankFragment.class, false, data);
                            break;

                        case 12:
                            EventBusUtil.getInstance().post(new EventHomeJump(3));
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Only binds the limited-time layout; onBindViewHolder fills its banner with the limit-free
     * list.
     */
    class LimitTimeHolder extends BaseViewHolder {
        ItemHomeLimitTimeFreeBinding itemBinding;

        private LimitTimeHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemHomeLimitTimeFreeBinding.bind(itemView);
        }
    }

    /**
     * Holds the three fixed shop-banner slots. One listener serves all three, and the clicked view
     * id picks the list index.
     */
    class ShopBannerHolder extends BaseViewHolder implements View.OnClickListener {
        ItemHomeShopBannerBinding itemBinding;

        private ShopBannerHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemHomeShopBannerBinding.bind(itemView);
            itemBinding.ivBanner1.setOnClickListener(this);
            itemBinding.ivBanner2.setOnClickListener(this);
            itemBinding.ivBanner3.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // ivBanner1 maps to 0 and ivBanner2 to 1. Any other id, including ivBanner3, maps to
            // 2.
            int index;
            switch (v.getId()) {
                case R.id.iv_banner1:
                    index = 0;
                    break;
                case R.id.iv_banner2:
                    index = 1;
                    break;
                default:
                    index = 2;
                    break;
            }

            // The list is read at click time, so it may be shorter than when the row was bound.
            // Without this guard, get(index) would throw IndexOutOfBoundsException.
            if (index >= homePageBean1.getShopBannerList().size()) {
                return;
            }

            BannerBean bannerBean = homePageBean1.getShopBannerList().get(index);
            handlerBannerClick(bannerBean);
        }

        /**
         * An H5-type banner opens the common web screen with its detail URL and name. Any other
         * banner is handed to AppChainUtils with its link type and id to route inside the app.
         */
        private void handlerBannerClick(BannerBean bannerBean) {
            if (bannerBean.isH5LinkType()) {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", bannerBean.getDetailPageUrl());
                bundle.putString("webtitle", bannerBean.getName());
                BaseFragmentActivity.startCommonActivity(activity, CommonBannerWebFragment.class, false, bundle);
            } else {
                AppChainUtils.toAppChain(activity, bannerBean.getAppLinkType(), bannerBean.getId());
            }
        }
    }
}
