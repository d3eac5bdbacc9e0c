/*
 * Opens GiftsRecordActivity from MineGiftsActivity when the record icon, which is added only on
 * the user's own gift page, is tapped.
 */
package com.talrera.common.module.gifts;

import android.content.Intent;
import android.view.View;

class RecordClickListener implements View.OnClickListener {

	final MineGiftsActivity activity;

	RecordClickListener(MineGiftsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GiftsRecordActivity.class);
		activity.startActivity(intent);
	}
}
