/*
 * Draws a circular progress ring: a full background circle, then an arc or a filled sector whose
 * sweep is progress / max of 360 degrees, starting at the canvas's 0-degree position. Colors,
 * sizes, max, text visibility and style come from styled attributes read by index in the
 * constructor. In STROKE style with visible text and nonzero progress, the centre shows progress
 * and max as mm:ss/mm:ss, built by setCenterText and formatTime. setProgress clamps to max and
 * posts an invalidate, so it can be called from any thread.
 */
package com.talrera.common.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.talrera.reliao.R;

public class RoundProgressBar extends View {

    private Paint paint;

    private int cricleColor;
    private int cricleProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    /**
     * Default maximum of 180; an attribute value overrides it.
     */
    private int max = 180;
    private int progress;
    private boolean textVisible;
    /**
     * STROKE draws a ring arc, FILL draws a filled pie sector; other values draw only the
     * background circle.
     */
    private int style;

    public static final int STROKE = 0;
    public static final int FILL = 1;

    public RoundProgressBar(final Context context) {
        this(context, null);
    }

    public RoundProgressBar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();

        // Attribute values are read by position in the RoundProgressBar styleable, and each has a
        // literal default for when the attribute is absent.
        final TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);

        cricleColor = mTypedArray.getColor(0, 0xFFFF0000);
        cricleProgressColor = mTypedArray.getColor(1, 0xFF00FF00);
        textColor = mTypedArray.getColor(3, 0xFF00FF00);
        textSize = mTypedArray.getDimension(4, 15);
        roundWidth = mTypedArray.getDimension(2, 5);
        max = mTypedArray.getInteger(5, max);
        textVisible = mTypedArray.getBoolean(6, true);
        style = mTypedArray.getInt(7, 0);

        mTypedArray.recycle();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Both centre coordinates use the width, so the drawing assumes a view at least as tall as
        // it is wide.
        final int centre = getWidth() / 2; // 获取圆心的x坐标
        // Taking half the stroke off keeps the ring inside the view: width 100 and roundWidth 10
        // give centre 50, radius 45, and the stroke spans 40 to 50.
        final int radius = (int) (centre - roundWidth / 2); // 圆环的半径
        paint.setColor(cricleColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿

        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体

        final int percent = (int) (((float) progress / (float) max) * 100); // 中间的进度百分比，先转换成float在进行除法运算，不然都为0
        // The text width is needed to centre the string horizontally; drawing at centre + textSize
        // / 2 roughly centres it vertically on the baseline.
        final float textWidth = paint.measureText(setCenterText(progress)); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // The text is hidden only while progress is 0.
        if (textVisible && progress != 0 && style == STROKE) {
            canvas.drawText(setCenterText(progress), centre - textWidth / 2,
                    centre + textSize / 2, paint); // 画出进度文字
        }

        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setColor(cricleProgressColor); // 设置进度的颜色
        // The oval is the ring's own circle, so the progress arc lies exactly over the background
        // ring.
        final RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限

        switch (style) {
            case STROKE:
            {
                paint.setStyle(Paint.Style.STROKE);
                // Integer sweep, for example progress 45 and max 180 give 360 * 45 / 180 = 90
                // degrees; max 0 draws no sweep, so nothing is divided by zero.
                canvas.drawArc(oval, 0, max == 0 ? 0 : 360 * progress / max, false, paint); // 根据进度画圆弧
                break;
            }
            case FILL:
            {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // true for useCenter closes the arc into a pie slice; progress 0 skips it
                // entirely.
                if (progress != 0)
                    canvas.drawArc(oval, 0, max == 0 ? 0 : 360 * progress / max, true, paint); // 根据进度画圆弧
                break;
            }
        }

    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Zero is allowed; onDraw then draws no arc. The new max is used on the next draw.
     */
    public synchronized void setMax(final int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Values above max are stored as max, so the stored progress stays within 0 to max;
     * postInvalidate schedules the redraw.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public int getCricleColor() {
        return cricleColor;
    }

    public void setCricleColor(final int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public void setCricleProgressColor(final int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(final int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(final float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(final float roundWidth) {
        this.roundWidth = roundWidth;
    }

    /**
     * 播放进度格式 mm:ss/mm:ss
     */
    public String setCenterText(final int time) {
        // For example progress 65 and max 180 give "01:05/03:00".
        final String str = String.format("%s/%s", formatTime(time),
                formatTime(max));
        return str;
    }

    /**
     * 将秒数格式化为 mm:ss
     */
    private String formatTime(final int time) {
        // Rounds times to mm:ss: 5 gives "00:05", 42 gives "00:42", 754 gives 12 minutes and 34
        // seconds, "12:34"; anything of 3600 or more is shown as "59:59".
        String percent = "00:00/00:00";

        if (time >= 3600) {// >= 60:00
            percent = String.format("%s:%s", 59, 59, 59, 59);
        } else if (time >= 0 && time < 10) {// 00:0x
            percent = String
                    .format("%s%s:%s%s", 0, 0, 0, time);
        } else if (time >= 10 && time < 60) {// 00:xx
            percent = String.format("%s%s:%s", 0, 0, time);
        } else if (time >= 60) { // xx:xx
            final int minute = time / 60;
            final int s = time % 60;
            if (minute >= 0 && minute < 10) {
                if (s >= 0 && s < 10) {
                    percent = String.format("%s%s:%s%s", 0, minute, 0, s);
                } else if (s >= 10 && s < 60) {
                    percent = String.format("%s%s:%s", 0, minute, s);
                }
            }
            if (minute >= 10 && minute < 60) {
                if (s >= 0 && s < 10) {
                    percent = String.format("%s:%s%s", minute, 0, s);
                } else if (s >= 10 && s < 60) {
                    percent = String.format("%s:%s", minute, s);
                }
            }
        }
        return percent;
    }

}
