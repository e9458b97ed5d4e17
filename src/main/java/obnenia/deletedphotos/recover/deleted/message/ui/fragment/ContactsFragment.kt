/*
 * Lists the device's contacts once READ_CONTACTS is granted and otherwise shows a permission
 * prompt panel. On first resume the fragment sets the panel's visibility, observes the contact
 * list and contact-result LiveData, attaches the adapter and loads contacts if access is already
 * granted. When request code 1 is denied with no rationale and within 800 ms of lastRequestTime,
 * it opens the app's system settings page and sets awaitingSettingsReturn. onResume then checks
 * for the grant on return, hides the panel and loads contacts.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.adapter.ContactsAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentContactsBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.PermissionStorageGuideActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdController
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactsAddClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactsListObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactsObserverLambda
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactsPermissionObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactsPermissionObserverLambda
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactsSettingsRedirect
import obnenia.deletedphotos.recover.deleted.message.ui.view.queryContacts

class ContactsFragment : BaseFragment<FragmentContactsBinding>() {

    /**
     * Created in onFirstResume; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ContactsAdapter
    /**
     * Millisecond timestamp the denial is measured against; while it stays 0 the elapsed time is
     * the whole epoch value, so the settings redirect never runs.
     */
    var lastRequestTime = 0L
    /**
     * Set just before leaving for system settings and cleared only once onResume sees the
     * permission granted.
     */
    var awaitingSettingsReturn = false

    val viewModel by lazy {
        ViewModelProvider(this).get(ContactsViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentContactsBinding {
        return FragmentContactsBinding.inflate(layoutInflater)
    }

    fun loadContacts() {
        // Runs queryContacts inside viewModelScope on the main dispatcher, so the work ends with
        // the view model rather than the view.
        viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.queryContacts() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled, and an empty permissions array, which the platform
        // delivers when a request is interrupted, is dropped before grantResults[0] is read.
        if (requestCode != 1) return
        if (permissions.isEmpty()) return

        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
            binding.scrollPermissionRequest.visibility = View.GONE
            Analytics.logEvent("contact_permission", "allow")
        } else {
            Analytics.logEvent("contact_permission", "no")
            val activity = activity ?: return

            val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])
            // Worked case: no rationale and a denial 300 ms after the request gives timeSince 300,
            // so the check below fails and the user is sent to settings; at 800 ms or more, or
            // with a rationale, the method just returns.
            val timeSince = System.currentTimeMillis() - lastRequestTime

            // A denial right after the request means the system no longer shows the dialog.
            if (showRationale || timeSince >= 800) {
                return
            }

            val context = context ?: return
            AdController.globalBlocked = true
            // Marks that onResume must re-check the permission when the user comes back.
            awaitingSettingsReturn = true

            val intent = Intent()
            // REORDER_TO_FRONT brings an already running instance of the settings activity forward
            // instead of creating another.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.parse("package:" + activity.packageName)
            context.startActivity(intent)

            // For this one manufacturer string the follow-up runs through ContactsSettingsRedirect
            // after 500 ms on the main looper; for all others the guide screen starts at once.
            if ("xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
                val handler = Handler(Looper.getMainLooper())
                val runnable = ContactsSettingsRedirect(this, activity)
                handler.postDelayed(runnable, 500L)
            } else {
                startActivity(PermissionStorageGuideActivity.createIntent(activity, 2))
            }
        }
    }


    override fun onResume() {
        super.onResume()

        if (!awaitingSettingsReturn) return
        // Below API 23 permissions are granted at install, so the check is skipped; on newer
        // versions a still-denied permission leaves the flag set, and the next resume checks
        // again.
        if (Build.VERSION.SDK_INT >= 23) {
            val permissionCheck = ContextCompat.checkSelfPermission(ObneNiaApplication.getInstance(), "android.permission.READ_CONTACTS")
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) return
        }

        awaitingSettingsReturn = false
        binding.scrollPermissionRequest.visibility = View.GONE
        Analytics.logEvent("contact_permission", "allow")
        loadContacts()
    }


    override fun onFirstResume() {
        // Below API 23 (M) there are no runtime permissions, so the panel stays hidden; otherwise
        // it shows until access is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            ContextCompat.checkSelfPermission(
                ObneNiaApplication.getInstance(),
                "android.permission.READ_CONTACTS"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.scrollPermissionRequest.visibility = View.GONE
        } else {
            binding.scrollPermissionRequest.visibility = View.VISIBLE
        }

        viewModel.contacts.observe(this, ContactsListObserver(ContactsObserverLambda(this)))
        viewModel.contactResultLiveData.observe(this, ContactsPermissionObserver(
            ContactsPermissionObserverLambda(this)
        ))

        adapter = ContactsAdapter()
        ArrayList<ContactItem>()

        binding.rvUser.layoutManager = LinearLayoutManager(context)
        binding.rvUser.adapter = adapter

        // Same check as above, made after the observers and adapter are set up so the loaded
        // contacts have somewhere to go.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            ContextCompat.checkSelfPermission(
                ObneNiaApplication.getInstance(),
                "android.permission.READ_CONTACTS"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            loadContacts()
        }

        binding.ivAddContact.setOnClickListener(ContactsAddClickListener(this))
        adapter.setOnItemClickListener(ContactItemClickListener(this)::onItemClick)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
