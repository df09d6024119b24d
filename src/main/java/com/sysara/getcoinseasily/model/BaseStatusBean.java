/*
 * Holds only the status part of a reply, as a code and a message.
 */
package com.sysara.getcoinseasily.model;

/**
 * Status of a reply. Read with Gson; the fields are named for its JSON keys.
 */
public class BaseStatusBean {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public static class Status {
        /**
         * The code is a string here, while the pojo replies read their codes as int.
         */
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
