/*
 * IOException type that carries only a message, which may be null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class wg extends IOException {
    public wg(@Nullable String str) {
        super(str);
    }
}
