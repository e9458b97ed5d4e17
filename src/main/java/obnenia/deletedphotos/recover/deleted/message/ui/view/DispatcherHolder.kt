package obnenia.deletedphotos.recover.deleted.message.ui.view

object DispatcherHolder {

    /**
     * Set in declaration order: this first, then the init block, then ioDispatcher.
     */
    val defaultDispatcher = DefaultDispatcher

    init {
        // Loads the unconfined dispatcher before the IO dispatcher is set up
        val unconfined = UnconfinedDispatcher
    }

    val ioDispatcher = IoDispatcher

}
