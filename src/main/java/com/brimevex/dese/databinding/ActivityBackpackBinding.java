/*
 * Binds the activity_backpack layout, whose root is a LinearLayout, to one MyTabLayout field and
 * one ViewPager field. inflate creates the tree and passes it to bind. bind finds both children or
 * throws, naming the first one that is absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MyTabLayout;

public final class ActivityBackpackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityBackpackBinding(@NonNull LinearLayout rootView, @NonNull MyTabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then calls parent.addView only when attachToParent is true,
     * which then requires a non-null parent.
     */
    @NonNull
    public static ActivityBackpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_backpack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * tab_layout is looked up before view_pager, so if both are missing the exception names only
     * tabLayout.
     */
    @NonNull
    public static ActivityBackpackBinding bind(@NonNull View rootView) {
        // Each missing view records its field name and breaks out to the exception below.
        int id;
        String missingId;
        missingId: {
            id = R.id.tab_layout;
            MyTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                missingId = "tabLayout";
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                missingId = "viewPager";
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new ActivityBackpackBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
