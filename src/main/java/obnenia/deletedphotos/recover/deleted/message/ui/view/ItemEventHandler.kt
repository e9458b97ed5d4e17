/*
 * Gives empty bodies for the preview, attach, selection and action callbacks, so subclasses
 * override only what they need.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

abstract class ItemEventHandler : MediaActionHandler() {
    override fun onItemPreview(index: Int, entity: MediaItem4) {}
    override fun onAttach() {}
    override fun onItemSelectChanged(index: Int, entity: MediaItem4, selected: Boolean) {}
    override fun onItemAction(index: Int, entity: MediaItem4) {}
}
