/*
 * Robolectric tests for adding, editing, choosing and deleting babies, for the reminders that
 * follow, and for the card avatar. Native graphics mode is set so the helper images are real JPEG
 * files that decode to the requested size. The static helpers build such an image, answer the
 * image chooser with one, read a shown bitmap's width, list the alarms the AlarmManager shadow
 * holds, and find a baby-list row by name. Each test drives the screens through click, type and
 * alert helpers and then checks the stored BabyInfo rows.
 */
package com.telvorix.android;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.activity.*;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.utility.alarm.AlarmManagerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import static com.telvorix.android.StartAndHomeTest.*;
import static com.telvorix.android.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Baby profile and baby list; the reminders after a delete and the card's avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BabyProfileTest {

    /** A real w x h JPEG, as a gallery holds it. */
    static File image(File dir, String name, int w, int h) throws Exception {
        // The directory may not exist yet, as with the avatar folder in the card test.
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A solid fill is enough, since only the file's pixel size is checked.
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Answers the EasyImage chooser the screen opened with a picked 60 x 40 image. */
    static void pick(Activity screen) throws Exception {
        // Takes the next activity started for a result, which must be the chooser opened by the
        // avatar click.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.fromFile(image(screen.getCacheDir(), "gallery.jpg", 60, 40));
        // Delivers the picked file's Uri as that request's result, as a gallery would.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
    }

    static int width(Object view) {
        // This is the width of the bitmap shown, not of the view, so any scaling done by the
        // screen shows up.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getWidth();
    }

    static List<ScheduledAlarm> alarms() {
        // The alarms still scheduled in the shadow, after any cancellations.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    static View row(Activity list, String name) {
        idle(100);
        ListView rows = list.findViewById(R.id.listView);
        // Only rows laid out as children are searched, so the list must be short enough to show
        // them all.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(text(rows.getChildAt(i), R.id.txt_baby_name))) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void addFirstBabyWithAvatar_tab1GreetsIt_aSecondBabyIsPickedInSelectBabyDialog() throws Exception {
        // setup() runs the activity through create, start and resume.
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        idle(500);
        click(home, R.id.btn1);
        UpdateInfoActivity form = startNext(home, UpdateInfoActivity.class);
        type(form, R.id.input_name, "Bông");
        form.findViewById(R.id.radio2).performClick();
        LocalDate born = LocalDate.now().minusMonths(2);
        ((DatePicker) form.findViewById(R.id.datePicker)).updateDate(born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        click(form, R.id.avatar);
        pick(form);
        // The 60 x 40 pick ends up as a 300 px wide bitmap.
        assertEquals("300 px wide", 300, width(form.findViewById(R.id.avatar)));
        click(form, R.id.submit);
        assertEquals("Lưu thông tin của con yêu thành công", alert());
        // Dismissing the success alert is what closes the form.
        press();
        assertTrue(form.isFinishing());

        BabyInfo saved = DatabaseManager.getActiveBabyInfo();
        assertEquals("Bông", saved.name);
        assertEquals(1, saved.gender);
        // The birthday is kept at midnight of that day in the device's time zone.
        assertEquals(Date.from(born.atStartOfDay(ZoneId.systemDefault()).toInstant()), saved.birthday);
        assertTrue(new File(form.getFilesDir(), "avatar/" + saved.avatar_path).isFile());
        assertFalse("reminders are set for the new baby", alarms().isEmpty());
        // Pausing and resuming the home screen makes it read the new active baby for the greeting.
        homeScreen.pause().resume();
        idle(500);
        assertEquals("Xin chào, Bông !", text(home, R.id.name));

        // With the pro flag set, the baby list's add button opens the form; the third test covers
        // the non-pro path.
        Hawk.put("IS_PRO_VERSION", true);
        BabyListActivity list = start(BabyListActivity.class, new Intent());
        click(list, R.id.image_right);
        form = startNext(list, UpdateInfoActivity.class);
        type(form, R.id.input_name, "Tí");
        click(form, R.id.submit);
        assertEquals(2, DatabaseManager.getAllBaby().size());
        // Adding a second baby does not take the active role from the first.
        assertEquals("the first stays active", "Bông", DatabaseManager.getActiveBabyInfo().name);

        click(home, R.id.btn1);
        form = startNext(home, UpdateInfoActivity.class);
        assertEquals("Bông", text(form, R.id.input_name));
        click(form, R.id.image_right);
        ListView rows = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("SelectBabyDialog"))
                .getDialog().findViewById(R.id.listview);
        assertEquals(2, rows.getAdapter().getCount());
        // The dialog's order is not assumed, so Tí's index is looked up.
        int ti = ((BabyInfo) rows.getAdapter().getItem(0)).name.equals("Tí") ? 0 : 1;
        rows.performItemClick(rows.getAdapter().getView(ti, null, rows), ti, ti);
        idle(100);
        assertEquals("Tí", text(form, R.id.input_name));
        // Tí was saved without touching the gender radios, and the form shows radio1 checked for
        // her.
        assertTrue(((RadioButton) form.findViewById(R.id.radio1)).isChecked());
    }

    @Test
    public void emptyBabyNameIsRefused() {
        UpdateInfoActivity form = start(UpdateInfoActivity.class, new Intent());
        click(form, R.id.submit);
        assertEquals("Tên không được để trống!", alert());
        assertTrue(DatabaseManager.getAllBaby().isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void babyListEdits_makesAnotherActive_deleteHandsActiveToTheYoungest_nonProAddOffersPayment() {
        baby("An", 0, 30, 0, true);
        baby("Bo", 0, 10, 0, false);
        baby("Cu", 0, 2, 0, false);
        BabyListActivity list = start(BabyListActivity.class, new Intent());
        // A row's detail button opens the form for that baby, and saving edits that row instead of
        // adding one.
        row(list, "An").findViewById(R.id.btn_detail).performClick();
        UpdateInfoActivity form = startNext(list, UpdateInfoActivity.class);
        type(form, R.id.input_name, "Ân");
        click(form, R.id.submit);
        assertEquals("edited in place", 3, DatabaseManager.getAllBaby().size());
        assertEquals("Ân", DatabaseManager.getActiveBabyInfo().name);
        // Ticking a row's checkbox makes that baby active at once and shows a confirmation naming
        // it.
        row(list, "Bo").findViewById(R.id.checkbox).performClick();
        idle(100);
        assertTrue(alert().startsWith("Con yêu 'Bo'"));
        assertEquals("Bo", DatabaseManager.getActiveBabyInfo().name);
        press();
        // Dismissing that confirmation closes the list.
        assertTrue(list.isFinishing());

        list = start(BabyListActivity.class, new Intent());
        // Bo is now the active baby, so deleting it must pass the active role on.
        row(list, "Bo").findViewById(R.id.btn_delete).performClick();
        idle(100);
        press();
        assertEquals(2, ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount());
        // Once Bo is gone, Cu becomes active, not An.
        assertEquals("Cu", DatabaseManager.getActiveBabyInfo().name);

        click(list, R.id.image_right);
        // Without the pro flag, the add button shows an offer instead of the form.
        assertTrue(alert().contains("PRO"));
        press();
        // Dismissing the offer starts PaymentActivity with the payment tag.
        Intent payment = shadowOf(list).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("TAG_PAYMENT", payment.getStringExtra("EXTRA_TAG"));
    }

    @Test
    public void touchingABabyListRowsNameOpensNothing_itsTickStillPicksTheBaby() {
        baby("An", 0, 30, 0, true);
        baby("Bo", 0, 10, 0, false);
        BabyListActivity list = start(BabyListActivity.class, new Intent());
        // A real touch on the name text rather than performClick, so the row's own touch path
        // runs.
        touch(row(list, "Bo").findViewById(R.id.txt_baby_name));
        // a row tap sent a BabyInfo where MilestonesDetailActivity reads a Milestones
        assertNull(shadowOf(list).getNextStartedActivity());
        touch(row(list, "Bo").findViewById(R.id.checkbox));
        assertEquals("Bo", DatabaseManager.getActiveBabyInfo().name);
    }

    @Test
    public void deletingAnInactiveBabyKeepsTheOthersReminders() {
        baby("An", 0, 1, 0, true);
        baby("Bo", 0, 2, 0, false);
        // Schedules reminders before the delete, with An active.
        AlarmManagerHelper.setAlarms(RuntimeEnvironment.getApplication());
        BabyListActivity list = start(BabyListActivity.class, new Intent());
        row(list, "Bo").findViewById(R.id.btn_delete).performClick();
        idle(100);
        press();
        assertEquals(1, DatabaseManager.getAllBaby().size());
        assertFalse(alarms().isEmpty());
        for (ScheduledAlarm alarm : alarms()) {
            // Every reminder left has a name extra containing AN, so deleting Bo removed none of
            // those.
            assertTrue(shadowOf(alarm.operation).getSavedIntent().getStringExtra(AlarmManagerHelper.NAME).contains("AN"));
        }
    }

    @Test
    public void cardWithoutASavedCardShowsTheBabysAvatar() throws Exception {
        BabyInfo baby = baby("An", 0, 3, 0, true);
        // The stored path is a bare file name, looked up in the avatar folder under the files
        // directory.
        baby.avatar_path = "a.png";
        baby.save();
        image(new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar"), "a.png", 37, 23);
        // 37 px is the file's own width, so the card shows the avatar at that width, unlike the
        // form's 300.
        assertEquals(37, width(start(CardActivity.class, new Intent()).findViewById(R.id.avatar)));
    }
}
