/*
 * Maps the integer verification state carried in profile data to an enum constant and back.
 */
package com.talrera.common.module.common.bean;

public enum VauthEnum {
    unVauth(0),
    vauthed(1),
    vauthing(2);

    private int value;

    VauthEnum(int v) {
        value = v;
    }

    public int value() {
        return value;
    }

    /**
     * Returns null for any value other than 0, 1 or 2, and a switch over a null enum throws
     * NullPointerException.
     */
    public static VauthEnum valueOf(int v) {
        switch (v) {
            case 0:
                return unVauth;
            case 1:
                return vauthed;
            case 2:
                return vauthing;
            default:
                return null;
        }
    }

}
