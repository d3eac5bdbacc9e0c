/*
 * For a VIP user, a tap on the unlock label shows the picture at once, without a server request.
 * It loads the large picture with the blur flag false and saves a DiscoverPicStatus record through
 * the fragment's unlockAdapter. It then flags the hot item as unlocked by VIP, hides the number
 * and name views and broadcasts the unlock.
 */
package com.talrera.common.module.discover.fragment;

import android.view.View;

import com.talrera.common.module.discover.bean.DiscoverPicStatus;
import com.talrera.common.xmpp.utils.XMPPUtils;

/**
 * VIP unlock label for a VIP user: shows the picture, records it as unlocked and tells the
 * other screens.
 */
class VipUnlockClickListener implements View.OnClickListener {

    final UnlockPictureFragment fragment;

    VipUnlockClickListener(UnlockPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.imageWorker.loadImage(XMPPUtils.getdownloadUrl(fragment.hotItem.getLarge_pic()), fragment.picView, false);
        DiscoverPicStatus dps = new DiscoverPicStatus();
        dps.setUnlock(true);
        // The record is keyed by the large-picture path, the same path that was just loaded.
        dps.setPic(fragment.hotItem.getLarge_pic());
        fragment.unlockAdapter.save(dps);
        fragment.hotItem.setIsvipUnlockPic(true);
        fragment.numberView.setVisibility(View.GONE);
        fragment.nameView.setVisibility(View.GONE);
        fragment.broadcastUnlockSuccess(fragment.hotItem);
    }
}
