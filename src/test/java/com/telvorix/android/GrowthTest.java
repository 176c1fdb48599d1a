/*
 * Robolectric tests drive the baby size screens and the GrowTime month pages through clicks, typed
 * values, strip taps and swipes, then check the texts, chart axis labels and stored rows.
 * BabySizeActivity shows the latest values, charts and size table; it opens BabySizeDataActivity,
 * a record list, which opens BabySizeDataInputActivity, the form that adds, edits or deletes one
 * record. Each test first sets the active baby, often with bornMonthsAgo, so the expected month
 * titles follow from today's date. Records are read back through the Room DAO from dao(). Some
 * tests write the Hawk key IS_PRO_VERSION before checking the upgrade banner.
 */
package com.telvorix.android;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.orhanobut.hawk.Hawk;
import com.telvorix.android.activity.*;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.roomdb_size.AppDao;
import com.telvorix.android.dbmanager.roomdb_size.AppDatabase;
import com.telvorix.android.dbmanager.roomdb_size.entity.MyBabySize;
import com.telvorix.android.utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import static com.telvorix.android.StartAndHomeTest.*;
import static com.telvorix.android.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Weight and height records, the size table and GrowTime; an edited record keeps its date. */
@RunWith(RobolectricTestRunner.class)
public class GrowthTest {

    /** Saves the active baby born exactly {@code months} months ago (or the next count that has today's day). */
    static int bornMonthsAgo(int months, int gender) {
        LocalDate today = LocalDate.now();
        while (today.minusMonths(months).getDayOfMonth() != today.getDayOfMonth()) months++;
        bornOn(today.minusMonths(months), gender);
        // The count actually used is returned, so callers build expected titles from it and not
        // from the requested number.
        return months;
    }

    /**
     * The app's own database singleton, so rows written here are the ones the screens read.
     */
    static AppDao dao() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).appDao();
    }

    /**
     * The adapter builds a fresh view for the position (no recycled view), so a row can be read
     * without the ListView laying it out.
     */
    static String row(ListView rows, int position) {
        return text(rows.getAdapter().getView(position, null, rows), R.id.tv_data);
    }

    /**
     * The X axis formatter is asked for the label at index x, which reads an axis label without
     * drawing the chart.
     */
    static String label(android.app.Activity size, int chart, int x) {
        return ((LineChart) size.findViewById(chart)).getXAxis().getValueFormatter().getFormattedValue(x);
    }

    static void enter(BabySizeDataActivity list, String value) {
        click(list, R.id.image_right);
        BabySizeDataInputActivity input = startNext(list, BabySizeDataInputActivity.class);
        type(input, R.id.inputData, value);
        input.findViewById(R.id.lbl_right).performClick();
        assertTrue(input.isFinishing());
    }

    @Test
    public void addEditDeleteWeightAndHeight_theListLatestValuesAndChartsFollow() {
        // One baby is made active, so every record below belongs to its Id.
        baby("Bông", 1, 3, 0, true);
        ActivityController<BabySizeActivity> sizeScreen = Robolectric.buildActivity(BabySizeActivity.class).setup();
        BabySizeActivity size = sizeScreen.get();
        click(size, R.id.goto_input_data);
        ActivityController<BabySizeDataActivity> listScreen =
                Robolectric.buildActivity(BabySizeDataActivity.class, shadowOf(size).getNextStartedActivity()).setup();
        BabySizeDataActivity list = listScreen.get();
        ListView rows = list.findViewById(R.id.listView);
        // With no records, the list shows its empty-state view.
        assertTrue(shown(list, R.id.textviewEmpty));

        click(list, R.id.image_right);
        BabySizeDataInputActivity input = startNext(list, BabySizeDataInputActivity.class);
        click(input, R.id.lbl_right);
        // A blank value is refused before the date is ever looked at.
        assertEquals("Cân nặng không được để trống.", alert());
        type(input, R.id.inputData, "3.5");
        click(input, R.id.inputTime);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2020, 1, 1) is 1 February 2020. The form shows it
        // as 01/02/2020 and the weight chart as 1/2.
        picker.updateDate(2020, 1, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The positive button's handler is posted, so the looper must run before the field shows
        // the date.
        idle(100);
        assertEquals("01/02/2020", text(input, R.id.inputTime));
        input.findViewById(R.id.lbl_right).performClick();
        enter(list, "4.2");
        // Pausing and resuming reloads the list. The newest record comes first: 4.2 (today) sits
        // above 3.5 (2020).
        listScreen.pause().resume();
        assertEquals("4.2 Kg", row(rows, 0));
        assertEquals("3.5 Kg", row(rows, 1));
        // The size screen reloads its latest value and charts on resume. The header shows the most
        // recent weight, and the chart runs from oldest to newest.
        sizeScreen.pause().resume();
        assertEquals("4.2 kg", text(size, R.id.weigh));
        assertEquals("oldest on the left", "1/2", label(size, R.id.lchartWeigh, 0));
        // The d/M pattern drops leading zeros, matching the 1/2 label of the 2020 point.
        String today = new SimpleDateFormat("d/M").format(new Date());
        assertEquals(today, label(size, R.id.lchartWeigh, 1));

        // Row 1 is the 3.5 record. Opening it starts the form prefilled for editing.
        rows.getAdapter().getView(1, null, rows).performClick();
        input = startNext(list, BabySizeDataInputActivity.class);
        assertEquals("3.5", text(input, R.id.inputData));
        type(input, R.id.inputData, "3.8");
        input.findViewById(R.id.lbl_right).performClick();
        // Row 0 is now the 4.2 record, and this opens it for deletion.
        rows.getAdapter().getView(0, null, rows).performClick();
        input = startNext(list, BabySizeDataInputActivity.class);
        click(input, R.id.delete);
        press();
        // The form finishes only once the delete is confirmed. After the reload, a single record
        // remains: the edited 3.8 one.
        assertTrue(input.isFinishing());
        listScreen.pause().resume();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("3.8 Kg", row(rows, 0));

        // The second entry button opens the same list for height. The record entered there does
        // not change the weight header.
        click(size, R.id.goto_input_data2);
        enter(start(BabySizeDataActivity.class, shadowOf(size).getNextStartedActivity()), "61");
        sizeScreen.pause().resume();
        assertEquals("3.8 kg", text(size, R.id.weigh));
        assertEquals("61 cm", text(size, R.id.height));
        // Only one height point exists, so index 0 carries today's label.
        assertEquals(today, label(size, R.id.lchartHeight, 0));
        // No baby with that Id has records, so the latest height query returns null.
        assertNull("another baby's records stay its own", dao().getLatestHeightData(DatabaseManager.getActiveBabyInfo().Id + 1));
    }

    @Test
    public void sizeTableForTheBabysAgeAndAPickedMonth_byGender_upgradeBannerFrom10() {
        // The birth date is months ago, so the index title and both table headings use that count.
        int months = bornMonthsAgo(5, 1);
        BabySizeActivity size = start(BabySizeActivity.class, new Intent());
        click(size, R.id.button_index);
        // Under Robolectric, billing is unavailable, and the index button shows this toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.iap_service_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(months + " THÁNG", text(size, R.id.text_title));
        // The weight heading says Bé Gái for gender 1; after button1, the height heading says Bé
        // Trai.
        assertEquals("Bảng Cân Nặng Bé Gái " + months + " tháng", text(size, R.id.w_title));
        click(size, R.id.button1);
        assertEquals("Bảng Chiều Cao Bé Trai " + months + " tháng", text(size, R.id.h_title));

        // Strip position 5 gives the table of 7.5 kg and 65.9 cm, with no banner.
        tapStrip(size, 5);
        assertEquals("7.5 kg", text(size, R.id.w_tb));
        assertEquals("65.9 cm", text(size, R.id.h_tb));
        assertFalse(shown(size, R.id.layoutUpgrade));
        tapStrip(size, 14);
        assertEquals("1 NĂM 6 THÁNG → 18 THÁNG", text(size, R.id.text_title));
        assertTrue(shown(size, R.id.layoutUpgrade));
        click(size, R.id.doUpgrade);
        Dialog purchase = ShadowDialog.getLatestDialog();
        purchase.findViewById(R.id.dialogBtnPurchase).performClick();
        // With billing unavailable, the purchase button only closes the dialog, and the pro flag
        // stays false.
        assertFalse("billing unavailable: the button only closes", purchase.isShowing());
        assertFalse(Hawk.get("IS_PRO_VERSION", false));
        tapStrip(size, 9);
        assertFalse(shown(size, R.id.layoutUpgrade));

        // With the pro flag set, even the last position (32, titled 120 months) shows no banner.
        Hawk.put("IS_PRO_VERSION", true);
        tapStrip(size, 32);
        assertEquals("10 NĂM → 120 THÁNG", text(size, R.id.text_title));
        assertFalse(shown(size, R.id.layoutUpgrade));
    }

    static String indexTitle() {
        // A fresh screen is started on each call, so it reads the birthday as currently saved.
        BabySizeActivity size = start(BabySizeActivity.class, new Intent());
        click(size, R.id.button_index);
        return text(size, R.id.text_title);
    }

    @Test
    public void tableIndexRules_aYear_14To15MonthsShareATable_noBaby() {
        bornMonthsAgo(12, 0);
        assertEquals("12 THÁNG", indexTitle());
        BabyInfo baby = DatabaseManager.getActiveBabyInfo();
        // 86,400,000 ms is one day. Moving a 12-month birthday back 61 days makes the baby about
        // 14 months old, yet the index title names the 15-month table.
        baby.birthday = new Date(baby.birthday.getTime() - 86_400_000L * 61);
        baby.save();
        assertEquals("1 NĂM 3 THÁNG → 15 THÁNG", indexTitle());
        // With the baby deleted, the screen falls back to month 0. The my-data button then raises
        // an alert instead of opening the list.
        baby.delete();
        BabySizeActivity size = start(BabySizeActivity.class, new Intent());
        assertEquals("0 THÁNG", text(size, R.id.text_title));
        click(size, R.id.button_mydata);
        assertTrue(alert().contains("Quản Lý Cân Nặng"));
    }

    @Test
    public void editingARecordKeepsItsDate() throws Exception {
        BabyInfo baby = baby("Bông", 0, 3, 0, true);
        MyBabySize record = new MyBabySize();
        record.baby_id = baby.Id;
        record.weigh = "3.5";
        // A fixed past date, so a save that replaced it with today would show up.
        record.time = new SimpleDateFormat("yyyy-MM-dd").parse("2023-02-01");
        dao().insertOrUpdate(record);
        // Read back so the record carries the id the database assigned, which the update and the
        // later lookup need.
        record = dao().getAllWeightData(baby.Id).get(0);
        // Starting the form in UPDATE mode with the record as extra mirrors tapping an existing
        // row.
        BabySizeDataInputActivity input = start(BabySizeDataInputActivity.class, new Intent()
                .putExtra(BabySizeDataInputActivity.EXTRA_ACTION, Constant.ACTION.UPDATE)
                .putExtra(BabySizeDataInputActivity.EXTRA_ITEM, record)
                .putExtra(BabySizeDataInputActivity.EXTRA_TYPE, BabySizeDataInputActivity.TYPE.WEIGHT));
        type(input, R.id.inputData, "3.9");
        input.findViewById(R.id.lbl_right).performClick();
        MyBabySize saved = dao().getDataById(record.id);
        assertEquals("3.9", saved.weigh);
        // Only the value changed; the stored date is still the original one.
        assertEquals("2023-02-01", new SimpleDateFormat("yyyy-MM-dd").format(saved.time));
    }

    @Test
    public void growTimeMonths_strip_swipe_jumpToTheBabysMonth_bannerFrom10() {
        int months = bornMonthsAgo(5, 0);
        GrowTimeActivity grow = start(GrowTimeActivity.class, new Intent());
        // The page opens at the baby's own month, so the jump button is hidden and, at month 5, so
        // is the banner.
        assertEquals("THÁNG THỨ " + months, text(grow, R.id.text_title));
        assertTrue(page(grow).contains("CON YÊU THÁNG THỨ " + months));
        assertFalse(shown(grow, R.id.image_right));
        assertFalse(shown(grow, R.id.layoutUpgrade));

        // Strip positions are zero-based, so position 11 is month 12. That page has the mother's
        // section and shows the banner.
        tapStrip(grow, 11);
        assertEquals("THÁNG THỨ 12", text(grow, R.id.text_title));
        assertTrue(page(grow).contains("MẸ RA SAO"));
        assertTrue(shown(grow, R.id.layoutUpgrade));
        // A drag from x 400 to x 100 moves forward one month, and 100 to 400 moves back one.
        swipe(grow, R.id.webView, 400, 100);
        assertEquals("THÁNG THỨ 13", text(grow, R.id.text_title));
        assertFalse("the mother's part ends at month 12", page(grow).contains("MẸ RA SAO"));
        // Three back swipes from 13 reach month 10, which still has the banner; one more reaches
        // 9, which does not, so the banner starts at month 10.
        for (int i = 0; i < 3; i++) swipe(grow, R.id.webView, 100, 400);
        assertEquals("THÁNG THỨ 10", text(grow, R.id.text_title));
        assertTrue(shown(grow, R.id.layoutUpgrade));
        swipe(grow, R.id.webView, 100, 400);
        assertFalse(shown(grow, R.id.layoutUpgrade));

        // Away from the baby's month, the jump button is shown and returns to that month, hiding
        // itself again.
        click(grow, R.id.image_right);
        assertEquals("THÁNG THỨ " + months, text(grow, R.id.text_title));
        assertFalse(shown(grow, R.id.image_right));
    }

    @Test
    public void growTimeMonthsStayWithin1To48_noBabyNoJump_proNoBanner() {
        // The pro flag is set first, so the banner stays hidden even at month 48.
        Hawk.put("IS_PRO_VERSION", true);
        GrowTimeActivity grow = start(GrowTimeActivity.class, new Intent());
        // With no baby, the page starts at month 1 and offers no jump.
        assertEquals("THÁNG THỨ 1", text(grow, R.id.text_title));
        assertFalse(shown(grow, R.id.image_right));
        swipe(grow, R.id.webView, 100, 400);
        assertEquals("THÁNG THỨ 1", text(grow, R.id.text_title));
        // Position 47 is month 48. Both swipes at the ends leave the month unchanged, bounding it
        // to 1–48.
        tapStrip(grow, 47);
        swipe(grow, R.id.webView, 400, 100);
        assertEquals("THÁNG THỨ 48", text(grow, R.id.text_title));
        assertFalse(shown(grow, R.id.layoutUpgrade));
    }
}
