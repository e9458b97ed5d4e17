package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaFragment

/** The media tab a DownloadStateListener reports to. */
class DownloadStateObserverHost(val fragment: MediaFragment)
