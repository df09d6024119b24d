/*
 * Reply holding a status and the list of post categories. Each category is a
 * MakanDekhoCategoryData.
 */
package com.sysara.getcoinseasily.model;

import java.util.List;

/**
 * Reply with the post categories. Read with Gson; the fields are named for its JSON keys.
 */
public class MakanCategoryModel {
    private Status status;
    /**
     * Gson leaves this null when the reply has no data key, so check it before iterating.
     */
    private List<MakanDekhoCategoryData> data;

    public Status getStatus() {
        return status;
    }

    public List<MakanDekhoCategoryData> getData() {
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
