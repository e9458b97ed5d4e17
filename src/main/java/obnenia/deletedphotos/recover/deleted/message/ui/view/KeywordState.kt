package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Result of adding a keyword: 1 added, 3 already tracked, 4 empty. */
class KeywordState(var state: Int)
