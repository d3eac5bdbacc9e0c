package com.talrera.common.utils.android;

import android.text.TextUtils;

import java.io.File;

/**
 * File checks on local paths. A null or empty path counts as a missing file of length 0.
 */
public class AndroidFileUtils {

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    /**
     * True only for an existing regular file, not a directory.
     */
    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static void createDirectory(String path) {
        if (!TextUtils.isEmpty(path)) {
            new File(path).mkdirs();
        }
    }

    public static long getFileLength(String path) {
        return isFileExist(path) ? new File(path).length() : 0;
    }

    public static long getFileSize(String path) {
        return getFileLength(path);
    }

    /**
     * The part after the last '/', e.g. "a.amr" for "/sdcard/voice/a.amr".
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
