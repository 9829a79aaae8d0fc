/*
 * Maps one row of search_record: an id the database assigns and the text of a past search.
 */
package com.solbedor.mycounty.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One search text kept for the search screen's history.
 */
@DatabaseTable(tableName = "search_record")
public class SearchRecord {
    /**
     * generatedId means the id is filled in when the row is created; leave it unset on new
     * records.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
