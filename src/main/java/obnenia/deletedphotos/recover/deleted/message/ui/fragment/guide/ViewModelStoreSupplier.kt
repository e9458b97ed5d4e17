package obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the owner returned by [ownerProducer].
 */
internal class ViewModelStoreSupplier<A : Any>(private val ownerProducer: () -> A) :
    Function0<ViewModelStore> {
    /**
     * Throws ClassCastException if the produced owner is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
