/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest as lowercase hex.
 */
package com.brimevex.dese.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /** 32 位小写 md5 */
    public static String md5Encode(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff turns each byte into a value from 0 to 255, and %02x pads it
                // to two digits, so 10 becomes "0a" and -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider becomes an unchecked exception rather than a null result.
            throw new IllegalStateException(e);
        }
    }
}
