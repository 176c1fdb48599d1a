/*
 * Shows a bundled HTML page in a WebView, choosing the page and header from a string tag passed in
 * the launching Intent. initComponents first reads the tag, then builds the header from it, then
 * configures the WebView and loads the matching asset page, and finally calls refreshScreen. The
 * tag is read first because every later step branches on it. The header's right button animates
 * the surrounding ScrollView back to the top.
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

public class WebviewFromHTMLFileActivity extends BaseActivity {
    public static final String EXTRA_TAG = "EXTRA_TAG";
    public static final String TAG_GIAIDAPTHACMAC = "TAG_GIAIDAPTHACMAC";

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;

    public String extraTag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * The order matters: getDataFromExtra must run before initUI and initWebviewContent, because
     * both read extraTag. Called any later, extraTag would still be null, so the header would get
     * an empty title and the WebView would stay blank.
     */
    @Override
    public void initComponents() {
        getDataFromExtra();
        initData();
        initUI();
        initWebviewContent();
        refreshScreen();
    }

    private void getDataFromExtra() {
        // With no extras at all, extraTag stays null, which the later steps treat as "no page".
        if(getIntent().getExtras() != null){
            extraTag = getIntent().getStringExtra(EXTRA_TAG);
        }
    }

    private void initUI() {
        // Only the recognised tag gets a title and a right-hand icon; any other tag passes an
        // empty title and 0 for the right icon.
        if(TAG_GIAIDAPTHACMAC.equals(extraTag)){
            setupHeader(R.drawable.btn_back,"GIẢI ĐÁP THẮC MẮC",R.drawable.btn_go_to_top);
        }else {
            setupHeader(R.drawable.btn_back,"",0);
        }

        // The alpha here is 1 out of 255, so the WebView's background is black at almost full
        // transparency.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebviewContent() {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The text zoom percentage comes from an integer resource, not a constant, so it can vary
        // with the resource configuration.
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Only this tag loads a page; any other tag, or none, leaves the WebView blank.
        if (extraTag != null) switch (extraTag){
            case TAG_GIAIDAPTHACMAC:
                mWebView.loadUrl("file:///android_asset/giaidapthacmac/index.html");
                break;
        }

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
                // links clicked in the page are not followed
                return true;
            }
        });
    }

    public void initData(){
    }

    @Override
    public void onRightClick() {
        // Animates scrollY from its current value to 0 over 400 ms, so the ScrollView holding the
        // WebView returns to the top.
        ObjectAnimator animation = ObjectAnimator.ofInt(scrollViewMain, "scrollY", scrollViewMain.getScrollY(), 0);
        animation.setDuration(400);
        animation.start();
    }
}
