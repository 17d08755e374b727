// Stand-in for Fragmentation's transaction helper: real FragmentTransactions behind load/show/start/find.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

final class SupportHelper {

    private SupportHelper() {
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment f = (Fragment) to;
        fm.beginTransaction().replace(containerId, f, f.getClass().getName()).commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment f = (Fragment) tos[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null && hide != show) ft.hide((Fragment) hide);
        ft.commitAllowingStateLoss();
    }

    static void start(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment f = (Fragment) to;
        FragmentTransaction ft = fm.beginTransaction();
        // The library hides the calling fragment, while this hides the newest shown fragment with
        // a container in fm, which may sit in another container.
        Fragment top = topVisible(fm);
        if (top != null) ft.hide(top);
        ft.add(containerId, f, f.getClass().getName()).addToBackStack(f.getClass().getName()).commitAllowingStateLoss();
    }

    static Fragment topVisible(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f.isAdded() && !f.isHidden() && f.getId() != 0) return f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        Fragment f = fm.findFragmentByTag(fragmentClass.getName());
        if (f == null) {
            for (Fragment each : fm.getFragments()) {
                if (each.getClass() == fragmentClass) return (T) each;
            }
        }
        return (T) f;
    }

    /** Asks the visible support fragments, deepest first, whether they consume the back press. */
    static boolean dispatchBack(FragmentManager fm) {
        // The library asks only the active fragment and then its parents, while this asks every
        // support-visible fragment, newest first.
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (!(f instanceof ISupportFragment) || !((ISupportFragment) f).isSupportVisible()) continue;
            if (dispatchBack(f.getChildFragmentManager())) return true;
            if (((ISupportFragment) f).onBackPressedSupport()) return true;
        }
        return false;
    }
}
