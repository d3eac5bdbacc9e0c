/*
 * Reply handler for sending a gift to unlock a hot item. Code 200 marks the item unlocked and
 * refreshes the list, and 822 opens the charge dialog. Every success reply then toasts the
 * server's description.
 */
package com.talrera.common.module.discover.adapter;

import android.widget.Toast;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.shop.bean.SendGiftResults;
import com.talrera.common.xmpp.packet.XMPPError;

import java.net.URLDecoder;

class SendGiftCallback implements ResultCallback<SendGiftResults> {
   final DiscoverHotAdapter adapter;
    private final DiscoverHotItem item;

    SendGiftCallback(DiscoverHotAdapter discoverHotAdapter, DiscoverHotItem item) {
        adapter=discoverHotAdapter;
        this.item=item;
    }

    @Override
    public void onSuccess(SendGiftResults sendGiftResults) {
        // Codes other than 200 and 822 change nothing, but they still reach the toast below.
        int code = sendGiftResults.getCode();
        if (code == 200) {
            item.setUnlock(DiscoverHotItem.UnlockStatus.unlocked.value());
            adapter.notifyDataSetChanged();
        } else if (code == 822) {

            adapter.showChargeDialog();
        }
        // The toast runs for every code, including 200 and 822. It uses URLDecoder.decode without
        // a charset, so the platform default charset applies.
        Toast.makeText(adapter.context, URLDecoder.decode(sendGiftResults.getDescri()), Toast.LENGTH_LONG).show();
    }

    /**
     * Errors show a toast and change nothing.
     */
    @Override
    public void onError(XMPPError error) {
        Toast.makeText(adapter.context, "请求失败", Toast.LENGTH_LONG).show();
    }
    
}
