package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaFragment

/** The media tab a UnreadCountListener reports to. */
class UnreadCountObserverHost(val fragment: MediaFragment)
