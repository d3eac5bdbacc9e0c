/*
 * Builds a settings row by inflating a layout with an icon, title, hint, arrow, bottom divider and
 * top and bottom lines into this RelativeLayout, then filling those children from the
 * SettingNextView styled attributes. The constructor sets every child from the attributes once.
 * After that, the public setters change single children directly, with no model kept between
 * calls. A listener for the right-hand hint text can be registered, and the hint view gets a
 * HintClickHandler built around this view when the layout is inflated.
 */
package com.talrera.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrera.reliao.R;

public class SettingNextItemIconView extends RelativeLayout {
	private ImageView iconView;
	private TextView titleView;
	private TextView hintView;
	private View bottomDivider;
	private ImageView arrowView;

	/**
	 * Only set from the attribute during construction; setDividerVisible changes the divider but
	 * does not update this field.
	 */
	private boolean showDivider = false;

	private View lineTop;
	private View lineBottom;

	protected boolean enabled = true;
	// 0无线,1上线,2下线,3上下线
	int lineType = 0;

	/**
	 * initViews must run first because every attribute step below writes to children that exist
	 * only after inflation.
	 */
	public SettingNextItemIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingNextView);
		String title = typedArray.getString(0);
		// A missing resource attribute yields -1, which the checks below treat as no image.
		int icon = typedArray.getResourceId(1, -1);
		int arrowImg = typedArray.getResourceId(4, -1);
		String hint = typedArray.getString(2);
		showDivider = typedArray.getBoolean(3, false);
		lineType = typedArray.getInt(8, 0);
		typedArray.recycle();

		// The icon is GONE when absent and frees its space, while the arrow below is INVISIBLE and
		// still reserves its width.
		if (icon == -1) {
			iconView.setVisibility(GONE);
		} else {
			iconView.setImageResource(icon);
		}

		if (arrowImg == -1) {
			arrowView.setVisibility(View.INVISIBLE);
		} else {
			arrowView.setImageResource(arrowImg);
		}

		titleView.setText(title);
		hintView.setText(hint);
		setDividerVisible(showDivider);
		// Values outside 0 to 3 match no case, so both lines keep whatever visibility the inflated
		// layout gave them.
		switch (lineType) {
		case 0:
			lineTop.setVisibility(View.GONE);
			lineBottom.setVisibility(View.GONE);
			break;
		case 1:
			lineTop.setVisibility(View.VISIBLE);
			lineBottom.setVisibility(View.GONE);
			break;
		case 2:
			lineTop.setVisibility(View.GONE);
			lineBottom.setVisibility(View.VISIBLE);
			break;
		case 3:
			lineTop.setVisibility(View.VISIBLE);
			lineBottom.setVisibility(View.VISIBLE);
			break;
		}
	}

	private void initViews() {
		inflate(getContext(), R.layout.setting_next_item_icon_view, this);

		iconView = (ImageView) findViewById(R.id.iv_icon);
		titleView = (TextView) findViewById(R.id.tv_title);
		hintView = (TextView) findViewById(R.id.tv_hint);
		bottomDivider = findViewById(R.id.bottom_divider);
		arrowView = (ImageView) findViewById(R.id.iv_arrow);
		titleView.setTextColor(getResources().getColor(R.color.text_black_nick));

		lineTop = findViewById(R.id.line_top);
		lineBottom = findViewById(R.id.line_bottom);
		hintView.setOnClickListener(new HintClickHandler(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Disabling greys the title and makes it clickable. Enabling restores the text_black_nick
	 * colour set in initViews and makes the title non-clickable again.
	 */
	public void setViewEnabled(boolean enabled) {
		this.enabled = enabled;
		if (enabled) {
			titleView.setTextColor(getResources().getColor(R.color.text_black_nick));
			titleView.setClickable(false);
			setEnabled(true);
		} else {
			titleView.setTextColor(Color.GRAY);
			titleView.setClickable(true);
			setEnabled(false);
		}
	}

	public void setHintTextColor(int color) {
		hintView.setTextColor(color);
	}

	public void setHintBackground(Drawable background) {
		hintView.setBackgroundDrawable(background);
	}

	public void setDividerVisible(boolean show) {
		if (show) {
			bottomDivider.setVisibility(View.VISIBLE);
		} else {
			bottomDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * Null or empty input is ignored, so this cannot clear the hint; setTitle behaves the same way
	 * for the title.
	 */
	public void setHintText(String str) {
		if (!TextUtils.isEmpty(str)) {
			hintView.setText(str);
		}
	}

	public void setTitle(String str) {
		if (!TextUtils.isEmpty(str)) {
			titleView.setText(str);
		}
	}

	public interface SettingNextRightTextListener {
		void onTextClick(TextView textView);

		void onViewClick(View view);
	}

	/**
	 * Stores the listener and at once calls onTextClick with the hint view, instead of waiting for
	 * a tap. onViewClick is not called anywhere in this class.
	 */
	public void setOnRightTextOnclick(SettingNextRightTextListener rightTextListener) {
		this.rightTextListener = rightTextListener;
		if (rightTextListener != null) {
			rightTextListener.onTextClick(hintView);
		}
	}

	SettingNextRightTextListener rightTextListener;

	/**
	 * The returned text has leading and trailing whitespace trimmed; getHintTitleText does the
	 * same for the hint.
	 */
	public String getTitleText() {
		return titleView.getText().toString().trim();
	}

	public String getHintTitleText() {
		return hintView.getText().toString().trim();
	}

	public void setLeftIcon(int icon) {
		iconView.setImageResource(icon);
	}
}
