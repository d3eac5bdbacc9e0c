/*
 * Converts a picture to a cached PNG through MessageSender.saveAsPng, uploads it over HTTP POST to
 * the fixed upload URL, and reports to a Handler. On an exact "success" reply, the largeurl and
 * smallurl headers fill a fresh ImageBean stored on the shared sender, which is sent as message
 * 110. Any other reply, or any exception, sends 111.
 */
package com.talrera.common.module.server;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.http.client.entity.InputStreamUploadEntity;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.media.ImageBean;
import com.talrera.common.xmpp.utils.XMPPUtils;

import java.io.File;
import java.io.FileInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class PictureUploadTask implements Runnable {
    final MessageSender messageSender;
    private final File pictureFile;
    private final Handler handler;

    PictureUploadTask(MessageSender messageSender, File file, Handler handler) {
        this.messageSender = messageSender;
        this.pictureFile = file;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The conversion runs on this task's thread before any network work, and the file it
        // returns is what gets uploaded, not the original.
        File saveFile = messageSender.saveAsPng(pictureFile);
        Message msg;
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(XMPPUtils.getUploadUrl());
        FileInputStream in = null;
        try {
            // Holds the PNG's byte length, which is 0 if the file does not exist, and is passed as
            // the upload length.
            long estimatedTime = saveFile.length();
            in = new FileInputStream(saveFile);
            post.setEntity(new InputStreamUploadEntity(in, estimatedTime));

            HttpResponse response = client.execute(post);
            HttpEntity entity = response.getEntity();
            String result = EntityUtils.toString(entity, "utf-8");
            // Every reply that is read replaces the shared bean, so a non-success reply also
            // carries a new, empty bean rather than an earlier result.
            messageSender.uploadedImage = new ImageBean();
            if (result.equals("success")) {
                Header header = response.getFirstHeader(messageSender.largeUrlHeader);
                // Either header may be absent, and success is still reported with that URL left
                // unset.
                if (header != null)
                    messageSender.uploadedImage.setLargeimageUrl(header.getValue());
                Header header1 = response.getFirstHeader(messageSender.smallUrlHeader);
                if (header1 != null)
                    messageSender.uploadedImage.setSamllImageUrl(header1.getValue());
                DebugLog.debug("pictureFileId:" + messageSender.uploadedImage.getLargeimageUrl());
                DebugLog.debug("thumbFileId:" + messageSender.uploadedImage.getSamllImageUrl());
                msg = handler.obtainMessage(110);
                msg.obj = messageSender.uploadedImage;
                handler.sendMessage(msg);
            } else {
                msg = handler.obtainMessage(111);
                msg.obj = messageSender.uploadedImage;
                handler.sendMessage(msg);
            }
        } catch (Exception ex) {
            // If the exception came before the reply was read, obj is the sender's previous
            // uploadedImage, which is null if no upload ever got that far.
            msg = handler.obtainMessage(111);
            msg.obj = messageSender.uploadedImage;
            handler.sendMessage(msg);
            DebugLog.error("上传多媒体图片失败");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            // Releases the connections of the client built for this run.
            client.getConnectionManager().shutdown();
        }
    }
}
