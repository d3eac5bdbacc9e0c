/*
 * Runnable that QqShare.share posts to the activity's UI thread; it calls shareToQQ on the shared
 * tencent field and passes no result listener.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.os.Bundle;

class QqShareTask implements Runnable {
    final QqShare qqShare;
    private final Bundle bundle;
    private final Activity activity;

    QqShareTask(QqShare qqShare, Activity activity, Bundle bundle) {
        this.qqShare = qqShare;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        qqShare.tencent.shareToQQ(activity, bundle, null);
    }
}
