// Stand-in for NIM's RecordType: the audio format asked of the recorder.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AMR
}
