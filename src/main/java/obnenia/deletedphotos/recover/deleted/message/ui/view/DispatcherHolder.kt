package obnenia.deletedphotos.recover.deleted.message.ui.view

object DispatcherHolder {

    /**
     * Set in declaration order: this first, then the init block, then ioDispatcher.
     */
    val defaultDispatcher = kotlinx.coroutines.Dispatchers.Default

    init {
        // Loads the unconfined dispatcher before the IO dispatcher is set up
        val unconfined = kotlinx.coroutines.Dispatchers.Unconfined
    }

    val ioDispatcher = kotlinx.coroutines.Dispatchers.IO

}
