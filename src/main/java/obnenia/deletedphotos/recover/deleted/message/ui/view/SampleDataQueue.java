package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.media.MediaCodec;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

/**
 * Holds sample bytes in a linked list of fixed-size segments, each backed by one allocator chunk.
 * Positions are absolute byte offsets from the start of the stream. The list runs from head, the
 * oldest segment kept, towards writeSegment; readSegment lies between them.
 */
public class SampleDataQueue {
    public final Allocator allocator;
    public final int allocationLength;
    /**
     * This is the absolute position of the next byte to write. advancePosition adds to it, and
     * prepareWrite measures the room left in the write segment from it.
     */
    public long totalBytesRead;
    public Segment head;
    public Segment readSegment;
    public Segment writeSegment;
    public final ParsableByteArray scratch;


    /**
     * A segment covers the range startPosition inclusive to endPosition exclusive. It has data
     * only after prepareWrite sets initialized; before that, data and next are null.
     */
    public static final class Segment {
        public final long startPosition;
        public final long endPosition;
        public boolean initialized;

        @Nullable
        public DataChunk data;

        @Nullable
        public Segment next;

        public Segment(long startPosition, int allocationLength) {
            this.startPosition = startPosition;
            this.endPosition = startPosition + allocationLength;
        }

        /**
         * Requires data to be set and the position to lie inside this segment. For example, with
         * startPosition 1000 and data.offset 8, position 1010 maps to index 18.
         */
        public int toDataOffset(long absolutePosition) {
            return (int) (absolutePosition - startPosition) + data.offset;
        }
    }

    public SampleDataQueue(Allocator allocator) {
        this.allocator = allocator;
        this.allocationLength = allocator.individualAllocationSize;
        scratch = new ParsableByteArray(32);
        // All three pointers start on one empty segment at position 0. No memory is taken until
        // the first prepareWrite.
        Segment initialSegment = new Segment(0, allocationLength);
        head = initialSegment;
        readSegment = initialSegment;
        writeSegment = initialSegment;
    }

    /**
     * Releases the segments that lie wholly before {@code discardToPosition}; -1 means no position.
     */
    public void discardTo(long discardToPosition) {
        if (discardToPosition == -1L) {
            return;
        }
        Segment currentSegment;
        while (true) {
            currentSegment = this.head;
            // The loop stops at the first segment that ends after the position, so a partly
            // discarded segment is kept. With segments ending at 100 and 200, discardTo(150) frees
            // only the first.
            if (discardToPosition < currentSegment.endPosition) {
                break;
            }
            DataChunk chunk = currentSegment.data;
            // releaseHolder belongs to the allocator and is shared, so it is filled and released
            // under the allocator's lock.
            synchronized (allocator) {
                DataChunk[] releaseHolder = allocator.releaseHolder;
                releaseHolder[0] = chunk;
                allocator.release(releaseHolder);
            }
            Segment discardedSegment = this.head;
            discardedSegment.data = null;
            Segment nextSegment = discardedSegment.next;
            discardedSegment.next = null;
            this.head = nextSegment;
        }
        // If we discarded the segment that contained the previous read position, move it forwards.
        if (readSegment.startPosition < currentSegment.startPosition) {
            readSegment = currentSegment;
        }
    }

    /**
     * Reads the next (possibly encrypted) sample into {@code buffer}, together with its encryption
     * data and its supplemental data, and updates {@code readState}.
     */
    public static Segment readSampleData(
            Segment readSegment,
            DecoderInputBuffer buffer,
            SampleQueue.SampleExtrasHolder readState,
            ParsableByteArray scratch) {
        // Encrypted samples begin with a header: a signal byte, the IV, and optional subsample
        // sizes. The header is consumed here, and readState is moved past it.
        if (buffer.isEncrypted()) {
            long offset = readState.offset;
            scratch.reset(1);
            readSegment = readToArray(readSegment, offset, scratch.data, 1);

            offset++;
            byte signal = scratch.data[0];
            // The top bit flags subsample encryption and the low 7 bits give the IV size. For
            // example, 0x88 means subsamples are present with an 8-byte IV.
            boolean subsampleEncryption = (signal & 0x80) != 0;
            int ivSize = signal & 0x7F;
            CryptoInfo cryptoInfo = buffer.cryptoInfo;
            if (cryptoInfo.iv == null) {
                // The array always has 16 bytes, so a shorter IV leaves zero bytes at the end.
                cryptoInfo.iv = new byte[16];
            } else {
                // Zero initialize since some bytes may not be overwritten by the read below.
                Arrays.fill(cryptoInfo.iv, (byte) 0);
            }
            readSegment = readToArray(readSegment, offset, cryptoInfo.iv, ivSize);
            offset += ivSize;

            // Read the subsample count, if present.
            int subsampleCount;
            if (subsampleEncryption) {
                scratch.reset(2);
                readSegment = readToArray(readSegment, offset, scratch.data, 2);
                offset += 2;
                subsampleCount = scratch.readUnsignedShort();
            } else {
                subsampleCount = 1;
            }

            // Write the clear and encrypted subsample sizes.
            int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
            // Arrays are reused when they are long enough, so they may be longer than
            // subsampleCount. numSubSamples marks how much of them is valid.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }

            if (subsampleEncryption) {
                // Each entry is a 2-byte clear size followed by a 4-byte encrypted size, so 3
                // subsamples take 18 bytes.
                int subsampleDataLength = 6 * subsampleCount;
                scratch.reset(subsampleDataLength);
                readSegment = readToArray(readSegment, offset, scratch.data, subsampleDataLength);
                offset += subsampleDataLength;
                scratch.setPosition(0);
                for (int i = 0; i < subsampleCount; i++) {
                    clearDataSizes[i] = scratch.readUnsignedShort();
                    encryptedDataSizes[i] = scratch.readUnsignedIntToInt();
                }
            } else {
                clearDataSizes[0] = 0;
                // With no subsample table, everything after the header counts as encrypted. For
                // example, size 100 with a 1-byte signal and an 8-byte IV gives 91 encrypted
                // bytes.
                encryptedDataSizes[0] = readState.size - (int) (offset - readState.offset);
            }

            // Populate the cryptoInfo.
            TrackOutput.CryptoData cryptoData = readState.cryptoData;
            byte[] encryptionKey = cryptoData.encryptionKey;
            byte[] encryptionIv = cryptoInfo.iv;
            int mode = cryptoData.cryptoMode;
            int encryptionBlocks = cryptoData.encryptedBlocks;
            int clearBlocks = cryptoData.clearBlocks;
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = clearDataSizes;
            cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            cryptoInfo.key = encryptionKey;
            cryptoInfo.iv = encryptionIv;
            cryptoInfo.mode = mode;
            cryptoInfo.encryptedBlocks = encryptionBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            // The framework object gets the same arrays, so the two stay in step without copying.
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkCryptoInfo.key = encryptionKey;
            frameworkCryptoInfo.iv = encryptionIv;
            frameworkCryptoInfo.mode = mode;
            // If the platform supports pattern encryption, we expect the TrackOutput.CryptoData pattern to
            // be set.
            if (Util3.SDK_INT >= 24) {
                CryptoInfo.CryptoPattern cryptoPattern = cryptoInfo.patternHolder;
                Objects.requireNonNull(cryptoPattern);
                cryptoPattern.pattern.set(encryptionBlocks, clearBlocks);
                cryptoPattern.frameworkCryptoInfo.setPattern(cryptoPattern.pattern);
            }

            // Increment the offset and decrement the remaining size.
            int bytesRead = (int) (offset - readState.offset);
            readState.offset += bytesRead;
            readState.size -= bytesRead;
        }

        // The sample is prefixed by its 4-byte size. Whatever remains after the sample is
        // supplemental data.
        if (buffer.hasSupplementalData()) {
            // The sample data is prefixed by its 4-byte size; what follows it is supplemental data.
            scratch.reset(4);
            readSegment = readToArray(readSegment, readState.offset, scratch.data, 4);
            int sampleSize = scratch.readUnsignedIntToInt();
            readState.offset += 4;
            readState.size -= 4;

            // Write the sample data into the holder and buffer
            buffer.ensureSpaceForWrite(sampleSize);
            readSegment = readToBuffer(readSegment, readState.offset, buffer.data, sampleSize);
            readState.offset += sampleSize;
            readState.size -= sampleSize;

            ByteBuffer supplementalData = buffer.supplementalData;
            // The existing buffer is reused when it has enough capacity; clear resets its position
            // and limit before the write.
            if (supplementalData != null && supplementalData.capacity() >= readState.size) {
                ((Buffer) buffer.supplementalData).clear();
            } else {
                buffer.supplementalData = ByteBuffer.allocate(readState.size);
            }
            readSegment = readToBuffer(readSegment, readState.offset, buffer.supplementalData, readState.size);
        } else {
            // Write the sample data into the holder and buffer
            buffer.ensureSpaceForWrite(readState.size);
            readSegment = readToBuffer(readSegment, readState.offset, buffer.data, readState.size);
        }
        // The segment is returned so that the next read can resume from it instead of scanning
        // from head.
        return readSegment;
    }

    /**
     * Reads data from the front of the rolling buffer.
     *
     * @param absolutePosition The absolute position from which data should be read.
     * @param target           The buffer into which data should be written.
     * @param length           The number of bytes to read.
     * @return The segment of the list from which read were made.
     */
    public static Segment readToBuffer(
            Segment segment, long absolutePosition, ByteBuffer target, int length) {
        // Advance the segment, if needed.
        while (absolutePosition >= segment.endPosition) {
            // This skips segments that end at or before the position. The caller must pass a
            // segment that starts at or before the position.
            segment = segment.next;
        }
        // Copy out of the segment
        while (length > 0) {
            // A copy never goes past the segment's end, so reads that span segments take several
            // passes. For example, with the segment ending at 1000, position 990 and length 30,
            // the copies are 10 bytes and then 20.
            int bytesToCopy = Math.min(length, (int) (segment.endPosition - absolutePosition));
            target.put(segment.data.data, segment.toDataOffset(absolutePosition), bytesToCopy);
            length -= bytesToCopy;
            absolutePosition += bytesToCopy;
            // Stepping on exactly at the end means the returned segment holds the next unread
            // byte.
            if (absolutePosition == segment.endPosition) {
                segment = segment.next;
            }
        }
        return segment;
    }

    /**
     * Reads data from the rolling buffer.
     *
     * @param absolutePosition The absolute position from which data should be read.
     * @param target           The array into which data should be written.
     * @param length           The number of bytes to read.
     * @return The segment of the list from which read were made.
     */
    public static Segment readToArray(Segment segment, long absolutePosition, byte[] target, int length) {
        // Advance the segment, if needed.
        while (absolutePosition >= segment.endPosition) {
            segment = segment.next;
        }
        // Copy out of the segment
        int remaining = length;
        while (remaining > 0) {
            int bytesToCopy = Math.min(remaining, (int) (segment.endPosition - absolutePosition));
            // The destination index is the number of bytes already copied, so chunks from
            // successive segments are placed one after another.
            System.arraycopy(
                    segment.data.data,
                    segment.toDataOffset(absolutePosition),
                    target,
                    length - remaining,
                    bytesToCopy);
            remaining -= bytesToCopy;
            absolutePosition += bytesToCopy;
            if (absolutePosition == segment.endPosition) {
                segment = segment.next;
            }
        }
        return segment;
    }

    /**
     * Advances the write position by {@code length} and moves on to the next segment once the end
     * of the current one is reached.
     */
    public final void advancePosition(int length) {
        totalBytesRead += length;
        // Equality is enough here because prepareWrite never allows a write past the end of the
        // current segment.
        if (totalBytesRead == writeSegment.endPosition) {
            writeSegment = writeSegment.next;
        }
    }

    /**
     * Prepares the write segment, taking memory for it from the allocator if it has none yet.
     *
     * @param length The length to reserve.
     * @return The length that can be written to the current segment.
     */
    public final int prepareWrite(int length) {
        Segment writeSegment = this.writeSegment;
        if (!writeSegment.initialized) {
            DataChunk chunk;
            synchronized (allocator) {
                // Every chunk handed out is counted, whether it is reused or newly made.
                allocator.allocatedCount++;
                int availableCount = allocator.availableCount;
                if (availableCount > 0) {
                    DataChunk[] availableAllocations = allocator.availableAllocations;
                    availableCount--;
                    allocator.availableCount = availableCount;
                    // The last available chunk is taken first. Its slot is then nulled so the
                    // allocator holds no second reference to it.
                    chunk = availableAllocations[availableCount];
                    Objects.requireNonNull(chunk);
                    allocator.availableAllocations[allocator.availableCount] = null;
                } else {
                    chunk = new DataChunk(new byte[allocator.individualAllocationSize], 0);
                }
            }
            // The next segment is linked in now, so advancePosition can move onto it once this one
            // is full.
            Segment nextSegment = new Segment(this.writeSegment.endPosition, allocationLength);
            writeSegment.data = chunk;
            writeSegment.next = nextSegment;
            writeSegment.initialized = true;
        }
        // For example, with the segment ending at 4096, 4000 bytes written and length 500, only 96
        // bytes may be written now.
        return Math.min(length, (int) (this.writeSegment.endPosition - totalBytesRead));
    }
}
