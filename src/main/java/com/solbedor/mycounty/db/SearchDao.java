/*
 * Wraps the DAO from SearchRecoedOpenHelper to store search history records: it adds one, deletes
 * one, deletes all, lists all, and checks whether a name is already stored. Each method fetches
 * the helper through getInstance, and every SQLException is printed and swallowed, so callers
 * never see a failure directly.
 */
package com.solbedor.mycounty.db;

import android.content.Context;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchDao {
    private Context context;

    public SearchDao(Context context) {
        this.context = context;
    }

    /**
     * 增加一条搜索记录
     */
    public void add(SearchRecord serachRecord){
        try {
            SearchRecoedOpenHelper helper = SearchRecoedOpenHelper.getInstance(context);
            helper.getSearchDao().create(serachRecord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads every record first and then passes that list to delete, so any record added between
     * the two calls stays in place.
     */
    public void deleteAll(){
        SearchRecoedOpenHelper helper = SearchRecoedOpenHelper.getInstance(context);
        try {
            List<SearchRecord> records= helper.getSearchDao().queryForAll();
            helper.getSearchDao().delete(records);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(SearchRecord serachRecord){
        SearchRecoedOpenHelper helper = SearchRecoedOpenHelper.getInstance(context);
        try {
            helper.getSearchDao().delete(serachRecord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    public List<SearchRecord> seleteAll(){
        SearchRecoedOpenHelper helper = SearchRecoedOpenHelper.getInstance(context);
        List<SearchRecord> records= null;
        try {

            records = helper.getSearchDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return records;
    }

    /**
     * Returns false when at least one stored record has this name in its name column. It returns
     * true when none does, and also when the query fails and the list stays empty.
     */
    public boolean isRepeat(String record){
        SearchRecoedOpenHelper helper = SearchRecoedOpenHelper.getInstance(context);
        List<SearchRecord> list = new ArrayList<>();
        try {
            list=helper.getSearchDao().queryBuilder().where().eq("name",record).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if(list.size()>0){
            return false;
        }else {
            return true;
        }

    }

}
