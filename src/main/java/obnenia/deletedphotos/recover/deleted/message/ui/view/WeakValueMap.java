/*
 * Map that holds each value through a ValueReference registered with a reference queue, so values
 * can go away while their keys stay in the backing HashMap until they are purged. Every public
 * operation first calls expungeStaleEntries, which drains the queue and deletes the entries whose
 * references were enqueued. Lookups unwrap the reference, so get, put and remove can return null
 * for a value that was already collected. entrySet, values, equals, hashCode and toString are
 * unsupported and throw after purging.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.lang.ref.Reference;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class WeakValueMap extends AbstractMap {
    public final HashMap entries;
    public final ValueReferenceQueue referenceQueue;
    
    public WeakValueMap() {
        this.entries = new HashMap();
        this.referenceQueue = new ValueReferenceQueue();
    }
    
    // drops the entries whose values have been collected
    public final void expungeStaleEntries() {
        while (true) {
            final ValueReference reference = this.referenceQueue.pollReference();
            // The loop stops at the first empty poll, so each call purges everything enqueued up
            // to that point.
            if (reference == null) {
                break;
            }
            // Each queued reference carries its key, so the stale entry is removed by key while
            // the key still maps to that reference.
            if (this.entries.get(reference.key) == reference) {
                this.entries.remove(reference.key);
            }
        }
    }
    
    @Override
    public final void clear() {
        this.entries.clear();
        // Also drains the queue, so references left from the cleared entries are not processed
        // later.
        while (this.referenceQueue.pollReference() != null) {}
    }
    
    @Override
    public final boolean containsKey(final Object o) {
        this.expungeStaleEntries();
        return this.entries.containsKey(o);
    }
    
    @Override
    public final boolean containsValue(final Object o) {
        this.expungeStaleEntries();
        final Iterator iterator = this.entries.values().iterator();
        while (iterator.hasNext()) {
            // The check calls o.equals, so a null argument throws NullPointerException, and a
            // collected value is compared as null.
            if (o.equals(((ValueReference)iterator.next()).get())) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final Set entrySet() {
        this.expungeStaleEntries();
        // The purge still runs even though the call then throws.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean equals(final Object o) {
        this.expungeStaleEntries();
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final Object get(final Object o) {
        this.expungeStaleEntries();
        // A missing key and a collected value both give null, so a null result alone cannot tell
        // them apart.
        final Reference reference = (ValueReference)this.entries.get(o);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }
    
    @Override
    public final int hashCode() {
        this.expungeStaleEntries();
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final Set keySet() {
        this.expungeStaleEntries();
        // This is the backing map's own key view, so removing through it removes entries. It can
        // hold keys whose values were collected but not yet enqueued.
        return this.entries.keySet();
    }
    
    @Override
    public final Object put(final Object o, final Object o2) {
        this.expungeStaleEntries();
        final HashMap entries = this.entries;
        final ValueReferenceQueue referenceQueue = this.referenceQueue;
        // Each put wraps the value in a new reference that carries its key, which
        // expungeStaleEntries uses to find the entry. Any old reference is replaced, and its
        // value, if still present, is returned.
        final Reference reference = (ValueReference)((AbstractMap)entries).put(o, new ValueReference(o, o2, referenceQueue));
        if (reference != null) {
            return reference.get();
        }
        return null;
    }
    
    @Override
    public final Object remove(final Object o) {
        this.expungeStaleEntries();
        final Reference reference = (ValueReference)this.entries.remove(o);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }
    
    @Override
    public final int size() {
        this.expungeStaleEntries();
        // The count includes entries whose values were collected but whose references have not
        // reached the queue yet.
        return this.entries.size();
    }
    
    @Override
    public final String toString() {
        this.expungeStaleEntries();
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final Collection values() {
        this.expungeStaleEntries();
        throw new UnsupportedOperationException();
    }
}
