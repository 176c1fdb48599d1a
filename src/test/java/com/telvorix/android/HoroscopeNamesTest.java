/*
 * Robolectric tests open the horoscope list (TuviActivity) and the names list (NicknameActivity),
 * tap rows, and follow each started intent into its detail screen. Each detail screen is checked
 * for its header title and the HTML it loads into its WebView. page() returns the last
 * loadDataWithBaseURL call recorded by Robolectric's WebView shadow, so content and base URL are
 * checked without rendering. The row and tap helpers come from MedicalTest, and the screen
 * starters from TestSupport.
 */
package com.telvorix.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvorix.android.activity.NicknameActivity;
import com.telvorix.android.activity.NicknameDetailActivity;
import com.telvorix.android.activity.TuviActivity;
import com.telvorix.android.activity.TuviChomSaoDetailActivity;
import com.telvorix.android.activity.TuviConGiapDetailActivity;
import com.telvorix.android.dbmanager.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static com.telvorix.android.MedicalTest.open;
import static com.telvorix.android.MedicalTest.row;
import static com.telvorix.android.MedicalTest.tap;
import static com.telvorix.android.MedicalTest.tapRow;
import static com.telvorix.android.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Horoscope lists and pages; the 12 name topics and their pages. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeNamesTest {

    private static ShadowWebView.LoadDataWithBaseURL page(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void starSignsAndZodiacListsOpenTheirPages() throws Exception {
        // open keeps the controller and starts the screen with the same kind of intent a home tile
        // uses.
        TuviActivity tuvi = open(TuviActivity.class).get();
        ListView list = tuvi.findViewById(R.id.listView);
        assertEquals("TỬ VI 12 CHÒM SAO", text(tuvi, R.id.header_title));
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("Song Tử", text(row(list, 2), R.id.text_row_title));
        assertEquals("21/5 - 21/6", text(row(list, 2), R.id.text_row_sub_title));
        // The row icon is loaded as a bitmap, not left empty.
        assertTrue(((ImageView) row(list, 2).findViewById(R.id.lbl_index)).getDrawable() instanceof BitmapDrawable);
        tapRow(list, 2);
        // Position 2 opens the sign whose image is zodiac_3.png, so image numbers run one above
        // the row position. Position 4 below uses congiap_5.png.
        TuviChomSaoDetailActivity sign = TestSupport.startNext(tuvi, TuviChomSaoDetailActivity.class);
        assertEquals("SONG TỬ", text(sign, R.id.header_title));
        ShadowWebView.LoadDataWithBaseURL page = page(sign);
        // The tuvi asset folder is the base URL, so relative image names in the HTML resolve from
        // there.
        assertEquals("file:///android_asset/tuvi/", page.baseUrl);
        for (String fact : new String[]{"zodiac_3.png", "<b>SONG TỬ</b>", "Ký hiệu: Sao Thủy", "Con số may mắn: Khí",
                "Thông minh, hoạt ngôn, tò mò"}) {
            assertTrue(fact, page.data.contains(fact));
        }

        // button2 refills the same ListView with the 12 animals and changes the header.
        tap(tuvi, R.id.button2);
        assertEquals("TỬ VI 12 CON GIÁP", text(tuvi, R.id.header_title));
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("Thìn", text(row(list, 4), R.id.text_row_title));
        tapRow(list, 4);
        TuviConGiapDetailActivity animal = TestSupport.startNext(tuvi, TuviConGiapDetailActivity.class);
        assertEquals("THÌN", text(animal, R.id.header_title));
        page = page(animal);
        assertEquals("file:///android_asset/tuvi/", page.baseUrl);
        for (String fact : new String[]{"congiap_5.png", "Con vật: Rồng", "Đặc trưng: Tài năng, nhiệt huyết", "2024"}) {
            assertTrue(fact, page.data.contains(fact));
        }

        // switching back, a row opens the star sign at that position again
        tap(tuvi, R.id.button1);
        // After button1, the list and its click handling are back on star signs, so row 0 opens a
        // sign page.
        tapRow(list, 0);
        assertEquals("BẠCH DƯƠNG", text(TestSupport.startNext(tuvi, TuviChomSaoDetailActivity.class), R.id.header_title));
    }

    @Test
    public void theTwelveNameTopicsOpenTheirPages() throws Exception {
        NicknameActivity names = open(NicknameActivity.class).get();
        ListView list = names.findViewById(R.id.listView);
        assertEquals("TÊN VÀ NICKNAME", text(names, R.id.header_title));
        // The 15 rows include section headers, such as rows 3 and 6, along with the topic rows.
        assertEquals(15, list.getAdapter().getCount());
        assertEquals("TÊN CHO BÉ", text(row(list, 0), R.id.txtName));
        assertEquals("Tên hay cho bé TRAI", text(row(list, 1), R.id.txtName));
        assertEquals("NICKNAME CHO BÉ", text(row(list, 3), R.id.txtName));

        list.performItemClick(null, 6, 6); // a section header opens nothing
        assertNull(shadowOf(names).getNextStartedActivity());
        // Topic rows carry consecutive tags starting at 8, in list order. The loop skips the
        // headers at 3 and 6, so 12 topics are visited and the tag ends at 20.
        int tag = 8;
        for (int position = 1; position < 15; position++) {
            if (position == 3 || position == 6) continue;
            list.performItemClick(null, position, position);
            Intent next = shadowOf(names).getNextStartedActivity();
            assertEquals(tag, next.getIntExtra(NicknameDetailActivity.EXTRA_TAG, 0));
            String title = next.getStringExtra(NicknameDetailActivity.EXTRA_TITLE);
            // The detail screen is started with the exact intent the list produced, so it sees the
            // same tag and title extras.
            NicknameDetailActivity topic = TestSupport.start(NicknameDetailActivity.class, next);
            assertEquals(title.toUpperCase(), text(topic, R.id.header_title));
            ShadowWebView.LoadDataWithBaseURL page = page(topic);
            assertEquals("file:///android_asset/images/HTML/", page.baseUrl);
            // The page must hold the HTML content stored under that tag, looked up through
            // DatabaseManager.
            assertTrue(page.data.contains(DatabaseManager.getHTMLById(tag).content));
            tag++;
        }
        assertEquals(20, tag);
    }
}
