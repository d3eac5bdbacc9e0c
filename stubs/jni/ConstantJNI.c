/*
 * Stand-in for the missing native library behind com.talrera.common.jni.ConstantJNI.
 * It answers getEncryptKeyFromJNI() with this replacement's own DES key, which the server
 * replacement in stubs/server reads through the same ConstantJNI class. It is not the product's key.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_talrera_common_jni_ConstantJNI_getEncryptKeyFromJNI(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "Stub8Key");
}
