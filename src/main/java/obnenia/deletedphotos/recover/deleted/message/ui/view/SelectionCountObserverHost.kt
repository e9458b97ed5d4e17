package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaFragment

/** The media tab a SelectionCountListener reports to. */
class SelectionCountObserverHost(val fragment: MediaFragment)
