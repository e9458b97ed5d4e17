package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** App-wide constants and the few process-wide values the screens share. */
public final class AppConstants {
    private AppConstants() {
    }

    /** Where the avatars taken from chat notifications are saved: the app's files folder, "avatar" folder. */
    /** How a chat time is formatted before TimeFormatter.toDisplayTime shortens it. */
    public static final String CHAT_TIME_FORMAT = "yyyy-MM-dd HH:mm";

    public static final String MEDIA_DIR_PREFIX = obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication.getInstance().getFilesDir().getPath() + "/avatar/";
}
