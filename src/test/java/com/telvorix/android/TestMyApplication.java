package com.telvorix.android;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/**
 * Robolectric's application for every test (found by its name): the app itself, started after two
 * statics are set as a new process has them. ButterKnife turns its click listeners off after a tap
 * until a posted message runs, which Robolectric drops when a test ends; FileProvider keeps the
 * folders of the first test's data directory.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        super.onCreate();
    }
}
