/*
 * Handles taps inside the gift-unlock dialog. On the present button it sends the gift if the local
 * user's gold covers the price, or otherwise schedules the charge dialog; every tap then dismisses
 * the dialog.
 */
package com.talrera.common.module.discover.adapter;

import android.view.View;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.discover.bean.DiscoverHotItem;
import com.talrera.common.module.discover.bean.GiftUnlockResults;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class GiftPresentClickListener implements OnClickListener {

    private final GiftUnlockResults results;
    private final DiscoverHotItem item;
    final GiftUnlockCallback outer;

    GiftPresentClickListener(GiftUnlockCallback giftUnlockCallback, GiftUnlockResults giftUnlockResults, DiscoverHotItem item) {
        this.outer=giftUnlockCallback;
        this.results = giftUnlockResults;
        this.item = item;
    }

    @Override
    public void onClick(DialogPlus dialogPlus, View view) {
        if (view.getId() == R.id.btn_presented) {
            // The price is parsed from a string, and equal amounts pass: gold 80 against price
            // "80" sends the gift, while gold 79 does not.
            if(TalreraApplication.getLocalTalrera().getVcard().getGold()>=Integer.valueOf(results.getGift().getPrice())){
                outer.wrapper.adapter.sendGift(item, results.getGift());
            }else{
                // The charge dialog opens 500 ms later on the hot adapter's static handler, after
                // this dialog has been dismissed below.
                DiscoverHotAdapter.mHandler.postDelayed(new ChargeDialogRunnable(this), 500);
            }
        }
        dialogPlus.dismiss();
    }
}
