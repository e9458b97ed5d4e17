package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Environment;
import java.io.File;

public class AdPositionTracker {
    /** Position of the chat app the user picked. */
    public static int position;

    public static void track(int position) {
        AdPositionTracker.position = position;
    }
    /** The chat app's media folders for one app type (0 WhatsApp, 1 Business, 2 GB); each root ends in a separator. */
    public static class ScanRoots {
        public String root, altRoot, photosDir, videosDir, audioDir, stickersDir, gifDir, musicDir, docsDir,
                wallpaperDir, profileDir, statusDir, archiveDir, apkDir, messagesDir, thumbDir;
    }

    /** Android 11+ keeps the Media folder under Android/media/<package>/<App>/, older versions at <App>/. */
    public static ScanRoots getScanRoots(int mode) {
        String storage = Environment.getExternalStorageDirectory().getPath() + File.separator;
        String scoped = storage + "Android/media/" + AppConstants.ROOT_DIRS[mode] + File.separator + AppConstants.APP_DIRS[mode] + "/Media/";
        String legacy = storage + AppConstants.APP_DIRS[mode] + "/Media/";
        boolean useScoped = new File(scoped).isDirectory() || !new File(legacy).isDirectory();
        ScanRoots roots = new ScanRoots();
        roots.root = useScoped ? scoped : legacy;
        roots.altRoot = useScoped ? legacy : scoped;
        roots.photosDir = roots.root + getRelativeFolder(1, mode, false);
        roots.videosDir = roots.root + getRelativeFolder(2, mode, false);
        roots.audioDir = roots.root + getRelativeFolder(4, mode, false);
        roots.musicDir = roots.root + getRelativeFolder(8, mode, false);
        roots.docsDir = roots.root + getRelativeFolder(16, mode, false);
        roots.stickersDir = roots.root + getRelativeFolder(32, mode, false);
        roots.gifDir = roots.root + getRelativeFolder(64, mode, false);
        roots.wallpaperDir = roots.root + "WallPaper";
        roots.profileDir = roots.root + getRelativeFolder(0, mode, false);
        roots.statusDir = roots.root + ".Statuses";
        roots.archiveDir = roots.docsDir;
        roots.apkDir = roots.docsDir;
        roots.messagesDir = roots.audioDir;
        roots.thumbDir = roots.root + ".Thumbs";
        return roots;
    }

    /** Folder of a media type under the chat app's Media folder, e.g. type 1 of WhatsApp: "WhatsApp Images". */
    public static String getRelativeFolder(int type, int mode, boolean isSent) {
        String suffix;
        switch (type) {
            case 1: suffix = " Images"; break;
            case 2: suffix = " Video"; break;
            case 4: suffix = " Voice Notes"; break;
            case 8: suffix = " Audio"; break;
            case 16: suffix = " Documents"; break;
            case 32: suffix = " Stickers"; break;
            case 64: suffix = " Animated Gifs"; break;
            default: suffix = " Profile Photos"; break;
        }
        return AppConstants.APP_DIRS[mode] + suffix + (isSent ? File.separator + "Sent" : "");
    }

    /** Folder names under Media/ for a media type of an app; the sent files sit in a Sent subfolder. */
    public static java.util.List<String> resolveMediaFolder(int mediaType, int appIndex, boolean isSent) {
        if (mediaType == AppConstants.TYPE_WALLPAPER) return java.util.Collections.singletonList("WallPaper");
        String folder = getRelativeFolder(mediaType, appIndex, false);
        return isSent ? java.util.Arrays.asList(folder, "Sent") : java.util.Collections.singletonList(folder);
    }

    /** Creates the folder (and its parents) when it does not exist yet. */
    public static void prepareFolder(File folder) {
        if (!folder.exists()) folder.mkdirs();
    }
}
