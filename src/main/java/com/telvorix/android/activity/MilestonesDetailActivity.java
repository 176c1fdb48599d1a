/*
 * Shows one milestone, received as a serializable extra, as styled HTML in a WebView inside a
 * scroll view, and scrolls that view back to the top when the header's right button is pressed.
 * initComponents must call initData first, because initUI and loadWebview both read the
 * milestone's name, and loadWebview wraps the content in the HTML header and footer set there.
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

public class MilestonesDetailActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    public static final String EXTRA_MILESTONES = "EXTRA_MILESTONES";

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;

    public Milestones milestone;

    @Override
    public void initComponents() {
        initData();
        initUI();
        loadWebview();
        refreshScreen();
    }

    public String htmlHeader, htmlFooter, contentHtml;

    private void initData() {
        if (getIntent().getExtras() != null) {
            milestone = (Milestones) getIntent().getSerializableExtra(EXTRA_MILESTONES);
        }
        // The header declares two fonts from the app's assets and styles the body; it leaves the
        // body open so the content and htmlFooter can close the document.
        htmlHeader = "<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#022410;} b{font-family:MyFontBold;}</style></head><body>";
        htmlFooter = "</body></html>";
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, milestone.name.toUpperCase(), R.drawable.btn_go_to_top);

        // An alpha of 1 out of 255 makes the WebView background almost fully transparent.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebview() {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The name is upper-cased and centred in bold red above the content, which is inserted as
        // HTML.
        contentHtml = String.format("<center><b style=\"color:red\">%s</b></center><br>%s", milestone.name.toUpperCase(), milestone.content);
        // The asset base URL lets relative paths in the content resolve against the app's assets
        // folder.
        mWebView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHeader, contentHtml, htmlFooter), "text/html", "UTF-8", null);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            // Block navigation away from the local content
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    @Override
    public void onRightClick() {
        // Animates scrollY of the outer ScrollView from its current offset to 0 over 400 ms,
        // rather than scrolling the WebView itself.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(scrollViewMain, "scrollY", scrollViewMain.getScrollY(), 0);
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }
}
