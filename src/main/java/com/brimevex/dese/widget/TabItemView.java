/*
 * Renders one bottom-tab entry: an icon fills the space above a single-line caption pinned to the
 * bottom, and a red dot badge can be painted over both. The icons and caption come from XML
 * attributes in the constructor and can be replaced through setters. setSelected swaps both the
 * caption colour and the icon between their selected and normal variants. The setters apply their
 * change at once, using the current selection state. The badge is drawn in draw after the
 * children, so it sits on top of the icon.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimevex.dese.R;

public class TabItemView extends RelativeLayout {

    private ImageView imageView;
    private TextView textView;
    /**
     * Colours are ARGB. These defaults take effect only once setSelected or setTextColor runs,
     * because the constructor never sets a text colour.
     */
    private int textColorSelect=0xff00ab7a;
    private int textColorNormal=0xff999999;
    private Drawable iconSelect;
    private Drawable iconNormal;
    private Paint badgePaint;
    private boolean isShowBadge;
    private final float density;

    public TabItemView(Context context) {
        this(context, null);

    }

    public TabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setPadding(dp2px(2),dp2px(2),dp2px(2),dp2px(2));

        badgePaint=new Paint();
        badgePaint.setColor(0xffff0000);
        badgePaint.setAntiAlias(true);

        // styleable indices: 0 = normal icon, 1 = selected icon, 2 = text
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.TabItemView,defStyleAttr,0);
        String text=typedArray.getString(2);
        iconNormal = typedArray.getDrawable(0);
        iconSelect = typedArray.getDrawable(1);
        typedArray.recycle();

        LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM,TRUE);
        textView=new TextView(context);
        // The caption needs an id before the icon's ABOVE rule can refer to it.
        textView.setId(generateViewId());
        textView.setText(text);
        textView.setTextSize(12);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setIncludeFontPadding(false);
        // A null caption hides the view entirely, while an empty string keeps it visible.
        textView.setVisibility(text==null?GONE:VISIBLE);


        addView(textView,layoutParams);

        LayoutParams layoutParams2=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // The icon takes whatever height remains above the caption.
        layoutParams2.addRule(ABOVE,textView.getId());
        imageView=new ImageView(context);
        imageView.setImageDrawable(iconNormal);
        addView(imageView,layoutParams2);




    }

    public void setText(CharSequence text){
        textView.setText(text);
        textView.setVisibility(text==null?GONE:VISIBLE);
    }

    public void setTextColor(int textColorSelect, int textColorNormal) {
        this.textColorSelect = textColorSelect;
        this.textColorNormal = textColorNormal;
        textView.setTextColor(isSelected()?this.textColorSelect:this.textColorNormal);
    }

    public void setIconDrawable(boolean isSelectedShow, Drawable iconDrawable){
        if (isSelectedShow) {
            this.iconSelect = iconDrawable;
        }else {
            this.iconNormal = iconDrawable;
        }
        imageView.setImageDrawable(isSelected()?iconSelect:iconNormal);
    }

    public void setShowBadge(boolean isShowBadge){
        // Skips the redraw when the badge state is unchanged.
        if (this.isShowBadge==isShowBadge) return;
        this.isShowBadge = isShowBadge;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // super passes the selected state down to the child views before the colour and icon are
        // swapped.
        super.setSelected(selected);
        textView.setTextColor(selected?textColorSelect:textColorNormal);
        imageView.setImageDrawable(selected?iconSelect:iconNormal);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (isShowBadge) {
            // The radius scales with the measured width. A 170 px wide tab gives radius 10,
            // centred at x 108.8; at density 2 the centre is at y 10 + 10 = 20, so the circle's
            // top sits 5 dp below the top edge.
            int radius=(int) (getMeasuredWidth()/17.0f);
            canvas.drawCircle(getMeasuredWidth()*64/100.0f,dp2px(5)+radius,radius,badgePaint);
        }
    }
    /**
     * Converts dp to pixels, rounding to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5
     * = 14.25, which truncates to 14.
     */
    private int dp2px(float dp){
        return (int) (dp * density + 0.5f);
    }
}
