/*
 * Uploads the user's new vcard photo. It compresses activity.photoFile and streams it in an HTTP
 * POST to the upload URL. When the body reads exactly "success", it copies the largeurl and
 * smallurl response headers into the activity's largeAvatarUrl and smallAvatarUrl. hideContent is
 * called on the normal path and on each caught I/O failure, and the finally block closes the
 * stream and shuts the client down.
 */
package com.talrera.common.module.userinfo;

import com.lidroid.xutils.http.client.entity.InputStreamUploadEntity;
import com.talrera.common.utils.log.LogUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;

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

class EditAvatarUploadRunnable implements Runnable {

    final VcardEditActivity activity;

    EditAvatarUploadRunnable(VcardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 开启HttpClient进行文件上传
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(XMPPUtils.getUploadUrl());
        FileInputStream in = null;
        try {
            in = new FileInputStream(activity.compressPhoto(activity.photoFile));
            // The entity length is the compressed file's length, so the declared size matches the
            // bytes streamed from in.
            httpPost.setEntity(new InputStreamUploadEntity(in,
                    activity.compressPhoto(activity.photoFile).length()));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            String result = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
            // Any other body, such as an error text, leaves both URL fields as they were, and
            // hideContent is still called below.
            if (result.equals("success")) {
                // 获取头内容
                Header[] myHeaders = httpResponse.getAllHeaders();
                for (Header header : myHeaders) {
                    LogUtils.jLog().e("key = " + header.getName());
                    LogUtils.jLog().e("value = " + header.getValue());
                    // Header names are matched case-insensitively against largeurl and smallurl.
                    if (header.getName().equalsIgnoreCase("largeurl")) {
                        activity.largeAvatarUrl = header.getValue();
                    } else if (header.getName().equalsIgnoreCase("smallurl")) {
                        activity.smallAvatarUrl = header.getValue();
                    }
                }
            }
            LogUtils.jLog().e("result = " + result);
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
            // in stays null when opening the compressed file failed, so only a stream that was
            // opened gets closed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Each run makes its own client, so its connections are released here.
            httpClient.getConnectionManager().shutdown();
        }
    }
}
