/*
 * Runs the app's start path once outside the assertions. It starts the replacement server, sets up
 * the splash activity and lets the main looper run past its delay. It then builds HomeActivity
 * from the intent the splash started, prints the visible texts of its view tree, and renders the
 * decor view to a PNG under target.
 */
package com.telvorix.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.SplashActivity;
import com.telvorix.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part and no more. Starts the replacement server, launches the launcher
 * activity, lets the splash pass to the home screen, prints what it shows and saves a screenshot.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start(0);
        System.setProperty("telvorix.api.url", server.baseUrl());
        try {
            // setup() takes the activity through create, start and resume.
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // 1600 ms is enough for the splash to hand off, as the home test shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            // The home screen is built from the exact intent the splash started, so its extras
            // reach it.
            Activity home = Robolectric.buildActivity(HomeActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            System.out.println("Screen: " + home.getClass().getSimpleName());
            print(home.getWindow().getDecorView(), "  ");
            View root = home.getWindow().getDecorView();
            // With the NATIVE graphics mode, draw() renders real pixels into the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            // The path is relative to the working directory, which is the project root under
            // Maven.
            File png = new File("target/start-home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // Invisible views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children print with the same indent as their parent, so the output is a flat list in
            // tree order.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
