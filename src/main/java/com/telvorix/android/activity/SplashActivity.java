/*
 * Splash screen that runs two launch-time checks and then moves to HomeActivity after a short
 * delay. With a network connection and no stored payment flag, it asks the server for the payment
 * status and stores 1 under "KEY_PAYMENT_STATUS" when the answer has can_payment 1. When no region
 * is stored, it tests whether the device looks Vietnamese and stores that region if so. The move
 * to HomeActivity is scheduled whether or not the request has answered.
 */
package com.telvorix.android.activity;

import android.os.Handler;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.api.request.PaymentStatusRequest;
import com.telvorix.android.api.response.PaymentStatusResponse;
import com.telvorix.android.api.sender.PaymentStatusSender;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.DeviceInfoHelper;
import com.telvorix.android.utility.Networks;

import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initComponents() {

        boolean hasInternet = Networks.isConnected(this);
        // Once the flag is 1 the request is not sent on later launches. A failed request or a 0
        // answer leaves the flag at 0, so the check repeats next time.
        if (hasInternet && Hawk.get("KEY_PAYMENT_STATUS", 0) == 0) {
            PaymentStatusSender sender = new PaymentStatusSender();
            sender.app_id = 2;
            sender.app_version = DeviceInfoHelper.getInstance(this).getAppVersion();
            new PaymentStatusRequest(sender, new Callback<PaymentStatusResponse>() {
                @Override
                public void success(PaymentStatusResponse paymentStatusResponse, Response response) {
                    if (paymentStatusResponse.can_payment == 1) {
                        Hawk.put("KEY_PAYMENT_STATUS", 1);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                }
            }).execute();
        }

        // Only the Vietnam region is ever written, so on other devices the region stays unknown
        // and is tested again on each launch.
        if (Hawk.get("KEY_REGION", Constant.LOCATION_UNKNOWN) == Constant.LOCATION_UNKNOWN) {
            if (isLocationVietnam()) {
                Hawk.put("KEY_REGION", Constant.LOCATION_VIETNAM);
            }
        }

        gotoHomeView();
    }

    private void gotoHomeView() {

        int SPLASH_TIME_OUT = 1500;
        // The Handler posts to the thread running initComponents. Calling finish() after starting
        // HomeActivity takes the splash off the back stack.
        new Handler().postDelayed(() -> {
            startActivity(HomeActivity.class);
            finish();
        }, SPLASH_TIME_OUT);
    }

    // The device counts as Vietnamese by time zone first, then by locale country.
    private boolean isLocationVietnam() {
        // A stored pro-version flag counts as Vietnam without looking at the device settings.
        boolean isProVersion = Hawk.get("IS_PRO_VERSION", false);
        if (isProVersion) return true;

        try {
            TimeZone timeZone = TimeZone.getDefault();
            String mGmtOffset = timeZone.getDisplayName(false, TimeZone.SHORT);
            String mTimeZoneString = timeZone.getID();
            boolean isVNByTimeZone = "GMT+07:00".equals(mGmtOffset) || "Asia/Ho_Chi_Minh".equals(mTimeZoneString);
            if (isVNByTimeZone) return true;

            String countryCode = getResources().getConfiguration().locale.getCountry();
            return "VN".equals(countryCode);

        } catch (Exception e) {
        }
        // Any exception in the time zone or locale lookups ends up here and counts as not Vietnam.
        return false;
    }
}
