/*
 * Shows one TuVi12ChomSao item, received as a serialized extra, in a WebView: an info table with
 * the item's image and details sits above the item's own HTML content. initComponents runs
 * initData, initUI and loadWebview in that order, then refreshScreen. The page is loaded with the
 * assets' tuvi folder as base so the image resolves there, and onRightClick scrolls back to the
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
import com.telvorix.android.dbmanager.model.TuVi12ChomSao;

public class TuviChomSaoDetailActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;

    /**
     * Null when the intent has no extras, yet initUI and loadWebview dereference it, so the
     * activity must be started with EXTRA set.
     */
    public TuVi12ChomSao item;
    public String htmlHead;
    public String htmlFoot;

    public static final String EXTRA = "EXTRA";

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
        if (getIntent().getExtras() != null) {
            item = (TuVi12ChomSao) getIntent().getSerializableExtra(EXTRA);
        }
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
        setupHeader(R.drawable.btn_back, item.name.toUpperCase(), R.drawable.btn_go_to_top);
        // Alpha 1 out of 255 makes the WebView background nearly transparent so the layout behind
        // it shows.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebview() {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);
        String infoHeader = String.format("<table><tr><td width=\"150px\"><p><img src=\"zodiac_%s.png\" width=\"150px\"/></p>" +
                "</td>" +
                "<td style=\"padding-left:10px\">" +
                "<p style=\"color:#e7242d;\"><b>%s</b></p>" +
                "<p style=\"color:#022410;\">Ký hiệu: %s</p>" +
                "<p style=\"color:#022410;\">Con số may mắn: %s</p>" +
                "</td>" +
                "</tr>" +
                "</table>", item.Id, item.name.toUpperCase(), item.planet, item.element, item.name);
        // item.content is inserted as raw HTML between the info table and the closing tags.
        String htmlAll = String.format("%s%s%s%s", htmlHead, infoHeader, item.content, htmlFoot);
        mWebView.loadDataWithBaseURL("file:///android_asset/tuvi/", htmlAll, "text/html", "UTF-8", null);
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
                // Returning true blocks navigation, so tapping a link in the content leaves the
                // page unchanged.
                return true;
            }
        });
    }

    @Override
    public void onRightClick() {
        // Animates scrollY from the current offset to 0 over 400 ms.
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollViewMain, "scrollY", scrollViewMain.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }
}
