/*
 * Handles clicks in the gift confirmation dialog built by ShopActivity.showGiftDialog. Only the
 * present button acts: it starts the send request, closes the dialog and shows the progress view,
 * which SendGiftCallback later hides.
 */
package com.talrera.common.module.shop;

import android.view.View;

import com.talrera.common.module.shop.bean.GiftItem;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class GiftDialogClickListener implements OnClickListener {
    final ShopActivity activity;
    private final GiftItem gift;

    GiftDialogClickListener(ShopActivity activity, GiftItem gift) {
        this.activity = activity;
        this.gift = gift;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.btn_presented:
                activity.sendGift(gift);
                dialog.dismiss();
                activity.showContent();
                break;

            default:
                break;
        }

    }
}
