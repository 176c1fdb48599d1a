package com.telvorix.android.dbmanager.roomdb_size;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.telvorix.android.dbmanager.roomdb_size.entity.MyBabySize;

//can nang, chieu cao cua con (du lieu nguoi dung)
@Database(entities = {MyBabySize.class}, version = 1, exportSchema = false)
@TypeConverters({DateConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "telvorix_size.db";

    private static AppDatabase instance;
    private static Context instanceContext;

    public abstract AppDao appDao();

    public static synchronized AppDatabase getInstance(Context context) {
        // one instance per application (a new Application, as in each Robolectric test, gets its own)
        Context appContext = context.getApplicationContext();
        if (instance == null || instanceContext != appContext) {
            if (instance != null) {
                instance.close();
            }
            instance = Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
            instanceContext = appContext;
        }
        return instance;
    }
}
