/*
 * Runs the older shop screen, where a row of category tabs switches between fragments hosted in
 * one container, under a banner, a gold balance and a cart badge. initViews reads the intent
 * extras, registers for events and starts three requests. The profile response sets the gold
 * balance and creates the tab fragments, with a sixth tab only when shopShow is 1. Tab clicks go
 * through onViewClick into changeFragment, which restyles the tab row and swaps the visible
 * fragment. The cart badge is refreshed when the last tab opens and whenever an EventRefShopCar
 * arrives.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.SettingBean;
import com.brimevex.dese.databinding.ActivityOldMarketBinding;
import com.brimevex.dese.event.EventRefShopCar;
import com.brimevex.dese.fragment.ShopCarFragment;
import com.brimevex.dese.fragment.ShopPropFragment;
import com.brimevex.dese.fragment.ShopRealFragment;
import com.brimevex.dese.fragment.ShopRedPackFragment;
import com.brimevex.dese.fragment.ShopSkinFragment;
import com.brimevex.dese.fragment.treasure.TreasureFragment;
import com.brimevex.dese.ui.me.activity.BackPackOldActivity;
import com.brimevex.dese.ui.me.fragment.ShoppingCartFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.BannerBean;
import com.brimevex.http.bean.ShopTagBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketOldActivity extends BaseActivity<ActivityOldMarketBinding> {
    /**
     * Index into fragments of the tab now shown. It starts at 0, matching the first tab, and
     * changeFragment also uses it to know which fragment to hide.
     */
    private int lastSelectPosition=0;
    /**
     * Tab requested through the "common" int extra; -1 means none. initTabFragments applies it
     * only when it is below fragments.length.
     */
    private int enterType=-1;
    /**
     * Stays null until the profile request succeeds. Its length is 6 when the shop-show flag is on
     * and 5 otherwise, so index 5 exists only in the first case.
     */
    private BaseFragment[] fragments;
    /**
     * Value of the "type" string extra. It is forwarded to TreasureFragment and can make tab 3 the
     * default.
     */
    private String from_to_type;

    @Override
    protected ActivityOldMarketBinding setViewBinding(ViewGroup container) {
        return ActivityOldMarketBinding.inflate(getLayoutInflater(),container,true);
    }
    @Override
    protected void initViews() {
        // Both extras are read here before the requests start, because the profile callback that
        // builds the tabs relies on them.
        if (getIntent().getExtras() != null) {
            enterType = getIntent().getExtras().getInt("common", -1);
        }
        if (getIntent() != null) {
            from_to_type = getIntent().getStringExtra("type");
        }
        // Registration is paired with the unregister in onDestroy, which runs before
        // super.onDestroy.
        EventBusUtil.getInstance().register(this);
        requestBannerData();
        requestParamData();
        requestTagData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Banner autoplay runs only while the screen is in the foreground and is stopped again in
        // onPause.
        mBinding.bannerView.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.bannerView.stopAutoPlay();
    }
    @Override
    protected void onDestroy() {
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventRefShopCar eventRefShopCar){
        // Any refresh event re-reads the cart count so the badge stays current after items change
        // elsewhere.
        if (eventRefShopCar!=null){
            requestShoppingCarNum();
        }
    }
    public void onViewClick(View view) {
        //分发点击事件
        if (fragments!=null&&fragments[lastSelectPosition]!=null){
            fragments[lastSelectPosition].onViewClick(view);
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_gold_remainder:
                IntentUtil.gotoActivity(this, PayActivity.class);
                break;
            case R.id.iv_backpack:
                IntentUtil.gotoActivity(this, BackPackOldActivity.class);
                break;
            case R.id.rl_shop_car:
                BaseFragmentActivity.startCommonActivity(this,ShoppingCartFragment.class, false, null);
                break;
            case R.id.cl_prop:
                changeFragment(0);
                break;
            case R.id.cl_red_pack:
                changeFragment(1);
                break;
            case R.id.cl_car:
                changeFragment(2);
                break;
            case R.id.cl_treasure:
                changeFragment(3);
                break;
            case R.id.cl_skin:
                changeFragment(4);
                break;
            case R.id.cl_real:
                changeFragment(5);
                break;
        }
    }

    private void changeFragment(int index){
        // Returns quietly until initTabFragments has built the array, and also when the chosen tab
        // is already showing.
        if (fragments==null)return;
        if (fragments.length==0)return;
        if (lastSelectPosition ==index)return;
        // Tab 5 swaps the header: the gold balance and backpack make way for the cart button.
        // Leaving 5 restores them, and entering 5 also fetches the cart count.
        if (lastSelectPosition ==5){
            mBinding.llGoldRemainder.setVisibility(View.VISIBLE);
            mBinding.ivBackpack.setVisibility(View.VISIBLE);
            mBinding.rlShopCar.setVisibility(View.GONE);
        }
        if (index ==5){
            mBinding.llGoldRemainder.setVisibility(View.GONE);
            mBinding.ivBackpack.setVisibility(View.GONE);
            mBinding.rlShopCar.setVisibility(View.VISIBLE);
            requestShoppingCarNum();
        }
        // The previous tab is dimmed to gray (0xff999999) and loses its indicator, while the new
        // one gets dark text (0xff333333) and a visible indicator.
        switch (lastSelectPosition){
            case 0:
                mBinding.tvProp.setTextColor(0xff999999);
                mBinding.viewTagProp.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mBinding.tvRedPack.setTextColor(0xff999999);
                mBinding.viewTagRedPack.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mBinding.tvCar.setTextColor(0xff999999);
                mBinding.viewTagCar.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mBinding.tvTreasure.setTextColor(0xff999999);
                mBinding.viewTagTreasure.setVisibility(View.INVISIBLE);
                break;
            case 4:
                mBinding.tvSkin.setTextColor(0xff999999);
                mBinding.viewTagSkin.setVisibility(View.INVISIBLE);
                break;
            case 5:
                mBinding.tvReal.setTextColor(0xff999999);
                mBinding.viewTagReal.setVisibility(View.INVISIBLE);
                break;
        }
        switch (index){
            case 0:
                mBinding.tvProp.setTextColor(0xff333333);
                mBinding.viewTagProp.setVisibility(View.VISIBLE);
                break;
            case 1:
                mBinding.tvRedPack.setTextColor(0xff333333);
                mBinding.viewTagRedPack.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBinding.tvCar.setTextColor(0xff333333);
                mBinding.viewTagCar.setVisibility(View.VISIBLE);
                break;
            case 3:
                mBinding.tvTreasure.setTextColor(0xff333333);
                mBinding.viewTagTreasure.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBinding.tvSkin.setTextColor(0xff333333);
                mBinding.viewTagSkin.setVisibility(View.VISIBLE);
                break;
            case 5:
                mBinding.tvReal.setTextColor(0xff333333);
                mBinding.viewTagReal.setVisibility(View.VISIBLE);
                break;
        }
        // lastSelectPosition still names the old tab at this point, so it is updated only
        // afterwards. Example: going from 5 to 2 shows gold and backpack, hides the cart, shows
        // fragments[2], hides fragments[5], and then sets the index to 2.
        showHideFragment(fragments[index], fragments[ lastSelectPosition]);
        lastSelectPosition=index;
    }

    /**
     * 请求banner数据
     */
    private void requestBannerData() {
        Map<String, String> paramMap = new HashMap<>();
        getHttpData("/ely/product/index", paramMap, "shopIndexTopBanners", new ResultCallback<List<BannerBean>>() {
            @Override
            public void onError(String errCode, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String msg, List<BannerBean> bannerList) {
                // Autoplay is started again here because onResume may have run before any banner
                // data arrived.
                mBinding.bannerView.setBannerData(bannerList);
                mBinding.bannerView.startAutoPlay();
            }
        });
    }
    private void requestParamData() {
        Map<String, String> paramMap = new HashMap<>();
        getHttpData("/ely/deseUser/mineInfo", paramMap, new ResultCallback<SettingBean>() {
            @Override
            public void onError(String errCode, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code,String msg, SettingBean result) {
                mBinding.tvGoldNum.setText(result.getGoldCoin());
                // The shop-show flag fixes how many tabs the array holds, and therefore whether
                // the last tab exists at all.
                initTabFragments(result.getShopShow()==1);
            }
        });
    }
    private void requestTagData() {
        Map<String,String>paramMap=new HashMap<>();
        getHttpData("/ely/tfTag/tags", paramMap, "tags", new ResultCallback<List<ShopTagBean>>() {
            @Override
            public void onError(String errCode, String message) {
                showToast(message);
            }
            @Override
            public void onResponse(String code, String msg, List<ShopTagBean> list) {
                for (ShopTagBean shopTagBean : list) {
                    // Each tag's commodity type picks which tab icon receives its image. Types
                    // outside 0 to 5 are skipped.
                    switch (shopTagBean.getCommodityType()){
                        case 0:
                            ImageLoaderUtils.getInstance().load(MarketOldActivity.this,shopTagBean.getTagImageURL(),mBinding.ivTagProp);
                            break;
                        case 1:
                            ImageLoaderUtils.getInstance().load(MarketOldActivity.this,shopTagBean.getTagImageURL(),mBinding.ivTagRedPack);
                            break;
                        case 2:
                            ImageLoaderUtils.getInstance().load(MarketOldActivity.this,shopTagBean.getTagImageURL(),mBinding.ivTagCar);
                            break;
                        case 3:
                            ImageLoaderUtils.getInstance().load(MarketOldActivity.this,shopTagBean.getTagImageURL(),mBinding.ivTagSkin);
                            break;
                        case 4:
                            ImageLoaderUtils.getInstance().load(MarketOldActivity.this,shopTagBean.getTagImageURL(),mBinding.ivTagTreasure);
                            break;
                        case 5:
                            ImageLoaderUtils.getInstance().load(MarketOldActivity.this,shopTagBean.getTagImageURL(),mBinding.ivTagReal);
                            break;
                    }
                }
            }
        });
    }
    private void requestShoppingCarNum(){
        Map<String, String> paramMap = new HashMap<>();
        getHttpData("/ely/shoppingCart/count", paramMap, "count", new ResultCallback<String>() {
            @Override
            public void onError(String errCode, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String msg, String count) {
                // An empty count leaves the badge as it was. Otherwise a count above zero shows
                // it, and zero hides it while keeping its space: "3" shows "3", "0" hides the
                // badge.
                if (!TextUtils.isEmpty(count)) {
                    mBinding.tvShopCarNum.setVisibility(Integer.parseInt(count) > 0 ? View.VISIBLE : View.INVISIBLE);
                    mBinding.tvShopCarNum.setText(count);
                }
            }
        });
    }
    private void initTabFragments(boolean isShopShow){
        // The array is allocated only once, so a repeated profile response keeps its original
        // length.
        if (fragments==null)fragments=new BaseFragment[isShopShow?6:5];
        BaseFragment baseFragment = findFragment(ShopPropFragment.class);
        int defaultTab = 0;
        // If a ShopPropFragment can already be found, the existing instances are reused from the
        // else branch. Otherwise new ones are created and loaded into the container.
        if (baseFragment == null) {
            fragments[0] = new ShopPropFragment();
            fragments[4] = new ShopSkinFragment();
            fragments[1] = new ShopRedPackFragment();
            fragments[2] = new ShopCarFragment();
            TreasureFragment treasureFragment = new TreasureFragment();
            Bundle bundle = new Bundle();
            // TreasureFragment receives the "type" extra under the "common" key.
            bundle.putString("common", from_to_type);
            treasureFragment.setArguments(bundle);
            fragments[3] = treasureFragment;
            //根据参数设置是否显示实体店
            if (isShopShow){
                fragments[5] = new ShopRealFragment();
                mBinding.clReal.setVisibility(View.VISIBLE);
            }else mBinding.clReal.setVisibility(View.GONE);
            // Opening from the treasure entry makes tab 3 the default. In every other case the
            // default is tab 0, for which changeFragment returns at once because
            // lastSelectPosition is already 0.
            if (!TextUtils.isEmpty(from_to_type) && TextUtils.equals(from_to_type, "from_to_my_treasire")) {
                defaultTab = 3;
            }
            changeFragment(defaultTab);
            loadMultipleRootFragment(R.id.flMakerHome, defaultTab, fragments);
        } else {
            fragments[0] = baseFragment;
            fragments[1] = findFragment(ShopRedPackFragment.class);
            fragments[2] = findFragment(ShopCarFragment.class);
            fragments[3] = findFragment(TreasureFragment.class);
            fragments[4] = findFragment(ShopSkinFragment.class);
            if (isShopShow)fragments[5] = findFragment(ShopRealFragment.class);
        }
        // The requested entry tab wins over the default. Example: an enterType of 5 with a 5-tab
        // array is ignored.
        if (enterType!=-1&&enterType<fragments.length)changeFragment(enterType);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_old_market;
    }
}
