package com.solbedor.mycounty.db;

/**
 * One row of the location table: its id, parent id, name and whether it has children.
 */
public class LocationBean {
    String id;
    String pid;
    String name;
    String isHasNext;
}
