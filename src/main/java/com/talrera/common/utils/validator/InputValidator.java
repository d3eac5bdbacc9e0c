package com.talrera.common.utils.validator;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types: mobile numbers and nick length.
 */
public class InputValidator {

    /**
     * A mainland mobile number: 11 digits, starting with 1 and then 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static final int NICK_MAX_LENGTH = 12;

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * Whether a typed phone number is complete and well formed.
     */
    public static boolean isValid(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * A nick is 1 to 12 characters.
     */
    public static boolean isNickLengthValid(String nick) {
        return !TextUtils.isEmpty(nick) && nick.length() <= NICK_MAX_LENGTH;
    }
}
