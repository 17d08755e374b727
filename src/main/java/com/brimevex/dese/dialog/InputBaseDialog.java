/*
 * Detects the soft keyboard for dialogs by watching the window's visible frame on every layout
 * pass and reporting keyboard open and close to subclasses through onIMEShow and onIMEHide. show()
 * registers the layout listener on the decor view and dismiss() removes it, so detection runs only
 * while the dialog is showing. The last measured keyboard height lives in a static field and in
 * SPUtil under "IME_HEIGHT", so getImeHeight can return a value before the keyboard has opened in
 * this process.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.framework.util.SPUtil;

/**
 * description: 所有IM输入框基类
 */
public abstract class InputBaseDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Full display height read in show(); the listener treats a visible-frame bottom below it as
     * an open keyboard.
     */
    private int heightPixels;
    private int statusBarHeight;

    /**
     * Shared by every instance; stays 0 until measured by the listener or loaded by getImeHeight.
     */
    private static int imeHeight;

    private final MyOnGlobalLayoutListener onGlobalListener = new MyOnGlobalLayoutListener();

    /**
     * Becomes true only after a shrunken frame is seen, so layout passes before the keyboard first
     * opens never call onIMEHide.
     */
    private boolean canTriggerHide;

    protected InputBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        if (getWindow() == null)
            return;
        View decorView = getWindow().getDecorView();
        ViewTreeObserver observer = decorView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(onGlobalListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (getWindow() != null) {
            getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(onGlobalListener);
        }

        // Reset so the next show() must see the keyboard open again before a close can be
        // reported.
        canTriggerHide = false;
        hideSoftKeyboard();
    }

    protected int getImeHeight() {
        if (imeHeight <= 0) {
            // Falls back first to the persisted value, then to 360dp converted to pixels when
            // nothing was saved.
            imeHeight = SPUtil.getInt(context, "IME_HEIGHT", DisplayUtil.dip2px(context, 360.0f));
        }
        return imeHeight;
    }

    protected void showSoftKeyboard(View focusedView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(focusedView, 0);
    }

    protected void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (getWindow() == null) return;

        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
        }
    }

    private class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            if (getWindow() == null) return;
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

            //底部大的情况下，获取状态栏尺寸
            if (rect.bottom > heightPixels) {
                // Any overflow past heightPixels is kept and later added to the keyboard height;
                // it stays 0 if the frame never overflows.
                statusBarHeight = rect.bottom - heightPixels;
            }

            int bottom = rect.bottom;

            //底部变小，说明唤起了软键盘
            if (bottom < heightPixels) {
                canTriggerHide = true;

                // Example: heightPixels 2000, rect.bottom 1200, statusBarHeight 0 gives a height
                // of 800.
                int height = heightPixels - bottom + statusBarHeight;
                imeHeight = height;
                // Persisted so a later process can read it back in getImeHeight.
                SPUtil.putInt(context, "IME_HEIGHT", imeHeight);
                onIMEShow(imeHeight);
            } else {
                // Frame back at full height after an earlier open means the keyboard closed; this
                // fires on every later full-height layout pass until dismiss.
                if (canTriggerHide) {
                    onIMEHide();
                }
            }
        }
    }

    protected abstract void onIMEShow(int imeHeight);

    protected abstract void onIMEHide();

}
