/*
 * Returns the collection produced by calling a() on the given multimap.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Collection;

public final class ValuesAccessor {

    public static Collection valuesOf(com.applovin.exoplayer2.common.a.h multimap) {
        return multimap.a();
    }

}
