/*
 * Stand-in for ActiveAndroid's Model (ActiveAndroid is not served by the package registry), written
 * from this app's callers only. The field annotated @Column(name = "Id") is the row key: save()
 * inserts a new row when the key is null or 0 (and then fills the key), otherwise writes the row
 * with that key (insert or replace); delete() removes the row with that key; getId() returns the key.
 * Model keeps no state of its own, so Serializable subclasses (passed as Intent extras) keep their
 * key through serialization.
 */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

    public Model() {
    }

    public Long getId() {
        return TableInfo.get(getClass()).getKey(this);
    }

    public void save() {
        TableInfo info = TableInfo.get(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        Long key = info.getKey(this);
        if (key == null || key == 0) {
            long id = db.insertOrThrow(info.getTableName(), null, info.toValues(this, false));
            info.setKey(this, id);
        } else {
            db.replaceOrThrow(info.getTableName(), null, info.toValues(this, true));
        }
    }

    public void delete() {
        TableInfo info = TableInfo.get(getClass());
        ActiveAndroid.getDatabase().execSQL("DELETE FROM " + info.getTableName() + " WHERE " + TableInfo.KEY_COLUMN + " = ?",
                new Object[]{info.getKey(this)});
    }
}
