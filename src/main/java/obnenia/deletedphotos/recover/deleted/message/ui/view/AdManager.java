package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;

/** Status bar and screen helpers shared by the screens (window flags, status bar height, dp). */
public final class AdManager {
    /** Makers whose status bar needs the plain translucent handling below Android O. */
    public static final List<String> supportedBrands = Arrays.asList(Build.BRAND.toLowerCase().split(" "));
    public static String brandOverride = "";
    public static int statusBarHeight = -1;
    public static boolean tabletChecked;
    public static boolean isTablet;
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    private AdManager() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean hasLargeStatusBar() {
        return false;
    }

    public static boolean isFullScreenMode() {
        return false;
    }

    public static boolean isBlacklistedDevice() {
        return false;
    }

    /** Lets the content draw under the status bar (and a display cut-out) once the decor view is attached. */
    public static void applyStatusBarFlags(Window window, View decorView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    public static void attach(Window window, View decorView) {
        applyStatusBarFlags(window, decorView);
    }

    /** White status bar with dark icons. */
    public static void applyDefaultStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** The screen's own background shows through the status bar; light icons. */
    public static void applyAltStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** The file details viewer opens over the screen: its dark page gets light status bar icons. */
    public static void showAd(Activity activity) {
        applyAltStatusBar(activity);
    }

    /** The viewer has closed: the screens that open it show the default status bar again. */
    public static void hideAd(Activity activity) {
        applyDefaultStatusBar(activity);
    }
}
