/*
 * Parses MPEG packetized elementary stream packets from successive input chunks and forwards their
 * payload to a wrapped reader. It runs a four-state machine: 0 discards input, 1 gathers the
 * 9-byte fixed header, 2 reads the optional header and timestamps, and 3 streams payload until the
 * declared length is used up. readInto builds partial fields across calls with bytesRead, which
 * setState resets. a must run before b so the timestamp adjuster is set.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

public final class PesReader implements di0 {
    public final jh0 payloadReader;
    public tq0 timestampAdjuster;
    /**
     * Ten bytes hold either the 9-byte fixed header or the first optional-header bytes, enough for
     * a PTS and a DTS of 5 bytes each.
     */
    public final lq0 pesHeaderBuffer = new lq0(new byte[10]);
    public int state = 0;
    public int bytesRead;
    public boolean seenFirstTimestamp;
    public long timeUs;
    public boolean dataAlignmentIndicator;
    public boolean ptsFlag;
    public boolean dtsFlag;
    public int pesPayloadLength;
    /**
     * Payload bytes left in the current packet, or -1 when the length is unbounded or invalid.
     */
    public int remainingPayloadBytes;

    public PesReader(jh0 payloadReader) {
        this.payloadReader = payloadReader;
    }

    @Override
    public void a(tq0 timestampAdjuster, wd0 extractorOutput, di0.d idGenerator) {
        this.timestampAdjuster = timestampAdjuster;
        this.payloadReader.c(extractorOutput, idGenerator);
    }

    @Override
    public final void seek() {
        // Drops any partial packet and clears seenFirstTimestamp, so the next packet carrying a
        // DTS passes it to the adjuster again.
        this.state = 0;
        this.bytesRead = 0;
        this.seenFirstTimestamp = false;
        this.payloadReader.seek();
    }

    @Override
    public final void b(mq0 data, int flags) throws h70 {
        m.b.M0(this.timestampAdjuster);
        // Bit 1 of flags marks a new packet start; a packet still in payload state is finished
        // first, then parsing restarts at the fixed header.
        if ((flags & 1) != 0) {
            int currentState = this.state;
            if (!(currentState == 0 || currentState == 1 || currentState == 2)) {
                if (currentState == 3) {
                    int remaining = this.remainingPayloadBytes;
                    this.payloadReader.packetFinished();
                } else {
                    throw new IllegalStateException();
                }
            }
            setState(1);
        }
        while (data.a() > 0) {
            int currentState = this.state;
            if (currentState != 0) {
                int extra = 0;
                if (currentState == 1) {
                    // Returns false until all 9 header bytes have arrived, possibly over several
                    // calls.
                    if (readInto(data, this.pesHeaderBuffer.a, 9)) {
                        lq0 pesHeader = this.pesHeaderBuffer;
                        int headerValid = 0;
                        pesHeader.k(0);
                        // Start code prefix must be 0x000001
                        if (this.pesHeaderBuffer.g(24) != 1) {
                            this.remainingPayloadBytes = -1;
                        } else {
                            // Skips the stream id byte, then reads the 16-bit packet length.
                            this.pesHeaderBuffer.m(8);
                            int packetLength = this.pesHeaderBuffer.g(16);
                            // Skips 5 bits of the flags byte to reach the data alignment bit, then
                            // 2 more to reach the PTS and DTS flags.
                            this.pesHeaderBuffer.m(5);
                            this.dataAlignmentIndicator = this.pesHeaderBuffer.f();
                            this.pesHeaderBuffer.m(2);
                            this.ptsFlag = this.pesHeaderBuffer.f();
                            this.dtsFlag = this.pesHeaderBuffer.f();
                            // Skips the other six flag bits to reach the optional header length
                            // byte.
                            this.pesHeaderBuffer.m(6);
                            this.pesPayloadLength = this.pesHeaderBuffer.g(8);
                            if (packetLength == 0) {
                                this.remainingPayloadBytes = -1;
                            } else {
                                // Packet length counts the bytes after the 6-byte prefix, so
                                // payload = length + 6 - 9 fixed bytes - optional header length;
                                // for example, length 100 with header length 5 gives 92.
                                this.remainingPayloadBytes = ((packetLength + 6) - 9) - this.pesPayloadLength;
                                if (this.remainingPayloadBytes < 0) {
                                    this.remainingPayloadBytes = -1;
                                }
                            }
                            headerValid = 1;
                        }
                        // A bad start code leaves extra at 0, so the reader discards input until
                        // the next packet start flag.
                        if (headerValid != 0) {
                            extra = 2;
                        }
                        setState(extra);
                    }
                } else if (currentState != 2) {
                    if (currentState == 3) {
                        int bytesLeft = data.a();
                        int remaining = this.remainingPayloadBytes;
                        if (remaining != -1) {
                            // extra counts the bytes in this chunk past the packet end; for
                            // example, 50 bytes available with 30 remaining gives 20.
                            extra = bytesLeft - remaining;
                        }
                        if (extra > 0) {
                            bytesLeft -= extra;
                            // Passes position plus bytesLeft to C so the payload reader is bounded
                            // to this packet's bytes, 30 in the example.
                            data.C(data.b_3 + bytesLeft);
                        }
                        this.payloadReader.b(data);
                        int remainingBefore = this.remainingPayloadBytes;
                        if (remainingBefore != -1) {
                            int remainingAfter = remainingBefore - bytesLeft;
                            this.remainingPayloadBytes = remainingAfter;
                            // Only a packet with a known length ends here; an unbounded one (-1)
                            // ends when the next packet start flag arrives.
                            if (remainingAfter == 0) {
                                this.payloadReader.packetFinished();
                                setState(1);
                            }
                        }
                    } else {
                        throw new IllegalStateException();
                    }
                } else if (readInto(data, this.pesHeaderBuffer.a, Math.min(10, this.pesPayloadLength)) && readInto(data, null, this.pesPayloadLength)) {
                    this.pesHeaderBuffer.k(0);
                    // This value stays in place and is passed on when the PTS flag is clear.
                    this.timeUs = -9223372036854775807L;
                    if (this.ptsFlag) {
                        // The 33-bit PTS follows a 4-bit prefix and is split into 3, 15 and 15
                        // bits, each group followed by a marker bit.
                        this.pesHeaderBuffer.m(4);
                        long pts1 = ((long) this.pesHeaderBuffer.g(3)) << 30;
                        this.pesHeaderBuffer.m(1);
                        long pts2 = pts1 | (((long) this.pesHeaderBuffer.g(15)) << 15);
                        this.pesHeaderBuffer.m(1);
                        long pts = pts2 | ((long) this.pesHeaderBuffer.g(15));
                        this.pesHeaderBuffer.m(1);
                        // DTS is parsed and given to the adjuster only for the first timestamped
                        // packet after construction or a seek, and before the PTS.
                        if (!this.seenFirstTimestamp && this.dtsFlag) {
                            this.pesHeaderBuffer.m(4);
                            long dts1 = ((long) this.pesHeaderBuffer.g(3)) << 30;
                            this.pesHeaderBuffer.m(1);
                            long dts2 = dts1 | (((long) this.pesHeaderBuffer.g(15)) << 15);
                            this.pesHeaderBuffer.m(1);
                            long dts = dts2 | ((long) this.pesHeaderBuffer.g(15));
                            this.pesHeaderBuffer.m(1);
                            this.timestampAdjuster.b(dts);
                            this.seenFirstTimestamp = true;
                        }
                        this.timeUs = this.timestampAdjuster.b(pts);
                    }
                    // Adds bit value 4 when the header set the data alignment indicator.
                    flags |= this.dataAlignmentIndicator ? 4 : 0;
                    this.payloadReader.d(this.timeUs, flags);
                    setState(3);
                }
            } else {
                // State 0 drops every remaining byte until a packet start flag arrives.
                data.E(data.a());
            }
        }
    }

    /**
     * Copies, or skips when target is null, until bytesRead reaches targetLength across calls, and
     * returns true once it does. When nothing more is needed, as with targetLength 0, it returns
     * true at once without consuming input.
     */
    public final boolean readInto(mq0 data, @Nullable byte[] target, int targetLength) {
        int min = Math.min(data.a(), targetLength - this.bytesRead);
        if (min <= 0) {
            return true;
        }
        boolean complete = false;
        if (target == null) {
            data.E(min);
        } else {
            System.arraycopy(data.a, data.b_3, target, this.bytesRead, min);
            data.b_3 += min;
        }
        this.bytesRead += min;
        if (this.bytesRead == targetLength) {
            complete = true;
        }
        return complete;
    }

    /**
     * Each transition resets bytesRead so the next field is gathered from zero.
     */
    public final void setState(int newState) {
        this.state = newState;
        this.bytesRead = 0;
    }
}
