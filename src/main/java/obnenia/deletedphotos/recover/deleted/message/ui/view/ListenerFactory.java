/*
 * Builds a ContentListener of type T from the given FrameFeatures.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ListenerFactory<T extends ContentListener> {
  T create(FrameFeatures frameFeatures);
}
