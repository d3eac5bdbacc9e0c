/*
 * Entry point for uploads: image and audio uploads are queued as UploadTask and AudioUploadTask on
 * the executor named after this class. PhotoLogic queues its vcard commits on that same executor,
 * and cancelRequestThread addresses it as well. Before an image is sent, UploadTask calls
 * compressBitmapToFile to decode a reduced copy and write it as PNG into a fixed cache file.
 */
package com.talrera.common.module.photos.business;

import android.graphics.Bitmap;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.constant.CacheDirectoryHelper;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.photos.bean.ImgThumbBean;
import com.talrera.common.utils.img.ImageEffectUtils;
import com.talrera.common.utils.log.DebugLog;
import com.talrera.common.utils.tools.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传文件的管理类，主要功能是将文件Bitmap压缩保存为图片文件，然后上传文件到文件服务器，再
 * 获取返回的url值，通过回调返回
 */
public class FileUploadManager {
    /**
     * 上传出现错误的返回值
     */
    public static final int REQUES_ERROR_CORED = -1;

    /**
     * 处理图片文件等上传以及返回保存在服务器上文件的url，URL返回key值
     */
    public FileUploadManager() {
        urlKey = "url";
        largeUrlKey = "largeurl";
        smallUrlKey = "smallurl";

    }

    /**
     * 大图地址
     */
    private final String largeUrlKey;
    /**
     * 小图地址
     */
    private final String smallUrlKey;

    private final String urlKey;

    /**
     * 上传文件，通过回调返回ImgThumbBean
     *
     * @param fileBean
     * @param uploadCallback
     */
    public void uploadFile(File fileBean, UploadCallback uploadCallback) {
        // Returns at once; the result arrives through uploadCallback from the background task.
        TaskExecutor.getInstance(FileUploadManager.class.getName()).submit(new UploadTask(this, fileBean, uploadCallback));

    }

    public void updateLoadAudio(String audioPath, ResultCallback<String> callback) {
        // The callback receives the stored file's URL string on success, or onError(null) on
        // failure.
        TaskExecutor.getInstance(FileUploadManager.class.getName()).submit(new AudioUploadTask(this, audioPath, callback));
    }

    /**
     * 解码图片时要求的边长
     */
    private static final int REQUIREMENT_EDGE_LENGTH = 720;

    /**
     * 压缩原文件的Bitmap到解码文件中
     *
     * @param fileBean 原图文件
     * @return 解压后文件
     */
    protected File compressBitmapToFile(File fileBean) {
        // One fixed file name is reused for every compression; any earlier copy is deleted first.
        File decodeFile = CacheDirectoryHelper.getCacheDirectory(TalreraApplication.getLocalTalrera(), "decode.png");
        if (decodeFile.exists())
            decodeFile.delete();
        // The original file is only read; just the decoded copy is written out.
        Bitmap bmp = ImageEffectUtils.decodeSampledBitmap(
                fileBean.getAbsolutePath(), REQUIREMENT_EDGE_LENGTH,
                REQUIREMENT_EDGE_LENGTH);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(decodeFile);
            // PNG is lossless, so the quality value 100 has no effect. The stream is flushed only
            // when compress returns true, and is always closed.
            boolean flag = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            if (flag) {
                fos.flush();
                fos.close();
            }

        } catch (Exception e) {
            // Any failure is only logged; the method still returns the file, which may then be
            // empty or missing.
            DebugLog.error("文件bitmap转文件失败:" + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return decodeFile;
    }

    /**
     * 取消上传图片的请求
     */
    public void cancelRequestThread() {
        // Addresses the same named executor that uploads and vcard commits are queued on.
        TaskExecutor.getInstance(FileUploadManager.class.getName()).cancelTasks(FileUploadManager.class.getName(), true);
    }

    /**
     * 上传文件（图片）的回调，<br>
     * 成功则onSuccess(ImgThumbBean)，失败则onError(REQUES_ERROR_CORED)<br>
     */
    public interface UploadCallback {

        void onSuccess(ImgThumbBean imgThumbBean);

        void onError(int errorCode);
    }

}
