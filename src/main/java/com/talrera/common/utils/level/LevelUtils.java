package com.talrera.common.utils.level;

import android.text.TextUtils;

/**
 * Level from a points value: one level per decimal digit, so 1-9 points are level 1, 10-99 level
 * 2, 100-999 level 3 and so on. Zero, negative or unreadable points are level 0.
 */
public class LevelUtils {

    public static int getLevel(String points) {
        if (TextUtils.isEmpty(points)) {
            return 0;
        }
        long value;
        try {
            value = Long.parseLong(points.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
        int level = 0;
        while (value > 0) {
            level++;
            value /= 10;
        }
        return level;
    }
}
