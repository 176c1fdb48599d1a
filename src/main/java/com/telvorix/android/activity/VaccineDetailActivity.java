/*
 * Shows one Vaccine, passed in the intent, as a styled HTML page in a WebView. initData builds the
 * page head and foot. initWebview looks up the vaccine's dose schedule in the database, turns it
 * into a timeline list, builds the body and loads the joined page from a string. The header's
 * right button scrolls the outer ScrollView back to the top. getDataFromExtra runs first, because
 * initUI and initWebview both read vaccine.
 */
package com.telvorix.android.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import butterknife.BindView;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.Vaccine;
import com.telvorix.android.dbmanager.model.VaccineTime;

public class VaccineDetailActivity extends BaseActivity {
    public static final String EXTRA_TAG = "EXTRA_TAG";

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;

    public Vaccine vaccine;
    public String htmlHead;
    public String htmlFoot;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initComponents() {
        getDataFromExtra();
        initData();
        initUI();
        initWebview();
        refreshScreen();
    }

    private void getDataFromExtra() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            vaccine = (Vaccine) bundle.getSerializable(EXTRA_TAG);
        }
    }

    private void initData() {
        // The head embeds two fonts from the app assets, turns off text selection on every
        // element, and sets body and bold styling. It leaves body open for htmlFoot to close.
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
        setupHeader(R.drawable.btn_back, vaccine.short_name.toUpperCase(), R.drawable.btn_go_to_top);
        // An alpha of 1 out of 255 makes the WebView background almost fully transparent, so the
        // layout behind it shows through.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        String timeline = "<b style=\"color:red\">Lịch tiêm chủng:</b><br>";

        // Each VaccineTime adds one line, with its timeline name looked up by t_id; v_index 1 with
        // timeline name X yields " - Mũi 1: X<br>".
        for (VaccineTime vt: DatabaseManager.getVaccineByVaccineId(vaccine.Id)) {
            timeline += String.format(" - Mũi %s: %s<br>", vt.v_index, DatabaseManager.getTimeLineById(vt.t_id).name);
        }

        // The body is the centered uppercased name, then the timeline, then a heading and the
        // stored description, which is inserted as raw HTML.
        String body = String.format(
                "<center><b style=\"color:red\">%s</b></center><br>" +
                "%s<br>" +
                "<b style=\"color:red\">Thông tin mô tả:</b><br>" +
                "%s",
                vaccine.name.toUpperCase(),
                timeline,
                vaccine.description);

        String html = String.format("%s%s%s", htmlHead, body, htmlFoot);

        // Relative image paths in the description resolve under the assets images/HTML folder,
        // while the page itself comes from the html string.
        mWebView.loadDataWithBaseURL("file:///android_asset/images/HTML/", html,"text/html", "UTF-8", null);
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
                // Returning true consumes every link navigation, so the WebView stays on this
                // page.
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
