package obnenia.deletedphotos.recover.deleted.message.ui.view

object EmptyContextProvider : CoroutineContextProvider {


    /**
     * Always returns the same EmptyContext object.
     */
    override val coroutineContext: CoroutineContextBase
        get() = EmptyContext


}
