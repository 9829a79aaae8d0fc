/*
 * Gives the search screen one shared OrmLite helper for search_record.db: getInstance builds it
 * once, onCreate makes the SearchRecord table the first time the database is made, and
 * getSearchDao hands out one cached Dao for that table.
 */
package com.solbedor.mycounty.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The search history database, one per process.
 */
public class SearchRecoedOpenHelper extends OrmLiteSqliteOpenHelper {
    private static SearchRecoedOpenHelper instance;
    private Dao<SearchRecord, Integer> searchDao;

    private SearchRecoedOpenHelper(Context context) {
        super(context, "search_record.db", null, 1);
    }

    /**
     * synchronized so two threads calling at once still get the same helper.
     */
    public static synchronized SearchRecoedOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SearchRecoedOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, SearchRecord.class);
        } catch (SQLException e) {
            // Wrapped because onCreate's signature cannot throw the checked SQLException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * synchronized so the Dao is looked up once even when threads race.
     */
    public synchronized Dao<SearchRecord, Integer> getSearchDao() throws SQLException {
        if (searchDao == null) {
            searchDao = getDao(SearchRecord.class);
        }
        return searchDao;
    }
}
