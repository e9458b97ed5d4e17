/*
 * Runs one connect attempt against the Tapjoy service, using static state held in ConnectManager.
 * If the app is not yet connected, it first tries a connect result stored in preferences. That
 * result counts only for the same parameter hash and before its expiry, and it announces a
 * connection at once. The task then sends the connect request with the current parameters, and
 * adds max_level when the level or the app version has changed. The response sets the connection
 * state and notifies observers. The usedStoredResult flag stops success or failure callbacks from
 * firing again after a cached connect.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TapjoyConnectTask implements Runnable {
    public final ConnectManager manager;
    
    @Override
    public final void run() {
        ConnectLog.logger.log("TapjoyConnect", "starting connect call...", 3);
        String baseUrl;
        // A host URL that is the very same default string object is replaced by the connect host.
        // Any other value is used as it is.
        if (ConnectManager.getHostUrl() != "https://ws.tapjoyads.com/") {
            baseUrl = ConnectManager.getHostUrl();
        }
        else {
            baseUrl = "https://connect.tapjoy.com/";
        }
        // Records whether the stored result already announced a connection. Later steps read it so
        // they neither repeat onConnected nor report a failure after a cached success.
        boolean usedStoredResult = false;
        if (!ConnectManager.connected) {
            final PreferenceStore store = PreferenceStore.instance;
            // Five hash parts are concatenated. If hashing throws, the unhashed concatenation is
            // kept and compared instead.
            String paramsHash = ConnectManager.firstHashPart + ConnectManager.secondHashPart + ConnectManager.thirdHashPart + ConnectManager.fourthHashPart + ConnectManager.fifthHashPart;
            try {
                paramsHash = ConnectUtils.hash(paramsHash);
            }
            catch (Exception ex) {}
            final long now = TimeSource.now();
            // a stored result is only reused for the same parameters and while it has not expired
            String connectResult = store.preferences.getString("connectResult", null);
            if (!TextUtils.isEmpty((CharSequence)connectResult) && !TextUtils.isEmpty((CharSequence)paramsHash) && paramsHash.equals(store.preferences.getString("connectParamsHash", null))) {
                // An expiry of -1, which is what a missing key gives, or any other negative value
                // means the result never expires. With now=2000, expires=1000 discards the result,
                // while expires=3000 keeps it.
                final long expires = store.preferences.getLong("connectResultExpires", -1L);
                if (expires >= 0L && expires < now) {
                    connectResult = null;
                }
            }
            else {
                connectResult = null;
            }
            // The stored text goes through handleConnectResult with true, and the live body later
            // goes through with false. If the stored text is rejected, the task carries on as
            // though nothing was cached.
            if (connectResult != null && ConnectManager.handleConnectResult(connectResult, true)) {
                ConnectLog.logger.log("TapjoyConnect", "Connect using stored connect result", 4);
                ConnectManager.connected = true;
                // These notifications run before the network request, so listeners learn of the
                // connection without waiting for it.
                ConnectUtils.dispatch(CachedConnectNotifier.INSTANCE);
                ConnectObservers.onConnected.notifyObservers();
                usedStoredResult = true;
            }
            else {
                usedStoredResult = false;
            }
        }
        // Parameters come fresh from ConnectManager, and any max_level entry is merged in before
        // the request is sent.
        final Map<String, String> params = ConnectManager.getConnectParams();
        final ContextHolder instance = ContextHolder.getInstance();
        final HashMap<String, String> levelParams = new HashMap<String, String>();
        boolean levelChanged = false;
        final int maxLevel = instance.flagA;
        // The version and level comparison happens only when the value read as maxLevel is
        // positive.
        if (maxLevel > 0) {
            final String previousVersion = instance.text;
            final int previousMaxLevel = instance.flagB;
            // flagB is overwritten before the comparison, and previousMaxLevel keeps the old value
            // for the check below.
            instance.flagB = maxLevel;
            if (instance.context != null) {
                try {
                    // Refreshes text with the installed package's version name. If the package is
                    // not found, the old text stays.
                    instance.text = instance.context.getPackageManager().getPackageInfo(instance.context.getPackageName(), 0).versionName;
                }
                catch (PackageManager.NameNotFoundException cause) {
                    cause.getMessage();
                }
            }
            // A change counts when a known earlier version differs from the current one, or when
            // the stored level differs. For example, a stored level of 3 against a current 5
            // counts as a change. On a first run with no stored version, only a level difference
            // counts.
            if ((previousVersion != null && !instance.text.equals(previousVersion)) || previousMaxLevel != instance.flagA) {
                if (instance.context != null && instance.flagB > 0) {
                    // Saves the new level and version so the next run compares against them. A
                    // null or empty version is not written.
                    new PrefsWriter(instance.context, "tjcPrefrences").putInt("pref_max_level_cache", instance.flagB);
                }
                if (instance.context != null) {
                    if (instance.text != null) {
                        if (!instance.text.isEmpty()) {
                            new PrefsWriter(instance.context, "tjcPrefrences").putString("pref_app_version", instance.text);
                        }
                    }
                }
                levelChanged = true;
            }
        }
        if (levelChanged) {
            // The level is turned into a string by concatenation, so 5 is sent as "5".
            ConnectUtils.putParam(levelParams, "max_level", instance.flagA + "", true);
        }
        params.putAll(levelParams);
        final StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        // The endpoint path is appended straight onto baseUrl, so baseUrl has to end with a slash,
        // as the fallback host does.
        sb.append("api/connect/v3.json?");
        final ConnectResponse response = ConnectManager.httpClient.request(sb.toString(), null, null, params);
        final int statusCode = response.statusCode;
        // Success needs both status 200 and a body that handleConnectResult accepts. Any other
        // status, or a rejected body, is treated as a failure.
        if (statusCode == 200) {
            if (ConnectManager.handleConnectResult(response.body, false)) {
                ConnectLog.logger.log("TapjoyConnect", "Successfully connected to Tapjoy", 4);
                ConnectManager.connected = true;
                // Each key and value pair returned is logged at level 3.
                for (final Map.Entry entry : (Set<Map.Entry>)((HashMap)ConnectManager.getResultValues()).entrySet()) {
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append((String)entry.getKey());
                    sb2.append(": ");
                    sb2.append((String)entry.getValue());
                    ConnectLog.logger.log("TapjoyConnect", sb2.toString(), 3);
                }
                // Skipped after a cached connect, because the success notifier and onConnected
                // already fired for it.
                if (!usedStoredResult) {
                    ConnectUtils.dispatch(ConnectSuccessNotifier.INSTANCE);
                    ConnectObservers.onConnected.notifyObservers();
                }
                // onConnectResult fires on every outcome, whether cached or not, so its observers
                // get one TRUE or FALSE per run.
                ConnectObservers.onConnectResult.notifyObservers(Boolean.TRUE);
            }
            else {
                // A failure that follows a cached success is not reported as a connect failure,
                // and the connected flag stays true.
                if (!usedStoredResult) {
                    ConnectManager.notifyConnectFailure(response.statusCode, "Invalid response formatting");
                }
                ConnectObservers.onConnectResult.notifyObservers(Boolean.FALSE);
            }
        }
        else {
            if (!usedStoredResult) {
                ConnectManager.notifyConnectFailure(statusCode, "Invalid response");
            }
            ConnectObservers.onConnectResult.notifyObservers(Boolean.FALSE);
        }
    }
    
    /**
     * The manager is stored here, but run uses only static ConnectManager members.
     */
    public TapjoyConnectTask(final ConnectManager manager) {
        this.manager = manager;
    }
}
