package obnenia.deletedphotos.recover.deleted.message.ui.view

object EmptyContextProvider : CoroutineContextProvider {


    /**
     * Always returns the same EmptyCoroutineContext object.
     */
    override val coroutineContext: kotlin.coroutines.CoroutineContext
        get() = kotlin.coroutines.EmptyCoroutineContext


}
