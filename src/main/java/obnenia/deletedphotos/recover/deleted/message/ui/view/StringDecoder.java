package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Hidden strings given as byte-array pairs; decodes nothing. */
public class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
