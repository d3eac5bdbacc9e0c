package com.talrera.common.utils.app;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Ends the update download: the progress notification goes away, and a finished apk is handed to
 * the installer.
 */
class DownloadCallback extends RequestCallBack<File> {
    final UpdateManager manager;

    DownloadCallback(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        manager.notificationManager.cancel(UpdateManager.NOTIFICATION_ID);
        if (responseInfo != null && responseInfo.result != null) {
            manager.installAPK(responseInfo.result);
        }
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        manager.notificationManager.cancel(UpdateManager.NOTIFICATION_ID);
    }
}
