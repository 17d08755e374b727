/*
 * Renders a level badge as a Drawable: above level 50 a resource bitmap chosen by level tier,
 * scaled to the badge size, with the bare number to the right of an icon area; at 50 and below a
 * rounded rectangle filled with a color chosen by level range, labelled "Lv." plus the number. The
 * constructor and both setters run three steps in order: setTextPain builds the paint and label,
 * setWidthHeight derives size and bounds from the text size, and setTextXY places the text using
 * both. Setters return early on an unchanged value and store the new one last, so their branches
 * can compare old with new.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.zhkate.fzzuxb.R;

public class LevelDrawable extends Drawable {
    private final Context context;
    /**
     * textPain is created once with its color and asset typeface, then reused, so later changes
     * only alter its size and the label; bgPaint exists only once a level of 50 or below has been
     * set.
     */
    private Paint textPain, bgPaint;
    /**
     * Pixel sizes derived by setWidthHeight from textSize; radius stays 0 on the bitmap path.
     */
    private int width, height, textSize, userLevel, radius;
    /**
     * Background already scaled to width by height, set and drawn only for levels above 50, while
     * rectF and bgPaint serve levels 50 and below.
     */
    private Bitmap bgBitMap;
    private RectF rectF;
    /**
     * Baseline origin passed to drawText, recomputed by setTextXY whenever the size or label
     * changes.
     */
    private int textX;
    private int textY;
    private String levelStr;

    public LevelDrawable(Context context, int userLevel, int textSize) {
        this.textSize = textSize;
        this.userLevel = userLevel;
        this.context = context;
        // Order matters: setTextXY measures levelStr and reads width and height, so the label and
        // size must be set first.
        setTextPain(textSize, userLevel);
        setWidthHeight(textSize, userLevel);
        setTextXY(textSize, userLevel);
        if (userLevel > 50) {
            bgBitMap = Bitmap.createScaledBitmap(getLevelBitMap(userLevel), width, height, false);
        } else {
            rectF = new RectF(0, 0, width, height);
            bgPaint = new Paint();
            bgPaint.setColor(getBgColor(userLevel));
        }
    }

    public void setUserLevel(int level) {
        if (userLevel == level) return;
        setTextPain(textSize, level);
        setWidthHeight(textSize, level);
        setTextXY(textSize, level);
        if (level > 50) {
            // A background is decoded only when none exists yet, the old level drew no bitmap, or
            // the new level falls into a different bitmap tier.
            if (bgBitMap == null || userLevel <= 50 || isBitmapChange(userLevel, level)) {
                bgBitMap = Bitmap.createScaledBitmap(getLevelBitMap(level), width, height, false);
            }
        } else {
            rectF = new RectF(0, 0, width, height);
            if (bgPaint == null) {
                bgPaint = new Paint();
            }
            bgPaint.setColor(getBgColor(level));
        }
        // Assigned last because the bitmap check above compares against the previous level.
        userLevel = level;
    }

    public void setTextSize(int textSize) {
        if (this.textSize == textSize) return;
        setTextPain(textSize, userLevel);
        setWidthHeight(textSize, userLevel);
        setTextXY(textSize, userLevel);
        if (userLevel > 50) {
            // this.textSize still holds the old size here: shrinking rescales the current bitmap,
            // while growing decodes the tier bitmap again before scaling.
            if (textSize < this.textSize) {
                bgBitMap = Bitmap.createScaledBitmap(bgBitMap, width, height, false);
            } else {
                bgBitMap = Bitmap.createScaledBitmap(getLevelBitMap(userLevel), width, height, false);
            }
        } else {
            rectF = new RectF(0, 0, width, height);
        }
        this.textSize = textSize;
    }

    @Override
    public void draw(Canvas canvas) {
        if (userLevel > 50) {
            canvas.drawBitmap(bgBitMap, 0, 0, null);
        } else {
            canvas.drawRoundRect(rectF, radius, radius, bgPaint);
        }
        // Drawn after the background so the label sits on top.
        canvas.drawText(levelStr, textX, textY, textPain);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public int getIntrinsicWidth() {
        // Reports the size from setWidthHeight, so hosts that size by intrinsic dimensions get the
        // badge size.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    private void setTextPain(int textSize, int userLevel) {
        if (textPain == null) {
            textPain = new Paint();
            textPain.setColor(0xFFFFFFFF);
            textPain.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Level.ttf"));
        }
        // Scales the font to the badge: text size 28 gives a 20px font.
        textPain.setTextSize(textSize * 20 / 28.0f);
        // Level 60 gives "60"; level 10 gives "Lv.10".
        levelStr = userLevel > 50 ? String.valueOf(userLevel) : "Lv." + userLevel;
    }

    private void setWidthHeight(int textSize, int level) {
        if (level > 50) {
            // The bitmap badge is 77 by 42 relative to a base of 26, so text size 26 gives exactly
            // 77 by 42.
            width = (int) (textSize * 77 / 26.0f);
            height = (int) (textSize * 42 / 26.0f);
            radius = 0;
        } else {
            // The rounded badge is as tall as the text size: size 28 gives 60 wide, 28 high,
            // radius 4.
            width = (int) (textSize * 60 / 28.0f);
            height = textSize;
            radius = (int) (textSize * 4 / 28.0f);
        }
        // Bounds always match the computed size, anchored at the origin.
        setBounds(0, 0, width, height);
    }

    private void setTextXY(int textSize, int level) {
        // These guards let the method run even if the earlier steps were skipped; width 0 means no
        // size has been computed yet.
        if (textPain == null) {
            setTextPain(textSize, level);
        }
        if (width == 0) {
            setWidthHeight(textSize, level);
        }
        if (level > 50) {
            // The number is centered in the space right of the tier's icon area: width 77 at level
            // 60 gives iconWidth 43, so textX = (34 - textWidth) / 2 + 43.
            int iconWidth = getIconWidth(width, level);
            textX = (int) ((width - iconWidth - textPain.measureText(levelStr)) / 2.0f) + iconWidth;
            // Centers the text box vertically, then subtracts the negative ascent to reach the
            // baseline; height 28 with ascent -15 and descent 4 gives 4.5 + 15, truncated to 19.
            textY = (int) (((height - Math.abs(textPain.ascent()) - textPain.descent()) / 2.0f) - textPain.ascent());
        } else {
            textX = (int) ((width - textPain.measureText(levelStr)) / 2.0f);
            textY = (int) (((height - Math.abs(textPain.ascent()) - textPain.descent()) / 2.0f) - textPain.ascent());
        }
    }

    private Bitmap getLevelBitMap(int level) {
        // Thresholds are checked from the highest down, so each level maps to the first tier it
        // reaches; 51 to 54, and anything lower, use the last resource.
        if (level >= 150) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_level_bg8);
        } else if (level >= 115) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_level_bg7);
        } else if (level >= 100) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_level_bg6);
        } else if (level >= 85) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_level_bg5);
        } else if (level >= 72) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_level_bg4);
        } else if (level >= 62) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_level_bg3);
        } else if (level >= 55) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_level_bg2);
        }
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_level_bg1);
    }

    private int getBgColor(int level) {
        // Same top-down scan; level 0 and negative levels fall through to the final color.
        if (level >= 20) {
            return 0xFFFF8585;
        } else if (level >= 10) {
            return 0xFFB199FF;
        } else if (level >= 6) {
            return 0xFFFFA9E4;
        } else if (level >= 3) {
            return 0xFF93CAFF;
        } else if (level >= 1) {
            return 0xFF47E991;
        }
        return 0xFFB5C8DF;
    }

    private int getIconWidth(int width, int level) {
        int left;
        if (level >= 150) {
            left = width * 40;
        } else if (level >= 115) {
            left = width * 42;
        } else if (level >= 100) {
            left = width * 42;
        } else if (level >= 85) {
            left = width * 42;
        } else if (level >= 72) {
            left = width * 40;
        } else if (level >= 62) {
            left = width * 43;
        } else if (level >= 55) {
            left = width * 43;
        } else {
            left = width * 34;
        }
        // The icon's share of the width per tier out of 77: width 77 at level 100 gives 42.
        return (int) (left / 77.0f);
    }

    private boolean isBitmapChange(int oldLevel, int newLevel) {
        // True when the new level lies outside the old level's tier, using the same bounds as
        // getLevelBitMap: old 70 with new 75 leaves the 62 to 71 range, so it returns true.
        if (oldLevel >= 150) {
            return newLevel < 150;
        } else if (oldLevel >= 115) {
            return newLevel < 115 || newLevel > 149;
        } else if (oldLevel >= 100) {
            return newLevel < 100 || newLevel > 114;
        } else if (oldLevel >= 85) {
            return newLevel < 85 || newLevel > 99;
        } else if (oldLevel >= 72) {
            return newLevel < 72 || newLevel > 84;
        } else if (oldLevel >= 62) {
            return newLevel < 62 || newLevel > 71;
        } else if (oldLevel >= 55) {
            return newLevel < 55 || newLevel > 61;
        }
        // Old levels reaching this line from setUserLevel are 51 to 54.
        return newLevel < 51 || newLevel > 54;
    }
}
