/*
 * Builds a row with an icon, title, hint, a clickable look text view, arrow, bottom divider and
 * optional top and bottom lines, filled from the SettingNextView styled attributes. The
 * constructor inflates first, then reads the attributes and applies them. The line mode is stored
 * in lineType and applied through updateLineVisibility, so setLineVisible can change it later.
 * Other setters change single children directly. The look view gets a LookClickHandler built
 * around this view, and setLookText can switch it from an image background to plain text.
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

public class VcardItemIconView extends RelativeLayout {
	private ImageView iconView;
	private TextView titleView;
	private TextView hintView;
	private TextView lookView;
	private View bottomDivider;
	private ImageView arrowView;

	private boolean showDivider = false;

	private View lineTop;
	private View lineBottom;

	protected boolean enabled = true;
	
	/**
	 * These match the values read from attribute index 8 and the values setLineVisible accepts.
	 */
	public static final int LINE_TYPE_NONE = 0 ; // 无线
	public static final int LINE_TYPE_TOP = 1; // 上线
	public static final int LINE_TYPE_BOTTOM = 2 ; // 下线
	public static final int LINE_TYPE_ALL = 3; // 上下线
	// 0无线,1上线,2下线,3上下线
	int lineType = LINE_TYPE_NONE;

	public VcardItemIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();

		// Reads the same attribute set as SettingNextItemIconView, plus index 5 for the look
		// view's background resource.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingNextView);
		String title = typedArray.getString(0);
		int icon = typedArray.getResourceId(1, -1);
		int arrowImg = typedArray.getResourceId(4, -1);
		int lookImg = typedArray.getResourceId(5, -1);
		String hint = typedArray.getString(2);
		showDivider = typedArray.getBoolean(3, false);
		lineType = typedArray.getInt(8, 0);
		typedArray.recycle();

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
		// With no look image the background is cleared rather than the view hidden, so the look
		// view keeps its place and can still show text.
		if (lookImg == -1) {
			lookView.setBackground(null);
		} else {
			lookView.setBackgroundResource(lookImg);
		}

		titleView.setText(title);
		hintView.setText(hint);
		isShowDivider(showDivider);
		updateLineVisibility();
	}
	
	/**
	 * Unrecognised values match no case and leave both lines at their current visibility.
	 */
	private void updateLineVisibility(){
		switch (lineType) {
		case LINE_TYPE_NONE:
			lineTop.setVisibility(View.GONE);
			lineBottom.setVisibility(View.GONE);
			break;
		case LINE_TYPE_TOP:
			lineTop.setVisibility(View.VISIBLE);
			lineBottom.setVisibility(View.GONE);
			break;
		case LINE_TYPE_BOTTOM:
			lineTop.setVisibility(View.GONE);
			lineBottom.setVisibility(View.VISIBLE);
			break;
		case LINE_TYPE_ALL:
			lineTop.setVisibility(View.VISIBLE);
			lineBottom.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * Stores the new mode and applies it at once, e.g. LINE_TYPE_BOTTOM hides the top line and
	 * shows the bottom one.
	 */
	public void setLineVisible(int lineType) {
		this.lineType = lineType;
		updateLineVisibility();
	}
	
	/**
	 * GONE frees the arrow's space, unlike the INVISIBLE used when no arrow attribute is given.
	 */
	public void hideArrow(){
		this.arrowView.setVisibility(View.GONE);
	}
	
	private void initViews() {
		inflate(getContext(), R.layout.layout_vcard_item_icon_view, this);

		iconView = (ImageView) findViewById(R.id.iv_icon);
		titleView = (TextView) findViewById(R.id.tv_title);
		hintView = (TextView) findViewById(R.id.tv_hint);
		lookView = (TextView) findViewById(R.id.tv_look);
		bottomDivider = findViewById(R.id.bottom_divider);
		arrowView = (ImageView) findViewById(R.id.iv_arrow);
		// The title starts in text_deep_gray, but setViewEnabled(true) switches it to
		// text_black_nick, so toggling enabled changes the colour from its initial one.
		titleView.setTextColor(getResources().getColor(R.color.text_deep_gray));

		lineTop = findViewById(R.id.line_top);
		lineBottom = findViewById(R.id.line_bottom);

		lookView.setOnClickListener(new LookClickHandler(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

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

	public void setLookBackground(int bg) {
		lookView.setBackgroundResource(bg);
	}

	public void setLookBackground(Drawable backgroundDrawable) {
		lookView.setBackground(backgroundDrawable);
	}

	public void setHintTextColor(int color) {
		hintView.setTextColor(color);
	}

	public void setHintBackground(Drawable background) {
		hintView.setBackgroundDrawable(background);
	}

	/**
	 * Despite the query-like name, this only sets the bottom divider's visibility.
	 */
	public void isShowDivider(boolean show) {
		if (show) {
			bottomDivider.setVisibility(View.VISIBLE);
		} else {
			bottomDivider.setVisibility(View.GONE);
		}
	}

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

	/**
	 * Turns the row into a text label: the hint becomes GONE, any look background image is cleared
	 * and str is shown in text_deep_gray. Unlike setHintText, null or empty input is not filtered.
	 */
	public void setLookText(String str) {
		this.hintView.setVisibility(View.GONE);
		this.lookView.setBackground(null);
		this.lookView.setTextColor(getResources().getColor(R.color.text_deep_gray));
		lookView.setText(str);
	}

	public interface VcardRightTextListener {
		void onTextClick(TextView textView);

		void onViewClick(View view);
	}

	/**
	 * Stores the listener and at once calls onTextClick with the hint view, not with the look view
	 * and not on a tap.
	 */
	public void setOnRightTextOnclick(VcardRightTextListener rightTextListener) {
		this.rightTextListener = rightTextListener;
		if (rightTextListener != null) {
			rightTextListener.onTextClick(hintView);
		}
	}

	VcardRightTextListener rightTextListener;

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
