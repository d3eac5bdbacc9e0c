/*
 * Forwards a click to the adapter's registered OnIconClickListener with the clicked view's tag,
 * and does nothing if none is registered; LinkClickListener expects that tag to be a ChatMessage.
 */
package com.talrera.common.module.message;

import android.view.View;

class IconClickListener implements View.OnClickListener {
	final SystemNoticeAdapter adapter;
	IconClickListener(SystemNoticeAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		if (adapter.addOnIconClickListener != null)
			adapter.addOnIconClickListener.onIconClick(v.getTag());
	}
}
