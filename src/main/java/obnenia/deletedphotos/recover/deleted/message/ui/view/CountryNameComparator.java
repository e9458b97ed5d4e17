/*
 * Orders SortableEntry items by lowercased sort key in tiers decided by adapter.h on each key's
 * first character. An entry that passes h sorts before one that fails. When both pass, or neither
 * passes and no '#' rule applies, the keys are compared lexicographically.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.sahooz.library.countrypicker.PyAdapter;

import java.util.Comparator;

public final class CountryNameComparator implements Comparator {

    public final PyAdapter adapter;

    public CountryNameComparator(PyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int compare(Object o, Object t) {
        SortableEntry left = (SortableEntry) o;
        SortableEntry right = (SortableEntry) t;
        String leftKey = left.getSortKey().toLowerCase();
        String rightKey = right.getSortKey().toLowerCase();
        // charAt(0) throws StringIndexOutOfBoundsException for an empty sort key, and arguments
        // that are not SortableEntry fail the casts above.
        char leftFirst = leftKey.charAt(0);
        char rightFirst = rightKey.charAt(0);
        int result;
        if (this.adapter.h(leftFirst) && this.adapter.h(rightFirst)) {
            result = leftKey.compareTo(rightKey);
        } else {
            if (!this.adapter.h(leftFirst) || this.adapter.h(rightFirst)) {
                if (!this.adapter.h(leftFirst) && this.adapter.h(rightFirst)) {
                    return 1;
                }
                // Entries of the nested type starting with '#' sort first.
                if (leftFirst != '#' || !(left instanceof PyAdapter.a)) {
                    if (rightFirst != '#' || !(right instanceof PyAdapter.a)) {
                        return leftKey.compareTo(rightKey);
                    }
                    return 1;
                }
            }
            result = -1;
        }
        return result;
    }
}
