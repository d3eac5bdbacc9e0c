/*
 * Returns a named cache directory under external storage when it is mounted, otherwise under the
 * app's internal cache directory, creating it first if absent.
 */
package com.talrera.common.constant;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存目录
 * 
 */
public class CacheDirectoryHelper {

	public static File getCacheDirectory(Context context,String cachedir){
		String path = null;

		String satatus = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(satatus)) {
			path = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		} else {
			
			path = context.getCacheDir().getAbsolutePath();
		}
		// Example: root /sdcard with cachedir "img" gives /sdcard/img.
		File dir = new File(path + File.separator + cachedir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
