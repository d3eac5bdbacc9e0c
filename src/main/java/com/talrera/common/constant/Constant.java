/*
 * Exposes the DES key, fetched again from the native ConstantJNI wrapper on every call rather than
 * cached.
 */
package com.talrera.common.constant;

import com.talrera.common.jni.ConstantJNI;

/**
 * 常量
 */
public class Constant {

    /**
     * DES密钥，由native库提供，每次调用时读取
     */
    public static String getEncryptKey() {
        return new ConstantJNI().getEncryptKeyFromJNI();
    }
}
