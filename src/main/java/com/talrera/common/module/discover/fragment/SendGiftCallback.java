/*
 * Receives the server reply after the unlock gift for a discover item is sent. Every reply the
 * fragment can still show produces a long toast with its description. Code 200 also marks the item
 * unlocked, asks the fragment to redraw its unlock state and broadcasts the change. Errors only
 * produce a fixed failure toast.
 */
package com.talrera.common.module.discover.fragment;

import android.widget.Toast;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.shop.bean.SendGiftResults;
import com.talrera.common.xmpp.packet.XMPPError;

import java.net.URLDecoder;

/**
 * Reply to the unlock gift: code 200 unlocks the picture and tells the other screens.
 */
class SendGiftCallback implements ResultCallback<SendGiftResults> {

    final UnlockPictureFragment fragment;
    /**
     * The item given at construction, not read from the fragment when the reply arrives. It is the
     * one whose state is changed and broadcast.
     */
    private final DiscoverHotItem item;

    SendGiftCallback(UnlockPictureFragment fragment, DiscoverHotItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onSuccess(SendGiftResults results) {
        // A detached fragment has no activity to show a toast on, so the reply is dropped.
        if (results == null || fragment.getActivity() == null) {
            return;
        }
        // The description arrives URL-encoded. The one-argument URLDecoder.decode uses the
        // platform default charset.
        Toast.makeText(fragment.getActivity(), URLDecoder.decode(results.getDescri()), Toast.LENGTH_LONG).show();
        if (results.getCode() == 200) {
            // The status is set first, so the redraw and the broadcast that follow both see the
            // item as unlocked.
            item.setUnlock(DiscoverHotItem.UnlockStatus.unlocked.value());
            fragment.refreshUnlockState();
            fragment.broadcastUnlockSuccess(item);
        }
    }

    @Override
    public void onError(XMPPError err) {
        // Same guard as in onSuccess: with no activity there is nowhere to show the toast.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
