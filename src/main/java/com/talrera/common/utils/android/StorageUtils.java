package com.talrera.common.utils.android;

import android.os.Environment;
import android.os.StatFs;

/**
 * State and free space of the external storage.
 */
public class StorageUtils {

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Free bytes on the external storage, 0 when it is not mounted.
     */
    public static long getExternalStorageFreeSize() {
        if (!isExternalStorageAvailable()) {
            return 0;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
