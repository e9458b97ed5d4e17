/*
 * Classifies files as image or video by the lowercased text after the last dot. isMediaFile also
 * requires a regular file.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.File;
import java.util.Locale;

/** Tells images and videos apart by file extension. */
public class MediaTypeUtils {
    private static String ext(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        // No dot or a null name gives an empty extension, which matches nothing; "a.MP4" gives
        // "mp4".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isVideoFile(MediaItem5 item) {
        String e = ext(item.absolutePath);
        return e.equals("mp4") || e.equals("3gp") || e.equals("mkv") || e.equals("webm") || e.equals("mov");
    }

    public static boolean isMediaFile(File file) {
        String e = ext(file.getName());
        // The video check reuses isVideoFile by wrapping the bare name in a MediaItem5.
        return file.isFile() && (e.equals("jpg") || e.equals("jpeg") || e.equals("png") || e.equals("webp") || e.equals("gif")
                || isVideoFile(new MediaItem5(file.getName(), false)));
    }
}
