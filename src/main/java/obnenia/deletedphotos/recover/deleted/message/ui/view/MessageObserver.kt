/*
 * LiveData observer that hands each posted message, possibly null, to the message handler.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.Observer

class MessageObserver(val handler: MessageHandler) : Observer<String?> {
    override fun onChanged(value: String?) {
        handler.invoke(value)
    }
}
