/*
 * Mutable holder for device storage details and two byte sizes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

data class StorageOverviewInfo(
    var deviceStorageInfo: StorageInfo,
    var waUsedSizeInBytes: Long,
    var othersSizeInBytes: Long
)
