/*
 * Reply holding a status and one page of posts. Each post is a MakanListData.
 */
package com.sysara.getcoinseasily.model;

import java.util.List;

/**
 * Reply with a page of posts. Read with Gson; the fields are named for its JSON keys.
 */
public class MakanListModel {
    private Status status;
    /**
     * Null when the reply has no data key, because Gson leaves absent fields unset.
     */
    private List<MakanListData> data;

    public Status getStatus() {
        return status;
    }

    public List<MakanListData> getData() {
        return data;
    }

    public static class Status {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
