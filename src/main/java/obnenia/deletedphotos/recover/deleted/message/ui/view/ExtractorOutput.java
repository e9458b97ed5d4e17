package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Receives tracks and a seek map; the shared PLACEHOLDER rejects every call with
 * UnsupportedOperationException.
 */
public interface ExtractorOutput {
    /**
     * A placeholder {@link ExtractorOutput} implementation that throws {@link
     * UnsupportedOperationException} for all method calls.
     */
    static ExtractorOutput PLACEHOLDER =
            new ExtractorOutput() {
                @Override
                public TrackOutput track(int id, int type) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void endTracks() {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void setSeekMap(StreamSeekMap seekMap) {
                    throw new UnsupportedOperationException();
                }
            };

    /**
     * Returns the {@link TrackOutput} for the given track.
     *
     * @param id A track identifier.
     * @param type The type of the track.
     */
    TrackOutput track(int id, int type);

    void endTracks();

    void setSeekMap(StreamSeekMap seekMap);
}
