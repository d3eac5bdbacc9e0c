package com.talrera.common.module.chat;

import android.content.Intent;

import com.talrera.common.module.shop.ShopActivity;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.formater.VoiceUrlUtils;

/**
 * On confirmation, opens ShopActivity for the current chat partner, passing a Vcard that carries
 * only the partner's normalized jid.
 */
class GiftConfirmCallback implements DialogUtils.OneButtonCallback {
    final GiftClickListener giftClickListener;

    GiftConfirmCallback(final GiftClickListener giftClickListener) {
        this.giftClickListener = giftClickListener;
    }

    @Override
    public void onConfirm() {
        Vcard vcard = new Vcard();
        Intent intent = new Intent(giftClickListener.activity, ShopActivity.class);
        intent.putExtra("vcard_gift", 2);
        // normalizeSuffix is applied to the id in the same way GiftClickListener does for the
        // message's toId.
        vcard.setJid(VoiceUrlUtils.normalizeSuffix(giftClickListener.activity.chatUser.getId()));
        intent.putExtra("vcard", vcard);
        // Started from the activity held by the listener, so the shop opens on top of the chat
        // screen.
        giftClickListener.activity.startActivity(intent);
    }
}
