/*
 * Contract for a DRM session: event listeners can be added or removed, and callers can query its
 * state, last error, media crypto handle, session id and whether it is open.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.UUID;

public interface DrmSession {

    /**
     * Wraps the cause of a session failure as an IO exception.
     */
    class DrmSessionException extends IOException {

        /**
         * @param cause The cause of the failure.
         */
        public DrmSessionException(Throwable cause) {
            super(cause);
        }

    }

    void addEventListener(@Nullable DrmEventListener.Dispatcher eventListener);

    void removeEventListener(@Nullable DrmEventListener.Dispatcher eventListener);

    int getState();

    @Nullable
    DrmSessionException getError();

    @Nullable
    MediaCryptoHandle getMediaCrypto();

    UUID getSessionId();

    boolean isOpen();
    
    
}
