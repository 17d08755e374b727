/*
 * Shows a short text bubble centered above an anchor view and closes it after two seconds.
 * showAsDropUp measures the TextView against the screen size and narrows it if, when centered, it
 * would run past either screen edge. It then places the bubble above the anchor and posts a
 * delayed dismiss on the handler. dismiss removes every pending handler message, so after a manual
 * dismiss the old timer cannot cut a later showing short.
 */
package com.brimevex.dese.popup;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;

public class TipsPopup extends PopupWindow {

    private final TextView textView;
    private final Handler handler;
    private final DisplayMetrics displayMetrics;

    public TipsPopup(Context context) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);

        // The no-argument Handler binds to the constructing thread's Looper, so the popup must be
        // built on a thread that has one, normally the main thread.
        handler = new Handler();
        displayMetrics = context.getResources().getDisplayMetrics();

        textView = new TextView(context);
        // The size is in sp, the TextView default unit.
        textView.setTextSize(10);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.shape_corners05_50solid_00);
        textView.setPadding(dp2px(4), dp2px(4), dp2px(4), dp2px(4));
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(textView);
    }

    public void setText(int res){
        textView.setText(res);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeCallbacksAndMessages(null);
    }

    public void showAsDropUp(View anchor, int marginBottomDp) {
        final int[] position = new int[2];
        anchor.getLocationInWindow(position);

        // 以屏幕尺寸为上限测量提示文字大小
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.AT_MOST);
        textView.measure(widthMeasureSpec, heightMeasureSpec);

        // These are the distances from the anchor's horizontal center to the left and right screen
        // edges, and twice the smaller one is the widest bubble that can stay centered. For an
        // anchor at x 100 that is 80 wide on a 1080 px screen, the center is 140, so the limit is
        // 280 px.
        final int leftSpace = position[0] + anchor.getWidth() / 2;
        final int rightSpace = displayMetrics.widthPixels - position[0] - anchor.getWidth() / 2;
        if ( textView.getMeasuredWidth() > Math.min(leftSpace , rightSpace) * 2) {
            // 布局不下需要重新进行测量
            int newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(leftSpace, rightSpace) * 2, View.MeasureSpec.AT_MOST);
            textView.measure(newWidthMeasureSpec, heightMeasureSpec);
        }

        // Fixes the content width to the measured width so the window matches the measured bubble.
        textView.setLayoutParams(new ViewGroup.LayoutParams(textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Centers the bubble on the anchor; with the 280 px bubble above, x is 140 minus 140,
        // which is 0. The clamp keeps it from starting left of the screen.
        int x = position[0] + anchor.getWidth() / 2 - textView.getMeasuredWidth() / 2;
        if(x < 0) x = 0;
        // Places the bubble's bottom marginBottomDp above the anchor's top. Near the top of the
        // window y is pinned to 0, and the bubble may then overlap the anchor.
        int y = position[1] - textView.getMeasuredHeight() - dp2px(marginBottomDp);
        if(y < 0) y = 0;
        // NO_GRAVITY makes x and y window coordinates from the top-left corner.
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        handler.postDelayed(this::dismiss, 2000L);
    }

    /**
     * Rounds to the nearest pixel for positive values: 4 dp at density 2.625 is 10.5, plus 0.5
     * gives 11.
     */
    private int dp2px(float dipValue){
        return (int) (dipValue * displayMetrics.density + 0.5F);
    }
}
