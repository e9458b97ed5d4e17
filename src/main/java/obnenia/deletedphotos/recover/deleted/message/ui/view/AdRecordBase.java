package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** What a loader is asked to fill: an ad unit in a place on screen. */
public abstract class AdRecordBase {
}
