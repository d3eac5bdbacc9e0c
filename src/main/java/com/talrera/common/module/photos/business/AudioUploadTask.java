/*
 * Uploads an audio file with one HTTP POST and reports the URL the server returns. The file is
 * streamed as the request body to an upload URL built from the audio path. A body of exactly
 * "success" with a url header yields onSuccess with that header's value; any other body or a
 * thrown exception yields onError(null).
 */
package com.talrera.common.module.photos.business;

import com.lidroid.xutils.http.client.entity.InputStreamUploadEntity;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.utils.android.AndroidFileUtils;
import com.talrera.common.xmpp.utils.XMPPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class AudioUploadTask implements Runnable {
    final FileUploadManager manager;
    private final String audioPath;
    private final ResultCallback callback;

    AudioUploadTask(FileUploadManager manager, String audioPath, ResultCallback callback) {
        this.manager = manager;
        this.audioPath = audioPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A fresh client for each upload; its connection manager is shut down in the finally
        // block.
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(XMPPUtils.getUploadAudioUrl(audioPath));
        FileInputStream fileinputstream = null;
        try {
            // The length is taken before opening the stream and passed to the entity as the
            // declared content length.
            long l = AndroidFileUtils.getFileSize(audioPath);
            fileinputstream = new FileInputStream(new File(audioPath));
            InputStreamUploadEntity inputstreamuploadentity = new InputStreamUploadEntity(fileinputstream, l);
            httppost.setEntity(inputstreamuploadentity);
            HttpResponse httpresponse = httpclient.execute(httppost);
            if (EntityUtils.toString(httpresponse.getEntity(), "utf-8").equals("success")) {
                Header header = httpresponse.getFirstHeader("url");
                // If the body says success but the url header is absent, neither callback is
                // called.
                if (header != null) {
                    String s = header.getValue();
                    if (callback != null)
                        callback.onSuccess(s);
                }
            } else if (callback != null)
                callback.onError(null);
        } catch (Exception exception) {
            if (callback != null)
                callback.onError(null);
        } finally {
            // The stream is closed whether or not the upload succeeded; a failure to close is
            // ignored.
            if (fileinputstream != null) {
                try {
                    fileinputstream.close();
                } catch (IOException ignored) {
                }
            }
            httpclient.getConnectionManager().shutdown();
        }
    }
}
