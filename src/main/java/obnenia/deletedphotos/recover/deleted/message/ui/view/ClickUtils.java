package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Checks on the apps a click would open. */
public final class ClickUtils {
    private ClickUtils() {
    }

    /** Whether the app of this package is installed. */
    public static boolean isValid(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }
}
