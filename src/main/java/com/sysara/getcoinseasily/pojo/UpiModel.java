/*
 * Reply holding a status and a list of UPI handles, one string per Datum.
 */
package com.sysara.getcoinseasily.pojo;

import java.util.List;

/**
 * Reply with the UPI handles. Read with Gson; the fields are named for its JSON keys.
 */
public class UpiModel {
    private Status status;
    /**
     * Null when the data key is absent. Each Datum wraps just one handle string.
     */
    private List<Datum> data;

    public Status getStatus() {
        return status;
    }

    public List<Datum> getData() {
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

    public static class Datum {
        private String handle;

        public String getHandle() {
            return handle;
        }
    }
}
