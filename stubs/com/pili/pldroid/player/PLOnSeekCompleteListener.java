// Stand-in for the Qiniu PLDroidPlayer SDK: seek-done listener.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
