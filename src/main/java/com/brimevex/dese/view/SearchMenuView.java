/*
 * A search screen widget: a row of three filter tabs (city, sex, type), a drop-down option panel
 * under them with a dimming mask, a search-history list, and a result list inside a progress/error
 * container. The constructor builds each tab in llMenu and its option view in flOption at the same
 * child index, and every later getChildAt(index) relies on that pairing. Tapping a tab opens its
 * panel, or closes it if it is already open. Picking an option closes the panel, relabels the tab
 * and reports a filter type and value to OnOptionClickListener. lastSelectMenuIndex and
 * isOptionClosing record which panel is open and whether a close animation is running.
 */
package com.brimevex.dese.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyOnItemClickListener;
import com.brimevex.dese.adapter.SearchHistoryAdapter;
import com.brimevex.dese.databinding.ViewDropDownMenuBinding;
import com.brimevex.http.bean.AreaChildBean;

import java.util.ArrayList;
import java.util.List;

public class SearchMenuView extends RelativeLayout {

    public SearchMenuView(Context context) {
        this(context, null);
    }

    public SearchMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Generated binding for the inflated layout; its llMenu, flOption, viewMask,
     * recyclerViewHistory, recyclerViewResult and rlProgress are the only views this class drives.
     */
    private final ViewDropDownMenuBinding mBinding;

    private final Context context;
    /**
     * Screen density read once in the constructor, used by dp2px and by the option adapter's
     * padding.
     */
    private final float density;

    /**
     * Receives the tab type (0, 1 or 2) and a code string; while it is null, choices still relabel
     * the tab but are reported nowhere.
     */
    private OnOptionClickListener onOptionClickListener;

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    /**
     * Target of the forwarding lambda installed on each history adapter built by setHistoryType.
     */
    private SearchHistoryAdapter.OnHistoryClickListener onHistoryClickListener;

    public void setOnHistoryClickListener(SearchHistoryAdapter.OnHistoryClickListener onHistoryClickListener) {
        this.onHistoryClickListener = onHistoryClickListener;
    }

    public SearchMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;

        // The layout is inflated with attachToRoot true, so its root becomes a child of this
        // RelativeLayout.
        mBinding = ViewDropDownMenuBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.recyclerViewHistory.setHasFixedSize(true);
        mBinding.recyclerViewHistory.setLayoutManager(new LinearLayoutManager(context));

        // Starts in the content state; the error drawable set next is what showNoResultView
        // displays with its text.
        mBinding.rlProgress.showContent();
        mBinding.rlProgress.setErrorDrawable(R.mipmap.queshengye_image_zuopin);
        // Tapping the dimmed area behind an open panel closes it the same way as tapping the open
        // tab again.
        mBinding.viewMask.setOnClickListener(v -> closeOptionView());

        // Tab types: 0 = city, 1 = sex, 2 = type
        List<Integer> mTabDataList = new ArrayList<>(3);
        mTabDataList.add(0);
        mTabDataList.add(1);
        mTabDataList.add(2);
        // Index i is the child position in both llMenu and flOption. Only the last tab is built
        // with isLastTab true and gets a plain white background.
        for (int i = 0; i < mTabDataList.size(); i++) {
            int type = mTabDataList.get(i);
            mBinding.llMenu.addView(generateMenuTabView(type, i, i == mTabDataList.size() - 1));
            mBinding.flOption.addView(generateOptionView(type, i));
        }
    }

    public void showContent() {
        mBinding.rlProgress.showContent();
    }

    public void showNoResultView() {
        mBinding.rlProgress.showErrorText(context.getString(R.string.toast295));
    }

    /**
     * Exposed so the caller can attach its own adapter and refresh handling to the result list.
     */
    public RefreshRecyclerView getResultRecyclerView() {
        return mBinding.recyclerViewResult;
    }

    private SearchHistoryAdapter historyAdapter;

    /**
     * Each call replaces the previous adapter. The history list is shown only if the new adapter
     * already holds items, and the adapter's clear callback hides it again.
     */
    public void setHistoryType(int historyType) {
        historyAdapter = new SearchHistoryAdapter(context, historyType);
        historyAdapter.setOnHistoryClickListener(keyword -> {
            if (onHistoryClickListener != null) {
                onHistoryClickListener.onHistoryClick(keyword);
            }
        });
        historyAdapter.setOnClearCallback(view -> mBinding.recyclerViewHistory.setVisibility(GONE));
        mBinding.recyclerViewHistory.setAdapter(historyAdapter);
        mBinding.recyclerViewHistory.setVisibility(historyAdapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    /**
     * Does nothing until setHistoryType has created the adapter.
     */
    public void addSearchHistory(String keyword) {
        if (historyAdapter != null) {
            historyAdapter.addSearchHistory(keyword);
        }
    }

    public void setHistoryVisibility(int visibility) {
        mBinding.recyclerViewHistory.setVisibility(visibility);
    }

    /**
     * -1 means no panel is open; otherwise the index of the open tab and panel.
     */
    private int lastSelectMenuIndex = -1;
    /**
     * True from the start of a close animation until its end callback, so taps during the slide-up
     * cannot open another panel or start a second close.
     */
    private boolean isOptionClosing;

    /**
     * Acts only when child 0 of flOption is the city picker; with no children or any other child
     * view it returns without effect.
     */
    public void reLocate() {
        if (mBinding.flOption.getChildCount() == 0) {
            return;
        }

        if (mBinding.flOption.getChildAt(0) instanceof PickAreaView) {
            ((PickAreaView) mBinding.flOption.getChildAt(0)).reLocation();
        }
    }

    private TextView generateMenuTabView(int type, int index, boolean isLastTab) {
        TextView textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(0xff111111);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(dp2px(5), dp2px(12), dp2px(5), dp2px(12));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_99_down_small, 0);
        // Zero width with weight 1 splits llMenu evenly among the three tabs.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        if (isLastTab) {
            textView.setBackgroundColor(0xffffffff);
        } else {
            textView.setBackgroundResource(R.drawable.layer_search_tab);
        }

        switch (type) {
            case 0:
                textView.setText(R.string.city);
                break;
            case 1:
                textView.setText(R.string.sex);
                break;
            case 2:
                textView.setText(R.string.text244);
                break;
        }

        // Tapping the open tab closes it. Tapping another tab goes straight to showOptionView, and
        // is ignored while a close is running; the history list is hidden on every tap.
        textView.setOnClickListener(v -> {
            mBinding.recyclerViewHistory.setVisibility(GONE);
            if (lastSelectMenuIndex == index) {
                closeOptionView();
            } else {
                if (isOptionClosing) {
                    return;
                }
                setMenuTextSelectState(true, v);
                showOptionView(index);
            }
        });

        return textView;
    }

    /**
     * Opens the panel at index. When another panel is already open, it is hidden and its tab
     * unhighlighted with no animation, and the slide-in below is skipped because
     * lastSelectMenuIndex is not -1.
     */
    private void showOptionView(int index) {
        if (lastSelectMenuIndex != -1) {
            mBinding.flOption.getChildAt(lastSelectMenuIndex).setVisibility(View.GONE);
            setMenuTextSelectState(false, mBinding.llMenu.getChildAt(lastSelectMenuIndex));
        }

        mBinding.viewMask.setVisibility(View.VISIBLE);
        mBinding.flOption.getChildAt(index).setVisibility(View.VISIBLE);

        if (lastSelectMenuIndex == -1) {
            Animation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(250);
            mBinding.viewMask.clearAnimation();
            mBinding.viewMask.startAnimation(alphaAnimation);

            // Moves the panel from minus one times its own height to zero, so it drops down from
            // under the tab row.
            Animation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0
            );
            translateAnimation.setDuration(250);
            mBinding.flOption.clearAnimation();
            mBinding.flOption.startAnimation(translateAnimation);
        }

        // Indices 0 and 1 call reLocate, which only touches the city picker at child 0, so opening
        // the sex tab also relocates that picker.
        if (index < 2) {
            reLocate();
        }

        // Updated last so the checks above still see the previously open index.
        lastSelectMenuIndex = index;
    }

    /**
     * Returns early when nothing is open or a close is already running. The tab is unhighlighted
     * at once, but the mask and panel stay visible until the animation ends.
     */
    private void closeOptionView() {
        if (lastSelectMenuIndex == -1) {
            return;
        }
        if (isOptionClosing) {
            return;
        }
        isOptionClosing = true;
        setMenuTextSelectState(false, mBinding.llMenu.getChildAt(lastSelectMenuIndex));

        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(250);
        mBinding.viewMask.clearAnimation();
        mBinding.viewMask.startAnimation(alphaAnimation);

        // Absolute pixel offsets: a 600 px tall flOption slides from 0 to -600, fully up behind
        // the tab row.
        Animation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -mBinding.flOption.getHeight()
        );
        translateAnimation.setDuration(250);
        // The end callback hides the mask and the panel, then resets both state fields.
        // lastSelectMenuIndex still holds the closing index here because isOptionClosing blocks
        // showOptionView until then.
        translateAnimation.setAnimationListener(new MyAnimationListener(() -> {
            mBinding.viewMask.setVisibility(View.GONE);
            mBinding.flOption.getChildAt(lastSelectMenuIndex).setVisibility(View.GONE);
            lastSelectMenuIndex = -1;
            isOptionClosing = false;
        }));
        mBinding.flOption.clearAnimation();
        mBinding.flOption.startAnimation(translateAnimation);
    }

    /**
     * Lets a lambda supply just the end-of-animation step.
     */
    @FunctionalInterface
    private interface AnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Animation listener that forwards only onAnimationEnd and ignores start and repeat; it is
     * static, so it keeps no reference to the outer view.
     */
    private static class MyAnimationListener implements Animation.AnimationListener {

        private final AnimationEndListener endListener;

        private MyAnimationListener(AnimationEndListener endListener) {
            this.endListener = endListener;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (endListener != null) {
                endListener.onAnimationEnd();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Selected tabs get purple text and an up arrow, unselected ones dark text and a down arrow;
     * views that are not TextViews are left unchanged.
     */
    private void setMenuTextSelectState(boolean isSelectState, View menuView) {
        if (menuView instanceof TextView) {
            TextView textView = (TextView) menuView;
            textView.setTextColor(isSelectState ? 0xff890c85 : 0xff111111);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isSelectState ? R.drawable.arrow_7b1fa2_up : R.drawable.arrow_99_down_small, 0);
        }
    }

    /**
     * Type 0 yields a city picker; any other type yields a list of four fixed options. Either view
     * starts GONE at full width, shown later by showOptionView.
     */
    private View generateOptionView(int type, int index) {
        if (type == 0) {
            PickAreaView pickAreaView = new PickAreaView(context);
            // Opens the system location settings. The cast requires the hosting context to be an
            // Activity, and the result returns to that Activity with this request code.
            pickAreaView.setiOpenGps(() -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((Activity) context).startActivityForResult(intent, 0x9999);
            });
            pickAreaView.setFilter(true);
            pickAreaView.setiSelectArea(new PickAreaView.ISelectArea() {
                @Override
                public void onSelectProvince(AreaChildBean pProvinceBean) {
                    // A null province is treated as "all": the tab reads All and an empty code is
                    // reported. A non-null province does nothing here, and the choice completes in
                    // a city callback.
                    if (pProvinceBean == null) {
                        closeOptionView();
                        TextView menuTextView = (TextView) mBinding.llMenu.getChildAt(index);
                        menuTextView.setText(context.getString(R.string.all));
                        if (onOptionClickListener != null) {
                            onOptionClickListener.onOptionClick(0, "");
                        }
                        pickAreaView.resetView();
                    }
                }

                @Override
                public void onSelectCity(AreaChildBean pCityBean) {
                    // City and province-plus-city choices both label the tab with the city name
                    // and report its code. The picker is then reset for the next opening.
                    closeOptionView();
                    TextView menuTextView = (TextView) mBinding.llMenu.getChildAt(index);
                    menuTextView.setText(pCityBean.getName());
                    if (onOptionClickListener != null) {
                        onOptionClickListener.onOptionClick(0, pCityBean.getCode());
                    }
                    pickAreaView.resetView();
                }

                @Override
                public void onSelectProvinceAndCity(AreaChildBean pProvinceBean, AreaChildBean pCityBean) {
                    closeOptionView();
                    TextView menuTextView = (TextView) mBinding.llMenu.getChildAt(index);
                    menuTextView.setText(pCityBean.getName());
                    if (onOptionClickListener != null) {
                        onOptionClickListener.onOptionClick(0, pCityBean.getCode());
                    }
                    pickAreaView.resetView();
                }
            });
            pickAreaView.setVisibility(View.GONE);
            pickAreaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return pickAreaView;
        } else {
            // Row 0 of both lists is the same string, and it maps to an empty value, meaning no
            // filter.
            List<String> dataList = new ArrayList<>(4);
            switch (type) {
                case 1:
                    dataList.add(context.getString(R.string.text152));
                    dataList.add(context.getString(R.string.man));
                    dataList.add(context.getString(R.string.woman));
                    dataList.add(context.getString(R.string.cdts));
                    break;
                case 2:
                    dataList.add(context.getString(R.string.text152));
                    dataList.add(context.getString(R.string.s));
                    dataList.add(context.getString(R.string.m));
                    dataList.add(context.getString(R.string.other));
                    break;
            }

            OptionViewAdapter adapter = new OptionViewAdapter(context, dataList);
            adapter.setOnItemClickListener(((view, position) -> {
                closeOptionView();
                // The tab label changes even when no listener is set; only the report is skipped.
                TextView menuTextView = (TextView) mBinding.llMenu.getChildAt(index);
                menuTextView.setText(dataList.get(position));
                if (onOptionClickListener == null) {
                    return;
                }
                // Maps the row to a code: sex rows give "", "1", "2", "3" and type rows "", "S",
                // "M", "O". Tapping the third sex row reports (1, "2").
                String value = "";
                switch (type) {
                    case 1:
                        if (position == 0) {
                            value = "";
                        } else if (position == 1) {
                            value = "1";
                        } else if (position == 2) {
                            value = "2";
                        } else {
                            value = "3";
                        }
                        break;
                    case 2:
                        if (position == 0) {
                            value = "";
                        } else if (position == 1) {
                            value = "S";
                        } else if (position == 2) {
                            value = "M";
                        } else {
                            value = "O";
                        }
                        break;
                }
                onOptionClickListener.onOptionClick(type, value);
            }));

            // Built in code as a vertical list; it is hidden until its tab opens it.
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.GONE);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return recyclerView;
        }
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.0, so 8 px.
        return (int) (dp * density + 0.5f);
    }

    @FunctionalInterface
    public interface OnOptionClickListener {
        void onOptionClick(int filterType, String value);
    }

    /**
     * Inner, not static, so its rows can use the outer dp2px. It keeps a single highlighted row
     * per tab.
     */
    private class OptionViewAdapter extends RecyclerView.Adapter<OptionViewAdapter.ViewHolder> {

        private final Context context;
        private final List<String> dataList;
        private MyOnItemClickListener onItemClickListener;
        /**
         * Starts at 0, so the first row is highlighted before any tap.
         */
        private int selectPosition;

        private OptionViewAdapter(Context context, List<String> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setPadding(0, dp2px(10), 0, dp2px(10));
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.textView.setText(dataList.get(position));
            holder.textView.setTextColor(position == selectPosition ? 0xff7B1FA2 : 0xff111111);
            // The highlighted row uses the light-grey layered background, and the others use the
            // white one.
            holder.textView.setBackground(position == selectPosition ? holder.selectDrawable : holder.notSelectDrawable);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView textView;
            /**
             * Each holder builds its own drawables, so no state is shared between rows.
             */
            private final LayerDrawable selectDrawable;
            private final LayerDrawable notSelectDrawable;

            private ViewHolder(TextView itemView) {
                super(itemView);
                this.textView = itemView;

                GradientDrawable outDrawable = new GradientDrawable();
                outDrawable.setColor(0xffcccccc);

                GradientDrawable selectInDrawable = new GradientDrawable();
                selectInDrawable.setColor(0xfff2f2f2);

                GradientDrawable notSelectInDrawable = new GradientDrawable();
                notSelectInDrawable.setColor(0xffffffff);

                // Inner layer inset 1 px at the bottom, so the grey outer layer shows as a 1 px
                // bottom divider.
                this.selectDrawable = new LayerDrawable(new Drawable[]{outDrawable, selectInDrawable});
                this.selectDrawable.setLayerInset(1, 0, 0, 0, 1);

                this.notSelectDrawable = new LayerDrawable(new Drawable[]{outDrawable, notSelectInDrawable});
                this.notSelectDrawable.setLayerInset(1, 0, 0, 0, 1);

                itemView.setOnClickListener(v -> {
                    // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to a
                    // current item, so such taps are dropped.
                    if (getAdapterPosition() == -1) {
                        return;
                    }
                    // Stored before the callback runs. notifyDataSetChanged then rebinds every
                    // row, which moves the highlight off the previous row.
                    selectPosition = getAdapterPosition();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, selectPosition);
                    }
                    OptionViewAdapter.this.notifyDataSetChanged();
                });
            }
        }
    }
}
