/*
 * Image share payload that adds a bitmap and an image path to the common share fields.
 */
package com.talrera.common.share.core.bean;

import android.graphics.Bitmap;

public class ShareImage extends BaseShareMedia {

    public Bitmap image;

    public String imagePath;
}
