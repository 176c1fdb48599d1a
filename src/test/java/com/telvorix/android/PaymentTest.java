/*
 * Runs the Pro upgrade screens, the contact form and the splash's payment-status fetch against a
 * local replacement server that is started fresh for each test. Its base URL is put in a system
 * property before each test and removed after it. Server answers arrive off the main thread, so
 * checks poll with waitFor and a time limit; a false result means nothing happened within that
 * limit. WebView pages are not rendered: loaded reads the HTML the screen handed to the WebView
 * and calls the client's onPageFinished itself. Results are read from Hawk keys, toasts, the
 * latest dialog, the clipboard and the requests the server recorded.
 */
package com.telvorix.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.activity.ContactActivity;
import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.PaymentActivity;
import com.telvorix.android.activity.SplashActivity;
import com.telvorix.server.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telvorix.android.FingerprintTest.intent;
import static com.telvorix.android.FingerprintTest.footer;
import static com.telvorix.android.FingerprintTest.tab5;
import static com.telvorix.android.FingerprintTest.tap;
import static com.telvorix.android.TestSupport.text;
import static com.telvorix.android.TestSupport.idle;
import static com.telvorix.android.TestSupport.start;
import static com.telvorix.android.TestSupport.startNext;
import static com.telvorix.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pro upgrade, contact form and the splash's payment-status fetch, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * The contact form's fields, in the order in which the values passed to type fill them:
     * content, name, phone, email.
     */
    private static final int[] FORM = {R.id.inputContent, R.id.inputName, R.id.inputPhone, R.id.inputEmail};
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so requests recorded in one test never show up in another.
        server = ReplacementServer.start(0);
        System.setProperty("telvorix.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // The property is cleared so that a later test does not start with a stopped server's URL.
        System.clearProperty("telvorix.api.url");
    }

    @Test
    public void splashFetchesThePaymentStatusWhileOnlineOnly() throws Exception {
        // The current network info is kept so it can be restored after the offline launch.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the splash launch below must not fetch the status.
        shadowOf(network).setActiveNetworkInfo(null);
        start(SplashActivity.class, new Intent());
        // Polls for 1.5 s; the key staying at its default 0 shows that no fetch happened while
        // offline.
        assertFalse(waitFor(() -> Hawk.get("KEY_PAYMENT_STATUS", 0) == 1, 1500));
        shadowOf(network).setActiveNetworkInfo(online);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // Once online again, a new splash launch stores status 1 from the server's answer.
        assertTrue(waitFor(() -> Hawk.get("KEY_PAYMENT_STATUS", 0) == 1, 5000));
        // Runs the main looper another 1.5 s so the splash goes on to start Home, which startNext
        // then checks.
        idle(1500);
        startNext(splash, HomeActivity.class);
    }

    @Test
    public void upgradeShowsTheServersPriceAndBillingUnavailableLeavesTheUserNonPro() throws Exception {
        // Status 1 is stored before Home starts; the upgrade button is then tapped in tab 5's
        // footer.
        Hawk.put("KEY_PAYMENT_STATUS", 1);
        HomeActivity home = tab5();
        footer(home, R.id.doUpgrade).performClick();
        PaymentActivity payment = startNext(home, PaymentActivity.class);
        // Billing is unavailable in this run, so opening the payment screen shows the unavailable
        // toast straight away.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.iap_service_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals("MUA PHIÊN BẢN PRO", text(payment, R.id.header_title));
        String page = loaded(payment);
        // The price and term come from the server's answer; the page is passed as the message so
        // that a failure shows it.
        assertTrue(page, page.contains("Giá: <b>100.000 VNĐ</b>") && page.contains("Thời gian sử dụng: <b>12 tháng</b>"));
        for (int id : new int[]{R.id.doIap, R.id.doBankInfo, R.id.doActive, R.id.doContact}) {
            assertEquals(View.VISIBLE, payment.findViewById(id).getVisibility());
        }
        // With billing unavailable, the dialog's purchase button only dismisses it, and Pro stays
        // off.
        tap(payment.findViewById(R.id.btnIap));
        Dialog purchase = ShadowDialog.getLatestDialog();
        purchase.findViewById(R.id.dialogBtnPurchase).performClick();
        assertFalse(purchase.isShowing());
        assertFalse(Hawk.get("IS_PRO_VERSION", false));
        tap(payment.findViewById(R.id.doContact));
        startNext(payment, ContactActivity.class);
    }

    @Test
    public void bankPageListsTheAccountsAndCopyPutsTheNumberOnTheClipboard() throws Exception {
        // TAG_PAYMENT opens the price page, whose load is awaited before the bank-details button
        // is tapped.
        PaymentActivity payment = start(PaymentActivity.class, paymentIntent(PaymentActivity.TAG_PAYMENT));
        loaded(payment);
        tap(payment.findViewById(R.id.doBankInfo));
        PaymentActivity bank = startNext(payment, PaymentActivity.class);
        assertEquals("CHUYỂN KHOẢN MUA", text(bank, R.id.header_title));
        String page = loaded(bank);
        // Account numbers appear on the page grouped with dots, while the copy link carries the
        // digits alone; for example, 1020.3040.5060 becomes
        // copybanknumber_102030405060_bankbankbank.
        for (String part : new String[]{"Ngân hàng Thử nghiệm A", "0011.0000.12345", "NGUYEN VAN A", "Ngân hàng Thử nghiệm B",
                "1020.3040.5060", "TRAN THI B", "href=\"http://copybanknumber_102030405060_bankbankbank\""}) {
            assertTrue(part, page.contains(part));
        }
        WebView web = bank.findViewById(R.id.webView);
        // The client claims the copy link instead of letting the WebView load it, and puts the
        // part between copybanknumber_ and _bankbankbank on the clipboard: here 0011000012345.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://copybanknumber_0011000012345_bankbankbank"));
        ClipboardManager clipboard = (ClipboardManager) bank.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0011000012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Số tài khoản đã được copy!", ShadowToast.getTextOfLatestToast());
        // The done button is shown on the bank page, and tapping it closes that screen.
        assertEquals(View.VISIBLE, bank.findViewById(R.id.doGotit).getVisibility());
        tap(bank.findViewById(R.id.doGotit));
        assertTrue(bank.isFinishing());
    }

    @Test
    public void anEnteredActivationKeyIsRefusedAndTheUserStaysNonPro() throws Exception {
        PaymentActivity payment = start(PaymentActivity.class, paymentIntent(PaymentActivity.TAG_PAYMENT));
        loaded(payment);
        tap(payment.findViewById(R.id.doActive));
        Dialog key = ShadowDialog.getLatestDialog();
        // The four key fields, each holding one block of the activation key.
        int[] fields = {R.id.text1, R.id.text2, R.id.text3, R.id.text4};
        // upper case, at most 4 characters, an entry with a blank is dropped
        assertEquals("AB1C|DEFG||WXYZ", type(key.getWindow().getDecorView(), fields, "ab1c", "DEFGH", "12 34", "wxyz"));
        // The re-enter button empties all four fields, so they read back as three separators
        // alone.
        key.findViewById(R.id.re_input).performClick();
        assertEquals("|||", type(key.getWindow().getDecorView(), fields));
        // A well-formed key that the server does not know.
        type(key.getWindow().getDecorView(), fields, "K0XY", "K1XY", "K2XY", "K3XY");
        key.findViewById(R.id.active).performClick();
        // Waits until a new dialog replaces the key dialog, which happens only once the server has
        // answered.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != key, 5000));
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("Không tồn tại mã kích hoạt"));
        assertFalse(Hawk.get("IS_PRO_VERSION", false));
    }

    @Test
    public void whenTheServerIsDownReloadFetchesThePriceAgain() throws Exception {
        // The server is stopped before the screen starts, so the price request fails.
        server.stop();
        PaymentActivity payment = start(PaymentActivity.class, paymentIntent(PaymentActivity.TAG_PAYMENT));
        View reload = payment.findViewById(R.id.doReload);
        assertTrue(waitFor(() -> reload.getVisibility() == View.VISIBLE, 5000));
        // A failed fetch hands no page to the WebView at all.
        assertNull(shadowOf((WebView) payment.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
        // The new server may answer on another URL, so the property is set again before reload is
        // tapped.
        server = ReplacementServer.start(0);
        System.setProperty("telvorix.api.url", server.baseUrl());
        tap(reload);
        assertTrue(loaded(payment).contains("100.000 VNĐ"));
        // A successful reload hides the reload button again.
        assertEquals(View.GONE, reload.getVisibility());
    }

    @Test
    public void contactFormIsSentWithTheDeviceInfoAndTheScreenCloses() throws Exception {
        ContactActivity contact = start(ContactActivity.class, intent(ContactActivity.class));
        assertEquals("GỬI LIÊN HỆ", text(contact, R.id.header_title));
        idle(2000); // the device has been on a while: the 2 s double-tap guard counts from boot
        // The email is left empty, and the sent request then carries no_email in its place.
        type(contact.getWindow().getDecorView(), FORM, "Tôi đã chuyển khoản", "Lan", "0900000000", "");
        tap(contact.findViewById(R.id.btnSubmit));
        assertTrue(waitFor(() -> contact.isFinishing(), 5000));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gửi thông tin liên hệ thành công"));
        // Exactly one request reached the server for one tap.
        assertEquals(1, server.customerRequests().size());
        String sent = server.customerRequests().get(0);
        // Device info is appended to the content after a newline, so only the start of the content
        // is matched; each part is checked alone, with the whole request as the message.
        for (String part : new String[]{"\"product_info\":\"Tôi đã chuyển khoản\\n Device info: ", "- Android ", "\"name\":\"Lan\"",
                "\"phone\":\"0900000000\"", "\"email\":\"no_email\""}) {
            assertTrue(sent, sent.contains(part));
        }
    }

    @Test
    public void contactFormRefusesAnEmptyContentNameOrPhoneAndASecondTapWithinTwoSeconds() throws Exception {
        ContactActivity contact = start(ContactActivity.class, intent(ContactActivity.class));
        // Each case holds content, name, phone, then the expected alert; a content or phone made
        // of spaces counts as empty, just as an empty string does.
        String[][] cases = {
                {" ", "Lan", "0900000000", "Hãy nhập nội dung câu hỏi hay thắc mắc của bạn."},
                {"Hỏi", "", "0900000000", "Tên không được để trống."},
                {"Hỏi", "Lan", "  ", "Số điện thoại không được để trống."},
        };
        for (String[] c : cases) {
            // Each case waits 2 s so that the double-tap guard never hides a validation alert.
            idle(2000);
            type(contact.getWindow().getDecorView(), FORM, c[0], c[1], c[2], "lan@example.com");
            tap(contact.findViewById(R.id.btnSubmit));
            assertEquals(c[3], message(ShadowDialog.getLatestDialog()));
            // The alert is dismissed so that the next case's getLatestDialog reads a new one.
            ShadowDialog.getLatestDialog().dismiss();
        }
        type(contact.getWindow().getDecorView(), FORM, "Hỏi", "Lan", "0900000000", "lan@example.com");
        // This valid tap comes within 2 s of the last case's tap, so the guard drops it and no
        // request arrives within 1 s.
        tap(contact.findViewById(R.id.btnSubmit));
        assertFalse(waitFor(() -> !server.customerRequests().isEmpty(), 1000));
        idle(2000);
        // After 2 s more, the same tap goes through.
        tap(contact.findViewById(R.id.btnSubmit));
        assertTrue(waitFor(() -> !server.customerRequests().isEmpty(), 5000));
        assertTrue(server.customerRequests().get(0).contains("\"email\":\"lan@example.com\""));
    }

    private static Intent paymentIntent(String tag) {
        // Each payment screen here is started with its tag in EXTRA_TAG, and the tag chooses which
        // page the screen shows.
        return intent(PaymentActivity.class).putExtra("EXTRA_TAG", tag);
    }

    /** Waits for the server's answer to reach the page, then lets the WebView report the page finished. */
    private static String loaded(Activity screen) throws InterruptedException {
        WebView web = screen.findViewById(R.id.webView);
        // The server's answer reaches the WebView through loadDataWithBaseURL, so a non-null last
        // call means the page data has arrived; waits up to 5 s.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000));
        // The shadowed WebView does not report finished pages by itself, so the client is called
        // here with the asset base URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/payment/");
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** Types the values into the fields (fewer values: none); what the fields then hold, joined by "|". */
    private static String type(View root, int[] fields, String... values) {
        // For example, fields holding A, B, empty and D read back as A|B||D; with no values given,
        // the fields are only read, which is how the cleared state is checked.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            EditText field = root.findViewById(fields[i]);
            // Values beyond the number of fields are ignored, and missing values leave their
            // fields unchanged.
            if (i < values.length) field.setText(values[i]);
            shown.append(i > 0 ? "|" : "").append(field.getText());
        }
        return shown.toString();
    }

    private static String message(Dialog alert) {
        // Reads the platform's standard message view in the dialog, where alert dialogs place
        // their message text.
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }
}
