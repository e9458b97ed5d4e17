/*
 * Declares a reader over binary data, extending si1, with reads of ints, bytes, strings and
 * blocks, plus position queries and seeking.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.EOFException;
import java.io.IOException;

public interface BinaryReader extends si1 {
    int readInt();

    ql1 readBlockAt(long offset);

    long getPosition();

    void skipTo(long position) throws IOException;

    boolean isAtEnd() throws IOException;

    byte readByte();

    String readString(long length);

    void readFully(long length) throws EOFException;
}
