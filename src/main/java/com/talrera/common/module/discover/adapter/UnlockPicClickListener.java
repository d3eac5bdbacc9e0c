/*
 * Click handler that reveals a hot item's large picture in its row. It loads the picture into the
 * row's view, saves an unlocked status record through the adapter's statusDao, sets the item's
 * VIP-unlock flag and hides both unlock labels.
 */
package com.talrera.common.module.discover.adapter;

import android.view.View;

import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.discover.bean.DiscoverPicStatus;
import com.talrera.common.xmpp.utils.XMPPUtils;

class UnlockPicClickListener implements View.OnClickListener {
  final DiscoverHotAdapter adapter;
    private final DiscoverHotItem item;
    private final DiscoverHotAdapter.HotViewHolder holder;

    UnlockPicClickListener(DiscoverHotAdapter discoverHotAdapter, DiscoverHotItem item, DiscoverHotAdapter.HotViewHolder holder) {
        adapter=discoverHotAdapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.imageWorker.loadImage(XMPPUtils.getdownloadUrl(item.getLarge_pic()), holder.largePicView, false);
        // The record holds only the unlock flag and the large picture path taken from the item.
        DiscoverPicStatus discoverPicStatus = new DiscoverPicStatus();
        discoverPicStatus.setUnlock(true);
        discoverPicStatus.setPic(item.getLarge_pic());
        adapter.statusDao.save(discoverPicStatus);
        item.setIsvipUnlockPic(true);
        // Hiding the count and name views leaves only the loaded picture visible in this row.
        holder.unlockNumView.setVisibility(View.GONE);
        holder.unlockNameView.setVisibility(View.GONE);

    }
}
