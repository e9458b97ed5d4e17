package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Told what became of an ad a loader was asked for. */
public interface AdCallbackBase {
}
