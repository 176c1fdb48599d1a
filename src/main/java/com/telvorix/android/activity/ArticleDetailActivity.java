/*
 * Shows one article, passed as a Serializable extra, in a WebView as a generated HTML page. The
 * page has a style header with fonts from assets, a centered category image with a red title, the
 * article content and a closing footer. initData must run before initUI, which reads the title and
 * builds the header and footer strings. initUI must in turn run before initControl, which
 * assembles and loads the page; in any other order the header would be formatted as the text null.
 */
package com.telvorix.android.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.model.Articles;

public class ArticleDetailActivity extends BaseActivity {

    public static final String EXTRA_ARTICLE = "EXTRA_ARTICLE";

    public Articles article;

    @BindView(R.id.webView)
    WebView webView;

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
        initControl();
        initFont();

        refreshScreen();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initControl() {
        // %% yields a literal percent sign; e.g. cate_id 14 and article_id 3 give the image path
        // ArticleImages/14-Labor/art_14_3.jpg.
        String bodyTop = String.format("<center><img src=\"%s/art_%s_%s.jpg\" style=\"display: inline;height: auto;max-width: 100%%;\"><br><br><span style=\"color:#e7242d\">%s</span></center>", ArticleActivity.imagePathFromAssets[article.cate_id], article.cate_id, article.article_id, article.title.toUpperCase());

        // Labour position images in the content are relative to the labor asset folder
        webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s%s", htmlHead, bodyTop, article.content.replace("src=\"Labour-Positions_", "src=\"ArticleImages/14-Labor/Positions/Labour-Positions_"), htmlFoot), "text/html", "UTF-8", null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Links inside the article are not followed
                return true;
            }
        });
    }

    private void initData(){
        if (getIntent().getExtras() != null){
            article = (Articles) getIntent().getSerializableExtra(EXTRA_ARTICLE);
        }
    }

    private void initFont() {

    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, article.title.toUpperCase(), 0);

        // Alpha 1 of 255 makes the WebView background almost fully transparent.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        // The user-select rule stops text selection in the page, and b tags switch to the bold
        // font.
        htmlHead = "<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#022410;} b{font-family:MyFontBold;}</style></head><body>";
        htmlFoot = "</body></html>";

        WebSettings webSettings = webView.getSettings();
        // Content is never served from cache, and the text zoom comes from an integer resource.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));

        webView.setHapticFeedbackEnabled(false);
    }
}
