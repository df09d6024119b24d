/*
 * Reply to a quiz answer, carrying only a status made of a code and a message, both strings.
 */
package com.sysara.getcoinseasily.pojo;

/**
 * Reply to a quiz answer. Read with Gson; the fields are named for its JSON keys.
 */
public class RemainingQuestion {
    private Status status;

    public Status getStatus() {
        return status;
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
