/*
 * Reports a configuration problem as a ServiceException, and each constructor hands its message,
 * plus a cause where one is given, straight to the ServiceException constructor of the same shape.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConfigurationException extends ServiceException {

    public ConfigurationException(@NonNull String s) {
        super(s);
    }

    public ConfigurationException(@NonNull String s, @Nullable Throwable t) {
        super(s, t);
    }

    public ConfigurationException(@NonNull String s, @NonNull int code) {
        super(s);
    }

    public ConfigurationException(@NonNull String s, @Nullable Throwable t, @NonNull int code) {
        super(s, t);
    }
}
