package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

/** Receives the media scan's results (MediaRecoveryCenter.deletedFiles); a listener overrides what it needs. */
public abstract class FragmentEventAdapter<T> {
    public void onItemInserted(int position, T tag, int count) {
    }

    /** A scan of one media type finished: type, start, count and the changed items. */
    public void onItemsRangeChanged(int start, int index, int count, List<T> items) {
    }
}
