// Stand-in for the Qiniu PLDroidMediaStreaming SDK: microphone settings (the app passes none).
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {
}
