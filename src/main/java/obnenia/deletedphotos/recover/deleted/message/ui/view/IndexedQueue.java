/*
 * A Queue that also reads and removes an element by index.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Queue;

public interface IndexedQueue extends Queue {

    void removeAt(int index);

    Object get(int index);
}
