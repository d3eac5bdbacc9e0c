/*
 * Completes a gift send for ShopActivity. On server code 200 it records the gift as a chat toast
 * message, lowers the cached gold and broadcasts a vcard change so the shop's gold label redraws.
 * It also closes the shop when the shop was opened from a vcard or a chat. The server's
 * URL-decoded description is toasted for every reply, successful or not.
 */
package com.talrera.common.module.shop;

import android.content.Intent;

import de.greenrobot.event.EventBus;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.shop.bean.GiftItem;
import com.talrera.common.module.shop.bean.SendGiftResults;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;

import java.net.URLDecoder;

class SendGiftCallback implements ResultCallback<SendGiftResults> {
    final ShopActivity activity;
    private final GiftItem gift;

    SendGiftCallback(ShopActivity activity, GiftItem gift) {
        this.activity = activity;
        this.gift = gift;
    }

    @Override
    public void onSuccess(SendGiftResults results) {
        activity.hideContent();
        if (results.getCode() == 200) {
            activity.onGiftSent(gift);
            // The server took the price (the VIP price for VIPs); the cached gold follows it.
            Vcard vcard = TalreraApplication.getLocalTalrera().getVcard();
            // Example: with gold 500, VIP level 1 and a VIP price of "80", the gold becomes 420;
            // at level 0 the regular price is used. A price that is not a number throws
            // NumberFormatException.
            vcard.setGold(vcard.getGold() - Integer.valueOf(vcard.getViplevel() > 0 ? gift.getVip1rice() : gift.getPrice()));

            Intent intent = new Intent("com.talrera.common.action_vcard_change");
            activity.sendBroadcast(intent);
            VcardEventData eventData = new VcardEventData();
            eventData.setIndex(3);

            // In chat mode the event is posted with index 7 and giftType is reset to 0, so the
            // check below does not finish a second time. The index 3 value is never posted.
            if (activity.giftType == ShopActivity.GIFT_TYPE_CHAT) {
                eventData.setIndex(7);
                activity.finish();
                EventBus.getDefault().post(eventData);
                activity.giftType = 0;
            }

            if (activity.giftType == ShopActivity.GIFT_TYPE_VCARD
                    || activity.giftType == ShopActivity.GIFT_TYPE_CHAT) {
                activity.finish();
            }
        }

        activity.showToast(URLDecoder.decode(results.getDescri()));

    }

    @Override
    public void onError(XMPPError error) {
        activity.hideContent();
    }

}
