/*
 * Shows one Stories item, received as a serialized extra, as styled HTML in a WebView inside a
 * scroll view. initComponents fixes the order: initData reads the story and builds the HTML head
 * and foot, initUI puts the upper-cased name in the header, and loadWebview wraps a red title and
 * the content between head and foot before loading it. onRightClick animates the scroll view back
 * to the top.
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
import com.telvorix.android.dbmanager.model.Stories;

public class StoryDetailActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;

    /**
     * Set only when the launching intent has extras, yet initUI and loadWebview read it with no
     * null check, so the activity must be started with EXTRA set.
     */
    public Stories story;
    public String htmlBody;
    public String htmlHead;
    public String htmlFoot;

    public static final String EXTRA = "EXTRA";

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initComponents() {
        // initData must run first, because initUI reads story.name and loadWebview needs htmlHead
        // and htmlFoot.
        initData();
        initUI();
        loadWebview();
    }

    private void initData() {
        if (getIntent().getExtras() != null) {
            story = (Stories) getIntent().getSerializableExtra(EXTRA);
        }
        // The fonts use absolute asset URLs, so they load whatever base URL the page is given.
        htmlHead = "<html><head>" +
                "<meta charset=\"UTF-8\">" +
                "<style type=\"text/css\">" +
                "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}" +
                "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}" +
                "*{-webkit-user-select:none}" +
                "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#022410;} " +
                "b{font-family:MyFontBold;}" +
                "</style></head><body>";

        htmlFoot = "</body></html>";

    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, story.name.toUpperCase(), R.drawable.btn_go_to_top);
        // Alpha 1 out of 255 gives an almost fully transparent background, so the layout behind
        // the WebView shows through.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebview() {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // story.content is inserted as raw HTML, so its tags are rendered rather than shown as
        // text.
        htmlBody = String.format("<center><b style=\"color:red\">%s</b></center><br>%s", story.name.toUpperCase(), story.content);
        String htmlAll = String.format("%s%s%s", htmlHead, htmlBody, htmlFoot);
        mWebView.loadDataWithBaseURL("file:///android_asset/", htmlAll, "text/html", "UTF-8", null);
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
                // Returning true stops the WebView from following a link, and since nothing else
                // happens the tap is ignored.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    @Override
    public void onRightClick() {
        // Animates scrollY from the current offset down to 0 over 400 ms.
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollViewMain, "scrollY", scrollViewMain.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }
}
