/*
 * Extends Error, not Exception, so catch (Exception) handlers do not catch it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class InvalidArgumentError extends Error {
    public InvalidArgumentError(final String message) {
        super(message);
    }
}
