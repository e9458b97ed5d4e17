/*
 * Forwards PlacementListener error callbacks unchanged to the AdPlacementListener given at
 * construction.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PlacementListenerWrapper implements PlacementListener {

    public final PlacementListener delegate;

    public PlacementListenerWrapper(AdPlacementListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(int errorType) {
        // The error code is passed through without checks.
        delegate.onError(errorType);
    }
}
