/*
 * Supplies a Kotlin coroutine context to whoever asks for one.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface CoroutineContextProvider {

    val coroutineContext :kotlin.coroutines.CoroutineContext

}
