package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.jvm.functions.Function0

object SharedInstanceProvider : Function0<Any?> {
    /**
     * Reads SharedHolder.shared on every call, so later changes are seen; the result may be null.
     */
    override fun invoke(): Any? {
        return SharedHolder.shared
    }
}
