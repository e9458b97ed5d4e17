/*
 * Shows a list of AppItem rows that the user can search and select, backed by a StartupViewModel
 * shared with the host activity. createBinding builds the binding by hand. onFirstResume then
 * creates the adapter, observes appItemsLiveData and starts LoadAppsAction on the IO dispatcher.
 * It also attaches the search, clear, next and global layout listeners. onDestroy removes the
 * global layout listener that onFirstResume put on the activity's decor view. collectSelectedApps
 * saves the view model's app list to AppBadgeRegistry and logs an analytics event for each
 * selected app.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentSelectAppBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.StartupViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.GlobalLayoutListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.LoadAppsAction
import obnenia.deletedphotos.recover.deleted.message.ui.view.NextButtonClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SearchClearClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SearchFocusListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.SearchTextWatcher2
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView

class SelectAppFragment : BaseFragment<ViewBinding>() {

    /**
     * Assigned only in onFirstResume; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SelectAppAdapter

    var softInputHeight = 0

    private var globalLayoutListener: GlobalLayoutListener? = null

    /**
     * Scoped to the activity through the owner producer, so the same instance, with its app list,
     * is shared with the activity and outlives this fragment.
     */
    val viewModel: StartupViewModel by viewModels({ requireActivity() })

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        val root = layoutInflater.inflate(R.layout.fragment_select_app, null, false)
        // Holds the ID being looked up so a missing view can be reported by name
        var id = R.id.et_search
        val etSearch = root.findViewById<EditText>(R.id.et_search)
        if (etSearch != null) {
            id = R.id.et_search_clear
            val etSearchClear = root.findViewById<ImageView>(R.id.et_search_clear)
            if (etSearchClear != null) {
                id = R.id.rv_app_list
                val appList = root.findViewById<RecyclerView>(R.id.rv_app_list)
                if (appList != null) {
                    id = R.id.status_bar
                    val statusBar = root.findViewById<StatusBarView>(R.id.status_bar)
                    if (statusBar != null) {
                        id = R.id.tv_next
                        val tvNext = root.findViewById<TextView>(R.id.tv_next)
                        if (tvNext != null) {
                            id = R.id.tv_tips
                            val tvTips = root.findViewById<TextView>(R.id.tv_tips)
                            if (tvTips != null) {
                                id = R.id.view_next_bg
                                val viewNextBg = root.findViewById<View>(R.id.view_next_bg)
                                if (viewNextBg != null) {
                                    id = R.id.view_soft_input
                                    val viewSoftInput = root.findViewById<View>(R.id.view_soft_input)
                                    if (viewSoftInput != null) {
                                        id = R.id.view_white_bg
                                        val viewWhiteBg = root.findViewById<View>(R.id.view_white_bg)
                                        if (viewWhiteBg != null) {
                                            // Reached only when all nine child views were found;
                                            // the root must be a ConstraintLayout, or the cast
                                            // throws ClassCastException.
                                            return FragmentSelectAppBinding(root as ConstraintLayout, etSearch, etSearchClear, appList, statusBar, tvNext, tvTips, viewNextBg, viewSoftInput, viewWhiteBg)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first lookup that returned null, and later IDs are never checked; if
        // tv_next were missing, for example, the message would name it in the package:id/tv_next
        // form.
        val resourceName = root.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onFirstResume() {
        adapter = SelectAppAdapter()
        adapter.setOnItemClickListener(AppItemClickListener(this))
        // The observer uses adapter, so it is registered only after adapter is assigned.
        viewModel.appItemsLiveData.observe(this) {
            // Null entries are dropped before the list replaces the adapter's data; a null list is
            // passed on as null.
            adapter.setList(it?.filterNotNull())
        }
        val act = activity
        // Without an activity, the list gets no layout manager or adapter and no load is started,
        // though the search, clear and next listeners are still set.
        if (act != null) {
            (this.binding as FragmentSelectAppBinding).appList.setLayoutManager(LinearLayoutManager(act))
            (this.binding as FragmentSelectAppBinding).appList.setAdapter(adapter)
            val model = viewModel
            // The load runs in viewModelScope on the IO dispatcher, so it continues after this
            // fragment is destroyed and is cancelled only when the view model is cleared.
            model.viewModelScope.launch(Dispatchers.IO, block = LoadAppsAction(act, model, null))
        }
        (this.binding as FragmentSelectAppBinding).searchInput.setOnFocusChangeListener(SearchFocusListener2.INSTANCE)
        (this.binding as FragmentSelectAppBinding).searchInput.addTextChangedListener(SearchTextWatcher2(this))
        (this.binding as FragmentSelectAppBinding).clearIcon.setOnClickListener(SearchClearClickListener(this))
        val activity1 = activity
        if (activity1 != null) {
            // Kept in a field so onDestroy can remove this same instance from the decor view's
            // tree observer.
            val listener = GlobalLayoutListener(this)
            globalLayoutListener = listener
            activity1.window.decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener)
        }
        (this.binding as FragmentSelectAppBinding).titleText.setOnClickListener(NextButtonClickListener(this))
    }

    override fun onDestroy() {
        // The decor view belongs to the activity, so without this removal the listener would keep
        // being called with a destroyed fragment.
        globalLayoutListener?.let { activity?.window?.decorView?.getViewTreeObserver()?.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
        super.onDestroy()
    }

    // Stores the app list and reports every chosen app except the first known package
    suspend fun collectSelectedApps(fragment: SelectAppFragment) {
        // The raw list, including any nulls, is saved before logging, so the registry gets every
        // item whether or not it is selected.
        AppBadgeRegistry.saveApps(fragment.viewModel.appItems)
        val iterator = fragment.viewModel.appItems.filterNotNull().iterator()
        while (iterator.hasNext()) {
            val appItem = iterator.next()
            // Example: with items for PACKAGES[0] selected, B selected and C unselected, only B
            // produces a guide1_choose_apps event.
            if (appItem.packageName != AppConstants.PACKAGES[0]) {
                if (appItem.selected) {
                    Analytics.logEvent("guide1_choose_apps", appItem.packageName)
                }
            }
        }
    }

    companion object {
        const val PAGE_INDEX = 0
    }
}
