// Stand-in for the Qiniu RTC SDK: camera capture callbacks.
package com.qiniu.droid.rtc;

import org.webrtc.VideoFrame;

public interface QNCaptureVideoCallback {
    void onCaptureStarted();

    void onRenderingFrame(VideoFrame.TextureBuffer textureBuffer, long timestampNs);

    void onPreviewFrame(byte[] data, int width, int height, int rotation, int format, long timestampNs);

    void onCaptureStopped();
}
