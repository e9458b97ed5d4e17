package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Environment;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppConstants {
    /** The chat app the user picked: 0 WhatsApp, 1 WhatsApp Business, 2 GBWhatsApp (pref "current_position"). */
    public static int currentAppType = 0;

    /** Folders under the Android/media tree (the saved WA_URI), one per chat app. */
    public static final String[] ROOT_DIRS = {"com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp"};

    /** The chat app's own folder inside ROOT_DIRS (or at the storage root before Android 11). */
    public static final String[] APP_DIRS = {"WhatsApp", "WhatsApp Business", "GBWhatsApp"};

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
}
