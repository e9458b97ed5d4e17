/*
 * Growable list that flattens arrays, collections, iterables or iterators into its elements; size
 * reports how many elements have been gathered.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class SpreadList {

    public final ArrayList<Object> elements;

    public SpreadList(int capacity) {
        this.elements = new ArrayList<>(capacity);
    }

    public void addSpread(Object spread) {
        // A null argument adds nothing instead of failing.
        if (spread == null) return;
        if (spread instanceof Object[]) {
            Object[] array = (Object[]) spread;
            if (array.length > 0) {
                // Capacity grows once up front, so a large array is copied without repeated
                // resizing.
                elements.ensureCapacity(elements.size() + array.length);
                Collections.addAll(elements, array);
            }
        } else if (spread instanceof Collection<?>) {
            elements.addAll((Collection<?>) spread);
        } else if (spread instanceof Iterable<?>) {
            for (Object item : (Iterable<?>) spread) {
                elements.add(item);
            }
        } else if (spread instanceof Iterator<?>) {
            Iterator iterator = (Iterator<?>) spread;
            while (iterator.hasNext()) elements.add(iterator.next());
        } else {
            // Any other type, such as a single plain object, raises UnsupportedOperationException
            // naming its class.
            throw new UnsupportedOperationException("Don't know how to spread " + spread.getClass());
        }
    }

    public int size() {
        return elements.size();
    }
}
