/*
 * Gives the app SQLite databases shipped inside assets: initManager must run before getManager is
 * used, and getDatabase copies the asset into the database folder when absent, opens it read-write
 * and caches the handle by file name. Later calls for the same name return the cached handle
 * without touching disk.
 */
package com.solbedor.mycounty.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens databases shipped in assets/: the file is copied to the app's database folder on first
 * use, and each opened database is kept by file name.
 */
public class AssetsDatabaseManager {
    /**
     * Null until initManager runs, so getManager called earlier returns null.
     */
    private static AssetsDatabaseManager manager;
    private final Map<String, SQLiteDatabase> databases = new HashMap<>();
    private final Context context;

    private AssetsDatabaseManager(Context context) {
        this.context = context;
    }

    public static void initManager(Context context) {
        if (manager == null) {
            // The application context is kept so the manager holds no reference to the Activity
            // that called it.
            manager = new AssetsDatabaseManager(context.getApplicationContext());
        }
    }

    public static AssetsDatabaseManager getManager() {
        return manager;
    }

    /**
     * Null when the asset cannot be copied or opened.
     */
    public SQLiteDatabase getDatabase(String dbfile) {
        if (databases.get(dbfile) != null) {
            return databases.get(dbfile);
        }
        File file = context.getDatabasePath(dbfile);
        try {
            // The copy runs only when no file exists, so a changed asset does not replace a
            // database already copied.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                InputStream in = context.getAssets().open(dbfile);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at end of stream, which ends the loop.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                in.close();
                out.close();
            }
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            databases.put(dbfile, db);
            return db;
        } catch (Exception e) {
            return null;
        }
    }
}
