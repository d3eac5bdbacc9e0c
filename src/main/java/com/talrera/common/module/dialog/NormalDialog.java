/*
 * Modal two-button dialog that inflates its layout and replaces the title and button texts only
 * when they are given. Both buttons get listeners built with this dialog and the caller's
 * callback, and the constructor shows the dialog.
 */
package com.talrera.common.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrera.common.module.photos.business.PhotoLogic;
import com.talrera.reliao.R;

/**
 *功能：普通对话框
 */
public class NormalDialog extends Dialog {

	public static final int lEFT_ONCLICK = 0;
	public static final int RIGHT_ONCLICK = 1;

	public NormalDialog(Context context,String title,String leftText,String rightText,PhotoLogic.DialogClickCallback dialogClickCallback) {

		super(context, R.style.Normal_dialog);

		View content = View.inflate(context, R.layout.message_show_dialog, null);
		TextView tv_center = (TextView) content.findViewById(R.id.tv_center);
		Button leftButton = (Button) content.findViewById(R.id.left_button);
		Button RightButton = (Button) content.findViewById(R.id.right_button);

		// Null or empty texts keep the layout's default wording.
		if(!TextUtils.isEmpty(title)){
			tv_center.setText(title);
		}

		if(!TextUtils.isEmpty(leftText)){
			leftButton.setText(leftText);
		}

		if(!TextUtils.isEmpty(rightText)){
			RightButton.setText(rightText);
		}

		// 按钮监听
		leftButton.setOnClickListener(new LeftClickListener(this,dialogClickCallback));
		RightButton.setOnClickListener(new RightClickListener(this,dialogClickCallback));

		this.setContentView(content);
		// Creating the dialog is enough to display it; callers do not call show themselves.
		this.show();
	}
}
