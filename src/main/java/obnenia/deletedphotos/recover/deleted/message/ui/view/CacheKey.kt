package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Tells two versions of the same picture apart when loading it. */
data class CacheKey(val key: String)
