/*
 * Full-screen swipeable viewer for image URLs passed in the launch Intent, opening at a given
 * index with an "n/total" counter. The adapter creates one PhotoView per URL up front. ViewPager
 * attaches a page and starts its load when the page is instantiated, and clears the Glide request
 * when the page is destroyed. An optional watermark overlay sits above every page.
 */
package com.brimevex.dese.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityLookImageBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片
 */
public class LookImageActivity extends BaseActivity<ActivityLookImageBinding> implements
        ViewPager.OnPageChangeListener {

    private List<String> urlList;

    @Override
    protected ActivityLookImageBinding setViewBinding(ViewGroup root) {
        return ActivityLookImageBinding.inflate(getLayoutInflater(), root, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_look_image;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // With no extras or no image list the adapter is never set, so the screen stays empty and
        // onPageSelected never runs with a null urlList.
        if (bundle == null) return;

        // getInt returns 0 when IMAGE_INDEX is absent. For index 2 with 5 URLs the counter reads
        // "3/5".
        int currentIndex = bundle.getInt("IMAGE_INDEX");
        urlList = bundle.getStringArrayList("IMG_PATH_LIST");
        if (urlList == null) return;

        mBinding.ivWaterMark.setVisibility(bundle.getBoolean("WANT_ADD_WATER_MARK") ? View.VISIBLE : View.GONE);
        // The watermark image loads from the stored URL even when the overlay is hidden.
        ImageLoaderUtils.getInstance().load(this, SPUtil.getString(this, "PRODUCT_WATER_MARK_URL"), mBinding.ivWaterMark);

        mBinding.viewPager.setAdapter(new ViewPagerAdapter(this, urlList));
        mBinding.viewPager.addOnPageChangeListener(this);
        mBinding.viewPager.setCurrentItem(currentIndex);
        mBinding.tvIndicate.setText((currentIndex + 1) + "/" + urlList.size());
    }

    /**
     * Closes the viewer for whatever view invokes it.
     */
    public void onViewClick(View view) {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, hence the +1 for display.
        mBinding.tvIndicate.setText((position + 1) + "/" + urlList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private static class ViewPagerAdapter extends PagerAdapter {

        private final Context context;
        private final List<ImageData> viewList;

        private ViewPagerAdapter(Context context, List<String> data) {
            this.context = context;
            // Views are built eagerly and kept for the adapter's life, so a page that is destroyed
            // and recreated reuses the same PhotoView.
            viewList = new ArrayList<>(data.size());
            for (String url : data) {
                ImageData imageData = new ImageData();
                imageData.url = url;
                imageData.photoView = new PhotoView(context);
                viewList.add(imageData);
            }
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageData data = viewList.get(position);
            PhotoView view = data.photoView;
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Loading restarts on every instantiation because destroyItem cleared the previous
            // request.
            ImageLoaderUtils.getInstance().load(context, data.url, R.mipmap.dese_bg_active_default_xhdpi, view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageData data = viewList.get(position);
            PhotoView view = data.photoView;
            // Clearing cancels any pending load and releases the bitmap before the view is
            // detached.
            Glide.with(view).clear(view);
            container.removeView(view);
        }

    }

    /**
     * Pairs a URL with the view that shows it, so both create and destroy can find the view by
     * position.
     */
    private static class ImageData {
        private String url;
        private PhotoView photoView;
    }

}
