/*
 * Logs the user in over the shared XMPP connection, using the account and login type held by the
 * LoginActivity and the given password, then routes to the next screen. Any existing session or
 * connection is dropped first, so connect and login start fresh. A failed login is mapped to a
 * localized toast. The activity's content is hidden whether or not the login succeeded. Success is
 * judged afterwards from the connection's authenticated state, which leads either to the
 * profile-completion screen or to MainActivity.
 */
package com.talrera.common.module.login;

import android.app.Activity;

import com.talrera.common.module.main.MainActivity;
import com.talrera.common.module.register.CompleteUserDataActivtiy;
import com.talrera.common.utils.activity.ActivityCollector;
import com.talrera.common.xmpp.core.User;
import com.talrera.common.xmpp.core.XMPPConnection;
import com.talrera.common.xmpp.core.XMPPException;
import com.talrera.common.xmpp.utils.XMPPUtils;
import com.talrera.reliao.R;

class LoginTask implements Runnable {

    final LoginActivity activity;
    private final String password;

    LoginTask(LoginActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void run() {
        XMPPConnection xmppConnection = XMPPUtils.getXMPPConnection();
        // Tears down any prior session before connect, so a retry does not build on the previous
        // login.
        try {
            if (xmppConnection.isAuthenticated()) {
                xmppConnection.disconnect();
            }

            if (xmppConnection.isConnected()) {
                xmppConnection.disconnect();
            }

            //connect ，可能会抛出异常
            xmppConnection.connect();

            //login
            xmppConnection.login(activity.account, password, activity.loginType);
        } catch (XMPPException e) {
            e.printStackTrace();

            // The error type is recognized from the exception message; an unrecognized message
            // returns without a toast, though the finally block still hides the content.
            LoginActivity.LoginErrorType loginErrorType = LoginActivity.LoginErrorType.type(e.getMessage());
            if (loginErrorType == null) {
                return;
            }
            String error = "";
            switch (loginErrorType) {
                case passwordError:
                    error = activity.getString(R.string.password_error);
                    break;
                case deviceidForbiddened:
                    error = activity.getString(R.string.device_forbidden);
                    break;
                // Token bans and account bans show the same account_forbidden message.
                case tokenForbiddened:
                    error = activity.getString(R.string.account_forbidden);
                    break;
                case accountForbiddened:
                    error = activity.getString(R.string.account_forbidden);
                    break;
                case notAuthorized:
                    error = activity.getString(R.string.account_not_exist);
                    break;
            }
            activity.showToast(error);
        } finally {
            activity.hideContent();
        }

        // Also reached after a caught exception, so success is read from the connection state
        // rather than from the try block completing.
        if (xmppConnection.isAuthenticated()) {

            User user = XMPPConnection.getUser();

            if (user != null && user.forceprefectinfo) { //需要强制完善资料
                activity.openActivity(CompleteUserDataActivtiy.class);
            } else {
                ActivityCollector.getInstance().finishAll();
                activity.openActivity(MainActivity.class);
            }

            // The login screen is closed with RESULT_OK only when authenticated; after a failure
            // it stays open for another attempt.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
