package com.weldatra.oversea.util;

import java.security.MessageDigest;

/**
 * Request signatures and password encoding: MD5, lower-case hex.
 */
public class SignUtils {

    /**
     * MD5 of the values joined in the order given; null counts as "".
     */
    public static String sign(String... values) {
        StringBuilder source = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                source.append(value);
            }
        }
        return md5(source.toString());
    }

    public static String encodePassword(String password, String key) {
        return sign(password, key);
    }

    private static String md5(String source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
