package com.telvorix.android;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.orhanobut.hawk.Hawk;
import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.WebviewActivity;
import com.telvorix.android.adapter.GirdViewAdapter;
import com.telvorix.android.fragment.FacebookNativeAdFragment;
import com.telvorix.android.fragment.Tab5Fragment;
import com.telvorix.android.utility.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static com.telvorix.android.FingerprintTest.intent;
import static com.telvorix.android.FingerprintTest.footer;
import static com.telvorix.android.FingerprintTest.fragmentView;
import static com.telvorix.android.FingerprintTest.tab5;
import static com.telvorix.android.FingerprintTest.tap;
import static com.telvorix.android.TestSupport.idle;
import static com.telvorix.android.TestSupport.start;
import static com.telvorix.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab5's extras (each tile or button starts its intent) and ads (native ad fragment, interstitial). */
@RunWith(RobolectricTestRunner.class)
public class ExtrasAdsTest {

    @Test
    public void tab5TilesAndButtonsStartTheirIntents() {
        HomeActivity home = tab5();
        // Opening Tab5 without the permission granted requests POST_NOTIFICATIONS.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));

        assertEquals(WebviewActivity.class.getName(), tile(home, "Giải Đáp Thắc Mắc").getComponent().getClassName());
        // This tile starts no activity, so tile returns null for it.
        assertNull(tile(home, "Trang Tư Vấn Bỉm Sữa"));
        assertEquals("https://www.facebook.com/groups/examplegroup/", tile(home, "Tham Gia Hội Bỉm Sữa").getDataString());
        // The feedback tile's started intent carries the mail intent nested in EXTRA_INTENT.
        Intent mail = tile(home, "Góp Ý Về Ứng Dụng").getParcelableExtra(Intent.EXTRA_INTENT);
        // One string checks the action, mailto address and subject, and shows the body extra is an
        // empty string; a missing extra would print "null".
        assertEquals(Intent.ACTION_SENDTO + " mailto:hotro@telvorix.example [Android] [Telvorix] body:",
                mail.getAction() + " " + mail.getDataString() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT) + " body:" + mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.telvorix.android", tile(home, "Đánh Giá Ứng Dụng").getDataString());
        Intent share = tile(home, "Chia Sẻ Ứng Dụng").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.content_share), share.getStringExtra(Intent.EXTRA_TEXT));

        // The shop button and both footer buttons each start exactly one intent, read in turn from
        // the shadow's queue.
        home.findViewById(R.id.btn_pro6).performClick();
        assertEquals("https://shop.example/books", shadowOf(home).getNextStartedActivity().getDataString());
        footer(home, R.id.btnNhatkyEva).performClick();
        assertEquals("market://details?id=com.h2tech.nhatkyeva", shadowOf(home).getNextStartedActivity().getDataString());
        footer(home, R.id.btnBabau).performClick();
        assertEquals("market://details?id=com.h2team.android.camnangbabau", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void storePagesFallBackToTheWebTheGroupOpensInTheFacebookAppAndAGrantedPermissionIsNotAsked() {
        Application app = RuntimeEnvironment.getApplication();
        String[] web = {"https://play.google.com/store/apps/details?id=com.telvorix.android",
                "https://play.google.com/store/apps/details?id=com.h2tech.nhatkyeva"};
        // Registers a resolver named "browser" for each https store URL, so the web fallbacks can
        // be started while activity checking is on.
        for (String url : web) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = browser.activityInfo.name = "browser";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        }
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = tab5();
        // Returns null here because the permission was granted before Tab5 opened.
        assertNull(shadowOf(home).getLastRequestedPermission()); // already allowed: not asked again
        // no store app: market: links can't be opened
        shadowOf(app).checkActivities(true);
        assertEquals(web[0], tile(home, "Đánh Giá Ứng Dụng").getDataString());
        footer(home, R.id.btnNhatkyEva).performClick();
        assertEquals(web[1], shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(app).checkActivities(false);
        assertEquals("fb://group/485222838979276", tile(home, "Tham Gia Hội Bỉm Sữa").getDataString());
    }

    @Test
    public void nativeAdFragmentAsksTheSdkWhichFailsAndShowsNoAdAndAProUserGetsNoRequest() throws Exception {
        for (boolean pro : new boolean[]{false, true}) {
            Hawk.put("IS_PRO_VERSION", pro);
            // The error holder is static and shared between rounds, so it is cleared before each
            // round.
            RecordingAdFragment.error.set(null);
            HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.native_ad_fragment) instanceof FacebookNativeAdFragment);
            // The fragment in the layout cannot be observed, so a recording copy is added whose
            // onError notes the SDK's message.
            home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordingAdFragment()).commitNow();
            idle(600); // the SDK answers after 500 ms, from the main looper or a thread of its own
            // waitFor's result says whether an error arrived in time. A free user must get one
            // within 10 s, while a pro user must get none within 1 s, as no request is made.
            assertEquals(!pro, waitFor(() -> RecordingAdFragment.error.get() != null, pro ? 1000 : 10000));
            if (!pro) assertTrue(RecordingAdFragment.error.get(), RecordingAdFragment.error.get().contains("Audience Network"));
            // In both rounds nothing is put into the ad containers.
            assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
            assertEquals(0, ((ViewGroup) home.findViewById(R.id.ad_choices_container)).getChildCount());
        }
    }

    @Test
    public void moreThan400TapsMakeTheNextTabSwitchAskForAnInterstitialAndRestartTheCount() {
        HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
        AdManager ads = home.adManager;
        // Tab buttons are tapped with performClick, not touches, so they add nothing to the count.
        taps(home, 400);
        tap(home.findViewById(R.id.tab_2));
        // 400 taps is not over the limit, so the tab switch keeps the count and requests no
        // interstitial.
        assertEquals(400, ads.mClickCount);
        assertNull(ReflectionHelpers.getField(ads, "interstitialAd"));
        // The 401st tap passes the limit: the next tab switch requests an interstitial and resets
        // the count to 0.
        taps(home, 1);
        tap(home.findViewById(R.id.tab_3));
        assertEquals(0, ads.mClickCount);
        Object interstitial = ReflectionHelpers.getField(ads, "interstitialAd");
        assertNotNull(interstitial);
        // a pro user: the count restarts, but no interstitial is asked for
        Hawk.put("IS_PRO_VERSION", true);
        taps(home, 401);
        tap(home.findViewById(R.id.tab_4));
        assertEquals(0, ads.mClickCount);
        assertSame(interstitial, ReflectionHelpers.getField(ads, "interstitialAd"));
        assertFalse(home.isFinishing());
    }

    /** The native ad fragment with its SDK error callback noted (the app's onError does nothing visible). */
    public static class RecordingAdFragment extends FacebookNativeAdFragment {
        /**
         * Static so the test can read it without a fragment reference. It is atomic because the
         * SDK may call onError on its own thread.
         */
        static final AtomicReference<String> error = new AtomicReference<>();

        @Override
        public void onError(Ad ad, AdError adError) {
            // Noted before the super call, so the message is kept whatever the app's handler does.
            error.set(adError.getErrorMessage());
            super.onError(ad, adError);
        }
    }

    /** Taps Tab5's tile with this title; the intent it started, or null. */
    private static Intent tile(HomeActivity home, String title) {
        // Scans every grid entry by title. Entries that are not GirdViewAdapter.Item are skipped,
        // and the first match is clicked.
        GridView grid = fragmentView(home, Tab5Fragment.class).findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof GirdViewAdapter.Item && ((GirdViewAdapter.Item) item).title.equals(title)) {
                grid.performItemClick(null, i, i);
                return shadowOf(home).getNextStartedActivity();
            }
        }
        // A missing title fails the test rather than returning null, which would be read as
        // "starts nothing".
        throw new AssertionError("no tile " + title);
    }

    /** Taps that land on no control (outside the window's views), each counted by BaseActivity. */
    private static void taps(HomeActivity home, int count) {
        for (int i = 0; i < count; i++) {
            long now = SystemClock.uptimeMillis();
            // At (-5, -5) the touch hits no view, so only the activity-level counting sees it.
            // Each tap is a DOWN and UP pair with the same timestamp.
            home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, -5, -5, 0));
            home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, -5, -5, 0));
        }
    }
}
