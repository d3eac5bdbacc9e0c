/*
 * Opens VcardActivity for a tapped row of the like list, passing that user's jid as the
 * "user_vcard_id" extra.
 */
package com.talrera.common.module.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrera.common.module.userinfo.VcardActivity;

class LikeItemClickListener implements AdapterView.OnItemClickListener{
	final WhoLikeMeActivity activity;
	LikeItemClickListener(WhoLikeMeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, VcardActivity.class);
		// Positions run one ahead of the likes list, so position 1 opens likes.get(0).
		intent.putExtra("user_vcard_id", activity.likes.get(position - 1).getJid());
		activity.startActivity(intent);
	}
}
