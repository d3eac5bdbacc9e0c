package com.talrera.common.utils.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.talrera.common.application.TalreraApplication;
import com.talrera.reliao.R;

/**
 * Version, distribution channel and launcher shortcut of the app.
 */
public class AppInfo {

    /**
     * Meta-data key in the manifest that names the channel the build is distributed through.
     */
    public static final String CHANNEL_KEY = "CHANNEL";
    private static final String DEFAULT_CHANNEL = "official";

    /**
     * The manifest's versionName. With full false only its first two parts are given, e.g. "2.1"
     * for "2.1.3".
     */
    public static String getVersionName(boolean full) {
        Context context = TalreraApplication.getLocalTalrera();
        String name;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            name = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            name = "";
        }
        if (!full) {
            String[] parts = name.split("\\.");
            if (parts.length > 2) {
                name = parts[0] + "." + parts[1];
            }
        }
        return name;
    }

    /**
     * The channel from the manifest's meta-data, or "official" when none is set.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * Asks the launcher to put a shortcut to the given activity on the home screen.
     */
    public static void createShortcut(Activity activity) {
        Intent launch = new Intent(activity, activity.getClass());
        launch.setAction(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.app_name));
        shortcut.putExtra("duplicate", false);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(activity, R.drawable.ic_launcher));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        activity.sendBroadcast(shortcut);
    }
}
