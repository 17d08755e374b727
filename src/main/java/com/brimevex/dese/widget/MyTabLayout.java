/*
 * Extends TabLayout so each tab shows a TextView whose pixel size and fake bold switch between a
 * default and a selected style. The constructor reads those four values from its own styleable,
 * and the text colours and paddings from TabLayout's styleable. setupWithViewPager or
 * setupWithCustomView must then be called. It builds the tab views, gives index 0 the selected
 * style and registers a listener that swaps size and bold on each selection change. Colour follows
 * the selected state through the ColorStateList.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brimevex.dese.R;

import java.util.List;

public class MyTabLayout extends TabLayout {
    private final Context context;
    private final float scaledDensity;

    private final int defaultTextSize;
    private final int selectTextSize;
    private final boolean isDefaultBold;
    private final boolean isSelectBold;
    private ColorStateList tabTextColors;

    private int tabPaddingTop;
    private int tabPaddingBottom;
    private int tabPaddingStart;
    private int tabPaddingEnd;

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // Holds the display density; sp2px multiplies by it.
        this.scaledDensity = context.getResources().getDisplayMetrics().density;

        // 获取自定义的各项属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTabLayout, defStyleAttr, 0);

        // Sizes are in pixels; defaults of 14 and 16 go through sp2px.
        defaultTextSize = typedArray.getDimensionPixelSize(1, sp2px(14));
        selectTextSize = typedArray.getDimensionPixelSize(3, sp2px(16));
        isDefaultBold = typedArray.getBoolean(0, false);
        isSelectBold = typedArray.getBoolean(2, false);

        typedArray.recycle();

        // 获取 TabLayout 的属性值
        TypedArray array = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.TabLayout, defStyleAttr, 0);

        if (array.hasValue(23)) {
            tabTextColors = getColorStateList(context, array, 23);
        }
        int selectedTabTextColor;
        // If a selected colour is given, it is paired with the normal colour of any list read
        // above, or with 0xFF999999 when there is none.
        if (array.hasValue(21)) {
            // If we have an explicit selected text color set, use it and override
            // the tabTextColor's default selected color
            selectedTabTextColor = array.getColor(21, 0);
            tabTextColors = createColorStateList(tabTextColors != null ? tabTextColors.getDefaultColor() : 0xFF999999, selectedTabTextColor);
        }
        // One value seeds all four sides, then each side's own attribute replaces it only when
        // present; e.g. a base of 8 with one side set to 12 leaves the other three at 8.
        tabPaddingBottom = tabPaddingTop = tabPaddingEnd = tabPaddingStart = array.getDimensionPixelSize(15, 0);
        tabPaddingStart = array.getDimensionPixelSize(18, tabPaddingStart);
        tabPaddingTop = array.getDimensionPixelSize(19, tabPaddingTop);
        tabPaddingEnd = array.getDimensionPixelSize(17, tabPaddingEnd);
        tabPaddingBottom = array.getDimensionPixelSize(16, tabPaddingBottom);
        array.recycle();

        if (tabTextColors == null) {
            // If we didn't get a value from the TypedArray, create a default
            tabTextColors = createColorStateList(0xFF999999, 0xFF333333);
        }
    }

    @Override
    public void setTabTextColors(ColorStateList textColor) {
        // Keeps the field in step so tab views built by later setup calls use the new colours;
        // text views already built keep their previous list.
        super.setTabTextColors(textColor);

        tabTextColors = textColor;
    }

    private ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            // A resource reference goes through AppCompatResources, which inflates
            // colour-state-list XML; a literal colour falls through to the TypedArray.
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    private static ColorStateList createColorStateList(int defaultColor, int selectedColor) {
        final int[][] states = new int[2][];
        final int[] colors = new int[2];
        // ColorStateList uses the first entry whose state set matches, and EMPTY_STATE_SET matches
        // every state, so the selected entry must come first.
        states[0] = HorizontalScrollView.SELECTED_STATE_SET;
        colors[0] = selectedColor;
        states[1] = HorizontalScrollView.EMPTY_STATE_SET;
        colors[1] = defaultColor;
        return new ColorStateList(states, colors);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // super creates one tab per adapter page; the loop then replaces each tab's content.
        super.setupWithViewPager(viewPager);
        addOnTabSelectedListener(new MyTabSelectedListener());

        int tabCount = getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TextView textView = new TextView(context);
            // TabLayout looks for android.R.id.text1 inside a custom view and puts the tab's title
            // there.
            textView.setId(android.R.id.text1);

            // Index 0 starts selected in state, size and bold, whatever item the pager is showing.
            textView.setSelected(i == 0);

            textView.setTextColor(tabTextColors);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == 0 ? selectTextSize : defaultTextSize);
            textView.setGravity(Gravity.CENTER);
            textView.getPaint().setFakeBoldText(i == 0 ? isSelectBold : isDefaultBold);

            Tab tab = getTabAt(i);
            if (tab != null) {
                tab.view.setPadding(tabPaddingStart, tabPaddingTop, tabPaddingEnd, tabPaddingBottom);
                tab.setCustomView(textView);
            }
        }
    }

    public void setupWithCustomView(@Nullable ViewPager viewPager, List<View> tabViewList) {
        super.setupWithViewPager(viewPager);
        addOnTabSelectedListener(new MyTabSelectedListener());

        // Only the shorter of the two counts is styled; tabs beyond it keep their default views.
        int tabCount = Math.min(getTabCount(), tabViewList.size());

        for (int i = 0; i < tabCount; i++) {
            View customView = tabViewList.get(i);
            TextView textView = customView.findViewById(android.R.id.text1);

            // A view with no text1 child is still attached but not styled, and the listener then
            // finds nothing to change on it.
            if (textView != null) {

                textView.setSelected(i == 0);

                textView.setTextColor(tabTextColors);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == 0 ? selectTextSize : defaultTextSize);
                textView.getPaint().setFakeBoldText(i == 0 ? isSelectBold : isDefaultBold);
            }

            Tab tab = getTabAt(i);
            if (tab != null) {
                tab.view.setPadding(tabPaddingStart, tabPaddingTop, tabPaddingEnd, tabPaddingBottom);
                tab.setCustomView(customView);
            }
        }
    }

    /**
     * Changes only size and bold; colour switches through the selected state read by the
     * ColorStateList.
     */
    private class MyTabSelectedListener implements OnTabSelectedListener {
        @Override
        public void onTabSelected(Tab tab) {
            View customView = tab.getCustomView();
            if (customView == null) return;

            TextView textView;
            // The custom view is itself the TextView after setupWithViewPager, or contains one
            // with id text1 after setupWithCustomView.
            if (customView instanceof TextView) {
                textView = (TextView) tab.getCustomView();
            } else {
                textView = customView.findViewById(android.R.id.text1);
            }

            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                textView.getPaint().setFakeBoldText(isSelectBold);
            }
        }

        @Override
        public void onTabUnselected(Tab tab) {
            View customView = tab.getCustomView();
            if (customView == null) return;

            TextView textView;
            if (customView instanceof TextView) {
                textView = (TextView) tab.getCustomView();
            } else {
                textView = customView.findViewById(android.R.id.text1);
            }

            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
                textView.getPaint().setFakeBoldText(isDefaultBold);
            }
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    private int sp2px(float spValue) {
        // Adds 0.5 before truncating to round, e.g. 14 at density 2 gives 28.5, then 28.
        return (int) (spValue * scaledDensity + 0.5f);
    }
}
