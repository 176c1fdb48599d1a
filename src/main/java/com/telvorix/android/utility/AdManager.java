package com.telvorix.android.utility;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;

/**
 * One instance lives in MyApplication and is shared by every screen, so the click count keeps
 * growing across screens. BaseActivity counts the taps; HomeActivity shows the interstitial and
 * resets the count.
 */
public class AdManager {
    public int mClickCount;
    private InterstitialAd interstitialAd;

    /**
     * Loads one Audience Network interstitial and shows it once it has loaded. Pro users get none.
     */
    public void showInterstitialAd(Activity activity) {
        if (Hawk.get("IS_PRO_VERSION", false)) {
            return;
        }
        // Only the latest ad is kept; an earlier one that never showed is dropped.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.facebook_interstitial_placement));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }
}
