/*
 * Shows one of several fixed Vietnamese text screens, chosen by the EXTRA_TAG string in the
 * launching intent, inside a WebView. getLayoutId reads the tag first, so the tag picks the
 * layout. initComponents then runs initData, which builds the shared HTML header and footer, then
 * initUI, which sets the header title and finds the scroll or loading view, then initWebview,
 * which loads the page. Most pages wrap a row from DatabaseManager in the header and footer. The
 * fingerprint page is assembled from four numbers passed in an extra, and the shop page is built
 * from a serialized Products object.
 */
package com.telvorix.android.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.roomdb.entity.Products;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.ShareUtility;
import com.telvorix.android.utility.StringUtility;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag field drives every branch, so each screen must be started with EXTRA_TAG set to one of
 * the TAG_ constants; any other value gets an empty title and no content load.
 */
public class WebviewActivity extends BaseActivity{
	public static final String TAG_THO              = "TAG_THO";
	public static final String TAG_TRUYEN           = "TAG_TRUYEN";
	public static final String TAG_GIAIDAPTHACMAC   = "TAG_GIAIDAPTHACMAC";
	public static final String TAG_SINHTRACVANTAY   = "TAG_SINHTRACVANTAY";
    public static final String TAG_EDUCATION        = "TAG_EDUCATION";
    public static final String TAG_WONDERWEEK       = "TAG_WONDERWEEK";
	public static final String TAG_WONDERWEEK_GIAITHICH = "TAG_WONDERWEEK_GIAITHICH";
	public static final String TAG_HATRU            = "TAG_HATRU";
	public static final String TAG_SHOP_PRODUCTION  = "TAG_SHOP_PRODUCTION";

	public static final String EXTRA_TAG            = "EXTRA_TAG";
	public static final String EXTRA_SINHTRACVANTAY = "EXTRA_SINHTRACVANTAY";

	/**
	 * Bound from the layout chosen in getLayoutId; both layouts must contain R.id.webView.
	 */
	@BindView(R.id.webView) WebView mWebView;

	/**
	 * Read once in getDataFromExtra and never changed afterwards; the link handler compares
	 * against it when the user taps a link.
	 */
	public String tag;
	public String htmlHeader;
	public String htmlFooter;

	// Shop product
	public AVLoadingIndicatorView loadingIndicator;

	@Override
	public int getLayoutId() {
		// The tag has to be known before a layout can be picked, so reading the extras happens
		// here rather than in initComponents.
		getDataFromExtra();
		return tag.equals(TAG_SHOP_PRODUCTION) ? R.layout.activity_webview_test : R.layout.activity_webview;
	}

	@Override
	public void initComponents() {
		// Order matters: initData must fill htmlHeader and htmlFooter before initWebview
		// concatenates them, and initUI assigns scrollView before any header click can reach
		// onRightClick.
		initData();
		initUI();
		initWebview();
    }

	/**
	 * Assigned only for non-shop tags; onRightClick animates it, and the shop header passes 0 for
	 * its right icon.
	 */
	public ScrollView                  scrollView;

	private void getDataFromExtra() {
		if (getIntent().getExtras() != null) {
			tag = getIntent().getStringExtra(EXTRA_TAG);
		}
	}

	private void initData() {
		// Every page is wrapped in this header, which declares two fonts from the app's asset
		// folder, sets MyFontBold for <b>, and turns off text selection with -webkit-user-select.
		htmlHeader = "<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">" +
                "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}" +
                "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}" +
				"*{-webkit-user-select:none}" +
                "body{" +
                "font-family:MyFont;" +
                "text-align:justify;" +
                "padding:3px 5px;" +
                "color:#022410;} " +
                "b{font-family:MyFontBold;}" +
                "</style></head><body>";

		htmlFooter = "</body></html>";
	}

	private void initUI(){
		switch (tag){
			case TAG_WONDERWEEK_GIAITHICH:
				setupHeader(R.drawable.btn_back, "GIẢI THÍCH", R.drawable.btn_go_to_top);
				break;

			case TAG_HATRU:
				setupHeader(R.drawable.btn_back, "HÁT RU CHO BÉ NGỦ", R.drawable.btn_go_to_top);
				break;

			case TAG_TRUYEN:
				setupHeader(R.drawable.btn_back, "ĐỌC TRUYỆN CHO BÉ", R.drawable.btn_go_to_top);
				break;

			case TAG_THO:
				setupHeader(R.drawable.btn_back, "THƠ HAY CHO BÉ", R.drawable.btn_go_to_top);
				break;

			case TAG_SINHTRACVANTAY:
				setupHeader(R.drawable.btn_back, "KẾT QUẢ SINH TRẮC", R.drawable.btn_go_to_top);
				break;

			case TAG_GIAIDAPTHACMAC:
				setupHeader(R.drawable.btn_back, "GIẢI ĐÁP THẮC MẮC", R.drawable.btn_go_to_top);
				Button btnAgree = findViewById(R.id.agree);
				// The agree button stays hidden unless the stored region differs from
				// LOCATION_VIETNAM; tapping it saves LOCATION_VIETNAM under KEY_REGION and leaves
				// the screen.
				if (Hawk.get("KEY_REGION", Constant.LOCATION_UNKNOWN) != Constant.LOCATION_VIETNAM) {
					btnAgree.setVisibility(View.VISIBLE);
					btnAgree.setOnClickListener(v -> {
						Hawk.put("KEY_REGION", Constant.LOCATION_VIETNAM);
						onBackPressed();
					});
				}
				break;

            case TAG_EDUCATION:
                setupHeader(R.drawable.btn_back, "GIÁO DỤC SỚM CHO TRẺ", R.drawable.btn_go_to_top);
                break;

            case TAG_WONDERWEEK:
                setupHeader(R.drawable.btn_back, "TUẦN KHỦNG HOẢNG", R.drawable.btn_go_to_top);
                break;

			case TAG_SHOP_PRODUCTION:
				setupHeader(R.drawable.btn_back, "CHI TIẾT SẢN PHẨM", 0);
				break;

			default:
				setupHeader(R.drawable.btn_back, "", 0);
		}

		if (tag.equals(TAG_SHOP_PRODUCTION)) {
			loadingIndicator = findViewById(R.id.loading);
		}
		else {
			// Only the non-shop layout is expected to have scrollViewMain.
			scrollView = findViewById(R.id.scrollViewMain);
			refreshScreen();
		}

		// Alpha 1 out of 255 gives an almost fully transparent black, so the layout behind the
		// WebView shows through.
		mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebview() {
		// LOAD_NO_CACHE keeps the WebView from serving earlier results from its cache.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);		// Never load from the cache
		mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
		mWebView.setHapticFeedbackEnabled(false);
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		Bundle bundle = getIntent().getExtras();

		switch (tag) {
            case TAG_WONDERWEEK_GIAITHICH:
                // The base URL makes relative image names such as html_ww_mode.jpg resolve inside
                // assets/images/HTML. The page text is passed as a format argument, not as the
                // format string, so its literal "100%" needs no escaping.
                mWebView.loadDataWithBaseURL(
                        "file:///android_asset/images/HTML/",
                        String.format("%s%s%s", htmlHeader,
                                "<center><img style=\"display: inline;height: auto;max-width: 100%;\" src=\"html_ww_mode.jpg\"></center>" +
										"<br><div align=\"justify\">" +
										"<p style=\"color:red;\"><b>Tính tuần khủng hoảng cho bé như thế nào mới đúng?</b></p>" +
										"<p>Theo lý thuyết, các bé dù sinh đủ tuần tuổi (từ 37 tuần trở lên) hay bé sinh non (dưới 37 tuần tuổi) đều có thể dễ dàng tính được tuần khủng hoảng dựa theo tuổi hiệu chỉnh, tức là theo ngày dự sinh. Ví dụ một em bé sinh non lúc 35 tuần, khi bé được 10 tuần tuổi, thì bé mới bước vào tuần khủng hoảng 5 (week 5) vì theo ngày dự sinh, bé mới được 5 tuần tuổi.</p>" +
										"<p>Do vậy, ứng dụng hỗ trợ cha mẹ có thể lựa chọn tính tuần khủng hoảng dựa theo ngày sinh thực tế hoặc dựa theo ngày dự sinh.</p>" +
										"<p>Ngoài ra, Wonder Week chính xác nhất là căn cứ vào những dấu hiệu nặng xị và khả năng bé có thể sắp làm được. Ví như bé sắp biết lẫy, sắp biết bò, sắp biết đi… đều là những dấu hiệu cơ bản chứng tỏ con đang trong giai đoạn khủng hoảng. Phần lớn các em bé đều tuân theo một quy luật nhất định (chậm hoặc sớm một vài tuần), vậy nên các cha mẹ chỉ cần nhớ quy luật tuần khủng hoảng và khoảng thời gian có thể xuất hiện Wonder Week để lưu tâm hơn.</p>" +
										"</div>",
                                htmlFooter), "text/html", "UTF-8", null);
                break;

            case TAG_WONDERWEEK:
                mWebView.loadDataWithBaseURL(
                        "file:///android_asset/images/HTML/",
                        String.format("%s%s%s", htmlHeader,
								"<center><img style=\"display: inline;height: auto;max-width: 100%;\" " +
								"src=\"html_ww_details.jpg\"></center><br>" +
                                        DatabaseManager.getHTMLById(5).content,
                                htmlFooter), "text/html", "UTF-8", null);
                break;

            case TAG_HATRU:
				mWebView.loadDataWithBaseURL(
						"file:///android_asset/images/HTML/",
						String.format("%s%s%s", htmlHeader,
								DatabaseManager.getHTMLById(6).content,
								htmlFooter), "text/html", "UTF-8", null);
				break;

			case TAG_TRUYEN:
				mWebView.loadDataWithBaseURL(
						"file:///android_asset/images/HTML/",
						String.format("%s%s%s", htmlHeader,
								DatabaseManager.getHTMLById(4).content,
								htmlFooter), "text/html", "UTF-8", null);
				break;

			case TAG_THO:
				mWebView.loadDataWithBaseURL(
						"file:///android_asset/images/HTML/",
						String.format("%s%s%s", htmlHeader,
								DatabaseManager.getHTMLById(3).content,
								htmlFooter), "text/html", "UTF-8", null);
				break;

			case TAG_GIAIDAPTHACMAC:
				String faqContent = "<center>" +
						"<img src=\"html_FAQs.jpg\" style=\"display: inline;height: auto;max-width: 100%;\">" +
						"<br>" +
						DatabaseManager.getHTMLById(1).content;

				mWebView.loadDataWithBaseURL(
						"file:///android_asset/images/HTML/",
						String.format("%s%s%s", htmlHeader, faqContent, htmlFooter),
						"text/html", "UTF-8", null);
				break;

            case TAG_EDUCATION:
                mWebView.loadDataWithBaseURL(
						"file:///android_asset/images/HTML/",
						String.format("%s%s%s", htmlHeader,
								DatabaseManager.getHTMLById(2).content,
								htmlFooter), "text/html", "UTF-8", null);
                break;

			case TAG_SINHTRACVANTAY:
				if (bundle != null) {
					// The extra is a string of four dash-separated integers in the order left
					// thumb, right thumb, left index, right index. Any part that is not an integer
					// makes parseInt throw.
					String fingerTypes = (String) getIntent().getSerializableExtra(EXTRA_SINHTRACVANTAY);
					int leftThumb = Integer.parseInt(fingerTypes.split("-")[0]);
					int rightThumb = Integer.parseInt(fingerTypes.split("-")[1]);
					int leftIndex = Integer.parseInt(fingerTypes.split("-")[2]);
					int rightIndex = Integer.parseInt(fingerTypes.split("-")[3]);

					// Get distinct type
					List<Integer> types = new ArrayList<>();
					List<String> finger = new ArrayList<>();
					types.add(leftThumb);

					// Worked example "2-3-2-5": type 2 gets "Cái Trái, Trỏ Trái". Type 3 differs,
					// so it is added with "Cái Phải". The left index matches type 2 and is
					// skipped. Type 5 matches nothing, so it is added with "Trỏ Phải". That gives
					// three types.
					String listFinger = "Cái Trái";
					if (rightThumb == leftThumb) listFinger += ", " + "Cái Phải";
					if (leftIndex == leftThumb) listFinger += ", " + "Trỏ Trái";
					if (rightIndex == leftThumb) listFinger += ", " + "Trỏ Phải";
					finger.add(listFinger);

					if (rightThumb != leftThumb) {
						types.add(rightThumb);
						listFinger = "Cái Phải";
						if (leftIndex == rightThumb) listFinger += ", " + "Trỏ Trái";
						if (rightIndex == rightThumb) listFinger += ", " + "Trỏ Phải";
						finger.add(listFinger);
					}
					// A left index that matches neither thumb starts a new group. If the right
					// index equals it, both index fingers are named together here.
					if (leftIndex != leftThumb && leftIndex != rightThumb) {
						types.add(leftIndex);
						finger.add(rightIndex == leftIndex ? "Trỏ Trái" + ", " + "Trỏ Phải" : "Trỏ Trái");
					}
					// The right index is added only if it matches no earlier finger, so no type
					// appears twice.
					if (rightIndex != leftThumb && rightIndex != rightThumb && rightIndex != leftIndex) {
						types.add(rightIndex);
						finger.add("Trỏ Phải");
					}

					String htmlContent = "";
					// One distinct type gets a single sentence. Two or more get the count plus an
					// explanation, and the "very diverse" sentence is added only from three types
					// upward.
					if (types.size() == 1) {
						htmlContent += "<p style=\"color:#fb0015\"><b>Bạn có duy nhất 1 chủng vân tay ở 4 ngón tay !</b></p>";
					}
					else {
						htmlContent += String.format("<p style=\"color:#fb0015\"><b>Bạn có %s chủng vân tay khác nhau ở 4 ngón tay !</b></p>", types.size());
						if (types.size() > 2) {
							htmlContent += String.format("<p>+ Do bạn có %s chủng khác nhau ở 4 ngón tay nên đặc điểm tính cách của bạn sẽ rất đa dạng.</p>", types.size());
						}
						htmlContent += String.format("<p>+ Ở đây phần giải đoán sẽ tách biệt %s chủng vân tay ở 4 ngón của bạn để giải đoán. Nhưng sự tác động nhiều-ít của từng chủng lên bạn sẽ còn phụ thuộc vào nhiều yếu tố khác nữa, điều này mới tạo nên tính cách thật của bạn.</p>" +
								"<p>=> Vì vậy, bạn hãy đọc tất cả %s chủng ở 4 ngón tay của mình, bạn sẽ nhận thấy bạn bị ảnh hưởng nhiều-ít ở ngón nào nhất!</p>", types.size(), types.size());
					}
					// Get html by type
					for (int i = 0; i < types.size(); i++) {
						int type = types.get(i);
						// Each group is shown as a ruled section with its type name, the fingers
						// that carry it, and the detail text from StringUtility.
						htmlContent += String.format("<hr><p style=\"color:#fb0015\"><b>%s: %s</b></p>%s",
								StringUtility.getNameByType(type),
								finger.get(i),
								StringUtility.getDetailsOfType(type));
					}
					mWebView.loadDataWithBaseURL("file:///android_asset/images/HTML/",
							String.format("%s%s%s", htmlHeader, htmlContent, htmlFooter),
							"text/html", "UTF-8", null);
				}
				break;

			case TAG_SHOP_PRODUCTION:
				Products product = (Products) getIntent().getSerializableExtra(TAG_SHOP_PRODUCTION);
				// This string is used as the format pattern itself, so the CSS percent is written
				// as %% to print a literal %. The arguments fill name, image id, price and the
				// description HTML.
				String body = String.format(
						"<div align=\"justify\">" +
							"<p style=\"color:#178316;\" align=\"center\"><b>%s</b></p>" +
							"<p align=\"center\"><img src=\"shop_product_%s.jpg\"" +
								" style=\"display: inline;height: auto;max-width: 100%%;\"></p>" +
							"<p align=\"center\" style=\"color:#fb0015\"><b>Giá tham khảo: %s</b></p>" +
							"<p align=\"center\"><a href=\"#howToBuyProduct\">Đặt mua sản phẩm</a>&nbsp;&nbsp;|&nbsp;&nbsp;<a href=\"#howToSaleOff\">Khuyến mại</a></p>" +
                            "%s" +
						"</div>",
						product.p_name, product.p_id, product.p_price, product.p_des);

				// The placeholder anchors inside the description are rewritten into fake http URLs
				// that shouldOverrideUrlLoading below can recognise and intercept.
				body = body.replace("#openFacebookApp_ShopBau", "http://openfacebookapp_shopbau/");
				body = body.replace("#openFacebookApp_ShopMeVaBe", "http://openfacebookapp_shopmevabe/");

				// Shop images are named shop_product_<p_id>.jpg and load from assets/BonBonImages
				// rather than the shared HTML image folder.
				mWebView.loadDataWithBaseURL("file:///android_asset/BonBonImages/",
						String.format("%s%s%s", htmlHeader, body, htmlFooter),
						"text/html", "UTF-8", null);
				break;
		}

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// In shop mode, the two rewritten URLs open a page through ShareUtility and are
				// consumed. Any other URL returns false, so the WebView itself handles the in-page
				// #howToBuyProduct and #howToSaleOff anchors.
				if (TAG_SHOP_PRODUCTION.equals(tag)) {
					if(url.startsWith("http://openfacebookapp_shopbau/")) {
						ShareUtility.getInstance(WebviewActivity.this).openFacebookPage("YOUR_FACEBOOK_PAGE_ID_1", "https://www.facebook.com/example.page.one");
						return true;
					}
					else if(url.startsWith("http://openfacebookapp_shopmevabe/")) {
						ShareUtility.getInstance(WebviewActivity.this).openFacebookPage("YOUR_FACEBOOK_PAGE_ID_2", "https://www.facebook.com/example.page.two");
						return true;
					}
					else
						return false;
				}

				// Every other tag consumes each navigation, so links in database content never
				// leave the current page.
				return true;
			}
		});
	}

	@Override
	public void onRightClick() {
		// Brings scrollView back to the top over 400 ms by animating its scrollY property from the
		// current position to 0.
		ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.getScrollY(), 0);
		animator.setDuration(400);
		animator.start();
	}
}
