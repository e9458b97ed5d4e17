package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Build;
import android.os.Environment;

import java.util.concurrent.atomic.AtomicBoolean;

/** App-wide constants. */
public final class AppConstants {
    // Media categories, one bit each
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_VOICE = 4;
    public static final int TYPE_AUDIO = 8;
    public static final int TYPE_DOCUMENT = 16;
    public static final int TYPE_STICKER = 32;
    public static final int TYPE_GIF = 64;
    public static final int TYPE_WALLPAPER = 128;
    public static final int TYPE_PROFILE = 256;
    // What a category screen deletes and lists when nothing else is given
    public static final int DEFAULT_MEDIA_TYPE = TYPE_ALL;
    // Cleaner overview categories that are hidden keep their last value
    public static final AtomicBoolean imageHidden = new AtomicBoolean(false);
    public static final AtomicBoolean videoHidden = new AtomicBoolean(false);
    public static final AtomicBoolean voiceHidden = new AtomicBoolean(false);
    public static final AtomicBoolean audioHidden = new AtomicBoolean(false);
    public static final AtomicBoolean docsHidden = new AtomicBoolean(false);
    public static final AtomicBoolean stickerHidden = new AtomicBoolean(false);
    public static final AtomicBoolean gifHidden = new AtomicBoolean(false);
    public static final AtomicBoolean wallpaperHidden = new AtomicBoolean(false);
    public static final AtomicBoolean profileHidden = new AtomicBoolean(false);
    // The chat apps' folders under Android/media, by app index: WhatsApp, WhatsApp Business, GB WhatsApp
    public static final String[] ROOT_DIRS = {"com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp"};
    public static final String[] APP_DIRS = {"WhatsApp", "WhatsApp Business", "GBWhatsApp"};
    public static final int defaultFilterFlags = 0;
    // The chat app's media folders (WhatsApp moved them under Android/media from Android 11)
    public static final String mediaPathRoot = Environment.getExternalStorageDirectory().getAbsolutePath()
            + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? "/Android/media/com.whatsapp/WhatsApp/Media" : "/WhatsApp/Media");
    public static final String DEFAULT_PARENT_DIR = mediaPathRoot;
    public static final String photosPath = mediaPathRoot + "/WhatsApp Images";
    public static final String photosSentPath = photosPath + "/Sent";
    public static final String videosPath = mediaPathRoot + "/WhatsApp Video";
    public static final String videosSentPath = videosPath + "/Sent";
    public static final String videoPaths = videosPath;
    public static final String videoFormats = videosSentPath;
    public static final String messagesPath = mediaPathRoot + "/WhatsApp Voice Notes";
    public static final String messagesSentPath = messagesPath + "/Sent";
    public static final String voiceParentDir = messagesPath;
    public static final String audioPath = mediaPathRoot + "/WhatsApp Audio";
    public static final String audioSentPath = audioPath + "/Sent";
    public static final String documentsPath = mediaPathRoot + "/WhatsApp Documents";
    public static final String documentsSentPath = documentsPath + "/Sent";
    public static final String apksPath = documentsPath;
    public static final String archivesPath = documentsPath;
    public static final String statusesPath = mediaPathRoot + "/.Statuses";
    public static final String W = documentsPath;
    public static final String X = documentsSentPath;
    public static final String STICKER_PATHS = mediaPathRoot + "/WhatsApp Stickers";
    public static final String GIF_FOLDERS = mediaPathRoot + "/WhatsApp Animated Gifs";
    public static final String GIF_FILTERS = GIF_FOLDERS + "/Sent";
    public static final String wallpaperPath = mediaPathRoot + "/WallPaper";
    public static final String profilePath = mediaPathRoot + "/WhatsApp Profile Photos";
}
