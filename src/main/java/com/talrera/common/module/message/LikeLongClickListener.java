/*
 * Long-press handler for the like list that returns true, consuming the event, so a long press on
 * a row does nothing and no ordinary click follows.
 */
package com.talrera.common.module.message;

import android.view.View;
import android.widget.AdapterView;

class LikeLongClickListener implements AdapterView.OnItemLongClickListener{
	final WhoLikeMeActivity activity;
	LikeLongClickListener(WhoLikeMeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		return true;
	}
}
