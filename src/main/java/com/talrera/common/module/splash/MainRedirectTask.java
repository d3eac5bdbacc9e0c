/*
 * Opens MainActivity and closes the splash; SplashActivity posts it to its main-looper handler.
 */
package com.talrera.common.module.splash;

import com.talrera.common.module.main.MainActivity;

class MainRedirectTask implements Runnable {
    final SplashActivity activity;

    MainRedirectTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openActivity(MainActivity.class);
        activity.finish();
    }
}
