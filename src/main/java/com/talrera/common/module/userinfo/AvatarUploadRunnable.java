/*
 * Uploads a new avatar for VcardActivity. It compresses the activity's temporary photo, posts it
 * as a raw stream body to the upload URL and, on a "success" body, copies the large and small URLs
 * from the response headers into the activity before calling saveVcard. hideContent runs after any
 * response and after each caught exception. The finally block closes the stream and shuts down the
 * connection manager.
 */
package com.talrera.common.module.userinfo;

import com.lidroid.xutils.http.client.entity.InputStreamUploadEntity;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.xmpp.utils.XMPPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class AvatarUploadRunnable implements Runnable {
	final VcardActivity activity;
	AvatarUploadRunnable(VcardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// 上传头像
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(XMPPUtils.getUploadUrl());
		// 压缩图片
		File decodeFile = activity.compressBitmap(activity.tempPhotoFile);
		FileInputStream in = null;
		try {
			in = new FileInputStream(decodeFile);
			post.setEntity(new InputStreamUploadEntity(in, decodeFile.length()));
			HttpResponse resp = client.execute(post);

			String respStr = EntityUtils.toString(resp.getEntity(), "utf-8");
			// Any body other than exactly "success" skips the save but still hides the progress
			// view.
			if (respStr.equals("success")) {
				Header[] allHeaders = resp.getAllHeaders();
				ImgThumbBean bean = new ImgThumbBean();
				for (Header header : allHeaders) {
					// Header names match case-insensitively; if a name repeats, the last value
					// wins.
					if (header.getName().equalsIgnoreCase("largeurl")) {
						activity.largeUrl = header.getValue();
						bean.setImgUrl(activity.largeUrl);
					} else if (header.getName().equalsIgnoreCase("smallurl")) {
						activity.smallUrl = header.getValue();
						bean.setImgThumb(activity.smallUrl);
					}
				}
				activity.saveVcard();
			}
			activity.hideContent();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			activity.hideContent();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			activity.hideContent();
		} catch (IOException e) {
			e.printStackTrace();
			activity.hideContent();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			client.getConnectionManager().shutdown();
		}
	}
}
