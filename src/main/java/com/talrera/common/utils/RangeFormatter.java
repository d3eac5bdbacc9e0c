package com.talrera.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talrera.reliao.R;

/**
 * Texts for the saved filter ranges.
 */
public class RangeFormatter {

    /**
     * "18-25" for {18, 25}, "18+" without a highest age, and the no-limit text when no lowest age
     * is set or it is the no-limit text itself.
     */
    public static String format(Context context, String[] ageRange) {
        String noLimit = context.getString(R.string.no_limit);
        if (ageRange == null || ageRange.length == 0 || TextUtils.isEmpty(ageRange[0])
                || noLimit.equals(ageRange[0])) {
            return noLimit;
        }
        if (ageRange.length < 2 || TextUtils.isEmpty(ageRange[1]) || noLimit.equals(ageRange[1])) {
            return ageRange[0] + "+";
        }
        return ageRange[0] + "-" + ageRange[1];
    }

    /**
     * "province city", or one of them where the other is missing or both are the same (e.g. a
     * city that is its own province).
     */
    public static String format(String province, String city) {
        if (TextUtils.isEmpty(city) || TextUtils.equals(province, city)) {
            return province == null ? "" : province;
        }
        if (TextUtils.isEmpty(province)) {
            return city;
        }
        return province + " " + city;
    }
}
