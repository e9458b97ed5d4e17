package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** A stretch of a text, from start (included) to end (excluded). */
public final class TextRange {
    public final int start;
    public final int end;

    public TextRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
