/*
 * Shared factory whose plain createExtractors returns one new SecondaryMediaExtractor per call;
 * the uri and header overload passes itself to xd0.a.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import java.util.Map;

public final class SecondaryExtractorsFactory implements ExtractorsFactory {
    public static final SecondaryExtractorsFactory a = new SecondaryExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new SecondaryMediaExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return xd0.a(this, uri, map);
    }
}
