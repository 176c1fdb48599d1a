/*
 * Loads a Facebook Audience Network native ad and draws it into containers owned by the host
 * activity, unless a "pro" flag in Hawk storage is set. onCreateView creates the NativeAd from a
 * placement string resource, registers this fragment as its listener, and starts loading.
 * onAdLoaded checks that the callback is for that same ad, then inflateAd fills the ad unit layout
 * and registers its clickable views. A touch listener on the ad opens a remove-ads dialog when the
 * "why show ads" text is pressed. The other listener callbacks are empty.
 */
package com.telvorix.android.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdFragment extends Fragment implements NativeAdListener {
    private NativeAd nativeAd;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    /**
     * Builds a full-width dialog that wraps its height and has a transparent background. It can't
     * be dismissed by Back or by tapping outside, so its buttons are the only way to close it.
     */
    public void showDialogPurchase() {
        final Dialog dialog = new Dialog(getActivity(), R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each of the three buttons only dismisses the dialog.
        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(v -> {dialog.dismiss();});
        dialog.findViewById(R.id.dialogBtnRestorePurchase).setOnClickListener(v -> {dialog.dismiss();});
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(v -> {dialog.dismiss();});
        dialog.show();
    }
    private void inflateAd(NativeAd nativeAd) {
        // Drops any view binding from an earlier load before the views are registered again below.
        nativeAd.unregisterView();
        // Both containers are looked up in the activity's whole view hierarchy rather than this
        // fragment's view, so the layout holding them must already be attached when the ad loads.
        nativeAdLayout = getActivity().findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Inflated with the container as parent for layout params, but not attached; the addView
        // below attaches it after the old unit is cleared.
        adView = (LinearLayout) inflater.inflate(R.layout.layout_facebook_native_ad_unit, nativeAdLayout, false);
        // Cleared first so a repeated load replaces the earlier unit.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = getActivity().findViewById(R.id.ad_choices_container);
        // The options view is built from this ad and layout and put at index 0, after clearing any
        // view left from an earlier load.
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        TextView txtWhyShowAds = adView.findViewById(R.id.txtWhyShowAds);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(txtWhyShowAds);
        // Media and icon views are passed separately from the list. The title, the call-to-action
        // button and the "why show ads" text are registered as the click targets.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Sets an empty argument bundle; no arguments are read anywhere in this fragment.
     */
    public static FacebookNativeAdFragment newInstance() {
        FacebookNativeAdFragment facebookNativeAdFragment = new FacebookNativeAdFragment();
        Bundle args = new Bundle();
        facebookNativeAdFragment.setArguments(args);
        return facebookNativeAdFragment;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one created in onCreateView, and any
        // callback that arrives before it exists.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        try {
            inflateAd(nativeAd);
            nativeAd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only a press-down on the "why show ads" text opens the purchase dialog. It
                    // returns true to mark that touch as handled. Other views and other actions
                    // return false and pass through.
                    if( event.getAction() == MotionEvent.ACTION_DOWN ) {
                        switch (v.getId()) {
                            case R.id.txtWhyShowAds:
                                showDialogPurchase();
                                return true;
                            default:
                                return false;
                        }
                    }
                    return false;
                }
            });
        }catch (Exception e){

        };
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_facebook_native_ad, container, false);
        // The ad is created and its listener set before loadAd, so the onAdLoaded callback can't
        // be missed.
        nativeAd = new NativeAd(getActivity(), getActivity().getResources().getString(R.string.facebook_native_ad_placement));
        nativeAd.setAdListener(this);
        // The flag defaults to false, so the ad loads unless "pro" has been stored as true. When
        // it is skipped, the inflated view stays empty.
        if(!Hawk.get("IS_PRO_VERSION", false)) {
            nativeAd.loadAd();
        }
        return view;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
