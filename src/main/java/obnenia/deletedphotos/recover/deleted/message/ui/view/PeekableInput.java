/*
 * Byte input contract that tracks a position and a separate peek position, exposed by their own
 * getters, along with a length. Peek, read and skip calls come in plain and "fully" forms. Some
 * overloads take an extra boolean and return a boolean. resetPeekPosition and advancePeekPosition
 * act on the peek cursor only.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public interface PeekableInput extends ByteReader {
    void advancePeekPosition(final int p0) throws IOException;
    
    int readAvailable(final byte[] p0, final int p1, final int p2) throws IOException;

    long getLength();

    long getPeekPosition()
            ;
    long getPosition()
            ;
    void peekFully(final byte[] p0, final int p1, final int p2) throws IOException;
    
    boolean peekFully(final byte[] p0, final int p1, final int p2, final boolean p3) throws IOException;
    
    @Override
    int read(final byte[] p0, final int p1, final int p2) throws IOException;
    
    void readFully(final byte[] p0, final int p1, final int p2) throws IOException;
    
    boolean readFully(final byte[] p0, final int p1, final int p2, final boolean p3) throws IOException;
    
    void resetPeekPosition()
            ;
    
    int skip(final int p0) throws IOException;
    
    void skipFully(final int p0) throws IOException;
}
