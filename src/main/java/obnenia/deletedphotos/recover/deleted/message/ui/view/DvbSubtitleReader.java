/*
 * Splits each packet's subtitle data across one track output per subtitle entry, and turns the
 * packet into one sample. startSection arms a packet only when bit 0x4 is set in its flags. The
 * first data to arrive must then begin with byte 0x20 and then byte 0x00, and a mismatch drops the
 * whole packet. Bytes after these two header bytes are copied to every output. packetFinished
 * writes one sample per output at the packet's timestamp, with bytesWritten as its size.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.Format;

import java.util.Collections;
import java.util.List;

/**
 * Reads DVB subtitle sections and writes them to one track output per subtitle entry.
 */
public final class DvbSubtitleReader implements PacketConsumer {

    public final List<DvbDescriptors.SubtitleInfo> subtitleInfos;
    /**
     * Filled by createTracks, one output per subtitle entry, in list order; it holds nulls until
     * then.
     */
    public final TrackOutput[] outputs;

    public boolean started;
    public int sectionsRemaining;
    public long timestampUs;
    public int bytesWritten;

    public DvbSubtitleReader(List<DvbDescriptors.SubtitleInfo> subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
        outputs = new TrackOutput[subtitleInfos.size()];
    }

    @Override
    public void packetFinished() {
        if (started) {
            for (TrackOutput output : outputs) {
                output.sampleMetadata(timestampUs, 1, bytesWritten, 0, null);
            }
            started = false;
        }
    }

    @Override
    public void consume(ParsableByteArray data) {
        if (!started) {
            return;
        }
        // Both header checks can pass in one call: for data 20 00 xx, the first check reads 0x20
        // and moves sectionsRemaining to 1, then the second reads 0x00 and only xx is written.
        if (sectionsRemaining == 2 && !checkSectionHeader(data, 0x20)) {
            return;
        }
        if (sectionsRemaining == 1 && !checkSectionHeader(data, 0x00)) {
            return;
        }
        int dataPosition = data.position;
        int dataAvailable = data.bytesLeft();
        for (TrackOutput output : outputs) {
            // Each output is handed the same bytes from the same starting position.
            data.setPosition(dataPosition);
            output.sampleData(data, dataAvailable);
        }
        bytesWritten += dataAvailable;
    }

    @Override
    public void startSection(long pesTimeUs, int flags) {
        // Sections without this flag bit are ignored and leave any earlier packet state as it was.
        if ((flags & 4) == 0) {
            return;
        }
        started = true;
        timestampUs = pesTimeUs;
        bytesWritten = 0;
        sectionsRemaining = 2;
    }

    @Override
    public void seek() {
        started = false;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, DvbDescriptors.TrackIdGenerator idGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            DvbDescriptors.SubtitleInfo subtitleInfo = subtitleInfos.get(i);
            idGenerator.generateNewId();
            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
            Format.b formatBuilder = new Format.b();
            formatBuilder.a = idGenerator.getFormatId();
            formatBuilder.k = "application/dvbsubs";
            formatBuilder.m = Collections.singletonList(subtitleInfo.initializationData);
            formatBuilder.c = subtitleInfo.language;
            output.format(formatBuilder.a());
            outputs[i] = output;
        }
    }

    /**
     * Empty data returns false without using up the check, so the next chunk is tested instead. A
     * wrong byte clears started, while sectionsRemaining drops either way.
     */
    public final boolean checkSectionHeader(ParsableByteArray data, int expectedExtensionIndex) {
        if (data.bytesLeft() == 0) {
            return false;
        }
        if (data.readUnsignedByte() != expectedExtensionIndex) {
            started = false;
        }
        sectionsRemaining--;
        return started;
    }
}
