/*
 * Shows one Education record's name and content as a styled HTML page in a WebView inside a
 * ScrollView. initComponents runs initData, initUI, loadWebview and refreshScreen in that order.
 * The record is read from the launching intent and later dereferenced without a check, so the
 * activity expects EXTRA_EDUCATION to be present. The right header button scrolls the page back to
 * the top.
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
import com.telvorix.android.dbmanager.model.Education;

public class EducationDetailActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;

    public String htmlHeader;
    public String htmlFooter;
    public String htmlBody;

    public static final String EXTRA_EDUCATION = "EXTRA_EDUCATION";
    public Education education;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initComponents() {
        // Order matters: initData must set education and htmlHeader before initUI and loadWebview
        // read them.
        initData();
        initUI();
        loadWebview();
        refreshScreen();
    }

    private void initData() {
        if (getIntent().getExtras() != null) {
            // education stays null when the intent has no extras, and the next steps would then
            // throw NullPointerException on education.name.
            education = (Education) getIntent().getSerializableExtra(EXTRA_EDUCATION);
        }

        htmlHeader = "<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#022410;} b{font-family:MyFontBold;}</style></head><body>";
        htmlFooter = "</body></html>";
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, education.name.toUpperCase(), R.drawable.btn_go_to_top);

        // An alpha of 1 out of 255 makes the WebView background almost fully transparent.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebview() {

        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);

        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The name is shown in upper case as a centred red bold title. content is inserted after
        // it as HTML markup, so any tags it contains are rendered.
        htmlBody = String.format("<center><b style=\"color:red\">%s</b></center><br>%s", education.name.toUpperCase(), education.content);
        String html = String.format("%s%s%s", htmlHeader, htmlBody, htmlFooter);
        mWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);

        // Returning true from shouldOverrideUrlLoading cancels navigation, so tapping a link in
        // the content leaves the page where it is. The two page callbacks only call super.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });

    }

    @Override
    public void onRightClick() {
        // Animates the ScrollView's scrollY from its current offset down to 0 over 400 ms.
        ObjectAnimator scrollup = ObjectAnimator.ofInt(scrollViewMain, "scrollY", scrollViewMain.getScrollY(), 0);
        scrollup.setDuration(400);
        scrollup.start();
    }
}
