package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** The analytics events of the permission requests, sent through Analytics. */
public class AnalyticsEvents {
    public static void logFolderAccessRequest() {
        Analytics.logEvent("request_folder_access");
    }

    public static void logStoragePermissionRequest() {
        Analytics.logEvent("request_storage_permission");
    }

    public static void logFolderAccessGranted() {
        Analytics.logEvent("grant_folder_access");
    }

    public static void logPermissionDenied() {
        Analytics.logEvent("permission_denied");
    }

    public static void logNotificationRequest() {
        Analytics.logEvent("request_notification_access");
    }

    public static void logStoragePermissionGranted() {
        Analytics.logEvent("grant_storage_permission");
    }

    public static void logNotificationGranted() {
        Analytics.logEvent("grant_notification_access");
    }

    public static void logNotificationDenied() {
        Analytics.logEvent("notification_denied");
    }
}
