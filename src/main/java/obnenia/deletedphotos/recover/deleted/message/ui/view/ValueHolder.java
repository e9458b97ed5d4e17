/*
 * Holds one mutable value of type T; toString returns String.valueOf of it, so an unset holder
 * prints "null".
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.Serializable;

public final class ValueHolder<T> implements Serializable {
    public T value;


    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
