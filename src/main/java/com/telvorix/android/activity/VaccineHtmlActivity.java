/*
 * Shows one VaccineHTML article, passed in the intent by VaccineActivity, as a styled HTML page in
 * a WebView. initData reads the item and builds the page head and foot, and initUI sets the header
 * from the title. loadWebview wraps the centered uppercased title and the stored content in that
 * head and foot and loads the result from a string. The header's right button scrolls back to the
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
import com.telvorix.android.dbmanager.model.VaccineHTML;

public class VaccineHtmlActivity extends BaseActivity {
    public static final String EXTRA_VACCINE = "EXTRA_VACCINE";

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;

    public VaccineHTML vaccineHtml;
    public String body;
    public String htmlHead;
    public String htmlFoot;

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
        if(getIntent().getExtras()!= null){
            vaccineHtml = (VaccineHTML) getIntent().getSerializableExtra(EXTRA_VACCINE);
        }

        // The head embeds two fonts from the app assets, disables text selection and styles the
        // body and bold text; htmlFoot closes the tags it leaves open.
        htmlHead = "<html><head>" +
                "<meta charset=\"UTF-8\">"+
                "<style type=\"text/css\">"+
                "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}"+
                "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}"+
                "*{-webkit-user-select:none}"+
                "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#022410;} " +
                "b{font-family:MyFontBold;}</style></head><body>";
        htmlFoot = "</body></html>";
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, vaccineHtml.title.toUpperCase(), R.drawable.btn_go_to_top);
        // An alpha of 1 out of 255 makes the background almost fully transparent.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebview() {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // content is inserted as raw HTML, so its markup renders instead of showing as text.
        body = String.format(
                "<center><b style=\"color:red\">%s</b></center><br>" +
                        "%s",
                vaccineHtml.title.toUpperCase(),
                vaccineHtml.content);

        String html = String.format("%s%s%s", htmlHead, body, htmlFoot);

        // Relative paths in content resolve from the assets root, unlike the images/HTML base that
        // VaccineDetailActivity uses.
        mWebView.loadDataWithBaseURL("file:///android_asset/", html,"text/html", "UTF-8", null);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Consumes every link navigation, so the loaded page is never replaced.
                return true;
            }
        });
    }

    @Override
    public void onRightClick() {
        // Scrolls the outer ScrollView from its current position back to the top over 400 ms.
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollViewMain, "scrollY",  scrollViewMain.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }
}
