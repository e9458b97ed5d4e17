/*
 * Builds the main coroutine dispatcher once, when this file's values are initialised, from the
 * listed factory with the highest load priority. It fails with an IllegalStateException when there
 * is no factory or the chosen one returns null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

@JvmField
val FAST_SERVICE_LOADER_ENABLED: Boolean = systemProp("kotlinx.coroutines.fast.service.loader", true)

@JvmField
val MAIN_DISPATCHER: MainCoroutineDispatcher = loadMainDispatcher()

fun loadMainDispatcher(): MainCoroutineDispatcher {
    try {
        val factories = MainDispatcherFactories.iterator().asSequence().toList()
        val factory = factories.maxByOrNull { it.loadPriority }
        if (factory != null) {
            val dispatcher = try {
                factory.createDispatcher(factories)
            } catch (e: Throwable) {
                // The factory's error hint runs before the original exception is rethrown.
                factory.hintOnError()
                throw e
            }
            if (dispatcher != null) {
                return dispatcher
            }
        }
        throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    } catch (e: Throwable) {
        throw e
    }
}
