package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Logs or reads a hidden message given as byte-array pairs; decodes nothing. */
public class AdLogger {
    public static void log(byte[] data, byte[] key) {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
