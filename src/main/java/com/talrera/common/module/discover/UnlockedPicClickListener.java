/*
 * Unlocks an item's large picture locally without sending a gift. It loads the image into the lock
 * view, saves an unlocked status for that picture through the adapter and flags the item as
 * VIP-unlocked. It then hides the count and name views and broadcasts the unlock.
 */
package com.talrera.common.module.discover;

import android.view.View;

import com.talrera.common.module.discover.bean.DiscoverPicStatus;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * 解锁图片点击监听器
 * 
 */
class UnlockedPicClickListener implements View.OnClickListener {

	final UnlockPictureActivity activity;

	UnlockedPicClickListener(UnlockPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.imageWorker.loadImage(XMPPUtils.getdownloadUrl(activity.item.getLarge_pic()), activity.lockImageView, false);
		DiscoverPicStatus dps = new DiscoverPicStatus();
		dps.setUnlock(true);
		dps.setPic(activity.item.getLarge_pic());
		activity.adapter.save(dps);
		activity.item.setIsvipUnlockPic(true);
		activity.unlockCountView.setVisibility(View.GONE);
		activity.unlockNameView.setVisibility(View.GONE);
		// The broadcast comes after the item is flagged, so it carries the updated item.
		activity.broadcastUnlockSuccess(activity.item);
	}

}
