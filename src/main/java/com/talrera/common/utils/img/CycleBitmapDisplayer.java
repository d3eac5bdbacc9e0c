/*
 * Image-loader displayer that crops the loaded bitmap to its centred square. It draws that square
 * through a bitmap shader as a rounded rectangle on a new ARGB_8888 bitmap, which is set on the
 * view. Pixels outside the rounded shape stay transparent.
 */
package com.talrera.common.utils.img;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows the centre square of a picture with rounded corners. A corner radius of half the side or
 * more (e.g. 1000) gives a circle.
 */
public class CycleBitmapDisplayer implements BitmapDisplayer {

    private final int cornerRadius;

    public CycleBitmapDisplayer(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(round(bitmap));
    }

    private Bitmap round(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The offsets centre the crop: a 300x200 bitmap gives side 200, x offset 50 and y offset
        // 0.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The radius is capped at half the side, where the shape becomes a circle: with side 200,
        // a cornerRadius of 1000 draws radius 100.
        float radius = Math.min(cornerRadius, side / 2f);
        canvas.drawRoundRect(new RectF(0, 0, side, side), radius, radius, paint);
        return output;
    }
}
