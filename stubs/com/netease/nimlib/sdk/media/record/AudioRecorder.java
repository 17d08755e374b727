// Stand-in for NIM's AudioRecorder. No microphone here: a recording holds silence for the time between startRecord and
// completeRecord (at most maxDuration seconds), written as the asked type, AMR-NB (the one RecordType): "#!AMR\n", then
// one 4.75 kbit/s frame per 20 ms whose parameters are all 0, which decodes to silence. Completing reports the file and
// its length in ms; cancelling reports the cancel and removes the file. Callbacks come on the main looper.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.SystemClock;

import com.netease.nimlib.sdk.NimCloud;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AudioRecorder {
    private static final int FRAME_MS = 20, FRAME_BYTES = 13; // a 4.75 kbit/s frame: its header byte and 95 bits
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (file != null) {
            return;
        }
        try {
            File out = File.createTempFile("audio", ".amr", context.getCacheDir());
            write(out, "#!AMR\n".getBytes(StandardCharsets.US_ASCII), false);
            file = out;
            startedAt = SystemClock.elapsedRealtime();
            report(() -> {
                callback.onRecordReady();
                callback.onRecordStart(out, recordType);
            });
        } catch (IOException e) {
            report(() -> callback.onRecordFail());
        }
    }

    public void completeRecord(boolean cancel) {
        File out = file;
        if (out == null) {
            return;
        }
        file = null;
        if (cancel) {
            out.delete();
            report(() -> callback.onRecordCancel());
            return;
        }
        long length = Math.min(SystemClock.elapsedRealtime() - startedAt, maxDuration * 1000L) / FRAME_MS * FRAME_MS;
        byte[] frames = new byte[(int) (length / FRAME_MS) * FRAME_BYTES];
        for (int i = 0; i < frames.length; i += FRAME_BYTES) {
            frames[i] = 0x04; // frame type 0 (4.75 kbit/s), quality good; the payload bytes stay 0
        }
        try {
            write(out, frames, true);
            report(() -> callback.onRecordSuccess(out, length, recordType));
        } catch (IOException e) {
            out.delete();
            report(() -> callback.onRecordFail());
        }
    }

    private static void write(File out, byte[] bytes, boolean append) throws IOException {
        try (FileOutputStream stream = new FileOutputStream(out, append)) {
            stream.write(bytes);
        }
    }

    private void report(Runnable r) {
        if (callback != null) {
            NimCloud.post(r);
        }
    }
}
