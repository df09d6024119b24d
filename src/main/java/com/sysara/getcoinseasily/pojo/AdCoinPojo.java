/*
 * Reply to a coin credit carrying only a status, whose code is read as int.
 */
package com.sysara.getcoinseasily.pojo;

/**
 * Reply to a coin credit (request 1005). Read with Gson; the fields are named for its JSON keys.
 */
public class AdCoinPojo {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public static class Status {
        /**
         * A numeric code; a non-numeric value in the reply fails the parse.
         */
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
