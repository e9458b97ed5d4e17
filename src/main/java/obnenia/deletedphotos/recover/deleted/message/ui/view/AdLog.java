package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Logs a hidden message given as byte-array pairs; decodes nothing. */
public class AdLog {
    public static void d(byte[] data, byte[] key) {
    }
}
