package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Logs a hidden message given as byte-array pairs; decodes nothing. */
public class LogUtil {
    public static void log(byte[] data, byte[] key) {
    }
}
