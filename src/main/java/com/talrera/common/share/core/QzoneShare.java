/*
 * Shares to Qzone: share packs ShareContent into a Bundle and posts a QzoneShareTask to the UI
 * thread. That task passes this object to shareToQzone as the IUiListener, so the SDK's cancel,
 * complete and error results arrive in the three callbacks below, which only log. Unlike QqShare,
 * initialize creates a new Tencent instance on every call.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talrera.common.utils.log.LogUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QzoneShare extends ShareChannel implements IUiListener {

    Tencent tencent;

    private int reqType = 1;

    @Override
    public void initialize(Context context, ShareConfig config) {
        tencent = Tencent.createInstance(config.getAppId(), context);
    }

    @Override
    public void share(Activity activity, ShareContent content) {
        final Bundle bundle = new Bundle();
        // A null content still posts the task, with an empty Bundle.
        if (content != null) {
            bundle.putInt("req_type", reqType);
            bundle.putString("title", content.getTitle());
            bundle.putString("summary", content.getSummary());
            // With reqType fixed at 1, this test passes and targetUrl is included.
            if (reqType != 6) {
                bundle.putString("targetUrl", content.getTargetUrl());
            }
            // The image goes in as a one-element list under imageUrl; a null image URL still gives
            // a list of size one holding null.
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add(content.getImageUrl());
            bundle.putStringArrayList("imageUrl", imgs);
        }
        activity.runOnUiThread(new QzoneShareTask(this, activity, bundle));
    }

    @Override
    public void handleResponse(Intent data, Object handler) {

    }

    @Override
    public void onCancel() {
        LogUtils.jLog().e("onCancel");
    }

    @Override
    public void onComplete(Object response) {
        LogUtils.jLog().e("onComplete");
    }

    @Override
    public void onError(UiError error) {
        LogUtils.jLog().e("onError");
    }

}
