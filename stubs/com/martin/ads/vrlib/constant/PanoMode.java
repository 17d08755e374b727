// Stand-in for Pano360's PanoMode: display (single/dual screen) and interaction (motion/touch) modes.
package com.martin.ads.vrlib.constant;

public enum PanoMode {
    SINGLE_SCREEN, DUAL_SCREEN, MOTION, TOUCH
}
