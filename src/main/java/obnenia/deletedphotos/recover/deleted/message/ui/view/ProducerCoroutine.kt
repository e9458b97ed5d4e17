/*
 * Coroutine that owns a channel. On failure it passes the error to the channel's t method, and if
 * that returns false and the error was unhandled, on to m63.O0.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.coroutines.CoroutineContext

class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: vc3<E>
) : wc3<E>(parentContext, channel, true, true), fd3<E> {
    override val isActive: Boolean
        get() {
            return super.isActive
        }

    override fun h0(e: Throwable, handled: Boolean) {
        if (!this.e.t(e) && !handled) m63.O0(d, e)
    }

    override fun i0(value: Unit) {
        m63.W(this.e, null, 1, null)
    }
}
