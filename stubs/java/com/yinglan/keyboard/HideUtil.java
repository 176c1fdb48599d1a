// Stand-in for HideUtil (com.yinglan.keyboard.HideUtil), a hide-the-keyboard helper that is not served by
// the package registry. Written from this app's callers only: after init(activity), a touch that lands
// outside every EditText of the activity hides the soft keyboard. The activity's touch dispatch is wrapped
// (its Window.Callback), so it works whether the content view is set before or after init.
package com.yinglan.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class HideUtil {

    public static void init(final Activity activity) {
        final Window window = activity.getWindow();
        final Window.Callback original = window.getCallback();
        Window.Callback wrapped = (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                    if ("dispatchTouchEvent".equals(method.getName()) && args != null && args.length == 1) {
                        MotionEvent event = (MotionEvent) args[0];
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                                && !isOnEditText(window.getDecorView(), (int) event.getRawX(), (int) event.getRawY())) {
                            hideKeyboard(activity);
                        }
                    }
                    try {
                        return method.invoke(original, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        window.setCallback(wrapped);
    }

    private static boolean isOnEditText(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof EditText) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()).contains(x, y);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (isOnEditText(group.getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
