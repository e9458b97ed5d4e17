package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A container class that stores a {@link List} of {@link Entry}.
 *
 * An {@code Entry} stores a {@link Class} and its corresponding {@link TypeHandler}.
 * */
public class EntryRegistry {

    /**
     * Pairs a class with the handler for it.
     */
    public static final class Entry<T> {
        public final Class<T> type;
        public final TypeHandler<T> factory;

        public Entry(@NonNull Class<T> type, @NonNull TypeHandler<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }

    /**
     * This is a plain mutable list. It keeps insertion order, allows duplicates and is not
     * synchronized.
     */
    public final List<Entry<?>> entries = new ArrayList<>();
}
