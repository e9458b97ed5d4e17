package obnenia.deletedphotos.recover.deleted.message.ui.view

/** A screen that sets a view binding as its content. */
interface ViewBindingHost
