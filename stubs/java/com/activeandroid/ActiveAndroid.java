/*
 * Stand-in for ActiveAndroid (com.activeandroid), the SQLite object mapper this app uses; the library
 * is not served by the package registry. Written from this app's callers only.
 * initialize(Context) opens the app's SQLite database; when the database is first created it runs
 * assets/telvorix.sql (the schema and the shipped rows): one statement may span lines, each ends with
 * ';' at the end of a line, lines starting with "--" between statements are comments.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class ActiveAndroid {
    private static final String DATABASE_NAME = "telvorix.db";
    private static final int DATABASE_VERSION = 1;
    private static final String SCRIPT_ASSET = "telvorix.sql";

    private static SQLiteOpenHelper sHelper;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        if (sHelper != null) {
            sHelper.close();
        }
        sHelper = new OpenHelper(context.getApplicationContext());
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return sHelper.getWritableDatabase();
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        private final Context context;

        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try (InputStream in = context.getAssets().open(SCRIPT_ASSET)) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                StringBuilder statement = new StringBuilder();
                String line;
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
                if (statement.toString().trim().length() > 0) {
                    db.execSQL(statement.toString());
                }
            } catch (IOException e) {
                throw new RuntimeException("Cannot read assets/" + SCRIPT_ASSET, e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
