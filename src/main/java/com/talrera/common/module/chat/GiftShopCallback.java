/*
 * Opens the shop from the gift-limit dialog, passing a Vcard whose jid is the chat partner's id
 * after normalizeSuffix, plus a vcard_gift extra of 2, so the shop receives the partner's
 * identity.
 */
package com.talrera.common.module.chat;

import android.content.Intent;

import com.talrera.common.module.shop.ShopActivity;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.utils.dialog.DialogUtils;
import com.talrera.common.utils.formater.VoiceUrlUtils;

class GiftShopCallback implements DialogUtils.OneButtonCallback {
    final ResendClickListener parent;

    GiftShopCallback(ResendClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        Vcard vcard = new Vcard();
        Intent intent = new Intent(parent.activity, ShopActivity.class);
        intent.putExtra("vcard_gift", 2);
        vcard.setJid(VoiceUrlUtils.normalizeSuffix(parent.activity.chatUser.getId()));
        intent.putExtra("vcard", vcard);
        parent.activity.startActivity(intent);
    }
}
