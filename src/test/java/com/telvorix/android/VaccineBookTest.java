/*
 * Robolectric tests drive HomeActivity's third tab and UserDetailActivity with taps, then check
 * what DatabaseManager returns. The helpers dialog, message and press all act on the latest dialog
 * ShadowDialog recorded, so press must follow the tap that opened that dialog. tap idles the main
 * looper after each click so that the next click is not swallowed. createBook, openTab3, tab3View,
 * press and tap are package-visible because the schedule and catalogue tests reuse them. One test
 * follows a single book from creation to deletion, and the other checks the dose dates that saving
 * a new book produces.
 */
package com.telvorix.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.ListUsersActivity;
import com.telvorix.android.activity.UserDetailActivity;
import com.telvorix.android.activity.UserVaccineActivity;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.UserVaccine;
import com.telvorix.android.dbmanager.model.Users;
import com.telvorix.android.dbmanager.model.Vaccine;
import com.telvorix.android.fragment.Tab3Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vaccination books made, shown, edited and deleted from Tab3; the dose schedule they get. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VaccineBookTest {

    @Test
    public void bookIsCreatedFromTab3ShownInThePagerEditedAndDeleted() throws Exception {
        // The controller is kept so the home screen can later be paused and resumed, which makes
        // Tab3 reread the users after one is inserted directly.
        ActivityController<HomeActivity> homeCtl = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        HomeActivity home = homeCtl.get();
        View tab3 = openTab3(home);
        // With no user saved yet, Tab3 shows its empty view.
        assertEquals(View.VISIBLE, tab3.findViewById(R.id.empty).getVisibility());

        tap(tab3.findViewById(R.id.create));
        // startNext checks that the intent HomeActivity sent names UserDetailActivity, then builds
        // that screen from the same intent.
        UserDetailActivity add = TestSupport.startNext(home, UserDetailActivity.class);
        // Creating with an empty name only shows the validation popup: the user list is still
        // empty afterwards.
        tap(add.findViewById(R.id.create));
        assertEquals("Tên không được để trống!", message(dialog()));
        dialog().dismiss();
        assertTrue(DatabaseManager.getAllUsers().isEmpty());
        // DatePicker months count from 0, so month 0 with day 31 is 31 January 2024, shown later
        // as 31/01/2024; radio1 is saved as gender 0.
        fill(add, "Bin", R.id.radio1, 2024, 0, 31);
        tap(add.findViewById(R.id.create));
        assertEquals("Lưu thông tin sổ tiêm chủng thành công!", message(dialog()));
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(add.isFinishing());
        Users bin = DatabaseManager.getAllUsers().get(0);
        assertEquals(0, bin.gender);
        // Saving a new book also writes its dose rows.
        assertFalse(DatabaseManager.getVaccineByUser(bin).isEmpty());

        // This second user is saved straight to the database, bypassing the screen, so the pager
        // gets two pages once Tab3 reloads on resume.
        Users other = new Users();
        other.name = "Na";
        other.save();
        homeCtl.pause().resume();
        // The 400 ms idle lets work posted on resume run before the tab's view is looked up again
        // through the fragment manager.
        TestSupport.idle(400);
        tab3 = tab3View(home);
        ViewPager pager = tab3.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Child 0 is the first page, Bin's, since Bin was saved first.
        assertEquals("Bin", ((TextView) pager.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("31/01/2024", ((TextView) pager.getChildAt(0).findViewById(R.id.birthday)).getText().toString());
        // next and pre move the pager's current item by one page each way.
        tap(tab3.findViewById(R.id.next));
        assertEquals(1, pager.getCurrentItem());
        tap(tab3.findViewById(R.id.pre));
        assertEquals(0, pager.getCurrentItem());
        // Tapping a page only sends the intent; it is inspected rather than started, and its EXTRA
        // carries the chosen Users.
        tap(pager.getChildAt(0));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(UserVaccineActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Bin", ((Users) open.getSerializableExtra(UserVaccineActivity.EXTRA)).name);

        tap(tab3.findViewById(R.id.manage));
        // The manage list shows both users, with Bin in row 0.
        ListUsersActivity list = TestSupport.startNext(home, ListUsersActivity.class);
        ListView rows = list.findViewById(R.id.listView);
        assertEquals(2, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(0);
        UserDetailActivity edit = TestSupport.startNext(list, UserDetailActivity.class);
        // When an existing book is opened, the radio2 gender choice is disabled.
        assertFalse(edit.findViewById(R.id.radio2).isEnabled());
        ((EditText) edit.findViewById(R.id.input_name)).setText("Bin Bin");
        // The avatar tap starts a picker; receiveResult answers it, as a gallery would, with a
        // file Uri for the PNG that picture() wrote.
        tap(edit.findViewById(R.id.avatar));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture())));
        tap(edit.findViewById(R.id.save));
        press(AlertDialog.BUTTON_POSITIVE);
        // The saved user is read back by Id; its avatar field names a file under filesDir/avatar.
        Users saved = DatabaseManager.getUserById(bin.Id);
        assertEquals("Bin Bin", saved.name);
        assertTrue(new File(edit.getFilesDir(), "avatar/" + saved.avatar).isFile());
        // Renaming the book leaves its number of dose rows unchanged.
        assertEquals(DatabaseManager.getVaccineByUser(bin).size(), DatabaseManager.getVaccineByUser(saved).size());

        shadowOf(rows).performItemClick(0);
        UserDetailActivity del = TestSupport.startNext(list, UserDetailActivity.class);
        // Reopened from the list, the edit screen shows the saved avatar as a bitmap.
        assertTrue(((ImageView) del.findViewById(R.id.avatar)).getDrawable() instanceof BitmapDrawable);
        // Delete plus OK removes the user and its doses, leaving only Na.
        tap(del.findViewById(R.id.delete));
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(DatabaseManager.getUserById(bin.Id));
        assertTrue(DatabaseManager.getVaccineByUser(bin).isEmpty());
        assertEquals(1, DatabaseManager.getAllUsers().size());
    }

    /**
     * A new book gets every shipped vaccine's doses, dated by its cumulative time_step from the
     * birthday; Rota (Bỉ) and JE (Việt Nam) by default; HPV (Mỹ, 14) for a girl only, never 15.
     */
    @Test
    public void newBookFollowsTimeStepAndGivesHpvToGirlsOnly() {
        // Both are born 31/01/2024 through the short overload, and differ only in gender.
        Users boy = createBook("Bin", R.id.radio1);
        Users girl = createBook("Na", R.id.radio2);

        // Each step counts from the previous dose, not from the birthday: 31/01 + 2 months =
        // 31/03, +1 month = 30/04 (April has 30 days), +1 month = 30/05 rather than 31/05.
        assertEquals(dates("31/03/2024", "30/04/2024", "30/05/2024", "30/07/2025"), dates(girl, 5));
        // Vaccine 9 starts a year after birth (31/01/2025), then adds two weeks (14/02/2025), then
        // a year (14/02/2026).
        assertEquals(dates("31/01/2025", "14/02/2025", "14/02/2026"), dates(girl, 9));
        // Vaccine 1 has a single dose, on the birthday itself.
        assertEquals(dates("31/01/2024"), dates(girl, 1));
        assertEquals(dates("31/01/2033", "31/03/2033", "31/07/2033"), dates(girl, 14));
        // The expected dose count is the number of ';'-separated time_step entries. Ids 3, 15 and
        // 16 are the variants not chosen by default, so they get none; the boy also gets none of
        // 14.
        for (Vaccine v : DatabaseManager.getAllVaccine()) {
            int steps = v.time_step.split(";").length;
            boolean variant = v.Id == 3 || v.Id == 15 || v.Id == 16;
            assertEquals("girl, vaccine " + v.Id, variant ? 0 : steps, dates(girl, v.Id).size());
            assertEquals("boy, vaccine " + v.Id, variant || v.Id == 14 ? 0 : steps, dates(boy, v.Id).size());
        }
    }

    /**
     * Month 0 with day 31 is 31 January 2024.
     */
    private static Users createBook(String name, int genderRadio) {
        return createBook(name, genderRadio, 2024, 0, 31);
    }

    /** Creates a book as the user does on UserDetailActivity opened from Tab3's create. */
    static Users createBook(String name, int genderRadio, int year, int month, int day) {
        // A bare intent with no Users extra opens the screen in create mode, as Tab3's create
        // does.
        UserDetailActivity add = TestSupport.start(UserDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class));
        fill(add, name, genderRadio, year, month, day);
        tap(add.findViewById(R.id.create));
        // OK is pressed on the success popup, so the name must not be empty or this press hits the
        // validation popup instead.
        press(AlertDialog.BUTTON_POSITIVE);
        // The new book is taken to be the last user getAllUsers returns.
        List<Users> all = DatabaseManager.getAllUsers();
        return all.get(all.size() - 1);
    }

    private static void fill(UserDetailActivity screen, String name, int genderRadio, int year, int month, int day) {
        ((EditText) screen.findViewById(R.id.input_name)).setText(name);
        // performClick checks the radio through its group; updateDate expects a month counted from
        // 0.
        screen.findViewById(genderRadio).performClick();
        ((DatePicker) screen.findViewById(R.id.datePicker)).updateDate(year, month, day);
    }

    /**
     * The dates keep the order the query returns them in, so the assertions check order as well as
     * values.
     */
    private static List<String> dates(Users user, int vaccineId) {
        List<String> out = new ArrayList<>();
        for (UserVaccine uv : DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id, vaccineId)) {
            out.add(new SimpleDateFormat("dd/MM/yyyy").format(uv.date_time));
        }
        return out;
    }

    /**
     * The expected dates are made a List so assertEquals can compare them with dates(Users, int).
     */
    private static List<String> dates(String... values) {
        return java.util.Arrays.asList(values);
    }

    static View openTab3(HomeActivity home) {
        tap(home.findViewById(R.id.tab_3));
        // The 400 ms idle lets the fragment transaction the tab starts finish before its view is
        // looked up.
        TestSupport.idle(400);
        return tab3View(home);
    }

    /**
     * The Tab3Fragment is looked up among the added fragments each time, because a view kept from
     * earlier can be stale after a resume.
     */
    static View tab3View(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab3Fragment) return f.getView();
        }
        throw new AssertionError("Tab3 not shown");
    }

    /**
     * The cast fails if the latest popup is not an appcompat AlertDialog.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The button is looked up on the latest dialog, so it must already be showing.
     */
    static void press(int button) {
        tap(dialog().getButton(button));
    }

    /** Clicks like a user: ButterKnife ignores a second click until the main looper has run. */
    static void tap(View view) {
        view.performClick();
        // The 10 ms idle runs the posted message that turns click listeners back on.
        TestSupport.idle(10);
    }

    /**
     * This writes a real, decodable 60×80 single-colour PNG to the cache dir, so the picker result
     * has an image file to point at.
     */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
