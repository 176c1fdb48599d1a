/*
 * Displays one Milestones item, received as a serialized extra, as an HTML page in a WebView.
 * initData reads the item and builds a page head with embedded font faces and body styling. initUI
 * titles the header with the upper-cased name. loadWebview places a red centred title and the
 * item's content between head and tail and loads the result. The order matters because initUI and
 * loadWebview both read milestone. onRightClick scrolls the surrounding ScrollView back to the
 * top.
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
import com.telvorix.android.dbmanager.model.Milestones;

public class EatDrinkDetailActivity extends BaseActivity {
    public static final String EXTRA_MILESTONES = "EXTRA_MILESTONES";
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;

    public Milestones milestone;

    public String htmlHead;
    public String htmlTail;
    public String pageContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initComponents() {
        initData();
        initUI();
        loadWebview();
        refreshScreen();
    }

    private void initData() {
        // Without extras, milestone stays null and the name lookups in initUI and loadWebview then
        // fail, so callers must pass EXTRA_MILESTONES.
        if (getIntent().getExtras() != null) {
            milestone = (Milestones) getIntent().getSerializableExtra(EXTRA_MILESTONES);
        }
        htmlHead = "<html><head><meta charset=\"UTF-8\">"
                + "<style type=\"text/css\">"
                + "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#022410;} b{font-family:MyFontBold;}"
                + "</style>"
                + "</head><body>";

        htmlTail = "</body></html>";
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, milestone.name.toUpperCase(), R.drawable.btn_go_to_top);
        // An alpha of 1 out of 255 makes the WebView background almost fully transparent, so the
        // layout behind it shows through.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebview() {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The content is inserted as raw HTML, so markup stored in it is rendered rather than
        // escaped.
        pageContent = String.format("<center><b style=\"color:red\">%s</b></center><br>%s", milestone.name.toUpperCase(), milestone.content);

        // The asset base URL lets relative references in the stored content resolve against the
        // app's assets.
        mWebView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHead, pageContent, htmlTail), "text/html", "UTF-8", null);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            // links inside the page are not followed
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    @Override
    public void onRightClick() {
        // Animates scrollY from the current offset to 0 over 400 ms instead of jumping straight to
        // the top.
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollViewMain, "scrollY", scrollViewMain.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }
}
