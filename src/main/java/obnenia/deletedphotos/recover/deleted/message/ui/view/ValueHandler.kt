/*
 * Takes a value either through a suspending call or directly, without suspending.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface ValueHandler {
    suspend fun process(value: Any)
    fun accept(value: Any)
}
