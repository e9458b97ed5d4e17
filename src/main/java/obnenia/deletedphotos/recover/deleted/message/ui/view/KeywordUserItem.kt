package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.bean.KeywordUser

/** A row of the keyword users list; selected while the user marks rows for deletion. */
class KeywordUserItem(@JvmField val keywordUser: KeywordUser, @JvmField var selected: Boolean)
