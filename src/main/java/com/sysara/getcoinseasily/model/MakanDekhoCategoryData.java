/*
 * One category entry with an id, a title and a logo, all read as strings.
 */
package com.sysara.getcoinseasily.model;

/**
 * One post category. Read with Gson; the fields are named for its JSON keys.
 */
public class MakanDekhoCategoryData {
    private String id;
    private String title;
    private String logo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
