// Stand-in for the EpMedia helper's VideoFileUtil: working directories under external storage.
package com.joe.epmedia.Utils;

import android.os.Environment;

import java.io.File;

public class VideoFileUtil {

    /** The directory EpMedia/<name> on external storage, created if missing. */
    public static String getCreateFileDir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "EpMedia" + File.separator + name);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
