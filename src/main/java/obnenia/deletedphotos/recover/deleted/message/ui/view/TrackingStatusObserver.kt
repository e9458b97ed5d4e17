package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity

/** Hands the loaded tracking rows on to the page's updater. */
class TrackingStatusObserver(private val updater: (List<TrackingEntity>) -> Unit) : Observer<List<TrackingEntity>> {
    override fun onChanged(value: List<TrackingEntity>) {
        updater(value)
    }
}
