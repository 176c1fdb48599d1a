/*
 * Robolectric tests drive the wonder-week and teeth screens as a user would and check alert and
 * view text, checked radio buttons, the chart row of the baby icon and the drawable each tooth
 * shows. Each test first sets up a baby, or none, through helpers shared with other test classes.
 * It then clicks, swipes or picks dates, saves, and either pauses and resumes the screen or starts
 * it again to see that the choice was kept. The static helpers here turn views into values the
 * assertions can compare.
 */
package com.telvorix.android;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvorix.android.activity.*;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.LocalDate;

import static com.telvorix.android.GrowthTest.bornMonthsAgo;
import static com.telvorix.android.StartAndHomeTest.*;
import static com.telvorix.android.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Wonder weeks and teeth. */
@RunWith(RobolectricTestRunner.class)
public class WonderWeekTeethTest {

    /**
     * The tests compare the text of the alert this click is expected to open with the week
     * message.
     */
    static String tapIcon(WonderWeekActivity ww) {
        click(ww, R.id.icon_baby);
        return alert();
    }

    /** The chart row (7 weeks each) the centre of the baby icon sits on. */
    static long iconRow(WonderWeekActivity ww) {
        View chart = ww.findViewById(R.id.ww), icon = ww.findViewById(R.id.icon_baby);
        // Rows are chart.getHeight() * 274 / 3213 tall and are counted from the chart's top. The
        // icon's centre offset is divided by that height and rounded, so with a chart 3213 px tall
        // a centre 548 px below its top gives 548 / 274 = row 2.
        return Math.round((icon.getY() + icon.getHeight() / 2f - chart.getY()) / (chart.getHeight() * 274.0 / 3213.0));
    }

    @Test
    public void wonderWeekIconAtTheWeekFromTheBirthday_thenFromTheSavedDueDate_detailAndExplanationPagesOpen() {
        // 100 days is 14 * 7 + 2, so 14 weeks and 2 days, which is the message checked below, and
        // week 14 falls on row 2 of 7-week rows.
        bornOn(LocalDate.now().minusDays(100), 0);
        // The controller is kept so that this same activity can be paused and resumed after the
        // setting is saved.
        ActivityController<WonderWeekActivity> screen = Robolectric.buildActivity(WonderWeekActivity.class).setup();
        WonderWeekActivity ww = screen.get();
        idle(500);
        assertEquals("Đang ở tuần 14 và 2 ngày.", tapIcon(ww));
        assertEquals(2, iconRow(ww));

        click(ww, R.id.btn_setting);
        WonderWeekSettingActivity setting = startNext(ww, WonderWeekSettingActivity.class);
        assertTrue(((RadioButton) setting.findViewById(R.id.radio1)).isChecked());
        assertFalse(shown(setting, R.id.select_date));
        setting.findViewById(R.id.radio2).performClick();
        assertTrue(shown(setting, R.id.select_date));
        // A due date 49 days ago puts the baby at exactly week 7, row 1, which is what the resumed
        // screen must show.
        LocalDate due = LocalDate.now().minusDays(49);
        ((DatePicker) setting.findViewById(R.id.datePicker)).updateDate(due.getYear(), due.getMonthValue() - 1, due.getDayOfMonth());
        click(setting, R.id.goto_detail);
        assertEquals("GIẢI THÍCH", text(startNext(setting, WebviewActivity.class), R.id.header_title));
        click(setting, R.id.save);
        assertTrue(setting.isFinishing());

        // Pausing and resuming the same instance must be enough for it to show the week counted
        // from the saved due date.
        screen.pause().resume();
        idle(500);
        assertEquals("Đang ở tuần 7.", tapIcon(ww));
        assertEquals(1, iconRow(ww));
        setting = start(WonderWeekSettingActivity.class, new Intent());
        assertTrue("the mode is kept", ((RadioButton) setting.findViewById(R.id.radio2)).isChecked());
        assertEquals(due.getDayOfMonth(), ((DatePicker) setting.findViewById(R.id.datePicker)).getDayOfMonth());

        click(ww, R.id.btn_detail);
        assertEquals("TUẦN KHỦNG HOẢNG", text(startNext(ww, WebviewActivity.class), R.id.header_title));
    }

    @Test
    public void wonderWeekRules_cappedAt84_noBaby() {
        assertTrue(tapIcon(start(WonderWeekActivity.class, new Intent())).contains("chưa được thiết lập"));
        // 800 days would be week 114, but the message stops at week 84.
        BabyInfo baby = bornOn(LocalDate.now().minusDays(800), 0);
        WonderWeekActivity ww = start(WonderWeekActivity.class, new Intent());
        idle(500);
        assertEquals("Đang ở tuần 84.", tapIcon(ww));
        assertEquals(11, iconRow(ww));
        // Mode 1 is the due-date mode, and with no due date ever given, a new screen's message
        // asks about the due date instead of giving a week.
        baby.ww_mode = 1;
        baby.save();
        assertTrue("due-date mode, no due date", tapIcon(start(WonderWeekActivity.class, new Intent())).contains("ngày dự sinh"));
    }

    /**
     * Each tooth view's tag starts with its number and a dash, so matching id + "-" keeps tooth 2
     * from matching tooth 20. A missing tooth fails the test with the id.
     */
    static ImageView tooth(TeethActivity teeth, int id) {
        ViewGroup chart = teeth.findViewById(R.id.bg_teeth);
        for (int i = 0; i < chart.getChildCount(); i++) {
            if (chart.getChildAt(i).getTag().toString().startsWith(id + "-")) return (ImageView) chart.getChildAt(i);
        }
        throw new AssertionError("no tooth " + id);
    }

    /**
     * Robolectric's shadow reports the resource id the drawable was created from, so a tooth's
     * state is checked as one of the R.drawable images.
     */
    static int drawn(TeethActivity teeth, int id) {
        return shadowOf(tooth(teeth, id).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void teethByMonth_thenMarkingAToothGrownShowsItInTheBabysView() {
        int months = bornMonthsAgo(10, 1);
        ActivityController<TeethActivity> screen = Robolectric.buildActivity(TeethActivity.class).setup();
        TeethActivity teeth = screen.get();
        idle(100);
        assertEquals("THÁNG THỨ " + months, text(teeth, R.id.title));
        assertEquals("Con yêu có thể mọc được 8 chiếc răng sữa.", text(teeth, R.id.content));
        assertEquals(R.drawable.t2_1_1, drawn(teeth, 1));
        // Strip positions count from 0, so position 5 is month 6, and position 35 below is month
        // 36.
        tapStrip(teeth, 5);
        assertEquals("THÁNG THỨ 6", text(teeth, R.id.title));
        assertEquals("Con yêu có thể mọc được 2 chiếc răng sữa.", text(teeth, R.id.content));
        assertEquals(R.drawable.t2_1_0, drawn(teeth, 1));
        // Each swipe with these arguments moves one month forward, so month 6 becomes month 8
        // after two.
        swipe(teeth, R.id.teet_activity_content, 400, 100);
        swipe(teeth, R.id.teet_activity_content, 400, 100);
        assertEquals("THÁNG THỨ 8", text(teeth, R.id.title));
        assertEquals(R.drawable.t2_1_1, drawn(teeth, 1));
        tooth(teeth, 20).performClick();
        idle(100);
        assertEquals("a tapped tooth jumps to its month", "THÁNG THỨ 6", text(teeth, R.id.title));
        assertEquals(R.drawable.t1_1_2, drawn(teeth, 20));

        // The baby's view shows an ungrown tooth as t0_0, and a tap there opens the update form
        // instead of changing the month.
        click(teeth, R.id.button2);
        assertEquals("HƯỚNG DẪN", text(teeth, R.id.title));
        assertEquals(R.drawable.t0_0, drawn(teeth, 20));
        tooth(teeth, 20).performClick();
        UpdateTeethActivity update = startNext(teeth, UpdateTeethActivity.class);
        assertEquals("Răng cửa giữa hàm dưới bên trái", text(update, R.id.teeth_name));
        assertFalse(shown(update, R.id.add_info));
        update.findViewById(R.id.radio2).performClick();
        assertTrue(shown(update, R.id.add_info));
        type(update, R.id.input_info, "mọc sớm");
        ((DatePicker) update.findViewById(R.id.datePicker)).updateDate(2020, 10, 3);
        // DatePicker months count from 0, so month 10 is November and the stored date reads
        // 03/11/2020 below.
        click(update, R.id.save);
        assertTrue(update.isFinishing());

        // After resume only tooth 20 changes its image, while its neighbour 19 still shows t0_0.
        screen.pause().resume();
        idle(100);
        assertNotEquals(R.drawable.t0_0, drawn(teeth, 20));
        assertEquals(R.drawable.t0_0, drawn(teeth, 19));
        update = start(UpdateTeethActivity.class, new Intent().putExtra("EXTRA_TEETH_ID", 20));
        assertTrue(((RadioButton) update.findViewById(R.id.radio2)).isChecked());
        assertEquals("mọc sớm", text(update, R.id.input_info));
        assertEquals("03/11/2020", new SimpleDateFormat("dd/MM/yyyy").format(DatabaseManager.getTeethStatusById(20).baby_time));
        // Teeth are stored per baby, so a newly active baby has no grown teeth.
        DatabaseManager.setActiveBabyInfoById(baby("Tí", 0, 2, 0, false).Id);
        assertTrue("another baby's teeth stay its own", DatabaseManager.getTeethDaMoc().isEmpty());
    }

    /** The strip item shown lit (red, white text). */
    static String lit(TeethActivity teeth) {
        // The list's first child holds the month items. The lit one is found by its white number
        // text, and null means that no item is lit.
        ViewGroup strip = (ViewGroup) ((ViewGroup) teeth.findViewById(R.id.listview)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (((TextView) strip.getChildAt(i).findViewById(R.id.number)).getCurrentTextColor() == Color.WHITE) return text(strip.getChildAt(i), R.id.number);
        }
        return null;
    }

    @Test
    public void teethMonthStaysWithin1To36AtTheStripsEnds() {
        TeethActivity teeth = start(TeethActivity.class, new Intent());
        assertEquals("without a baby: month 1", "THÁNG THỨ 1", text(teeth, R.id.title));
        assertEquals("1", lit(teeth));
        // At month 1 the backward swipe changes nothing and the forward one then reaches month 2.
        // Below, at month 36, the forward swipe is ignored and the backward one gives month 35.
        swipe(teeth, R.id.teet_activity_content, -100, 200);
        swipe(teeth, R.id.teet_activity_content, 400, 100);
        assertEquals("THÁNG THỨ 2", text(teeth, R.id.title));
        tapStrip(teeth, 35);
        assertEquals("THÁNG THỨ 36", text(teeth, R.id.title));
        swipe(teeth, R.id.teet_activity_content, 400, 100);
        swipe(teeth, R.id.teet_activity_content, -100, 200);
        assertEquals("THÁNG THỨ 35", text(teeth, R.id.title));
        assertEquals("35", lit(teeth));
        baby("An", 0, 40, 0, true);
        assertEquals("a baby past 36 months: month 36", "THÁNG THỨ 36", text(start(TeethActivity.class, new Intent()), R.id.title));
    }

    @Test
    public void teethBabysViewWithoutABabyFallsBackToTheMonthView() {
        TeethActivity teeth = start(TeethActivity.class, new Intent());
        click(teeth, R.id.button2);
        // Once press() runs, the screen must be back in the month view with the first option
        // checked.
        press();
        assertTrue(((RadioButton) teeth.findViewById(R.id.button1)).isChecked());
        assertTrue(text(teeth, R.id.title).startsWith("THÁNG THỨ"));
    }
}
