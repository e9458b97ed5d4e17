/*
 * Extractor contract with methods to sniff and read peekable input against a read position,
 * initialize with an output, seek and release.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public interface StreamExtractor {

	void init(wd0 extractorOutput);


	int read(PeekableInput peekableInput, ReadPosition position) throws IOException;


	boolean sniff(PeekableInput peekableInput) throws IOException;


	void seek(long position, long timeUs);

	void release();
}
