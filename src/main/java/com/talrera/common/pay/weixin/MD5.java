/*
 * Hashes a byte array with the platform MessageDigest and spells the digest as lower-case hex,
 * returning null if MD5 is not available.
 */
package com.talrera.common.pay.weixin;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex digits.
 */
public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            // Two hex digits per digest byte, so the 16-byte MD5 digest gives 32 characters.
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The high nibble comes first, and masking with 0xf undoes sign extension. For
                // example, byte 0xA3 (-93) shifts to -6, masks to 10 and writes 'a'; its low
                // nibble 3 then writes '3'.
                out[i * 2] = HEX[(digest[i] >> 4) & 0xf];
                out[i * 2 + 1] = HEX[digest[i] & 0xf];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
