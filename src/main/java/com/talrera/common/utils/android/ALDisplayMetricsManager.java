package com.talrera.common.utils.android;

import android.content.Context;

/**
 * Converts density-independent pixels with the display metrics of the given context.
 */
public class ALDisplayMetricsManager {

    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
