package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The answer to a permission request: type 1 granted, 2 denied, 4 denied for good (settings page). */
class PermissionEvent(val permission: String, val type: Int)
