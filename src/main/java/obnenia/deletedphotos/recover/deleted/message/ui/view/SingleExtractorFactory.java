/*
 * Singleton provider whose createExtractors returns a new one-element extractor array on each
 * call. The URI-and-map overload delegates to a shared helper and passes this provider along.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;

import java.util.Map;

public final class SingleExtractorFactory implements ExtractorProvider {
	
	public static final SingleExtractorFactory INSTANCE = new SingleExtractorFactory();
	
	@Override
	public final StreamExtractor[] createExtractors() {
		
		return new StreamExtractor[] {
				new we0()
		};
		
	}
	
	@Override
	public StreamExtractor[] getExtractors(Uri uri, Map map) {
		
		return ExtractorProviders.extractorsFor(this,uri,map);
	}
}
