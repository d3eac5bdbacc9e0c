/*
 * Confirm callback passed into the resend dialog; its empty handler leaves the tapped message and
 * its send state unchanged.
 */
package com.talrera.common.module.chat;

import com.talrera.common.utils.dialog.DialogUtils;

class CancelResendCallback implements DialogUtils.ConfirmCallback {
    final ResendClickListener parent;

    CancelResendCallback(ResendClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
    }
}
