package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class StringUtils {

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }
}
