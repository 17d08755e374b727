// Stand-in for the Qiniu PLDroidMediaStreaming SDK: encoder choice (audio-only managers use SW_AUDIO_CODEC).
package com.qiniu.pili.droid.streaming;

public enum AVCodecType { SW_VIDEO_WITH_SW_AUDIO_CODEC, SW_VIDEO_CODEC, SW_AUDIO_CODEC }
