package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The items a filter kept, and whether every checked group was fully active. */
class DownloadCheck(val items: MutableList<MediaItem2>, val allActive: Boolean)
