/*
 * Callback that is handed a ListIterator over ContentPart elements.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ListIterator;

public interface ListVisitor {
    void visitAll(ListIterator<ContentPart> iterator);
}
