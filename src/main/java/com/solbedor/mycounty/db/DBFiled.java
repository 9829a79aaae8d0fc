/*
 * Names of the location database, its table and the column keys that the queries read.
 */
package com.solbedor.mycounty.db;

public interface DBFiled {
    String DB_NAME="plantAddress";
    String DB_TABLE_NAME="location";
    String ID="id";
    String PARENT_ID="parent_id";
    String NAME="name";
    String ISHASNEXT="isHasNext";
}
