/*
 * Immutable weight-balanced binary search tree from long keys to values, where each node stores
 * its key as an offset from its parent's key. put returns a new tree that shares unchanged
 * subtrees with the old one. balance rebuilds each changed node, rotating when needed and rebasing
 * offsets so that absolute keys stay the same. A size-0 node acts as the empty leaf.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PersistentLongMap<V> {
    public static final PersistentLongMap<Object> EMPTY;

    static {
        EMPTY = new PersistentLongMap<>();
    }

    public final int size;
    // Stored relative to the parent node's key; children are looked up with (l - key).
    public final long key;
    public final V value;
    public final PersistentLongMap<V> left;
    public final PersistentLongMap<V> right;

    /**
     * Each step down passes l minus this node's offset, moving the key into the child's frame. For
     * example, with root 10 and left child offset -6, get(4) tries 4-10 = -6 and matches.
     */
    public V get(long l) {
        if (size == 0) {
            return null;
        }
        if (l < key) {
            return left.get(l - key);
        }
        if (l > key) {
            return right.get(l - key);
        }
        return value;
    }

    public PersistentLongMap<V> put(long l, V v) {
        if (size == 0) {
            return new PersistentLongMap<>(l, v, this, this);
        }
        if (l < key) {
            return balance(left.put(l - key, v), right);
        }
        if (l > key) {
            return balance(left, right.put(l - key, v));
        }
        // The same key with the identical value object returns this node, so balance also returns
        // each ancestor unchanged.
        if (v == value) {
            return this;
        }
        return new PersistentLongMap<>(l, v, left, right);
    }

    public PersistentLongMap(long key, V value, PersistentLongMap<V> left, PersistentLongMap<V> right) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;
        size = left.size + 1 + right.size;
    }


    public PersistentLongMap() {
        size = 0;
        key = 0;
        value = null;
        left = null;
        right = null;
    }

    public final PersistentLongMap<V> balance(PersistentLongMap<V> l, PersistentLongMap<V> r) {
        if (l == left && r == right) {
            return this;
        }
        final long key = this.key;
        final V value = this.value;
        final int ls = l.size;
        final int rs = r.size;
        if ((ls + rs) > 1) {
            // A rotation happens only when one side is at least five times the size of the other:
            // sizes 5 and 1 rotate, but 4 and 1 do not.
            if (ls >= (rs * 5)) {
                final PersistentLongMap<V> ll = l.left;
                final PersistentLongMap<V> lr = l.right;
                // A single rotation is used while the inner grandchild is smaller than twice the
                // outer one; otherwise a double rotation lifts the inner grandchild.
                if (lr.size < (ll.size * 2)) {
                    // The new root's offset is l.key+key from the same parent, and the old root
                    // sits at -l.key beneath it. lr moves under the old root, so its offset
                    // becomes l.key+lr.key.
                    return new PersistentLongMap<>(
                        l.key + key, l.value,
                        ll,
                        new PersistentLongMap<>(-l.key, value, lr.withKey(l.key + lr.key), r)
                    );
                }
                final PersistentLongMap<V> lrl = lr.left;
                final PersistentLongMap<V> lrr = lr.right;
                return new PersistentLongMap<>(
                    lr.key + l.key + key, lr.value,
                    new PersistentLongMap<>(-lr.key, l.value, ll, lrl.withKey(lr.key + lrl.key)),
                    new PersistentLongMap<>(-l.key - lr.key, value, lrr.withKey(l.key + lr.key + lrr.key), r)
                );
            }
            if (rs >= (ls * 5)) {
                final PersistentLongMap<V> rl = r.left;
                final PersistentLongMap<V> rr = r.right;
                if (rl.size < (rr.size * 2)) {
                    return new PersistentLongMap<>(
                        r.key + key, r.value,
                        new PersistentLongMap<>(-r.key, value, l, rl.withKey(r.key + rl.key)),
                        rr
                    );
                }
                final PersistentLongMap<V> rll = rl.left;
                final PersistentLongMap<V> rlr = rl.right;
                return new PersistentLongMap<>(
                    rl.key + r.key + key, rl.value,
                    new PersistentLongMap<>(-rl.key - r.key, value, l, rll.withKey(rl.key + r.key + rll.key)),
                    new PersistentLongMap<>(-rl.key, r.value, rlr.withKey(rl.key + rlr.key), rr)
                );
            }
        }
        return new PersistentLongMap<>(key, value, l, r);
    }

    /**
     * Rebases a subtree moved under a new parent. Its children keep their offsets because those
     * are relative to this node, and an empty node has no key to shift.
     */
    public final PersistentLongMap<V> withKey(long key) {
        return size == 0 || key == this.key ? this : new PersistentLongMap<>(key, value, left, right);
    }
}
