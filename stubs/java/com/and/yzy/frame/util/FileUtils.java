// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** sizeType 1 = B, 2 = KB, 3 = MB, 4 = GB; rounded to two decimals */
    public static double getFileOrFilesSize(String path, int sizeType) {
        double size = size(file(path)) / Math.pow(1024, sizeType - 1);
        return Math.round(size * 100) / 100.0;
    }

    /** /sdcard is the external storage, as on a device */
    private static File file(String path) {
        return new File(path.replaceFirst("^/sdcard(?=/|$)", Environment.getExternalStorageDirectory().getPath()));
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    /** deletes everything inside the directory, keeping the directory */
    public static void delAllFile(String path) {
        File[] children = file(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            delAllFile(child.getPath());
            child.delete();
        }
    }
}
