/*
 * Robolectric tests open the catalogue, the FAQ and the topic pages from Tab3 of a fresh
 * HomeActivity, reusing VaccineBookTest's openTab3 and tap. Each test checks what a list row or a
 * WebView page shows against the rows DatabaseManager returns for the same data.
 */
package com.telvorix.android;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.ListVaccinesActivity;
import com.telvorix.android.activity.VaccineActivity;
import com.telvorix.android.activity.VaccineDetailActivity;
import com.telvorix.android.activity.VaccineHtmlActivity;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.TimeLine;
import com.telvorix.android.dbmanager.model.VaccineHTML;
import com.telvorix.android.view.PinnedSectionListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.telvorix.android.VaccineBookTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vaccine catalogue by timeline → a vaccine's page; the vaccine FAQ and Tab3's topic rows. */
@RunWith(RobolectricTestRunner.class)
public class VaccineCatalogueTest {

    /**
     * The catalogue needs no book: the timelines and doses come from the shipped data.
     */
    @Test
    public void catalogueGroupsDosesUnderPinnedTimelinesAndOpensAVaccine() {
        HomeActivity home = home();
        tap(VaccineBookTest.openTab3(home).findViewById(R.id.list_vaccine));
        ListVaccinesActivity catalogue = TestSupport.startNext(home, ListVaccinesActivity.class);
        PinnedSectionListView list = catalogue.findViewById(R.id.listView);
        // The pinned-section adapter's isItemViewTypePinned is what tells header rows from dose
        // rows.
        PinnedSectionListView.PinnedSectionListAdapter pins = (PinnedSectionListView.PinnedSectionListAdapter) list.getAdapter();

        List<String> headers = new ArrayList<>();
        int rota2 = -1;
        // Each row is inflated anew with a null convertView, so rows that are off screen are
        // checked too. Headers have no index view and dose rows do.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            boolean pinned = pins.isItemViewTypePinned(list.getAdapter().getItemViewType(i));
            assertEquals(pinned, row.findViewById(R.id.index) == null);
            if (pinned) headers.add(text(row, R.id.txtName));
            // headers.size() == 3 means the row falls under the third timeline. Its Rota (Mỹ) row
            // is the second of three doses, hence "MŨI\n2/3".
            if (headers.size() == 3 && "Vắc xin Tiêu chảy do Rota virus (Mỹ)".equals(text(row, R.id.txtName))) {
                assertEquals("MŨI\n2/3", text(row, R.id.index));
                rota2 = i;
            }
        }
        List<String> timelines = new ArrayList<>();
        // There is one header per timeline, in getAllTimeLines order and upper-cased.
        for (TimeLine t : DatabaseManager.getAllTimeLines()) timelines.add(t.name.toUpperCase());
        assertEquals(timelines, headers);
        // The third timeline is 3 months, which agrees with the page's "Mũi 2: 3 tháng".
        assertEquals("3 THÁNG", headers.get(2));

        shadowOf(list).performItemClick(rota2);
        VaccineDetailActivity detail = TestSupport.startNext(catalogue, VaccineDetailActivity.class);
        // The detail header shows the vaccine's short name in upper case.
        assertEquals("ROTA (MỸ)", text(detail.getWindow().getDecorView(), R.id.header_title));
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The page is passed as the failure message so that a mismatch prints it.
        assertTrue(page, page.contains(" - Mũi 1: 2 tháng<br> - Mũi 2: 3 tháng<br> - Mũi 3: 4 tháng<br>"));
    }

    @Test
    public void faqSearchFiltersByKeywordAndOpensTheAnswer() {
        HomeActivity home = home();
        tap(VaccineBookTest.openTab3(home).findViewById(R.id.fqas));
        VaccineActivity faq = TestSupport.startNext(home, VaccineActivity.class);
        ListView list = faq.findViewById(R.id.listView);
        // An empty query returns every FAQ entry; needing more than 5 makes the later one-row
        // filters meaningful.
        int all = DatabaseManager.searchVaccineHTML("").size();
        assertTrue(all > 5);
        assertEquals(all, list.getAdapter().getCount());

        ((EditText) faq.findViewById(R.id.input_search)).setText("sot");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Trẻ bị sốt sau tiêm có sao không?", text(list.getAdapter().getView(0, null, list), R.id.text_row_title));
        ((EditText) faq.findViewById(R.id.input_search)).setText("cúm");
        assertEquals(1, list.getAdapter().getCount());
        // Clear brings back every entry.
        tap(faq.findViewById(R.id.btn_clear));
        assertEquals(all, list.getAdapter().getCount());

        ((EditText) faq.findViewById(R.id.input_search)).setText("vắc xin");
        // The item is read from the adapter before the click, so the answer screen is checked
        // against that same entry.
        VaccineHTML second = (VaccineHTML) list.getAdapter().getItem(1);
        shadowOf(list).performItemClick(1);
        VaccineHtmlActivity answer = TestSupport.startNext(faq, VaccineHtmlActivity.class);
        // The title is shown upper-cased, and the WebView page contains the entry's stored HTML
        // content.
        assertEquals(second.title.toUpperCase(), text(answer.getWindow().getDecorView(), R.id.header_title));
        assertTrue(shadowOf((WebView) answer.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(second.content));
    }

    @Test
    public void tab3TopicRowsOpenTheirPages() {
        HomeActivity home = home();
        View tab3 = VaccineBookTest.openTab3(home);
        // Row i+1 is expected to open the VaccineHTML with Id i+1, so row1 through row5 map to ids
        // 1 to 5.
        int[] rows = {R.id.row1, R.id.row2, R.id.row3, R.id.row4, R.id.row5};
        for (int i = 0; i < rows.length; i++) {
            tap(tab3.findViewById(rows[i]));
            // Each tap's intent is built into a screen, so the next loop pass reads a fresh
            // started intent.
            VaccineHtmlActivity page = TestSupport.startNext(home, VaccineHtmlActivity.class);
            VaccineHTML topic = DatabaseManager.getVaccineHTMLWithId(i + 1);
            assertEquals(topic.title.toUpperCase(), text(page.getWindow().getDecorView(), R.id.header_title));
            assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(topic.content));
        }
    }

    private static HomeActivity home() {
        // Each test builds its own HomeActivity, so no state carries over between screens.
        return TestSupport.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
