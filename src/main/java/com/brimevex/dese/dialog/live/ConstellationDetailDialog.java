/*
 * Hosts a ConstellationDetailFragment inside a dialog window that is pinned to the bottom. The
 * window is full width, 90% of the screen tall, undimmed and transparent. onStart applies these
 * window settings and then attaches the child to the fl_constellation container from the inflated
 * layout. The child receives this dialog's arguments and a reference back to it.
 */
package com.brimevex.dese.dialog.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.fragment.ConstellationDetailFragment;
import com.brimevex.dese.utils.DisplayUtil;

public class ConstellationDetailDialog extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        // getDialog() has its window by onStart. The height is 90% of screen height, so a 2000 px
        // screen gives 1800 px.
        Window window = this.getDialog().getWindow();
        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.dimAmount = 0.0F;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = (int) (DisplayUtil.getScreenHightPx(getActivity()) * 0.9F);
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.popup_git_animation);
        window.setBackgroundDrawableResource(R.color.transparent);
        initFragment();
    }

    private void initFragment() {
        // onStart can run again, and a restored child is a new instance, so an existing fragment
        // is reused and only relinked to this dialog; this prevents a second copy from being
        // added.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.fl_constellation);
        if (existing instanceof ConstellationDetailFragment) {
            ((ConstellationDetailFragment) existing).setConstellationDetailDialog(this);
            return;
        }
        ConstellationDetailFragment constellationDetailFragment = new ConstellationDetailFragment();
        constellationDetailFragment.setConstellationDetailDialog(this);
        Bundle bundle = getArguments();
        FragmentManager fm = getChildFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // The same Bundle object is handed to the child; with no arguments, the child gets none.
        if (bundle != null) {
            constellationDetailFragment.setArguments(bundle);
        }
        // The container id must come from dese_widget_constellation_fl, which onCreateView
        // inflates.
        transaction.add(R.id.fl_constellation, constellationDetailFragment);
        // 提交事务
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dese_widget_constellation_fl, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for the no-title full-screen
        // theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
