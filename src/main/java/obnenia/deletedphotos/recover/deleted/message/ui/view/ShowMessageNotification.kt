/*
 * Posts or refreshes one high-importance notification saying a contact sent a message, opening
 * MainPlanBActivity when tapped. Each run caches the NotificationManager and large icon in
 * ChatMonitor on first use and appends its entity to ChatMonitor's shared list. That list feeds an
 * inbox-style view, so successive runs add lines to one notification instead of posting new ones.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity

class ShowMessageNotification(
    val service: Service,
    val contactName: String,
    val trackingEntity: TrackingEntity
) : Runnable {
    override fun run() {
        if (ChatMonitor.notificationManager == null) {
            ChatMonitor.notificationManager =
                service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        val notificationManager = ChatMonitor.notificationManager!!

        val message = service.getString(R.string.sent_a_message, contactName)

        val intent = Intent(service, MainPlanBActivity::class.java)
        intent.putExtra("KEY_NOTIFICATION_ID", 406)
        // FLAG_IMMUTABLE exists only from API 23, hence the check; FLAG_UPDATE_CURRENT replaces
        // the extras of an existing PendingIntent with request code 406.
        val pendingIntent = PendingIntent.getActivity(
            service, 406, intent,
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Channels are required from Android 8.0; creating one again with the same ID does not add
        // a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "obnenia.deletedphotos.recover.deleted.message.notification.contact",
                    service.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        val builder =
            NotificationCompat.Builder(service, "obnenia.deletedphotos.recover.deleted.message.notification.contact").setContentText(
                message
            )
        if (ChatMonitor.largeIcon == null) {
            ChatMonitor.largeIcon = BitmapFactory.decodeResource(
                service.resources,
                R.mipmap.ic_launcher
            )
        }
        builder.setLargeIcon(ChatMonitor.largeIcon)
        builder.setSmallIcon(R.mipmap.ic_notification_small)
        builder.setShowWhen(true)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)

        // Keep only the seven most recent senders in the inbox-style notification
        val listUserMessages = ChatMonitor.trackingEntities
        listUserMessages.add(trackingEntity)
        // Removes at most one entry per run: with seven entries, adding an eighth makes size 8,
        // the oldest is dropped and seven lines remain.
        if (listUserMessages.size > 7) listUserMessages.removeFirst()

        val style = NotificationCompat.InboxStyle()
        for (item in listUserMessages) {
            // Each stored entity needs a non-null userName, otherwise this throws.
            val msg = service.getString(R.string.sent_a_message, item.userName!!)
            style.addLine(msg)
        }

        // The summary is built from the entry count and appears only when two or more senders are
        // listed.
        if (listUserMessages.size > 1) {
            val summaryText = StringUtils.startBuilder('+').append(
                listUserMessages.size
            ).toString()
            style.setSummaryText(summaryText)
        }

        builder.setStyle(style)

        // Reusing ID 406 replaces the earlier notification instead of adding another.
        notificationManager.notify(406, builder.build())
    }
}
