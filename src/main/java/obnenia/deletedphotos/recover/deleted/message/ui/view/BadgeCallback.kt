package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.fragment.app.Fragment

/** A host activity told when one of its tab fragments starts. */
interface BadgeCallback {
    fun onFragmentStarted(fragment: Fragment)
}
