package com.talrera.common.utils.img;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Blurs a loaded picture before it is shown; the cached picture stays sharp.
 */
class BlurProcessor implements BitmapProcessor {
    private final int factor;

    BlurProcessor(int factor) {
        this.factor = factor;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return ImageEffectUtils.blur(bitmap, factor);
    }
}
