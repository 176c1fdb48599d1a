/*
 * Stand-in for ActiveAndroid's query.Select (ActiveAndroid is not served by the package registry),
 * written from this app's callers only: new Select().from(Model class) starts a query on its table.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public Select() {
    }

    public <T extends Model> From<T> from(Class<T> type) {
        return new From<>(type);
    }
}
