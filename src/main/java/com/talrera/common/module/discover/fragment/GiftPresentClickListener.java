package com.talrera.common.module.discover.fragment;

import android.view.View;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.discover.bean.Gift;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

/**
 * Gift dialog: "present" sends the gift when the user has the gold for it, otherwise the
 * no-gold dialog follows once this one has closed.
 */
class GiftPresentClickListener implements OnClickListener, Runnable {

    final UnlockPictureFragment fragment;
    private final Gift gift;

    GiftPresentClickListener(UnlockPictureFragment fragment, Gift gift) {
        this.fragment = fragment;
        this.gift = gift;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        if (view.getId() == R.id.btn_presented) {
            if (TalreraApplication.getLocalTalrera().getVcard().getGold() >= Integer.valueOf(gift.getPrice())) {
                fragment.sendGiftUnlock(fragment.hotItem, gift);
            } else {
                UnlockPictureFragment.mainHandler.postDelayed(this, 500);
            }
        }
        dialog.dismiss();
    }

    @Override
    public void run() {
        fragment.showNoGoldDialog();
    }
}
