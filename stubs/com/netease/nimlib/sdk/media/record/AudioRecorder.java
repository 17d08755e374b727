// Stand-in for NIM's AudioRecorder (plain: no microphone here). A started recording reports ready, then a failure;
// completing with cancel reports the cancel. Callbacks come on the main looper.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;

import com.netease.nimlib.sdk.NimCloud;

public class AudioRecorder {
    private final IAudioRecordCallback callback;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.callback = callback;
    }

    public void startRecord() {
        if (callback != null) {
            NimCloud.post(() -> {
                callback.onRecordReady();
                callback.onRecordFail();
            });
        }
    }

    public void completeRecord(boolean cancel) {
        if (callback != null && cancel) {
            NimCloud.post(callback::onRecordCancel);
        }
    }
}
