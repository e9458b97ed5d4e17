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
}
