/*
 * Downloads a file from a URL into an app storage folder while showing a fixed-id notification,
 * and can hand an APK file to whatever handles the package-archive type. The constructor picks the
 * folder and builds the HTTP client once. update then posts the notification, deletes any old file
 * of the same name and starts the download with a DownloadCallback that holds this manager.
 * installAPK is separate and must be given the file to open.
 */
package com.talrera.common.utils.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.talrera.common.net.HttpFactory;
import com.talrera.reliao.R;

import java.io.File;

public class UpdateManager {

	public static final int THREAD_NUMBER = 10;
	public static final int NOTIFICATION_ID = 10;
	Context context;
	private HttpUtils httpUtils;
	private File cacheDir;
	NotificationCompat.Builder notificationBuilder;
	NotificationManager notificationManager;
	private Notification notification;

	public UpdateManager(Context context) {
		super();
		this.context = context;
		httpUtils = HttpFactory.createDefault(context, true);
		cacheDir = getDiskImgCacheDir(context);
	}

	public static File getDiskImgCacheDir(Context context) {
		String cachePath;
		// Uses the app's Downloads folder on external storage when that storage is mounted or
		// built in; otherwise it falls back to the internal cache directory.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			cachePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
		} else {
			cachePath = context.getCacheDir().getPath();
		}
		return new File(cachePath);
	}

	/**
	 * A null or empty URL does nothing, not even the notification. Otherwise the notification is
	 * posted before the download starts, and an existing file of the same name is deleted first so
	 * the download writes a fresh file.
	 */
	public void update(String url) {
		if (!TextUtils.isEmpty(url)) {
			showNotification();
			String filePath = cacheDir.getAbsolutePath() + File.separator + getName(url);
			File tmpFile = new File(filePath);
			if (tmpFile.exists()) {
				tmpFile.delete();
			}
			httpUtils.download(url, filePath, new DownloadCallback(this));
		}
	}

	/**
	 * Returns everything after the last slash: a/b/app.apk gives app.apk. A string with no slash
	 * is returned whole because lastIndexOf gives -1 and the start becomes 0, and a trailing slash
	 * gives an empty name.
	 */
	public String getName(String url) {
		return url.substring(url.lastIndexOf("/") + 1);
	}

	private void showNotification() {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationBuilder = new NotificationCompat.Builder(context);
		notificationBuilder.setContentTitle(context.getString(R.string.new_version_download));
		notificationBuilder.setContentText(context.getString(R.string.downloading));
		notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
		notification = notificationBuilder.build();
		// Replaces the defaults with sound only; FLAG_ONLY_ALERT_ONCE stops later notify calls
		// with the same id from sounding again.
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

	/**
	 * Does nothing when external storage is not mounted. Otherwise it opens the file's URI through
	 * an ACTION_VIEW intent with the package-archive MIME type, started from the stored context.
	 */
	public void installAPK(File file) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri data = Uri.fromFile(file);
			String type = "application/vnd.android.package-archive";
			intent.setDataAndType(data, type);
			context.startActivity(intent);
		}
	}
}
