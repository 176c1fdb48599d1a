/*
 * Robolectric tests that open Tab4 tiles and check the screens that follow. One test follows a
 * category tile to an article list, checks the titles and a loaded thumbnail, then taps a row and
 * checks the article page's header, its HTML and the asset base URL. The other opens two tiles
 * that lead straight to an article.
 */
package com.telvorix.android;

import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvorix.android.activity.ArticleActivity;
import com.telvorix.android.activity.ArticleDetailActivity;
import com.telvorix.android.fragment.Tab4Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.telvorix.android.ReadingTest.fromTile;
import static com.telvorix.android.ReadingTest.header;
import static com.telvorix.android.TestSupport.page;
import static com.telvorix.android.ReadingTest.rows;
import static com.telvorix.android.ReadingTest.tap;
import static com.telvorix.android.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab4's mother tiles, the article lists with thumbnails and the article pages. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Test
    public void categoryTileListsArticlesAndOpensOne() {
        ArticleActivity list = fromTile(Tab4Fragment.class, true, "Vấn Đề Về Sữa Mẹ", ArticleActivity.class);
        assertEquals("SỮA MẸ", header(list));
        ListView rows = list.findViewById(R.id.listView);
        assertEquals(Arrays.asList("Làm gì khi mẹ ít sữa?", "Tắc tia sữa", "Hút và trữ sữa mẹ"), rows(rows, R.id.txtFoodName));
        // The first row's thumbnail must be a BitmapDrawable holding a real bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.imgThumb)).getDrawable()).getBitmap());
        // Index 1 is "Tắc tia sữa", whose page is checked next.
        tap(rows, 1);
        ArticleDetailActivity article = startNext(list, ArticleDetailActivity.class);
        assertEquals("TẮC TIA SỮA", header(article));
        String html = page(article);
        // The page refers to its images by paths relative to the base URL.
        assertTrue(html.contains("<img src=\"ArticleImages/25-MilkAfter/art_25_2.jpg\""));
        assertTrue(html.contains("Bầu ngực căng cứng"));
        // With the asset folder as base URL, those relative image paths load from the app's
        // assets.
        assertEquals("file:///android_asset/", shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().baseUrl);
    }

    @Test
    public void directTilesOpenArticles1And18() {
        // These tiles open ArticleDetailActivity directly, with no list in between.
        ArticleDetailActivity vitamins = fromTile(Tab4Fragment.class, true, "Bổ Sung Vitamin Sau Sinh", ArticleDetailActivity.class);
        assertEquals("BỔ SUNG VITAMIN VÀ KHOÁNG CHẤT SAU SINH", header(vitamins));
        assertTrue(page(vitamins).contains("ArticleImages/19-VitaminSauSinh/art_19_1.jpg"));
        ArticleDetailActivity beauty = fromTile(Tab4Fragment.class, true, "Làm Đẹp Sau Sinh", ArticleDetailActivity.class);
        assertEquals("LÀM ĐẸP AN TOÀN SAU SINH", header(beauty));
        assertTrue(page(beauty).contains("ArticleImages/23-BeautifulAfter/art_23_1.jpg"));
        assertTrue(page(beauty).contains("retinoid"));
    }
}
