/*
 * Handles the server reply to a gift sent to unlock a private photo. Code 200 marks the photo
 * unlocked, rebuilds the pager, charges the local vcard's gold and posts the shared photo event
 * with index 3; code 822 opens the gold shortage dialog. The URL-decoded description is toasted
 * for every success reply, whatever its code.
 */
package com.talrera.common.module.photos;

import android.widget.Toast;

import de.greenrobot.event.EventBus;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.discover.bean.Gift;
import com.talrera.common.module.shop.bean.SendGiftResults;
import com.talrera.common.module.userinfo.bean.PrivatePhoto;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;

import java.net.URLDecoder;

class GiftSendCallback implements ResultCallback<SendGiftResults> {
    final SecrectPhotosBigShowActivity activity;
    private final PrivatePhoto photo;
    private final Gift gift;

    GiftSendCallback(final SecrectPhotosBigShowActivity activity, final PrivatePhoto photo,
               final Gift gift) {
        this.activity = activity;
        this.photo = photo;
        this.gift = gift;
    }

    @Override
    public void onSuccess(SendGiftResults results) {
        int code = results.getCode();
        if (code == 200) {
            photo.setUnlock(0);
            activity.initViews();
            Vcard vcard = TalreraApplication.instances.getVcard();
            // VIP users (initScreenMetrics true) pay getVip1rice and others pay getPrice; the
            // price text is parsed as an int, so a gift priced 30 against 100 gold leaves 70.
            vcard.setGold(vcard.getGold() - Integer.valueOf(activity.initScreenMetrics() ? gift.getVip1rice() : gift.getPrice()));
            TalreraApplication.getLocalTalrera().setVcard(vcard);
            activity.photoEvent.setPhotos(activity.photos);
            activity.photoEvent.setIndex(3);
            EventBus.getDefault().post(activity.photoEvent);
        } else if (code == 822) {
            activity.showNoGoldDialog();
        }
        Toast.makeText(activity.context, URLDecoder.decode(results.getDescri()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(XMPPError error) {
        // A failed request shows a fixed toast and changes no state.
        Toast.makeText(activity.context, "请求失败", Toast.LENGTH_LONG).show();
    }
}
