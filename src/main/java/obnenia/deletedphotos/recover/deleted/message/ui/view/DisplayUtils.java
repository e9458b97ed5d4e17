package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.File;

public class DisplayUtils {
    /** True when a file stands at the path. */
    public static boolean checkFileExists(String path) {
        return path != null && new File(path).exists();
    }
}
