/*
 * Shows the noble tiers as pages of a ViewPager with a linked tab strip, and a card above them
 * that describes the tier on the selected page. initViews starts two independent requests. The
 * detail request stores its response in nobleTotalBean, builds the pager, selects the user's own
 * tier and fills the card. The item request only shows or hides the customer-service title. Each
 * later page selection calls refreshNobleCard with the stored response, and pages removed by the
 * pager are cached in the adapter and rebound instead of rebuilt.
 */
package com.brimevex.dese.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.NoblePowerAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ActivityNobleBinding;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.NobleTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 贵族列表
 */
public class NobleActivity extends BaseActivity<ActivityNobleBinding> {

    /**
     * Detail response from requestNobleData, read again by the page listener; it stays null until
     * that response arrives, so the service-title and rule-icon clicks do nothing before then.
     */
    private NobleTotalBean nobleTotalBean;

    @Override
    protected ActivityNobleBinding setViewBinding(ViewGroup container) {
        return ActivityNobleBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_noble;
    }

    @Override
    protected void initViews() {
        // The two callbacks may arrive in either order; each one updates its own views.
        requestNobleData();
        requestCustomerPower();
    }

    /**
     * Dispatches clicks by view id; ids not listed here are ignored.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_title_customer:
                //服务中心
                if (nobleTotalBean == null) {
                    return;
                }
                jumpToCustomer();
                break;
            case R.id.iv_rule_info:
                //规则说明
                if (nobleTotalBean == null) {
                    return;
                }
                // The rule page address is read from a stored preference, empty if it was never
                // saved, and handed to the shared web fragment under the key webUrl.
                String web = SPUtil.getString(this, "CONFIG_NOBLE_RULE_URL", "");
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", web);
                BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
                break;
        }
    }

    private void requestNobleData() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty parameter map; the pager, tabs and card are set up only inside a
        // successful response.
        getHttpData("/ely/shenHao/getDetail", map, new ResultCallback<NobleTotalBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, NobleTotalBean data) {
                nobleTotalBean = data;
                // Stays at the first tier when the user's noble code matches no tier; e.g. tier
                // codes [a, b, c] with user code b give index 1.
                int currentIndex = 0;
                //找到用户当前贵族的下标
                for (int i = 0; i < data.getNobleList().size(); i++) {
                    if (data.getNobleList().get(i).getNobleCode().equals(data.getUser().getNobleCode())) {
                        currentIndex = i;
                        break;
                    }
                }
                // The adapter is attached before the tabs are linked, so the tab strip is filled
                // from its page titles.
                mBinding.viewPager.setAdapter(new ViewPagerAdapter(context, data));
                mBinding.viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
                mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
                // Moving to index 0 from index 0 reports no page change, so the card is refreshed
                // directly on the next line as well.
                mBinding.viewPager.setCurrentItem(currentIndex);
                refreshNobleCard(data, currentIndex);
                // The avatar image is loaded once from the user data; per-tier refreshes only
                // change its skin.
                ImageLoaderUtils.getInstance().load(context, data.getUser().getAvatarUrl(), R.drawable.ic_head_default,
                        mBinding.ivHead);
            }
        });
    }

    private void requestCustomerPower() {
        Map<String, Object> map = new HashMap<>();
        map.put("itemCode", "vip_service");
        // Asks whether the user holds the item code vip_service.
        getHttpData("/ely/shenHao/hasItem", map, "hasItem", new ResultCallback<Integer>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, Integer data) {
                // The service title is visible only for a result of 1; any other value hides it.
                mBinding.tvTitleCustomer.setVisibility(data == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Forwards page selections to refreshNobleCard; scroll offsets and scroll state are ignored.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Uses the stored response, which is assigned before this listener is registered.
            refreshNobleCard(nobleTotalBean, position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * 刷新贵族卡片
     */
    private void refreshNobleCard(NobleTotalBean data, int position) {
        // Returns early for an empty tier list or an index past its end, leaving the card
        // unchanged.
        if (data.getNobleList().size() == 0) {
            return;
        }
        if (position >= data.getNobleList().size()) {
            return;
        }
        NobleTotalBean.NobleDetail detail = data.getNobleList().get(position);
        mBinding.tvNobleName.setText(detail.getNobleName());
        mBinding.ivHead.setAvatarSkinUrl(detail.getAvatarSkin());
        ImageLoaderUtils.getInstance().load(this, detail.getNobleIcon(), mBinding.ivNobleIcon);
        //是否获得了贵族卡片
        boolean isReceive = data.getCurrentLevel() >= detail.getLevel();
        mBinding.tvNotGet.setVisibility(isReceive ? View.GONE : View.VISIBLE);
        mBinding.viewNotGetBg.setVisibility(isReceive ? View.GONE : View.VISIBLE);
        mBinding.tvExpireDay.setVisibility(isReceive ? View.VISIBLE : View.GONE);
        //到期时间
        if (data.getCurrentLevel() > detail.getLevel()) {
            //大于当前贵族
            mBinding.tvExpireDay.setText(R.string.text849);
        } else {
            // Covers two cases. When the tier equals the current level, the expiry date is shown.
            // When the tier is above it, the text is set on a view already hidden above.
            mBinding.tvExpireDay.setText(getString(R.string.with_string_text110, nobleTotalBean.getExpireDateStr()));
        }
        //等级和进度
        MySpanBuilder builder = new MySpanBuilder();
        // A received tier that is not the last shows its base score in the accent color, then a
        // next threshold: its next base score for a tier below the user, its next score for the
        // user's own tier. The last tier shows only its base score. An unreceived tier shows the
        // user's current score against the tier's acquire score.
        if (isReceive) {
            if (position != data.getNobleList().size() - 1) {
                builder.appendColor(getString(R.string.with_int_text110, detail.getBaseScore()), 0xFFE6C9AA);
                if (data.getCurrentLevel() > detail.getLevel()) {
                    builder.append(getString(R.string.with_int_text111, detail.getNextBaseScore()));
                } else {
                    builder.append(getString(R.string.with_int_text111, detail.getNextScore()));
                }
            } else {
                builder.append(getString(R.string.with_int_text113, detail.getBaseScore()));
            }
        } else {
            builder.append(getString(R.string.text409));
            builder.appendColor(getString(R.string.with_int_text112, data.getCurrentScore()), 0xFFE6C9AA);
            builder.append(String.valueOf(detail.getAcquireScore()));
        }
        mBinding.tvLevelValue.setText(builder);
        //进度条更新
        int barMax;
        // The bar maximum is the base score for a received tier and the acquire score otherwise;
        // progress is the current score capped at that maximum, so score 800 on a tier with base
        // 500 shows a full bar.
        if (data.getCurrentLevel() >= detail.getLevel()) {
            barMax = detail.getBaseScore();
        } else {
            barMax = detail.getAcquireScore();
        }
        int progress = Math.min(data.getCurrentScore(), barMax);
        mBinding.progressBar.setMax(barMax);
        mBinding.progressBar.setProgress(progress);
        mBinding.tvLevelValueTips.setText(String.valueOf(data.getCurrentScore()));
        //下面经验值更新
        int screenWidth = getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(context, 70f);
        int currentPosition = (int) (screenWidth * 1f * progress / barMax);
        mBinding.guideLineLevelValue.setGuidelineBegin(currentPosition + DisplayUtil.dip2px(context, 35f));
    }

    /**
     * Builds one page per tier, each a FrameLayout holding a three-column grid of every power,
     * marked against that tier's usable power ids.
     */
    private static class ViewPagerAdapter extends PagerAdapter {

        private final Context context;
        private final NobleTotalBean totalBean;
        /**
         * Holds pages removed by destroyItem; getContentView takes from here before building a new
         * page.
         */
        private final List<FrameLayout> cacheList;

        private ViewPagerAdapter(Context context, NobleTotalBean data) {
            this.context = context;
            totalBean = data;
            cacheList = new ArrayList<>(3);
        }

        @Override
        public int getCount() {
            return totalBean.getNobleList().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, because instantiateItem returns the FrameLayout it
            // added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout view = getContentView(totalBean.getNobleList().get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof FrameLayout) {
                FrameLayout view = (FrameLayout) object;
                container.removeView(view);
                // The removed page is cached rather than dropped, so a later instantiateItem
                // rebinds it instead of building a new grid.
                cacheList.add(view);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return totalBean.getNobleList().get(position).getNobleName();
        }

        private FrameLayout getContentView(NobleTotalBean.NobleDetail detail) {
            if (cacheList.size() > 0) {
                //有缓存
                FrameLayout frameLayout = cacheList.remove(0);
                // Child 0 is the RecyclerView, since the build branch below adds it as the frame's
                // only child.
                RecyclerView recyclerView = (RecyclerView) frameLayout.getChildAt(0);
                NoblePowerAdapter adapter = (NoblePowerAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    // A reused page keeps its original power list and decoration; only the usable
                    // power ids and the show code are rebound.
                    adapter.setCanUserPowerIdList(detail.getPowerIdList());
                    adapter.setShowNobleCode(detail.getNobleCode());
                    adapter.notifyDataSetChanged();
                }
                return frameLayout;
            } else {
                // Every page gets the full power list from the response; only the usable ids and
                // the noble code differ per tier.
                NoblePowerAdapter adapter = new NoblePowerAdapter(context, totalBean.getPowerList());
                adapter.setCanUserPowerIdList(detail.getPowerIdList());
                adapter.setShowNobleCode(detail.getNobleCode());
                MyItemDecoration decoration = new MyItemDecoration(context);
                decoration.setRecyclerHorizontal(25);
                decoration.setHorizontalMargin(30);
                // The grid fills the page with 20dp margins on both sides.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.leftMargin = DisplayUtil.dip2px(context, 20f);
                params.rightMargin = DisplayUtil.dip2px(context, 20f);
                RecyclerView recyclerView = new RecyclerView(context);
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setAdapter(adapter);
                recyclerView.addItemDecoration(decoration);
                recyclerView.setLayoutParams(params);
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.addView(recyclerView);
                return frameLayout;
            }
        }
    }
}
