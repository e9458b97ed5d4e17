package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import java.util.LinkedList;

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;
import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity;
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity;

/** The app's local alerts: a message was deleted, a tracked contact wrote, a keyword was detected. */
public class ChatMonitor {
    /** Id of the "message deleted" alert; tapping it opens the chat page of the main screen. */
    public static final int DELETED_NOTIFICATION_ID = 123;

    public static NotificationManager notificationManager;

    public static Bitmap largeIcon;

    /** The alert tasks share this class's sender list and notification manager: they run one at a time, on the main thread. */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The last senders listed in the tracked-contact alert. */
    public static final LinkedList<TrackingEntity> trackingEntities = new LinkedList<>();

    public static void notifyDeletedMessage(Service service, ChatEntity chat) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        String channelId = "obnenia.deletedphotos.recover.deleted.message.notification.deleted";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    service.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(service, MainPlanBActivity.class);
        intent.putExtra("KEY_NOTIFICATION_ID", DELETED_NOTIFICATION_ID);
        PendingIntent pendingIntent = PendingIntent.getActivity(service, DELETED_NOTIFICATION_ID, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        if (largeIcon == null) {
            largeIcon = BitmapFactory.decodeResource(service.getResources(), R.mipmap.ic_launcher);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, channelId)
                .setContentTitle(service.getString(R.string.message_deleted_by, chat.userName))
                .setContentText(chat.message)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.mipmap.ic_notification_small)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(DELETED_NOTIFICATION_ID, builder.build());
    }

    public static void notifyKeywordDetected(Service service, TrackingEntity tracking) {
        String keyword = tracking.getKeyWord();
        MAIN.post(new KeywordNotificationTask(service, keyword == null ? "" : keyword, tracking));
    }

    public static void notifyTrackedMessage(Service service, TrackingEntity tracking) {
        String userName = tracking.getUserName();
        MAIN.post(new ShowMessageNotification(service, userName == null ? "" : userName, tracking));
    }

    /** The user is looking at the chats now: the "message deleted" alert has done its work. */
    public static void refreshStatus() {
        NotificationManager manager = (NotificationManager) ObneNiaApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(DELETED_NOTIFICATION_ID);
    }

    /** The user is reading tracked-contact or keyword messages now: those alerts (ids 406, 405) have done their work. */
    public static void onResume() {
        NotificationManager manager = (NotificationManager) ObneNiaApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(405);
        manager.cancel(406);
    }

    public static void onActivityResumed() {
        refreshStatus();
    }
}
