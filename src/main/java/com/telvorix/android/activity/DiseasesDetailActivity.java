/*
 * Displays one disease's HTML content in a WebView, using the Diseases object passed in the
 * launching intent. initComponents first reads the extra and builds the HTML wrapper, then sets
 * the header title from the disease name, then assembles the page and loads it. The intent must
 * therefore carry EXTRA_DISEASES before those later steps dereference it. Link taps inside the
 * page are intercepted and do not navigate.
 */
package com.telvorix.android.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import butterknife.BindView;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.model.Diseases;

public class DiseasesDetailActivity extends BaseActivity {
    public static final String EXTRA_DISEASES = "EXTRA_DISEASES";
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;
    @BindView(R.id.webView)
    WebView mWebView;
    public Diseases diseases;
    /**
     * htmlHead and htmlTail wrap contentHtml; the head declares two asset fonts, disables text
     * selection and sets the body and bold text styles.
     */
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
        initGoToTop();
    }

    private void initData() {
        // -- Thực hiện lấy dữ liệu gửi đi --
        if (getIntent().getExtras() != null) {
            diseases = (Diseases) getIntent().getSerializableExtra(EXTRA_DISEASES);
        }
        // Header cho bài viết
        htmlHead = "<html><head>" +
                "<meta charset=\"UTF-8\">" +
                "<style type=\"text/css\">" +
                    "@font-face{" +
                        "font-family:MyFont;" +
                        "src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}" +
                    "@font-face{" +
                        "font-family:MyFontBold;" +
                        "src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}" +
                    "*{-webkit-user-select:none}" +
                    "body{" +
                        "font-family:MyFont;" +
                        "text-align:justify;" +
                        "padding:3px 5px;" +
                        "color:#022410;} " +
                    "b{font-family:MyFontBold;}" +
                "</style>" +
                "</head><body>";
        htmlTail = "</body></html>";
    }

    // -- Khởi tạo giao diện --
    private void initUI() {
        setupHeader(R.drawable.btn_back, diseases.name.toUpperCase(), R.drawable.btn_go_to_top);
        // An alpha of 1 out of 255 leaves the WebView background almost fully transparent, so
        // whatever lies behind it shows through.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebview() {
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The text zoom percentage comes from an integer resource, so it can differ per resource
        // qualifier.
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // -- Thực hiện tạo nội dung bài viết --
        contentHtml = String.format("<center><b style=\"color:red\">%s</b></center><br>%s", diseases.name.toUpperCase(), diseases.content);
        // Joins the head, a centered red uppercase title followed by the disease content inserted
        // as markup, and the tail into one document.
        String body = String.format("%s%s%s", htmlHead, contentHtml, htmlTail);
        // The asset base URL lets relative references in the content resolve inside the app's
        // assets.
        mWebView.loadDataWithBaseURL("file:///android_asset/", body, "text/html", "UTF-8", null);
        // -- Khởi tạo sự kiện cho việc đọc nội dung web --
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
                // Returning true tells the WebView the URL is handled, so tapping a link keeps the
                // current page and opens nothing.
                return true;
            }
        });
    }
}
