/*
 * Handles the alarm broadcast by posting a low-priority notification built from the "title" and
 * "content" extras, which opens the app's launch activity when tapped. It picks an icon by looking
 * for ic_launcher as a mipmap, then as a drawable, and finally falls back to
 * StarIcons.notificationIcon. It makes sure the notification channel exists just before posting.
 * Any exception along the way is printed and swallowed, so a failed post does not escape
 * onReceive.
 */
package com.elroren.common.schedulenotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.common.core.StarIcons;
import app.common.core.AppRater;

public class NotificationAlarmReceiver extends BroadcastReceiver {
    /**
     * Read once, when the receiver object is created. createChannel registers the channel under
     * this value, while onReceive builds the notification with its own local copy read at delivery
     * time.
     */
    final String channelId = AppRater.settings.notificationChannelId;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String channelId = AppRater.settings.notificationChannelId;
            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");

            // getIdentifier returns 0 when no resource matches, and the two checks below test for
            // that 0.
            int iconId = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
            //if it's not found, try to use ic_launcher from drawable
            if (iconId == 0) {
                iconId = context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName());
            }
            if (iconId == 0) {
                iconId = StarIcons.notificationIcon;
            }

            // getLaunchIntentForPackage gives the app's launcher entry. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent across every post.
            Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context, channelId)
                            .setSmallIcon(iconId)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setPriority(NotificationCompat.PRIORITY_LOW)
                            .setContentIntent(contentIntent);


            // Runs on every alarm before notify, so on API 26+ the channel exists when the
            // notification is posted. Registering a channel whose id already exists does not add a
            // second channel.
            createChannel(context);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // notificationId is a unique int for each notification that you must define
            notificationManager.notify(111, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void createChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Name and description the system shows for this channel in the app's notification
            // settings.
            CharSequence name = "Reminder";
            String description = "Reminder";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
