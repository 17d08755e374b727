/*
 * Shows an auto-rolling pager with one image per BannerBean. setBannerData rebuilds viewList,
 * which the BannerAdapter holds by reference, and then notifies the adapter; passing null clears
 * every image and page. Each image's click first goes to the optional listener, and falls back to
 * opening either a web page or an in-app destination. roundDimens and isWrapHeight are read only
 * while images are built, so they must be set before the data is.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.AppChainUtils;
import com.brimevex.dese.widget.AutoRollViewPager;
import com.brimevex.dese.widget.RoundImageView;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends AutoRollViewPager {
    /**
     * The adapter holds this same list instance, so clearing or filling it here changes the
     * adapter's pages once notifyDataSetChanged runs.
     */
    private final List<ImageView> viewList = new ArrayList<>();
    private final BannerAdapter adapter;
    private final Context context;
    private List<BannerBean> bannerBeanList;
    private int roundDimens;
    private OnBannerClickListener onBannerClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The adapter is created and attached once in the constructor, and later data changes go
        // through the shared list.
        adapter = new BannerAdapter(viewList);
        setAdapter(adapter);
    }

    public void setRoundDimens(int roundDimens) {
        this.roundDimens = roundDimens;
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    public void setBannerData(List<BannerBean> bannerList) {
        // Null releases all image loads, empties the pages and forgets the previous list.
        if (bannerList == null) {
            bannerBeanList = null;
            for (ImageView imageView : viewList) {
                Glide.with(context).clear(imageView);
            }
            viewList.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // The check is by identity, so passing the same list instance again does nothing even if
        // its contents changed; a new list is needed to rebuild.
        if (bannerBeanList == bannerList) {
            return;
        }
        bannerBeanList = bannerList;
        // Clears Glide loads on the old views before dropping them, so pending requests do not
        // target views that are no longer shown.
        for (ImageView imageView : viewList) {
            Glide.with(context).clear(imageView);
        }
        viewList.clear();
        for (BannerBean bean : bannerBeanList) {
            viewList.add(buildBannerImage(bean));
        }
        adapter.notifyDataSetChanged();
    }

    private ImageView buildBannerImage(BannerBean bannerBean) {
        ImageView imageView;
        if (roundDimens > 0) {
            imageView = new RoundImageView(context);
            ((RoundImageView) imageView).setRadius(roundDimens);
        } else {
            imageView = new ImageView(context);
        }
        // In wrap mode the view's height follows the image's aspect ratio with no placeholder;
        // otherwise the image is center-cropped to fill the page and a placeholder is shown while
        // it loads.
        if (isWrapHeight) {
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoaderUtils.getInstance().loadWithDrawable(context, bannerBean.getImgUrl(), imageView);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoaderUtils.getInstance().loadWithDrawable(context, bannerBean.getImgUrl(), R.drawable.home_banner_place_holder, imageView);
        }
        // A listener that returns true takes over the click; false, or no listener, runs the
        // default handling.
        imageView.setOnClickListener(view -> {
            if (onBannerClickListener == null) {
                handlerBannerClick(bannerBean);
            } else {
                if (!onBannerClickListener.onBannerClick(bannerBean)) {
                    handlerBannerClick(bannerBean);
                }
            }
        });
        return imageView;
    }

    /**
     * H5 banners open CommonBannerWebFragment with webUrl and webtitle; all other banners are
     * routed by AppChainUtils using their app link type and id.
     */
    private void handlerBannerClick(BannerBean bannerBean) {
        if (bannerBean.isH5LinkType()) {
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", bannerBean.getDetailPageUrl());
            bundle.putString("webtitle", bannerBean.getName());
            BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
        } else {
            AppChainUtils.toAppChain(context, bannerBean.getAppLinkType(), bannerBean.getId());
        }
    }

    public interface OnBannerClickListener {
        boolean onBannerClick(BannerBean banner);
    }

    private static class BannerAdapter extends PagerAdapter {
        private final List<ImageView> viewList;

        private BannerAdapter(List<ImageView> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * The prebuilt view is added and also returned as the page key, which is why
         * isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        /**
         * Finds the view by identity; views no longer in the list return POSITION_NONE, so after a
         * rebuild the pager destroys every old page.
         */
        @Override
        public int getItemPosition(Object object) {
            int index = -1;
            for (int i = 0; i < viewList.size(); i++) {
                if (viewList.get(i) == object) {
                    index = i;
                    break;
                }
            }
            return index == -1 ? PagerAdapter.POSITION_NONE : index;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
