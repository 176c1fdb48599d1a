/*
 * Part of the stand-in for ActiveAndroid (not served by the package registry), written from this
 * app's callers only: maps a Model class to its table by reflection over @Table and @Column, reads
 * rows into new objects and writes objects into ContentValues. The @Column(name = "Id") field is
 * the row key.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {
    public static final String KEY_COLUMN = "Id";

    private static final Map<Class<?>, TableInfo> CACHE = new HashMap<>();

    private final String tableName;
    private final List<String> columnNames = new ArrayList<>();
    private final List<Field> fields = new ArrayList<>();
    private final Field keyField;

    public static synchronized TableInfo get(Class<?> type) {
        TableInfo info = CACHE.get(type);
        if (info == null) {
            info = new TableInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    private TableInfo(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        // A class without @Table fails here, whereas ActiveAndroid's own TableInfo falls back to
        // the class's simple name as the table name.
        if (table == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Table");
        }
        tableName = table.name();
        Field key = null;
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                columnNames.add(column.name());
                fields.add(field);
                if (KEY_COLUMN.equals(column.name())) {
                    key = field;
                }
            }
        }
        // Here the key must be a model field annotated @Column(name = "Id"). ActiveAndroid itself
        // keeps the key in Model's own id field, so its models need no such column.
        if (key == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Column(name = \"" + KEY_COLUMN + "\")");
        }
        keyField = key;
    }

    public String getTableName() {
        return tableName;
    }

    /** The key field's value, or null when the field is null. */
    public Long getKey(Object model) {
        try {
            Object value = keyField.get(model);
            return value == null ? null : ((Number) value).longValue();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void setKey(Object model, long id) {
        try {
            setNumber(keyField, model, id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public ContentValues toValues(Object model, boolean withKey) {
        ContentValues values = new ContentValues();
        try {
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                String name = columnNames.get(i);
                if (!withKey && field == keyField) {
                    continue;
                }
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Float) {
                    values.put(name, (Float) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** Reads every row of the cursor into a new object of the given class. */
    public <T> List<T> load(Class<T> type, Cursor cursor) {
        List<T> result = new ArrayList<>();
        int[] indexes = new int[fields.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = cursor.getColumnIndex(columnNames.get(i));
        }
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (int i = 0; i < indexes.length; i++) {
                    if (indexes[i] >= 0) {
                        readField(fields.get(i), model, cursor, indexes[i]);
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    private static void readField(Field field, Object model, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
            return;
        }
        if (type == String.class) {
            field.set(model, cursor.getString(index));
        } else if (type == Date.class) {
            field.set(model, new Date(cursor.getLong(index)));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else {
            setNumber(field, model, cursor.getLong(index));
        }
    }

    private static void setNumber(Field field, Object model, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, (int) value);
        } else if (type == long.class || type == Long.class) {
            field.set(model, value);
        } else if (type == short.class || type == Short.class) {
            field.set(model, (short) value);
        } else {
            throw new IllegalArgumentException("Unsupported column type " + type + " of " + field);
        }
    }
}
