package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the media scan's results (MediaRecoveryCenter.deletedFiles); a listener overrides what it needs.
 * It also relays media events to the registered listeners: single items to the item listeners, batches to
 * the file listeners.
 */
public class FragmentEventAdapter<T> {
    public final List<MediaItemListener<T>> mediaUpdateListeners = new ArrayList<>();
    public final List<MediaFileListener> mediaFileEventListeners = new ArrayList<>();

    public List<MediaItemListener<T>> getCallbacks() {
        return mediaUpdateListeners;
    }

    public void onItemInserted(int position, T tag, int count) {
    }

    /** A scan of one media type finished: type, start, count and the changed items. */
    public void onItemsRangeChanged(int start, int index, int count, List<T> items) {
    }

    public void onFileEvent(int type, Object o, int position) {
    }

    public void onUpdateBatch(int type, int start, int count, List<?> o) {
    }

    public void dispatchFileEvent(int type, T item, int position) {
        for (MediaItemListener<T> l : new ArrayList<>(mediaUpdateListeners)) l.onMediaAdded(type, item, position);
    }

    public void dispatchUpdateBatch(int type, int start, int count, List<?> items) {
        for (MediaFileListener l : new ArrayList<>(mediaFileEventListeners)) l.onFilesLoaded(type, start, count, items);
    }
}
