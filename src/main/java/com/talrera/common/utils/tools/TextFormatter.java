/*
 * Text helpers for display: they colour keywords in a string, join body measurements into "cm"
 * strings and turn second counts into mm:ss. They also style a TextView as a gender-coloured age
 * badge, measure text with wide characters counted twice, and add or strip "+" on numbers. Every
 * method is static and stateless; colorKeywords, normalizePhone and the int
 * formatCentimetersStrings only forward to another method here.
 */
package com.talrera.common.utils.tools;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.talrera.reliao.R;

public class TextFormatter {

    /**
     * Colours each keyword in the content, searching each one after the previous keyword's position.
     */
    public static SpannableStringBuilder highlightKeywords(int color, String content, String... keywordArr) {
        // The search runs on a plain StringBuilder copy while spans go on the
        // SpannableStringBuilder made from the same text, so indexes match. For content "abcab"
        // with keywords "ab","ab", the first is found at 0, the second is searched from 0+2 and
        // found at 3, giving spans [0,2) and [3,5).
        StringBuilder contentBuilder = new StringBuilder(content);
        SpannableStringBuilder builder = new SpannableStringBuilder(contentBuilder);
        // Null or empty keywords return the uncoloured text.
        if (keywordArr == null || keywordArr.length <= 0) return builder;

        int startIndex = 0 - keywordArr[0].length(); //初始偏移量
        String lastStr = "";
        int keywordsLength = keywordArr.length;
        for (int i = 0; i < keywordsLength; i++) {
            if (i == 0) {
                startIndex = contentBuilder.indexOf(keywordArr[i], 0);
            } else {
                startIndex = contentBuilder.indexOf(keywordArr[i], lastStr.length() + startIndex);
            }
            // A keyword that is not found adds no span.
            if (startIndex != -1) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the colour.
                builder.setSpan(new ForegroundColorSpan(color), startIndex
                        , startIndex + keywordArr[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            lastStr = keywordArr[i];
        }
        return builder;
    }

    public static SpannableStringBuilder colorKeywords(int color, String content, String... keywordArr) {
        return highlightKeywords(color, content, keywordArr);
    }

    /**
     * Cup letter, then bust, waist and hip in cm: "C 80cm 60cm 90cm ".
     */
    public static String formatCentimetersStrings(String cup, int bust, int waistline, int hipline) {
        // Passes four strings, so the varargs version prints the cup bare and adds "cm" to the
        // three numbers.
        return formatCentimetersStrings(cup, String.valueOf(bust), String.valueOf(waistline), String.valueOf(hipline));
    }

    /**
     * Each value gets "cm" and a space, trailing space included: 80, 60 gives "80cm 60cm ". Null
     * or no values gives "".
     */
    public static String formatCentimetersInts(int... centimeters) {
        if (centimeters == null || centimeters.length == 0) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < centimeters.length; i++) {
            final String centimeterFormat = builder.append(String.format("%s%s%s", centimeters[i], "cm", " ")).toString();
            builder = new StringBuilder(centimeterFormat);
        }
        return builder.toString();
    }

    public static String formatCentimetersStrings(String... centimeters) {
        if (centimeters == null || centimeters.length == 0) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < centimeters.length; i++) {
            // Only when there are more than three values is the first one taken as a bare label;
            // three or fewer all get "cm", so ("80","60","90") gives "80cm 60cm 90cm ".
            if (centimeters.length > 3 && i == 0) {
                final String centimeterFormat = builder.append(centimeters[0] + " ").toString();
                builder = new StringBuilder(centimeterFormat);
            } else {
                final String centimeterFormat = builder.append(String.format("%s%s%s", centimeters[i], "cm", " ")).toString();
                builder = new StringBuilder(centimeterFormat);
            }
        }
        return builder.toString();
    }

    /**
     * Appends a single quote after the mm:ss text: 65 with true gives "01:05'".
     */
    public static String formatMinutesSecondsQuoted(int seconds, boolean appendQuoted) {
        return appendQuoted ? String.format("%s%s", formatMinutesSeconds(seconds), "'") : formatMinutesSeconds(seconds);
    }

    /**
     * 将秒数转换成时间的格式（00:00）
     * @param seconds 秒数
     * @return String 00:00
     */
    public static String formatMinutesSeconds(int seconds) {
        String result = "";
        int minutes;
        // Under ten seconds both fields are zero-padded by hand, so 5 gives "00:05"; 10 to 59
        // gives, for example, "00:45" for 45.
        if (seconds >= 0 && seconds < 10) {
            result = String.format("%s%s:%s%s", 0, 0, 0, seconds);
        } else if (seconds >= 10 && seconds < 60) {
            result = String.format("%s%s:%s", 0, 0, seconds);
        } else if (seconds >= 60) {
            // From one minute up, the count is split into minutes and remainder: 125 gives 2 and
            // 5, formatted "02:05". The remainder is always 0 to 59, so one inner branch always
            // applies.
            minutes = seconds / 60;
            seconds %=60;
            if (minutes >= 0 && minutes < 10) {
                if (seconds >= 0 && seconds < 10) {
                    result = String.format("%s%s:%s%s", 0, minutes, 0, seconds);
                } else if (seconds >= 10 && seconds < 60) {
                    result = String.format("%s%s:%s", 0, minutes, seconds);
                }
            } else {
                // Ten minutes or more (600 seconds and up) gives the full minutes, e.g. "10:00".
                result = String.format("%d:%02d", minutes, seconds);
            }
        } else {
            // Negative input falls through to "00:00".
            result = "00:00";
        }
        return result;
    }

    /**
     * Only the exact strings "female" and "male" style the badge; any other value leaves just the
     * font-padding change, and gender must not be null since equals is called on it. Padding and
     * drawable padding are raw pixels; text size 10 is in sp.
     */
    public static void setAgeBadge(Context context, TextView target, String gender, int age) {
        final Resources resources = context.getResources();
        target.setIncludeFontPadding(false);
        if (gender.equals("female")) {
            target.setBackgroundResource(R.drawable.find_icon_girl_bg);
            target.setText(String.valueOf(age));
            target.setPadding(5, 0, 5, 0);
            target.setTextColor(resources.getColor(R.color.find_age_girl));
            target.setTextSize(10);
            target.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.find_icon_girl), null, null, null);
            target.setCompoundDrawablePadding(3);
        }
        if (gender.equals("male")) {
            target.setBackgroundResource(R.drawable.find_icon_boy_bg);
            target.setText(String.valueOf(age));
            target.setPadding(5, 0, 5, 0);
            target.setTextColor(resources.getColor(R.color.find_age_boy));
            target.setTextSize(10);
            target.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.find_icon_boy), null, null, null);
            target.setCompoundDrawablePadding(3);
        }
    }

    /**
     * Same styling as setAgeBadge, but shows the age string as given.
     */
    public static void setAgeBadgeText(Context context, TextView target, String gender, String age) {
        final Resources resources = context.getResources();
        target.setIncludeFontPadding(false);
        if (gender.equals("female")) {
            target.setBackgroundResource(R.drawable.find_icon_girl_bg);
            target.setText(age);
            target.setPadding(5, 0, 5, 0);
            target.setTextColor(resources.getColor(R.color.find_age_girl));
            target.setTextSize(10);
            target.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.find_icon_girl), null, null, null);
            target.setCompoundDrawablePadding(3);
        }
        if (gender.equals("male")) {
            target.setBackgroundResource(R.drawable.find_icon_boy_bg);
            target.setText(age);
            target.setPadding(5, 0, 5, 0);
            target.setTextColor(resources.getColor(R.color.find_age_boy));
            target.setTextSize(10);
            target.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.find_icon_boy), null, null, null);
            target.setCompoundDrawablePadding(3);
        }
    }

    /**
     * Differs from setAgeBadge by making the view visible first and using the discover
     * backgrounds, icons and white text; an unmatched gender leaves it visible but unstyled.
     */
    public static void setDiscoverAgeBadge(Context context, TextView target, String gender, int age) {
        final Resources resources = context.getResources();
        target.setIncludeFontPadding(false);
        target.setVisibility(View.VISIBLE);
        if (gender.equals("female")) {
            target.setBackgroundResource(R.drawable.bg_girl);
            target.setText(String.valueOf(age));
            target.setPadding(5, 0, 5, 0);
            target.setTextColor(resources.getColor(R.color.white));
            target.setTextSize(10);
            target.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.discover_icon_girl), null, null, null);
            target.setCompoundDrawablePadding(3);
        }
        if (gender.equals("male")) {
            target.setBackgroundResource(R.drawable.bg_boy);
            target.setText(String.valueOf(age));
            target.setPadding(5, 0, 5, 0);
            target.setTextColor(resources.getColor(R.color.white));
            target.setTextSize(10);
            target.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.discover_icon_boy), null, null, null);
            target.setCompoundDrawablePadding(3);
        }
    }

    /**
     * 获取输入字符，计算输入文本的长度（包括中英文）
     */
    public static int getDisplayWidth(String str) {
        // Each character outside 0x00–0xFF is replaced by two asterisks so it counts as two: "ab"
        // plus one CJK character gives 4. str must not be null.
        str = str.replaceAll("[^\\x00-\\xff]", "**");
        return str.length();
    }

    /**
     * 给号码添加"+"前缀
     */
    public static String addPlusPrefix(String value) {
        // Null or empty gives "" rather than a lone "+"; otherwise "123" becomes "+123".
        return TextUtils.isEmpty(value) ? "" : String.format("%s%s", "+", value);
    }

    public static String normalizePhone(String phone) {
        return removePlusPrefix(phone);
    }

    /**
     * 让电话号码去除“+”号
     */
    public static String removePlusPrefix(String value) {
        if(TextUtils.isEmpty(value)){
            return "";
        }else if(value.contains("+")){
            return value.replace("+", "");
        }
        return value;
    }

    /**
     * Returns bust, cup, "-", waist, "-", hip joined: "B" with 85, 60, 88 gives "85B-60-88".
     * An empty cup gives "".
     */
    public static String joinWithDashes(String cup, int bust,int waist, int hip) {

        // A null cup also returns "", since TextUtils.isEmpty treats null as empty.
        if(TextUtils.isEmpty(cup)) return "";
        final StringBuilder builder = new StringBuilder();
        return builder.append(bust)
                .append(cup)
                .append("-")
                .append(waist)
                .append("-")
                .append(hip).toString();
    }
}
