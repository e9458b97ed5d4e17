package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** A request to load an ad ({@link AdLoaderBase}). */
public interface AdLoadRequest {
}
