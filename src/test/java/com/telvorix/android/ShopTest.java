package com.telvorix.android;

import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.ShopProductionsActivity;
import com.telvorix.android.activity.WebviewActivity;
import com.telvorix.android.view.spinner.OxSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.telvorix.android.FingerprintTest.intent;
import static com.telvorix.android.FingerprintTest.footer;
import static com.telvorix.android.FingerprintTest.tab5;
import static com.telvorix.android.TestSupport.text;
import static com.telvorix.android.TestSupport.idle;
import static com.telvorix.android.TestSupport.start;
import static com.telvorix.android.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop from Tab5's footer: products by type and keyword (Room roomdb), a product's page and its links. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Test
    public void shopFromTab5FiltersByTypeAndKeywordAndOpensTheProductPage() {
        // tab5() and footer() come from FingerprintTest and return the home screen on Tab5 and a
        // footer control.
        HomeActivity home = tab5();
        footer(home, R.id.gotoShop).performClick();
        ShopProductionsActivity shop = startNext(home, ShopProductionsActivity.class);
        assertEquals("SHOP BẦU BON BON", text(shop, R.id.header_title));
        // The shop opens on the "newborn" type, which lists the three products below.
        assertEquals("Dành cho trẻ sơ sinh", OxSpinner.getSelectedValue(shop.findViewById(R.id.btn_order)));
        GridView grid = shop.findViewById(R.id.gridView);
        assertEquals(Arrays.asList("Bộ quần áo sơ sinh", "Khăn sữa sợi tre", "Tã dán sơ sinh"), labels(grid));
        // Position 2 is the third type of the list checked in the next test, and the idle lets the
        // selection callback reload the grid.
        OxSpinner.getSpinner(shop.findViewById(R.id.btn_order)).setSelection(2);
        idle(100);
        assertEquals(Arrays.asList("Bình sữa 240ml", "Xe đẩy gấp gọn"), labels(grid));
        ((EditText) shop.findViewById(R.id.input_search)).setText("xe");
        assertEquals(Arrays.asList("Xe đẩy gấp gọn"), labels(grid));
        // Clicking the only remaining item opens its product page.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        WebviewActivity product = startNext(shop, WebviewActivity.class);
        assertEquals("CHI TIẾT SẢN PHẨM", text(product, R.id.header_title));
        WebView web = product.findViewById(R.id.webView);
        // The asset base URL lets relative image names in the HTML, such as shop_product_6.jpg,
        // resolve to bundled images.
        assertEquals("file:///android_asset/BonBonImages/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        for (String part : new String[]{"<b>Xe đẩy gấp gọn</b>", "shop_product_6.jpg", "Giá tham khảo: 1.850.000 VNĐ",
                "href=\"http://openfacebookapp_shopmevabe/\"", "href=\"#howToBuyProduct\""}) {
            assertTrue(part, page.contains(part));
        }
        // The fake host link is taken over by the app, and with no Facebook app installed it opens
        // the page's https address.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://openfacebookapp_shopmevabe/"));
        assertEquals("https://www.facebook.com/example.page.two", shadowOf(product).getNextStartedActivity().getDataString());
        // An in-page anchor is not overridden, so the WebView scrolls to it itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/BonBonImages/#howToBuyProduct"));
        // with the Facebook app installed, the links open the pages in it
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(product.getPackageManager()).installPackage(facebook);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://openfacebookapp_shopbau/"));
        assertEquals("fb://page/YOUR_FACEBOOK_PAGE_ID_1", shadowOf(product).getNextStartedActivity().getDataString());
    }

    @Test
    public void keywordSearchesWithinTheChosenTypeAndClearShowsTheWholeType() {
        ShopProductionsActivity shop = start(ShopProductionsActivity.class, intent(ShopProductionsActivity.class));
        // The spinner holds six product types in this order.
        assertEquals(Arrays.asList("Dành cho mẹ bầu", "Dành cho mẹ sau sinh", "Đồ dùng cho bé", "Đồ chơi cho bé",
                "Dành cho trẻ sơ sinh", "Sữa và dinh dưỡng"), ((OxSpinner) shop.findViewById(R.id.btn_order)).getData());
        GridView grid = shop.findViewById(R.id.gridView);
        EditText search = shop.findViewById(R.id.input_search);
        // "SINH" matches both items containing "sinh" regardless of case, and "Khăn sữa sợi tre"
        // drops out.
        search.setText("SINH");
        assertEquals(Arrays.asList("Bộ quần áo sơ sinh", "Tã dán sơ sinh"), labels(grid));
        // "Bình sữa" belongs to another type, so nothing matches while the newborn type is chosen.
        search.setText("Bình sữa");
        assertEquals(0, labels(grid).size());
        // The clear button empties the search box and shows the whole type again.
        shop.findViewById(R.id.btn_clear).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(3, labels(grid).size());
    }

    private static List<String> labels(GridView grid) {
        List<String> labels = new ArrayList<>();
        // Each item view is built fresh with no recycled view, so every label is read even when
        // the grid has not laid them out.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            labels.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.label)).getText().toString());
        }
        return labels;
    }
}
