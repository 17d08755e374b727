/*
 * Shows a user's level badge in a view: above level 50 it sets a per-level animated image resource
 * on the GifImageView superclass and lets it draw; at 50 and below it builds a LevelDrawable on
 * first draw and paints it directly. Text size (pixels, default 14sp) and level (default 0) come
 * from XML attributes or from the setters. Measuring derives height from the text size and width
 * from that height with the same ratios LevelDrawable uses, shrinking either to fit the parent's
 * limit. Setters forward changes to an existing drawable, then request layout when the size may
 * change, or just redraw.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.utils.DisplayUtil;

import pl.droidsonroids.gif.GifImageView;

public class LevelView extends GifImageView {

    /**
     * Pixel size from which both measured dimensions and the drawable's size follow.
     */
    private int textSize;
    /**
     * Values above 50 select the gif path and 50 and below the drawn LevelDrawable path; onDraw,
     * onMeasure and both setters branch on this same threshold.
     */
    private int userLevel;
    /**
     * Created lazily in onDraw, so it stays null until the first draw at a level of 50 or below;
     * setters forward to it only if it exists.
     */
    private LevelDrawable levelDrawable;
    /**
     * Kept to create the drawable later and to convert sp sizes.
     */
    private final Context context;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // A one-element attribute array, so index 0 below is android:textSize; a missing value
        // falls back to 14sp converted to pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize});
        textSize = ta.getDimensionPixelSize(0, DisplayUtil.sp2px(context, 14));
        // Each TypedArray is recycled as soon as its value is read, before the next one is
        // obtained.
        ta.recycle();
        TypedArray ta1 = context.obtainStyledAttributes(attrs, com.brimevex.dese.R.styleable.LevelView, defStyleAttr, 0);
        // Index 0 of the LevelView styleable is read as the level, defaulting to 0 when the
        // attribute is absent.
        userLevel = ta1.getInt(0, 0);
        ta1.recycle();
        // Only the gif path needs work here; a level of 50 or below sets no image and waits for
        // onDraw to build the drawable.
        if (userLevel > 50) {
            setImageResource(getGifDrawableId(userLevel));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured first because the width is computed from it, keeping the badge's
        // proportions when the height gets clamped.
        int heightSize = measureHeight(heightMeasureSpec);
        int widthSize = measureWidth(widthMeasureSpec, heightSize);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Above 50 the superclass draws the gif set through setImageResource; otherwise super is
        // skipped, so only the drawable is painted and not any image left from an earlier gif
        // level.
        if (userLevel > 50) {
            super.onDraw(canvas);
        } else {
            if (levelDrawable == null) {
                // Built from the current fields, so a level or size changed before the first draw
                // is picked up here.
                levelDrawable = new LevelDrawable(context, userLevel, textSize);
            }
            levelDrawable.draw(canvas);
        }
    }

    private int measureHeight(int heightMeasureSpec) {
        int result;
        if (userLevel > 50) {
            // Same ratios as LevelDrawable.setWidthHeight: text size 26 at level 60 gives 26*42/26
            // = 42, while level 10 at size 28 gives 28.
            result = (int) (textSize * 42 / 26.0f);
        } else {
            result = textSize;
        }
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        // The natural size is kept unless an AT_MOST or EXACTLY limit is smaller; with a 30px
        // limit the 42 above becomes 30, and an UNSPECIFIED spec never clamps.
        if ((specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) && specSize < result) {
            return specSize;
        }
        return result;
    }

    private int measureWidth(int widthMeasureSpec, int heightSize) {
        int result;
        if (userLevel > 50) {
            // Based on the measured height rather than textSize, so a clamped height shrinks the
            // width too: height 42 gives 77, a clamped height of 21 gives 38, and at level 10 a
            // height of 28 gives 60.
            result = (int) (heightSize * 77 / 42.0f);
        } else {
            result = (int) (heightSize * 60 / 28.0f);
        }
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // Clamping follows the same rule as measureHeight.
        if ((specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) && specSize < result) {
            return specSize;
        }
        return result;
    }

    public void setUserLevel(int level) {
        if (userLevel == level) return;
        boolean isChangeDrawable = false;
        if (level > 50) {
            // Each gif level loads its own resource; LevelDrawable is not told about levels above
            // 50.
            setImageResource(getGifDrawableId(level));
        } else {
            // If no drawable exists yet, nothing is forwarded; onDraw later builds one from the
            // updated userLevel field.
            if (levelDrawable != null) {
                levelDrawable.setUserLevel(level);
            }
        }
        // Switching between the gif and the drawn badge changes the measured size
        if ((userLevel > 50 && level < 51) || (userLevel < 51 && level > 50)) {
            isChangeDrawable = true;
        }
        // Stored only after the switch check, which needs the old level.
        userLevel = level;
        if (isChangeDrawable) {
            requestLayout();
        } else {
            // Staying on the same side of 50 keeps the measured size, so a redraw is enough.
            invalidate();
        }
    }

    public void setTextSize(int textSize) {
        if (this.textSize == textSize) return;
        // The drawable is updated before this.textSize changes and recomputes its own size and
        // text position.
        if (levelDrawable != null) {
            levelDrawable.setTextSize(textSize);
        }
        this.textSize = textSize;
        // Always relayouts, because both measured dimensions scale with the text size.
        requestLayout();
    }

    public void setTextSizeSP(float textSize) {
        // Converts scale-independent pixels to pixels through DisplayUtil.sp2px, then follows
        // setTextSize, including its early return when the pixel value is unchanged.
        setTextSize(DisplayUtil.sp2px(context, textSize));
    }

    /**
     * Maps each level from 51 to 170 to its own mipmap resource, one case per level; any other
     * value returns 0.
     */
    private int getGifDrawableId(int level) {
        switch (level) {
            case 51:
                return R.mipmap.level_51;
            case 52:
                return R.mipmap.level_52;
            case 53:
                return R.mipmap.level_53;
            case 54:
                return R.mipmap.level_54;
            case 55:
                return R.mipmap.level_55;
            case 56:
                return R.mipmap.level_56;
            case 57:
                return R.mipmap.level_57;
            case 58:
                return R.mipmap.level_58;
            case 59:
                return R.mipmap.level_59;
            case 60:
                return R.mipmap.level_60;
            case 61:
                return R.mipmap.level_61;
            case 62:
                return R.mipmap.level_62;
            case 63:
                return R.mipmap.level_63;
            case 64:
                return R.mipmap.level_64;
            case 65:
                return R.mipmap.level_65;
            case 66:
                return R.mipmap.level_66;
            case 67:
                return R.mipmap.level_67;
            case 68:
                return R.mipmap.level_68;
            case 69:
                return R.mipmap.level_69;
            case 70:
                return R.mipmap.level_70;
            case 71:
                return R.mipmap.level_71;
            case 72:
                return R.mipmap.level_72;
            case 73:
                return R.mipmap.level_73;
            case 74:
                return R.mipmap.level_74;
            case 75:
                return R.mipmap.level_75;
            case 76:
                return R.mipmap.level_76;
            case 77:
                return R.mipmap.level_77;
            case 78:
                return R.mipmap.level_78;
            case 79:
                return R.mipmap.level_79;
            case 80:
                return R.mipmap.level_80;
            case 81:
                return R.mipmap.level_81;
            case 82:
                return R.mipmap.level_82;
            case 83:
                return R.mipmap.level_83;
            case 84:
                return R.mipmap.level_84;
            case 85:
                return R.mipmap.level_85;
            case 86:
                return R.mipmap.level_86;
            case 87:
                return R.mipmap.level_87;
            case 88:
                return R.mipmap.level_88;
            case 89:
                return R.mipmap.level_89;
            case 90:
                return R.mipmap.level_90;
            case 91:
                return R.mipmap.level_91;
            case 92:
                return R.mipmap.level_92;
            case 93:
                return R.mipmap.level_93;
            case 94:
                return R.mipmap.level_94;
            case 95:
                return R.mipmap.level_95;
            case 96:
                return R.mipmap.level_96;
            case 97:
                return R.mipmap.level_97;
            case 98:
                return R.mipmap.level_98;
            case 99:
                return R.mipmap.level_99;
            case 100:
                return R.mipmap.level_100;
            case 101:
                return R.mipmap.level_101;
            case 102:
                return R.mipmap.level_102;
            case 103:
                return R.mipmap.level_103;
            case 104:
                return R.mipmap.level_104;
            case 105:
                return R.mipmap.level_105;
            case 106:
                return R.mipmap.level_106;
            case 107:
                return R.mipmap.level_107;
            case 108:
                return R.mipmap.level_108;
            case 109:
                return R.mipmap.level_109;
            case 110:
                return R.mipmap.level_110;
            case 111:
                return R.mipmap.level_111;
            case 112:
                return R.mipmap.level_112;
            case 113:
                return R.mipmap.level_113;
            case 114:
                return R.mipmap.level_114;
            case 115:
                return R.mipmap.level_115;
            case 116:
                return R.mipmap.level_116;
            case 117:
                return R.mipmap.level_117;
            case 118:
                return R.mipmap.level_118;
            case 119:
                return R.mipmap.level_119;
            case 120:
                return R.mipmap.level_120;
            case 121:
                return R.mipmap.level_121;
            case 122:
                return R.mipmap.level_122;
            case 123:
                return R.mipmap.level_123;
            case 124:
                return R.mipmap.level_124;
            case 125:
                return R.mipmap.level_125;
            case 126:
                return R.mipmap.level_126;
            case 127:
                return R.mipmap.level_127;
            case 128:
                return R.mipmap.level_128;
            case 129:
                return R.mipmap.level_129;
            case 130:
                return R.mipmap.level_130;
            case 131:
                return R.mipmap.level_131;
            case 132:
                return R.mipmap.level_132;
            case 133:
                return R.mipmap.level_133;
            case 134:
                return R.mipmap.level_134;
            case 135:
                return R.mipmap.level_135;
            case 136:
                return R.mipmap.level_136;
            case 137:
                return R.mipmap.level_137;
            case 138:
                return R.mipmap.level_138;
            case 139:
                return R.mipmap.level_139;
            case 140:
                return R.mipmap.level_140;
            case 141:
                return R.mipmap.level_141;
            case 142:
                return R.mipmap.level_142;
            case 143:
                return R.mipmap.level_143;
            case 144:
                return R.mipmap.level_144;
            case 145:
                return R.mipmap.level_145;
            case 146:
                return R.mipmap.level_146;
            case 147:
                return R.mipmap.level_147;
            case 148:
                return R.mipmap.level_148;
            case 149:
                return R.mipmap.level_149;
            case 150:
                return R.mipmap.level_150;
            case 151:
                return R.mipmap.level_151;
            case 152:
                return R.mipmap.level_152;
            case 153:
                return R.mipmap.level_153;
            case 154:
                return R.mipmap.level_154;
            case 155:
                return R.mipmap.level_155;
            case 156:
                return R.mipmap.level_156;
            case 157:
                return R.mipmap.level_157;
            case 158:
                return R.mipmap.level_158;
            case 159:
                return R.mipmap.level_159;
            case 160:
                return R.mipmap.level_160;
            case 161:
                return R.mipmap.level_161;
            case 162:
                return R.mipmap.level_162;
            case 163:
                return R.mipmap.level_163;
            case 164:
                return R.mipmap.level_164;
            case 165:
                return R.mipmap.level_165;
            case 166:
                return R.mipmap.level_166;
            case 167:
                return R.mipmap.level_167;
            case 168:
                return R.mipmap.level_168;
            case 169:
                return R.mipmap.level_169;
            case 170:
                return R.mipmap.level_170;
        }
        return 0;
    }
}
