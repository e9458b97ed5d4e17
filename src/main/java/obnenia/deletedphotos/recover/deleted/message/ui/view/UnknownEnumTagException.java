/*
 * Rejects an unrecognised numeric tag for an enum type, keeping the tag and naming the type's
 * canonical name in the message.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class UnknownEnumTagException extends IllegalArgumentException {
    public final int tag;

    public UnknownEnumTagException(int tag, Class<?> type) {
        super("Unknown enum tag " + tag + " for " + type.getCanonicalName());
        this.tag = tag;
    }
}
