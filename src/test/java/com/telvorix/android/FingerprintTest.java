/*
 * Robolectric tests of the fingerprint quiz. A pro user opens FingerTypeActivity from Tab5's
 * btn_pro5 and, for each of four fingers, picks a type in SelectFingerTypeActivity, whose result
 * is fed back to the quiz. After the last step the quiz opens WebviewActivity with a page listing
 * each type and the fingers that share it. A free user is shown an upgrade dialog instead.
 * Depending on KEY_PAYMENT_STATUS this leads to an in-app purchase dialog or to PaymentActivity.
 * Other tests also cover step navigation, picker rows and result pages built straight from an
 * intent. The static helpers here, for building intents, opening Tab5, finding fragment views and
 * tapping, are also used by ExtrasAdsTest.
 */
package com.telvorix.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.activity.FingerTypeActivity;
import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.PaymentActivity;
import com.telvorix.android.activity.SelectFingerTypeActivity;
import com.telvorix.android.activity.WebviewActivity;
import com.telvorix.android.fragment.Tab5Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.telvorix.android.TestSupport.text;
import static com.telvorix.android.TestSupport.page;
import static com.telvorix.android.TestSupport.idle;
import static com.telvorix.android.TestSupport.start;
import static com.telvorix.android.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fingerprint quiz, pro-only from Tab5: four steps, a type picked for each, the result page. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {

    @Test
    public void proUserTakesTheQuizFromTab5AndTheResultNamesTheFourTypes() {
        Hawk.put("IS_PRO_VERSION", true);
        HomeActivity home = tab5();
        home.findViewById(R.id.btn_pro5).performClick();
        FingerTypeActivity quiz = startNext(home, FingerTypeActivity.class);
        String[] fingers = {"NGÓN CÁI TRÁI", "NGÓN CÁI PHẢI", "NGÓN TRỎ TRÁI", "NGÓN TRỎ PHẢI"};
        // Picker positions for the four fingers. Position p picks type p+1, so row 0 is type 1,
        // "Xoáy Đơn", as the result for Cái Phải confirms.
        int[] rows = {2, 0, 15, 6};
        for (int step = 0; step < 4; step++) {
            assertEquals(fingers[step], text(quiz, R.id.finger_step_name));
            assertEquals((step + 1) + "/4", text(quiz, R.id.index));
            pick(quiz, rows[step]);
            // Only the last step's button reads "Kết Quả" and leads to the result page.
            assertEquals(step == 3 ? "Kết Quả" : "Tiếp Tục", text(quiz, R.id.next));
            tap(quiz.findViewById(R.id.next));
        }
        WebviewActivity result = startNext(quiz, WebviewActivity.class);
        assertEquals("KẾT QUẢ SINH TRẮC", text(result, R.id.header_title));
        String page = page(result);
        assertTrue(page.contains("Bạn có 4 chủng vân tay khác nhau"));
        for (String type : new String[]{"Chủng Xoáy Trôn Ốc: Cái Trái", "Chủng Xoáy Đơn: Cái Phải",
                "Chủng Biến Dị: Trỏ Trái", "Chủng Xoáy Kép: Trỏ Phải"}) {
            assertTrue(type, page.contains(type));
        }
    }

    @Test
    public void nonProUserIsAskedToUpgradeByDialogOrPaymentScreenAsTheServerAllows() {
        HomeActivity home = tab5();
        home.findViewById(R.id.btn_pro5).performClick();
        // Confirming the FREE-limit dialog leads to a purchase route chosen by KEY_PAYMENT_STATUS.
        confirm("giới hạn trong phiên bản FREE");
        // no bank payment offered (KEY_PAYMENT_STATUS 0): the in-app purchase dialog, billing unavailable
        Dialog purchase = ShadowDialog.getLatestDialog();
        // With billing unavailable, the purchase button only closes the dialog; the user stays
        // non-pro and no screen is started.
        purchase.findViewById(R.id.dialogBtnPurchase).performClick();
        assertFalse(purchase.isShowing());
        assertFalse(Hawk.get("IS_PRO_VERSION", false));
        assertNull(shadowOf(home).getNextStartedActivity());

        // With status 1, confirming starts PaymentActivity tagged TAG_PAYMENT instead, and nothing
        // else.
        Hawk.put("KEY_PAYMENT_STATUS", 1);
        home.findViewById(R.id.btn_pro5).performClick();
        confirm("giới hạn trong phiên bản FREE");
        Intent payment = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(PaymentActivity.TAG_PAYMENT, payment.getStringExtra("EXTRA_TAG"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aStepPassesOnlyWithAChoiceAndBackAndDeleteActOnTheCurrentFinger() {
        FingerTypeActivity quiz = start(FingerTypeActivity.class, intent(FingerTypeActivity.class));
        View back = quiz.findViewById(R.id.back), next = quiz.findViewById(R.id.next), delete = quiz.findViewById(R.id.delete);
        ImageView chosen = quiz.findViewById(R.id.finger_type_image);
        // A fresh quiz is on step 1 with nothing chosen, so back and next are disabled and delete
        // is hidden.
        assertFalse(back.isEnabled());
        assertFalse(next.isEnabled());
        assertEquals(View.GONE, delete.getVisibility());
        pick(quiz, 4);
        assertTrue(next.isEnabled());
        // Position 4 shows finger_type_5, again position plus one.
        assertEquals(R.drawable.finger_type_5, shadowOf(chosen.getDrawable()).getCreatedFromResId());
        tap(next);
        assertEquals("2/4", text(quiz, R.id.index));
        assertTrue(back.isEnabled());
        // Step 2 has no choice yet, so next is disabled again while back is now enabled.
        assertFalse(next.isEnabled());
        pick(quiz, 9);
        // Step 2's pick of position 9 is made before going back, to show later that each step
        // keeps its own choice.
        tap(back);
        assertEquals("1/4", text(quiz, R.id.index));
        assertTrue(next.isEnabled());
        assertEquals(R.drawable.finger_type_5, shadowOf(chosen.getDrawable()).getCreatedFromResId());
        // Delete clears only step 1's choice, disables next, hides delete and resets the select
        // label.
        tap(delete);
        assertFalse(next.isEnabled());
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals("Chọn hình ảnh", text(quiz, R.id.select));
        pick(quiz, 0);
        tap(next);
        // the second finger kept its own choice
        assertEquals("2/4", text(quiz, R.id.index));
        assertEquals(R.drawable.finger_type_10, shadowOf(chosen.getDrawable()).getCreatedFromResId());
    }

    /** Row 14 (position 13) used to show type 4's name. */
    @Test
    public void pickerRowsShowTheirOwnTypeAndReturnTheirPosition() {
        SelectFingerTypeActivity picker = start(SelectFingerTypeActivity.class, intent(SelectFingerTypeActivity.class));
        ListView rows = picker.findViewById(R.id.listView);
        // 16 rows, positions 0 to 15, for types 1 to 16.
        assertEquals(16, rows.getAdapter().getCount());
        assertEquals("Kiểu 4 -  Xoáy Kéo Dài", rowTitle(rows, 3));
        assertEquals("Kiểu 14 -  Cung Lều", rowTitle(rows, 13));
        rows.getAdapter().getView(13, null, rows).findViewById(R.id.select).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result carries the row position, 13, not the type number 14.
        assertEquals(13, shadowOf(picker).getResultIntent().getIntExtra("selectImg", -1));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void resultPageListsEachTypeOnceWithTheFingersThatShareIt() {
        // Each case gives the four fingers' type numbers as "a-b-c-d", in the order left thumb,
        // right thumb, left index, right index, followed by text the page must contain. A trailing
        // "<" shows the finger list ends there, so no other finger shares that type. The three
        // cases cover one type for all fingers, two types shared in pairs, and three types with
        // one pair.
        String[][] cases = {
                {"1-1-1-1", "duy nhất 1 chủng", "Chủng Xoáy Đơn: Cái Trái, Cái Phải, Trỏ Trái, Trỏ Phải"},
                {"9-10-9-10", "Bạn có 2 chủng", "Chủng Móc Trụ: Cái Trái, Trỏ Trái", "Chủng Móc Quay: Cái Phải, Trỏ Phải"},
                {"13-14-15-15", "đa dạng", "Chủng Cung Đơn: Cái Trái<", "Chủng Cung Lều: Cái Phải<", "Chủng Cung Móc: Trỏ Trái, Trỏ Phải"},
        };
        for (String[] c : cases) {
            Intent intent = intent(WebviewActivity.class)
                    .putExtra("EXTRA_TAG", "TAG_SINHTRACVANTAY").putExtra("EXTRA_SINHTRACVANTAY", c[0]);
            String page = page(start(WebviewActivity.class, intent));
            for (int i = 1; i < c.length; i++) {
                assertTrue(c[0] + " " + c[i], page.contains(c[i]));
            }
        }
    }

    static Intent intent(Class<?> screen) {
        // Built on the application context, so Robolectric can start any screen from it.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static HomeActivity tab5() {
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        home.findViewById(R.id.tab_5).performClick();
        // Gives Tab5's fragment time to create its views before tests read them.
        idle(1000);
        shadowOf(home).clearNextStartedActivities(); // Tab5's notification permission request
        return home;
    }

    /** A view of Tab5's footer, scrolled into sight. */
    static View footer(HomeActivity home, int id) {
        View tab5 = fragmentView(home, Tab5Fragment.class);
        GridView tiles = tab5.findViewById(R.id.gridView);
        // Selecting the last grid item scrolls the footer into the laid-out area; the idle lets
        // that layout run before the lookup.
        tiles.setSelection(tiles.getAdapter().getCount() - 1);
        idle(100);
        return tab5.findViewById(id);
    }

    static View fragmentView(HomeActivity home, Class<? extends Fragment> tab) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Matches the exact class, so a subclass of the tab fragment is not returned.
            if (f.getClass() == tab) return f.getView();
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Taps the positive button of the confirm dialog showing {@code message}. */
    static void confirm(String message) {
        // Reads the newest dialog and checks its message before pressing the positive button. The
        // idle then lets the next dialog or activity start.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().contains(message));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Taps a control (ButterKnife lets the next tap through once the main looper has run). */
    static void tap(View control) {
        control.performClick();
        idle(10);
    }

    /** Picks the row's type in SelectFingerTypeActivity and brings the answer back to the quiz. */
    private static void pick(FingerTypeActivity quiz, int row) {
        // Runs a round trip in the order the quiz expects. Tap select, take the picker intent the
        // quiz started, run the picker with it, and tap the row's select button.
        tap(quiz.findViewById(R.id.select));
        Intent request = shadowOf(quiz).getNextStartedActivity();
        SelectFingerTypeActivity picker = start(SelectFingerTypeActivity.class, request);
        ListView rows = picker.findViewById(R.id.listView);
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.select).performClick();
        assertNotNull(shadowOf(picker).getResultIntent());
        // The original request intent is passed back so the quiz matches the result to its
        // request.
        shadowOf(quiz).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String rowTitle(ListView rows, int position) {
        // Builds a fresh row with no view to reuse, so the title comes only from that position's
        // binding.
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.finger_type_title)).getText().toString();
    }

}
