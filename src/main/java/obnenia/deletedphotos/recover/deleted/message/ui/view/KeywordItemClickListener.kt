/*
 * Responds to a tap in the keyword list by opening `KeywordUserActivity` for the tapped keyword,
 * passing its text and id.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordDetectingFragment

/**
 * Item click listener for the keyword list; opens the users found for the clicked keyword.
 */
class KeywordItemClickListener(@JvmField val fragment: KeywordDetectingFragment) : AdapterItemClickListener2 {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val needsRefresh = KeywordDetectingFragment.needsRefresh
        // If the fragment has no context, for example when it is detached, the tap is ignored.
        fragment.context?.let { context ->
            val entity = adapter.data[position] as TrackingEntity
            Analytics.logEvent("keyword_enter_detail")
            // This throws if the tapped entity has no keyword.
            val keyWord = entity.keyWord!!
            val id = entity.id
            // The activity starts with request code 2, so that the fragment's result handling can
            // tell this return apart from others.
            fragment.startActivityForResult(
                Intent(context, KeywordUserActivity::class.java)
                    .putExtra("KEYWORD", keyWord)
                    .putExtra("KEYWORD_ID", id),
                2
            )
        }
    }
}
