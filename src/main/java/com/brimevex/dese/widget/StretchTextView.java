/*
 * Shows a text collapsed to a line limit with an ellipsis and a clickable expand suffix (text,
 * image or both), or expanded with a collapse suffix and, when set, its own line limit. Both forms
 * are built from originalText with a StaticLayout at the view's content width and cached in
 * closeText and openText. setText, setMaxLines, setOpenMaxLine and setSuffixTextColor clear both
 * caches and go back to the collapsed form. The width is unknown before layout, so a one-shot
 * global layout listener rebuilds the collapsed form once the view is measured. isOpen records
 * which form is shown and is flipped by switchState or by tapping a suffix.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.brimevex.dese.R;

/**
 * 可折叠的TextView
 */

public class StretchTextView extends AppCompatTextView {
    /**
     * Integer.MAX_VALUE means the expanded form shows the whole text plus suffix with no
     * truncation.
     */
    private int openMaxLine;// 打开时的最大行数
    /**
     * Truncation uses this value, not the superclass line cap: the setMaxLines override passes
     * Integer.MAX_VALUE to the superclass.
     */
    private int closeMaxLine;// 关闭时的最大行数
    private int suffixTextColor;
    private CharSequence suffixTextOpen;
    private int suffixImgOpen;

    private CharSequence suffixTextClose;
    private int suffixImgClose;

    /**
     * Source for both cached forms below; they stay null until first built and are reset whenever
     * this changes.
     */
    private CharSequence originalText;
    private CharSequence openText;
    private CharSequence closeText;
    private boolean isOpen;
    private final Context context;

    public StretchTextView(Context context) {
        this(context, null);
    }

    public StretchTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StretchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // LinkMovementMethod routes taps to the ClickableSpan suffixes; without it the expand and
        // collapse suffixes would not respond.
        setMovementMethod(LinkMovementMethod.getInstance());

        //使用系统默认属性
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.maxLines});
        originalText = array.getText(0);
        // Without android:maxLines the collapsed form never truncates, because no layout has more
        // than Integer.MAX_VALUE lines.
        closeMaxLine = array.getInt(1, Integer.MAX_VALUE);
        array.recycle();

        //使用自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StretchTextView, defStyleAttr, 0);
        openMaxLine = typedArray.getInt(0, Integer.MAX_VALUE);
        suffixTextColor = typedArray.getColor(1, Color.RED);
        suffixTextOpen = typedArray.getText(5);
        suffixTextClose = typedArray.getText(4);
        suffixImgOpen = typedArray.getResourceId(3, 0);
        suffixImgClose = typedArray.getResourceId(2, 0);
        typedArray.recycle();

        // The listener removes itself on the first layout pass, so init runs once, at a point
        // where getMeasuredWidth is set and truncation can be measured.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                init();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        // The width is always forced to EXACTLY, either the spec size or the display width when
        // the parent gives no limit, so the width used for truncation matches the width the text
        // is laid out in.
        if (specMode == MeasureSpec.UNSPECIFIED) {
            widthSize = getResources().getDisplayMetrics().widthPixels;
        }
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns to the collapsed form and drops both caches, so they are rebuilt with the current
     * width, limits and color.
     */
    private void init() {
        isOpen = false;
        openText = null;
        closeText = null;
        // super.setText skips the overridden setText, which would otherwise replace originalText
        // with the truncated form.
        super.setText(getCloseText(), BufferType.SPANNABLE);
    }

    public void switchState() {
        isOpen = !isOpen;
        super.setText(isOpen ? getOpenText() : getCloseText(), BufferType.SPANNABLE);
    }

    @Override
    public void setMaxLines(int maxline) {
        // The superclass gets no line cap, so the view's height follows whichever built form is
        // shown.
        super.setMaxLines(Integer.MAX_VALUE);
        closeMaxLine = maxline;
        init();
    }

    public void setOpenMaxLine(int openMaxLine) {
        this.openMaxLine = openMaxLine;
        init();
    }

    @Override
    public void setText(CharSequence originalText, BufferType type) {
        setText(originalText, type, true);
    }

    /**
     * With fromPublic true the argument becomes the new originalText and is replaced by its
     * collapsed form before it reaches the superclass; with false it is passed on unchanged.
     */
    private void setText(CharSequence originalText, BufferType type, boolean fromPublic) {
        if (fromPublic) {
            this.isOpen = false;
            this.originalText = originalText;
            this.openText = null;
            this.closeText = null;
            originalText = getCloseText();
        }
        super.setText(originalText, type);
    }

    /**
     * This and the other suffix setters without init take effect only when a cached form is next
     * rebuilt; a form already built keeps the old suffix.
     */
    public void setSuffixTextOpen(CharSequence suffixTextOpen) {
        this.suffixTextOpen = suffixTextOpen;
    }

    public void setSuffixTextClose(CharSequence suffixTextClose) {
        this.suffixTextClose = suffixTextClose;
    }

    public void setSuffixTextColor(int suffixTextColor) {
        this.suffixTextColor = suffixTextColor;
        init();
    }

    public void setSuffixImgOpen(@DrawableRes int suffixImgOpen) {
        this.suffixImgOpen = suffixImgOpen;
    }

    public void setSuffixImgClose(@DrawableRes int suffixImgClose) {
        this.suffixImgClose = suffixImgClose;
    }

    private CharSequence getCloseText() {
        if (originalText == null) {
            return "";
        }
        if (originalText.length() == 0) {
            return originalText;
        }
        if (closeText == null) {
            int tvWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            // Before measurement the full text is returned and nothing is cached, so a later call
            // after layout still builds the truncated form.
            if (tvWidth <= 0) {
                return originalText;//尺寸测量还没有完成，直接返回原文本
            }
            StaticLayout staticLayout = new StaticLayout(originalText, getPaint(), tvWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
            int lineCount = staticLayout.getLineCount();

            if (lineCount <= closeMaxLine) {
                //原文本行数少于最大行数，返回原文本
                return originalText;
            }

            // suffixLen reserves room on the last kept line for the spaces and suffixes appended
            // below.
            float suffixLen = calculateSuffixWidth(suffixTextClose, suffixImgClose);

            //最大行之前的行正常显示
            CharSequence c1 = originalText.subSequence(0, staticLayout.getLineEnd(closeMaxLine - 2));
            //最大行截取距离留出后缀字符的空间
            CharSequence c2 = lineWithoutBreak(staticLayout, closeMaxLine - 1);
            CharSequence last = buildLastLineCharS(c2, tvWidth - suffixLen);

            MySpanBuilder mySpanBuilder = new MySpanBuilder();
            mySpanBuilder.append(c1);
            mySpanBuilder.append(last);

            // Each suffix is preceded by a space and the text suffix comes before the image, in
            // the same order in which calculateSuffixWidth adds up their widths.
            if (!TextUtils.isEmpty(suffixTextClose)) {
                mySpanBuilder.append(" ");
                mySpanBuilder.appendClickable(suffixTextClose, new OpenClickableSpan());
            }

            if (suffixImgClose != 0) {
                mySpanBuilder.append(" ");
                mySpanBuilder.appendImageAndClick(context, suffixImgClose, getPaint(), new OpenClickableSpan());
            }

            closeText = mySpanBuilder;
        }
        return closeText;
    }

    private CharSequence getOpenText() {
        if (originalText == null) {
            return "";
        }
        if (openText == null) {
            // The expanded form starts from the full text with the collapse suffix appended; the
            // suffixes use CloseClickableSpan, so tapping them collapses the view.
            MySpanBuilder mySpanBuilder = new MySpanBuilder(originalText);
            if (!TextUtils.isEmpty(suffixTextOpen)) {
                mySpanBuilder.append(" ");
                mySpanBuilder.appendClickable(suffixTextOpen, new CloseClickableSpan());
            }
            if (suffixImgOpen != 0) {
                mySpanBuilder.append(" ");
                mySpanBuilder.appendImageAndClick(context, suffixImgOpen, getPaint(), new CloseClickableSpan());
            }
            if (openMaxLine == Integer.MAX_VALUE) {
                openText = mySpanBuilder;
            } else {
                int tvWidth1 = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                // Without a measured width the untruncated form is returned and openText stays
                // null.
                if (tvWidth1 <= 0) {
                    return mySpanBuilder;
                }
                StaticLayout staticLayout1 = new StaticLayout(mySpanBuilder, getPaint(), tvWidth1, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
                int lineCount1 = staticLayout1.getLineCount();

                // When the suffixed text already fits within openMaxLine lines it is returned
                // directly, and openText stays null in this branch.
                if (lineCount1 <= openMaxLine) {
                    return mySpanBuilder;
                } else {
                    // As in getCloseText, line breaks are measured on the text without its suffix,
                    // and the suffix width is reserved on the last kept line.
                    StaticLayout staticLayout = new StaticLayout(originalText, getPaint(), tvWidth1, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
                    float suffixLen = calculateSuffixWidth(suffixTextOpen, suffixImgOpen);
                    CharSequence c1 = originalText.subSequence(0, staticLayout.getLineEnd(openMaxLine - 2));
                    //最大行截取距离留出后缀字符的空间
                    CharSequence c2 = lineWithoutBreak(staticLayout, openMaxLine - 1);
                    CharSequence last = buildLastLineCharS(c2, tvWidth1 - suffixLen);

                    MySpanBuilder mySpanBuilder1 = new MySpanBuilder();
                    mySpanBuilder1.append(c1);
                    mySpanBuilder1.append(last);

                    if (!TextUtils.isEmpty(suffixTextOpen)) {
                        mySpanBuilder1.append(" ");
                        mySpanBuilder1.appendClickable(suffixTextOpen, new CloseClickableSpan());
                    }
                    if (suffixImgOpen != 0) {
                        mySpanBuilder1.append(" ");
                        mySpanBuilder1.appendImageAndClick(context, suffixImgOpen, getPaint(), new CloseClickableSpan());
                    }
                    openText = mySpanBuilder1;
                }
            }
        }
        return openText;
    }

    /**
     * 计算后缀的长度和
     *
     * @param suffixTextClose
     * @param suffixImgClose
     */
    private float calculateSuffixWidth(CharSequence suffixTextClose, int suffixImgClose) {
        float suffixLen = 0;
        if (!TextUtils.isEmpty(suffixTextClose)) {
            suffixLen = 0
                    + getPaint().measureText(" ") //空格的长度
                    + getPaint().measureText(suffixTextClose.toString())//后缀文本的长度
            ;
        }
        if (suffixImgClose != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, suffixImgClose);
            if (drawable != null) {
                // Estimated width of the drawable scaled to text height with its aspect ratio
                // kept; e.g. a 48x24 drawable at a 36 px text size counts as 48 * 36 / 24 = 72 px.
                int drawableWidth = (int) (drawable.getIntrinsicWidth() * getTextSize() / drawable.getIntrinsicHeight());//根据文本的高度适当的调整图片大小
                suffixLen = suffixLen
                        + getPaint().measureText(" ") //空格的长度
                        + drawableWidth //等比例缩放后的图片宽度
                ;
            }
        }
        return suffixLen;
    }

    /**
     * The text of one layout line without its trailing line break, so the suffix added after it
     * stays on that line.
     */
    private CharSequence lineWithoutBreak(StaticLayout staticLayout, int line) {
        int lastStart = staticLayout.getLineStart(line);
        int lastEnd = staticLayout.getLineEnd(line);
        // The length check stops an empty line from reading the character before its own start.
        if (lastEnd > lastStart && originalText.charAt(lastEnd - 1) == '\n') {
            lastEnd--;
        }
        return originalText.subSequence(lastStart, lastEnd);
    }

    /**
     * Fits one line plus an ellipsis into widthRemain. A line wider than widthRemain is ellipsized
     * to widthRemain. A line that fits only without an ellipsis is ellipsized to widthRemain minus
     * the ellipsis width. Otherwise an ellipsis is appended, with spans kept when the line is
     * Spanned. Example with widthRemain 300 and an ellipsis of 12: a 290 px line is ellipsized to
     * 288, and a 280 px line becomes 280 + "…".
     */
    private CharSequence buildLastLineCharS(CharSequence tempLastLineText, float widthRemain) {
        CharSequence last;
        float widthEllipsis = getPaint().measureText("…");//省略号的长度
        float widthProposed = getPaint().measureText(tempLastLineText, 0, tempLastLineText.length());//最大行建议占据的长度
        if (widthProposed > widthRemain) {
            //根据剩余宽度重新计算能显示的文本
            last = TextUtils.ellipsize(tempLastLineText, getPaint(), widthRemain, TextUtils.TruncateAt.END);
        } else {
            if (widthProposed > (widthRemain - widthEllipsis)) {
                CharSequence out = TextUtils.ellipsize(tempLastLineText, getPaint(), widthRemain - widthEllipsis, TextUtils.TruncateAt.END);
                last = out;
            } else {
                if (tempLastLineText instanceof Spanned) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(tempLastLineText);
                    builder.append("…");
                    last = builder;
                } else {
                    last = tempLastLineText + "…";
                }
            }
        }
        return last;
    }

    /**
     * Set the text which can open the text
     */
    private class OpenClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // A suffix tap is ignored while the view has an OnClickListener set.
            if (hasOnClickListeners()) {
                return;
            }
            isOpen = true;
            // Goes through the superclass so originalText and the caches stay as they are; only
            // the shown form changes.
            StretchTextView.super.setText(getOpenText(), BufferType.SPANNABLE);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Suffixes use suffixTextColor and are drawn without the default link underline.
            ds.setColor(suffixTextColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Set the text which can close the text
     */
    private class CloseClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (hasOnClickListeners()) {
                return;
            }
            isOpen = false;
            StretchTextView.super.setText(getCloseText(), BufferType.SPANNABLE);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(suffixTextColor);
            ds.setUnderlineText(false);
        }
    }
}
