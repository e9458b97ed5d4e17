package util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hex MD5 of a byte array (used to tell whether an avatar changed). */
public class HashUtils {
    public static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
