/*
 * Throws NullPointerException for every emitted value, null or not.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

class ThrowingCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
