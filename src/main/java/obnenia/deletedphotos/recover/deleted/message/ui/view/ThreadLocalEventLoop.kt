/*
 * Returns the current thread's event loop, creating and caching a ThreadEventLoop on first use.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

private val eventLoop = ThreadLocal<wa3>()

 fun getEventLoop(): wa3 {
    return eventLoop.get() ?: ThreadEventLoop(Thread.currentThread()).also { eventLoop.set(it) }
}
