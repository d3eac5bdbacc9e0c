package com.talrera.common.module.photos;

/**
 * Runnable that shows the not-enough-gold dialog of the activity reached through the listener's owner chain.
 */
class HideActionBarTask implements Runnable {
    final GiftUnlockDialogListener listener;

    HideActionBarTask(GiftUnlockDialogListener giftunlockdialoglistener) {
        listener = giftunlockdialoglistener;
    }

    @Override
    public void run() {
        listener.unlockCallback.unlockListener.adapter.activity.showNoGoldDialog();
    }
}
