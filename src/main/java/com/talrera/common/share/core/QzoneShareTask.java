/*
 * Runnable that QzoneShare.share posts to the UI thread; it calls shareToQzone and passes the
 * QzoneShare itself as the listener, so results reach its onCancel, onComplete and onError.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.os.Bundle;

class QzoneShareTask implements Runnable {
    final QzoneShare qzoneShare;
    private final Activity activity;
    private final Bundle bundle;

    QzoneShareTask(QzoneShare qzoneShare, Activity activity, Bundle bundle) {
        this.qzoneShare = qzoneShare;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        qzoneShare.tencent.shareToQzone(activity, bundle, qzoneShare);
    }
}
