/*
 * Dialog for turning notifications on or off and choosing mute or one of five bundled ringtones.
 * The constructor sizes the window, binds the views and fills the five slots in an order set by
 * type. It then marks the current choice without playing it, and onCreate labels the rows and
 * wires the clicks. While notifications are on, clicking a row selects it and plays it unless it
 * is mute; while they are off, row clicks are ignored. Every dismissal stops the player first.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.os.Bundle
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.DialogNotificationBinding

class NotificationRingtoneDialog(
    builder: BaseDialog.AppDialogBuilder,
    type: Int,
    notifyEnabled: Boolean,
    curRingtoneUriString: String,
    notificationCallback: RingtoneSelectListener
) : BaseDialog(builder) {

    /**
     * Starts true, but the constructor replaces it with the passed value; the notify toggle flips
     * it, and while it is false, click selections are ignored.
     */
    var notifyEnabled = true
    val notificationCallback: RingtoneSelectListener

    /**
     * Assigned in init only when the window is non-null; the init-time selectRingtone call and
     * onCreate both read it, so a window is required.
     */
    private lateinit var binding: DialogNotificationBinding

    /**
     * Mute choice; selectRingtone marks it but never passes it to the player.
     */
    private val muteRingtone: Ringtone
    /**
     * The five slots hold different sounds depending on type: type 0 puts the bubble sounds first,
     * and any other type puts loud_bell first. Row n shows slot n.
     */
    private val ringtone1: Ringtone
    private val ringtone2: Ringtone
    private val ringtone3: Ringtone
    private val ringtone4: Ringtone
    private val ringtone5: Ringtone

    /**
     * Current choice; it starts from the passed ringtone string and changes only through
     * selectRingtone.
     */
    var selectedRingtone: Ringtone

    private val player: RingtonePlayer

    init {
        this.notificationCallback = notificationCallback
        this.notifyEnabled = notifyEnabled

        val dialogWindow = window
        if (dialogWindow != null) {
            val attributes = dialogWindow.attributes
            if (attributes != null) {
                // The dialog takes about three quarters of the screen width
                attributes.width = (AppUtils.getScreenWidth() * 0.75555557f).toInt()
            }
            // Writing the attributes back applies the new width.
            dialogWindow.attributes = attributes
            dialogWindow.setGravity(Gravity.CENTER)
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            // Throws if DialogViews.contentView is null.
            binding = DialogNotificationBinding.bind(DialogViews.contentView!!)
        }

        muteRingtone = Ringtone(R.string.mute, "")
        if (type == 0) {
            ringtone1 = Ringtone(R.string.bubble_1, "bubble_1")
            ringtone2 = Ringtone(R.string.bubble_2, "bubble_2")
            ringtone3 = Ringtone(R.string.ding_1, "ding_1")
            ringtone4 = Ringtone(R.string.ding_2, "ding_2")
            ringtone5 = Ringtone(R.string.loud_bell, "loud_bell")
            // Matching is by substring, tried in this order, so a string containing both bubble_1
            // and ding_1 selects ringtone1; a string that matches none falls back to mute.
            selectedRingtone = when {
                curRingtoneUriString.contains("bubble_1") -> ringtone1
                curRingtoneUriString.contains("bubble_2") -> ringtone2
                curRingtoneUriString.contains("ding_1") -> ringtone3
                curRingtoneUriString.contains("ding_2") -> ringtone4
                curRingtoneUriString.contains("loud_bell") -> ringtone5
                else -> muteRingtone
            }
        } else {
            ringtone1 = Ringtone(R.string.loud_bell, "loud_bell")
            ringtone2 = Ringtone(R.string.ding_1, "ding_1")
            ringtone3 = Ringtone(R.string.ding_2, "ding_2")
            ringtone4 = Ringtone(R.string.bubble_1, "bubble_1")
            ringtone5 = Ringtone(R.string.bubble_2, "bubble_2")
            // The same names map to the reordered slots, so a string ending in ding_2 selects
            // ringtone3 here but ringtone4 for type 0; the chosen sound is the same either way.
            selectedRingtone = when {
                curRingtoneUriString.contains("bubble_1") -> ringtone4
                curRingtoneUriString.contains("bubble_2") -> ringtone5
                curRingtoneUriString.contains("ding_1") -> ringtone2
                curRingtoneUriString.contains("ding_2") -> ringtone3
                curRingtoneUriString.contains("loud_bell") -> ringtone1
                else -> muteRingtone
            }
        }

        // This runs before player is assigned on the line below; that works only because isInit
        // true skips every play call.
        selectRingtone(selectedRingtone, true)

        player = RingtonePlayerImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Labels come from the slots, so the order chosen by type reaches the screen.
        binding.ringtone1.setRingtoneName(ringtone1.displayNameResId)
        binding.ringtone2.setRingtoneName(ringtone2.displayNameResId)
        binding.ringtone3.setRingtoneName(ringtone3.displayNameResId)
        binding.ringtone4.setRingtoneName(ringtone4.displayNameResId)
        binding.ringtone5.setRingtoneName(ringtone5.displayNameResId)

        // Applies the on or off colours for the state passed to the constructor.
        updateNotifyViews()

        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener(DismissClickListener(this))

        // Toggling recolours the rows but keeps the current selection.
        binding.ivNotify.setOnClickListener {
            notifyEnabled = !notifyEnabled
            updateNotifyViews()
        }

        binding.ringtoneMute.setOnClickListener {
            selectRingtone(
                muteRingtone, false
            )
        }

        binding.ringtone1.setOnClickListener {
            selectRingtone(
                ringtone1, false
            )
        }

        binding.ringtone2.setOnClickListener {
            selectRingtone(
                ringtone2, false
            )
        }

        binding.ringtone3.setOnClickListener {
            selectRingtone(
                ringtone3, false
            )
        }

        binding.ringtone4.setOnClickListener {
            selectRingtone(
                ringtone4, false
            )
        }

        binding.ringtone5.setOnClickListener {
            selectRingtone(
                ringtone5, false
            )
        }
    }

    /**
     * Stops any preview before closing; the close icon also goes through this override.
     */
    override fun dismiss() {
        player.stop()
        super.dismiss()
    }

    /**
     * Recolours the label, sets the toggle's selected state and switches all six rows between on
     * and off colours; selection marks are left as they are.
     */
    private fun updateNotifyViews() {
        if (notifyEnabled) {
            binding.tvNotify.setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.color_sort_menu_normal,
                    null
                )
            )
            binding.ivNotify.isSelected = true

            binding.ringtoneMute.applyOnColors()
            binding.ringtone1.applyOnColors()
            binding.ringtone2.applyOnColors()
            binding.ringtone3.applyOnColors()
            binding.ringtone4.applyOnColors()
            binding.ringtone5.applyOnColors()
        } else {
            binding.tvNotify.setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.color_notify_off,
                    null
                )
            )
            binding.ivNotify.isSelected = false

            binding.ringtoneMute.applyOffColors()
            binding.ringtone1.applyOffColors()
            binding.ringtone2.applyOffColors()
            binding.ringtone3.applyOffColors()
            binding.ringtone4.applyOffColors()
            binding.ringtone5.applyOffColors()
        }
    }

    /**
     * Clears all six marks, then sets the one for ringtone. Clicks (isInit false) do nothing while
     * notifications are off, and they play the chosen sound unless it is mute; the init call only
     * marks.
     */
    private fun selectRingtone(
        ringtone: Ringtone,
        isInit: Boolean
    ) {
        if (!isInit) {
            if (!notifyEnabled) return
        }

        selectedRingtone = ringtone

        binding.ringtoneMute.selectorIcon.isSelected = false
        binding.ringtone1.selectorIcon.isSelected = false
        binding.ringtone2.selectorIcon.isSelected = false
        binding.ringtone3.selectorIcon.isSelected = false
        binding.ringtone4.selectorIcon.isSelected = false
        binding.ringtone5.selectorIcon.isSelected = false

        // == compares the data-class values; within one type no two slots are equal, so at most
        // one branch matches.
        if (ringtone == ringtone1) {
            binding.ringtone1.selectorIcon.isSelected = true

            if (!isInit) player.play(ringtone1.fileName)
        } else if (ringtone == ringtone2) {
            binding.ringtone2.selectorIcon.isSelected = true

            if (!isInit) player.play(ringtone2.fileName)
        } else if (ringtone == ringtone3) {
            binding.ringtone3.selectorIcon.isSelected = true

            if (!isInit) player.play(ringtone3.fileName)
        } else if (ringtone == ringtone4) {
            binding.ringtone4.selectorIcon.isSelected = true

            if (!isInit) player.play(ringtone4.fileName)
        } else if (ringtone == ringtone5) {
            binding.ringtone5.selectorIcon.isSelected = true

            if (!isInit) player.play(ringtone5.fileName)
        } else {
            binding.ringtoneMute.selectorIcon.isSelected = true
        }
    }

    /**
     * Label string resource plus the sound name handed to the player; equality is by value.
     */
    data class Ringtone(val displayNameResId: Int, val fileName: String)

    /**
     * Single-method interface, so a lambda can be supplied; it receives the notify flag and the
     * chosen ringtone.
     */
    fun interface RingtoneSelectListener {
        fun onRingtoneSelected(notifyEnabled: Boolean, ringtone: Ringtone)
    }
}
