/*
 * Loads the native ConstantJNI library when the class initializes and exposes one native method
 * that returns a string.
 */
package com.talrera.common.jni;

public class ConstantJNI {

    static {
        System.loadLibrary("ConstantJNI");
    }

    public native String getEncryptKeyFromJNI();

}
