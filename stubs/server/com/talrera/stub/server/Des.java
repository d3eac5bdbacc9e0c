/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import com.talrera.common.jni.ConstantJNI;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The app's DES (DES/ECB/PKCS5Padding, UTF-8, Base64) with the key the app gets from ConstantJNI.
 */
public class Des {

    private static String key;

    private static synchronized String key() {
        if (key == null) {
            key = new ConstantJNI().getEncryptKeyFromJNI();
        }
        return key;
    }

    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            byte[] in = Base64.getDecoder().decode(encrypted.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        byte[] k = key().getBytes(StandardCharsets.UTF_8);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)));
        return cipher;
    }
}
