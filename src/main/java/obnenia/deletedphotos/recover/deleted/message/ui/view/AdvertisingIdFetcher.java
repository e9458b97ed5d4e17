/*
 * Runs a one-time advertising id lookup and then always starts the app set id request. The lookup
 * sets up the shared id provider from a connect flag and copies legacy ids when a fallback is
 * needed. When an id is available, the id and the tracking choice go into the core's fields, the
 * push state's device info and preferences, and a static state whose latch releases waiting
 * readers. The fetched flag is set only after the lookup succeeds, so a thrown exception leaves
 * the lookup to run again on the next call.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.appset.AppSet;

import java.util.Locale;

/**
 * Reads the advertising id once, stores it, then requests the app set id.
 */
public final class AdvertisingIdFetcher implements Runnable {

    public final ConnectCore owner;

    public AdvertisingIdFetcher(ConnectCore owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConnectCore core = this.owner;
        if (!ConnectCore.advertisingIdFetched) {
            try {
                // Legacy fallback stays disabled unless the flag is exactly the string "true"; a
                // missing flag or any other value disables it.
                ConnectCore.adIdProvider.setLegacyFallbackDisabled(!(ConnectCore.getConnectFlag("TJC_OPTION_ALLOW_LEGACY_ID_FALLBACK") != null
                        && ConnectCore.getConnectFlag("TJC_OPTION_ALLOW_LEGACY_ID_FALLBACK").equals("true")));
                if (ConnectCore.adIdProvider.isFallbackRequired() && ConnectCore.adIdProvider.hasLegacyIds()) {
                    AdIdProvider provider = ConnectCore.adIdProvider;
                    ConnectCore.primaryLegacyId = provider.primaryLegacyId;
                    ConnectCore.secondaryLegacyId = provider.secondaryLegacyId;
                }
                AdIdProvider provider = ConnectCore.adIdProvider;
                if (provider.adIdAvailable) {
                    ConnectCore.limitAdTracking = provider.limitAdTracking;
                    ConnectCore.advertisingId = provider.advertisingId;
                    ServiceRegistry registry = ServiceRegistry.instance;
                    String advertisingId = ConnectCore.advertisingId;
                    boolean trackingEnabled = !ConnectCore.limitAdTracking;
                    PushStateStore store = registry.pushStore;
                    // The previously stored id is read before it is overwritten, so a change can
                    // be detected below.
                    String previousId = store.preferences.advertisingIdPref.get();
                    DeviceInfo deviceInfo = store.deviceInfo;
                    deviceInfo.advertisingId = advertisingId;
                    deviceInfo.adTrackingEnabled = trackingEnabled;
                    store.preferences.advertisingIdPref.set(advertisingId);
                    BooleanPref trackingPref = store.preferences.trackingEnabledPref;
                    trackingPref.sharedPreferences.edit().putBoolean(trackingPref.key, trackingEnabled).apply();
                    AdvertisingIdState.advertisingId = advertisingId;
                    AdvertisingIdState.adTrackingEnabled = trackingEnabled;
                    // Counting down only after both static fields are assigned lets threads
                    // waiting on the latch see both values.
                    AdvertisingIdState.readyLatch.countDown();
                    // a changed id has to be registered again
                    if (!TextUtils.isEmpty(previousId) && !advertisingId.equals(previousId)) {
                        // Only a non-empty previous id that differs triggers this, so a first-ever
                        // id leaves the server flag untouched.
                        SharedPreferences.Editor editor = store.preferences.sharedPreferences.edit();
                        editor.putBoolean("gcm.onServer", false);
                        editor.apply();
                    }
                }
                ConnectCore.advertisingIdFetched = true;
            } catch (Exception e) {
                AppUtils.AppPrefs.log("TapjoyConnect", "Error fetching advertising id: " + e.toString(), 4);
                e.printStackTrace();
            }
        }
        Context context = ConnectCore.context;
        AppSetIdHandler handler = new AppSetIdHandler(core);
        try {
            // Loading the class by name first makes a missing library throw here, so the catch
            // sends the flow down the empty-id path.
            Class.forName("com.google.android.gms.appset.AppSet");
            AppSet.getClient(context.getApplicationContext()).getAppSetIdInfo().addOnSuccessListener(new AppSetIdSuccessListener(handler));
        } catch (Exception e) {
            AppUtils.AppPrefs.log("TJAppSetId", String.format(Locale.ENGLISH, "AppSetId class not found: %s", e.getMessage()), 3);
            ConnectCore target = handler.core;
            // Without the library the app set id becomes an empty string, and the ready step is
            // still scheduled on the core's executor.
            ConnectCore.appSetId = "";
            target.executor.execute(new AppSetIdReadyTask(target));
        }
    }
    
}
