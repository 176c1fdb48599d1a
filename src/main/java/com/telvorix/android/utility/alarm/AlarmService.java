/*
 * Runs when a reminder alarm fires: it reads the id, title and text extras put there by
 * AlarmManagerHelper, posts a notification under that id and vibrates the phone for one second. A
 * later notification with the same id replaces the earlier one, so each baby and push pair or
 * vaccine record shows at most once. Tapping the notification opens NotificationActivity, and the
 * notification is then removed.
 */
package com.telvorix.android.utility.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.telvorix.android.R;
import com.telvorix.android.activity.NotificationActivity;

public class AlarmService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Defaults stay if the intent or its extras are missing: the exception is swallowed, so a
        // null bundle gives id 0 and empty title and text.
        int id = 0;
        String name = "";
        String content = "";
        // Get data from Intent extra
        try {
            Bundle extra = intent.getExtras();
            id = extra.getInt("id");
            name = extra.getString("name");
            content = extra.getString("content");
        } catch (Exception ignored) {
        }

        // Show notification
        sendNotification(getBaseContext(), id, name, content);

        // Not restarted after the system kills it: a restart would bring no intent and post an
        // empty notification.
        return START_NOT_STICKY;
    }

    /**
     * Builds and posts the notification on the "channel_id" channel, which must match the channel
     * created below.
     */
    private void sendNotification(Context context, int id, String name, String message) {
        // PendingIntent that opens NotificationActivity when the notification is tapped
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, NotificationActivity.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id")
                .setSmallIcon(R.drawable.notify_icon)
                .setContentTitle(name)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent);

        // Get the notification manager
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and above the channel's high importance sets how the notification
            // behaves and setPriority is ignored; creating a channel that already exists just
            // keeps it.
            NotificationChannel channel = new NotificationChannel("channel_id", "Channel Reminder", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // The id comes from the alarm's ID extra, for example 307 or 1000 plus a vaccine record
        // id, which keeps the two reminder kinds apart.
        notificationManager.notify(id, builder.build());
        // Vibrate the phone
        Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One second at the default amplitude; older versions use the deprecated duration
            // call.
            vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(1000);
        }
    }
}
