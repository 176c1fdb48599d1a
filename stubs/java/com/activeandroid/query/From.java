/*
 * Part of the stand-in for ActiveAndroid's query API (ActiveAndroid is not served by the package
 * registry), written from this app's callers only: a SELECT on one model's table with an optional
 * WHERE clause (values bound to its '?' marks) and ORDER BY; execute() returns every matching row
 * as a new object in a mutable list, executeSingle() the first one or null.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteProgram;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.Date;
import java.util.List;

public final class From<T extends Model> {
    private final Class<T> type;
    private String where;
    private Object[] args = new Object[0];
    private String orderBy;

    From(Class<T> type) {
        this.type = type;
    }

    public From<T> where(String clause, Object... args) {
        this.where = clause;
        this.args = args;
        return this;
    }

    public From<T> orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public List<T> execute() {
        return query(null);
    }

    public T executeSingle() {
        List<T> rows = query("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<T> query(String limit) {
        TableInfo info = TableInfo.get(type);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(info.getTableName());
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        final Object[] values = sqlValues(args);
        Cursor cursor = ActiveAndroid.getDatabase().rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; i < values.length; i++) {
                bind(query, i + 1, values[i]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql.toString(), null, null);
        try {
            return info.load(type, cursor);
        } finally {
            cursor.close();
        }
    }

    /** Dates become milliseconds and booleans 0/1, as the columns store them. */
    static Object[] sqlValues(Object[] args) {
        Object[] values = new Object[args == null ? 0 : args.length];
        for (int i = 0; i < values.length; i++) {
            Object value = args[i];
            if (value instanceof Date) {
                value = ((Date) value).getTime();
            } else if (value instanceof Boolean) {
                value = (Boolean) value ? 1L : 0L;
            }
            values[i] = value;
        }
        return values;
    }

    private static void bind(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Float || value instanceof Double) {
            program.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else {
            program.bindString(index, value.toString());
        }
    }
}
