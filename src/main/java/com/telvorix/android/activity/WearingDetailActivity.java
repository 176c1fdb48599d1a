/*
 * Shows one Wearing record from the EXTRA_WEARING intent extra as styled HTML in a WebView.
 * initData must run first, because initUI and loadWebview both read wearing.name. The page is
 * built as htmlHead, then a centred title and the record's content, then htmlTail. onRightClick
 * animates the ScrollView back to the top.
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
import com.telvorix.android.dbmanager.model.Wearing;

public class WearingDetailActivity extends BaseActivity {
    public static final String EXTRA_WEARING = "EXTRA_WEARING";
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;
    public Wearing wearing;
    public String contentHtml, htmlHead, htmlTail;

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
        // wearing is set only when extras exist, so the launching intent must carry EXTRA_WEARING
        // for the later wearing.name reads.
        if (getIntent().getExtras() != null) {
            wearing = (Wearing) getIntent().getSerializableExtra(EXTRA_WEARING);
        }

        // Loads two bundled asset fonts, regular for the body and bold for b tags, and disables
        // text selection. The body is left open so content can be appended before htmlTail closes
        // it.
        htmlHead = "<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#022410;} b{font-family:MyFontBold;}</style></head><body>";
        htmlTail = "</body></html>";
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, wearing.name.toUpperCase(), R.drawable.btn_go_to_top);
        // Alpha 1 of 255 leaves the WebView background nearly transparent.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebview() {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // For a name "coat" with content "<p>x</p>", this gives "<center><b
        // style="color:red">COAT</b></center><br><p>x</p>"; the content goes in as raw HTML,
        // unescaped.
        contentHtml = String.format("<center><b style=\"color:red\">%s</b></center><br>%s", wearing.name.toUpperCase(), wearing.content);
        // With the asset base URL, relative references in the content resolve against the app's
        // assets.
        mWebView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHead, contentHtml, htmlTail), "text/html", "UTF-8", null);
        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Links inside the content are not followed.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    @Override
    public void onRightClick() {
        // Animates scrollY from its current value down to 0 over 400 ms.
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollViewMain, "scrollY", scrollViewMain.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }
}
