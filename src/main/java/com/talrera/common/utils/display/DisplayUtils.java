package com.talrera.common.utils.display;

import android.content.Context;

/**
 * Converts density-independent pixels with the display metrics of the given context.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
