package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Implementations supply the current location as a MediaItem3.
 */
public interface LocationProvider {
    MediaItem3 getLocation();
}
