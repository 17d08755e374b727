/*
 * Shows a product's images by choosing one of three cached layouts from the image count: one slot
 * for a single image, a four-slot layout for two or four images, and a nine-slot layout for every
 * other count. refreshAllView picks the holder, inflating it only on first use, makes it the sole
 * child, and asks it to refresh. Each holder owns ImageItems that bind one slot each, load its
 * thumbnail (blurred for unpaid items after the first), toggle the audit mask, darken on press and
 * report clicks with the slot index. The fields productBean and currentHolder are both null when
 * nothing is shown, and onMeasure relies on that.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyOnItemClickListener;
import com.brimevex.dese.databinding.ItemMultiImageFourBinding;
import com.brimevex.dese.databinding.ItemMultiImageNineBinding;
import com.brimevex.dese.databinding.ItemMultiImageOneBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.product.ProductBean;
import com.brimevex.http.bean.product.ProductImageBean;

import java.util.ArrayList;
import java.util.List;

public class MultiImageView extends ConstraintLayout {

    /**
     * Kept for inflation and for the image loader calls made by the inner ImageItem instances.
     */
    private final Context context;

    /**
     * Each holder is created at most once and then reused every time the image count maps back to
     * its layout.
     */
    private HolderOne holderOne;

    private HolderFour holderFour;

    private HolderNine holderNine;

    private MyOnItemClickListener imgClickListener;

    /**
     * Holder whose root view is currently the only child of this layout, or null after an empty
     * refresh.
     */
    private BaseHolder currentHolder;

    /**
     * Product last bound; null means the view is empty, which switches onMeasure to its collapsed
     * branch.
     */
    private ProductBean productBean;

    /**
     * getImageSize reports how many slots a holder is showing, read back from its views'
     * visibility, so canSkipRefresh can compare it with a new list size.
     */
    abstract static class BaseHolder {

        private BaseHolder(Context context, View rootView) {
            this.rootView = rootView;
        }

        View rootView;

        View getRootView() {
            return rootView;
        }

        protected abstract int getImageSize();

        protected abstract void refresh(ProductBean productBean);
    }

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MultiImageView(Context context, AttributeSet attributeSet, int defStyleRes) {
        super(context, attributeSet, defStyleRes);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no product, the width follows the parent's spec but the height is only the
        // suggested minimum, so an empty view does not reserve room for the grid.
        if (productBean == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getSuggestedMinimumHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setImgClickListener(MyOnItemClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }

    /**
     * Has three outcomes: clear everything on a missing or empty list, do nothing when the same
     * list is already shown, or rebind, first swapping the holder if the count needs a different
     * layout.
     */
    public void refreshAllView(ProductBean productBean) {
        if (productBean == null || productBean.getProductImgList() == null || productBean.getProductImgList().size() == 0) {
            this.productBean = null;
            currentHolder = null;
            removeAllViews();
            return;
        }

        // Only the list reference and its size are compared, so a list changed in place while
        // keeping its size is not reloaded.
        if (canSkipRefresh(productBean)) {
            return;
        }

        List<ProductImageBean> imageUrlList = productBean.getProductImgList();
        // The holder in place already fits this count, so its views are rebound without removing
        // or re-adding them.
        if (canRecycle(imageUrlList)) {
            this.productBean = productBean;
            currentHolder.refresh(productBean);
            return;
        }

        this.productBean = productBean;
        int imageSize = imageUrlList.size();
        // The choice must match canRecycle. For example, 3 images fall to default and use the
        // nine-slot holder, and 12 images also use it, showing only the first nine.
        switch (imageSize) {
            case 2:
            case 4:
                if (holderFour == null) {
                    // Inflated without attaching, because the view is added further down only
                    // after the old child is removed.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_multi_image_four, this, false);
                    holderFour = new HolderFour(context, view);
                }
                currentHolder = holderFour;
                break;
            case 1:
                if (holderOne == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_multi_image_one, this, false);
                    holderOne = new HolderOne(context, view);
                }
                currentHolder = holderOne;
                break;
            default:
                if (holderNine == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_multi_image_nine, this, false);
                    holderNine = new HolderNine(context, view);
                }
                currentHolder = holderNine;
                break;
        }
        // A different holder is being installed at this point (a matching one would have been
        // recycled above), so the previous root must be detached first.
        removeAllViews();
        addView(currentHolder.getRootView());
        currentHolder.refresh(productBean);
    }

    /**
     * Example: the same list object of size 3 with the nine-slot holder showing slots 1 to 3 gives
     * getImageSize 3, so the refresh is skipped.
     */
    private boolean canSkipRefresh(ProductBean productBean) {
        if (currentHolder != null && this.productBean != null) {
            List<ProductImageBean> imageUrlList = productBean.getProductImgList();
            if (imageUrlList != this.productBean.getProductImgList()) {
                return false;
            }

            return imageUrlList.size() == currentHolder.getImageSize();
        }
        return false;
    }

    /**
     * Mirrors the count-to-layout switch in refreshAllView; when one changes, the other must
     * change too, or a holder would be rebound with the wrong layout.
     */
    private boolean canRecycle(List<ProductImageBean> imageUrlList) {
        if (currentHolder == null) {
            return false;
        }

        int imageSize = imageUrlList.size();
        switch (imageSize) {
            case 2:
            case 4:
                return currentHolder instanceof HolderFour;
            case 1:
                return currentHolder instanceof HolderOne;
            default:
                return currentHolder instanceof HolderNine;
        }
    }

    /**
     * Shows the first n of nine slots and hides the rest, keeping the visible slots contiguous
     * from the first.
     */
    class HolderNine extends BaseHolder {

        ItemMultiImageNineBinding itemBinding;

        private final List<ImageItem> imageItemList = new ArrayList<>(9);

        private HolderNine(Context context, View rootView) {
            super(context, rootView);
            itemBinding = ItemMultiImageNineBinding.bind(rootView);
            // A slot's index is both its position in the image list and the value passed to the
            // click listener.
            for (int i = 0; i < 9; i++) {
                imageItemList.add(new ImageItem(getViewFromIndex(i), i));
            }
        }

        private View getViewFromIndex(int index) {
            switch (index) {
                case 0:
                    return itemBinding.clImage1.getRoot();
                case 1:
                    return itemBinding.clImage2.getRoot();
                case 2:
                    return itemBinding.clImage3.getRoot();
                case 3:
                    return itemBinding.clImage4.getRoot();
                case 4:
                    return itemBinding.clImage5.getRoot();
                case 5:
                    return itemBinding.clImage6.getRoot();
                case 6:
                    return itemBinding.clImage7.getRoot();
                case 7:
                    return itemBinding.clImage8.getRoot();
                default:
                    return itemBinding.clImage9.getRoot();
            }
        }

        /**
         * Scans backwards for the last visible slot and returns its 1-based position; this is
         * valid only because refresh keeps visible slots contiguous from slot 1.
         */
        @Override
        protected int getImageSize() {
            for (int i = 8; i >= 0; i--) {
                if (getViewFromIndex(i).getVisibility() == VISIBLE) {
                    return i + 1;
                }
            }
            return 0;
        }

        @Override
        protected void refresh(ProductBean productBean) {
            // Items past the end of the list return early and keep their old image, but the
            // switches below hide them.
            for (ImageItem imageItem : imageItemList) {
                imageItem.refresh(productBean);
            }

            // Falls through on purpose: entering at case n makes slots n down to 1 visible. For
            // example, size 5 shows slots 5, 4, 3, 2 and 1, and any size of 9 or more enters at
            // default and shows all nine.
            switch (productBean.getProductImgList().size()) {
                case 0:
                    break;
                default:
                    itemBinding.clImage9.getRoot().setVisibility(VISIBLE);
                case 8:
                    itemBinding.clImage8.getRoot().setVisibility(VISIBLE);
                case 7:
                    itemBinding.clImage7.getRoot().setVisibility(VISIBLE);
                case 6:
                    itemBinding.clImage6.getRoot().setVisibility(VISIBLE);
                case 5:
                    itemBinding.clImage5.getRoot().setVisibility(VISIBLE);
                case 4:
                    itemBinding.clImage4.getRoot().setVisibility(VISIBLE);
                case 3:
                    itemBinding.clImage3.getRoot().setVisibility(VISIBLE);
                case 2:
                    itemBinding.clImage2.getRoot().setVisibility(VISIBLE);
                case 1:
                    itemBinding.clImage1.getRoot().setVisibility(VISIBLE);
                    break;
            }

            // Falls through on purpose to hide slots n+1 to 9. For example, size 5 enters at case
            // 5 and hides slots 6 to 9, while a size of 9 or more matches no case and hides
            // nothing.
            switch (productBean.getProductImgList().size()) {
                case 0:
                    itemBinding.clImage1.getRoot().setVisibility(GONE);
                case 1:
                    itemBinding.clImage2.getRoot().setVisibility(GONE);
                case 2:
                    itemBinding.clImage3.getRoot().setVisibility(GONE);
                case 3:
                    itemBinding.clImage4.getRoot().setVisibility(GONE);
                case 4:
                    itemBinding.clImage5.getRoot().setVisibility(GONE);
                case 5:
                    itemBinding.clImage6.getRoot().setVisibility(GONE);
                case 6:
                    itemBinding.clImage7.getRoot().setVisibility(GONE);
                case 7:
                    itemBinding.clImage8.getRoot().setVisibility(GONE);
                case 8:
                    itemBinding.clImage9.getRoot().setVisibility(GONE);
            }
        }
    }

    /**
     * Receives only two or four images, and hides the third and fourth slots for two.
     */
    class HolderFour extends BaseHolder {

        ItemMultiImageFourBinding itemBinding;

        private final List<ImageItem> imageItemList = new ArrayList<>(4);

        private HolderFour(Context context, View rootView) {
            super(context, rootView);
            itemBinding = ItemMultiImageFourBinding.bind(rootView);
            for (int i = 0; i < 4; i++) {
                imageItemList.add(new ImageItem(getViewFromIndex(i), i));
            }
        }

        private View getViewFromIndex(int index) {
            switch (index) {
                case 0:
                    return itemBinding.clImage1.getRoot();
                case 1:
                    return itemBinding.clImage2.getRoot();
                case 2:
                    return itemBinding.clImage3.getRoot();
                default:
                    return itemBinding.clImage4.getRoot();
            }
        }

        @Override
        protected int getImageSize() {
            // Infers the count from the third slot alone: visible means 4, otherwise 2.
            return itemBinding.clImage3.getRoot().getVisibility() == VISIBLE ? 4 : 2;
        }

        @Override
        protected void refresh(ProductBean productBean) {
            for (ImageItem imageItem : imageItemList) {
                imageItem.refresh(productBean);
            }
            // Any size other than 2 shows the third and fourth slots; refreshAllView only routes
            // sizes 2 and 4 here.
            itemBinding.clImage3.getRoot().setVisibility(productBean.getProductImgList().size() == 2 ? GONE : VISIBLE);
            itemBinding.clImage4.getRoot().setVisibility(productBean.getProductImgList().size() == 2 ? GONE : VISIBLE);
        }
    }

    /**
     * The whole inflated root serves as the single slot, so the item binds directly to it with
     * index 0.
     */
    class HolderOne extends BaseHolder {

        private final ImageItem imageItem;

        private HolderOne(Context context, View rootView) {
            super(context, rootView);
            imageItem = new ImageItem(rootView, 0);
        }

        @Override
        protected void refresh(ProductBean productBean) {
            imageItem.refresh(productBean);
        }

        @Override
        protected int getImageSize() {
            return 1;
        }
    }

    /**
     * Binds one slot with the one-image binding; the four-slot and nine-slot layouts pass each
     * included slot root to it.
     */
    class ImageItem implements View.OnClickListener, View.OnTouchListener {

        ItemMultiImageOneBinding itemBinding;

        private final int index;

        private ImageItem(View rootView, int index) {
            this.index = index;
            itemBinding = ItemMultiImageOneBinding.bind(rootView);
            itemBinding.ivImage.setOnClickListener(this);
            itemBinding.ivImage.setOnTouchListener(this);
        }

        private void refresh(ProductBean productBean) {
            // The audit mask is updated before the bounds check, so it also changes on slots with
            // no image.
            itemBinding.rlAuditMask.setVisibility(productBean.isWaitingAudit() ? VISIBLE : GONE);
            // A slot beyond the list keeps its previous image; the holders hide such slots.
            if (index >= productBean.getProductImgList().size()) {
                return;
            }

            String url = productBean.getProductImgList().get(index).getThumbnailUrl();
            // When payment is required and not yet made, only the first image loads normally and
            // every later index is blurred; in all other cases every image loads normally.
            if (productBean.isNeedPay()) {
                if (productBean.hasPayed()) {
                    ImageLoaderUtils.getInstance().load(context, url, R.drawable.shape_corners02_solid_f5, itemBinding.ivImage);
                } else if (index == 0) {
                    ImageLoaderUtils.getInstance().load(context, url, R.drawable.shape_corners02_solid_f5, itemBinding.ivImage);
                } else {
                    ImageLoaderUtils.getInstance().loadBlur(context, url, R.drawable.shape_corners02_solid_f5, itemBinding.ivImage);
                }
            } else {
                ImageLoaderUtils.getInstance().load(context, url, R.drawable.shape_corners02_solid_f5, itemBinding.ivImage);
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped until setImgClickListener has been called.
            if (imgClickListener != null) {
                imgClickListener.onItemClick(v, index);
            }
        }

        /**
         * A press tints the image by multiplying it with grey, and a release or cancel resets the
         * tint with colour 0. Returning false lets the click listener still receive the gesture.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    ((ImageView) v).setColorFilter(0);
                    break;
                case MotionEvent.ACTION_DOWN:
                    ((ImageView) v).setColorFilter(0xFF888888, PorterDuff.Mode.MULTIPLY);
                    break;
            }
            return false;
        }
    }
}
