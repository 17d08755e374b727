// Stand-in for NewbieGuide: entry point building a guide over an activity's content.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    /** The context must be an Activity (callers hold it as Context or Activity). */
    public static Builder with(Context activity) {
        return new Builder((Activity) activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }
}
