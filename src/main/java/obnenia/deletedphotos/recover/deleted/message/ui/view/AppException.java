/*
 * Unchecked exception that carries only a message, which may be null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

public final class AppException extends RuntimeException
{
    public AppException(@Nullable final String message) {
        super(message);
    }
}
