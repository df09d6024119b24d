/*
 * Reply to a quiz bonus credit, carrying only a status with an int code and a message.
 */
package com.sysara.getcoinseasily.pojo;

/**
 * Reply to a quiz bonus credit. Read with Gson; the fields are named for its JSON keys.
 */
public class AdCoinQuiz {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public static class Status {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
