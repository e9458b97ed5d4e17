/*
 * Calls the fragment's onMessagesChanged only when passed true; a null argument throws at the
 * non-null assertion.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.jvm.internal.Lambda
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordDetectingFragment

class KeywordMessagesCallback(val fragment: KeywordDetectingFragment) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(changed: Boolean?) {
        if (changed!!) {
            fragment.onMessagesChanged()
        }
    }
}
