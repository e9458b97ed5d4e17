/*
 * Keeps values under int keys in ascending order. It moves a saved cursor, index, so that lookups
 * with nearby keys take few steps. append requires keys that never decrease, and get returns the
 * value of the last key at or below the one asked for.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.util.SparseArray;

import common.DisplayUtils;

public final class TimedValueQueue<V> {
    public final ValueConsumer<V> consumer;
    public int index;
    public final SparseArray<V> values;

    public TimedValueQueue(ValueConsumer<V> consumer) {
        this.values = new SparseArray<>();
        this.consumer = consumer;
        this.index = -1;
    }

    /**
     * A key below the last key fails checkArgument. An equal key hands the old value to the
     * consumer, and the new value then replaces it.
     */
    public void append(int key, V v) {
        if (this.index == -1) {
            // index is -1 only before first use, when the array must still be empty.
            DisplayUtils.checkState(this.values.size() == 0);
            this.index = 0;
        }
        boolean z = true;
        if (this.values.size() > 0) {
            SparseArray<V> sparseArray = this.values;
            int keyAt = sparseArray.keyAt(sparseArray.size() - 1);
            if (key < keyAt) {
                z = false;
            }
            DisplayUtils.checkArgument(z);
            if (keyAt == key) {
                ValueConsumer<V> valueConsumer = this.consumer;
                SparseArray<V> lastValues = this.values;
                valueConsumer.accept(lastValues.valueAt(lastValues.size() - 1));
            }
        }
        this.values.append(key, v);
    }

    public V get(int key) {
        if (this.index == -1) {
            this.index = 0;
        }
        while (true) {
            int current = this.index;
            // Steps the cursor back while key is below the current key, stopping at 0, then
            // forward while the next key is still at or below it. With keys 0, 10, 20, cursor 2
            // and key 15, the cursor moves to 1 and returns the value stored at 10.
            if (current <= 0 || key >= this.values.keyAt(current)) {
                while (this.index < this.values.size() - 1 && key >= this.values.keyAt(this.index + 1)) {
                    this.index++;
                }
                return this.values.valueAt(this.index);
            }
            this.index--;
        }
    }

    /**
     * Returns the value of the highest key appended.
     */
    public V latest() {
        SparseArray<V> sparseArray = this.values;
        return sparseArray.valueAt(sparseArray.size() - 1);
    }
}
