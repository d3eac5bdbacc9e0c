/*
 * encryptDES and decryptDES are inverses that share the private cipher() helper, which builds a
 * new Cipher on every call, so the class keeps no state. Callers must treat null as failure, since
 * every exception is caught and turned into null.
 */
package com.talrera.common.xmpp.security;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding over UTF-8 text, Base64 without line breaks. The key is
 * Constant.getEncryptKey(); the server uses the same. A null or undecodable text gives null.
 */
public class DES {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encryptDES(String plain, String key) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(UTF8));
            // NO_WRAP keeps the result on one line, which the newline-framed stream and the stored
            // prefs string both need.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptDES(String encrypted, String key) {
        if (encrypted == null) {
            return null;
        }
        try {
            // Decoding must use the same NO_WRAP flag that encryptDES used.
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses the first 8 bytes of the key and throws if there are fewer. That
        // exception also ends as null.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF8))));
        return cipher;
    }
}
