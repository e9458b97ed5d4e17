/*
 * Handles taps and long presses on the chat user rows of a ChatUserFragment. A long press turns on
 * the adapter's selectMode. When it is selecting, it also puts the host MainPlanBActivity or
 * MainActivity into selection mode and seeds the drag-select range. While selectMode is on, taps
 * toggle rows in selectedUsers; otherwise a tap opens ChatMsgActivity through OpenChatCallback,
 * either directly or by way of the interstitial.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Intent
import android.view.View
import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatUserAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ChatUserFragment
import obnenia.deletedphotos.recover.deleted.message.widget.DragSelectTouchListener

class ChatUserItemListener(private val fragment: ChatUserFragment) :
    RvChatUserAdapter.ChatUserItemListener {
    override fun onItemClick(position: Int, view: View, userEntity: UserEntity) {
        if (fragment.mAdapter.selectMode) {
            val adapter = fragment.mAdapter
            // The entity comes from adapter.users at the tapped position, not from the userEntity
            // argument, and a null slot leaves the selection untouched.
            val entity = adapter.users[position]
            if (entity != null) {
                // Each tap flips the row's membership in selectedUsers, which is keyed by
                // userName, so tapping a selected row again deselects it.
                if (!adapter.selectedUsers.containsKey(entity.userName)) {
                    adapter.selectedUsers[entity.userName] = entity
                } else {
                    adapter.selectedUsers.remove(entity.userName)
                }
                // Notifies a change for just this row, with the entity as the payload.
                adapter.notifyItemChanged(position, entity)
            }
            // The toolbar count is refreshed even when the position held no entity, on either
            // main screen.
            val activity = fragment.activity
            (activity as? MainPlanBActivity)?.applyToolBarState(
                fragment.mAdapter.getSelectedUserList().size
            )
            (activity as? MainActivity)?.onChatPageChanged()
        } else {
            // This is skipped when the fragment is detached, since requireActivity would throw
            // there.
            if (fragment.activity != null) {
                val frag = fragment
                val act = frag.requireActivity()
                val adController = AdController.instance
                val callback = OpenChatCallback(frag, userEntity)
                val intAd = AdController.interstitial

                // No ad ready: open the chat directly
                if (!intAd.isReady(act)) {
                    callback.onAdClosed(true)
                } else {
                    // The ready interstitial is shown under the placement name Inter_ChatDetail
                    // and is given the same callback.
                    AdController.showInterstitial(
                        act,
                        intAd.adUnitId,
                        "Inter_ChatDetail",
                        callback
                    )
                }
            }
        }
    }

    override fun onItemLongClick(
        position: Int,
        selecting: Boolean,
        view: View,
        userEntity: UserEntity
    ): Boolean {
        // selectMode is set even when selecting is false, so the next tap already toggles
        // selection.
        fragment.mAdapter.selectMode = true
        if (selecting) {
            val activity = fragment.activity
            (activity as? MainPlanBActivity)?.setSelectionMode(true)
            (activity as? MainActivity)?.setEditMode(true, true)
            // dragSelectListener must be set on the fragment before any long press, or this throws
            // NullPointerException. Setting start, end, lastStart and lastEnd to one position
            // makes the drag range begin as just the pressed row.
            val dragSelectListener = fragment.dragSelectListener!!
            dragSelectListener.isActive = true
            dragSelectListener.start = position
            dragSelectListener.end = position
            dragSelectListener.lastStart = position
            dragSelectListener.lastEnd = position
            val selectListener = dragSelectListener.selectListener
            if (selectListener is DragSelectTouchListener.SelectionStartListener) {
                selectListener.onSelectionStarted(position)
            }
        }
        // Returning true consumes the long press.
        return true
    }

    class OpenChatCallback(
        private val chatFragment: ChatUserFragment,
        private val userEntity: UserEntity
    ) : AdCallback2() {

        override fun onAdClosed(rewarded: Boolean) {
            // The flag is set before the context check, so it stays set even when the fragment is
            // detached and no chat opens.
            ChatUserFragment.ratePromptPending = true
            val act = chatFragment.context ?: return
            val chatIntent = Intent(act, ChatMsgActivity::class.java)
            chatIntent.putExtra("USER_ENTITY", userEntity)
            // The result comes back to this fragment with request code 66.
            chatFragment.startActivityForResult(chatIntent, 66)
        }
    }
}
