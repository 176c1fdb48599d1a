/*
 * Robolectric tests build a book with VaccineBookTest.createBook, open UserVaccineActivity on it
 * with the Users as EXTRA, and drive its filter spinner, tabs and dialogs. They then check the
 * UserVaccine rows the database holds. Two tests set the birthday relative to today so that doses
 * fall on both sides of today. The variant test uses the fixed birthday 31/01/2024 so that exact
 * dates can be asserted. DAY is the single format used both to show and to compare dates by day.
 */
package com.telvorix.android;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.UserVaccineActivity;
import com.telvorix.android.activity.UvDetailActivity;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.UserVaccine;
import com.telvorix.android.dbmanager.model.Users;
import com.telvorix.android.view.spinner.OxSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.telvorix.android.VaccineBookTest.createBook;
import static com.telvorix.android.VaccineBookTest.press;
import static com.telvorix.android.VaccineBookTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A book's screen (lists by month, dose grid, variants) and marking a dose done. */
@RunWith(RobolectricTestRunner.class)
public class VaccineScheduleTest {
    /**
     * Formatting with DAY also drops the time of day, so two dates compare equal when they fall on
     * the same day.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * A birthday 3 months and 10 days ago gives the book doses before and after today.
     */
    @Test
    public void bookOpenedFromTab3ListsUpcomingDosesAndOneIsMarkedDone() throws Exception {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.MONTH, -3);
        birthday.add(Calendar.DATE, -10);
        // Calendar.MONTH is passed unchanged, since Calendar and DatePicker both count months from
        // 0.
        createBook("Na", R.id.radio2, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DATE));
        HomeActivity home = TestSupport.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ViewPager pager = VaccineBookTest.openTab3(home).findViewById(R.id.pager);
        tap(pager.getChildAt(0));
        // The book screen is built from the intent the pager tap sent, and its controller is kept
        // so it can be resumed after the dose is saved.
        ActivityController<UserVaccineActivity> bookCtl = Robolectric.buildActivity(UserVaccineActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        UserVaccineActivity book = bookCtl.get();
        assertEquals("NA", ((TextView) book.findViewById(R.id.header_title)).getText().toString());

        // Row 0 is a month header, so row 1 is the first upcoming dose; first records its vaccine
        // and "MŨI n/N" so it can be looked for later.
        List<View> upcoming = rows(book);
        String first = dose(upcoming.get(1));
        assertTrue(text(upcoming.get(1), R.id.note).startsWith("Còn lại: "));
        tap(upcoming.get(1));
        UvDetailActivity dose = TestSupport.startNext(book, UvDetailActivity.class);
        // The book row shows "MŨI\n" before the dose number; the dose screen shows only "n/N".
        assertEquals(text(upcoming.get(1), R.id.index).replace("MŨI\n", ""), text(dose.getWindow().getDecorView(), R.id.index));
        ((CheckBox) dose.findViewById(R.id.checkbox)).setChecked(true);
        // The date field opens a DatePickerDialog; it is set to yesterday and confirmed.
        tap(dose.findViewById(R.id.date));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DATE));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) dose.findViewById(R.id.address)).setText("Trạm y tế phường");
        ((EditText) dose.findViewById(R.id.drug_name)).setText("Hexaxim");
        ((EditText) dose.findViewById(R.id.note)).setText("Sốt nhẹ");
        tap(dose.findViewById(R.id.save));
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(dose.isFinishing());
        // The dose is read back by the Id of the screen's userVaccine; status 1 marks it done.
        UserVaccine saved = DatabaseManager.getUvById(dose.userVaccine.Id);
        assertEquals(1, saved.status);
        assertEquals("Trạm y tế phường|Hexaxim|Sốt nhẹ", saved.address + "|" + saved.vaccine_name + "|" + saved.note);
        // The date is compared by day only, because the stored value may carry a time.
        assertEquals(DAY.format(yesterday.getTime()), DAY.format(saved.date_time));

        // Resuming reloads the upcoming list, which no longer contains the done dose.
        bookCtl.pause().resume();
        for (View row : rows(book)) {
            assertNotEquals(first, dose(row));
        }
        // Filter 1 is the past list; the dose done yesterday shows "Đã tiêm: 1 ngày".
        filter(book, 1);
        boolean found = false;
        for (View row : rows(book)) {
            if (first.equals(dose(row))) {
                assertEquals("Đã tiêm: 1 ngày", text(row, R.id.note));
                found = true;
            }
        }
        assertTrue(found);
    }

    /** Upcoming = from the start of today, past = before it, all = both; one month header per month, in date order. */
    @Test
    public void filtersSplitAtTodayUnderOneHeaderPerMonth() throws Exception {
        // A birthday 7 months and 3 days ago spreads the doses on both sides of today.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.MONTH, -7);
        birthday.add(Calendar.DATE, -3);
        Users bin = createBook("Bin", R.id.radio1, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DATE));
        UserVaccineActivity book = open(bin).get();
        // Formatting and parsing today truncates it to midnight, so a dose dated today is not
        // before it and counts as upcoming.
        Date today = DAY.parse(DAY.format(new Date()));
        int[] doses = new int[3];
        // type 0 is upcoming, 1 is past and 2 is all, matching the spinner positions.
        for (int type = 0; type < 3; type++) {
            filter(book, type);
            String header = null;
            Date last = null;
            for (View row : rows(book)) {
                // Header rows are the ones with txtName. Each header must differ from the one
                // before it, which, together with the date order, gives one header per month.
                if (row.findViewById(R.id.txtName) != null) {
                    assertNotEquals(header, text(row, R.id.txtName));
                    header = text(row, R.id.txtName);
                    continue;
                }
                Date date = DAY.parse(text(row, R.id.date_time));
                // Each dose's month must match its header; for example a dose on 05/03/2025
                // belongs under "THÁNG 3 NĂM 2025".
                assertEquals(new SimpleDateFormat("'THÁNG' M 'NĂM' yyyy").format(date), header);
                // Dates must never decrease down the list, including across headers.
                assertFalse(last != null && date.before(last));
                last = date;
                if (type == 0) assertFalse(date.before(today));
                if (type == 1) assertTrue(date.before(today));
                // Only the upcoming and past lists are checked for a note prefix.
                if (type < 2) assertTrue(text(row, R.id.note).startsWith(type == 0 ? "Còn lại: " : "Đã lỡ: "));
                doses[type]++;
            }
        }
        assertTrue(doses[0] > 0 && doses[1] > 0);
        assertEquals(DatabaseManager.getVaccineByUser(bin).size(), doses[2]);
        // The all list holds every dose, and upcoming plus past adds up to it, so no dose is
        // missing or counted twice.
        assertEquals(doses[2], doses[0] + doses[1]);
    }

    /**
     * Tab 3 swaps Rota 4→3, JE 9→16 and, for a girl, HPV 14→15, dated from the birthday; a second save
     * keeps the chosen doses (and what was marked); a boy has no HPV choice. Tab 2 shows the grid and
     * its dialog leads to the dose's screen.
     */
    @Test
    public void variantChoiceReplacesDosesForTheGenderAndTheGridOpensTheDose() throws Exception {
        // The fixed birthday 31/01/2024 makes the variant dates exact.
        Users na = createBook("Na", R.id.radio2, 2024, 0, 31);
        ActivityController<UserVaccineActivity> bookCtl = open(na);
        UserVaccineActivity book = bookCtl.get();
        // button3 opens tab 3; the HPV group (ungthucotucung) shows only for a girl.
        tap(book.findViewById(R.id.button3));
        assertEquals(View.VISIBLE, book.findViewById(R.id.ungthucotucung).getVisibility());
        // The defaults are Rota Bỉ (radio12), JE Việt Nam (radio21) and HPV Mỹ (radio31).
        assertEquals("false true true false true false", radios(book));
        // Each tap picks the other entry of its pair.
        tap(book.findViewById(R.id.radio11));
        tap(book.findViewById(R.id.radio22));
        tap(book.findViewById(R.id.radio32));
        tap(book.findViewById(R.id.save));
        // Vaccine 15 shows that steps build on the previous dose: 31/01/2033 + 1 month is clamped
        // to 28/02/2033, and that date + 5 months is 28/07/2033, not the 31st.
        assertEquals("[31/03/2024, 30/04/2024, 30/05/2024]", dates(na, 3));
        assertEquals("[31/10/2024, 31/10/2025]", dates(na, 16));
        assertEquals("[31/01/2033, 28/02/2033, 28/07/2033]", dates(na, 15));
        // The replaced vaccines lose all their doses, so three empty lists concatenate to
        // "[][][]".
        assertEquals("[][][]", dates(na, 4) + dates(na, 9) + dates(na, 14));
        // OK on the saved popup switches the screen to tab 2.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, book.findViewById(R.id.content_tab2).getVisibility());

        ListView grid = book.findViewById(R.id.listview_tab2);
        View rota = null;
        // The grid row for Rota (Mỹ) is found by its name, since its position is not fixed.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            if ("Rota (Mỹ)".equals(text(row, R.id.vaccine_name))) rota = row;
        }
        // The vaccine has three doses, so column v_3 shows 3 and v_4 is hidden.
        assertEquals("3", text(rota, R.id.v_3));
        assertEquals(View.INVISIBLE, rota.findViewById(R.id.v_4).getVisibility());
        tap(rota.findViewById(R.id.v_1));
        // Tapping v_1 shows the UserVaccineDialog fragment for dose 1/3, marked "Đã lỡ" because
        // 31/03/2024 has passed.
        DialogFragment dialog = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("UserVaccineDialog");
        View shown = dialog.getDialog().getWindow().getDecorView();
        assertEquals("1/3", text(shown, R.id.index));
        assertEquals("Đã lỡ", text(shown, R.id.status));
        // recreate destroys and rebuilds the screen, and the fragment manager restores the dialog
        // by its tag. book is reassigned so later look-ups use the new instance.
        book = bookCtl.recreate().get();
        dialog = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("UserVaccineDialog");
        shown = dialog.getDialog().getWindow().getDecorView();
        assertEquals("the dialog is back after a rotation", "1/3", text(shown, R.id.index));
        // The dialog's button opens that dose's screen, where the dose is marked done.
        tap(shown.findViewById(R.id.dialog_btn));
        UvDetailActivity dose = TestSupport.startNext(book, UvDetailActivity.class);
        ((CheckBox) dose.findViewById(R.id.checkbox)).setChecked(true);
        tap(dose.findViewById(R.id.save));
        press(AlertDialog.BUTTON_POSITIVE);

        tap(book.findViewById(R.id.button3));
        // Reopening tab 3 shows the saved choices instead of the defaults.
        assertEquals("true false false true false true", radios(book));
        tap(book.findViewById(R.id.save));
        List<UserVaccine> kept = DatabaseManager.getVaccineByUserIdAndVaccineId(na.Id, 3);
        // Saving the same choice again keeps the three Rota (Mỹ) doses, and the first keeps its
        // done status instead of being regenerated.
        assertEquals(3, kept.size());
        assertEquals(1, kept.get(0).status);

        Users bin = createBook("Bin", R.id.radio1, 2024, 0, 31);
        UserVaccineActivity boy = open(bin).get();
        tap(boy.findViewById(R.id.button3));
        // A boy's tab 3 hides the HPV group, and saving leaves him with neither HPV vaccine.
        assertEquals(View.GONE, boy.findViewById(R.id.ungthucotucung).getVisibility());
        tap(boy.findViewById(R.id.save));
        assertEquals("[][]", dates(bin, 14) + dates(bin, 15));
    }

    private static ActivityController<UserVaccineActivity> open(Users user) {
        // The Users is passed as EXTRA, the same key the pager tap uses, and setup brings the
        // screen up to resumed.
        return Robolectric.buildActivity(UserVaccineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserVaccineActivity.class).putExtra(UserVaccineActivity.EXTRA, user)).setup();
    }

    /** Picks an entry of the upcoming / past / all spinner. */
    private static void filter(UserVaccineActivity book, int position) {
        // The 50 ms idle lets the posted selection callback reload the list before rows() reads
        // it.
        OxSpinner.getSpinner(book.findViewById(R.id.spinner_type)).setSelection(position);
        TestSupport.idle(50);
    }

    /** The rows the tab 1 list shows, as its adapter draws them. */
    private static List<View> rows(UserVaccineActivity book) {
        ListView list = book.findViewById(R.id.listView);
        List<View> rows = new ArrayList<>();
        // getView with a null convertView inflates every row, including off-screen ones, as
        // separate views.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getView(i, null, list));
        return rows;
    }

    /** radio11 radio12 (Rota Mỹ/Bỉ), radio21 radio22 (JE Việt Nam/Pháp), radio31 radio32 (HPV Mỹ/Bỉ). */
    private static String radios(UserVaccineActivity book) {
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.radio11, R.id.radio12, R.id.radio21, R.id.radio22, R.id.radio31, R.id.radio32}) {
            // The six states are joined by single spaces, with none in front of the first.
            out.append(out.length() == 0 ? "" : " ").append(((RadioButton) book.findViewById(id)).isChecked());
        }
        return out.toString();
    }

    /** A dose row's vaccine and "MŨI n/N", or "" for a month header. */
    private static String dose(View row) {
        // A header row has no vaccine_name, so its "" never equals a dose's name plus index.
        return row.findViewById(R.id.vaccine_name) == null ? "" : text(row, R.id.vaccine_name) + text(row, R.id.index);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String dates(Users user, int vaccineId) {
        List<String> out = new ArrayList<>();
        // The result is List.toString, for example "[31/10/2024, 31/10/2025]", or "[]" when there
        // are none, so several calls can be concatenated in one assertion.
        for (UserVaccine uv : DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id, vaccineId)) out.add(DAY.format(uv.date_time));
        return out.toString();
    }
}
