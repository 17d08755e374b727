// Stand-in for Fragmentation's SupportFragment: lazy init when a created view first becomes visible (again after a pager
// drops and recreates the view), visible/invisible callbacks, child fragment transactions.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected SupportActivity _mActivity;
    private boolean mSupportVisible;
    private boolean mLazyInited;
    private Bundle mSavedState;

    @Override
    public void onAttach(Context context) {
        Activity activity = getActivity();
        // A host that is not a SupportActivity leaves _mActivity null here, so hideSoftInput does
        // nothing, whereas the library throws on attach when the activity lacks its support
        // interface.
        _mActivity = activity instanceof SupportActivity ? (SupportActivity) activity : null;
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldBeVisible()) dispatchVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInited = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) dispatchVisible(shouldBeVisible());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) dispatchVisible(shouldBeVisible());
    }

    @SuppressWarnings("deprecation")
    private boolean shouldBeVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null || (parent instanceof ISupportFragment
                ? ((ISupportFragment) parent).isSupportVisible() : parent.isVisible());
        return !isHidden() && getUserVisibleHint() && parentVisible;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInited) {
                mLazyInited = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed()) {
                SupportFragment f = (SupportFragment) child;
                f.dispatchVisible(visible && f.shouldBeVisible());
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.find(getChildFragmentManager(), fragmentClass);
    }

    /** Pushes a fragment into this fragment's container, hiding this one, on the back stack. */
    public void start(ISupportFragment toFragment) {
        SupportHelper.start(getParentFragmentManager(), getId(), toFragment);
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    protected void hideSoftInput() {
        View view = _mActivity == null ? null : _mActivity.getWindow().peekDecorView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
