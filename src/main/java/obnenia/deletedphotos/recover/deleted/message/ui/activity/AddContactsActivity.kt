/*
 * Shows a two-tab pager with a contacts list and an add-number form under a tab strip, and spends
 * one stored free-add credit when finishing. initViews builds both fragments once and hands them,
 * with their titles, to the inner adapter. consumeFreeAddAndFinish reads the counter from
 * preferences, lowers it only while positive, then returns RESULT_OK to the caller and closes the
 * activity.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityAddContactsBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AddPhoneNumberFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ContactsFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils.AppPrefs
import obnenia.deletedphotos.recover.deleted.message.ui.view.BackClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.ListUtils

class AddContactsActivity : BaseActivity<ViewBinding>() {
    private lateinit var pageAdapter: AddContactPageAdapter
    private lateinit var contactsFragment: ContactsFragment
    private lateinit var addPhoneNumberFragment: AddPhoneNumberFragment


    override fun initViews() {
        contactsFragment = ContactsFragment()
        addPhoneNumberFragment = AddPhoneNumberFragment()

        // Array order fixes tab order: position 0 is contacts and position 1 is add-number, and
        // the titles below must follow the same order.
        val fragments = arrayOf<BaseFragment<*>>(contactsFragment, addPhoneNumberFragment)
        val fragmentsList = ListUtils.toArrayList(*fragments)
        val titlesList = ListUtils.toArrayList(*arrayOf(getString(R.string.contacts), getString(R.string.add_number)))
        // The adapter gets the two pre-built instances, and the offscreen limit equal to the list
        // size (2) keeps both pages alive, so neither fragment is rebuilt when tabs switch.
        pageAdapter = AddContactPageAdapter(supportFragmentManager,fragmentsList, titlesList)
        (binding as ActivityAddContactsBinding).pager.adapter = pageAdapter
        (binding as ActivityAddContactsBinding).pager.offscreenPageLimit = fragmentsList.size
        (binding as ActivityAddContactsBinding).tabLayout.setupWithViewPager((binding as ActivityAddContactsBinding).pager)

        (binding as ActivityAddContactsBinding).ivBack.setOnClickListener(BackClickListener2(this))
    }

    /**
     * Serves the fragments it was given instead of creating new ones, and only the visible page is
     * resumed. Titles are looked up by the same position, so both lists need the same length.
     */
    inner class AddContactPageAdapter(
        fragmentManager: FragmentManager,
        private val fragments: ArrayList<out BaseFragment<*>>,
        private val titles: ArrayList<String>
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityAddContactsBinding.inflate(layoutInflater)
    }

    override fun shouldAdjustStatusBar() = true

    override fun usesDefaultStatusBar() = false


    /**
     * With a stored count of 3, the code writes 2. A missing key reads as DEFAULT_VALUE (0), and
     * at 0 nothing is written, so the counter never goes below zero. The result and finish happen
     * in every case.
     */
    fun consumeFreeAddAndFinish(trackingEntity: TrackingEntity) {
        val remainingCount: Int =
            AppPrefs.getInt(ObneNiaApplication.getInstance(), "PREF_KEY_FREE_ADD_CONTACT_COUNT", DEFAULT_VALUE)
        if (remainingCount > 0) {
            AppPrefs.edit(ObneNiaApplication.getInstance())
                .apply {
                    putInt("PREF_KEY_FREE_ADD_CONTACT_COUNT", remainingCount - 1)
                    // commit writes synchronously, so the new count is stored before finish runs.
                    commit()
                }
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
