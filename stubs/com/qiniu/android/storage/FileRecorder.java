package com.qiniu.android.storage;

// Stand-in for Qiniu's FileRecorder: owns the directory for resumable-upload records.

import java.io.File;
import java.io.IOException;

public final class FileRecorder {
    final File directory;

    public FileRecorder(String directory) throws IOException {
        this.directory = new File(directory);
        if (!this.directory.isDirectory() && !this.directory.mkdirs()) {
            throw new IOException("mkdir failed: " + directory);
        }
    }
}
