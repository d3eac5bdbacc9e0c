/*
 * On click, shows the content progress and asks DiscoverService which gift unlocks the item's
 * small picture. It passes a GiftUnlockResultCallback that hides the progress when the answer
 * arrives. With no network, the progress is hidden at once and a toast is shown instead.
 */
package com.talrera.common.module.discover;

import android.view.View;

import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

/**
 * 点击解锁图片监听器
 * 
 */
class UnlockPictureClickListener implements View.OnClickListener {

	final UnlockPictureActivity activity;

	UnlockPictureClickListener(UnlockPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showContent();
		try {
			Singletons.getInstance(DiscoverService.class).queryGiftUnlock(activity.item.getSmall_pic(), new GiftUnlockResultCallback(this));
		} catch (NoNetworkException e) {
			activity.hideContent();
			activity.showToast(R.string.no_network);
			e.printStackTrace();
		}
	}

}
