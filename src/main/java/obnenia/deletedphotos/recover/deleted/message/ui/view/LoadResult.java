package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** What a show ended with. */
public class LoadResult {
}
