/*
 * Keeps the shimmering views in the order they were added. For each item it keeps a record of the
 * view's earlier state, made on first request.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The shimmering views, each with the state it had before. */
public class ShimmerViewRegistry {
    public final Map<View, ShimmerItem> items = new LinkedHashMap<>();
    /**
     * Keyed by the ShimmerItem object itself, since ShimmerItem does not override equals.
     */
    private final Map<ShimmerItem, ViewOriginalState> states = new HashMap<>();

    public ViewOriginalState getOriginalState(ShimmerItem item) {
        ViewOriginalState state = states.get(item);
        if (state == null) {
            state = new ViewOriginalState();
            states.put(item, state);
        }
        return state;
    }

    public ViewOriginalState removeOriginalState(ShimmerItem item) {
        return states.remove(item);
    }
}
