/*
 * Describes a byte sink whose write takes a ByteStringBuilder and a byte count; close throws no
 * checked exception, while flush may.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush() throws IOException;

    void write(ByteStringBuilder source, long byteCount);
}
