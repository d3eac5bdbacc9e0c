/*
 * Uploads one image and reports where the server stored it. The file is first re-encoded by
 * compressBitmapToFile, then its bytes are posted as the request body to the image upload URL.
 * When the response body is exactly "success", the largeurl and smallurl headers fill an
 * ImgThumbBean for onSuccess; any other body or an I/O failure yields onError(REQUES_ERROR_CORED).
 */
package com.talrera.common.module.photos.business;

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

class UploadTask implements Runnable {
    final FileUploadManager manager;
    private final File file;
    private final FileUploadManager.UploadCallback callback;

    UploadTask(FileUploadManager manager, File file, FileUploadManager.UploadCallback callback) {
        this.manager = manager;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The upload sends the compressed cache copy, not the file the caller passed.
        File file1 = manager.compressBitmapToFile(file);
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(XMPPUtils.getUploadUrl());
        FileInputStream fileinputstream = null;
        try {
            fileinputstream = new FileInputStream(file1);
            // The length comes from the compressed file on disk and is sent as the content length.
            InputStreamUploadEntity inputstreamuploadentity = new InputStreamUploadEntity(fileinputstream,
                    file1.length());
            httppost.setEntity(inputstreamuploadentity);
            HttpResponse httpresponse = httpclient.execute(httppost);
            String s = EntityUtils.toString(httpresponse.getEntity(), "utf-8");
            // The comparison is exact and case-sensitive, so a body of "success" followed by a
            // newline counts as failure.
            if (s.equals("success")) {
                Header[] aheader = httpresponse.getAllHeaders();
                ImgThumbBean imgthumbbean = new ImgThumbBean();
                // Header names match ignoring case; a missing header leaves that field unset, and
                // onSuccess is still called.
                for (Header header : aheader) {
                    if (header.getName().equalsIgnoreCase("largeurl"))
                        imgthumbbean.setImgUrl(header.getValue());
                    else if (header.getName().equalsIgnoreCase("smallurl"))
                        imgthumbbean.setImgThumb(header.getValue());
                }
                if (callback != null)
                    callback.onSuccess(imgthumbbean);
            } else if (callback != null)
                callback.onError(FileUploadManager.REQUES_ERROR_CORED);
        } catch (FileNotFoundException e) {
            // File, protocol and other I/O failures all map to the single code -1.
            e.printStackTrace();
            if (callback != null)
                callback.onError(FileUploadManager.REQUES_ERROR_CORED);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onError(FileUploadManager.REQUES_ERROR_CORED);
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onError(FileUploadManager.REQUES_ERROR_CORED);
        } finally {
            if (fileinputstream != null) {
                try {
                    fileinputstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Each task owns its client, so shutting it down here frees that task's connections.
            httpclient.getConnectionManager().shutdown();
        }
    }
}
