/*
 * Shows a bottom-anchored, full-width DialogFragment that hosts a PayMothodsFragment in the
 * layout's fl_root container. The dialog passes its own arguments to that child and gives it a
 * reference to itself. Through that reference the child can reach the onPayStateCallBack set by
 * the caller.
 */
package com.brimevex.dese.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.fragment.PayMothodsFragment;

public class PayMothodsDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pay_mothods, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be chosen before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Window changes are made in onStart, once the dialog exists.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        /**
         * 设置dialog的位置在底部
         */
        window.setAttributes(wl);
        /**
         * 设置dialog的进入和退出的动画
         */
        window.setWindowAnimations(R.style.popup_git_animation);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width spans the screen and height wraps the hosted fragment's content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initFragment();
    }

    private void initFragment() {
        PayMothodsFragment payMothodsFragment = new PayMothodsFragment();
        payMothodsFragment.setPayMothodsDialog(PayMothodsDialog.this);
        Bundle arguments = getArguments();
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction childFragmentTransaction = childFragmentManager.beginTransaction();
        // The same Bundle object is handed to the child, so the child sees exactly what the caller
        // passed in.
        if (arguments != null) {
            payMothodsFragment.setArguments(arguments);
        }
        childFragmentTransaction.add(R.id.fl_root, payMothodsFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of the transaction not being restored with that state.
        childFragmentTransaction.commitAllowingStateLoss();
    }

    public void setPayStateCallBack(onPayStateCallBack mOnPayStateCallBack) {
        this.mOnPayStateCallBack = mOnPayStateCallBack;
    }

    private onPayStateCallBack mOnPayStateCallBack;

    public onPayStateCallBack getOnPayStateCallBack() {
        return this.mOnPayStateCallBack;
    }

    /**
     * The success callback carries a flag and a message for the user; error and cancel carry
     * nothing.
     */
    public interface onPayStateCallBack {
        void onPaySuccess(boolean isSuccess, String isSuccessTips);

        void onPayError();

        void onPayCancel();

    }
}
