/*
 * Checks and locates external storage and deletes a path recursively. delete empties a folder
 * depth-first before removing it, because File.delete fails on a non-empty folder.
 */
package com.global.tomorrow.utils;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    public static boolean mountedSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSDCardBasePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** 删除文件或整个文件夹 */
    public static boolean deleteFile(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // listFiles is null for a plain file or an unreadable folder, so the loop is skipped and
        // only the file itself is deleted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Child results are ignored. The returned value is the top-level delete, which is
                // false if any child stayed behind.
                delete(f);
            }
        }
        return file.delete();
    }
}
