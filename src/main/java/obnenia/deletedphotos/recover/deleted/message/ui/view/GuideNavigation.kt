package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.fragment.app.Fragment

/** Shows a guide page over the current one; back returns to it. */
fun Fragment.addFragment(fragment: Fragment, reference: String) {
    requireActivity().supportFragmentManager.beginTransaction()
        .add(android.R.id.content, fragment, reference)
        .addToBackStack(reference)
        .commit()
}
