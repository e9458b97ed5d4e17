/*
 * Hash map built on a trie keyed by hash code, where each slot holds a linked bucket of key-value
 * entries whose keys share that hash. plus returns a new map with the key set. It removes any old
 * entry for the key from the bucket, puts the new entry at the front, and stores the bucket back
 * in the trie.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.NoSuchElementException;

public final class PersistentHashMap<K, V> {

   public static final PersistentHashMap<Object, Object> EMPTY = new PersistentHashMap<Object, Object>((TrieRoot) TrieRoot.EMPTY, 0);
   public final TrieRoot<Bucket<KeyValue<K, V>>> root;
   public final int size;

   public PersistentHashMap(TrieRoot<Bucket<KeyValue<K, V>>> trieRoot, int n) {
      this.root = trieRoot;
      this.size = n;
   }

   public PersistentHashMap<K, V> plus(K key, V value) {
      Bucket<KeyValue<K, V>> bucketGet = this.root.map.get(key.hashCode());
      Bucket bucket = bucketGet != null ? bucketGet : Bucket.EMPTY;
      int oldSize = bucket.size;
      Bucket node = bucket;
      int index = 0;
      int endVal = -1;
      while(true) {
         // Walks the bucket, comparing keys with equals, to find the position of an existing
         // entry. A missing bucket is treated as the empty bucket, whose size is 0.
         if (node != null && node.size > 0) {
            if (((KeyValue)node.entry).key.equals(key)) {
               endVal = index;
               break;
            }

            node = node.next;
            ++index;
         } else {
            break;
         }
      }

      // The key was found, so its old entry is removed before the new one is added.
      if (endVal != -1) {
         if (endVal < 0 || endVal > bucket.size) {
            throw new IndexOutOfBoundsException();
         }
         Object entry;
         try {
            entry = bucket.skip(endVal).entry;
         } catch (NoSuchElementException e) {
            throw new IndexOutOfBoundsException(StringHelpers.concat("Index: ", endVal));
         }
         bucket = bucket.minus(entry);
      }

      KeyValue<K, V> persistentHashMapKeyValue = new KeyValue<>(key, value);
      Bucket<KeyValue<K, V>> newBucket = new Bucket<>(persistentHashMapKeyValue, bucket);
      TrieRoot<Bucket<KeyValue<K, V>>> trieRoot = this.root;
      int hashCode = key.hashCode();
      PersistentLongMap<Bucket<KeyValue<K, V>>> put = trieRoot.map.put(hashCode, newBucket);
      // A new root is wrapped only when the put produced a different map object.
      if (put != this.root.map) {
         trieRoot = new TrieRoot<>(put);
      }

      // The size changes only by how much the bucket changed. Replacing a key in a 2-entry bucket
      // gives 2 - 2 + 2, no change; adding a new key to it gives 2 - 2 + 3, one more.
      return new PersistentHashMap<>(trieRoot, this.size - oldSize + newBucket.size);
   }
}
