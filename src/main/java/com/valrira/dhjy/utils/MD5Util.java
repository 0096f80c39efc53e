/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as hex text; if the
 * runtime has no MD5 provider, the checked exception is rethrown as an unchecked
 * IllegalStateException.
 */
package com.valrira.dhjy.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Util {

    /**
     * @return UTF-8 编码后的 MD5，32 位小写十六进制
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // The 0xff mask turns each signed byte into 0 to 255, and %02x keeps the leading
                // zero, so 0x0a becomes "0a" and the result always has 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
