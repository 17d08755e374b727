package com.qiniu.android.storage;

// Stand-in for Qiniu's upload Configuration. The stand-in uploads whole files in one request, so a
// recorder has no partial state to keep.
public final class Configuration {
    final FileRecorder recorder;
    final KeyGenerator keyGen;

    private Configuration(Builder builder) {
        recorder = builder.recorder;
        keyGen = builder.keyGen;
    }

    public static class Builder {
        private FileRecorder recorder;
        private KeyGenerator keyGen;

        public Builder recorder(FileRecorder recorder, KeyGenerator keyGen) {
            this.recorder = recorder;
            this.keyGen = keyGen;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
