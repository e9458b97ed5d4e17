package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * A data chunk.
 */
public final class DataChunk {

    /**
     * The array containing the data.
     */
    public final byte[] data;

    /**
     * The offset of the data in {@code data}.
     */
    public final int offset;

    /**
     * @param data The array containing the data.
     * @param offset The offset of the data in {@code data}.
     */
    public DataChunk(byte[] data, int offset) {
        // The array reference itself is stored, so writes through it are seen by every holder of
        // this chunk.
        this.data = data;
        this.offset = offset;
    }
}
