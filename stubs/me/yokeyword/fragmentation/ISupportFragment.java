// Stand-in for Fragmentation's ISupportFragment: the fragment side of the support calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    boolean onBackPressedSupport();
}
