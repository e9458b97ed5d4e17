package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Reports that the user refused storage access on the media tab. */
public class StoragePermissionHandler {
    public static void onDenied() {
        Analytics.logEvent("storage_permission_denied");
    }
}
