/*
 * Pairs a Throwable with a CoroutineContext and delegates all context lookups to that context.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.CoroutineContext

internal class ThrowableContext(@JvmField val cause: Throwable, @JvmField val context: CoroutineContext) : CoroutineContext by context
