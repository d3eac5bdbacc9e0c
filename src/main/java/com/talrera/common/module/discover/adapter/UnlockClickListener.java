/*
 * Handles a tap on the gift-unlock label of a hot row. It asks DiscoverService about the gift
 * unlock for the item's small picture and passes a GiftUnlockCallback with this listener and the
 * item. If the call throws NoNetworkException, a long no-network toast is shown.
 */
package com.talrera.common.module.discover.adapter;

import android.view.View;
import android.widget.Toast;

import com.talrera.common.module.discover.DiscoverService;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.reliao.R;

class UnlockClickListener implements View.OnClickListener {
    private final DiscoverHotItem item;
	/**
	 * Package-private so GiftUnlockCallback, which gets this listener, can reach the adapter.
	 */
	final DiscoverHotAdapter adapter;

    UnlockClickListener(DiscoverHotAdapter adapter, DiscoverHotItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            DiscoverService ds = Singletons.getInstance(DiscoverService.class);
            // The small picture id is the key sent for the unlock query, the same id sendGift puts
            // in smallpicid.
            ds.queryGiftUnlock(item.getSmall_pic(), new GiftUnlockCallback(this, item));
        } catch (NoNetworkException e) {
            // The toast uses the adapter's context, because the clicked view is not used here.
            Toast.makeText(adapter.context, R.string.no_network, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
