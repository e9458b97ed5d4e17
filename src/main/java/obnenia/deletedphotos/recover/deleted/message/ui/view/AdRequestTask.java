package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** One ad unit a loader loads ahead, before any screen asks for it. */
public interface AdRequestTask {
}
