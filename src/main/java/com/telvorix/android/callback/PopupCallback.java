package com.telvorix.android.callback;

/**
 * Answer of a popup or dialog. onDoing carries the chosen value (a baby Id as text, a template
 * row, or "" for a plain OK); onCancel carries "".
 */
public interface PopupCallback {
    void onDoing(String result);

    void onCancel(String result);
}
