/*
 * Reply holding a status and a list of settings, each a title paired with a value.
 */
package com.sysara.getcoinseasily.pojo;

import java.util.List;

/**
 * Reply with the limits and settings list (request 1002). Read with Gson; the fields are named for its JSON keys.
 */
public class LimitPojo {
    private Status status;
    /**
     * Null when the data key is absent. An empty list means no settings were returned.
     */
    private List<DataBean> data;

    public Status getStatus() {
        return status;
    }

    public List<DataBean> getData() {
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

    /**
     * One entry whose title and value are both strings, so numeric settings arrive as text and
     * need parsing.
     */
    public static class DataBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
