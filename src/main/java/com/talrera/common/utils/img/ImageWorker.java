package com.talrera.common.utils.img;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads pictures into views through the image loader; a locked picture is shown blurred.
 */
public class ImageWorker {

    private static final int BLUR_FACTOR = 16;

    private final DisplayImageOptions clearOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private final DisplayImageOptions obscureOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .postProcessor(new BlurProcessor(BLUR_FACTOR))
            .build();

    /**
     * @param obscure true for a picture that is still locked: it is shown blurred
     */
    public void loadImage(String url, ImageView imageView, boolean obscure) {
        ImageLoader.getInstance().displayImage(url, imageView,
                obscure ? obscureOptions : clearOptions);
    }

    public void displayImage(String url, ImageView imageView, boolean obscure) {
        loadImage(url, imageView, obscure);
    }
}
