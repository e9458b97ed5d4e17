/*
 * Shows the users linked to one keyword and lets the user select and delete them, with the keyword
 * text and id taken from the launching intent. initViews wires the view model's LiveData, the
 * adapter and the click listeners, then starts the first query. Reloads are triggered by
 * loadKeywordUsers after a child screen reports changes or a matching EventBus event arrives.
 * Selection can be made by dragging across rows. During selection the adapter's lastPosition field
 * holds the running count of selected rows, and onBackPressed leaves selection mode before it
 * leaves the screen.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.KeywordUserAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.bean.KeywordUser
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityKeywordUserBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.BooleanObserverAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteContactsClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DragSelectHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.EmptyStateHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ListChangeHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.ListObserverAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.view.queryUsers
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionChangedListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCountHandler
import org.greenrobot.eventbus.Subscribe
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToolbarBackClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingMessageEvent
import obnenia.deletedphotos.recover.deleted.message.widget.DragSelectTouchListener

class KeywordUserActivity : BaseActivity<ViewBinding>(), KeywordUserListener {

    val viewModel by lazy {
        ViewModelProvider(this)[KeywordUserViewModel::class.java]
    }
    /**
     * Holds -1 until initViews reads the intent; -1 means no id was passed and closes the screen.
     */
    @JvmField
    var keywordId = -1L
    @JvmField
    var keyword: String? = null
    var stateFlag = false
    lateinit var adapter: KeywordUserAdapter
    var keywordItems: MutableList<KeywordUserItem>? = null
    /**
     * Set from the result of request code 1 and read by onBackPressed to pass the change back to
     * the caller.
     */
    var hasMessagesChanged = false

    // Starts the users query of this keyword on the main dispatcher
    fun loadKeywordUsers() {
        val model = viewModel
        // queryUsers runs in the view model's scope, so it is cancelled with the view model rather
        // than with the activity.
        model.viewModelScope.launch(Dispatchers.Main) { model.queryUsers(keywordId) }
    }

    override fun onMuteChanged(position: Int, keywordUser: KeywordUser) {
        // Logged only when notify is false after the change, so only the mute direction is
        // counted.
        if (keywordUser.notify.not()) {
            Analytics.logEvent("keyword_detail_mute")
        }
        // Passing a payload lets the adapter rebind the row through its payload-aware bind instead
        // of a full rebind.
        adapter.notifyItemChanged(position, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A later RESULT_OK without the extra resets the flag to false, which also changes
            // what onBackPressed returns.
            hasMessagesChanged = data?.getBooleanExtra(
                "HAS_MESSAGES_CHANGED", false
            ) ?: false
            if (hasMessagesChanged) {
                loadKeywordUsers()
            }
        }
    }

    override fun onBackPressed() {
        // The first back press only leaves selection mode: it clears every item's selected flag,
        // resets the count to 0 and restores the title in place of the editing bar.
        if (adapter.selectionMode) {
            viewModel.updateSelection(false)
            adapter.lastPosition = 0
            adapter.selectionMode = false
            adapter.notifyDataSetChanged()
            (binding as ActivityKeywordUserBinding).tvName.isVisible = true
            (binding as ActivityKeywordUserBinding).gpEditing.isVisible = false
        } else if (hasMessagesChanged) {
            // The flag is returned to the caller so it can reload its own data as well.
            setResult(
                RESULT_OK, Intent()
                    .putExtra(
                        "HAS_MESSAGES_CHANGED",
                        true
                    )
            )
            this.finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The view model can outlive this activity, so the reference is dropped here to stop it
        // calling a destroyed screen.
        viewModel.listener = null
        super.onDestroy()
    }

    /**
     * POSTING runs this on the poster's thread; loadKeywordUsers launches on Main, so the posting
     * thread does not matter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onUserUpdated(trackingMessage: TrackingMessageEvent) {
        // Only events of type 1 reload the list; other types are ignored.
        if (trackingMessage.type == 1) {
            loadKeywordUsers()
        }
    }

    override fun initViews() {
        keyword = intent?.getStringExtra("KEYWORD")
        keywordId = intent?.getLongExtra("KEYWORD_ID", -1) ?: -1
        // Both extras are required; if either is missing the screen finishes without wiring any
        // views.
        if (keyword == null || keywordId == -1L) {
            finish()
        } else {
            (binding as ActivityKeywordUserBinding).tvName.text = keyword!!
            // Observers are attached before the first query so its results reach the list and the
            // empty state.
            viewModel.keywordUsers.observe(
                this, ListObserverAdapter(
                    ListChangeHandler(this)
                )
            )
            viewModel.emptyState.observe(
                this, BooleanObserverAdapter(
                    EmptyStateHandler(this)
                )
            )
            val items = mutableListOf<KeywordUserItem>()
            keywordItems = items
            // The adapter and keywordItems share this same list instance, so an item changed
            // through one is seen through the other.
            adapter = KeywordUserAdapter(items)
            adapter.keyword = keyword!!
            (binding as ActivityKeywordUserBinding).rvUser.layoutManager = LinearLayoutManager(this)
            (binding as ActivityKeywordUserBinding).rvUser.adapter = adapter
            loadKeywordUsers()
            viewModel.listener = this
            (binding as ActivityKeywordUserBinding).ivBack.setOnClickListener(ToolbarBackClickListener(this))
            // The touch listener reports dragged ranges to the selector, which updates items and
            // the count.
            val touchListener = DragSelectTouchListener()
            val dragSelector = KeywordUserDragSelector()
            dragSelector.mode = 2
            touchListener.selectListener = dragSelector
            (binding as ActivityKeywordUserBinding).rvUser.addOnItemTouchListener(touchListener)

            adapter.itemClickListener = KeywordUserItemClickListener(this)
            adapter.keywordUserClickListener = KeywordUserLongClickListener(this)
            adapter.selectionChangedListener = SelectionChangedListener(this)
            adapter.selectionCountListener = SelectionCountHandler(this)

            (binding as ActivityKeywordUserBinding).ivSelect.setOnClickListener(SelectClickListener(this))
            (binding as ActivityKeywordUserBinding).ivDelete.setOnClickListener(DeleteContactsClickListener(this))
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityKeywordUserBinding.inflate(this.layoutInflater)
    }

    override fun shouldAdjustStatusBar(): Boolean {
        return true
    }

    override fun usesDefaultStatusBar(): Boolean {
        return false
    }

    override fun requiresEventBus(): Boolean {
        return true
    }

    inner class KeywordUserDragSelector : DragSelectHandler(object : DragSelectHandler.DragSelectCallback {
        /**
         * The range is inclusive, and items already in the requested state are skipped so the
         * count never moves twice for one item.
         */
        override fun onSelectionChanged(start: Int, end: Int, isSelected: Boolean, calledFromOnStart: Boolean) {
            // lastPosition is used as the selected count, moving by one per item whose state
            // changes. Selecting 3..5 from zero gives 3.
            for (it in start..end) {
                val item = adapter.getItem(it) as KeywordUserItem
                if (item.selected == isSelected) continue
                item.selected = isSelected
                adapter.lastPosition = if (isSelected) ++adapter.lastPosition else --adapter.lastPosition
            }

            // Clamps the count to 0..data.size so a drifted count never shows a value outside the
            // list. With 4 items and a count of 5 it shows 4.
            if (adapter.lastPosition > adapter.data.size) {
                adapter.lastPosition = adapter.data.size
            }

            if (adapter.lastPosition < 0) {
                adapter.lastPosition = 0
            }

            // Only the dragged range is rebound; for start 3 and end 5 that is 3 items from
            // position 3.
            adapter.notifyItemRangeChanged(start, end - start + 1)
            (binding as ActivityKeywordUserBinding).tvSelected.text = getString(
                R.string.msg_selected_count,
                adapter.lastPosition
            )
        }

        /**
         * Returns the indices of selected items by scanning the whole list; when nothing is
         * selected the set is empty.
         */
        fun getSelection(): Set<Int> {
            val selection: MutableSet<Int> = HashSet()
            adapter.data.forEachIndexed { index, item ->
                if ((item as KeywordUserItem).selected) {
                    selection.add(index)
                }
            }
            return selection
        }
    })
}
