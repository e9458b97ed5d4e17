/*
 * Picks one level provider by platform SDK version when the class loads, and the companion
 * forwards level() to it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.io.Serializable

abstract class ApiLevelProvider {
    abstract fun level(): Int

    companion object Companion : ApiLevelProvider(), Serializable {
        // An unknown SDK version is treated like a current one
        @JvmField
        val provider: ApiLevelProvider = if (PlatformSdk.Holder.version?.let { it >= 34 } != false) {
            CheckedApiLevel()
        } else {
            ApiLevelProviderImpl()
        }

        override fun level(): Int {
            return provider.level()
        }
    }
}
