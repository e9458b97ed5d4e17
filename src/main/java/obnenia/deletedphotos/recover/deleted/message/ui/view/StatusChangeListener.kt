package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AbsTrackingFragment

/** Row icon taps of a tracking list, handed to its page. */
class StatusChangeListener(private val fragment: AbsTrackingFragment<*>) {
    fun onStatusChange(view: View, position: Int, entity: TrackingEntity) {
        fragment.onItemChildClick(view, position, entity)
    }
}
