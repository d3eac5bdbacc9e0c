/*
 * When the update dialog is cancelled, opens the app's store page through a market URI built from
 * the package name. If no installed app handles that URI, the ActivityNotFoundException leads to
 * the Google Play web page for the same package instead.
 */
package com.talrera.common.module.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.talrera.common.utils.dialog.DialogUtils.CancelCallback;

class OpenMarketCallback implements CancelCallback {

    final ShowUpdateDialogTask showUpdateTask;

    OpenMarketCallback(ShowUpdateDialogTask showUpdateTask) {
        this.showUpdateTask = showUpdateTask;
    }

    @Override
    public void onCancel() {
        Uri uri = Uri.parse("market://details?id=" + showUpdateTask.checkTask.activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            showUpdateTask.checkTask.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            //跳到google play
            showUpdateTask.checkTask.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + showUpdateTask.checkTask.activity.getPackageName())));
        }

    }
}
