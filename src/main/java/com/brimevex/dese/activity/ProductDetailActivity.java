/*
 * Shows one published work and lets the viewer open its author, play it or follow the author.
 * initViews reads the product id from the intent extras and requests the detail. When the response
 * arrives it fills the author header, text and counts. Voice works stop there; video works show a
 * cover with a play button, and image works get a pager of zoomable photos that starts at the
 * index passed in the intent. The response is kept in productDetailBean, which the click handlers
 * and the follow request read, so the avatar and play clicks do nothing until the detail has
 * loaded.
 */
package com.brimevex.dese.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityProductDetailBinding;
import com.brimevex.dese.utils.AnimationUtil;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.product.ProductBean;
import com.brimevex.http.bean.product.ProductDetailBean;
import com.brimevex.http.bean.product.ProductImageBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人发布的作品详情
 */

public class ProductDetailActivity extends BaseActivity<ActivityProductDetailBinding> {
    @Override
    protected ActivityProductDetailBinding setViewBinding(ViewGroup container) {
        return ActivityProductDetailBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_product_detail;
    }

    private ProductDetailBean productDetailBean;
    private String productId;

    @Override
    protected void initViews() {
        // The code expects the intent to carry an extras bundle with PRODUCT_ID; the same bundle
        // is read again later for IMAGE_INDEX.
        productId = getIntent().getExtras().getString("PRODUCT_ID");
        requestProductDetail(productId);
        // The watermark overlay URL comes from shared preferences and loads independently of the
        // detail request, so it can appear before the product itself.
        ImageLoaderUtils.getInstance().load(this, SPUtil.getString(this, "PRODUCT_WATER_MARK_URL"), mBinding.ivWaterMark);
    }

    private void requestProductDetail(String productId) {
        final Map<String, Object> map = new HashMap<>();
        // The body names the work by id and asks for the "RES" sign type.
        map.put("productionId", productId);
        map.put("signType", "RES");
        getHttpData("/ely/production/into", map, new ResultCallback<ProductDetailBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, ProductDetailBean data) {
                // The response is stored before any view is touched so that onViewClick and
                // requestAttention can use the author and product later.
                productDetailBean = data;
                final ProductBean productBean = data.getProductBean();
                final UserBean self = productBean.getUser();
                mBinding.tvNickname.setText(self.getUserName());
                mBinding.tvCreateTime.setText(productBean.getCreateTime());
                mBinding.viewLevel.setUserLevel(self.getUserLevel());
                // The follow button is hidden when the author is the signed-in user or is already
                // followed; for example, viewing your own post always gives GONE.
                mBinding.ivFollow.setVisibility(ZhAccount.getInstance().getUserId().equals(self.getUserId()) || data.hasAttention() ? View.GONE : View.VISIBLE);
                ImageLoaderUtils.getInstance().loadCircle(context, self.getAvatarUrl(), R.drawable.ic_head_default, mBinding.ivHead);
                mBinding.tvContent.setText(productBean.getProductDesc());
                // Popularity, watch and comment counts are formatted into a single line by one
                // string resource.
                mBinding.tvShowCount.setText(getString(R.string.with_string_text109, data.getPopularityCount(), data.getWatchCount(), productBean.getCommentCountStr()));
                // Voice works share the header fields but have no cover or pager here, so the
                // media views keep whatever state the layout gives them.
                if (productBean.isVoice()) {
                    return;
                }
                // Video and image works are mutually exclusive: video shows the play icon and
                // cover and hides the pager, and images do the opposite.
                mBinding.ivVideoPlay.setVisibility(productBean.isVideo() ? View.VISIBLE : View.GONE);
                mBinding.ivVideoCover.setVisibility(productBean.isVideo() ? View.VISIBLE : View.GONE);
                mBinding.viewPagerImage.setVisibility(productBean.isVideo() ? View.GONE : View.VISIBLE);
                if (productBean.isVideo()) {
                    ImageLoaderUtils.getInstance().load(context, productBean.getProductCover(), R.mipmap.dese_bg_active_default_xhdpi, mBinding.ivVideoCover);
                } else {
                    final List<ProductImageBean> imageList = productBean.getProductImgList();
                    mBinding.viewPagerImage.setAdapter(new ViewPagerAdapter(context, imageList));
                    // Bundle.getInt returns 0 when IMAGE_INDEX is absent, so the pager then starts
                    // on the first image.
                    mBinding.viewPagerImage.setCurrentItem(getIntent().getExtras().getInt("IMAGE_INDEX"));
                    mBinding.viewPagerImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Positions are zero-based, so the indicator adds one; selecting
                            // position 2 of 5 images shows 3 of 5.
                            mBinding.tvIndicate.setText(getString(R.string.with_int_text102, position + 1, imageList.size()));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // A single image needs no "n of m" indicator, so it is only shown for two or
                    // more.
                    mBinding.tvIndicate.setVisibility(imageList.size() > 1 ? View.VISIBLE : View.GONE);
                    // The listener was added after setCurrentItem, so it never saw the initial
                    // page; this line writes the starting indicator text by hand.
                    mBinding.tvIndicate.setText(getString(R.string.with_int_text102, mBinding.viewPagerImage.getCurrentItem() + 1, imageList.size()));
                }
            }
        });
    }

    /**
     * Builds one PhotoView per image up front and hands out the same instance for a position every
     * time, instead of creating views in instantiateItem.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private final Context context;
        private final List<ProductImageBean> imageList;
        private final List<PhotoView> viewList;

        private ViewPagerAdapter(Context context, List<ProductImageBean> imageList) {
            this.context = context;
            this.imageList = imageList;
            // A null image list yields an empty adapter with a count of 0 rather than failing.
            if (imageList == null) {
                this.viewList = new ArrayList<>(0);
            } else {
                this.viewList = new ArrayList<>(imageList.size());
                for (final ProductImageBean data : imageList) {
                    PhotoView photoView = new PhotoView(context);
                    photoView.setScaleType(ImageView.ScaleType.CENTER);
                    photoView.setAdjustViewBounds(true);
                    // A tap on any photo flips the bottom and title bars, each from its own
                    // current visibility, sliding bottom down/up and title up/down.
                    photoView.setOnPhotoTapListener(((view1, x, y) -> {
                        // The tap can arrive after the bound bottom bar is gone, so a null bar
                        // ends the handler.
                        if (mBinding.clBottom == null) {
                            return;
                        }
                        if (mBinding.clBottom.getVisibility() == View.INVISIBLE) {
                            mBinding.clBottom.setVisibility(View.VISIBLE);
                            mBinding.clBottom.setAnimation(AnimationUtil.moveToViewLocation());
                        } else {
                            mBinding.clBottom.setVisibility(View.INVISIBLE);
                            mBinding.clBottom.setAnimation(AnimationUtil.moveToViewBottom());
                        }
                        if (mBinding.clTitle.getVisibility() == View.INVISIBLE) {
                            mBinding.clTitle.setVisibility(View.VISIBLE);
                            mBinding.clTitle.setAnimation(AnimationUtil.moveToViewLocationFromTop());
                        } else {
                            mBinding.clTitle.setVisibility(View.INVISIBLE);
                            mBinding.clTitle.setAnimation(AnimationUtil.moveToViewTop());
                        }
                    }));
                    // Loading here starts the first image before the pager asks for it;
                    // instantiateItem loads again because destroyItem clears the view.
                    ImageLoaderUtils.getInstance().load(context, data.getSourceUrl(), R.mipmap.dese_bg_active_default_xhdpi, photoView);
                    viewList.add(photoView);
                }
            }
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's key object is the PhotoView itself, so matching is by identity.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView imageView = viewList.get(position);
            // The image is requested again because destroyItem may have cleared this view's Glide
            // request when the page last left the screen.
            ImageLoaderUtils.getInstance().load(context, imageList.get(position).getSourceUrl(), R.mipmap.dese_bg_active_default_xhdpi, imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            PhotoView imageView = viewList.get(position);
            // Clearing the Glide request releases the image for an off-screen page;
            // instantiateItem reloads it if the page returns.
            Glide.with(context).clear(imageView);
            container.removeView(imageView);
        }
    }

    /**
     * Dispatches taps by view id to back, author profile, video playback or follow.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back: {
                finish();
                break;
            }
            case R.id.iv_head: {
                if (productDetailBean == null) {
                    return;
                }
                // Tapping your own avatar does nothing; any other author opens their profile.
                if (ZhAccount.getInstance().getUserId().equals(productDetailBean.getProductBean().getUser().getUserId())) {
                    return;
                }
                jumpToPerson(productDetailBean.getProductBean().getUser().getUserId());
                break;
            }
            case R.id.iv_video_play: {
                if (productDetailBean == null) {
                    return;
                }
                final Bundle bundle = new Bundle();
                // The player screen receives a flag to add the watermark, the play URL built from
                // the product, and the product id.
                bundle.putBoolean("WANT_ADD_WATER_MARK", true);
                bundle.putString("VIDEO_URL", CommonUtil.getPlayUrl(productDetailBean.getProductBean()));
                bundle.putString("DATA_ID", productId);
                IntentUtil.gotoActivity(this, LookVideoQiNiuActivity.class, bundle);
                break;
            }
            case R.id.iv_follow: {
                requestAttention();
                break;
            }
        }
    }

    /**
     * Shows a loading tip, sends a subscribe action for the author, and dismisses the tip on both
     * success and error. On success it marks the detail as followed and hides the button so the
     * follow cannot be sent again from this screen.
     */
    private void requestAttention() {
        showLoadingTips();
        final Map<String, Object> map = new HashMap<>();
        map.put("toUserId", productDetailBean.getProductBean().getUser().getUserId());
        map.put("action", "subscribe");
        getHttpData("/ely/userFans/subscribe", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                showToast(R.string.toast15);
                productDetailBean.setHasAttention(true);
                mBinding.ivFollow.setVisibility(View.GONE);
            }
        });
    }
}
