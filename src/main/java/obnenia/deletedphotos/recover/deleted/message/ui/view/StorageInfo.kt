package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Total and available bytes of the device's shared storage. */
data class StorageInfo(val totalSpaceBytes: Long, val availableSpaceBytes: Long)
