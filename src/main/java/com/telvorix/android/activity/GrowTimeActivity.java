/*
 * Shows month-by-month development content for months 1 to 48. The screen has a horizontal strip
 * of month items, a WebView with the HTML text of the selected GrowTime record, and an upgrade
 * banner with an in-app purchase dialog. The selected record lives in the shared growTime field.
 * Item clicks, horizontal swipes on the WebView and the header's right button each replace it
 * through DatabaseManager.getSuPhatTrienById with an id clamped by getIndex, then call
 * updateDataOfWeek to redraw the title, strip, page and banners. Purchase state is kept in Hawk
 * under the key IS_PRO_VERSION.
 */
package com.telvorix.android.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.adapter.HorizontalListAdapter;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.model.GrowTime;
import com.telvorix.android.utility.CalculateBirth;
import com.telvorix.android.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class GrowTimeActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView lblTitle;
    @BindView(R.id.listview)
    HorizontalListView listviewSub;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.image_right)
    ImageView image_right;

    /**
     * Adapter and backing list for the month strip; monthItems holds 48 items, with index i
     * standing for month i + 1.
     */
    public HorizontalListAdapter monthAdapter;
    public List monthItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grow_time;
    }

    /**
     * The record currently on screen; after getIndex its Id is a month number from 1 to 48, and
     * updateDataOfWeek reads it.
     */
    public GrowTime growTime;

    @Override
    public void initComponents() {
        // Order matters here. initUI fills htmlHead and htmlFoot, and initControl creates
        // monthAdapter before its first updateDataOfWeek call, which needs both. The record loaded
        // by initData is then replaced in initControl by the one for the computed month.
        loadIAP();
        initData();
        initUI();
        initControl();
        refreshScreen();
    }

    public void showPurchaseDialog() {
        final Dialog dialog = new Dialog(GrowTimeActivity.this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        // Neither Back nor a touch outside closes the dialog, so it is left only through its
        // buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(v -> {
            // loadIAP creates billingProcessor only when billing is available and the user is not
            // yet pro; without a processor the tap just closes the dialog.
            if (billingProcessor != null) billingProcessor.purchase(GrowTimeActivity.this, itemId);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.dialogBtnRestorePurchase).setOnClickListener(v -> {
            if (billingProcessor != null) billingProcessor.purchase(GrowTimeActivity.this, itemId);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Position of the last ACTION_DOWN on the WebView, read again on ACTION_UP to compute the
     * swipe deltas.
     */
    public float touchDownX, touchDownY;
    private static final int
            DIRECTION_HORIZONTAL = 0,
            DIRECTION_VERTICAL = 1;
    /**
     * Holds one of the four direction bit values below after a flick, or 0 after a tap; it is
     * reset on every call to flickOrTap.
     */
    public int flickDirection = 0;
    private static final int
            RIGHT_2_LEFT = 1,
            LEFT_2_RIGHT = 2,
            BOTTOM_2_TOP = 4,
            TOP_2_BOTTOM = 8;

    /**
     * Treats the gesture as a tap when both absolute deltas are at most the minimum fling value,
     * and otherwise picks the axis with the larger delta (ties go vertical). Only horizontal
     * flicks change the month. For example, down at x=300 and up at x=100 with little vertical
     * movement gives deltaX=-200, a right-to-left flick, so the next month is loaded. The method
     * returns true in every case.
     */
    private boolean flickOrTap(float x1, float deltaX, float y1, float deltaY) {
        // check flick or tap
        int direction = DIRECTION_HORIZONTAL;
        // reset flickDirection
        flickDirection = 0;

        final int minVelocity = ViewConfiguration.getMinimumFlingVelocity();
        float absDeltaX = Math.abs(deltaX);
        float absDeltaY = Math.abs(deltaY);
        if (absDeltaX > minVelocity
                || absDeltaY > minVelocity) { // if absDeltaX <= minVelocity && absDeltaY <= minVelocity
            // then it is a tap, nothing happen
            // otherwise it is a flick
            direction = ((absDeltaY >= absDeltaX) ? DIRECTION_VERTICAL : DIRECTION_HORIZONTAL);
            // Next means the finger ended above (vertical) or to the left of (horizontal) where it
            // went down.
            boolean isNext = (direction == DIRECTION_VERTICAL) ? y1 < touchDownY : x1 < touchDownX;

            if (direction == DIRECTION_VERTICAL)
                flickDirection = isNext ? BOTTOM_2_TOP : TOP_2_BOTTOM;
            else {
                if (isNext) {
                    flickDirection = RIGHT_2_LEFT;
                    // The current record's Id is bumped before the lookup, and getIndex clamps it,
                    // so swiping forward at month 48 gives 49, which is clamped back to 48 and
                    // reloads the same month.
                    growTime.Id = growTime.Id + 1;
                    growTime = DatabaseManager.getSuPhatTrienById(getIndex(growTime.Id));
                    updateDataOfWeek();
                }
                else {
                    flickDirection = LEFT_2_RIGHT;
                    // Same for going back: at month 1 the Id becomes 0, and getIndex turns it back
                    // into 1.
                    growTime.Id = growTime.Id - 1;
                    growTime = DatabaseManager.getSuPhatTrienById(getIndex(growTime.Id));
                    updateDataOfWeek();
                }

            }
        }
        return true;
    }

    /**
     * Clamps an id into the 1 to 48 range covered by the month strip: 0 becomes 1, 52 becomes 48,
     * and 7 is unchanged.
     */
    private int getIndex(int id) {
        if (id < 1) {
            id = 1;
        }
        else if (id > 48) {
            id = 48;
        }

        return id;
    }

    private void initControl() {
        // The listener returns true for every event, so the WebView's own onTouchEvent is not
        // called and its built-in scrolling and link taps are replaced by this swipe handling.
        webView.setOnTouchListener((v, event) -> {
            // Masking strips the pointer index bits, so multi-touch events still match the basic
            // action codes.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    break;

                // A cancelled gesture returns at once, skipping both the swipe check and the pause
                // below.
                case MotionEvent.ACTION_CANCEL:
                    return true;
                case MotionEvent.ACTION_UP:
                    float x1 = event.getX();
                    float deltaX = x1 - touchDownX;
                    float y1 = event.getY();
                    float deltaY = y1 - touchDownY;
                    // process swipe gesture
                    flickOrTap(x1, deltaX, y1, deltaY);
                    break;
            }
            try {
                Thread.sleep(16);// sampling rate
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return true;
        });



        // init monthadapter
        monthItems = new ArrayList();

        // One strip item per month, 1 to 48, matching the range that getIndex allows.
        for (int i = 1; i <= 48; i++) {
            monthItems.add(new HorizontalListAdapter.Item(i + "", "THÁNG"));
        }

        monthAdapter = new HorizontalListAdapter(GrowTimeActivity.this, monthItems);
        listviewSub.setAdapter(monthAdapter);


        // The screen opens on the month from calMonthBaby, clamped so that values outside 1 to 48
        // still find a record.
        growTime = DatabaseManager.getSuPhatTrienById(getIndex(CalculateBirth.getInstance(GrowTimeActivity.this).calMonthBaby()));

        updateDataOfWeek();

        listviewSub.setOnItemClickListener((parent, view, pos, id) -> {
            // Strip positions are 0-based, so position 0 loads month 1.
            growTime = DatabaseManager.getSuPhatTrienById(getIndex(pos + 1));
            updateDataOfWeek();
        });
    }

    private void initData() {

        growTime = DatabaseManager.getSuPhatTrienById(1);

    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "SỰ PHÁT TRIỂN", R.drawable.btn_refresh);
        // Alpha 1 out of 255 makes the WebView background almost fully transparent, so the layout
        // behind it shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        // Wraps every page. It declares two fonts from the app assets, uses the bold one for b
        // tags, turns off text selection and justifies the body text.
        htmlHead = "<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/Gilroy-Regular1.otf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/Gilroy-Bold1.otf\");}*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#022410;} b{font-family:MyFontBold;}</style></head><body>";
        htmlFoot = "</body></html>";

        // Content is rebuilt on each month change, so caching is turned off; text zoom comes from
        // an integer resource, and single-column layout fits the text to the screen width.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    }

    public String htmlHead, htmlFoot;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        String html;

        // the mother's section is only shown for the first 12 months
        if (growTime.Id > 12){
            // The month number fills the heading and the record's baby HTML follows as the body.
            html = String.format("<p style=\"color:#fb0015\" align=\"center\"><b>CON YÊU THÁNG THỨ %s</b></p>\n %s", growTime.Id, growTime.baby);
        }else {
            html = String.format("<p style=\"color:#fb0015\" align=\"center\"><b>CON YÊU THÁNG THỨ %s</b></p>\n %s<hr style=\"border-top: 1px dashed red;\"><p style=\"color:#fb0015\" align=\"center\"><b>MẸ RA SAO</b></p>\n %s", growTime.Id, growTime.baby, growTime.mommy);
        }

        // With the asset folder as base URL, relative references in the page resolve against the
        // app assets.
        webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHead, html, htmlFoot), "text/html", "UTF-8", null);

        // A new client is installed on every render. Returning true from shouldOverrideUrlLoading
        // keeps the WebView from navigating away when a link is followed.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
    }


    /**
     * Reads the product id and key from string resources. A billing processor is created only when
     * the billing service is available and Hawk does not already mark the user as pro. Both the
     * purchase callback and the initialization check store the pro flag and hide the upgrade
     * banner.
     */
    private void loadIAP() {
        itemId = getString(R.string.item_id);
        licenseKey = getString(R.string.public_key);

        if (!BillingProcessor.isIabServiceAvailable(this)) {
            showToast(getString(R.string.iap_service_unavailable));
        } else {
            boolean isProVersion = Hawk.get("IS_PRO_VERSION", false);
            if (!isProVersion) {
                billingProcessor = new BillingProcessor(this, licenseKey, merchantId, new BillingProcessor.IBillingHandler() {
                    @Override
                    public void onProductPurchased(String productId, PurchaseInfo details) {
                        alert(getString(R.string.iap_succec_title),
                                getString(R.string.iap_succec_content));
                        Hawk.put("IS_PRO_VERSION", true);
                        layoutUpgrade.setVisibility(View.GONE);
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
                        billingInitialized = true;
                        // An item that already shows as purchased once billing is ready gets the
                        // same treatment as a new purchase.
                        if (billingProcessor.isPurchased(itemId)) {
                            Hawk.put("IS_PRO_VERSION", true);
                            layoutUpgrade.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    @BindView(R.id.layoutUpgrade)
    LinearLayout layoutUpgrade;

    /**
     * Redraws everything that depends on growTime, so growTime must be non-null and monthAdapter
     * must already exist. It also rebuilds the WebView page and re-evaluates both the right-hand
     * icon and the upgrade banner.
     */
    private void updateDataOfWeek() {
        lblTitle.setText(String.format("THÁNG THỨ %s", growTime.Id));

        // Adapter selection is 0-based, so month 10 highlights item 9.
        monthAdapter.setSelection(growTime.Id-1);
        monthAdapter.notifyDataSetChanged();

        // Scrolls to three items before the selected one; for month 10 that is position 6.
        listviewSub.setSelection(growTime.Id - 4);

        initWebview();
        BabyInfo activeBaby = DatabaseManager.getActiveBabyInfo();
        // The right-hand icon shows only when the visible month differs from the computed current
        // month and an active baby exists; onRightClick jumps back to that month.
        if (growTime.Id != getIndex(CalculateBirth.getInstance(GrowTimeActivity.this).calMonthBaby()) && activeBaby != null) {
            image_right.setVisibility(View.VISIBLE);
        } else {
            image_right.setVisibility(View.GONE);
        }
        boolean isProVersion = Hawk.get("IS_PRO_VERSION", false);
        // The banner appears from month 10 onward for users who are not pro; month 9 and earlier
        // hide it.
        if (growTime.Id >= 10 && !isProVersion) {
            layoutUpgrade.setVisibility(View.VISIBLE);
        }
        else {
            layoutUpgrade.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.doUpgrade)
    public void doUpgrade() {
        showPurchaseDialog();
    }

    @OnClick(R.id.doClose)
    public void doClose() {
        // This hides the banner only until the next updateDataOfWeek call decides again.
        layoutUpgrade.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The billing processor is released before the activity is torn down, and only if one was
        // created.
        if (billingProcessor != null) billingProcessor.release();
        super.onDestroy();
    }

    @Override
    public void onRightClick() {
        // Jumps back to the computed current month, clamped the same way as at startup.
        growTime = DatabaseManager.getSuPhatTrienById(getIndex(CalculateBirth.getInstance(GrowTimeActivity.this).calMonthBaby()));
        updateDataOfWeek();
    }
}
