// Stand-in for the Qiniu PLDroidPlayer SDK: error listener (returns whether the error was handled).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode, Object extra);
}
