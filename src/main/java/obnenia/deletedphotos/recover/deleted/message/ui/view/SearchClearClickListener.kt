/*
 * Empties the select-app search input. The binding is cast to FragmentSelectAppBinding, so the
 * fragment must hold that binding type.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentSelectAppBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp.SelectAppFragment

class SearchClearClickListener(val fragment: SelectAppFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.binding as FragmentSelectAppBinding).searchInput.setText("")
    }
}
