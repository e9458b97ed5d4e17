/*
 * Creates one text output track for each closed-caption format and gives each track a trimmed copy
 * of its format. The constructor sizes the tracks array from the format list, and createTracks
 * fills slot i from format i, so the array and the list stay index-aligned.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.Format;

import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;

public final class ClosedCaptionTracks {
    public final List<Format> formats;
    public final TrackOutput[] tracks;

    public ClosedCaptionTracks(List<Format> formats) {
        this.formats = formats;
        this.tracks = new TrackOutput[formats.size()];
    }

    public void createTracks(ExtractorOutput extractorOutput, DvbDescriptors.TrackIdGenerator trackIdGenerator) {
        for (int i = 0; i < this.tracks.length; i++) {
            // A new id is drawn before each track, so each caption track gets its own track id.
            trackIdGenerator.generateNewId();
            // 3: text track type
            TrackOutput track = extractorOutput.track(trackIdGenerator.getTrackId(), 3);
            Format closedCaptionFormat = this.formats.get(i);
            String mimeType = closedCaptionFormat.sampleMimeType;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            StringBuilder sb = new StringBuilder(String.valueOf(mimeType).length() + 35);
            sb.append("Invalid closed caption mime type provided: ");
            sb.append(mimeType);
            // Only the CEA-608 and CEA-708 mime types pass this check, and the message names the
            // rejected type, for example "Invalid closed caption mime type provided: text/vtt".
            // The track has already been created at this point.
            AppUtils.checkArgument(isClosedCaption, sb.toString());
            String formatId = closedCaptionFormat.id;
            // A format without its own id gets one from the generator.
            if (formatId == null) {
                formatId = trackIdGenerator.generateId();
            }
            // Only these six fields are carried over, and every other field keeps the builder's
            // default.
            Format.Builder builder = new Format.Builder();
            builder.id = formatId;
            builder.sampleMimeType = mimeType;
            builder.selectionFlags = closedCaptionFormat.selectionFlags;
            builder.language = closedCaptionFormat.language;
            builder.accessibilityChannel = closedCaptionFormat.accessibilityChannel;
            builder.initializationData = closedCaptionFormat.initializationData;
            track.format(builder.build());
            this.tracks[i] = track;
        }
    }
}
