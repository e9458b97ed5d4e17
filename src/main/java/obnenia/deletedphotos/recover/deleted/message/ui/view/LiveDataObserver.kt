package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

/** Runs [block] with each value the live data emits. */
class LiveDataObserver<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
