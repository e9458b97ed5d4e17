package obnenia.deletedphotos.recover.deleted.message.ui.activity.managerApp

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityManagerAppBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.BackClickListener6
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClearSearchClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DispatcherHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.ManagerAppItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SearchFocusListener

class ManagerAppActivity : BaseActivity<ViewBinding>() {
  private val viewModelLazy = lazy { ViewModelProvider(this).get(ManagerAppVM::class.java) }
  val viewModel: ManagerAppVM by viewModelLazy
  lateinit var adapter: ManagerAppAdapter

  /**
   * A non-empty search consumes the first back press by clearing the query. Only the next press
   * saves and leaves.
   */
  override fun onBackPressed() {
    if (!TextUtils.isEmpty((binding as ActivityManagerAppBinding).etSearch.text)) {
      (binding as ActivityManagerAppBinding).etSearch.setText("")
      return
    }
    // Persists the full list in its current order and selection state. This runs on the IO
    // dispatcher so the write stays off the main thread.
    viewModel.viewModelScope.launch(DispatcherHolder.ioDispatcher) {
      AppBadgeRegistry.saveApps(viewModel.appList)
    }
    adapter.data.forEach {
      // The first entry of AppConstants.packageNames is never reported, even when selected.
      if (it.packageName != AppConstants.packageNames[0] && it.selected) {
        Analytics.logEvent("manage_choose_apps", it.packageName)
      }
    }
    super.onBackPressed()
  }

  override fun createBinding(): ViewBinding = ActivityManagerAppBinding.inflate(layoutInflater)

  override fun initViews() {
    viewModel.appListLiveData.observe(this) {
      adapter.setList(it)
    }
    adapter = ManagerAppAdapter().apply {
      setOnItemClickListener(ManagerAppItemClickListener(this@ManagerAppActivity))
    }
    (binding as ActivityManagerAppBinding).rvAppList.layoutManager = LinearLayoutManager(this)
    (binding as ActivityManagerAppBinding).rvAppList.adapter = adapter
    val callback = object : DragSwipeCallback(adapter) {
      override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
      ): Boolean {
        // While filtering, adapter positions point into the filtered list, not appList. Swapping
        // here would reorder the wrong entries, so drags are refused.
        if (adapter.isFiltering) {
          return false
        }
        // Keep the view model's list in the same order as the dragged items
        viewModel.appList.let {
          val e = it[viewHolder.adapterPosition]
          it[viewHolder.adapterPosition] = it[target.adapterPosition]
          it[target.adapterPosition] = e
        }
        // The swap above mirrors the adapter's move, so appList must be swapped before the adapter
        // reorders its own data.
        super.onMove(recyclerView, viewHolder, target)
        return true
      }
    }
    ItemTouchHelper(callback).attachToRecyclerView((binding as ActivityManagerAppBinding).rvAppList)
    viewModel.viewModelScope.launch(DispatcherHolder.ioDispatcher) {
      // The whole list is replaced off the main thread. That is why postValue is used instead of
      // setting value.
      viewModel.appList = AppBadgeRegistry.loadApps(this@ManagerAppActivity)
      viewModel.appListLiveData.postValue(viewModel.appList)
    }
    (binding as ActivityManagerAppBinding).etSearch.addTextChangedListener(object: TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        if (s == null) {
          (binding as ActivityManagerAppBinding).etSearchClear.visibility = View.GONE
        }
        // The flag is set before the new list is delivered, so rebinding rows hides the drag
        // handles.
        adapter.isFiltering = s.toString().trim().isNotEmpty()
        val query = s.toString().trim()
        if (TextUtils.isEmpty(query)) {
          // An empty or whitespace-only query restores the full, unfiltered list.
          viewModel.appListLiveData.value = viewModel.appList
        } else {
          val list = ArrayList<AppItem>()
          for (item in viewModel.appList) {
            // Case-insensitive substring match on the app name. For example, "wha" matches
            // "WhatsApp".
            if (item.name.contains(query, true)) {
              list.add(item)
            }
          }
          // Logs only when the trimmed query is one character long. Typing "wha" reports at "w"
          // rather than on every keystroke.
          if (query.length == 1) {
            Analytics.logEvent("manage_search", "input")
            if (list.size > 0) {
              Analytics.logEvent("manage_search", "show_apps")
            }
          }
          viewModel.appListLiveData.value = list
        }
        (binding as ActivityManagerAppBinding).etSearchClear.visibility = if (s!!.isNotEmpty()) View.VISIBLE else View.GONE
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

    })
    (binding as ActivityManagerAppBinding).etSearchClear.setOnClickListener(ClearSearchClickListener(this))
    (binding as ActivityManagerAppBinding).ivBack.setOnClickListener(BackClickListener6(this))
    (binding as ActivityManagerAppBinding).etSearch.onFocusChangeListener = SearchFocusListener
  }

  override fun shouldAdjustStatusBar() = true
}
