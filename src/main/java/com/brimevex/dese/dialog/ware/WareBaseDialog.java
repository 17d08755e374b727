/*
 * A bottom-anchored dialog lays out virtual items (gifts or props) as swipeable grids, and the
 * subclass supplies the light or dark style through isBlackStyle. initViewList cuts a data list
 * into pages of two rows of four item cells, and ViewPagerAdapter hands prebuilt views, either
 * those pages or whole inner pagers, to a ViewPager. currentSelectView is shared by every cell:
 * onGiftPropClick moves the highlight to the clicked cell, onPageSelected clears it, and the gift
 * download callback compares against it before enabling the send button. viewPagerList is not
 * filled in this class, yet onPageSelected reads it by position, so it has to hold one inner pager
 * per outer page before any page is selected.
 */
package com.brimevex.dese.dialog.ware;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hjq.permissions.XXPermissions;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.MyLevelActivity;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ItemGiftBinding;
import com.brimevex.dese.databinding.ItemPropBinding;
import com.brimevex.dese.databinding.PopupGiftBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.DownloadUtil;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.GiftBean;
import com.brimevex.http.bean.PropBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * des:虚拟物品弹窗基类
 */
public abstract class WareBaseDialog extends BaseDialog implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Assigned in getViewBinding; onCreate dereferences it right after super.onCreate, so it must
     * already be set by then.
     */
    protected PopupGiftBinding binding;
    /**
     * The highlighted item cell, whichever page it sits on; null when nothing is selected.
     */
    protected View currentSelectView;
    /**
     * Inner pagers indexed like the outer pager's pages; the page indicator is rebound to the
     * entry matching the selected outer page.
     */
    protected List<ViewPager> viewPagerList;

    @Override
    protected ViewBinding getViewBinding() {
        binding = PopupGiftBinding.inflate(LayoutInflater.from(context));
        return binding;
    }

    /**
     * The dialog closes on back and on a touch outside its window.
     */
    protected WareBaseDialog(Context context) {
        super(context, R.style.transparent_dialog_style);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The attributes object is edited in place (full width, content height, bottom gravity,
        // slide animation style) and then passed to onWindowAttributesChanged.
        if (getWindow() != null) {
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            attributes.windowAnimations = R.style.popup_git_animation;
            onWindowAttributesChanged(attributes);
        }
        binding.tvRecharge.setOnClickListener(this);
        binding.viewPager.addOnPageChangeListener(this);
        // Keeps up to two pages on each side alive, so with three tabs none is destroyed while
        // switching.
        binding.viewPager.setOffscreenPageLimit(2);
        // Tab labels come from the adapter's getPageTitle, so the adapter must be set for titles
        // to show.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        //判断是否是黑色样式
        if (isBlackStyle()) {
            binding.tvGoldNum.setTextColor(Color.WHITE);
            binding.viewLine.setBackgroundColor(0x33FFFFFF);
            binding.viewIndicate.setSelectColor(Color.WHITE);
            binding.viewIndicate.setNotSelectColor(0xFF6E6E6E);
            binding.tabLayout.setTabTextColors(0x80FFFFFF, Color.WHITE);
            binding.getRoot().setBackgroundResource(R.drawable.shape_corners20_top_70solid_00);
        } else {
            binding.tvGoldNum.setTextColor(0xFF333333);
            binding.viewLine.setBackgroundColor(0xFFF5F5F5);
            binding.viewIndicate.setSelectColor(0xFFFF6600);
            binding.viewIndicate.setNotSelectColor(0xFFF5F5F5);
            binding.tabLayout.setTabTextColors(0xFF666666, 0xFF333333);
            binding.getRoot().setBackgroundResource(R.drawable.layer_ware_bg_white);
        }
    }

    /**
     * 是否是黑色样式
     *
     * @return true：是
     */
    protected abstract boolean isBlackStyle();

    @Override
    public void onClick(View v) {
        // Only the recharge button is routed here; item cells register their own listeners.
        if (v.getId() == R.id.tv_recharge) IntentUtil.gotoActivity(context, PayActivity.class);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A highlight left on a page that is no longer visible is dropped so no stale cell stays
        // selected.
        if (currentSelectView != null) {
            currentSelectView.setBackground(null);
            currentSelectView = null;
        }
        // Throws IndexOutOfBoundsException if viewPagerList holds fewer than position + 1 pagers.
        binding.viewIndicate.setupWithViewPager(viewPagerList.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds one vertical LinearLayout per 8 items, each holding horizontal rows of 4. With 10
     * items: i=0 opens page 1 and a row, i=3 closes that row, i=4 opens row 2, i=7 closes it, i=8
     * opens page 2 and a row, and i=9, as the last item, closes a 2-cell row. Page 2 then has one
     * child, so an invisible placeholder is appended. An empty list returns no pages.
     */
    protected <T> List<View> initViewList(boolean isGift, List<T> daList) {
        // Initial capacity only; for 8 items this reserves 2 slots though 1 page is built.
        List<View> viewList = new ArrayList<>(daList.size() / 8 + 1);
        LinearLayout pageLayout = null;
        LinearLayout lineLayout = null;
        for (int i = 0; i < daList.size(); i++) {
            if (i % 8 == 0) {
                pageLayout = new LinearLayout(context);
                pageLayout.setOrientation(LinearLayout.VERTICAL);
                viewList.add(pageLayout);
            }
            if (i % 4 == 0) {
                lineLayout = new LinearLayout(context);
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
            // isGift decides the cast, so a list whose element type does not match it throws
            // ClassCastException.
            lineLayout.addView(isGift ? new GiftView(context, (GiftBean) daList.get(i)) :
                    new PropView(context, (PropBean) daList.get(i)));
            // A row is committed when it holds its fourth cell or when the data runs out, so a
            // short last row is still shown.
            if (i % 4 == 3 || i == daList.size() - 1) {
                pageLayout.addView(lineLayout);
            }
            // A single-row last page gets an invisible placeholder as its second row, apparently
            // to keep it the same height as full pages; the placeholder is a GiftView even in prop
            // lists.
            if (i == daList.size() - 1 && pageLayout.getChildCount() == 1) {
                pageLayout.addView(new GiftView(context, null));
            }
        }
        return viewList;
    }

    /**
     * One gift cell in the grid; a null bean makes a blank placeholder that keeps its space but
     * takes no clicks.
     */
    protected class GiftView extends ConstraintLayout implements View.OnClickListener {

        private final Context context;
        private final GiftBean giftBean;
        private final ItemGiftBinding itemGiftBinding;
        private AnimationDrawable mAnimationDrawable;

        /**
         * 虚拟礼物Item布局
         *
         * @param context 上下文
         * @param data    GiftBean
         */
        private GiftView(@NonNull Context context, @Nullable GiftBean data) {
            super(context);
            this.context = context;
            this.giftBean = data;
            setTag(data);
            // A quarter of the screen width, truncated: 1080 px gives 270 px, so four cells fill a
            // row.
            final int width = (int) (context.getResources().getDisplayMetrics().widthPixels / 4f);
            setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemGiftBinding = ItemGiftBinding.inflate(LayoutInflater.from(context), this);
            // INVISIBLE rather than GONE, so the placeholder still takes up layout space; with no
            // listener it can never become selected.
            if (data == null) setVisibility(INVISIBLE);
            else {
                refreshGiftItem(itemGiftBinding);
                setOnClickListener(this);
            }
        }

        /**
         * Highlights this cell and disables the send button, then downloads the gift's SVGA file.
         * Send is re-enabled only on success, and only if this cell is still the selected one. On
         * failure or missing file permission, send stays disabled.
         */
        @Override
        public void onClick(View v) {
            onGiftPropClick(true, v);
            // The file is named by the gift id inside the app's SVGA save folder.
            final File file = new File(FileUtil.getSDSavePath("/com.at.smer/svga/"), giftBean.getGiftId());
            binding.tvSend.setBackgroundResource(R.drawable.shape_corners50_solid_99);
            binding.tvSend.setEnabled(false);
            if (XXPermissions.isGranted(getContext(), AppPermission.FILE)) {
                // The cell is disabled during the download so repeated taps do not start parallel
                // downloads for it.
                v.setEnabled(false);
                itemGiftBinding.ivDownload.setVisibility(VISIBLE);
                animationStart();
                DownloadUtil.getInstance().download(giftBean.getSvgaUrl(), file, new DownloadUtil.DownloadListener() {
                    @Override
                    public void success(String url) {
                        v.setEnabled(true);
                        itemGiftBinding.ivDownload.setVisibility(GONE);
                        animationStop();
                        // The user may have picked another item while this download ran; then the
                        // send button is left as that selection set it.
                        if (currentSelectView == v) {
                            binding.tvSend.setBackgroundResource(R.drawable.shape_gift_prop_pop_send);
                            binding.tvSend.setEnabled(true);
                        }
                    }

                    @Override
                    public void fail() {
                        // Cleanup and the failure toast run 1000 ms later on the cell's handler,
                        // leaving the loading animation visible until then.
                        v.postDelayed(() -> {
                            v.setEnabled(true);
                            itemGiftBinding.ivDownload.setVisibility(GONE);
                            animationStop();
                            showToast(R.string.svga_load_fail);
                        }, 1000);
                    }
                });
            } else showToast(R.string.permins_file_fail);
        }

        /**
         * The frame animation is loaded once per cell and reused; the cast requires the drawable
         * resource to be an animation list.
         */
        private void animationStart() {
            if (mAnimationDrawable == null) {
                mAnimationDrawable = (AnimationDrawable) context.getDrawable(R.drawable.anim_ware_gift_load);
            }
            itemGiftBinding.ivDownload.setImageDrawable(mAnimationDrawable);
            mAnimationDrawable.start();
        }

        private void animationStop(){
            if (mAnimationDrawable != null) {
                mAnimationDrawable.stop();
            }
        }

        public GiftBean getGiftBean() {
            return giftBean;
        }

        /**
         * Price text is a coin image span followed by the price; colours follow isBlackStyle. The
         * badge is cleared and then each flag overwrites the previous one, so the message label
         * beats noble, noble beats fans, and fans beats VIP: a gift flagged both VIP and fans
         * shows the fans label.
         */
        private void refreshGiftItem(ItemGiftBinding binding) {
            final MySpanBuilder spb = new MySpanBuilder();
            spb.appendImage(context, R.drawable.ic_gold_coin, binding.tvPrice.getPaint());
            spb.append(giftBean.getPrice());
            binding.tvPrice.setText(spb);
            binding.tvName.setText(giftBean.getGiftName());
            binding.tvPrice.setTextColor(isBlackStyle() ? Color.WHITE : 0xFFFF7E4B);
            binding.tvName.setTextColor(isBlackStyle() ? Color.WHITE : 0xFF2E2E2E);
            ImageLoaderUtils.getInstance().load(context, giftBean.getImageUrl(), binding.ivGift);
            binding.ivOnly.setImageResource(0);
            if (giftBean.isOnlyVIP()) {
                binding.ivOnly.setImageResource(R.drawable.ic_popup_label_vip);
            }
            if (giftBean.isOnlyFans()) {
                binding.ivOnly.setImageResource(R.drawable.ic_popup_label_fans);
            }
            if (giftBean.isOnlyNoble()) {
                binding.ivOnly.setImageResource(R.drawable.ic_popup_label_noble);
            }
            if (giftBean.isMsgType()) {
                binding.ivOnly.setImageResource(R.drawable.ic_popup_label_msg);
            }
        }
    }

    /**
     * One prop cell; unlike GiftView it has no placeholder mode, so it always shows and reacts to
     * a real bean.
     */
    protected class PropView extends ConstraintLayout {

        private final ItemPropBinding binding;
        private PropBean propBean;

        /**
         * refreshPropItem reads data at once, so a null bean throws here even though it is
         * annotated nullable.
         */
        private PropView(@NonNull Context context, @Nullable PropBean data) {
            super(context);
            this.propBean = data;
            final int width = (int) (context.getResources().getDisplayMetrics().widthPixels / 4f);
            setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            binding = ItemPropBinding.inflate(LayoutInflater.from(context), this);
            // Every prop cell is clickable and only highlights; no download happens for props.
            refreshPropItem(data);
            setOnClickListener(v -> onGiftPropClick(false, v));
        }

        public PropBean getPropBean() {
            return propBean;
        }

        /**
         * The first price shows the VIP price when one exists, else the default price. The second
         * price always shows the default price but is visible, along with the VIP tag, only when a
         * VIP price exists. Red-pack props get no coin icon. Only the VIP badge is used here.
         */
        protected void refreshPropItem(PropBean data) {
            this.propBean = data;
            binding.tvName.setText(data.getName());
            binding.tvName.setTextColor(isBlackStyle() ? Color.WHITE : 0xFF2E2E2E);
            binding.tvPrice1.setTextColor(isBlackStyle() ? Color.WHITE : 0xFFFF7E4B);
            binding.tvPrice2.setTextColor(isBlackStyle() ? Color.WHITE : 0xFFFF7E4B);
            final MySpanBuilder spb1 = new MySpanBuilder();
            if (!data.isRedPack()) spb1.appendImage(WareBaseDialog.this.context, R.drawable.ic_gold_coin, binding.tvPrice1.getPaint());
            spb1.append(data.hasVipPrice() ? data.getVipPriceStr() : data.getDefaultPriceStr());
            binding.tvPrice1.setText(spb1);
            final MySpanBuilder spb2 = new MySpanBuilder();
            if (!data.isRedPack()) spb2.appendImage(WareBaseDialog.this.context, R.drawable.ic_gold_coin, binding.tvPrice2.getPaint());
            spb2.append(data.getDefaultPriceStr());
            binding.tvPrice2.setText(spb2);
            binding.tvVip.setVisibility(data.hasVipPrice() ? VISIBLE : INVISIBLE);
            binding.tvPrice2.setVisibility(data.hasVipPrice() ? VISIBLE : INVISIBLE);
            binding.tvPropNum.setText(WareBaseDialog.this.context.getString(R.string.with_int_text0, data.getCount()));
            ImageLoaderUtils.getInstance().load(WareBaseDialog.this.context, data.getImageUrl(), binding.ivGift);
            binding.tvExpireDay.setText(data.getExpireDate());
            binding.ivOnly.setImageResource(0);
            if (data.isVipOnly()) binding.ivOnly.setImageResource(R.drawable.ic_popup_label_vip);
        }
    }

    /**
     * 礼物/道具点击
     *
     * @param gift    true：礼物
     * @param view    选中的View
     */
    protected void onGiftPropClick(boolean gift, View view) {
        // Clearing with resource id 0 removes the old highlight; this works for gift and prop
        // cells alike.
        if (currentSelectView != null) currentSelectView.setBackgroundResource(0);
        view.setBackgroundResource(isBlackStyle() ? R.drawable.shape_gift_popup_select_black :
                R.drawable.shape_gift_popup_select_white);
        currentSelectView = view;
    }

    /**
     * 无VIP提示弹窗
     */
    protected void showNotVIPDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContentFirst(context.getString(R.string.text2012));
        dialog.setContentSecond(context.getString(R.string.text2065));
        dialog.setConfirmText(context.getString(R.string.text62));
        dialog.setConfirmListener(v -> {
            Bundle args = new Bundle();
            args.putString("webUrl", SPUtil.getString(context, "VIP_ENTER"));
            BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, args);
        });
        dialog.show();
    }

    /**
     * 未加入粉丝团提示弹窗
     */
    protected void showNotFasGroupDialog() {
        // A message-only tips dialog with no follow-up action attached.
        final TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setContentFirst(context.getString(R.string.text892));
        tipsDialog.show();
    }

    /**
     * 等级不足弹窗
     */
    protected void showNotLevelDialog(int level) {
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContentFirst(context.getString(R.string.with_int_text83, level));
        dialog.setContentSecond(context.getString(R.string.with_int_text84, level));
        dialog.setConfirmText(context.getString(R.string.text432));
        dialog.setConfirmListener(v -> IntentUtil.gotoActivity(context, MyLevelActivity.class));
        dialog.show();
    }

    /**
     * Serves views built in advance, so the same class pages item grids or whole inner pagers.
     * instantiateItem returns the view itself as the page key, which is why isViewFromObject
     * compares by identity.
     */
    protected static class ViewPagerAdapter<T extends View> extends PagerAdapter {

        private final Context context;
        private final List<T> viewList;

        protected ViewPagerAdapter(Context context, List<T> viewList) {
            this.context = context;
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only detached from the container and stays in the list, so
            // instantiateItem can attach it again later.
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 uses text154 when there is exactly one page and text190 otherwise;
            // positions 1 and 2 have fixed titles, and any later position falls back to text154.
            switch (position) {
                case 0:
                    return context.getString(viewList.size() == 1 ? R.string.text154 : R.string.text190);
                case 1:
                    return context.getString(R.string.text263);
                case 2:
                    return context.getString(R.string.text265);
                default:
                    return context.getString(R.string.text154);
            }
        }
    }
}
