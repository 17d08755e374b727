// Stand-in for the EpMedia helper's DeleteFileUtil: deletes a directory with everything in it.
package com.joe.epmedia.Utils;

import java.io.File;

public class DeleteFileUtil {

    public static boolean deleteDirectory(String dir) {
        return dir != null && delete(new File(dir));
    }

    private static boolean delete(File file) {
        if (!file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }
}
