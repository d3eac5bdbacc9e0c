package com.talrera.common.utils.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Ids for the activation statistics.
 */
public class DeviceIdUtils {

    /**
     * The phone's IMEI where the app may read it, else the device's unique id.
     */
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        return TextUtils.isEmpty(imei) ? getUniqueId(context) : imei;
    }

    /**
     * The package that installed the app, or "unknown".
     */
    public static String getSource(Context context) {
        String installer = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
        return TextUtils.isEmpty(installer) ? "unknown" : installer;
    }

    public static String getUniqueId(Context context) {
        return DeviceInfo.getUniqueId(context);
    }
}
