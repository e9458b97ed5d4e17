/*
 * A lookup contract mapping a class to its MessageInfo; isSupported lets callers check a class
 * before calling messageInfoFor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface MessageInfoProvider {
    boolean isSupported(Class<?> cls);

    MessageInfo messageInfoFor(Class<?> cls);
}
