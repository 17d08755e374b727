// Stand-in for Pano360's StatusHelper: current player status and display/interaction modes.
package com.martin.ads.vrlib.utils;

import com.martin.ads.vrlib.constant.PanoMode;
import com.martin.ads.vrlib.constant.PanoStatus;

public class StatusHelper {

    private PanoStatus panoStatus = PanoStatus.IDLE;
    private PanoMode panoDisPlayMode = PanoMode.SINGLE_SCREEN;
    private PanoMode panoInteractiveMode = PanoMode.TOUCH;

    public PanoStatus getPanoStatus() {
        return panoStatus;
    }

    public void setPanoStatus(PanoStatus panoStatus) {
        this.panoStatus = panoStatus;
    }

    public PanoMode getPanoDisPlayMode() {
        return panoDisPlayMode;
    }

    public void setPanoDisPlayMode(PanoMode mode) {
        this.panoDisPlayMode = mode;
    }

    public PanoMode getPanoInteractiveMode() {
        return panoInteractiveMode;
    }

    public void setPanoInteractiveMode(PanoMode mode) {
        this.panoInteractiveMode = mode;
    }
}
