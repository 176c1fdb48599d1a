/*
 * Builds a tab whose grid lists help, community, feedback, rating and sharing actions. A header
 * above the grid offers either a PRO-only action or an upgrade prompt, and a footer below it holds
 * store links and an upgrade button. onCreateView binds the views, builds the grid only after the
 * root layout has a measured width, sets the item click handler and starts in-app billing. The PRO
 * flag stored in Hawk under IS_PRO_VERSION is the shared state: billing callbacks set it, while
 * initListView and onResume read it to swap the header icon, click targets and footer visibility.
 * Every upgrade path goes through payment(), which picks a payment screen or a purchase dialog.
 */
package com.telvorix.android.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.activity.BaseActivity;
import com.telvorix.android.activity.FingerTypeActivity;
import com.telvorix.android.activity.PaymentActivity;
import com.telvorix.android.activity.ShopProductionsActivity;
import com.telvorix.android.activity.WebviewActivity;
import com.telvorix.android.adapter.GirdViewAdapter;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.utility.ShareUtility;
import com.telvorix.android.view.custom.ImageViewCustom;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class Tab5Fragment extends BaseFragment {

    /**
     * Becomes true inside onBillingInitialized once the billing processor reports it is ready.
     */
    public boolean billingInitialized = false;
    /**
     * Half the width of main in pixels, set in the post callback just before the adapter is built;
     * it is 0 until that callback runs.
     */
    public int columnWidth;
    /**
     * Grid entries; the click handler casts each one to GirdViewAdapter.Item and branches on its
     * resID.
     */
    public List items;
    /**
     * Created only when the billing service is available and the stored PRO flag is false, so it
     * may be null; released in onDestroyView.
     */
    public BillingProcessor billingProcessor;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.gridView)
    GridViewWithHeaderAndFooter gridView;
    @BindView(R.id.title_img)
    ImageViewCustom title_img;

    /**
     * Static, so shared by every instance; loadIAP fills it from a string resource, and the dialog
     * buttons and onBillingInitialized read it.
     */
    public static String productId;
    public static String publicKey;
    public static String merchantId;

    /**
     * Tries the market: scheme first; if no app handles it, ActivityNotFoundException triggers the
     * fallback to the store's web page in a browser.
     */
    public void openStoreListing(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Uses the same market-then-web fallback as openStoreListing, applied to this app's own
     * package name.
     */
    public void rateApp() {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            startActivity(rateIntent);
        }
    }

    /**
     * Asks only when the permission is not yet granted; both the granted and refused outcomes are
     * ignored.
     */
    public void requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            Nammu.askForPermission(getActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS}, new PermissionCallback() {
                @Override
                public void permissionGranted() {
                }

                @Override
                public void permissionRefused() {
                }
            });
        }
    }

    /**
     * A transparent window background lets the layout's own background show. Because the dialog
     * cannot be cancelled by touch outside or Back, only its three buttons close it.
     */
    public void showRemoveAdsDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads);
        final Drawable d = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(d);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final View purchaseBtn = dialog.findViewById(R.id.dialogBtnPurchase);
        // Starts the purchase flow only when a processor exists; the dialog closes either way, so
        // with no processor a tap just dismisses it.
        purchaseBtn.setOnClickListener(v -> {
            if (billingProcessor != null) {
                billingProcessor.purchase(getActivity(), productId);
            }
            dialog.dismiss();
        });
        // Makes the same purchase call as the purchase button, then closes the dialog.
        dialog.findViewById(R.id.dialogBtnRestorePurchase).setOnClickListener(v -> {
            if (billingProcessor != null) {
                billingProcessor.purchase(getActivity(), productId);
            }
            dialog.dismiss();
        });
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Confirming leads to payment() through callPayment; cancelling does nothing.
     */
    public void showUpgradeConfirm() {
        ((BaseActivity) getActivity()).confirmWithCallback("Mua phiên bản PRO", "Chức năng này bị giới hạn trong phiên bản FREE. Bạn có muốn mua phiên bản PRO của ứng dụng để sử dụng không giới hạn tất cả chức năng?", "Mua phiên bản PRO", "Hủy", new PopupCallback() {
            @Override
            public void onDoing(String value) {
                callPayment(Tab5Fragment.this);
            }

            @Override
            public void onCancel(String value) {

            }
        });
    }

    /**
     * Static route from the confirm callback into the private payment() of the given fragment.
     */
    public static void callPayment(Tab5Fragment tab5Fragment) {
        tab5Fragment.payment();
    }

    /**
     * Reached from payment() only when KEY_PAYMENT_STATUS is 1.
     */
    public void openPaymentScreen() {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("EXTRA_TAG", "TAG_PAYMENT");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab5, container, false);
        ButterKnife.bind(this, view);
        // Posting waits until main has been laid out, so getWidth() returns a real value. For
        // example, a 1080 px wide layout gives a columnWidth of 540 for the adapter. items stays
        // null until this runs.
        main.post(() -> {
            columnWidth = main.getWidth() / 2;
            initListView();
        });
        // The listener is attached before items exists; it reads items only when a cell is tapped,
        // which happens after initListView has filled it.
        initControl();

        // A new processor is made for each created view, matching the release in onDestroyView.
        loadIAP();

        requestNotificationPermission();
        return view;
    }

    private void initControl() {
        // Branches on the tapped item's drawable id, not its position. menu_icon_19 does nothing,
        // and any id not listed shows an alert instead.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            switch (((GirdViewAdapter.Item) items.get(position)).resID) {
                case R.drawable.menu_icon_18:
                    Intent intent = new Intent(context, WebviewActivity.class);
                    intent.putExtra("EXTRA_TAG", "TAG_GIAIDAPTHACMAC");
                    context.startActivity(intent);
                    break;
                case R.drawable.menu_icon_20:
                    ShareUtility.getInstance(getActivity()).openFacebookGroup("485222838979276", "https://www.facebook.com/groups/examplegroup/");
                    break;
                case R.drawable.menu_icon_22:
                    ShareUtility.getInstance(getActivity()).sendByMail(String.format("[Android] [%s]", getResources().getString(R.string.app_name)), "", getString(R.string.mail));
                    break;
                case R.drawable.menu_icon_23:
                    rateApp();
                    break;
                case R.drawable.menu_icon_24:
                    share();
                    break;
                case R.drawable.menu_icon_19:
                    break;
                default:
                    ((BaseActivity) getActivity()).alert("Đang phát triển!", "Chúng tôi đang nỗ lực để hoàn thiện và cung cấp sớm nhất tới quý vị!");
                    break;
            }
        });
    }

    /**
     * Adds the six items, then the header and footer, and sets the adapter last.
     */
    private void initListView() {
        items = new ArrayList<>();
        GirdViewAdapter.Item item;
        item = new GirdViewAdapter.Item(R.drawable.menu_icon_18, "Giải Đáp Thắc Mắc");
        items.add(item);
        item = new GirdViewAdapter.Item(R.drawable.menu_icon_19, "Trang Tư Vấn Bỉm Sữa");
        items.add(item);
        item = new GirdViewAdapter.Item(R.drawable.menu_icon_20, "Tham Gia Hội Bỉm Sữa");
        items.add(item);
        item = new GirdViewAdapter.Item(R.drawable.menu_icon_22, "Góp Ý Về Ứng Dụng");
        items.add(item);
        item = new GirdViewAdapter.Item(R.drawable.menu_icon_23, "Đánh Giá Ứng Dụng");
        items.add(item);
        item = new GirdViewAdapter.Item(R.drawable.menu_icon_24, "Chia Sẻ Ứng Dụng");
        items.add(item);
        View header = LayoutInflater.from(context).inflate(R.layout.layout_header_tab5, null);
        ImageView action5 = header.findViewById(R.id.action5);
        LinearLayout btn_pro5 = header.findViewById(R.id.btn_pro5);
        LinearLayout btn_pro6 = header.findViewById(R.id.btn_pro6);
        View.OnClickListener onClickListener;
        // The PRO flag read here fixes the header's icon and click target when the grid is built;
        // onResume updates them later if the flag has since become true.
        if (Hawk.get("IS_PRO_VERSION", false)) {
            action5.setImageResource(R.drawable.arrow_menu_pro);
            onClickListener = view -> {
                ((BaseActivity) getActivity()).startActivity(FingerTypeActivity.class);
            };
        } else {
            onClickListener = view -> showUpgradeConfirm();
        }
        btn_pro5.setOnClickListener(onClickListener);
        btn_pro6.setOnClickListener(v -> ((BaseActivity) getActivity()).openURL("https://shop.example/books"));
        // An empty listener makes the header clickable so it consumes its own taps.
        header.setOnClickListener(view -> {
        });

        gridView.addHeaderView(header);

        View purchase = LayoutInflater.from(context).inflate(R.layout.layout_purchase, null);
        purchase.findViewById(R.id.btnNhatkyEva).setOnClickListener(view -> openStoreListing("com.h2tech.nhatkyeva"));
        purchase.findViewById(R.id.btnBabau).setOnClickListener(v -> openStoreListing("com.h2team.android.camnangbabau"));
        purchase.findViewById(R.id.gotoShop).setOnClickListener(view -> {
            ((BaseActivity) getActivity()).startActivity(ShopProductionsActivity.class);
        });
        purchase.findViewById(R.id.doUpgrade).setOnClickListener(view -> {
            payment();
        });
        purchase.setOnClickListener(view -> {
        });
        // Free users see the get-PRO block and both store-link buttons; for PRO users all three
        // are hidden.
        if (Hawk.get("IS_PRO_VERSION", false)) {
            purchase.findViewById(R.id.doGetPro).setVisibility(View.GONE);
            purchase.findViewById(R.id.btnNhatkyEva).setVisibility(View.GONE);
            purchase.findViewById(R.id.btnBabau).setVisibility(View.GONE);
        } else {
            purchase.findViewById(R.id.doGetPro).setVisibility(View.VISIBLE);
            purchase.findViewById(R.id.btnNhatkyEva).setVisibility(View.VISIBLE);
            purchase.findViewById(R.id.btnBabau).setVisibility(View.VISIBLE);
        }

        gridView.addFooterView(purchase);

        // columnWidth is already set, because initListView runs only inside the post callback that
        // computes it.
        GirdViewAdapter girdViewAdapter = new GirdViewAdapter(context, items, columnWidth);
        gridView.setAdapter(girdViewAdapter);
    }

    /**
     * The processor is tied to this view, since loadIAP creates a new one for each onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (billingProcessor != null)
            billingProcessor.release();
    }

    /**
     * Loads the product id and key first, then creates a processor only for users who are not yet
     * PRO. If the billing service is missing, a toast is shown and no processor is created.
     */
    private void loadIAP() {
        productId = getString(R.string.item_id);
        publicKey = getString(R.string.public_key);
        if (!BillingProcessor.isIabServiceAvailable(context)) {
            ((BaseActivity) context).showToast(getString(R.string.iap_service_unavailable));
        } else {
            boolean PRO_VERSION = Hawk.get("IS_PRO_VERSION", false);
            if (!PRO_VERSION) {
                billingProcessor = new BillingProcessor(context, publicKey, merchantId, new BillingProcessor.IBillingHandler() {
                    @Override
                    public void onProductPurchased(String productId, PurchaseInfo details) {
                        ((BaseActivity) context).alert(getString(R.string.iap_succec_title), getString(R.string.iap_succec_content));
                        Hawk.put("IS_PRO_VERSION", true);
                    }

                    @Override
                    public void onPurchaseHistoryRestored() {

                    }

                    @Override
                    public void onBillingError(int errorCode, Throwable error) {
                        ((BaseActivity) context).showToast(getString(R.string.iap_failse_content));
                    }

                    @Override
                    public void onBillingInitialized() {
                        billingInitialized = true;
                        if (billingProcessor.isPurchased(productId)) {
                            Hawk.put("IS_PRO_VERSION", true);
                        }
                    }
                });
            }
        }
    }

    private void loadLogoAnimation() {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out_logo);
        // Restarts on every resume, since onResume calls this through its delayed task.
        title_img.startAnimation(anim);
    }

    /**
     * A KEY_PAYMENT_STATUS of 1 opens the payment activity; any other value, including the default
     * 0 when the key is unset, shows the purchase dialog.
     */
    private void payment() {
        if (Hawk.get("KEY_PAYMENT_STATUS", 0) == 1) {
            openPaymentScreen();
        } else {
            showRemoveAdsDialog();
        }
    }

    private void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.content_share));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
        startActivity(Intent.createChooser(sendIntent, "Chia sẻ"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shortly after resuming, refresh the header and footer for the PRO state
        Handler handler = new Handler();
        // Runs on the main thread 300 ms after resume. Header and footer children are found by id
        // from the fragment's root view because they sit inside the grid. Only the switch to PRO
        // is applied, and any exception, such as a missing view, is caught and ignored.
        handler.postDelayed(() -> {
            loadLogoAnimation();
            boolean PRO_VERSION = Hawk.get("IS_PRO_VERSION", false);
            if (PRO_VERSION) {
                try {
                    ImageView action5 = getView().findViewById(R.id.action5);
                    action5.setImageResource(R.drawable.arrow_menu_pro);
                    LinearLayout btn_pro5 = getView().findViewById(R.id.btn_pro5);
                    btn_pro5.setOnClickListener(view -> {
                        ((BaseActivity) getActivity()).startActivity(FingerTypeActivity.class);
                    });

                    getView().findViewById(R.id.doGetPro).setVisibility(View.GONE);
                    getView().findViewById(R.id.btnNhatkyEva).setVisibility(View.GONE);
                    getView().findViewById(R.id.btnBabau).setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        }, 300);

    }
}
