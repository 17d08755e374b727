/*
 * Shows a non-cycling, auto-playing pager of full-screen images, one for each drawable resource id
 * in `drawables`, and sends a click either to the login screen or to the main screen. `initViews`
 * builds the adapter only when `drawables` is non-null. `onResume` and `onPause` start and stop
 * auto-play so paging runs only while the screen is in the foreground. The nested adapter creates
 * every page view up front and then attaches and detaches those same instances as the pager asks
 * for pages.
 */
package com.brimevex.dese.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityIndexBinding;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseActivity<ActivityIndexBinding> {

    /**
     * Drawable resource ids, one page per id; while this stays null, `initViews` leaves the pager
     * without an adapter.
     */
    private int[] drawables;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected ActivityIndexBinding setViewBinding(ViewGroup viewGroup) {
        return ActivityIndexBinding.inflate(getLayoutInflater(), viewGroup, true);
    }

    @Override
    protected void initViews() {
        if (null != drawables) {
            mBinding.viewPager.setIsCycle(false);
            mBinding.viewPager.setIndicateBottomMargin(53);
            mBinding.viewPager.setAdapter(new ViewPagerAdapter(this, drawables));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with `stopAutoPlay` in `onPause`, so automatic paging runs only while the
        // activity is resumed.
        mBinding.viewPager.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.viewPager.stopAutoPlay();
    }

    /**
     * Without a stored login, opens the login screen and finishes this activity; otherwise hands
     * off to `jumpToMainActivity`.
     */
    public void onViewClick(View view) {
        if (!ZhAccount.getInstance().hasLogin(this)){
            IntentUtil.gotoActivityAndFinish(this, TLLoginActivity.class);
        }else {
            jumpToMainActivity();
        }
    }

    /**
     * Builds every `ImageView` eagerly in the constructor, so `getCount` is the number of ids:
     * three ids give three prebuilt views and a count of 3. Each view is its own page key, which
     * is why `isViewFromObject` compares by identity.
     */
    private static class ViewPagerAdapter extends PagerAdapter {

        private List<View> viewList;

        private ViewPagerAdapter(Context context, int[] drawables) {
            viewList = new ArrayList<>(drawables.length);
            for (int drawable : drawables) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageLoaderUtils.getInstance().load(context, drawable, imageView);
                viewList.add(imageView);
            }
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same instance is added again on each instantiate, so `destroyItem` must remove
            // it first; Android rejects adding a view that still has a parent.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
