// Stand-in for the Qiniu PLDroidPlayer SDK: end-of-media listener.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
