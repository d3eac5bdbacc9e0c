/*
 * Updates the gender radios on the profile-completion screen. A check sets the activity's gender
 * to male or female. It also swaps each radio's left icon and text colour between the highlighted
 * look and the gray icon with white text. A choice made while gender is still empty also shows a
 * tip dialog.
 */
package com.talrera.common.module.register;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;

class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {

	Drawable boyGrayIcon;
	Drawable girlGrayIcon;
	Drawable boyIcon;
	Drawable girlIcon;

	final CompleteUserDataActivtiy activity;

	SexCheckedListener(CompleteUserDataActivtiy activity) {
		this.activity = activity;
		// The four drawables are loaded once here and reused on every change. Each one gets its
		// bounds set before use because setCompoundDrawables draws with the bounds already set.
		boyGrayIcon = activity.getResources().getDrawable(R.drawable.register_icon_boy_gray);
		girlGrayIcon = activity.getResources().getDrawable(R.drawable.register_icon_girl_gray);
		boyIcon = activity.getResources().getDrawable(R.drawable.register_icon_boy);
		girlIcon = activity.getResources().getDrawable(R.drawable.register_icon_girl);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// This check runs before the switch assigns gender, so the tip appears only for a
		// selection made while gender is empty, normally the first one.
		if (TextUtils.isEmpty(activity.gender)) {
			DialogUtils.showTipDialog(activity, activity.getString(R.string.tip_sex_confirm),
					activity.getString(R.string.I_see), DialogPlus.Gravity.CENTER);
		}
		switch (checkedId) {
		case R.id.rb_man:
			activity.gender = "male";
			boyIcon.setBounds(0, 0, boyIcon.getIntrinsicWidth(), boyIcon.getIntrinsicHeight());
			girlGrayIcon.setBounds(0, 0, girlGrayIcon.getIntrinsicWidth(), girlGrayIcon.getIntrinsicHeight());
			activity.manRadio.setCompoundDrawables(boyIcon, null, null, null);
			activity.manRadio.setTextColor(activity.getResources().getColor(R.color.set_boy_select));
			activity.girlRadio.setCompoundDrawables(girlGrayIcon, null, null, null);
			activity.girlRadio.setTextColor(activity.getResources().getColor(R.color.white));
			break;
		case R.id.rb_girl:
			activity.gender = "female";
			boyGrayIcon.setBounds(0, 0, boyGrayIcon.getIntrinsicWidth(), boyGrayIcon.getIntrinsicHeight());
			girlIcon.setBounds(0, 0, girlIcon.getIntrinsicWidth(), girlIcon.getIntrinsicHeight());
			activity.manRadio.setCompoundDrawables(boyGrayIcon, null, null, null);
			activity.manRadio.setTextColor(activity.getResources().getColor(R.color.white));
			activity.girlRadio.setCompoundDrawables(girlIcon, null, null, null);
			activity.girlRadio.setTextColor(activity.getResources().getColor(R.color.sex_girl_select));
			break;

		// Any other id leaves gender and the radio styling unchanged.
		default:
			break;
		}
	}

}
