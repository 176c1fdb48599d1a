/*
 * Checks the reading lists reached from Tab2 and Tab4 of Home. Each tile opens its list screen,
 * the search box filters the rows, a row opens its page, and the header's right button opens a
 * help or intro page. fromTile performs a user's steps from Home to a tile; the checks then read
 * rows through the list adapters and page text through the page helper. Search results show that
 * filtering ignores Vietnamese marks: "sot" matches "Sốt" and "tho" matches "Thỏ".
 */
package com.telvorix.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvorix.android.activity.DiseasesActivity;
import com.telvorix.android.activity.DiseasesDetailActivity;
import com.telvorix.android.activity.EatDrinkActivity;
import com.telvorix.android.activity.EducationActivity;
import com.telvorix.android.activity.EducationDetailActivity;
import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.MilestonesActivity;
import com.telvorix.android.activity.MilestonesDetailActivity;
import com.telvorix.android.activity.StoriesActivity;
import com.telvorix.android.activity.StoryDetailActivity;
import com.telvorix.android.activity.WearingActivity;
import com.telvorix.android.activity.WearingDetailActivity;
import com.telvorix.android.activity.WebviewActivity;
import com.telvorix.android.adapter.GirdViewAdapter;
import com.telvorix.android.fragment.Tab2Fragment;
import com.telvorix.android.fragment.Tab4Fragment;
import com.telvorix.android.view.spinner.OxSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.telvorix.android.TestSupport.page;
import static com.telvorix.android.TestSupport.idle;
import static com.telvorix.android.TestSupport.start;
import static com.telvorix.android.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reading lists of Tab4 and Tab2, searched and opened to their pages. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    @Test
    public void diseasesSearchFiltersClearRestoresAndARowOpensItsPage() {
        DiseasesActivity list = fromTile(Tab4Fragment.class, false, "Bệnh Trẻ Em", DiseasesActivity.class);
        assertEquals("BỆNH TRẺ EM", header(list));
        ListView rows = list.findViewById(R.id.listView);
        // Seven rows before any search.
        assertEquals(7, rows(rows, R.id.text_row_title).size());
        type(list, "sot");
        // Lower case without marks matches titles with marks: "sot" keeps "Sốt" and "Sốt xuất
        // huyết".
        assertEquals(Arrays.asList("Sốt", "Sốt xuất huyết"), rows(rows, R.id.text_row_title));
        // Position 1 of the filtered list, the second match, opens that disease's page.
        tap(rows, 1);
        DiseasesDetailActivity page = startNext(list, DiseasesDetailActivity.class);
        assertEquals("SỐT XUẤT HUYẾT", header(page));
        assertTrue(page(page).contains("sốt cao đột ngột"));
        // The list screen is still alive under the page, so its clear button is tapped directly;
        // the search box empties and all seven rows return.
        click(list.findViewById(R.id.btn_clear));
        assertEquals("", ((EditText) list.findViewById(R.id.input_search)).getText().toString());
        assertEquals(7, rows(rows, R.id.text_row_title).size());
    }

    @Test
    public void poemsSearchByNameWithOrWithoutMarksAndOpenThePoem() {
        EducationActivity list = fromTile(Tab4Fragment.class, false, "Thơ Hay Dành Cho Bé", EducationActivity.class);
        ListView rows = list.findViewById(R.id.listView);
        assertEquals(Arrays.asList("Con mèo", "Ông mặt trời", "Đàn gà con", "Rửa tay"), rows(rows, R.id.text_row_title));
        // A search typed with marks works as well: "gà" leaves one poem.
        type(list, "gà");
        assertEquals(Arrays.asList("Đàn gà con"), rows(rows, R.id.text_row_title));
        type(list, "con");
        // type 1 only: the lullabies "Con cò…" and "…ru con ngủ" (type 3) stay out
        assertEquals(Arrays.asList("Con mèo", "Đàn gà con"), rows(rows, R.id.text_row_title));
        // Position 1 of the two matches is the poem whose page is checked.
        tap(rows, 1);
        EducationDetailActivity page = startNext(list, EducationDetailActivity.class);
        assertEquals("ĐÀN GÀ CON", header(page));
        assertTrue(page(page).contains("Theo mẹ kiếm mồi"));
    }

    /** Each Tab4 tile opens its type: title, search bar, rows of that type, its help page. */
    @Test
    public void educationTypesHaveTheirTitleSearchBarRowsAndHelpPage() {
        // Columns: tile label, header, whether the search bar is shown, first row title, and text
        // expected on the help page.
        String[][] cases = {
                {"Giáo Dục Sớm Cho Con", "GIÁO DỤC SỚM", "gone", "Trò chuyện với bé từ sơ sinh", "Giáo dục sớm là gì?"},
                {"Thơ Hay Dành Cho Bé", "THƠ HAY CHO BÉ", "shown", "Con mèo", "Thơ hay cho bé"},
                {"Bài Hát Ru Con Ngủ", "HÁT RU CHO BÉ NGỦ", "shown", "Ầu ơ ví dầu", "Hát ru cho bé ngủ"}};
        for (String[] c : cases) {
            EducationActivity list = fromTile(Tab4Fragment.class, false, c[0], EducationActivity.class);
            assertEquals(c[1], header(list));
            // The early-education type hides its search bar, while poems and lullabies show it.
            assertEquals(c[2], list.findViewById(R.id.top_control).getVisibility() == View.GONE ? "gone" : "shown");
            ListView rows = list.findViewById(R.id.listView);
            assertEquals(c[3], rows(rows, R.id.text_row_title).get(0));
            // Each type's first row has a background drawable on its index label.
            assertNotNull(rows.getAdapter().getView(0, null, rows).findViewById(R.id.lbl_index).getBackground());
            // The header's right button opens the help page in a WebviewActivity.
            click(list.findViewById(R.id.image_right));
            assertTrue(c[0], page(startNext(list, WebviewActivity.class)).contains(c[4]));
        }
    }

    @Test
    public void storiesByCategoryAndKeywordOpenTheStoryAndTheIntroPage() {
        StoriesActivity list = fromTile(Tab4Fragment.class, false, "Đọc Truyện Cho Bé Nghe", StoriesActivity.class);
        ListView rows = list.findViewById(R.id.listView);
        // The default category lists three stories.
        assertEquals(Arrays.asList("Sự tích cây vú sữa", "Thánh Gióng", "Sự tích trầu cau"), rows(rows, R.id.text_row_title));
        // OxSpinner.getSpinner gets the spinner behind the order button, and selecting position 1
        // switches the category.
        OxSpinner.getSpinner(list.findViewById(R.id.btn_order)).setSelection(1);
        // The main looper runs briefly so the selection callback reloads the list.
        idle(100);
        assertEquals(Arrays.asList("Rùa và Thỏ", "Ếch ngồi đáy giếng", "Đàn kiến và chú dế"), rows(rows, R.id.text_row_title));
        // The keyword search applies within the chosen category.
        type(list, "tho");
        assertEquals(Arrays.asList("Rùa và Thỏ"), rows(rows, R.id.text_row_title));
        tap(rows, 0);
        StoryDetailActivity page = startNext(list, StoryDetailActivity.class);
        assertEquals("RÙA VÀ THỎ", header(page));
        assertTrue(page(page).contains("Thỏ chê Rùa chậm chạp"));
        click(list.findViewById(R.id.image_right));
        WebviewActivity intro = startNext(list, WebviewActivity.class);
        assertEquals("ĐỌC TRUYỆN CHO BÉ", header(intro));
        assertTrue(page(intro).contains("Đọc truyện mỗi tối"));
    }

    /** Tab2's milestone and clothing lists open their pages. */
    @Test
    public void milestonesAndClothingListsOpenTheirPages() {
        MilestonesActivity milestones = fromTile(Tab2Fragment.class, false, "Các Cột Mốc Phát Triển", MilestonesActivity.class);
        assertEquals("CỘT MỐC PHÁT TRIỂN", header(milestones));
        ListView rows = milestones.findViewById(R.id.listView);
        // Eight milestone rows, and each row must get its own icon.
        assertEquals(8, rows(rows, R.id.text_row_title).size());
        for (int i = 0; i < 8; i++) {
            // The message names the expected icon by its number, which is the position plus one.
            assertNotNull("icon_milestone_" + (i + 1), rows.getAdapter().getView(i, null, rows).findViewById(R.id.lbl_index).getBackground());
        }
        // Position 2 opens the teething page.
        tap(rows, 2);
        MilestonesDetailActivity milestone = startNext(milestones, MilestonesDetailActivity.class);
        assertEquals("BÉ MỌC RĂNG", header(milestone));
        assertTrue(page(milestone).contains("Chiếc răng đầu tiên"));

        // A new Home is started from scratch for the clothing tile.
        WearingActivity wearing = fromTile(Tab2Fragment.class, false, "Quần Áo & Trang Phục", WearingActivity.class);
        assertEquals("QUẦN ÁO CHO CON", header(wearing));
        rows = wearing.findViewById(R.id.listView);
        assertEquals(5, rows(rows, R.id.text_row_title).size());
        tap(rows, 2);
        WearingDetailActivity clothing = startNext(wearing, WearingDetailActivity.class);
        assertEquals("MẶC CHO BÉ MÙA ĐÔNG", header(clothing));
        assertTrue(page(clothing).contains("Mặc nhiều lớp mỏng"));
    }

    @Test
    public void feedingShowsMilkThenWeaningAndARowOpensItsPage() {
        EatDrinkActivity list = fromTile(Tab2Fragment.class, false, "Ăn & Uống Sữa", EatDrinkActivity.class);
        ListView rows = list.findViewById(R.id.listView);
        // The milk list comes first, with four rows.
        assertEquals("UỐNG SỮA", header(list));
        assertEquals(4, rows(rows, R.id.text_row_title).size());
        assertEquals("Sữa mẹ - nguồn dinh dưỡng tốt nhất", rows(rows, R.id.text_row_title).get(0));
        // button2 switches the same screen to the weaning list, with five rows and a new header.
        click(list.findViewById(R.id.button2));
        // Looked up again by id, so the rows are read from whichever list view the screen holds
        // after the switch.
        rows = list.findViewById(R.id.listView);
        assertEquals("ĂN DẶM", header(list));
        assertEquals(5, rows(rows, R.id.text_row_title).size());
        tap(rows, 1);
        // Feeding rows open in the milestone detail screen.
        MilestonesDetailActivity page = startNext(list, MilestonesDetailActivity.class);
        assertEquals("ĂN DẶM 6 - 7 THÁNG", header(page));
        assertTrue(page(page).contains("bột hoặc cháo rây loãng"));
        // button1 switches back to the milk list.
        click(list.findViewById(R.id.button1));
        assertEquals("UỐNG SỮA", header(list));
        assertEquals("Sữa mẹ - nguồn dinh dưỡng tốt nhất", rows(list.findViewById(R.id.listView), R.id.text_row_title).get(0));
    }

    // ---- the user's steps, shared with ArticlesTest ----

    /** Starts Home, shows the tab of {@code tab}, (mother set if asked) taps the tile labelled {@code label}. */
    static <T extends Activity> T fromTile(Class<? extends Fragment> tab, boolean mother, String label, Class<T> screen) {
        // Each call starts a new Home screen.
        HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Only Tab2Fragment selects tab 2; any other fragment class taps tab 4.
        click(home.findViewById(tab == Tab2Fragment.class ? R.id.tab_2 : R.id.tab_4));
        // One second of main-looper time lets the tab's fragment attach and lay out its view.
        idle(1000);
        View tabView = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The class must match exactly, so a subclass of tab is not picked.
            if (f.getClass() == tab) tabView = f.getView();
        }
        if (mother) {
            // The tab's button2 switches to the mother's tiles before the tile is looked up.
            click(tabView.findViewById(R.id.button2));
        }
        GridView grid = tabView.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Tiles are matched by their adapter item's title, so label must equal it exactly.
            if (((GirdViewAdapter.Item) grid.getAdapter().getItem(i)).title.equals(label)) {
                // The position is also passed as the row id.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return startNext(home, screen);
            }
        }
        // Reached only when no tile title equals label.
        throw new AssertionError("no tile " + label);
    }

    /** A tap; then the main looper runs, so ButterKnife's debounced buttons take the next tap. */
    static void click(View view) {
        view.performClick();
        idle(0);
    }

    static List<String> rows(ListView list, int textId) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built anew from the adapter with no recycled view, so the text is what
            // the adapter binds for that position; an empty adapter gives an empty list.
            shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return shown;
    }

    static void tap(ListView list, int position) {
        // Passes the list's own item id for the position, as a real tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    /**
     * Only the search box text is set; the shown results change with no key press or submit, so
     * the screens filter on the text change.
     */
    static void type(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.input_search)).setText(text);
    }

    static String header(Activity screen) {
        // Reads the screen's header title as shown, for example in upper case.
        return ((TextView) screen.findViewById(R.id.header_title)).getText().toString();
    }

}
