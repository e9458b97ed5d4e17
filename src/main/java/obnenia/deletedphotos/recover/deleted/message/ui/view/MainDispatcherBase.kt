package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.CoroutineDispatcher

abstract class MainDispatcherBase : CoroutineDispatcher() {
    public override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        // Checks the argument, then returns this, since the main dispatcher is single-threaded.
        parallelism.checkParallelism()
        return this
    }

    override fun toString(): String = toStringInternalImpl() ?: (javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(this)))

    // Name of the main dispatcher or of its immediate variant, null for any other dispatcher
    fun toStringInternalImpl(): String? {
        val main = MainDispatcherLoader.MAIN_DISPATCHER
        if (this === main) return "Dispatchers.Main"
        // A main dispatcher may throw UnsupportedOperationException for immediate; that counts as
        // having no variant.
        val immediate = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) return "Dispatchers.Main.immediate"
        return null
    }

    abstract val immediate: MainDispatcherBase
}
