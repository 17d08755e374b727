/*
 * A title bar built entirely in code: a white FrameLayout that holds a clickable left slot, a
 * clickable right slot, a bold centred title and a 1dp bottom divider. Its height is derived from
 * its width at a 44:375 ratio unless the parent fixes it. Each side slot is filled by the setters
 * with an image or a text, or on the right with any view. A setter reuses the slot's single child
 * when it is of the matching kind and otherwise rebuilds the slot. Clicks go through a handler
 * fixed in init that forwards to whichever listener field is set at that moment.
 */
package com.brimevex.dese.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleView extends FrameLayout {

    /**
     * Kept so that init and the slot setters can build child views after construction.
     */
    private final Context context;

    private View viewDividing;
    private FrameLayout flLeft;
    private FrameLayout flRight;
    private TextView tvTitle;

    /**
     * Display metrics are read once at construction: density and scaledDensity drive dp2px and
     * sp2px, and widthPixels is the width used when the parent gives no width limit.
     */
    private final float density;
    private final int widthPixels;
    private final float scaledDensity;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        density = context.getResources().getDisplayMetrics().density;
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        // init must run before any setter or onMeasure, since those dereference the four child
        // views it creates.
        init();
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Both drawables come from the theme's selectableItemBackground; each setter applies one only
     * while a listener is set.
     */
    private Drawable leftBackground;
    private Drawable rightBackground;
    private OnClickListener leftClickListener;
    private OnClickListener rightClickListener;
    private void init() {
        // The attribute is resolved against the context's theme, and the TypedArray is recycled
        // right after both reads.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{
                android.R.attr.selectableItemBackground
        });
        leftBackground = typedArray.getDrawable(0);
        rightBackground = typedArray.getDrawable(0);
        typedArray.recycle();

        flLeft = new FrameLayout(context);
        // 15dp of horizontal padding on each side widens the touch area; at density 3.0 this is
        // (int)(45 + 0.5) = 45px.
        flLeft.setPadding(dp2px(15), 0, dp2px(15), 0);
        // Registered once; it reads leftClickListener at click time, so setLeftClickListener can
        // swap or clear the listener without re-registering, and a null field makes the click do
        // nothing.
        flLeft.setOnClickListener(view -> {
            if (leftClickListener != null) {
                leftClickListener.onClick(view);
            }
        });
        // Full height and content width, pinned to the start edge; this LayoutParams is
        // FrameLayout's, matching the parent.
        flLeft.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(flLeft);

        flRight = new FrameLayout(context);
        flRight.setPadding(dp2px(15), 0, dp2px(15), 0);
        flRight.setOnClickListener(view -> {
            if (rightClickListener != null) {
                rightClickListener.onClick(view);
            }
        });
        flRight.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        addView(flRight);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.getPaint().setFakeBoldText(true);
        // Centred on both axes independently of the side slots; onMeasure keeps the slots out of
        // the title's width.
        tvTitle.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(tvTitle);

        viewDividing = new View(context);
        viewDividing.setBackgroundColor(0xFFEEEEEE);
        // A 1dp strip along the bottom edge, added last so it draws above the other children.
        viewDividing.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(1), Gravity.BOTTOM));
        addView(viewDividing);
    }

    /**
     * The width is forced to EXACTLY and the height is derived from it before the children are
     * measured. The title is measured first so that each side slot can be capped at half of the
     * width it leaves. For example, a 1080px bar with a 300px title gives each slot AT_MOST (1080
     * - 300) / 2 = 390px, which is when the side texts ellipsize.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthMeasureSpec = correctWidthSpec(widthMeasureSpec);
        heightMeasureSpec = correctHeightSpec(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));

        // init adds exactly four children, so any extra child, such as one declared inside this
        // view in XML, makes measuring throw.
        if (getChildCount() > 4) {
            throw new IllegalArgumentException("TitleView 不能往里面塞子 View！");
        }

        // Passing 0 as the used width lets the title measure against the full bar width.
        measureChildWithMargins(tvTitle, widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(viewDividing, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec((getMeasuredWidth() - tvTitle.getMeasuredWidth()) / 2, MeasureSpec.AT_MOST);
        measureChildWithMargins(flLeft, childWidthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(flRight, childWidthMeasureSpec, 0, heightMeasureSpec, 0);
    }

    /**
     * EXACTLY and AT_MOST both become EXACTLY at the offered size, so even wrap_content fills the
     * available width. UNSPECIFIED becomes the screen width.
     */
    private int correctWidthSpec(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode != MeasureSpec.EXACTLY && mode != MeasureSpec.AT_MOST) {
            return MeasureSpec.makeMeasureSpec(widthPixels, MeasureSpec.EXACTLY);
        } else {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
    }

    /**
     * EXACTLY heights pass through unchanged. Otherwise the height is 44/375 of the corrected
     * width, capped by the offered size under AT_MOST. For example, a width of 1080 gives (int)(44
     * * 1080 / 375) = (int)126.72 = 126px.
     */
    private int correctHeightSpec(int specWidth, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return heightMeasureSpec;
            case MeasureSpec.AT_MOST:
                int height = (int) (44f * MeasureSpec.getSize(specWidth) / 375);
                // Under AT_MOST, a parent offering only 100px shrinks the 126px above to 100px.
                height = Math.min(height, size);
                return MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            case MeasureSpec.UNSPECIFIED:
            default:
                //noinspection UnnecessaryLocalVariable
                int width = MeasureSpec.getSize(specWidth);
                height = (int) (44f * width / 375);
                return MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
    }

    /**
     * Returns the live title TextView, so callers can restyle it directly.
     */
    public TextView getTitle() {
        return tvTitle;
    }

    public void setTitleText(CharSequence text) {
        tvTitle.setText(text);
    }

    public String getTitleText() {
        return tvTitle.getText().toString();
    }

    /**
     * Takes a View visibility constant such as View.GONE to hide only the divider.
     */
    public void setDividingVisibility(int visibility) {
        viewDividing.setVisibility(visibility);
    }

    /**
     * Makes the slot visible. If the slot's only child is an ImageView, only its image is swapped;
     * otherwise the slot is cleared and a new ImageView is added. The new view is 17sp tall, and
     * adjustViewBounds lets its width follow the image's aspect ratio. At scaledDensity 3.0 the
     * height is (int)(51 + 0.5) = 51px.
     */
    public void setLeftDrawableId(int resId) {
        flLeft.setVisibility(View.VISIBLE);
        if (flLeft.getChildCount() == 1 && flLeft.getChildAt(0) instanceof ImageView) {
            ((ImageView) flLeft.getChildAt(0)).setImageResource(resId);
            return;
        }
        flLeft.removeAllViews();
        ImageView ivTitleLeft = new ImageView(context);
        ivTitleLeft.setAdjustViewBounds(true);
        ivTitleLeft.setImageResource(resId);
        ivTitleLeft.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, sp2px(17), Gravity.CENTER_VERTICAL));
        flLeft.addView(ivTitleLeft);
    }

    /**
     * Mirror of setLeftDrawableId for the right slot, with the same reuse rule and 17sp icon
     * height.
     */
    public void setRightDrawableId(int resId) {
        flRight.setVisibility(View.VISIBLE);
        if (flRight.getChildCount() == 1 && flRight.getChildAt(0) instanceof ImageView) {
            ((ImageView) flRight.getChildAt(0)).setImageResource(resId);
            return;
        }
        flRight.removeAllViews();
        ImageView ivTitleRight = new ImageView(context);
        ivTitleRight.setAdjustViewBounds(true);
        ivTitleRight.setImageResource(resId);
        ivTitleRight.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, sp2px(17), Gravity.CENTER_VERTICAL));
        flRight.addView(ivTitleRight);
    }

    /**
     * Reuses a sole TextView child, including any TextView subclass placed there, by changing only
     * its text. Otherwise it builds a 15sp, dark grey, single-line label that ellipsizes at the
     * end once onMeasure caps the slot width.
     */
    public void setLeftText(CharSequence text) {
        flLeft.setVisibility(View.VISIBLE);
        if (flLeft.getChildCount() == 1 && flLeft.getChildAt(0) instanceof TextView) {
            ((TextView) flLeft.getChildAt(0)).setText(text);
            return;
        }
        flLeft.removeAllViews();
        TextView tvTitleLeft = new TextView(context);
        tvTitleLeft.setTextSize(15);
        tvTitleLeft.setText(text);
        tvTitleLeft.setTextColor(0xFF333333);
        tvTitleLeft.setMaxLines(1);
        tvTitleLeft.setEllipsize(TextUtils.TruncateAt.END);
        tvTitleLeft.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        flLeft.addView(tvTitleLeft);
    }

    /**
     * Same reuse rule and label style as setLeftText, applied to the right slot.
     */
    public void setRightText(CharSequence text) {
        flRight.setVisibility(View.VISIBLE);
        if (flRight.getChildCount() == 1 && flRight.getChildAt(0) instanceof TextView) {
            ((TextView) flRight.getChildAt(0)).setText(text);
            return;
        }
        flRight.removeAllViews();
        TextView tvTitleRight = new TextView(context);
        tvTitleRight.setTextSize(15);
        tvTitleRight.setText(text);
        tvTitleRight.setTextColor(0xFF333333);
        tvTitleRight.setMaxLines(1);
        tvTitleRight.setEllipsize(TextUtils.TruncateAt.END);
        tvTitleRight.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        flRight.addView(tvTitleRight);
    }

    /**
     * A label built on this path uses the given colour and has no line limit or ellipsis; when a
     * TextView child is reused, only its text is updated.
     */
    public void setRightText(CharSequence text, int textColor) {
        flRight.setVisibility(View.VISIBLE);
        if (flRight.getChildCount() == 1 && flRight.getChildAt(0) instanceof TextView) {
            ((TextView) flRight.getChildAt(0)).setText(text);
            return;
        }
        flRight.removeAllViews();
        TextView tvTitleRight = new TextView(context);
        tvTitleRight.setTextSize(15);
        tvTitleRight.setText(text);
        tvTitleRight.setTextColor(textColor);
        tvTitleRight.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        flRight.addView(tvTitleRight);
    }

    /**
     * The view must be non-null and must not already have a parent, since addView throws for a
     * child that has one. Views without layout params get wrap-content params centred vertically;
     * any previous slot content is removed.
     */
    public void setRightView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }
        flRight.setVisibility(View.VISIBLE);
        flRight.removeAllViews();
        flRight.addView(view);
    }

    /**
     * A non-null listener also gives the slot the themed press background, and null removes the
     * background. The handler set in init picks up the new field on the next click.
     */
    public void setLeftClickListener(OnClickListener listener) {
        leftClickListener = listener;
        if (listener == null) {
            flLeft.setBackground(null);
        } else {
            flLeft.setBackground(leftBackground);
        }
    }

    public void setRightClickListener(OnClickListener listener) {
        rightClickListener = listener;
        if (listener == null) {
            flRight.setBackground(null);
        } else {
            flRight.setBackground(rightBackground);
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to nearest; e.g. 15dp at density 2.75
     * is 41.25 + 0.5 = 41.75, which gives 41px.
     */
    private int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /**
     * Uses scaledDensity, so sizes follow the user's font scale as well as screen density.
     */
    private int sp2px(float sp) {
        return (int) (sp * scaledDensity + 0.5f);
    }
}
