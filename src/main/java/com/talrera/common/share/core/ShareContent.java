/*
 * Holds what to share: text fields, links and an image given as a path, a URL or raw bytes. Each
 * channel reads only the fields its SDK takes. A Bitmap is not stored; setImageBitmap encodes it
 * to PNG bytes at once, and WeChat and Weibo read those bytes through getImageData.
 */
package com.talrera.common.share.core;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ShareContent {
    private String summary;
    private String imagePath;
    private String imageUrl;
    private byte[] imageData;
    private String targetUrl;
    private String title;
    private String actionUrl;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String photoUrl) {
        this.imageUrl = photoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public byte[] getImageData() {
        return imageData;
    }

    /**
     * A null bitmap leaves any earlier imageData unchanged; the caller's bitmap is not recycled,
     * because recycle is passed as false.
     */
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.imageData = compressToPng(bitmap, false);
        }
    }



    /**
     * Encodes into an in-memory stream at quality 100, a value PNG ignores because it is lossless.
     * With recycle true the source bitmap is freed after encoding and must not be used again.
     */
    private static byte[] compressToPng(Bitmap src, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap output = src;
        output.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycle) {
            src.recycle();
        }

        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
