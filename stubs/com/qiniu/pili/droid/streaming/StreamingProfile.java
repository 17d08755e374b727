// Stand-in for the Qiniu PLDroidMediaStreaming SDK: push URL and encoding profile.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Only the publish URL is kept; every other setter and every nested profile constructor discards
 * its arguments.
 */
public class StreamingProfile {
    public enum H264Profile { BASELINE, MAIN, HIGH }

    public enum EncoderRCModes { QUALITY_PRIORITY, BITRATE_PRIORITY }

    public enum BitrateAdjustMode { Auto, Manual, Disable }

    public static class AudioProfile {
        public AudioProfile(int sampleRate, int bitrate) {
        }
    }

    public static class VideoProfile {
        public VideoProfile(int fps, int bitrate, int maxKeyFrameInterval, H264Profile h264Profile) {
        }
    }

    public static class AVProfile {
        public AVProfile(VideoProfile video, AudioProfile audio) {
        }
    }

    public static class StreamStatusConfig {
        public StreamStatusConfig(int intervalSec) {
        }
    }

    public static class SendingBufferProfile {
        public SendingBufferProfile(float lowThreshold, float highThreshold, float durationLimit, long lowThresholdTimeoutMs) {
        }
    }

    /** A stream status report: frame rates and bitrates actually sent. */
    public static class StreamStatus {
        public int videoFps, audioFps, totalAVBitrate, videoBitrate, audioBitrate;
    }

    URI publishUrl;

    /** The URL must parse and name a scheme (rtmp://...). */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        if (url == null) throw new URISyntaxException("null", "publish url is null");
        URI uri = new URI(url);
        if (uri.getScheme() == null) throw new URISyntaxException(url, "publish url has no scheme");
        publishUrl = uri;
        return this;
    }

    /**
     * Unlike the SDK, which applies quality, bitrate and buffer settings to the encoder and
     * sender, none of these has any effect here.
     */
    public StreamingProfile setVideoQuality(int quality) {
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        return this;
    }

    public StreamingProfile setAVProfile(AVProfile profile) {
        return this;
    }

    public StreamingProfile setVideoAdaptiveBitrateRange(int min, int max) {
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        return this;
    }

    public StreamingProfile setAdaptiveBitrateEnable(boolean enable) {
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enable) {
        return this;
    }

    public StreamingProfile setStreamStatusConfig(StreamStatusConfig config) {
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        return this;
    }
}
