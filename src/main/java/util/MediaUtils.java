package util;

/** Media helpers of the older notification path. */
public class MediaUtils {
    public static String hash(byte[] bytes) {
        return HashUtils.md5(bytes);
    }
}
