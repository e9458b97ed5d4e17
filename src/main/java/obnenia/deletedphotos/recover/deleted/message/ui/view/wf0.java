/*
 * Shared factory whose plain createExtractors returns one new PrimaryMediaExtractor(0) per call;
 * the other overload passes itself to xd0.a.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import java.util.Map;

public final class wf0 implements ExtractorsFactory {
    public static final wf0 a = new wf0();

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new PrimaryMediaExtractor(0)};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return xd0.a(this, uri, map);
    }
}
