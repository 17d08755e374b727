/*
 * Stores one file per key under a directory, with a single shared instance per directory path.
 * get(Context) maps to an "ACache" folder in the internal cache. Values are written by either put
 * overload, a string read back with getAsString, and a key's file deleted with remove.
 */
package com.brimevex.dese.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单文件缓存: one file per key inside a cache directory. Strings are stored as UTF-8 text,
 * other values serialized.
 */
public class ACache {
    /**
     * Keyed by directory path and accessed only inside the synchronized get(String).
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // The directory is made once, when the instance is created; if it is removed later, put
        // fails and only prints the error.
        if (!cacheDir.exists()) cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), "ACache").getAbsolutePath());
    }

    public static synchronized ACache get(String dirPath) {
        ACache cache = INSTANCES.get(dirPath);
        if (cache == null) {
            cache = new ACache(new File(dirPath));
            INSTANCES.put(dirPath, cache);
        }
        return cache;
    }

    private File fileOf(String key) {
        // The key is used directly as the file name, so a key containing "/" points into a
        // subfolder.
        return new File(cacheDir, key);
    }

    public void put(String key, String value) {
        // Truncates and overwrites any earlier value stored under the same key.
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        // Uses Java serialization, so getAsString on this key returns the serialized bytes decoded
        // as UTF-8, not the object.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 没有缓存时返回 null */
    public String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when the file does not exist or cannot be deleted.
        return fileOf(key).delete();
    }
}
