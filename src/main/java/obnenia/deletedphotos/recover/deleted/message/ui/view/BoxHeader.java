package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

/** Atom header. */
public final class BoxHeader {

    public final int type;

    /** The number of bytes occupied by the atom. */
    public final long size;

    /**
     * Constructs an atom header.
     *
     * @param type See {@link #type}.
     * @param size See {@link #size}.
     */
    public BoxHeader(int type, long size) {
        this.type = type;
        this.size = size;
    }

    /**
     * Peeks and returns an atom header.
     *
     * @param input Input stream to peek the atom header.
     * @param scratch A {@link ParsableByteArray} to build the {@link BoxHeader} from.
     * @return The atom header.
     * @throws IOException If reading the input fails.
     */
    public static BoxHeader readHeader(ExtractorInput input, ParsableByteArray scratch)
            throws IOException {
        int id;
        // Peeking leaves the input position alone. scratch.data must hold at least 8 bytes.
        input.peekFully(scratch.data, 0, 8);

        scratch.setPosition(0);
        // The first four bytes are the size, the next four the type.
        // Read into a long so sizes up to 4294967295 stay positive.
        long size = scratch.readUnsignedInt();
        id = scratch.readInt();
        return new BoxHeader(id, size);
    }
}
