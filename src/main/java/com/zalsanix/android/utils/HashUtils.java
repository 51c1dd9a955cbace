/*
 * Turns a string into a SHA-256 hex digest with the platform MessageDigest.
 */
package com.zalsanix.android.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing for request signatures.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /**
     * SHA-256 of the UTF-8 bytes of text, as 64 lowercase hex digits. A null text hashes as "".
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns a signed byte into 0..255, so %02x prints exactly two digits. For
                // example, -1 prints as ff, not ffffffff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
