/*
 * Four access kinds, declared in fixed ordinal order from FUNCTION to PROPERTY_SETTER.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public enum PropertyAccessKind {
    FUNCTION, PROPERTY, PROPERTY_GETTER, PROPERTY_SETTER;
}
