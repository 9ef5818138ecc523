/*
 * Static SHA-256 helper that returns the digest as a 64-character lowercase hex string.
 */
package kr.mibemex.offerwall_sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Digest {
    private Digest() {
    }

    /** The SHA-256 of the UTF-8 text, in lower-case hex. */
    public static String hash(String source) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking with 0xff turns the signed byte into 0 to 255, so each byte prints as
            // exactly two digits; for example, byte -1 becomes "ff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
