/*
 * Supplies a data object together with its MediaTimeline metadata.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface DataSource {
    Object getData();

    MediaTimeline getMetadata();
}
