package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Named analytics events, sent through Analytics. */
public class AnalyticsEvents {
    /** A photo (or a whole photo page's selection) was saved to Downloads. */
    public static void logImage() {
        Analytics.logEvent("download_media_file", "photo");
    }

    public static void logVideo() {
        Analytics.logEvent("download_media_file", "video");
    }

    /** Stickers and any other type. */
    public static void logOther() {
        Analytics.logEvent("download_media_file", "other");
    }
}
