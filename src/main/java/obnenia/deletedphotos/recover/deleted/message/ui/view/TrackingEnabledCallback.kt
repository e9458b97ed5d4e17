/*
 * Function object taking a Boolean; Lambda's arity 1 matches invoke's single parameter, and false
 * leaves the fragment untouched.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlin.jvm.internal.Lambda
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.UserTrackingFragment

// Refreshes the fragment when invoked with true
class TrackingEnabledCallback(val fragment: UserTrackingFragment) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            fragment.onMessagesChanged()
        }
    }
}
