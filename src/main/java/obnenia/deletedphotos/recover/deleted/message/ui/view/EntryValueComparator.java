/*
 * Orders Map entries by their Long values, ascending; a non-entry or non-Long value gives
 * ClassCastException, and a null value throws.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        return ((Long) entry.getValue()).compareTo((Long) entry2.getValue());
    }
}
