/*
 * A coroutine context element that carries no data and is found in a context through its companion
 * Key.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineNameElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<CoroutineNameElement>
}
