/*
 * Callback receiving a changed Segment together with its list position.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

interface ItemChangeListener {
    fun onItemChanged(item:Segment<*>, position: Int)
}
