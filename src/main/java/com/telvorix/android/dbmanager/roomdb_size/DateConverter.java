/*
 * Room converters that store a Date as epoch milliseconds in a Long column, keeping null as null
 * in both directions.
 */
package com.telvorix.android.dbmanager.roomdb_size;

import androidx.room.TypeConverter;

import java.util.Date;

//Date luu dang milliseconds
public class DateConverter {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
