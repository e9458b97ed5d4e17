package obnenia.deletedphotos.recover.deleted.message.ui.view

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the file screens show them. */
object DateFormats {
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
}
