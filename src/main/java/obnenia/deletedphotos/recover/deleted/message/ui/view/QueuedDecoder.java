/*
 * Base for subtitle decoders that pools ten input buffers and two output buffers and orders queued
 * input buffers by InputBuffer.compareTo. A caller takes the one outstanding input buffer, fills
 * it and queues it back. dequeueOutputBuffer then decodes queued buffers whose f field is not
 * beyond the position given to setPositionUs. Subclasses supply decode, hasPendingOutput and
 * createDecodeOutput. flush resets both counters and returns every input buffer to the pool.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class QueuedDecoder implements SubtitleDecoder {
    /**
     * Free input buffers; recycleInputBuffer is the only path that returns buffers here.
     */
    public final ArrayDeque<InputBuffer> availableInputBuffers = new ArrayDeque<>();
    /**
     * Each output buffer is built with an OutputBufferReleaser owner, which its h method calls.
     */
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    /**
     * The single buffer handed out by dequeueInputBuffer and not yet queued, or null.
     */
    @Nullable
    public InputBuffer pendingInputBuffer;
    public final PriorityQueue<InputBuffer> queuedInputBuffers;
    /**
     * A rising stamp that breaks ties between buffers with equal f values, so they keep their
     * queuing order.
     */
    public long queueSequence;
    public long playbackPositionUs;

    public QueuedDecoder() {
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new InputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            availableOutputBuffers.add(new QueuedOutputBuffer(new OutputBufferReleaser(this)));
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    @Nullable
    @Override
    public Object dequeueInputBuffer() throws DecoderException {
        // Dequeuing twice without queueing in between fails this check.
        AppUtils.AppPrefs.checkState(pendingInputBuffer == null);
        // With all ten input buffers out or queued, this returns null and the caller must try
        // again later.
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        InputBuffer dequeuedInputBuffer = availableInputBuffers.pollFirst();
        pendingInputBuffer = dequeuedInputBuffer;
        return dequeuedInputBuffer;
    }

    @Nullable
    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // With no free output buffer, nothing is decoded and queued inputs stay where they are.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        while (true) {
            if (queuedInputBuffers.isEmpty()) {
                return null;
            }
            DecoderInputBuffer nextInputBuffer = queuedInputBuffers.peek();
            int i = MediaUtil.SDK_INT;
            // Example: a head with f 5000 and a position of 4000 returns null; after
            // setPositionUs(5000) that buffer is processed.
            if (nextInputBuffer.f > playbackPositionUs) {
                return null;
            }
            InputBuffer alloc = queuedInputBuffers.poll();
            // A buffer whose f() is true yields an output buffer marked with a(4) and no decoded
            // subtitle.
            if (alloc.f()) {
                SubtitleOutputBuffer removeFirst = availableOutputBuffers.pollFirst();
                removeFirst.a(4);
                recycleInputBuffer(alloc);
                return removeFirst;
            }
            // If decoding leaves no pending output, the input is recycled and the loop tries the
            // next queued buffer.
            decode(alloc);
            if (hasPendingOutput()) {
                Subtitle subtitle = createDecodeOutput();
                SubtitleOutputBuffer removeFirst2 = availableOutputBuffers.pollFirst();
                // The subtitle is stamped with the input's f value, and Long.MAX_VALUE is passed
                // as the third argument.
                removeFirst2.setContent(alloc.f, subtitle, Long.MAX_VALUE);
                recycleInputBuffer(alloc);
                return removeFirst2;
            } else {
                recycleInputBuffer(alloc);
            }
        }
    }

    @Override
    public void flush() {
        // Resetting the sequence restarts tie ordering, which is possible only because the queue
        // is emptied below.
        queueSequence = 0;
        playbackPositionUs = 0;
        while (!queuedInputBuffers.isEmpty()) {
            InputBuffer removed = queuedInputBuffers.poll();
            int i = MediaUtil.SDK_INT;
            recycleInputBuffer(removed);
        }
        // A buffer handed out but not yet queued is reclaimed too, so the pool is whole again
        // after a flush.
        InputBuffer pendingInputBuffer2 = pendingInputBuffer;
        if (pendingInputBuffer2 != null) {
            recycleInputBuffer(pendingInputBuffer2);
            pendingInputBuffer = null;
        }
    }

    @Override
    public void queueInputBuffer(Object buffer) throws DecoderException {
        SubtitleInputBuffer queueInputBuffer = (SubtitleInputBuffer) buffer;
        // Only the buffer most recently returned by dequeueInputBuffer may be queued.
        AppUtils.AppPrefs.checkArgument(queueInputBuffer == pendingInputBuffer);
        InputBuffer inputBuffer = (InputBuffer) queueInputBuffer;
        // A buffer whose e() is true goes straight back to the pool and is never decoded.
        if (inputBuffer.e()) {
            recycleInputBuffer(inputBuffer);
        } else {
            long j = queueSequence;
            inputBuffer.queueOrder = j;
            queueSequence = j + 1;
            queuedInputBuffers.add(inputBuffer);
        }
        pendingInputBuffer = null;
    }

    /**
     * Release does nothing; the pools stay allocated.
     */
    @Override
    public void release() {
    }

    @Override
    public void setPositionUs(long positionUs) {
        playbackPositionUs = positionUs;
    }

    public abstract Subtitle createDecodeOutput();

    public abstract void decode(SubtitleInputBuffer inputBuffer);

    public abstract boolean hasPendingOutput();

    public final void recycleInputBuffer(InputBuffer inputBuffer) {
        // h() is called on each buffer before it rejoins the pool.
        inputBuffer.h();
        availableInputBuffers.add(inputBuffer);
    }

    public static final class InputBuffer extends SubtitleInputBuffer implements Comparable<InputBuffer> {
        public long queueOrder;

        public InputBuffer() {
        }

        @Override
        public int compareTo(InputBuffer other) {
            // Buffers whose f() is true sort after all others, whatever their f values.
            if (f() != other.f()) {
                return f() ? 1 : -1;
            }
            // Example: f values 1000 and 2000 give -1; equal f values with queueOrder 3 and 5 also
            // give -1.
            long timeDiff = f - other.f;
            if (timeDiff == 0) {
                timeDiff = queueOrder - other.queueOrder;
                if (timeDiff == 0) {
                    return 0;
                }
            }
            return timeDiff > 0 ? 1 : -1;
        }
    }

    public static final class QueuedOutputBuffer extends SubtitleOutputBuffer {
        public OutputBuffer.Owner<QueuedOutputBuffer> owner;

        public QueuedOutputBuffer(OutputBuffer.Owner<QueuedOutputBuffer> owner) {
            this.owner = owner;
        }

        /**
         * Releasing hands this buffer to its owner's releaseOutputBuffer.
         */
        @Override
        public final void h() {
            owner.releaseOutputBuffer(this);
        }
    }
}
