/*
 * Opens the login-or-register screen and closes the splash; SplashActivity posts it to its
 * main-looper handler.
 */
package com.talrera.common.module.splash;

import com.talrera.common.module.login.LoginOrRegisterActivity;

class LoginRedirectTask implements Runnable {
    final SplashActivity activity;

    LoginRedirectTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openActivity(LoginOrRegisterActivity.class);
        activity.finish();
    }
}
