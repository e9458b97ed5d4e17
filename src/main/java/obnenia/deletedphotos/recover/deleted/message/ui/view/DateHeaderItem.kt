package obnenia.deletedphotos.recover.deleted.message.ui.view

/** The day heading above that day's messages. */
class DateHeaderItem(val dateText: String) : ChatRecord(1)
