/*
 * Uploads the chosen avatar to the upload URL on the calling thread. The image is decoded at the
 * avatar size, written as a timestamped PNG in the upload cache directory, and streamed as the
 * POST body. When the server answers with the body "success", the largeurl and smallurl response
 * headers are copied onto the activity. Whatever happens, the loading view is hidden and the
 * stream and HTTP client are released.
 */
package com.talrera.common.module.register;

import android.graphics.Bitmap;

import com.lidroid.xutils.http.client.entity.InputStreamUploadEntity;
import com.talrera.common.constant.CacheDirectoryHelper;
import com.talrera.common.utils.img.ImageEffectUtils;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class UploadAvatarTask implements Runnable {
	/**
	 * For access to fields of outer class.
	 */
	final CompleteUserDataActivtiy activity;

	UploadAvatarTask(CompleteUserDataActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(XMPPUtils.getUploadUrl());
		FileInputStream inputStream = null;
		try {
			String photo = activity.avatarFile.getAbsolutePath();
			// avatarSize is passed as both the required width and the required height.
			Bitmap bitmap = ImageEffectUtils.decodeSampledBitmap(photo, activity.avatarSize, activity.avatarSize);
			Date date = new Date(System.currentTimeMillis());
			// Names are IMG_ followed by the date and the time to the second. Two uploads in the
			// same second share a path, and the later PNG overwrites the earlier.
			SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.CHINA);
			File file = CacheDirectoryHelper.getCacheDirectory(activity, "upload");
			file = new File(file.getAbsolutePath(), dateFormat.format(date) + ".png");
			ImageEffectUtils.savePNG_After(bitmap, file.getAbsolutePath());
			inputStream = new FileInputStream(file);
			// file.length() is read after the PNG is written, so the declared length matches the
			// bytes the stream delivers.
			InputStreamUploadEntity uploadEntity = new InputStreamUploadEntity(inputStream, file.length());
			httpPost.setEntity(uploadEntity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			String result = EntityUtils.toString(httpEntity, "utf-8");
			// Any other body leaves largeAvatarUrl and smallAvatarUrl unchanged; the body is still
			// logged below.
			if (result.equals("success")) {
				Header[] headers = httpResponse.getAllHeaders();
				for (Header header : headers) {
					LogUtils.jLog().e("key = " + header.getName());
					LogUtils.jLog().e("value = " + header.getValue());
					// Header names compare case-insensitively; if a header repeats, the last value
					// wins.
					if (header.getName().equalsIgnoreCase("largeurl")) {
						activity.largeAvatarUrl = header.getValue();
					} else if (header.getName().equalsIgnoreCase("smallurl")) {
						activity.smallAvatarUrl = header.getValue();
					}
				}
			}
			LogUtils.jLog().e("result = " + result);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Being in finally, this runs after success, after each caught exception, and also for
			// runtime exceptions that are not caught here.
			activity.hideContent();
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Shutting down the connection manager releases the connections held by this
			// single-use client.
			httpClient.getConnectionManager().shutdown();
		}

	}

}
