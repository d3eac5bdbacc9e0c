/*
 * ImageView subclass that adds no fields and overrides nothing; each constructor only forwards to
 * ImageView, so it draws exactly as one.
 */
package com.talrera.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 显示未解锁（模糊）图片的ImageView；模糊由ImageWorker加载时处理
 */
public class ObscureImageView extends ImageView {

    public ObscureImageView(Context context) {
        super(context);
    }

    public ObscureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObscureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
