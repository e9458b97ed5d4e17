/*
 * Fixed event names for permission and media actions, each recorded by a static method through
 * Analytics. Several methods are aliases that end in the same event, while look-alike pairs record
 * different names, so check the string before swapping one call for another. The media_action
 * methods use the two-argument logEvent and so only reach the log.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** The named events of the permission flows and the media actions; each is recorded through Analytics. */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    public static void storageGranted() {
        Analytics.logEvent("storage_permission_granted");
    }

    public static void storageDenied() {
        Analytics.logEvent("storage_permission_denied");
    }

    public static void notificationGranted() {
        Analytics.logEvent("notification_permission_granted");
    }

    public static void notificationDenied() {
        Analytics.logEvent("notification_permission_denied");
    }

    public static void notificationRequested() {
        Analytics.logEvent("notification_permission_request");
    }

    public static void storagePermissionRequested() {
        Analytics.logEvent("storage_permission_request");
    }

    /**
     * Records the same event as storageGranted, "storage_permission_granted", whereas
     * logStoragePermissionGranted records "grant_storage_permission" instead.
     */
    public static void storagePermissionGranted() {
        storageGranted();
    }

    public static void storagePermissionDenied() {
        storageDenied();
    }

    public static void mediaFolderRequested() {
        Analytics.logEvent("media_folder_request");
    }

    /**
     * Alias that records "media_folder_request" through mediaFolderRequested.
     */
    public static void logFolderAccessRequest() {
        mediaFolderRequested();
    }

    /**
     * Alias that records "storage_permission_request", the same event as
     * storagePermissionRequested.
     */
    public static void logStoragePermissionRequest() {
        storagePermissionRequested();
    }

    public static void logPermissionDenied() {
        Analytics.logEvent("permission_denied");
    }

    public static void onPermissionGranted() {
        Analytics.logEvent("permission_granted");
    }

    public static void onPermissionFailed() {
        Analytics.logEvent("permission_failed");
    }

    /**
     * The category goes as the value of "media_action" through the two-argument logEvent, so it is
     * written to logcat only.
     */
    public static void logImage() {
        Analytics.logEvent("media_action", "image");
    }

    public static void logVideo() {
        Analytics.logEvent("media_action", "video");
    }

    public static void logOther() {
        Analytics.logEvent("media_action", "other");
    }

    /** A selection of media was shared or sent on from the toolbar. */
    public static void mediaShared() {
        Analytics.logEvent("media_share");
    }

    public static void logFolderAccessGranted() {
        Analytics.logEvent("grant_folder_access");
    }

    public static void logNotificationRequest() {
        Analytics.logEvent("request_notification_access");
    }

    public static void logStoragePermissionGranted() {
        Analytics.logEvent("grant_storage_permission");
    }

    /**
     * Differs from notificationGranted, which records "notification_permission_granted", so the
     * two counts stay separate.
     */
    public static void logNotificationGranted() {
        Analytics.logEvent("grant_notification_access");
    }

    public static void logNotificationDenied() {
        Analytics.logEvent("notification_denied");
    }
}
