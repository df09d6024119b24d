package com.facebook.internal;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Stand-in for the Facebook SDK's FileLruCache (facebook-core): a folder of cached files kept
 * under a byte limit by deleting the least recently written first. The static names are the ones
 * the app's runnables call (trim the cache, delete cleared files).
 */
public final class FileLruCache {

    private final File directory;
    private final long byteLimit;

    public FileLruCache(File directory, long byteLimit) {
        this.directory = directory;
        this.byteLimit = byteLimit;
    }

    /** Trims the cache: deletes its oldest files until the rest fit in the byte limit. */
    public static void trim(FileLruCache cache) {
        File[] files = cache.directory.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > cache.byteLimit; i++) {
            long size = files[i].length();
            if (files[i].delete()) {
                total -= size;
            }
        }
    }

    /** Deletes the files of a cleared cache. */
    public static void deleteFiles(File[] files) {
        for (File file : files) {
            file.delete();
        }
    }
}
