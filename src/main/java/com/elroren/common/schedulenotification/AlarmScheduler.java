/*
 * Schedules and cancels one repeating wake-up alarm that broadcasts to NotificationAlarmReceiver,
 * carrying a title and content for the notification it posts. Both methods build the same receiver
 * Intent with request code 0, so the system treats their PendingIntents as one slot. Scheduling
 * first cancels whatever alarm that slot already holds, so at most one such alarm is active from
 * this class.
 */
package com.elroren.common.schedulenotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elroren.common.data.NotificationConfig;

import java.util.Calendar;
import java.util.Date;

public class AlarmScheduler {
    private final Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    /**
     * Extras are not part of PendingIntent matching, so this bare Intent still finds the alarm
     * that scheduleAlarm registered with title and content. If AlarmManager is unavailable,
     * nothing happens.
     */
    public void cancelAlarm() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(context, NotificationAlarmReceiver.class);
        PendingIntent pendingIntent;
        pendingIntent = PendingIntent.getBroadcast(context,
                0 /* Request code */, intent,
                0);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    public void scheduleAlarm(NotificationConfig config) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(context, NotificationAlarmReceiver.class);
        intent.putExtra("title", config.getTitle());
        intent.putExtra("content", config.getContent());
        PendingIntent pendingIntent;
        // FLAG_UPDATE_CURRENT puts this config's title and content into an existing PendingIntent.
        pendingIntent = PendingIntent.getBroadcast(context,
                0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }

        // The first trigger is always tomorrow at the configured hour and minute, even when that
        // time today is still ahead. Seconds and milliseconds stay as they are now: run at
        // 09:30:15 with hour 8 and minute 0, it gives tomorrow at 08:00:15.
        Date date = new Date();
        Calendar calender = Calendar.getInstance();
        calender.setTime(date); // Initialize calender.
        calender.add(Calendar.DATE, 1);
        calender.set(Calendar.HOUR_OF_DAY, config.getHour());
        calender.set(Calendar.MINUTE, config.getMinute());

        // Converts hours to milliseconds: an interval of 24 gives 1000 * 86,400 = 86,400,000 ms.
        // An inexact repeating alarm lets the system shift each trigger to batch it with others.
        long intervalTime = (long) (1000) * (60 * 60 * config.getIntervalInHour());
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calender.getTimeInMillis(), intervalTime, pendingIntent);
    }
}
