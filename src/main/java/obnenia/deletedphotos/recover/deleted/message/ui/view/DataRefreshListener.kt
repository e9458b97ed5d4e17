package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Receives the trial clock from TrialTimeManager: the digits hh:mm left, and the moment the time is used up. */
interface DataRefreshListener {
    fun updateDigits(digit1: String, digit2: String, digit3: String, digit4: String)

    fun onTimeExceeded() {}
}
