/*
 * Schedules and cancels the reminder alarms that start AlarmService at set local times. Each baby
 * with a birthday is paired with each type-1 local push to make one growth reminder, and each
 * record from getNextVaccine makes one vaccine reminder. Both kinds are built as service
 * PendingIntents whose request code identifies the reminder, and the same builders serve
 * cancelling and scheduling. A set method always cancels its own kind first, then schedules only
 * times still in the future. Any broadcast this receiver gets reschedules both kinds from the
 * database.
 */
package com.telvorix.android.utility.alarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.model.LocalPush;
import com.telvorix.android.dbmanager.model.UserVaccine;

import java.util.Calendar;
import java.util.List;

public class AlarmManagerHelper extends BroadcastReceiver {
    /**
     * Extra keys for the alarm intent; AlarmService reads the same three keys as literal strings,
     * so a change here must be made there too.
     */
    public static final String ID = "id", NAME = "name", CONTENT = "content";
    public static void cancelAlarms(Context context) {
        cancelInfoAlarms(context);
        cancelVaccineAlarms(context);
    }
    /**
     * Cancels by building each PendingIntent again: a PendingIntent matches on request code and
     * target intent, not on extras, so the rebuilt one stands for the scheduled alarm. Babies
     * without a birthday are skipped, as in setInfoAlamrs, since they never get alarms.
     */
    public static void cancelInfoAlarms(Context context) {
        List<BabyInfo> mBabys = DatabaseManager.getAllBaby();
        List<LocalPush> mLocalPushArrayList = DatabaseManager.getAllPushWithType(1);
        for (int i = 0; i < mBabys.size(); i++) {
            if(mBabys.get(i).birthday == null) continue;
            for (int j = 0; j < mLocalPushArrayList.size(); j++) {
                PendingIntent pendingIntent = createInfoPendingIntent(context, mBabys.get(i), mLocalPushArrayList.get(j));
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (pendingIntent != null && alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                }

                ComponentName receiver = new ComponentName(context, AlarmManagerHelper.class);
                PackageManager pm = context.getPackageManager();

                // Keeps this receiver enabled, and DONT_KILL_APP leaves the running process alone;
                // it runs once per baby and push pair.
                pm.setComponentEnabledSetting(receiver,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        }
    }
    public static void cancelVaccineAlarms(Context context) {
        List<UserVaccine> userVaccines = DatabaseManager.getNextVaccine();
        for (int j = 0; j < userVaccines.size(); j++) {
            // The request code is 1000 plus the vaccine record id, the same code setVaccineAlamrs
            // uses, so this cancel hits that alarm.
            PendingIntent pendingIntent = createVaccinePendingIntent(context, 1000 + userVaccines.get(j).Id, context.getString(R.string.app_name), String.format("%s. Tiêm mũi %s vào ngày %s.", DatabaseManager.getVaccineById(userVaccines.get(j).v_id).short_name, userVaccines.get(j).v_index, userVaccines.get(j).getDate()));
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (pendingIntent != null && alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }

            ComponentName receiver = new ComponentName(context, AlarmManagerHelper.class);
            PackageManager pm = context.getPackageManager();

            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    private static PendingIntent createInfoPendingIntent(Context context, BabyInfo info, LocalPush localPush) {
        Intent alarmIntent = new Intent(context, AlarmService.class);
        // Request code and notification id are 100 times the baby id plus the push id, for example
        // baby 3 and push 7 give 307.
        alarmIntent.putExtra(ID, 100 * info.Id + localPush.Id);
        // Puts the baby's name in upper case into the title, replacing the fixed phrase in both
        // its capitalised and lower-case forms.
        alarmIntent.putExtra(NAME, localPush.push_title.replace("Con yêu", info.name.toUpperCase()).replace("con yêu", info.name.toUpperCase()));
        // The match starts after the first letter, so one replace covers both capitalisations in
        // the content.
        alarmIntent.putExtra(CONTENT, localPush.push_content.replace("on yêu", "on yêu " + info.name.toUpperCase()));
        // Create a PendingIntent to be triggered when the alarm goes off
        return PendingIntent.getService(context, 100 * info.Id + localPush.Id, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
    private static PendingIntent createVaccinePendingIntent(Context context, int id, String title, String content) {
        Intent alarmIntent = new Intent(context, AlarmService.class);
        alarmIntent.putExtra(ID, id);
        alarmIntent.putExtra(NAME, title);
        alarmIntent.putExtra(CONTENT, content);
        // Create a PendingIntent to be triggered when the alarm goes off
        return PendingIntent.getService(context, id, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @SuppressLint("NewApi")
    private static void setAlarm(Context context, Calendar calendar, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // Exact alarms only on Android 12 and above when exact alarms are allowed; otherwise set()
        // gives an inexact alarm that the system may delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }
    public static void setAlarms(Context context)
    {
        setInfoAlamrs(context);
        setVaccineAlamrs(context);
    }
    public static void setInfoAlamrs(Context context)
    {
        // Clears the alarms for the current database entries before scheduling again, so no pair
        // is left with an older alarm.
        cancelInfoAlarms(context);
        List<BabyInfo> mBabys = DatabaseManager.getAllBaby();
        List<LocalPush> mLocalPushArrayList = DatabaseManager.getAllPushWithType(1);
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < mBabys.size(); i++) {
            if(mBabys.get(i).birthday == null) continue;
            for (int j = 0; j < mLocalPushArrayList.size(); j++) {
                PendingIntent pendingIntent = createInfoPendingIntent(context, mBabys.get(i), mLocalPushArrayList.get(j));
                // One Calendar is reused; setTime resets it on each pass. The trigger is the
                // birthday plus push_time months at 07:30:00.000 local time, for example a
                // birthday of 15 January with push_time 2 gives 15 March at 07:30.
                c.setTime(mBabys.get(i).birthday);
                c.add(Calendar.MONTH, mLocalPushArrayList.get(j).push_time);
                c.set(Calendar.HOUR_OF_DAY, 7 );
                c.set(Calendar.MINUTE, 30);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                // Times already past are not scheduled, so reminders before the current date are
                // dropped.
                if(c.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                    setAlarm(context, c, pendingIntent);
                }
            }
        }
    }
    public static void setVaccineAlamrs(Context context)
    {
        cancelVaccineAlarms(context);
        List<UserVaccine> userVaccines = DatabaseManager.getNextVaccine();
        Calendar c = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        for (int j = 0; j < userVaccines.size(); j++) {
            PendingIntent pendingIntent = createVaccinePendingIntent(context, 1000 + userVaccines.get(j).Id, context.getString(R.string.app_name), String.format("%s. Tiêm mũi %s vào ngày %s.", DatabaseManager.getVaccineById(userVaccines.get(j).v_id).short_name, userVaccines.get(j).v_index, userVaccines.get(j).getDate()));
            c.setTime(userVaccines.get(j).date_time);
            // The reminder fires the day before the vaccine date at 08:30, for example a date of
            // 10 May gives 9 May at 08:30; `now` is read once, before the loop.
            c.add(Calendar.DAY_OF_YEAR, -1);
            c.set(Calendar.HOUR_OF_DAY, 8);
            c.set(Calendar.MINUTE, 30);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            if (c.getTimeInMillis() > now.getTimeInMillis()) {
                setAlarm(context, c, pendingIntent);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Whatever broadcast reaches this receiver, it rebuilds every alarm from the database.
        setAlarms(context);
    }
}
