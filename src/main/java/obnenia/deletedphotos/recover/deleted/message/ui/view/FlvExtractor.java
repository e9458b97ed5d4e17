/*
 * Parses a tag-based container with a state machine in g: 1 reads the file header, 2 skips j
 * bytes, 3 reads an 11-byte tag header, 4 hands the payload to the audio, video or metadata
 * reader. read loops until one payload is consumed (returns 0) or input ends (returns -1), so one
 * call may pass several skipped tags. d and the metadata branch share n so that only one seek map
 * is output.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public final class FlvExtractor implements Extractor {
    public ExtractorOutput f;
    public boolean h;
    public long i;
    public int j;
    public int k;
    public int l;
    public long m_3;
    public boolean n;
    public AudioTagPayloadReader o;
    public VideoTagPayloadReader p;
    public final ParsableByteArray a = new ParsableByteArray(4);
    public final ParsableByteArray b_3 = new ParsableByteArray(9);
    public final ParsableByteArray c = new ParsableByteArray(11);
    public final ParsableByteArray d = new ParsableByteArray();
    public final ScriptTagPayloadReader e = new ScriptTagPayloadReader();
    public int g = 1;

    static {
        ue0 factory = ue0.a;
    }

    /**
     * Peeks without consuming: three bytes must match a constant, the next two masked by a
     * constant must be zero, and the next four give the header size. After resetPeekPosition that
     * size is an absolute offset, where four zero bytes must follow.
     */
    @Override
    public boolean sniff(ExtractorInput peekableInput) throws IOException {
        // The file starts with the "FLV" signature
        peekableInput.peekFully(this.a.a, 0, 3);
        this.a.D(0);
        if (this.a.u() != 4607062) {
            return false;
        }
        peekableInput.peekFully(this.a.a, 0, 2);
        this.a.D(0);
        if ((this.a.x() & 250) != 0) {
            return false;
        }
        peekableInput.peekFully(this.a.a, 0, 4);
        this.a.D(0);
        int headerSize = this.a.f();
        peekableInput.resetPeekPosition();
        peekableInput.advancePeekPosition(headerSize);
        peekableInput.peekFully(this.a.a, 0, 4);
        this.a.D(0);
        return this.a.f() == 0;
    }

    @Override
    public int read(ExtractorInput peekableInput, PositionHolder positionHolder) throws IOException {
        // init must have stored the output before any read.
        DisplayUtils.checkNotNull(this.f);
        while (true) {
            int state = this.g;
            if (state != 1) {
                if (state != 2) {
                    if (state == 3) {
                        // 11-byte tag header: type, data size and timestamp
                        if (!peekableInput.readFully(this.c.a, 0, 11, true)) {
                            return -1;
                        }
                        this.c.D(0);
                        this.k = this.c.s();
                        this.l = this.c.u();
                        this.m_3 = this.c.u();
                        // The 24-bit timestamp gets the extension byte as its top bits and is then
                        // scaled by 1000, e.g. 0x000100 with extension 0 gives 256000.
                        this.m_3 = ((this.c.s() << 24) | this.m_3) * 1000L;
                        this.c.E(3);
                        this.g = 4;
                    } else if (state != 4) {
                        throw new IllegalStateException();
                    } else {
                        // Tag payload: 8 = audio, 9 = video, 18 = script data
                        long timeUs = this.h ? this.i + this.m_3 : this.e.b == -9223372036854775807L ? 0L : this.m_3;
                        // Before the first sample, the time is 0 unless the metadata gave a
                        // duration, in which case the raw time is used; after it, the offset i is
                        // added.
                        int tagType = this.k;
                        boolean consumed = true;
                        boolean outputSample;
                        if (tagType == 8 && this.o != null) {
                            d();
                            outputSample = this.o.a(e(peekableInput), timeUs);
                        } else if (tagType == 9 && this.p != null) {
                            d();
                            outputSample = this.p.a(e(peekableInput), timeUs);
                        } else if (tagType != 18 || this.n) {
                            peekableInput.skipFully(this.l);
                            outputSample = false;
                            consumed = false;
                        } else {
                            outputSample = this.e.a(e(peekableInput), timeUs);
                            ScriptTagPayloadReader metadataReader = this.e;
                            long durationUs = metadataReader.b;
                            // Only a duration other than the sentinel produces an indexed seek
                            // map; otherwise the next audio or video tag triggers d.
                            if (durationUs != -9223372036854775807L) {
                                this.f.seekMap(new IndexSeekMap(metadataReader.d, metadataReader.c, durationUs));
                                this.n = true;
                            }
                        }
                        if (!this.h && outputSample) {
                            this.h = true;
                            // With no duration, i cancels the first sample's time: a first sample
                            // at 5000000 makes a later 5040000 come out as 40000.
                            this.i = this.e.b == -9223372036854775807L ? -this.m_3 : 0L;
                        }
                        // Each payload is followed by four bytes, which state 2 skips before the
                        // next tag header.
                        this.j = 4;
                        this.g = 2;
                        if (consumed) {
                            return 0;
                        }
                    }
                } else {
                    peekableInput.skipFully(this.j);
                    this.j = 0;
                    this.g = 3;
                }
            } else {
                // 9-byte file header with the audio/video flags
                if (!peekableInput.readFully(this.b_3.a, 0, 9, true)) {
                    return -1;
                }
                this.b_3.D(0);
                this.b_3.E(4);
                int flags = this.b_3.s();
                boolean hasAudio = (flags & 4) != 0;
                boolean hasVideo = (flags & 1) != 0;
                // Track ids reuse the tag types, and the null checks keep existing readers after a
                // seek to 0.
                if (hasAudio && this.o == null) {
                    this.o = new AudioTagPayloadReader(this.f.track(8, 1));
                }
                if (hasVideo && this.p == null) {
                    this.p = new VideoTagPayloadReader(this.f.track(9, 2));
                }
                this.f.endTracks();
                // Skips whatever the header holds beyond the 9 bytes already read, plus four
                // bytes; a header size of 9 gives j = 4.
                this.j = this.b_3.f() - 9 + 4;
                this.g = 2;
            }
        }
    }

    /**
     * Position 0 restarts at the file header and clears h, so the timestamp offset is recomputed;
     * other positions expect a tag header. Clearing j drops a pending skip.
     */
    @Override
    public void seek(long position, long timeUs) {
        if (position == 0) {
            this.g = 1;
            this.h = false;
        } else {
            this.g = 3;
        }
        this.j = 0;
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        this.f = extractorOutput;
    }

    // Outputs an unseekable seek map once, if none has been output yet
    public final void d() {
        // Called before each audio or video payload, so samples never reach the output before some
        // seek map.
        if (!this.n) {
            this.f.seekMap(new SeekMap.Unseekable(-9223372036854775807L, 0L));
            this.n = true;
        }
    }

    // Reads the current tag's payload into the reusable buffer
    public final ParsableByteArray e(ExtractorInput peekableInput) throws IOException {
        int size = this.l;
        ParsableByteArray parsableByteArray = this.d;
        byte[] data = parsableByteArray.a;
        // Capacity at least doubles, so repeated growth stays cheap: 100 with size 150 becomes
        // 200, with size 500 becomes 500. Otherwise the array is reused.
        if (size > data.length) {
            parsableByteArray.a = new byte[Math.max(data.length * 2, size)];
            parsableByteArray.c = 0;
            parsableByteArray.b_3 = 0;
        } else {
            parsableByteArray.D(0);
        }
        this.d.C(this.l);
        peekableInput.readFully(this.d.a, 0, this.l);
        return this.d;
    }

    @Override
    public void release() {
    }
}
