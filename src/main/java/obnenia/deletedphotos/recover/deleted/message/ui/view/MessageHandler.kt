package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.widget.Toast
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity

/** Shows a message the startup screen's view model posts. */
class MessageHandler(val activity: SplashActivity) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
