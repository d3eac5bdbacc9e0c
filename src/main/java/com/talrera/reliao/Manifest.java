/*
 * Declares permission names as string constants, grouped in a nested permission class.
 */
package com.talrera.reliao;

public final class Manifest {
    public static final class permission {
        public static final String MODIFY_PHONE_STATE="android.permission.MODIFY_PHONE_STATE";
        public static final String xmpp="com.talrera.common.xmpp";
    }
}
