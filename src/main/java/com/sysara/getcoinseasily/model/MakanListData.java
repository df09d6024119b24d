/*
 * One post, made of its text and a background image, both read as strings.
 */
package com.sysara.getcoinseasily.model;

/**
 * One post. Read with Gson; the fields are named for its JSON keys.
 */
public class MakanListData {
    private String shayari;
    private String backgroundImage;

    public String getShayari() {
        return shayari;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }
}
