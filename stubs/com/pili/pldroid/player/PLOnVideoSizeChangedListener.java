// Stand-in for the Qiniu PLDroidPlayer SDK: video size listener.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
