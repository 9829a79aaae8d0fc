/*
 * A lazily created singleton that opens the bundled location database through
 * AssetsDatabaseManager and reads rows of the location table into LocationBean objects. Each row
 * has an id, a parent id, a name and an isHasNext value, so the region tree is walked by asking
 * for the children of a parent id. The provinces are the rows whose parent id is 1. Each query
 * catches any exception and returns what it had gathered, and Close ends use of the shared
 * connection.
 */
package com.solbedor.mycounty.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SQliteManager {

    private static SQliteManager manager;
    private SQLiteDatabase database;

    private SQliteManager(Context context){
        AssetsDatabaseManager.initManager(context);
        AssetsDatabaseManager assetsManager = AssetsDatabaseManager.getManager();
        database = assetsManager.getDatabase("plantAddress.db");

    }

    /**
     * Synchronized so that concurrent first calls build only one instance. The context is used
     * only on that first call.
     */
    public static synchronized SQliteManager getInstance(Context context){

        if(manager==null){
            manager=new SQliteManager(context);
        }
        return manager;
    }

    //获取省份列表
    public ArrayList<LocationBean> getProvincesList(){

        ArrayList<LocationBean> provinces = new ArrayList<>();

        try{
            // A parent id of 1 marks a top-level row, which is how provinces are picked out.
            Cursor cursor = database.query(DBFiled.DB_TABLE_NAME, null, DBFiled.PARENT_ID+"=?",new String[]{String.valueOf(1)}, null, null, null);
            while (cursor.moveToNext()){

                LocationBean lb = new LocationBean();
                lb.id = cursor.getString(cursor.getColumnIndex(DBFiled.ID));
                lb.pid = cursor.getString(cursor.getColumnIndex(DBFiled.PARENT_ID));
                lb.name = cursor.getString(cursor.getColumnIndex(DBFiled.NAME));
                lb.isHasNext = cursor.getString(cursor.getColumnIndex(DBFiled.ISHASNEXT));

                provinces.add(lb);
            }
            cursor.close();
        }catch (Exception e){
        }

        return provinces;

    }

    //根据上一级id 获取内容列表
    public ArrayList<LocationBean> getList(String pid){

        ArrayList<LocationBean> list = new ArrayList<>();

        try{

            // The pid value is bound as a query argument rather than joined into the SQL text.
            Cursor cursor = database.rawQuery("select * from location where "+DBFiled.PARENT_ID+"=?",new String[]{pid});

            while (cursor.moveToNext()){

                LocationBean lb = new LocationBean();
                lb.id = cursor.getString(cursor.getColumnIndex(DBFiled.ID));
                lb.pid = cursor.getString(cursor.getColumnIndex(DBFiled.PARENT_ID));
                lb.name = cursor.getString(cursor.getColumnIndex(DBFiled.NAME));
                lb.isHasNext = cursor.getString(cursor.getColumnIndex(DBFiled.ISHASNEXT));

                list.add(lb);
            }
            cursor.close();
        }catch (Exception e){
        }
        return list;
    }

    //根据id 获取数据
    public LocationBean getData(String id){

        // When no row matches, or the query fails, the caller gets this bean with its fields left
        // unset instead of null.
        LocationBean lb = new LocationBean();

        try {

            Cursor cursor = database.query(DBFiled.DB_TABLE_NAME, null, DBFiled.ID+"=?",new String[]{id}, null, null, null);

            // Only the first matching row is read, since each id is looked up as a single record.
            if(cursor.moveToNext()){

                lb.id = cursor.getString(cursor.getColumnIndex(DBFiled.ID));
                lb.pid = cursor.getString(cursor.getColumnIndex(DBFiled.PARENT_ID));
                lb.name = cursor.getString(cursor.getColumnIndex(DBFiled.NAME));
                lb.isHasNext = cursor.getString(cursor.getColumnIndex(DBFiled.ISHASNEXT));
            }
            cursor.close();

        }catch (Exception e){
        }
        return lb;
    }

    public void Close(){
        if(database!=null){
            database.close();
            // After this, the singleton still exists but has no database. Later queries then throw
            // inside their try blocks and return empty results.
            database=null;
        }
    }


}
