/*
 * Shows an undimmed dialog at the bottom of the screen with a two-page pager of
 * TruthDareAudienceFragment instances, page 0 for "dare" and page 1 for "truth". A radio-button
 * tab row is kept in step with the pager in both directions. onCreate picks the window style and
 * onCreateView inflates the binding and hooks up the rule and history buttons. onStart then styles
 * the window and runs initData, which reads the room and user ids from the arguments before
 * installing the adapter, so each page fragment receives them.
 */
package com.brimevex.dese.dialog.live;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.callback.OnTruthDareCallBack;
import com.brimevex.dese.databinding.DeseWidgetPopupTruthdareAudienceBinding;
import com.brimevex.dese.fragment.TruthDareAudienceFragment;
import com.brimevex.dese.widget.dialog.RuleHintDialog;

public class TruthDareAudienceDialog extends DialogFragment implements View.OnClickListener {
    private String mFlopType = "dare";
    private String mRoomId = null;
    private String mToUserId = null;
    private TruthDareAudienceFragment mTruthFragment;
    private TruthDareAudienceFragment mDareFragment;

    private DeseWidgetPopupTruthdareAudienceBinding mBinding;

    /**
     * Tab-to-page half of the sync: the dare button selects page 0 and the truth button page 1,
     * matching the order in which FragmentAdapter.getItem builds the pages.
     */
    public RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == mBinding.rbDare.getId()) {
                mBinding.ViewPager.setCurrentItem(0);
            } else if (checkedId == mBinding.rbTruth.getId()) {
                mBinding.ViewPager.setCurrentItem(1);
            }
        }
    };

    /**
     * Page-to-tab half of the sync, so swiping the pager also moves the checked radio button; only
     * positions 0 and 1 exist because getCount returns 2.
     */
    public ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    mBinding.rgTab.check(mBinding.rbDare.getId());
                    break;
                case 1:
                    mBinding.rgTab.check(mBinding.rbTruth.getId());
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Handed to both page fragments in getItem, so an animation end reported by either page closes
     * the whole dialog.
     */
    private OnTruthDareCallBack mOnTruthDareCallBack = new OnTruthDareCallBack() {
        @Override
        public void OnAnimEndCallBack() {
            dismiss();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so mBinding is already set when initData uses it; the
        // window is pinned to the bottom edge with no dimming, full width and as tall as its
        // content.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.popup_git_animation);
        window.setBackgroundDrawableResource(R.color.transparent);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // initData runs on every onStart, so each start installs a new adapter; the cached
        // mDareFragment and mTruthFragment fields make getItem return the same fragment objects
        // instead of building new ones.
        initData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DeseWidgetPopupTruthdareAudienceBinding.bind(inflater.inflate(R.layout.dese_widget_popup_truthdare_audience, container, false));
        bindOnClick();
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title bar; position and size are applied later, in onStart.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    private void bindOnClick() {
        mBinding.tvRule.setOnClickListener(this);
        mBinding.tvHistory.setOnClickListener(this);
    }

    private void initData() {
        // The ids are read before setAdapter below because getItem copies mRoomId and mToUserId
        // into each new page fragment's arguments.
        mRoomId = getArguments().getString("ROOM_ID");
        mToUserId = getArguments().getString("userId");
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager());
        mBinding.ViewPager.setAdapter(fragmentAdapter);
        mBinding.ViewPager.setOnPageChangeListener(mOnPageChangeListener);
        // The listener is attached before the initial check, so checking the dare button also
        // moves the pager to page 0.
        mBinding.rgTab.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mBinding.rgTab.check(mBinding.rbDare.getId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule:
                showHintDialog(getActivity(), getActivity().getString(R.string.text1065), getActivity().getString(R.string.text1066));
                break;
            case R.id.tv_history:
                showHistoryDialog();
                break;
        }
    }

    private void showHintDialog(Context context, String title, String content) {
        RuleHintDialog ruleHintDialog = new RuleHintDialog(context);
        ruleHintDialog.show();
        ruleHintDialog.setDialogTitle(title);
        ruleHintDialog.setDialogContent(content);
        ruleHintDialog.setAdminHint(View.GONE);
    }

    private void showHistoryDialog() {
        // The room id is set before show() because showing the history dialog starts its first
        // page request for that room.
        TruthDareHistoryDialog historyDialog = new TruthDareHistoryDialog(getActivity());
        historyDialog.setRoomId(mRoomId);
        historyDialog.show();
    }

    /**
     * Supplies the two page fragments; FragmentPagerAdapter calls getItem only for a position
     * whose fragment the child FragmentManager does not already hold.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new Bundle is built on every call, but it is attached only when a page fragment is
            // first created, with "common" set to "dare" or "truth"; later calls return the cached
            // fragment with its original arguments.
            Fragment fragment = null;
            Bundle arguments = new Bundle();
            arguments.putString("ROOM_ID", mRoomId);
            arguments.putString("userId", mToUserId);

            switch (position) {
                case 0:
                    if (mDareFragment == null) {
                        mDareFragment = new TruthDareAudienceFragment();
                        mDareFragment.setOnTruthDareCallBack(mOnTruthDareCallBack);
                        arguments.putString("common", "dare");
                        mDareFragment.setArguments(arguments);
                    }
                    fragment = mDareFragment;
                    break;
                case 1:
                    if (mTruthFragment == null) {
                        mTruthFragment = new TruthDareAudienceFragment();
                        mTruthFragment.setOnTruthDareCallBack(mOnTruthDareCallBack);
                        arguments.putString("common", "truth");
                        mTruthFragment.setArguments(arguments);
                    }
                    fragment = mTruthFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
