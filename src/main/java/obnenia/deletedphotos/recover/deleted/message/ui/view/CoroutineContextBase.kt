/*
 * Defines a context of keyed elements that can be looked up, folded, shrunk by key or combined,
 * each operation returning a context rather than changing one; a single ContextElement acts as a
 * context that holds only itself.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface CoroutineContextBase {
    fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R
    operator fun <E : ContextElement> get(key: ContextKey<E>): E?
    fun minusKey(key: ContextKey<*>): CoroutineContextBase
    fun plus(context: CoroutineContextBase): CoroutineContextBase

    interface ContextElement : CoroutineContextBase {
        val key: ContextKey<*>

        /**
         * Returns this element only when its key equals the requested key; the unchecked cast
         * depends on that match.
         */
        override open operator fun <E : ContextElement> get(key: ContextKey<E>): E? {
            if (this.key == key) {
                return this as Any as E
            } else {
                return null
            }
        }

        override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
            return operation(initial, this)
        }

        /**
         * Removing this element's own key leaves EmptyContext, and any other key leaves the
         * element as it is.
         */
        override fun minusKey(key: ContextKey<*>): CoroutineContextBase {
            if (this.key == key) {
                return EmptyContext
            } else {
                return this
            }
        }

        /**
         * Adding EmptyContext, checked by identity, returns this unchanged; otherwise the other
         * context's elements are folded onto a start value of this through ContextCombiner.
         */
        override fun plus(context: CoroutineContextBase): CoroutineContextBase {
            if (context === EmptyContext) {
                return this
            } else {
                return context.fold(this, ContextCombiner)
            }
        }
    }

    interface ContextKey<E : ContextElement>
}
