/*
 * Provides a shared factory that offers a single preset extractor and leaves URI-based selection
 * to ExtractorUtil.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory2 implements ExtractorsFactory {
    public static final DefaultExtractorsFactory2 INSTANCE = new DefaultExtractorsFactory2();

    @Override
    public StreamExtractor[] createExtractors() {
        // A new array and extractor are built on each call, so callers never share extractor
        // state.
        return new StreamExtractor[]{new PresetExtractor(1, 0, 112800)};
    }

    @Override
    public StreamExtractor[] createExtractorsForUri(Uri uri, Map map) {
        return ExtractorUtil.createExtractorsForUri(this, uri, map);
    }
}
