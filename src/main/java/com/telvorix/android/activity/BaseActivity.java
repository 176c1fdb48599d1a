package com.telvorix.android.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.telvorix.android.MyApplication;
import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.utility.AdManager;

import pl.tajchert.nammu.Nammu;

/**
 * Every screen but NotificationActivity extends this. onCreate sets the layout from getLayoutId(),
 * binds the views, wires the common header (layout_header: header_left, header_title, image_right,
 * lbl_right; screens without a header simply lack them) and then calls initComponents().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public MyApplication myApplication;
    public AdManager adManager;

    // In-app purchase state, filled by the screens that sell the pro version.
    public BillingProcessor billingProcessor;
    public String itemId;
    public String licenseKey;
    public String publicKey;
    public String merchantId;
    public boolean billingInitialized;

    private ImageView headerLeft;
    private TextView headerTitle;
    private ImageView imageRight;
    private TextView lblRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) getApplication();
        adManager = myApplication.adManager;
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        headerLeft = findViewById(R.id.header_left);
        headerTitle = findViewById(R.id.header_title);
        imageRight = findViewById(R.id.image_right);
        lblRight = findViewById(R.id.lbl_right);
        if (headerLeft != null) {
            headerLeft.setOnClickListener(v -> onLeftClick());
            imageRight.setOnClickListener(v -> onRightClick());
            lblRight.setOnClickListener(v -> onRightClick());
        }

        initComponents();
    }

    public abstract int getLayoutId();

    /**
     * Runs once the layout is set and bound.
     */
    public abstract void initComponents();

    /**
     * Called by screens after their setup and on resume; a screen that has more to redo there
     * overrides it.
     */
    public void refreshScreen() {

    }

    /**
     * Header: the left icon goes back, the title, and a right icon (0 hides it) that calls
     * onRightClick().
     */
    public void setupHeader(int leftIcon, String title, int rightIcon) {
        headerLeft.setImageResource(leftIcon);
        headerTitle.setText(title);
        if (rightIcon != 0) {
            imageRight.setImageResource(rightIcon);
            imageRight.setVisibility(View.VISIBLE);
        } else {
            imageRight.setVisibility(View.GONE);
        }
        lblRight.setVisibility(View.GONE);
    }

    /**
     * Header with a right-hand word instead of an icon; tapping it calls onRightClick().
     */
    public void initToolbarWithRightText(int leftIcon, String title, String rightText) {
        setupHeader(leftIcon, title, 0);
        lblRight.setText(rightText);
        lblRight.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the right header icon scroll the page (scrollViewMain) back to the top.
     */
    public void initGoToTop() {
        final ScrollView scrollView = findViewById(R.id.scrollViewMain);
        imageRight.setOnClickListener(v -> {
            ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.getScrollY(), 0);
            animator.setDuration(400);
            animator.start();
        });
    }

    public void onLeftClick() {
        onBackPressed();
    }

    public void onRightClick() {

    }

    /**
     * Every finished tap on a screen counts towards the interstitial (see HomeActivity).
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            adManager.mClickCount++;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void alert(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Đóng", null)
                .show();
    }

    /**
     * One button; closing the popup reports onCancel("").
     */
    public void alertWithCallback(String title, String message, final PopupCallback callback) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Đóng", (dialog, which) -> callback.onCancel(""))
                .show();
    }

    /**
     * OK reports onDoing(""), cancel reports onCancel("").
     */
    public void confirmWithCallback(String title, String message, String okText, String cancelText, final PopupCallback callback) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okText, (dialog, which) -> callback.onDoing(""))
                .setNegativeButton(cancelText, (dialog, which) -> callback.onCancel(""))
                .show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short message near the top of the screen.
     */
    public void showTopMessage(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    public void openURL(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
