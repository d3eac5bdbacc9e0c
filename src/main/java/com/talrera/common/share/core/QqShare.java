/*
 * Builds a Bundle from ShareContent and hands it to the Tencent SDK's shareToQQ on the UI thread
 * through QqShareTask. initialize must run before share, because the task reads the tencent field
 * that initialize sets.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

public class QqShare extends ShareChannel {

    Tencent tencent;

    private int reqType = 1;

    @Override
    public void initialize(Context context, ShareConfig config) {
        // Repeated initialize calls keep the first instance and the app id it was created with.
        if (tencent == null) {
            tencent = Tencent.createInstance(config.getAppId(), context);
        }
    }

    @Override
    public void share(Activity activity, ShareContent content) {
        final Bundle bundle = new Bundle();
        bundle.putString("title", content.getTitle());
        bundle.putString("targetUrl", content.getTargetUrl());
        bundle.putString("summary", content.getSummary());
        bundle.putString("imageUrl", content.getImageUrl());
        bundle.putString("appName", "talrera");
        bundle.putInt("req_type", reqType);
        activity.runOnUiThread(new QqShareTask(this, activity, bundle));
    }

    @Override
    public void handleResponse(Intent data, Object handler) {

    }

}
