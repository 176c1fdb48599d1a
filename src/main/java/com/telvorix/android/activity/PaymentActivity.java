/*
 * Shows the PRO-purchase screens, chosen by the EXTRA_TAG extra: a price summary with purchase,
 * bank-transfer, key-activation and contact buttons, or a bank-transfer guide listing bank
 * accounts, each rendered as HTML in a WebView from a server response. initComponents runs
 * loadIAP, getDataFromExtra, initData, initUI and initWebview in that order; the last two switch
 * on extraTag, and the request callbacks wrap their body in the htmlHeader and htmlFooter set by
 * initData. Each request shows the avi indicator and hides it when done; on failure the reload
 * button appears, and it reruns initWebview. PRO status is kept as the Hawk boolean
 * "IS_PRO_VERSION", which key activation, a finished Play purchase or an owned item found at
 * billing start set to true.
 */
package com.telvorix.android.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.api.entity.BankInfoEntity;
import com.telvorix.android.api.request.ActiveKeyRequest;
import com.telvorix.android.api.request.BankInfoRequest;
import com.telvorix.android.api.request.GetItemDetailsRequest;
import com.telvorix.android.api.response.ActiveKeyResponse;
import com.telvorix.android.api.response.GetItemsDetailsResponse;
import com.telvorix.android.api.sender.ActiveKeySender;
import com.telvorix.android.api.sender.BaseSender;
import com.telvorix.android.api.sender.GetItemDetailsSender;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.utility.DatetimeUtils;
import com.telvorix.android.utility.DeviceInfoHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PaymentActivity extends BaseActivity {
    /**
     * Value of EXTRA_TAG that selects the price summary screen, with its buttons for in-app
     * purchase, bank info, key entry and contact.
     */
    public final static String TAG_PAYMENT = "TAG_PAYMENT";
    /**
     * Value of EXTRA_TAG that selects the bank-transfer guide; doBankInfo opens a new instance of
     * this activity with it.
     */
    public final static String TAG_BANK_INFO = "TAG_BANK_INFO";
    public final static String EXTRA_TAG = "EXTRA_TAG";
    /**
     * Read once from the intent in getDataFromExtra; callers are expected to pass one of the two
     * tags, as any other value gives an empty title and starts no page request.
     */
    public String extraTag;
    /**
     * Shared HTML prefix: loads the two fonts from assets by file URL, disables text selection and
     * styles the body; each page body is placed between this and htmlFooter.
     */
    public String htmlHeader;
    public String htmlFooter;
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.doIap)
    LinearLayout doIap;
    @BindView(R.id.doBankInfo)
    LinearLayout doBankInfo;
    @BindView(R.id.doActive)
    LinearLayout doActive;
    @BindView(R.id.doContact)
    LinearLayout doContact;
    @BindView(R.id.doGotit)
    LinearLayout doGotit;
    @BindView(R.id.doReload)
    LinearLayout doReload;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initComponents() {
        // Order matters: extraTag must be set before initUI and initWebview switch on it, and
        // initData must fill the HTML wrapper before a request callback builds the page.
        loadIAP();
        getDataFromExtra();
        initData();
        initUI();
        initWebview();
    }

    /**
     * Sends the typed key with item id 2 and the device UUID and info; active_status 0 means
     * activated, 1 means the key does not exist and 2 means it was already used.
     */
    private void callApiActiveKey(String license_key) {
        avi.show();
        ActiveKeySender sender = new ActiveKeySender();
        sender.license_key = license_key;
        sender.item_id = 2;
        sender.device_uuid = DeviceInfoHelper.getInstance(this).getUUID();
        sender.device_info = DeviceInfoHelper.getInstance(this).getDeviceInfo();
        new ActiveKeyRequest(sender, new Callback<ActiveKeyResponse>() {
            @Override
            public void success(ActiveKeyResponse activeKeyResponse, Response response) {
                // The PRO flag is stored before the dialog is shown, so the activation persists
                // whatever the user then does with the dialog.
                if (activeKeyResponse.active_status == 0) {
                    // success
                    Hawk.put("IS_PRO_VERSION", true);
                    String time_expired;
                    // A null expiry means the licence never ends and the permanent wording is
                    // shown; otherwise the timestamp is formatted as dd/MM/yyyy through
                    // DatetimeUtils.
                    if (activeKeyResponse.time_expired == null) {
                        time_expired = "vĩnh viễn";
                    } else {
                        time_expired = activeKeyResponse.time_expired + "";
                        time_expired = DatetimeUtils.formatStringTimestamp(time_expired, "dd/MM/yyyy");
                    }
                    alertWithCallback("Thành công", String.format("Chúc mừng bạn đã kích hoạt phiên bản PRO thành công, mọi quảng cáo sẽ không còn xuất hiện và bạn có thể sử dụng đầy đủ các chức năng của ứng dụng. Thời hạn sử dụng phiên bản PRO: %s", time_expired), new PopupCallback() {
                        @Override
                        public void onCancel(String result) {
                            // Closing the success dialog leaves this screen as well.
                            onBackPressed();
                        }

                        @Override
                        public void onDoing(String result) {

                        }
                    });
                } else if (1 == activeKeyResponse.active_status) {
                    // key does not exist
                    alert("Lỗi", "Không tồn tại mã kích hoạt như bạn cung cấp. Xin hãy kiểm tra lại mã kích hoạt và thử lại bằng cách bấm vào nút 'Kích Hoạt'. Xin cảm ơn!");
                } else if (2 == activeKeyResponse.active_status) {
                    // used
                    alert("Lỗi", "Mã kích hoạt này đã được sử dụng. Xin hãy kiểm tra lại mã kích hoạt và thử lại bằng cách bấm vào nút 'Kích Hoạt'. Xin cảm ơn!");
                }
                // Reached after every status branch, including a status other than 0, 1 or 2,
                // which hides the indicator without any message.
                avi.hide();
            }

            @Override
            public void failure(RetrofitError error) {
                avi.hide();
                // Network or server errors only show a toast; the entry dialog is already closed,
                // so the user has to reopen it to retry.
                showToast("Có lỗi xảy ra trong quá trình kích hoạt. Xin hãy kiểm tra lại mã kích hoạt và thử lại bằng cách bấm vào nút 'Kích Hoạt'. Xin cảm ơn!");
            }
        }).execute();
    }

    private void getDataFromExtra() {
        // Without extras, extraTag keeps its previous value, which is null on a fresh activity.
        if (getIntent().getExtras() != null) {
            extraTag = getIntent().getStringExtra(EXTRA_TAG);
        }
    }

    private void initData() {
        htmlHeader = "<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#022410;} b{font-family:MyFontBold;}</style></head><body>";
        htmlFooter = "</body></html>";
    }

    private void initUI() {
        switch (extraTag) {
            case TAG_PAYMENT:
                setupHeader(R.drawable.btn_back, "MUA PHIÊN BẢN PRO", 0);
                break;
            case TAG_BANK_INFO:
                setupHeader(R.drawable.btn_back, "CHUYỂN KHOẢN MUA", 0);
                break;
            default:
                setupHeader(R.drawable.btn_back, "", 0);
                break;
        }

        // Alpha 1 out of 255 makes the WebView background almost fully transparent, so the layout
        // behind it shows through the page.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        // LOAD_NO_CACHE makes the WebView skip its cache on loads, and the text zoom comes from an
        // integer resource.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setSupportMultipleWindows(false);
        // Only the two known tags start a request; for any other tag the page stays empty, but the
        // client below is still installed.
        switch (extraTag) {
            case TAG_PAYMENT:
                GetItemDetailsSender sender = new GetItemDetailsSender();
                sender.item_id = 2;
                avi.show();
                new GetItemDetailsRequest(sender, new Callback<GetItemsDetailsResponse>() {
                    @Override
                    public void success(GetItemsDetailsResponse getItemsDetailsResponse, Response response) {
                        // The price is followed by ".000 VNĐ", so a price of 100 shows as "100.000
                        // VNĐ"; a time_use of 0 shows the permanent wording, while 12 shows "12
                        // tháng".
                        String bodyHtml = String.format("<p align=\"center\"><b><font color=\"red\">PHIÊN BẢN PRO BẰNG CÁCH CHUYỂN KHOẢN NGÂN HÀNG</font></b><br><i>(Xoá quảng cáo, pop-up và sử dụng đầy đủ chức năng của ứng dụng)</i></p><p align=\"center\">Giá: <b>%s</b><br>Thời gian sử dụng: <b>%s</b></p><p>• Nếu bạn muốn mua phiên bản PRO của ứng dụng, chọn nút \"<b>Mua phiên bản PRO</b>\" ở dưới.</p><p>• Nếu bạn đã được cấp mã kích hoạt, chọn nút \"<b>Nhập mã kích hoạt</b>\" ở dưới để kích hoạt phiên bản PRO.</p><p>• Nếu bạn đã mua ứng dụng, và bạn cài lại ứng dụng hoặc thay đổi thiết bị, hoặc có bất cứ thắc mắc nào cần giải đáp, chọn nút \"<b>Liên hệ</b>\" ở dưới.</p>", String.format("%s.000 VNĐ", getItemsDetailsResponse.price), getItemsDetailsResponse.time_use == 0 ? "vĩnh viễn" : getItemsDetailsResponse.time_use + " tháng");
                        // The asset base URL lets relative paths in the page, such as the guide
                        // images, resolve from the payment asset folder.
                        mWebView.loadDataWithBaseURL("file:///android_asset/payment/", String.format("%s%s%s", htmlHeader, bodyHtml, htmlFooter), "text/html", "UTF-8", null);
                        avi.hide();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        avi.hide();
                        doReload.setVisibility(View.VISIBLE);
                    }
                }).execute();
                break;
            case TAG_BANK_INFO:
                avi.show();
                new BankInfoRequest(new BaseSender(), new Callback<List<BankInfoEntity>>() {
                    @Override
                    public void success(List<BankInfoEntity> bankInfoEntities, Response response) {
                        // Builds one list item per bank, each with a copy link that the
                        // WebViewClient below intercepts.
                        StringBuilder bankListBuilder = new StringBuilder();
                        for (BankInfoEntity e :
                                bankInfoEntities) {
                            // Dots are stripped for the copy link only, so "123.456.789" is shown
                            // as typed but copied as "123456789".
                            String copyValue = e.account_number.replace(".", "");
                            bankListBuilder.append(String.format("<li><b>%s</b> - Số tài khoản: <b>%s</b> - Tên tài khoản: <b>%s</b> <a href=\"http://copybanknumber_%s_bankbankbank\">(Copy số tài khoản)</a></li>", e.bank_name, e.account_number, e.account_name, copyValue));
                        }
                        String bodyHtml;
                        // With more than one bank, the accounts get their own "one of these
                        // accounts" list; with one or none, the items are placed inside the
                        // instruction list. Both templates write %% so that String.format outputs
                        // width="100%".
                        if (bankInfoEntities.size() > 1) {
                            bodyHtml = String.format("<p align=\"center\"><b><font color=\"red\">CHUYỂN KHOẢN PHIÊN BẢN PRO</font></b></p><p>Để mua phiên bản PRO của ứng dụng, bạn hãy chuyển khoản theo hướng dẫn dưới đây:<br><ul><li>Số tiền: <b>100.000 VNĐ</b></li><li>Nội dung chuyển khoản: <b>Mua app con yeu phien ban pro - So dien thoai</b> (Ví dụ: Mua app con yeu phien ban pro - 0900000000)</li></ul></p><p>Bạn có thể chuyển khoản tới một trong các tài khoản ngân hàng sau:<br><ul>%s</ul></p><p>Sau khi nhận được chuyển khoản thành công, trong vòng 2 giờ, bạn sẽ nhận được 1 mã kích hoạt (gồm 16 ký tự) qua số điện thoại mà bạn đã cung cấp trong nội dung chuyển khoản.<p>Khi đã nhận được mã kích hoạt, bạn hãy quay lại trang mua phiên bản PRO và chọn nút \"<b>Nhập Mã Kích Hoạt</b>\" như hình dưới đây:</p><center><img src=\"payment_guide_1.jpg\" width=\"100%%\"></center><p>Và sẽ có một giao diện xuất hiện để bạn nhập mã kích hoạt, bạn nhập đủ 16 ký tự của mã kích hoạt và chọn nút \"<b>Kích Hoạt</b>\" là hoàn thành việc mua phiên bản PRO của ứng dụng, bạn xem hình ảnh dưới đây:</p><center><img src=\"payment_guide_2.jpg\" width=\"100%%\"></center><p><b>Lưu ý:</b> Có thể do kết nối mạng bị lỗi khi kích hoạt, nên nếu kích hoạt chưa thành công do lỗi kết nối, bạn hãy chọn lại nút \"<b>Kích Hoạt</b>\" một vài lần nhé.</p>", bankListBuilder);
                        } else {
                            bodyHtml = String.format("<p align=\"center\"><b><font color=\"red\">CHUYỂN KHOẢN PHIÊN BẢN PRO</font></b></p><p>Để mua phiên bản PRO của ứng dụng, bạn hãy chuyển khoản theo hướng dẫn dưới đây:<br><ul><li>Số tiền: <b>100.000 VNĐ</b></li><li>Nội dung chuyển khoản: <b>Mua app con yeu phien ban pro - So dien thoai</b> (Ví dụ: Mua app con yeu phien ban pro - 0900000000)</li>%s</ul></p><p>Sau khi nhận được chuyển khoản thành công, trong vòng 2 giờ, bạn sẽ nhận được 1 mã kích hoạt (gồm 16 ký tự) qua số điện thoại mà bạn đã cung cấp trong nội dung chuyển khoản.<p>Khi đã nhận được mã kích hoạt, bạn hãy quay lại trang mua phiên bản PRO và chọn nút \"<b>Nhập Mã Kích Hoạt</b>\" như hình dưới đây:</p><center><img src=\"payment_guide_1.jpg\" width=\"100%%\"></center><p>Và sẽ có một giao diện xuất hiện để bạn nhập mã kích hoạt, bạn nhập đủ 16 ký tự của mã kích hoạt và chọn nút \"<b>Kích Hoạt</b>\" là hoàn thành việc mua phiên bản PRO của ứng dụng, bạn xem hình ảnh dưới đây:</p><center><img src=\"payment_guide_2.jpg\" width=\"100%%\"></center><p><b>Lưu ý:</b> Có thể do kết nối mạng bị lỗi khi kích hoạt, nên nếu kích hoạt chưa thành công do lỗi kết nối, bạn hãy chọn lại nút \"<b>Kích Hoạt</b>\" một vài lần nhé.</p>", bankListBuilder);
                        }
                        mWebView.loadDataWithBaseURL("file:///android_asset/payment/", String.format("%s%s%s", htmlHeader, bodyHtml, htmlFooter), "text/html", "UTF-8", null);
                        avi.hide();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        avi.hide();
                        doReload.setVisibility(View.VISIBLE);
                    }
                }).execute();
                break;
        }
        // The client is set after the request is started; because the page is loaded only inside
        // the response callback, onPageFinished still sees this client.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The action buttons appear only once a page has finished loading, so after a
                // failed request the reload button is the only one visible; a later successful
                // load hides it again.
                doReload.setVisibility(View.GONE);
                switch (extraTag) {
                    case TAG_PAYMENT:
                        doBankInfo.setVisibility(View.VISIBLE);
                        doActive.setVisibility(View.VISIBLE);
                        doContact.setVisibility(View.VISIBLE);
                        doIap.setVisibility(View.VISIBLE);
                        break;
                    case TAG_BANK_INFO:
                        doGotit.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // links of the form http://copybanknumber_<number>_bankbankbank copy the account number
                if (url.startsWith("http://copybanknumber")) {
                    String copyValue = url.split("_")[1];
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getString(R.string.app_name), copyValue);
                    clipboard.setPrimaryClip(clip);
                    showToast("Số tài khoản đã được copy!");
                    // Returning true stops the WebView from navigating to the made-up host; any
                    // other link returns false and loads inside the WebView.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @OnClick(R.id.btnIap)
    public void doInAppPurchaser() {
        // The dialog is made non-cancelable, so only its three buttons can close it.
        final Dialog dialog = new Dialog(PaymentActivity.this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(v -> {
            // billingProcessor is left unassigned by loadIAP when billing is unavailable or the
            // app is already PRO; the null check then makes the button only close the dialog.
            if (billingProcessor != null)
                billingProcessor.purchase(PaymentActivity.this, itemId);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.dialogBtnRestorePurchase).setOnClickListener(v -> {
            if (billingProcessor != null)
                billingProcessor.purchase(PaymentActivity.this, itemId);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @OnClick(R.id.doGotit)
    public void doGotit() {
        onBackPressed();
    }

    @OnClick(R.id.doContact)
    public void doContact() {
        startActivity(ContactActivity.class);
    }

    @OnClick(R.id.doActive)
    public void doActive() {
        // The key is entered in four fields of four characters each, and focus moves to the next
        // field once the current one is full.
        final Dialog dialog = new Dialog(PaymentActivity.this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_input_key);
        final EditText text1 = dialog.findViewById(R.id.text1);
        final EditText text2 = dialog.findViewById(R.id.text2);
        final EditText text3 = dialog.findViewById(R.id.text3);
        final EditText text4 = dialog.findViewById(R.id.text4);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        nextEditText(text1, text2);
        nextEditText(text2, text3);
        nextEditText(text3, text4);
        // Rejects a whole inserted chunk if any character in it is whitespace: returning "" drops
        // the insertion and null keeps it, so pasting "AB CD" inserts nothing.
        InputFilter filterAlphabet = (source, start, end, dest, dstart, dend)
                -> {
            for (int i = start; i < end; i++)
                if (Character.isWhitespace(source.charAt(i)))
                    return "";
            return null;
        };
        // Filters run in array order: the whitespace check, then upper-casing, then the cap at 4
        // characters per field.
        text1.setFilters(new InputFilter[]{filterAlphabet, new InputFilter.AllCaps(), new InputFilter.LengthFilter(4)});
        text2.setFilters(new InputFilter[]{filterAlphabet, new InputFilter.AllCaps(), new InputFilter.LengthFilter(4)});
        text3.setFilters(new InputFilter[]{filterAlphabet, new InputFilter.AllCaps(), new InputFilter.LengthFilter(4)});
        text4.setFilters(new InputFilter[]{filterAlphabet, new InputFilter.AllCaps(), new InputFilter.LengthFilter(4)});
        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.active).setOnClickListener(v -> {
            // The fields are joined with hyphens, so "ABCD", "EFGH", "IJKL" and "MNOP" give
            // "ABCD-EFGH-IJKL-MNOP"; fields shorter than 4 are sent as typed.
            String key = String.format("%s-%s-%s-%s", text1.getText().toString(), text2.getText().toString(), text3.getText().toString(), text4.getText().toString());
            callApiActiveKey(key);
            // The dialog closes right after the request starts; the result comes back through
            // callApiActiveKey's alerts or its toast.
            dialog.dismiss();
        });
        dialog.findViewById(R.id.re_input).setOnClickListener(v -> {
            text1.setText("");
            text2.setText("");
            text3.setText("");
            text4.setText("");
            // After all four fields are cleared, focus returns to the first so the key can be
            // typed again from the start.
            text1.requestFocus();
        });
        dialog.show();
    }

    @OnClick(R.id.doBankInfo)
    public void doBankInfo() {
        // Opens a second instance with the bank tag on top of this one; its "got it" button goes
        // back here.
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_TAG, TAG_BANK_INFO);
        startActivity(intent);
    }

    @OnClick(R.id.doReload)
    public void doReload() {
        // A retry reruns all of initWebview, so the settings are applied again, the tag's request
        // is reissued and a new client replaces the old one.
        initWebview();
    }

    @Override
    public void onRightClick() {
        // Animates the scroll view from its current offset back to the top over 400 ms.
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollViewMain, "scrollY", scrollViewMain.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }

    private void nextEditText(final EditText oldEt, final EditText newEt) {
        oldEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after every change, not only on typing, so any edit that leaves the field
                // at its 4-character cap moves focus to the next field.
                if (oldEt.getText().toString().length() == 4)
                    newEt.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The item id and public key come from string resources. No BillingProcessor is created when
     * the billing service is missing (a toast is shown instead) or when Hawk already records PRO
     * status.
     */
    private void loadIAP() {
        itemId = getString(R.string.item_id);
        publicKey = getString(R.string.public_key);
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            showToast(getString(R.string.iap_service_unavailable));
        } else {
            if (!Hawk.<Boolean>get("IS_PRO_VERSION", false)) {
                billingProcessor = new BillingProcessor(this, publicKey, merchantId, new BillingProcessor.IBillingHandler() {
                    @Override
                    public void onProductPurchased(String productId, PurchaseInfo purchaseInfo) {
                        // A completed purchase shows the success alert and stores the PRO flag;
                        // nothing here closes the screen.
                        alert(getString(R.string.iap_succec_title), getString(R.string.iap_succec_content));
                        Hawk.put("IS_PRO_VERSION", true);
                    }

                    @Override
                    public void onPurchaseHistoryRestored() {

                    }

                    @Override
                    public void onBillingError(int errorCode, Throwable error) {
                        showToast(getString(R.string.iap_failse_content));
                    }

                    @Override
                    public void onBillingInitialized() {
                        // Once billing is ready, an item that Play already reports as purchased
                        // turns PRO on, which also covers reinstalling the app or moving to
                        // another device.
                        billingInitialized = true;
                        if (billingProcessor.isPurchased(itemId)) {
                            Hawk.put("IS_PRO_VERSION", true);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        // The billing connection is released before super.onDestroy, and only if loadIAP created
        // one.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

}
