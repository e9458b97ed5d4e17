/*
 * Mutable, serializable int box whose text form is just the number.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.Serializable;

public final class IntHolder implements Serializable {

    public int value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
