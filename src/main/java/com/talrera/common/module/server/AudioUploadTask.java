/*
 * Uploads one audio file over HTTP POST on whichever thread runs it and reports the outcome to a
 * Handler. The file at audioPath is streamed as the request body to a URL derived from that same
 * path, and the reply body is read as UTF-8. On an exact "success" reply, the voice id taken from
 * the "url" header is stored on the shared MessageSender and message 112 is sent, otherwise 113,
 * with obj holding the sender's uploadedAudioUrl.
 */
package com.talrera.common.module.server;

import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.http.client.entity.InputStreamUploadEntity;
import com.talrera.common.utils.android.AndroidFileUtils;
import com.talrera.common.utils.formater.VoiceUrlUtils;
import com.talrera.common.utils.log.DebugLog;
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

class AudioUploadTask implements Runnable {
    /**
     * Shared with the caller: this task reads the header name from it and writes the upload result
     * back into it.
     */
    final MessageSender messageSender;
    private final String audioPath;
    private final Handler handler;

    AudioUploadTask(MessageSender messageSender, String audioPath, Handler handler) {
        this.messageSender = messageSender;
        this.audioPath = audioPath;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message msg;
        // Each run builds its own client, which the finally block shuts down so its connections
        // are released whether the upload succeeds or not.
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(XMPPUtils.getUploadAudioUrl(audioPath));
        FileInputStream in = null;
        try {
            long size = AndroidFileUtils.getFileSize(audioPath);
            in = new FileInputStream(new File(audioPath));
            post.setEntity(new InputStreamUploadEntity(in, size));
            HttpResponse response = client.execute(post);
            HttpEntity entity = response.getEntity();
            // The match is exact and case-sensitive, so a reply such as "success\n" or "SUCCESS"
            // falls to the 113 branch.
            String result = EntityUtils.toString(entity, "utf-8");
            // 上传成功
            if (result.equals("success")) {
                // Without this header, the upload is reported as failed.
                Header header = response.getFirstHeader(messageSender.urlHeader);
                if (header != null) {
                    messageSender.uploadedAudioUrl = VoiceUrlUtils.extractVoiceFileId(header.getValue());
                    msg = handler.obtainMessage(112);
                } else {
                    msg = handler.obtainMessage(113);
                }
                // When the header is missing, uploadedAudioUrl is not touched, so obj carries
                // whatever value it already held, which is the empty string unless an earlier
                // upload set it.
                msg.obj = messageSender.uploadedAudioUrl;
                handler.sendMessage(msg);
            } else {
                // 上传失败
                msg = handler.obtainMessage(113);
                msg.obj = messageSender.uploadedAudioUrl;
                handler.sendMessage(msg);
            }
        } catch (Exception ex) {
            // Any exception, including a missing file or a network error, is also reported as 113,
            // so the handler cannot tell it apart from a non-success reply.
            msg = handler.obtainMessage(113);
            msg.obj = messageSender.uploadedAudioUrl;
            handler.sendMessage(msg);
            DebugLog.error("上传多媒体语音失败");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            client.getConnectionManager().shutdown();
        }
    }

}
