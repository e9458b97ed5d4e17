/*
 * Wraps a MediaCodec with a Handler on a HandlerThread and lets callers drain that handler
 * synchronously. flush clears the handler's queue, posts message 2, blocks on the shared
 * WaitCondition until it reads open, then rethrows any RuntimeException parked in pendingError.
 * MessageParams holders come from a static pool, and two helpers copy arrays into reusable
 * buffers. handler must be assigned before flush runs while started is true.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RequiresApi(23)
public class AsyncCodecWrapper {
    public final MediaCodec codec;
    public final WaitCondition condition;
    public Handler handler;
    /**
     * Holds at most one error raised off the caller's thread until rethrowPendingError hands it
     * over.
     */
    public final AtomicReference<RuntimeException> pendingError;
    public boolean started;
    public final HandlerThread thread;
    /**
     * True when the constructor flag forces it, or when the lowercased device manufacturer
     * contains either of two listed names.
     */
    public final boolean useFlushWorkaround;
    @GuardedBy("MESSAGE_PARAMS_INSTANCE_POOL")
    public static final ArrayDeque<MessageParams> POOL = new ArrayDeque<>();
    public static final Object LOCK = new Object();

    public static class MessageParams {
        public int flags;
        public int index;
        public int offset;
        public int size;
        public long presentationTimeUs;
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    }

    public AsyncCodecWrapper(MediaCodec mediaCodec, HandlerThread handlerThread, boolean forceWorkaround) {
        WaitCondition waitCondition = new WaitCondition();
        this.codec = mediaCodec;
        this.thread = handlerThread;
        this.condition = waitCondition;
        this.pendingError = new AtomicReference<>();
        boolean workaround = true;
        if (!forceWorkaround) {
            String manufacturer = JsonUtils.DisplayUtils.toLowerCase(DeviceUtil.manufacturer);
            if (!manufacturer.contains("samsung") && !manufacturer.contains("motorola")) {
                workaround = false;
            }
        }
        this.useFlushWorkaround = workaround;
    }

    @Nullable
    public static int[] copyOrReuseInts(@Nullable int[] source, @Nullable int[] destination) {
        if (source == null) {
            return destination;
        }
        // A large enough destination is reused and only its first source.length entries are
        // overwritten; for source length 3 and destination length 5, the last 2 entries keep their
        // old values.
        if (destination == null || destination.length < source.length) {
            return Arrays.copyOf(source, source.length);
        }
        System.arraycopy(source, 0, destination, 0, source.length);
        return destination;
    }

    @Nullable
    public static byte[] copyOrReuseBytes(@Nullable byte[] source, @Nullable byte[] destination) {
        if (source == null) {
            return destination;
        }
        if (destination != null && destination.length >= source.length) {
            System.arraycopy(source, 0, destination, 0, source.length);
            return destination;
        }
        return Arrays.copyOf(source, source.length);
    }

    /**
     * Pooled holders keep the field values their previous user set, so callers must overwrite
     * every field they rely on.
     */
    public static MessageParams obtainParams() {
        ArrayDeque<MessageParams> arrayDeque = POOL;
        synchronized (arrayDeque) {
            if (arrayDeque.isEmpty()) {
                return new MessageParams();
            }
            return arrayDeque.removeFirst();
        }
    }

    public final void rethrowPendingError() {
        // getAndSet clears the slot, so each stored error is thrown at most once.
        RuntimeException error = this.pendingError.getAndSet(null);
        if (error != null) {
            throw error;
        }
    }

    public final void waitForPendingWork() throws InterruptedException {
        // Closed before the message is posted, so an open caused by handling that message cannot
        // be undone by this close.
        this.condition.close();
        this.handler.obtainMessage(2).sendToTarget();
        WaitCondition condition = this.condition;
        synchronized (condition) {
            while (!condition.isOpen) {
                condition.wait();
            }
        }
    }

    public void flush() {
        if (this.started) {
            try {
                // A null token removes every pending callback and message, so queued work is
                // dropped rather than run.
                this.handler.removeCallbacksAndMessages(null);
                waitForPendingWork();
                rethrowPendingError();
            } catch (InterruptedException e) {
                // Restores the interrupt flag before wrapping the exception, so callers can still
                // see the interruption.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }
}
