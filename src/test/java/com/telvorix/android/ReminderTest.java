/*
 * Tests that reminders are scheduled when a baby or a dose is saved, that a fired reminder posts
 * the right notification, that tapping the notification opens the app, and that the boot receiver
 * schedules everything again. Each test drives real screens, then reads Robolectric's shadow
 * AlarmManager through alarms(), which keys every scheduled alarm by the ID extra in its
 * PendingIntent. Baby milestone alarms use the key 100 * baby Id + month, and dose alarms use 1000
 * + dose Id. A fired alarm's saved intent is replayed into AlarmService to get the notification.
 * That notification's content intent is then replayed into NotificationActivity.
 */
package com.telvorix.android;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.NotificationActivity;
import com.telvorix.android.activity.SplashActivity;
import com.telvorix.android.activity.UpdateInfoActivity;
import com.telvorix.android.activity.UvDetailActivity;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.model.UserVaccine;
import com.telvorix.android.dbmanager.model.Users;
import com.telvorix.android.fragment.Tab1Fragment;
import com.telvorix.android.utility.alarm.AlarmManagerHelper;
import com.telvorix.android.utility.alarm.AlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.telvorix.android.VaccineBookTest.createBook;
import static com.telvorix.android.VaccineBookTest.press;
import static com.telvorix.android.VaccineBookTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminders set when a baby or a dose is saved, the notification they post, its tap, the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * The application context gives access to the shadowed AlarmManager and NotificationManager
     * and is used to build intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void savedBabyGetsMonthlyRemindersWhoseNotificationOpensTheApp() {
        HomeActivity home = TestSupport.start(HomeActivity.class, new Intent(app, HomeActivity.class));
        View tab1 = null;
        // If no Tab1Fragment is attached, tab1 stays null and the next line throws a
        // NullPointerException.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof Tab1Fragment) tab1 = f.getView();
        tap(tab1.findViewById(R.id.btn1));
        UpdateInfoActivity form = TestSupport.startNext(home, UpdateInfoActivity.class);
        // A birthday one month and ten days ago puts the 1-month milestone in the past and the
        // 2-month one ahead, so 8 alarms are expected.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.MONTH, -1);
        birthday.add(Calendar.DATE, -10);
        ((EditText) form.findViewById(R.id.input_name)).setText("Bi");
        ((DatePicker) form.findViewById(R.id.datePicker)).updateDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DATE));
        // Submitting opens a confirmation popup, and the baby is only saved once its positive
        // button is pressed.
        tap(form.findViewById(R.id.submit));
        press(AlertDialog.BUTTON_POSITIVE);

        BabyInfo bi = DatabaseManager.getActiveBabyInfo();
        Map<Integer, ScheduledAlarm> alarms = alarms();
        assertEquals("pushes at 2, 3, 4, 6, 9, 12, 18, 24 months; 1 month is past", 8, alarms.size());
        // For a baby with Id 1 the 2-month reminder has key 102.
        ScheduledAlarm twoMonths = alarms.get(100 * bi.Id + 2);
        // Expected trigger: the birthday plus two months at 07:30, with seconds and milliseconds
        // left as they are in the stored birthday.
        Calendar due = Calendar.getInstance();
        due.setTime(bi.birthday);
        due.add(Calendar.MONTH, 2);
        due.set(Calendar.HOUR_OF_DAY, 7);
        due.set(Calendar.MINUTE, 30);
        assertEquals(due.getTimeInMillis(), twoMonths.getTriggerAtMs());
        // Saving enables the AlarmManagerHelper component, which is the receiver used by the boot
        // test.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, AlarmManagerHelper.class)));

        // The intent the alarm would deliver must target AlarmService.
        Intent fired = shadowOf(twoMonths.operation).getSavedIntent();
        assertEquals(AlarmService.class.getName(), fired.getComponent().getClassName());
        // Running the service with that intent makes it post the notification now (flags 0, start
        // id 1).
        Robolectric.buildService(AlarmService.class, fired).create().startCommand(0, 1);
        // The notification is posted under the same id as the alarm key.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(100 * bi.Id + 2);
        assertEquals("BI tròn 2 tháng tuổi", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Con yêu BI đã 2 tháng."));
        assertEquals("channel_id", shown.getChannelId());
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        // The trampoline always finishes, and it starts nothing here because HomeActivity is
        // already running in this test.
        NotificationActivity trampoline = TestSupport.start(NotificationActivity.class, tapped);
        assertTrue(trampoline.isFinishing());
        assertNull("the app runs already", shadowOf(trampoline).getNextStartedActivity());
    }

    @Test
    public void notificationTapStartsTheAppWhenNoneOfItRuns() {
        // With no activity of the app started, the trampoline launches SplashActivity instead.
        NotificationActivity trampoline = TestSupport.start(NotificationActivity.class, new Intent(app, NotificationActivity.class));
        assertTrue(trampoline.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(trampoline).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each dose from today on gets one reminder at 08:30 the day before; editing the dose moves or drops it. */
    @Test
    public void doseRemindersFallTheDayBeforeAndFollowTheSavedDate() {
        // A birthday three months and ten days back leaves some doses in the past and some ahead.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.MONTH, -3);
        birthday.add(Calendar.DATE, -10);
        Users bin = createBook("Bin", R.id.radio1, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DATE));
        List<UserVaccine> upcoming = DatabaseManager.getNextVaccineByUser(bin);
        Map<Integer, ScheduledAlarm> alarms = alarms();
        // One alarm is expected for each upcoming dose, and no more.
        assertEquals(upcoming.size(), alarms.size());
        UserVaccine dose = upcoming.get(0);
        // For a dose with Id 7 the key is 1007.
        assertEquals(dayBefore(dose.date_time.getTime()), alarms.get(1000 + dose.Id).getTriggerAtMs());
        Intent fired = shadowOf(alarms.get(1000 + dose.Id).operation).getSavedIntent();
        // The CONTENT extra carries the text the reminder will show: the vaccine's short name, the
        // dose index and its date.
        assertEquals(String.format("%s. Tiêm mũi %s vào ngày %s.", DatabaseManager.getVaccineById(dose.v_id).short_name,
                dose.v_index, dose.getDate()), fired.getStringExtra(AlarmManagerHelper.CONTENT));

        // Moving the dose ten days ahead must reschedule its alarm to the day before the date read
        // back from the database.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 10);
        editDate(dose, later);
        assertEquals(dayBefore(DatabaseManager.getUvById(dose.Id).date_time.getTime()), alarms().get(1000 + dose.Id).getTriggerAtMs());
        // The count stays the same, so the edit replaced the alarm rather than adding a second
        // one.
        assertEquals(upcoming.size(), alarms().size());
        // A dose moved to yesterday is no longer upcoming, so its alarm is removed and the total
        // drops by one.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        editDate(dose, yesterday);
        assertFalse(alarms().containsKey(1000 + dose.Id));
        assertEquals(upcoming.size() - 1, alarms().size());
    }

    @Test
    public void bootReceiverSetsEveryReminderAgain() {
        // Two babies are set up, one with a vaccine book, so both milestone and dose alarms exist.
        createBook("Bin", R.id.radio1, 2025, 0, 31);
        TestSupport.baby("Bi", 0, 1, 10, true);
        AlarmManagerHelper.setAlarms(app);
        int all = alarms().size();
        assertTrue(all > 8);
        // cancelAlarms must clear every alarm; otherwise the count after the boot broadcast would
        // prove nothing.
        AlarmManagerHelper.cancelAlarms(app);
        assertEquals(0, alarms().size());

        // The boot broadcast reaches the enabled receiver, and the idle lets it finish before the
        // count is compared.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestSupport.idle(10);
        assertEquals(all, alarms().size());
    }

    /**
     * Opens the dose detail screen with the dose and its vaccine as extras, sets the date in the
     * picker, confirms it, saves and confirms the save popup.
     */
    private void editDate(UserVaccine dose, Calendar date) {
        UvDetailActivity screen = TestSupport.start(UvDetailActivity.class, new Intent(app, UvDetailActivity.class)
                .putExtra(UvDetailActivity.EXTRA_UV, dose).putExtra(UvDetailActivity.EXTRA_V, DatabaseManager.getVaccineById(dose.v_id)));
        tap(screen.findViewById(R.id.date));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
        tap(picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE));
        tap(screen.findViewById(R.id.save));
        press(AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Returns 08:30:00.000 local time on the previous calendar day; for a dose on the 15th at
     * 14:00 it gives the 14th at 08:30.
     */
    private static long dayBefore(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(Calendar.DATE, -1);
        c.set(Calendar.HOUR_OF_DAY, 8);
        c.set(Calendar.MINUTE, 30);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Scheduled alarms by the id their notification will carry. */
    private Map<Integer, ScheduledAlarm> alarms() {
        Map<Integer, ScheduledAlarm> byId = new HashMap<>();
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // An alarm without the ID extra is keyed -1, and alarms sharing an id overwrite one
            // another, so size() counts distinct ids.
            byId.put(shadowOf(alarm.operation).getSavedIntent().getIntExtra(AlarmManagerHelper.ID, -1), alarm);
        }
        return byId;
    }
}
