/*
 * Generic contract for parsing a V from a reader argument with a float scale.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public interface JsonValueParser<V> {

	V parse(xg reader, float scale) throws IOException;
}
