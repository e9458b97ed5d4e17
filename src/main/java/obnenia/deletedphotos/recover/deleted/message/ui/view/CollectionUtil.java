/*
 * Returns whatever collection z's a method gives for the key, with no checks added.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.applovin.exoplayer2.common.a.z;

import java.util.Collection;

public final class CollectionUtil {

    public static Collection resolveCollection(z source, Object key) {
        return source.a(key);
    }
}
