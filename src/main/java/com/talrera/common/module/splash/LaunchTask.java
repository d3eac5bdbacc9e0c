/*
 * Runs on a background thread started by SplashActivity and decides where the app goes after the
 * splash screen, keeping the splash up for at least two seconds. A first launch or a changed
 * version name sends the activation request, saves the new version and opens the guide screen.
 * Otherwise it asks the activity to open login or main, depending on whether XMPPConnection has
 * login info.
 */
package com.talrera.common.module.splash;

import android.content.Intent;
import android.content.SharedPreferences;

import com.talrera.common.module.guide.GuideActivity;
import com.talrera.common.utils.app.AppInfo;
import com.talrera.common.xmpp.core.XMPPConnection;

class LaunchTask implements Runnable {
    final SplashActivity activity;

    LaunchTask(SplashActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        boolean firstLauch = activity.preferences.getBoolean("isFirstLauch", true);
        String lastVersion = activity.preferences.getString("version", "");
        String currentVersion = AppInfo.getVersionName(true);
        long l = System.currentTimeMillis();
        if (firstLauch || !currentVersion.equals(lastVersion)) {
            activity.sendActivation();
        }
        // The time spent on the synchronous activation call counts toward the two-second minimum.
        // If it took 500 ms the thread sleeps 1500 ms; if it took 2500 ms there is no sleep.
        long timeDiff = System.currentTimeMillis() - l;
        if (timeDiff < 2000) {
            try {
                Thread.sleep(2000 - timeDiff);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // This uses the values read at the start, so it repeats the decision made before the
        // activation call.
        if (firstLauch || !currentVersion.equals(lastVersion)) {
            SharedPreferences.Editor edit = activity.preferences.edit();
            edit.putBoolean("isFirstLauch", false);
            edit.putString("version", currentVersion);
            edit.commit();
            Intent intent = new Intent(activity, GuideActivity.class);
            intent.putExtra("isFirstLauch", true);
            activity.startActivity(intent);
            activity.finish();
        } else {
            if (XMPPConnection.getLoginInfo() == null) {
                activity.redirectToLogin();
            } else {
                activity.redirectToMain();
            }
        }
    }
}
