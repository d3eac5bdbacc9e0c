/*
 * Deferred task that follows the gift dialog listener back through its callback chain to open the
 * adapter's charge dialog.
 */
package com.talrera.common.module.discover.adapter;

class ChargeDialogRunnable implements Runnable {

    final GiftPresentClickListener wrapper;

    ChargeDialogRunnable(GiftPresentClickListener giftUnlockCallback) {

        this.wrapper=giftUnlockCallback;

    }

    @Override
    public void run() {
        wrapper.outer.wrapper.adapter.showChargeDialog();

    }

}
