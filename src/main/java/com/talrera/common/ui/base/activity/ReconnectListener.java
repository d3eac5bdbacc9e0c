/*
 * Cancel callback of a dialog: it calls showContent, then reconnects XMPP on a new thread through
 * XmppConnectRunnable, which calls hideContent when done.
 */
package com.talrera.common.ui.base.activity;

import com.talrera.common.utils.dialog.DialogUtils;

class ReconnectListener implements DialogUtils.CancelCallback {

    final BaseActivity activity;

    ReconnectListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.showContent();
        new Thread(new XmppConnectRunnable(this)).start();
    }

}
