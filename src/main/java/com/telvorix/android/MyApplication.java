package com.telvorix.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.activeandroid.ActiveAndroid;
import com.facebook.ads.AudienceNetworkAds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.hawk.Hawk;
import com.telvorix.android.utility.AdManager;

/**
 * Starts the libraries every screen relies on and keeps the state screens share: the last shown
 * screen, the double-tap guard and the one ad manager (so its click count survives screen changes).
 */
public class MyApplication extends Application {
    /**
     * Set by ContactActivity before a send; a second tap within 2000 ms of it is ignored.
     */
    public long mLastClickTime;
    public AdManager adManager = new AdManager();

    private String lastActivity = "";
    private int liveActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        ActiveAndroid.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Audience Network 5.3.0 and later must be initialised before any ad is made.
        AudienceNetworkAds.initialize(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                liveActivities++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                lastActivity = activity.getClass().getName();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                liveActivities--;
                if (liveActivities == 0) {
                    lastActivity = "";
                }
            }
        });
    }

    /**
     * The class name of the screen shown last, or "" when no screen of the app is alive.
     * NotificationActivity finishes inside onCreate, so it is never recorded itself.
     */
    public String getLastActivity() {
        return lastActivity;
    }
}
