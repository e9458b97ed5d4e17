/*
 * Declares ad steps as Marker transforms (request, prepare, show) and a readiness check, on top of
 * TreeStore.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface AppOpenAdService extends TreeStore {
    Marker requestAd(MarkerInterface markerInterface);

    Marker prepareAd(Marker marker);

    Marker showAd(Marker marker);

    boolean isAdReady(DescriptorBase descriptor);
}
