/*
 * Shows a swipeable, zoomable gallery of images. initViews reads the "PhotoList" string list and a
 * start "position" from the intent, hands the list to a PagerAdapter that builds one PhotoView per
 * page, then jumps to the start page.
 */
package com.brimevex.dese.ui.recommend.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.widget.HackyViewPager;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 查看全部图片页面
 */
public class PhotoCheckActivity extends BaseActivity {
    HackyViewPager mHackyViewPager;

    @Override
    protected ViewBinding setViewBinding(ViewGroup parent) {
        // No view binding is supplied; the pager is instead found by id in initViews.
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activitiy_photocheck;
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text572));
        List<String> phontList = getIntent().getStringArrayListExtra("PhotoList");
        mHackyViewPager = findViewById(R.id.HackyViewPager);

        mHackyViewPager.setAdapter(new PhotoPagerAdapter(phontList));

        // Without a "position" extra the gallery opens on the first image.
        setCurr(getIntent().getIntExtra("position", 0));
    }

    public void setCurr(final int currentItem) {

        mHackyViewPager.setCurrentItem(currentItem);
    }


    private class PhotoPagerAdapter extends PagerAdapter {

        public List<String> phontList;

        public PhotoPagerAdapter(List<String> phontList) {
            this.phontList = phontList;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, so instantiateItem is never asked to read from it.
            return phontList == null ? 0 : phontList.size();
        }

        @SuppressWarnings("deprecation")
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            String url = phontList.get(position);
            // An empty entry still gets a page, but nothing is loaded into it.
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderUtils.getInstance().load(PhotoCheckActivity.this, url.startsWith("http") ? url : ("file://" + url),
                        R.mipmap.dese_bg_active_default_xhdpi, photoView);
            }

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The PhotoView itself is the page key returned by instantiateItem, so it can be
            // removed directly; isViewFromObject relies on the same identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
