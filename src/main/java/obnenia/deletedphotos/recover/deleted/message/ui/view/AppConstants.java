package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Build;
import android.os.Environment;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import obnenia.deletedphotos.recover.deleted.message.R;

/** App-wide constants and the few process-wide values the screens share. */
public final class AppConstants {
    private AppConstants() {
    }

    /** The chat apps the app can monitor; the index is the app type stored with each message. */
    public static final String[] PACKAGES = {"com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp", "com.instagram.android"};

    public static final String[] packageNames = PACKAGES;

    public static final String[] DEFAULT_PACKAGES = PACKAGES;

    public static final String[] PACKAGE_NAMES = PACKAGES;

    public static final String[] APP_TITLES = {"WhatsApp", "WhatsApp Business", "GB WhatsApp", "Instagram"};

    /** The WhatsApp variants: their notifications carry a tag per chat and their media sit in a WhatsApp folder. */
    public static final String[] SUPPORTED_APPS = {"com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp"};

    public static final int[] APP_TYPES = {0, 1, 2, 3};

    /** The app shown on the main screen (pref current_position) with its title and icon. */
    public static int currentPosition;

    public static String currentTitle;

    public static int currentIcon;

    public static final String[] tabTitles = APP_TITLES;

    public static final int[] tabIcons = {obnenia.deletedphotos.recover.deleted.message.R.drawable.ic_whatapp,
            obnenia.deletedphotos.recover.deleted.message.R.drawable.ic_wa4b,
            obnenia.deletedphotos.recover.deleted.message.R.drawable.ic_gb_wa,
            obnenia.deletedphotos.recover.deleted.message.R.drawable.ic_instagram};

    /** How many times the splash has counted towards the interstitial limit (pref PREF_INTERAD_LIMITED_COUNTER). */
    public static int interAdCounter;
    /** The chat app the user picked: 0 WhatsApp, 1 WhatsApp Business, 2 GBWhatsApp (pref "current_position"). */
    public static int currentAppType = 0;
    /** Set when the download station changed files, so the screen behind it reloads. */
    public static boolean needsRefresh;

    /** Where the avatars taken from chat notifications are saved: the app's files folder, "avatar" folder. */
    /** How a chat time is formatted before TimeFormatter.toDisplayTime shortens it. */
    public static final String CHAT_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    /** The time of a message in the chat detail, and of the offline tip. */
    public static final String TIME_FORMAT = "HH:mm";
    public static final String TIME_PATTERN = "HH:mm";
    /** The day of a date header in the chat detail. */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static final String MEDIA_DIR_PREFIX = obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication.getInstance().getFilesDir().getPath() + "/avatar/";

    /** Index into PACKAGE_NAMES / APP_NAMES / FOLDER_PATHS of the chat app whose statuses are shown. */
    public static int STORAGE_INDEX = 0;
    public static final String[] APP_NAMES = {"WhatsApp", "WhatsApp Business", "GBWhatsApp", "Instagram"};
    /** Status folders under Android/media (Android 11 layout of the chat apps). */
    public static final String[] FOLDER_PATHS = statusPaths(true);
    /** Status folders at the storage root (older layout). */
    public static final String[] FALLBACK_PATHS = statusPaths(false);
    /** Album under Pictures that saved statuses go to. */
    public static final String albumFolderName = File.separator + "StatusSaver";
    public static final String albumDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + albumFolderName;
    public static final String SAVED_FOLDER_PATH = albumDirPath;
    /** Statuses live 24 hours: files modified after this count as recent. */
    public static long RECENT_CUTOFF = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
    public static int maxRecentCount = 0;
    public static long lastSeenTime = 0L;
    public static int newMediaCount = 0;
    public static final String dateFormatPattern = "yyyy-MM-dd";
    public static final String MEDIA_DATE_FORMAT = "MMM d, yyyy";

    private static String[] statusPaths(boolean androidMedia) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String[] paths = new String[PACKAGE_NAMES.length];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = root + (androidMedia ? "/Android/media/" + PACKAGE_NAMES[i] : "") + "/" + APP_NAMES[i] + "/Media/.Statuses";
        }
        return paths;
    }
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

    /** The status tab's badge count and when the status tab was last opened (prefs STATUS_UNREAD_COUNT, STATUS_LSAT_READ_TIME). */
    public static int statusUnreadCount;

    public static long statusLastReadTime;

    /** Set while a media scan runs; switching the app type then shows the wait dialog instead of a second scan. */
    public static final java.util.concurrent.atomic.AtomicBoolean scanning = new java.util.concurrent.atomic.AtomicBoolean(false);

    /** Where the backed-up media of each chat app is copied: Media, Media4B, GBMedia. */
    public static final String BACKUP_ROOT = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/obnenia.deletedphotos.recover.deleted.message/files/";

    /** Backup folders of received images, one per chat app (each also gets a Sent folder). */
    public static final String[] folderNames = {BACKUP_ROOT + "Media/Images", BACKUP_ROOT + "Media4B/Images", BACKUP_ROOT + "GBMedia/Images"};

    /** Backup folders of videos, one per chat app. */
    public static final String[] altFolderPaths = {BACKUP_ROOT + "Media/Video", BACKUP_ROOT + "Media4B/Video", BACKUP_ROOT + "GBMedia/Video"};

    /** Backup folders of audio files (music), one per chat app. */
    public static final String[] altFolderNames = {BACKUP_ROOT + "Media/Audio", BACKUP_ROOT + "Media4B/Audio", BACKUP_ROOT + "GBMedia/Audio"};

    /** Backup folders of documents, one per chat app. */
    public static final String[] extraFolderPaths = {BACKUP_ROOT + "Media/Documents", BACKUP_ROOT + "Media4B/Documents", BACKUP_ROOT + "GBMedia/Documents"};

    /** Backup folders of voice notes, one per chat app. */
    public static final String[] extraFolderNames = {BACKUP_ROOT + "Media/Voice Notes", BACKUP_ROOT + "Media4B/Voice Notes", BACKUP_ROOT + "GBMedia/Voice Notes"};

    /** Backup folders of stickers, one per chat app. */
    public static final String[] otherFolderPaths = {BACKUP_ROOT + "Media/Stickers", BACKUP_ROOT + "Media4B/Stickers", BACKUP_ROOT + "GBMedia/Stickers"};

    /** Media folder of the chat app being scanned, ending in a separator; set by MediaRecoveryCenter. */
    public static String storageRoot = "";

    /** The other place the chat app may keep its Media folder. */
    public static String altStorageRoot = "";

    public static String photosDir = "";

    public static String videosDir = "";

    public static String audioDir = "";

    public static String stickersDir = "";

    public static String gifDir = "";

    public static String musicDir = "";

    public static String docsDir = "";

    public static String wallpaperDir = "";

    public static String profileDir = "";

    public static String statusDir = "";

    public static String archiveDir = "";

    public static String apkDir = "";

    public static String messagesDir = "";

    public static String thumbDir = "";

    /** True while CompareFilesCoroutine runs its scans. */
    public static final AtomicBoolean isScanning = new AtomicBoolean(false);

    /** The unread category whose count the chat tab's badge shows (HomeChatRadioButton.putUnreadCount): the chats' (ChatUserFragment.reportUnreadCount). */
    public static final int PRIMARY_CATEGORY = 1;
    /** Set while the media tab's size scan of each category runs (compareFilesCoroutine2). */
    public static final AtomicBoolean isAnyScanning = new AtomicBoolean(false);
    public static final AtomicBoolean isImageScanning = new AtomicBoolean(false);
    public static final AtomicBoolean isVideoScanning = new AtomicBoolean(false);
    public static final AtomicBoolean isAudioScanning = new AtomicBoolean(false);
    public static final AtomicBoolean isStickerScanning = new AtomicBoolean(false);
    public static final AtomicBoolean isGifScanning = new AtomicBoolean(false);
    public static final AtomicBoolean isMusicScanning = new AtomicBoolean(false);
    public static final AtomicBoolean isDocsScanning = new AtomicBoolean(false);
    public static final AtomicBoolean isWallpaperScanning = new AtomicBoolean(false);
    public static final AtomicBoolean isProfilePicScanning = new AtomicBoolean(false);
}
