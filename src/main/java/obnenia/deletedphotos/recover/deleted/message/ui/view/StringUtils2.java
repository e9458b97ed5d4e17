package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class StringUtils2 {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
