/*
 * Tests the splash and the home screen's five tabs, and holds static screen steps that other tests
 * import. bornOn() stores the active baby with a chosen birth day, and days() picks a day offset
 * that keeps age arithmetic inside the current month. home() and tab() open the home screen and
 * find a tab's fragment. click(), press(), tapStrip() and swipe() act on views and then idle the
 * main looper so posted work runs. The tests check tab switching, double Back to exit, the age
 * texts and popups on Tab1, and which screen each grid item opens.
 */
package com.telvorix.android;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.activity.*;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.fragment.*;
import com.telvorix.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import static com.telvorix.android.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start and the home tabs; also the screen steps the other tests share. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    /** Saves the active baby "Bông" born on that day. */
    static BabyInfo bornOn(LocalDate day, int gender) {
        // baby() is called first, and then its birthday is replaced by midnight of the given day
        // in the system zone and saved again.
        BabyInfo baby = baby("Bông", gender, 0, 0, true);
        baby.birthday = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        baby.save();
        return baby;
    }

    /** A few days that never cross a month end. */
    static int days() {
        // On the 1st this gives 0 and from the 4th on it gives 3, so subtracting it from today
        // never reaches the previous month and the month counts stay exact.
        return Math.min(3, LocalDate.now().getDayOfMonth() - 1);
    }

    static boolean shown(Object root, int id) {
        // Accepts a View or an Activity; for an Activity the search starts at its window's decor
        // view.
        return (root instanceof View ? (View) root : ((Activity) root).getWindow().getDecorView()).findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the popup's positive button. */
    static void press() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle(100);
    }

    /** Taps an item of a HorizontalListView strip. */
    static void tapStrip(Activity screen, int position) {
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.listview)).getChildAt(0)).getChildAt(position).performClick();
        idle(100);
    }

    static void swipe(Activity screen, int id, float fromX, float toX) {
        View view = screen.findViewById(id);
        // A down event at fromX and an up event 50 ms later at toX, both at y 100, make one
        // horizontal swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 100, 0));
        idle(100);
    }

    static HomeActivity home() {
        HomeActivity home = start(HomeActivity.class, new Intent());
        idle(500);
        return home;
    }

    /**
     * Returns the first attached fragment of that class, and fails the test if none is attached.
     */
    static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    @Test
    public void splashOpensHomeWhoseTabsShowTheirPagesAndSecondBackExits() throws Exception {
        // Port 0 lets the server take any free port, and the app reads its address from the system
        // property.
        ReplacementServer server = ReplacementServer.start(0);
        System.setProperty("telvorix.api.url", server.baseUrl());
        try {
            SplashActivity splash = start(SplashActivity.class, new Intent());
            // After 1400 ms the splash has not started anything, and 100 ms later it has finished,
            // which pins its hand-off between those two times.
            idle(1400);
            assertNull(shadowOf(splash).getNextStartedActivity());
            idle(100);
            assertTrue(splash.isFinishing());
            // The status arrives from the server in the background, so the test polls Hawk for up
            // to 5 s.
            assertTrue("the server's payment status is kept", waitFor(() -> Hawk.get("KEY_PAYMENT_STATUS", 0) == 1, 5000));
            HomeActivity home = startNext(splash, HomeActivity.class);
            idle(500);
            int[] tabs = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_5};
            Class<?>[] pages = {Tab1Fragment.class, Tab2Fragment.class, Tab3Fragment.class, Tab4Fragment.class, Tab5Fragment.class};
            // Going from the last tab to the first means every click changes the current page.
            for (int i = 4; i >= 0; i--) {
                click(home, tabs[i]);
                idle(400);
                assertEquals(i, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
                Fragment page = tab(home, pages[i].asSubclass(Fragment.class));
                assertTrue(page.getView().isShown());
                assertTrue(page.getUserVisibleHint());
            }

            // The first Back only arms the exit; after 2.1 s that arm has lapsed, so the next Back
            // counts as a first one again, and only a Back within 1 s of it closes the screen.
            home.onBackPressed();
            assertFalse(home.isFinishing());
            idle(2100);
            home.onBackPressed();
            assertFalse("a Back after 2 s counts as a first one", home.isFinishing());
            idle(1000);
            home.onBackPressed();
            assertTrue(home.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void tab1GreetsTheActiveBabyUnderAYearWithMonthsAndDays_andTheAgePopup() {
        // A baby born two months and days() days ago is under a year, so the months-and-days
        // layout case2 is shown.
        bornOn(LocalDate.now().minusDays(days()).minusMonths(2), 0);
        View v = tab(home(), Tab1Fragment.class).getView();
        assertEquals("Xin chào, Bông !", text(v, R.id.name));
        assertTrue(shown(v, R.id.case2));
        assertFalse(shown(v, R.id.case3));
        assertEquals("2 Tháng", text(v, R.id.case2_months));
        assertEquals(days() + " Ngày", text(v, R.id.case2_days));
        // Tapping the days shows a popup with the full age, which alert() returns as text.
        v.findViewById(R.id.case2_days).performClick();
        idle(100);
        assertTrue(alert(), alert().contains("2 Tháng " + days() + " Ngày"));
    }

    @Test
    public void tab1AgeRules_overAYearShowsYearsMonthsDays_noBabyAsksForOne() {
        // With no active baby the greeting uses a generic name and case1, the prompt to add a
        // baby, is shown.
        View v = tab(home(), Tab1Fragment.class).getView();
        assertEquals("Xin chào, con yêu !", text(v, R.id.name));
        assertTrue(shown(v, R.id.case1));

        // Fourteen months gives 1 year and 2 months, and the popup ends with the same age in
        // months only.
        bornOn(LocalDate.now().minusDays(days()).minusMonths(14), 0);
        v = tab(home(), Tab1Fragment.class).getView();
        assertFalse(shown(v, R.id.case2));
        assertEquals("1 Năm", text(v, R.id.case3_years));
        assertEquals("2 Tháng", text(v, R.id.case3_months));
        assertEquals(days() + " Ngày", text(v, R.id.case3_days));
        v.findViewById(R.id.case3_years).performClick();
        idle(100);
        assertTrue(alert(), alert().contains("1 Năm 2 Tháng " + days() + " Ngày"));
        assertTrue(alert(), alert().endsWith("14 Tháng " + days() + " Ngày"));
    }

    @Test
    public void tab1MenuOpensItsScreens_regionAndNoBabyBranches() {
        HomeActivity home = home();
        // Without a baby, btn5 shows a popup and opens no screen.
        click(home, R.id.btn5);
        assertTrue(alert().contains("Lưu Giữ Khoảnh Khắc"));
        assertNull(shadowOf(home).getNextStartedActivity());
        // In the default region 0, btn4 switches the pager to the vaccination tab at index 2.
        click(home, R.id.btn4);
        idle(400);
        assertEquals("region 0 shows the vaccination tab", 2, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());

        // With a baby, region 1 and a paid status, each control opens its own screen; they are
        // tapped in order and each start is consumed before the next.
        bornOn(LocalDate.now().minusMonths(4), 0);
        Hawk.put("KEY_REGION", 1);
        Hawk.put("KEY_PAYMENT_STATUS", 1);
        home = home();
        int[] controls = {R.id.btn1, R.id.case1, R.id.avatar_name, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.add_baby};
        Class<?>[] screens = {UpdateInfoActivity.class, UpdateInfoActivity.class, UpdateInfoActivity.class, GrowTimeActivity.class,
                BabySizeActivity.class, WonderWeekActivity.class, BabyPhotosActivity.class, BabyListActivity.class};
        for (int i = 0; i < controls.length; i++) {
            click(home, controls[i]);
            startNext(home, screens[i].asSubclass(Activity.class));
        }
        // btn6 starts an ACTION_VIEW intent, which leaves the app rather than opening one of its
        // screens.
        click(home, R.id.btn6);
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void tab2AndTab4GridsOpenTheirScreens() {
        bornOn(LocalDate.now().minusMonths(4), 0);
        Hawk.put("KEY_REGION", 1);
        HomeActivity home = home();
        click(home, R.id.tab_2);
        idle(400);
        // The screen classes are listed in grid order.
        clickAll(home, tab(home, Tab2Fragment.class).getView(), UpdateInfoActivity.class, GrowTimeActivity.class,
                BabySizeActivity.class, WonderWeekActivity.class, MilestonesActivity.class, TeethActivity.class,
                EatDrinkActivity.class, WearingActivity.class);
        click(home, R.id.tab_4);
        idle(400);
        View tab4 = tab(home, Tab4Fragment.class).getView();
        clickAll(home, tab4, CardActivity.class, MedicalActivity.class, BabyPhotosActivity.class, PhoneActivity.class,
                DiseasesActivity.class, DrugBoxActivity.class, EducationActivity.class, EducationActivity.class,
                StoriesActivity.class, EducationActivity.class, TuviActivity.class, NicknameActivity.class);
        // button2 switches Tab4's grid to articles, and the same grid is then walked again with
        // the article screens.
        tab4.findViewById(R.id.button2).performClick();
        idle(100);
        Class<ArticleActivity> a = ArticleActivity.class;
        clickAll(home, tab4, a, a, a, ArticleDetailActivity.class, a, a, ArticleDetailActivity.class, a);
    }

    @SafeVarargs
    private static void clickAll(HomeActivity home, View page, Class<? extends Activity>... screens) {
        GridView grid = page.findViewById(R.id.gridView);
        // The grid must have exactly one item per expected screen, and each click must start the
        // screen at the same position.
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            idle(100);
            startNext(home, screens[i]);
        }
    }
}
