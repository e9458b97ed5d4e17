package obnenia.deletedphotos.recover.deleted.message.ui.view

/** How the category screens delete. */
object CleanerOptions {
    var mode = AppConstants.DEFAULT_MEDIA_TYPE
}
