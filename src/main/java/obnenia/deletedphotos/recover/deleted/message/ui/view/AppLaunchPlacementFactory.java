/*
 * Builds the Tapjoy placement for the fixed "AppLaunch" name and decides whether it is suppressed.
 * createPlacement gets registry data, marks it as an app-launch placement and binds the context
 * before it constructs the placement. isSuppressed checks the connection state and the shared
 * placement state listener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import com.tapjoy.TJPlacement;

public final class AppLaunchPlacementFactory extends PlacementFactory
{
    @Override
    public final TJPlacement createPlacement(final Context context, final PlacementListener listener, final Object o) {
        // The Object argument is not used, and the name is always AppLaunch.
        final PlacementData placementData = PlacementRegistry.obtainPlacementData("AppLaunch", null, null, true, false);
        placementData.isAppLaunch = true;
        placementData.context = context;
        placementData.placementContext = new PlacementContext(context);
        return new TJPlacement(placementData, listener);
    }
    
    @Override
    public final boolean isSuppressed() {
        final boolean connected = ConnectManager.isConnected();
        final boolean result = true;
        // The placement is suppressed only when there is no connection and no active state
        // listener. A connection, or an active listener, leaves it unsuppressed.
        if (!connected) {
            final PlacementStateListener listener = PlacementStateListener.instance;
            if (!(listener != null && listener.isActive())) {
                return result;
            }
        }
        return false;
    }
    
    @Override
    public final String getPlacementName(final Object o) {
        return "AppLaunch";
    }
}
