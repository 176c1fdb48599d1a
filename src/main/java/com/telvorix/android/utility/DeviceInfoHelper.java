/*
 * Builds a one-line description of the device and app for the payment context. getDeviceInfo joins
 * the device name, OS release, app name, a fixed version string and an identifier. The identifier
 * is ANDROID_ID, or, when that is null or empty, a timestamp-based value stored in Hawk so later
 * calls return the same one. A single instance keeps the Context from the first getInstance call.
 */
package com.telvorix.android.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;

public class DeviceInfoHelper {
    public static final int PAYMENT_ITEM_ID = 2;
    public static final int PAYMENT_APP_ID = 2;
    private static DeviceInfoHelper instance;
    private Context context;

    private DeviceInfoHelper(Context context) {
        this.context = context;
    }

    public static DeviceInfoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoHelper(context);
        }

        return instance;
    }

    public String getAppName() {
        return this.context.getString(R.string.app_name);
    }

    public String getAppVersion() {
        return "3.2";
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive. Manufacturer "Acme" with model "Acme X1" returns "Acme X1",
        // and model "X1" also yields "Acme X1".
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    @SuppressLint("HardwareIds")
    public String getUUID() {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        if (android_id == null || android_id.isEmpty()) {
            return this.getRandomUUID();
        }

        return android_id;
    }

    public String getRandomUUID() {
        // With PAYMENT_APP_ID 2 the storage key is "2_device_uuid".
        String key_uuid = String.format("%s_device_uuid", PAYMENT_APP_ID);
        String uuid = Hawk.get(key_uuid, null);
        if (uuid == null || uuid.isEmpty()) {
            // Current milliseconds plus "_android", for example "1700000000000_android". Hawk must
            // already be initialised, since this value is read and written through it.
            uuid = String.format("%s_android", System.currentTimeMillis());
            Hawk.put(key_uuid, uuid);
        }

        return uuid;
    }

    public String getDeviceInfo() {
        String deviceName = this.getDeviceName();
        String androidVersion = this.getAndroidVersion();
        String appName = this.getAppName();
        String appVersion = this.getAppVersion();
        String uuid = this.getUUID();

        // The app id is printed in parentheses directly before the app name, for example
        // "(2)AppName".
        return String.format("%s - Android %s - App: (%s)%s, app_version: %s - UUID: %s",
                deviceName, androidVersion, PAYMENT_APP_ID, appName, appVersion, uuid);
    }
}
