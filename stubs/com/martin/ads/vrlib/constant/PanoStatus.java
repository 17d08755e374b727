// Stand-in for Pano360's PanoStatus: the player's state.
package com.martin.ads.vrlib.constant;

public enum PanoStatus {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSED, PAUSED_BY_USER, STOPPED, COMPLETE, ERROR
}
