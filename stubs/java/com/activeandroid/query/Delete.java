/*
 * Stand-in for ActiveAndroid's query.Delete (ActiveAndroid is not served by the package registry),
 * written from this app's callers only: new Delete().from(Model class).where(clause, values...)
 * .execute() deletes the matching rows of that model's table.
 */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

public final class Delete {
    private Class<? extends Model> type;
    private String where;
    private Object[] args = new Object[0];

    public Delete() {
    }

    public Delete from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    public Delete where(String clause, Object... args) {
        this.where = clause;
        this.args = args;
        return this;
    }

    public void execute() {
        String sql = "DELETE FROM " + TableInfo.get(type).getTableName() + (where != null ? " WHERE " + where : "");
        ActiveAndroid.getDatabase().execSQL(sql, From.sqlValues(args));
    }
}
