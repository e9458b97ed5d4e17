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

class KeywordNotificationTask(
    private val service: Service,
    private val keyword: String,
    private val trackingEntity: TrackingEntity
) : Runnable {

    override fun run() {
        var keyword = keyword
        var trackingEntity = trackingEntity

        // The manager is looked up on first run, then reused.
        if(notificationManager == null) {
            notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        val notificationManager = notificationManager!!

        // Keywords over 3 characters become 3 plus "...", e.g. "password" shows as "pas...".
        if(keyword.length>3) keyword = keyword.substring(0,3)+"..."
        val contextString = service.getString(R.string.keyword_is_detected, keyword)


        // A fixed id means each run replaces the previous notification instead of adding one; it
        // is also the PendingIntent request code.
        val notificationId = 405
        val clickIntent = Intent(service, MainPlanBActivity::class.java)
        clickIntent.putExtra("KEY_NOTIFICATION_ID", notificationId)

        // FLAG_IMMUTABLE exists from API 23; older versions use FLAG_UPDATE_CURRENT alone.
        var pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                service,
                notificationId,
                clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(service, notificationId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // 设置渠道 API >= 26
        val channelId = "obnenia.deletedphotos.recover.deleted.message.notification.keyword"
        val mChannel: NotificationChannel
        // Channels exist only on API 26+; re-creating the same id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            mChannel = NotificationChannel(channelId, service.getString(R.string.app_name), importance)
            // 注册通道
            notificationManager.createNotificationChannel(mChannel)
        }

        val notify2 = NotificationCompat.Builder(service, channelId)
            .setContentText(contextString)
            .setLargeIcon(
                largeIcon ?: BitmapFactory.decodeResource(
                    service.resources,
                    R.mipmap.ic_launcher
                ).also { largeIcon = it }
            )
            .setSmallIcon(R.mipmap.ic_notification_small)
            .setShowWhen(true)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // 最多保留最近 7 条记录
        recentEntities.add(trackingEntity)
        // Keeps at most 7 entries, dropping the oldest first; the 8th keyword evicts the 1st.
        if(recentEntities.size>7) recentEntities.removeFirst()
        val inboxStyle = NotificationCompat.InboxStyle()
        recentEntities.forEach {
            // Every tracked entity must have a non-null keyWord or this throws.
            var key = it.keyWord!!
            if(key.length>3) key = key.substring(0,3)+"..."
            inboxStyle.addLine(service.getString(R.string.keyword_is_detected, key))
        }
        // The count appears only when more than one line is listed, e.g. "+3".
        if(recentEntities.size>1) inboxStyle.setSummaryText("+${recentEntities.size}")
        notify2.setStyle(inboxStyle)


        // 发送通知
        notificationManager.notify(notificationId, notify2.build())
    }

    companion object {
        private var notificationManager: NotificationManager? = null
        private var largeIcon: android.graphics.Bitmap? = null
        private val recentEntities = java.util.LinkedList<TrackingEntity>()
    }
}
