/*
 * Shared singleton factory that offers a single basic stream extractor. The URI variant passes
 * itself to ExtractorFactoryDefaults.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import java.util.Map;

public final class ExtractorProvider implements ExtractorFactory
{
    public static final ExtractorProvider INSTANCE;
    
    static {
        INSTANCE = new ExtractorProvider();
    }
    
    @Override
    public final StreamExtractor[] createExtractors() {
        // Each call builds a new array and a new extractor, so callers never share one.
        return new StreamExtractor[] { new BasicStreamExtractor() };
    }
    
    public StreamExtractor[] createExtractorsFor(final Uri uri, final Map map) {
        return ExtractorFactoryDefaults.createFor(this, uri, map);
    }
}
