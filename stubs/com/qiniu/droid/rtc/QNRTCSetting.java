// Stand-in for the Qiniu RTC SDK: engine settings.
package com.qiniu.droid.rtc;

public class QNRTCSetting {
    public enum CAMERA_FACING_ID { BACK, FRONT }

    CAMERA_FACING_ID cameraId = CAMERA_FACING_ID.FRONT;
    private boolean hwCodecEnabled = true;

    /**
     * These format, resolution and audio setters ignore their argument here; the SDK's setting
     * stores each one.
     */
    public QNRTCSetting setVideoEncodeFormat(QNVideoFormat format) {
        return this;
    }

    public QNRTCSetting setVideoPreviewFormat(QNVideoFormat format) {
        return this;
    }

    public QNRTCSetting setCameraID(CAMERA_FACING_ID id) {
        cameraId = id;
        return this;
    }

    public boolean isHWCodecEnabled() {
        return hwCodecEnabled;
    }

    public QNRTCSetting setHWCodecEnabled(boolean enabled) {
        hwCodecEnabled = enabled;
        return this;
    }

    public QNRTCSetting setMaintainResolution(boolean maintain) {
        return this;
    }

    public QNRTCSetting setDefaultAudioRouteToSpeakerphone(boolean speaker) {
        return this;
    }

    public QNRTCSetting setExternalAudioInputEnabled(boolean enabled) {
        return this;
    }

    public QNRTCSetting setAEC3Enabled(boolean enabled) {
        return this;
    }

    public QNRTCSetting setLowAudioSampleRateEnabled(boolean enabled) {
        return this;
    }
}
