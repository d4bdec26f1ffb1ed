/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lower-case hex
 * characters; digest and hash are plain aliases of encode.
 */
package com.syraren.common.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a string's UTF-8 bytes, as lower-case hex. */
public class Md5 {

    public static String encode(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF turns the signed byte into 0..255 before formatting, so byte
                // -1 prints as "ff" and each byte always gives two digits.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    public static String digest(String text) {
        return encode(text);
    }

    public static String hash(String text) {
        return encode(text);
    }
}
