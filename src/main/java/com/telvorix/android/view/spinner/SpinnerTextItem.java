package com.telvorix.android.view.spinner;

/**
 * One spinner entry: a row id and the text shown.
 */
public class SpinnerTextItem {
    private int item_id;
    private String name;

    public SpinnerTextItem(int item_id, String name) {
        this.item_id = item_id;
        this.name = name;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getName() {
        return name;
    }
}
