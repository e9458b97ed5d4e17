/*
 * Returns, as a zero-argument function, whatever DefaultValueHolder.value holds at each call.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.jvm.internal.Lambda

object DefaultValueSupplier : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = DefaultValueHolder.value
}
