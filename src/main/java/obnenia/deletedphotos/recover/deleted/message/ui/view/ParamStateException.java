/*
 * IllegalStateException subtype that only passes its message to the superclass.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ParamStateException extends IllegalStateException {
    public ParamStateException(String s) {
        super(s);
    }
}
