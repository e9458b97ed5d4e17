/*
 * Exposes a media item's file path and its MediaPosition.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface MediaItem3 {
    String getFilePath();

    MediaPosition getPosition();
}
