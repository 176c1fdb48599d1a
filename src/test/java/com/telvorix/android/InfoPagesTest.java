/*
 * Robolectric tests cover three paths. First, WebviewActivity pages chosen by the EXTRA_TAG
 * string. Second, the FAQ page's agree button, which stores a region in Hawk that the home tabs
 * then follow. Third, WebviewFromHTMLFileActivity, which loads a bundled asset page by URL. Home
 * screens come from FingerprintTest.tab5(). Tab tiles are read from GirdViewAdapter.Item titles,
 * and page text from TestSupport.page. Every tagged page is also checked to refuse an outside
 * link.
 */
package com.telvorix.android;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;


import com.orhanobut.hawk.Hawk;
import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.WebviewActivity;
import com.telvorix.android.activity.WebviewFromHTMLFileActivity;
import com.telvorix.android.activity.WonderWeekActivity;
import com.telvorix.android.adapter.GirdViewAdapter;
import com.telvorix.android.fragment.Tab1Fragment;
import com.telvorix.android.fragment.Tab2Fragment;
import com.telvorix.android.fragment.Tab5Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static com.telvorix.android.FingerprintTest.intent;
import static com.telvorix.android.FingerprintTest.fragmentView;
import static com.telvorix.android.TestSupport.page;
import static com.telvorix.android.FingerprintTest.tab5;
import static com.telvorix.android.FingerprintTest.tap;
import static com.telvorix.android.TestSupport.text;
import static com.telvorix.android.TestSupport.idle;
import static com.telvorix.android.TestSupport.start;
import static com.telvorix.android.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebviewActivity's pages by tag, the FAQ's "agree" (region) and WebviewFromHTMLFileActivity's bundled page. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Test
    public void faqFromTab5AgreeSetsTheRegionAndTab1AndTab2FollowIt() {
        HomeActivity home = tab5();
        // Before agreeing, the fourth Tab2 tile is the vaccination book.
        assertEquals("Sổ Tiêm Chủng", tab2Titles(home)[3]);
        WebviewActivity faq = openFaq(home);
        assertEquals("GIẢI ĐÁP THẮC MẮC", text(faq, R.id.header_title));
        assertTrue(page(faq).contains("<img src=\"html_FAQs.jpg\"") && page(faq).contains("Ứng dụng dành cho ai?"));
        assertEquals(View.VISIBLE, faq.findViewById(R.id.agree).getVisibility());
        faq.findViewById(R.id.agree).performClick();
        // Agreeing stores region 1 under KEY_REGION and closes the page.
        assertEquals(1, (int) Hawk.get("KEY_REGION", 0));
        assertTrue(faq.isFinishing());

        // the home screen as the app next builds it
        HomeActivity next = tab5();
        // A home built after the region change shows the wonder-week tile in that slot.
        assertEquals("Tuần Khủng Hoảng", tab2Titles(next)[3]);
        tap(next.findViewById(R.id.tab_1));
        idle(1000);
        // Tab1's fourth button now opens WonderWeekActivity.
        tap(fragmentView(next, Tab1Fragment.class).findViewById(R.id.btn4));
        startNext(next, WonderWeekActivity.class);
        tap(next.findViewById(R.id.tab_5));
        idle(1000);
        // Starts queued by the tab switch are cleared, so openFaq's startNext reads the FAQ page.
        shadowOf(next).clearNextStartedActivities();
        // Once the region is set, the FAQ no longer offers agree.
        assertEquals(View.GONE, openFaq(next).findViewById(R.id.agree).getVisibility());
    }

    @Test
    public void eachTagShowsItsTitleAndPageWithItsImagesAndBlocksLinks() throws Exception {
        // Each row holds a tag, the expected header, a phrase the page must contain, and
        // optionally an image the page references.
        String[][] pages = {
                {"TAG_EDUCATION", "GIÁO DỤC SỚM CHO TRẺ", "Giáo dục sớm là gì?"},
                {"TAG_THO", "THƠ HAY CHO BÉ", "Thơ hay cho bé"},
                {"TAG_TRUYEN", "ĐỌC TRUYỆN CHO BÉ", "Đọc truyện cho bé nghe"},
                {"TAG_HATRU", "HÁT RU CHO BÉ NGỦ", "Hát ru cho bé ngủ"},
                {"TAG_WONDERWEEK", "TUẦN KHỦNG HOẢNG", "Các tuần khủng hoảng trong 20 tháng đầu", "html_ww_details.jpg"},
                {"TAG_WONDERWEEK_GIAITHICH", "GIẢI THÍCH", "Tính tuần khủng hoảng cho bé như thế nào mới đúng?", "html_ww_mode.jpg"},
                {"TAG_GIAIDAPTHACMAC", "GIẢI ĐÁP THẮC MẮC", "Ứng dụng dành cho ai?", "html_FAQs.jpg"},
        };
        for (String[] p : pages) {
            WebviewActivity screen = start(WebviewActivity.class, intent(WebviewActivity.class).putExtra("EXTRA_TAG", p[0]));
            // The tag is the assertion message, so a failure names the page.
            assertEquals(p[0], p[1], text(screen, R.id.header_title));
            WebView web = screen.findViewById(R.id.webView);
            assertEquals("file:///android_asset/images/HTML/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
            assertTrue(p[0], page(screen).contains(p[2]));
            if (p.length > 3) {
                assertTrue(page(screen).contains("src=\"" + p[3] + "\""));
                // AssetManager.open throws if the file is absent, so this proves the referenced
                // image ships with the app.
                screen.getAssets().open("images/HTML/" + p[3]).close();
            }
            // Only the FAQ tag shows the agree button.
            assertEquals(p[0], p[0].equals("TAG_GIAIDAPTHACMAC") ? View.VISIBLE : View.GONE, screen.findViewById(R.id.agree).getVisibility());
            // A true return means the WebViewClient handles the URL itself, so the link does not
            // load inside the page.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/"));
        }
    }

    @Test
    public void bundledFaqPageLoadsFromTheAppsAssets() throws Exception {
        WebviewFromHTMLFileActivity screen = start(WebviewFromHTMLFileActivity.class,
                intent(WebviewFromHTMLFileActivity.class).putExtra("EXTRA_TAG", "TAG_GIAIDAPTHACMAC"));
        assertEquals("GIẢI ĐÁP THẮC MẮC", text(screen, R.id.header_title));
        WebView web = screen.findViewById(R.id.webView);
        // This screen loads its page by URL from the assets, not through loadDataWithBaseURL.
        assertEquals("file:///android_asset/giaidapthacmac/index.html", shadowOf(web).getLastLoadedUrl());
        // The bundled file is read directly, confirming the asset exists and is the FAQ page.
        try (InputStream in = screen.getAssets().open("giaidapthacmac/index.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>Giải đáp thắc mắc</title>"));
        }
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/"));
        // An intent with no EXTRA_TAG leaves the header empty and loads no URL.
        screen = start(WebviewFromHTMLFileActivity.class, intent(WebviewFromHTMLFileActivity.class).putExtra("other", 1));
        assertEquals("no tag: a blank page", "", text(screen, R.id.header_title));
        assertNull(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static WebviewActivity openFaq(HomeActivity home) {
        // The tile is found by title, not by position, because tile order can depend on the
        // region. Entries that are not GirdViewAdapter.Item are skipped.
        GridView grid = fragmentView(home, Tab5Fragment.class).findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof GirdViewAdapter.Item && ((GirdViewAdapter.Item) item).title.equals("Giải Đáp Thắc Mắc")) {
                grid.performItemClick(null, i, i);
                return startNext(home, WebviewActivity.class);
            }
        }
        // The test fails here when no tile carries the FAQ title.
        throw new AssertionError("no FAQ tile");
    }

    /** The tile titles Tab2 shows, then back to Tab5. */
    private static String[] tab2Titles(HomeActivity home) {
        tap(home.findViewById(R.id.tab_2));
        // The looper must run before the fragment swap finishes and fragmentView can find Tab2.
        idle(1000);
        GridView grid = fragmentView(home, Tab2Fragment.class).findViewById(R.id.gridView);
        String[] titles = new String[grid.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) titles[i] = ((GirdViewAdapter.Item) grid.getAdapter().getItem(i)).title;
        tap(home.findViewById(R.id.tab_5));
        idle(1000);
        shadowOf(home).clearNextStartedActivities(); // Tab5's notification permission request
        return titles;
    }
}
