/*
 * Room database of shop products and types, filled from the bundled shop.sql script by an onCreate
 * callback when the database file is first created. getInstance keeps one instance per application
 * context and rebuilds it when it is given a different application. Main-thread queries are
 * allowed, so DAO calls block whichever thread makes them.
 */
package com.telvorix.android.dbmanager.roomdb;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telvorix.android.dbmanager.roomdb.entity.Products;
import com.telvorix.android.dbmanager.roomdb.entity.Types;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

//danh muc san pham cua shop, noi dung lay tu assets/shop.sql khi tao database
@Database(entities = {Products.class, Types.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "telvorix_shop.db";
    private static final String SCRIPT_ASSET = "shop.sql";

    private static AppDatabase instance;
    private static Context instanceContext;

    public abstract AppDao appDao();

    public static synchronized AppDatabase getInstance(Context context) {
        // one instance per application (a new Application, as in each Robolectric test, gets its own)
        Context appContext = context.getApplicationContext();
        // Contexts are compared by reference; a new application context closes the old instance
        // before a new one is built, so this class never holds two open instances.
        if (instance == null || instanceContext != appContext) {
            if (instance != null) {
                instance.close();
            }
            instance = Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            // Room calls this only when it creates the file, so an existing
                            // database keeps its rows even if shop.sql later changes.
                            runScript(appContext, db);
                        }
                    })
                    .build();
            instanceContext = appContext;
        }
        return instance;
    }

    // moi cau lenh ket thuc bang ';' o cuoi dong, dong bat dau bang "--" la ghi chu
    private static void runScript(Context context, SupportSQLiteDatabase db) {
        try (InputStream in = context.getAssets().open(SCRIPT_ASSET)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            StringBuilder statement = new StringBuilder();
            String line;
            // Lines accumulate until one ends in ';', then run as one statement. Blank and "--"
            // lines are skipped only between statements, so a comment inside a statement reaches
            // SQLite. Text after the last ';' is never executed.
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (statement.length() == 0 && (trimmed.isEmpty() || trimmed.startsWith("--"))) {
                    continue;
                }
                statement.append(line).append('\n');
                if (trimmed.endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
        } catch (IOException e) {
            // Wraps the IOException so it can leave onCreate, which declares no checked
            // exceptions.
            throw new RuntimeException("Cannot read assets/" + SCRIPT_ASSET, e);
        }
    }
}
