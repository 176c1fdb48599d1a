/*
 * Launches SplashActivity only when the application has no last activity recorded, and in every
 * case finishes itself right away without showing a screen.
 */
package com.telvorix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvorix.android.MyApplication;
import com.telvorix.android.utility.StringUtility;

public class NotificationActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StringUtility.isEmpty(((MyApplication) getApplication()).getLastActivity())) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
        }
        finish();
    }

}
