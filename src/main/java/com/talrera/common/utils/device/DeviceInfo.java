package com.talrera.common.utils.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.talrera.common.utils.sp.SharedPreference;

import java.util.UUID;

/**
 * Facts about this device that go with register, login and feedback requests.
 */
public class DeviceInfo {

    private static final String KEY_UNIQUE_ID = "device_unique_id";

    public static String getPlatform() {
        return "android";
    }

    public static String getOs() {
        return "android " + Build.VERSION.RELEASE;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The id that tells this device apart: the system's ANDROID_ID, or, where that is missing, a
     * random id made once and kept in the settings.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreference sp = SharedPreference.getInstance();
            id = sp.getString(context, KEY_UNIQUE_ID, "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.saveString(context, KEY_UNIQUE_ID, id);
            }
        }
        return id;
    }

    /**
     * Same value as getUniqueId, so every request names the device the same way.
     */
    public static String getDeviceId(Context context) {
        return getUniqueId(context);
    }

    @SuppressLint("HardwareIds")
    public static String getMac(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    public static String getMacAddress(Context context) {
        return getMac(context);
    }
}
