/*
 * Records the response headers and byte count of a media load, and hands out increasing request
 * ids from one shared atomic counter.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class MediaRequest {
    public static final AtomicLong idGenerator = new AtomicLong();
    public final Map<String, List<String>> httpRequestHeaders;
    public final long length;

    public static long nextId() {
        // getAndIncrement returns the old value, so ids start at 0 and stay unique across threads.
        return idGenerator.getAndIncrement();
    }

    public MediaRequest(long len, to0 dataSpec, long sequenceNumber) {
        Uri uri = dataSpec.a;
        // This constructor keeps no headers and a length of 0.
        this.httpRequestHeaders = Collections.emptyMap();
        this.length = 0L;
    }

    public MediaRequest(long len, to0 dataSpec, Uri responseUri, Map<String, List<String>> responseHeaders, long bytesLoaded, long responseTimeMs, long sequenceNumber) {
        this.httpRequestHeaders = responseHeaders;
        this.length = bytesLoaded;
    }
}
