package com.talrera.common.module.common.bean;

public enum SexEnum {
    male("male"),
    female("female");

    private String value;

    SexEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Maps "male" and "female" to their constants; any other text, or null, returns null.
     */
    public static SexEnum sex(String v) {
        for (SexEnum s : values()) {
            if (s.value.equals(v))
                return s;
        }
        return null;
    }

}
