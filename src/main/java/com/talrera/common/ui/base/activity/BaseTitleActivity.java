/*
 * Base activity with a title bar holding a title, a back icon and a right-hand slot.
 * getTitleLayoutResId reveals the title container and supplies the bar layout, and initWidgets
 * then finds the bar's views and makes the back icon finish the activity. Subclasses change the
 * bar through the protected setters, which all need initWidgets to have run first.
 */
package com.talrera.common.ui.base.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrera.reliao.R;

/**
 * @Title: BaseTitleActivity.java
 * @Package com.talrera.common.ui.base.activity
 * @Description: 拥有标题栏的activity基类
 */
public abstract class BaseTitleActivity extends BaseActivity {

    protected TextView titleView;
    protected ImageView backIcon;
    protected LinearLayout rightLayout;

    /**
     * 获取标题栏布局
     *
     * @return 标题栏布局资源ID
     */
    @Override
    protected int getTitleLayoutResId() {
        // Side effect of the getter: titleLayout must already exist when it is called.
        titleLayout.setVisibility(View.VISIBLE);
        return R.layout.title_bar;
    }

    /**
     * 初始化并获取控件资源
     *
     * @see com.talrera.common.ui.base.activity.BaseActivity#initWidgets()
     */
    @Override
    protected void initWidgets() {
        super.initWidgets();

        titleView = (TextView) findViewById(R.id.bar_title);
        backIcon = (ImageView) findViewById(R.id.bar_icon_back);
        // Default back behaviour is to finish; the setBackIcon variants replace it.
        backIcon.setOnClickListener(new BackClickListener(this));
        rightLayout = (LinearLayout) findViewById(R.id.title_bar_right_layout);
    }

    protected void setTitleBarColor(int color) {
        findViewById(R.id.rl_bar).setBackgroundColor(color);
    }

    protected void setTitle(String title) {
        titleView.setText(title);
    }

    protected void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    /**
     * Swaps the image and puts back a listener that still finishes the activity; use the
     * two-argument overload for other behaviour.
     */
    protected void setBackIcon(Drawable drawable) {
        backIcon.setImageDrawable(drawable);
        backIcon.setOnClickListener(new IconBackClickListener(this));
    }

    protected void setBackIcon(Drawable drawable, View.OnClickListener listener) {
        backIcon.setImageDrawable(drawable);
        backIcon.setOnClickListener(listener);
    }

    protected void setBackIconRes(int resId) {
        backIcon.setImageResource(resId);
        backIcon.setOnClickListener(new ResIconBackClickListener(this));
    }

    /**
     * The right slot holds one item at a time: any earlier icon or text is removed first.
     */
    protected void addRightIcon(Drawable drawable, View.OnClickListener listener) {
        rightLayout.removeAllViews();
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageDrawable(drawable);
        imageView.setOnClickListener(listener);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rightLayout.addView(imageView, params);
    }

    /**
     * White text, padded on both sides by the title_padding dimension; also replaces whatever the
     * right slot held.
     */
    protected void addRightText(String text, View.OnClickListener listener) {
        rightLayout.removeAllViews();
        TextView textView = new TextView(this);
        textView.setPadding(getResources().getDimensionPixelSize(R.dimen.title_padding),
                0, getResources().getDimensionPixelSize(R.dimen.title_padding), 0);
        textView.setTextColor(Color.WHITE);
        textView.setOnClickListener(listener);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rightLayout.addView(textView, params);
    }

    protected void addRightIconRes(int resId, View.OnClickListener listener) {
        addRightIcon(getResources().getDrawable(resId), listener);
    }
}
