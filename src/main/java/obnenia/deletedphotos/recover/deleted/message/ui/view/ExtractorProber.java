/*
 * Chooses a media extractor for a progressive stream and wraps the stream in a positioned input.
 * Each init call builds a new input but keeps any extractor chosen earlier. With a single
 * candidate, that candidate is taken without sniffing. Otherwise each candidate sniffs in turn and
 * the first to accept is used; if none accepts, an exception names every candidate class.
 * getCurrentInputPosition reports -1 until init has run.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ExtractorProber implements ProgressiveMediaExtractor {
    @Nullable
    public Extractor extractor;
    @Nullable
    public ExtractorInput input;
    public final ExtractorsFactory extractorsFactory;

    public ExtractorProber(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public long getCurrentInputPosition() {
        // Read into a local so the null check and the call use the same reference.
        ExtractorInput input = this.input;
        return input != null ? input.getPosition() : -1L;
    }

    @Override
    public void init(DataReader dataReader, Uri uri, Map<String, List<String>> responseHeaders, long position, long length, ExtractorOutput output) throws IOException {
        DefaultExtractorInput extractorInput = new DefaultExtractorInput(dataReader, position, length);
        input = extractorInput;
        // On a repeat call only the input is replaced; this returns before extractor.init, so
        // output is wired only on the call that chose the extractor.
        if (extractor != null) {
            return;
        }
        Extractor[] extractors = extractorsFactory.createExtractors(uri, responseHeaders);
        // A lone candidate is used without sniffing.
        if (extractors.length == 1) {
            extractor = extractors[0];
        } else {
            // Use the first extractor that recognizes the stream.
            for (Extractor candidate : extractors) {
                try {
                    if (candidate.sniff(extractorInput)) {
                        extractor = candidate;
                        break;
                    }
                } catch (EOFException e) {
                    // The stream ended while sniffing; try the next extractor.
                } finally {
                    // This runs after break too, where extractor is set and the check passes.
                    // Otherwise the input's d field must still equal the start position, and f is
                    // cleared before the next candidate.
                    AppUtils.AppPrefs.checkState(extractor != null || extractorInput.d == position);
                    extractorInput.f = 0;
                }
            }
            if (extractor == null) {
                int sdkInt = MediaUtil.SDK_INT;
                StringBuilder builder = new StringBuilder();
                // Example: candidates A, B and C give "A, B, C", with a separator only between
                // names.
                for (int i = 0; i < extractors.length; i++) {
                    builder.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        builder.append(", ");
                    }
                }
                String msg = builder.toString();
                Objects.requireNonNull(uri);
                throw new UnrecognizedInputFormatException("None of the available extractors (" + msg + ") could read the stream.", uri);
            }
        }

        // Reached only when this call chose an extractor, since a failed search throws above.
        extractor.init(output);
    }
}
