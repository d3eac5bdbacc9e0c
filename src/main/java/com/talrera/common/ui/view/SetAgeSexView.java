/*
 * Shows an age label and a sex icon in a compound view inflated from layout_age_sex into this
 * RelativeLayout. The constructor reads the text (index 0), icon (1) and background (2) from
 * styled attributes and applies each only when it is set, using -1 as the "unset" resource id.
 * Later background changes go to the inflated content.
 */
package com.talrera.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrera.reliao.R;

public class SetAgeSexView extends RelativeLayout {
    private Context context;
    private TextView ageTextView;
    private ImageView sexImageView;
    private View contentView;

    public SetAgeSexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        contentView = View.inflate(context, R.layout.layout_age_sex, this);
        sexImageView = (ImageView) findViewById(R.id.iv_view_sex);
        ageTextView = (TextView) findViewById(R.id.tv_view_age);

        TypedArray type = context.obtainStyledAttributes(attrs,
                R.styleable.SetAgeSexView);
        String str = type.getString(0);
        // Missing resource attributes come back as -1, which the checks below skip.
        int background = type.getResourceId(2, -1);
        int sexImage = type.getResourceId(1, -1);
        type.recycle();

        if (background != -1) {
            contentView.setBackgroundResource(background);
        }

        if (sexImage != -1) {
            sexImageView.setImageResource(sexImage);
        }
        if (!TextUtils.isEmpty(str)) {
            ageTextView.setText(str);
        }
    }

    public void setTextColor(int color) {
        ageTextView.setTextColor(color);
    }

    @Override
    public void setBackground(Drawable background) {
        // The superclass constructor can set a background before contentView is assigned, so a
        // null contentView falls back to the normal behaviour.
        if (contentView == null) {
            super.setBackground(background);
            return;
        }
        contentView.setBackgroundDrawable(background);
    }
}
