package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.io.Serializable

/**
 * Runs the initializer at most once across threads, using double-checked locking on this instance.
 */
class SynchronizedLazyImpl<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var cachedValue: Any? = UninitializedValue
    private val lock = this

    override val value: T
        get() {
            // The volatile read lets callers skip the lock once a value is stored.
            val _v1 = cachedValue
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = cachedValue
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    cachedValue = typedValue
                    // Cleared only on success; if the initializer throws, the next access tries
                    // again.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = cachedValue !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

 }
