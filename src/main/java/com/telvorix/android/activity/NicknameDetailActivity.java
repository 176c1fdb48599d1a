/*
 * Shows one HTML content record in a WebView under a header that carries the title. The caller
 * passes the content id in EXTRA_TAG and the title in EXTRA_TITLE. initComponents reads the
 * extras, builds the HTML wrapper strings, sets up the header, and then loads the page, in that
 * order. Each later step depends on the fields the earlier steps fill. The right header button
 * scrolls the enclosing ScrollView back to the top.
 */
package com.telvorix.android.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import butterknife.BindView;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;

public class NicknameDetailActivity extends BaseActivity {


    public static final String EXTRA_TAG = "EXTRA_TAG";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;

    public int tag;
    public String title;
    public String htmlHeader;
    public String htmlFooter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initComponents() {
        // Must run first, since initUI and initWebview read title and tag. initData must also
        // precede initWebview, which wraps the page in htmlHeader and htmlFooter.
        getDataFromExtra();
        initData();
        initUI();
        initWebview();
        refreshScreen();
    }

    private void getDataFromExtra() {
        if (getIntent().getExtras() != null) {
            // If EXTRA_TAG is absent, the id defaults to 0.
            tag = getIntent().getIntExtra(EXTRA_TAG, 0);
            title = getIntent().getStringExtra(EXTRA_TITLE);
        }
    }

    private void initData() {
        htmlHeader = "<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">" +
                "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}" +
                "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}" +
                "*{-webkit-user-select:none}" +
                "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#022410;}" +
                " b{font-family:MyFontBold;}" +
                "</style></head><body>";
        htmlFooter = "</body></html>";
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, title.toUpperCase(),R.drawable.btn_go_to_top);
        // Alpha 1 out of 255 makes the background almost fully transparent black.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The page is the upper-cased title, centered in bold red, followed by the stored HTML for
        // tag.
        String htmlContent = String.format("<center><b style=\"color:red\">%s</b></center><br>%s", title.toUpperCase(), DatabaseManager.getHTMLById(tag).content);
        htmlContent = String.format("%s%s%s", htmlHeader, htmlContent, htmlFooter);
        // The base URL makes relative image paths in the content resolve under the app's
        // images/HTML asset folder.
        mWebView.loadDataWithBaseURL("file:///android_asset/images/HTML/", htmlContent, "text/html", "UTF-8", null);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from following links, so tapping a link leaves
                // the page as it is.
                return true;
            }
        });
    }


    @Override
    public void onRightClick() {
        // Animates the ScrollView's scrollY property from its current offset down to 0 over 400
        // ms, bringing the page back to the top.
        ObjectAnimator anim = ObjectAnimator.
                ofInt(scrollViewMain, "scrollY",  scrollViewMain.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }


}
