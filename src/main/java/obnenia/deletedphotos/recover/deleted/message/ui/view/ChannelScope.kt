package obnenia.deletedphotos.recover.deleted.message.ui.view

/**
 * A [MessageChannel] that also provides a coroutine context.
 */
interface ChannelScope<E> : CoroutineContextProvider, MessageChannel<E>
