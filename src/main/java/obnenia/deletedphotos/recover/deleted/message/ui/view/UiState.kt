package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Base of the screen states that ResultState lists. */
abstract class UiState
