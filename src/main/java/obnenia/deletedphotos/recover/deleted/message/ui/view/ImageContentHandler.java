/*
 * Reads a URL connection's whole body into memory and decodes it as a Bitmap, retrying the decode
 * after a garbage collection whenever memory runs out. It returns null if memory keeps running out
 * or if BitmapFactory cannot decode the bytes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ContentHandler;
import java.net.URLConnection;

public final class ImageContentHandler extends ContentHandler {
    public static final ImageContentHandler INSTANCE = new ImageContentHandler();

    @Override
    public final Object getContent(URLConnection connection) throws IOException {
        Bitmap bitmap = null;
        InputStream inputStream = connection.getInputStream();
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Reads in 8192-byte chunks until read returns -1 at the end of the stream.
            byte[] chunk = new byte[8192];
            int count;
            while ((count = inputStream.read(chunk)) != -1) {
                buffer.write(chunk, 0, count);
            }
            byte[] data = buffer.toByteArray();
            int attempt = 1;
            while (true) {
                try {
                    // Each try decodes the whole download again from its start.
                    bitmap = BitmapFactory.decodeStream(new BufferedStream(new ByteArrayInputStream(data)));
                    return bitmap;
                } catch (OutOfMemoryError e) {
                    // Attempts run from 1 to 10; the tenth failure is rethrown, caught by the
                    // outer handler, and leaves bitmap null.
                    if (attempt >= 10) {
                        throw e;
                    }
                    System.gc();
                    attempt++;
                }
            }
        } catch (OutOfMemoryError e) {
            // give up after repeated out-of-memory failures
        } finally {
            // Closes the stream whether reading and decoding succeeded or failed.
            inputStream.close();
        }
        return bitmap;
    }
}
