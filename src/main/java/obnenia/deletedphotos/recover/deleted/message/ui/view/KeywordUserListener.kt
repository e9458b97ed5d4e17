package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.bean.KeywordUser

/** Told when a keyword user's notifications were switched on or off. */
interface KeywordUserListener {
    fun onMuteChanged(position: Int, keywordUser: KeywordUser)
}
