/*
 * Shows the splash screen. On create it adds a home-screen shortcut once, fades the root layout in
 * and starts LaunchTask on a new thread. LaunchTask reads the shared preferences field and calls
 * back into sendActivation, redirectToLogin and redirectToMain. The redirects post runnables to a
 * main-looper handler, so navigation runs on the UI thread even though the request comes from the
 * background thread.
 */
package com.talrera.common.module.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.talrera.common.net.HttpFactory;
import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.common.utils.app.AppInfo;
import com.talrera.common.utils.device.DeviceIdUtils;
import com.talrera.reliao.R;

/**
 * <b>Description:</b> 启动界面 <br>
 */
public class SplashActivity extends BaseActivity {
    /**
     * Shared by all instances; work posted here from any thread runs on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Package-private so LaunchTask can read and edit it. It is assigned in initBaseState and is
     * null before that.
     */
    SharedPreferences preferences;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initBaseState() {
        super.initBaseState();
        preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createShortcutOnce();
        startFadeInAnimation();
        startLaunchTask();
    }

    private void startLaunchTask() {
        new Thread(new LaunchTask(this)).start();
    }

    final void sendActivation() {
    	// 激活统计
		String url = getString(R.string.url_user_activate);
		// sendSync blocks the calling thread, so this suits LaunchTask's background thread. An
		// HttpException is only printed, and the launch carries on.
		HttpUtils http = HttpFactory.createDefault(this,true);
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("app", "reliao.android");
		params.addQueryStringParameter("imei", DeviceIdUtils.getImei(this));
		params.addQueryStringParameter("source", DeviceIdUtils.getSource(this));
		params.addQueryStringParameter("version", AppInfo.getVersionName(true));
		params.addQueryStringParameter("downfrom", AppInfo.getChannel(this));
		try {
			http.sendSync(HttpRequest.HttpMethod.GET, url, params);
		} catch (HttpException e) {
			e.printStackTrace();
		}
    }

    final void redirectToLogin() {
        mainHandler.post(new LoginRedirectTask(this));

    }

    final void redirectToMain() {
        mainHandler.post(new MainRedirectTask(this));
    }

    private void startFadeInAnimation() {
        // Fades from 20% to full opacity over 500 ms.
        AlphaAnimation fadeIn = new AlphaAnimation(0.2f, 1.0f);
        fadeIn.setDuration(500);
        findViewById(R.id.rl_root_splash).startAnimation(fadeIn);
    }

    private void createShortcutOnce() {
        final boolean shortcut = preferences.getBoolean("shortcut", false);
        // The flag is written after createShortcut, so the shortcut is made only on a run where
        // the flag is not yet set.
        if (!shortcut) {
            SharedPreferences.Editor edit = preferences.edit();
            AppInfo.createShortcut(this);
            edit.putBoolean("shortcut", true);
            edit.commit();
        }
    }

}
