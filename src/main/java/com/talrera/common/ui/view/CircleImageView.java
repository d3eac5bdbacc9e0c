/*
 * Draws the view's drawable as a circle. onDraw fits a circle into the padded area, fills it with
 * the fill colour, paints the picture through a scaled and centred BitmapShader, then strokes the
 * border on top. ImageView's own drawing is replaced, since super.onDraw is never called.
 * getBitmap turns any drawable into a bitmap for the shader and keeps one converted bitmap for the
 * last drawable that is not a bitmap. The border and fill settings are read only in the
 * constructor.
 */
package com.talrera.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talrera.reliao.R;

/**
 * 圆形头像：图片按中心裁剪到内切圆，可带边框与底色
 */
public class CircleImageView extends ImageView {

    private int borderWidth = 0;
    private int borderColor = Color.BLACK;
    private boolean borderOverlay = false;
    private int fillColor = Color.TRANSPARENT;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    /**
     * A drawable that is not a bitmap is drawn into this bitmap once and kept while it stays set.
     */
    private Drawable cachedDrawable;
    private Bitmap cachedBitmap;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from XML fall back to the fields' defaults: no border, black, no
        // overlay and a transparent fill.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK);
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false);
        fillColor = a.getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT);
        a.recycle();

        // A stroke is centred on the radius it is drawn at, which the border circle in onDraw
        // allows for.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A view not yet laid out, or one whose padding takes all its space, draws nothing at all.
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The circle fits the shorter side. A 100×60 area with no padding gives centre (50, 30)
        // and radius 30; with borderWidth 4 and no overlay, innerRadius is 26.
        float outerRadius = Math.min(width, height) / 2f;
        // With overlay the border is drawn over the picture; otherwise the picture sits inside it.
        float innerRadius = borderOverlay ? outerRadius : outerRadius - borderWidth;

        // Drawn first so the picture covers it; it shows through transparent pixels, or alone when
        // there is no drawable.
        if (fillColor != Color.TRANSPARENT) {
            canvas.drawCircle(cx, cy, innerRadius, fillPaint);
        }

        Bitmap bitmap = getBitmap(getDrawable(), width, height);
        if (bitmap != null) {
            // CLAMP would stretch edge pixels only where the scaled bitmap falls short of the
            // circle, and the max scale below keeps the circle covered.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Center crop: the shorter side of the bitmap fills the circle's diameter.
            float scale = Math.max(2 * innerRadius / bitmap.getWidth(), 2 * innerRadius / bitmap.getHeight());
            // With diameter 52 and a 200×100 bitmap, the scale is max(0.26, 0.52) = 0.52, giving
            // 104×52. The translate puts that centre on (cx, cy), so the middle 52×52 shows and
            // the sides are cut off.
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
            shader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(shader);
            canvas.drawCircle(cx, cy, innerRadius, bitmapPaint);
        }

        if (borderWidth > 0) {
            // Drawing at outerRadius − borderWidth/2 keeps the whole stroke inside outerRadius.
            // Width 4 and radius 30 put the stroke at 28, spanning 26 to 30, which is exactly
            // where a picture without overlay ends.
            canvas.drawCircle(cx, cy, outerRadius - borderWidth / 2f, borderPaint);
        }
    }

    private Bitmap getBitmap(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // A bitmap drawable's own bitmap is used directly, without the cache.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A fade-in (TransitionDrawable) shows its last layer, the new picture.
        if (drawable instanceof LayerDrawable && ((LayerDrawable) drawable).getNumberOfLayers() > 0) {
            LayerDrawable layers = (LayerDrawable) drawable;
            // Recursion unwraps nested layers down to the top one; lower layers are not drawn.
            return getBitmap(layers.getDrawable(layers.getNumberOfLayers() - 1), width, height);
        }
        // Only a different drawable, or an empty cache, is rendered again. The same drawable
        // reuses its bitmap even if its state has changed since.
        if (drawable != cachedDrawable || cachedBitmap == null) {
            // Drawables without an intrinsic size (a plain colour) take the view's size.
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
            // The size follows the intrinsic size, or the padded content size for a side that has
            // none; a colour drawable in a 100×60 area becomes a 100×60 bitmap.
            cachedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(cachedBitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(bitmapCanvas);
            cachedDrawable = drawable;
        }
        return cachedBitmap;
    }
}
