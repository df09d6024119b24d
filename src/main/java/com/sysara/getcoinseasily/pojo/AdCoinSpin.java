/*
 * Reply to a spin credit, with a numeric status, a top-level message and the day's completed spin
 * count.
 */
package com.sysara.getcoinseasily.pojo;

/**
 * Reply to a spin credit. Read with Gson; the fields are named for its JSON keys.
 */
public class AdCoinSpin {
    private Status status;
    private String msg;
    private Data data;

    public Status getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Status {
        /**
         * Read as int, so a code that is not numeric makes the parse fail.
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

    public static class Data {
        /**
         * The count arrives as text, so it must be parsed before it is compared or added.
         */
        private String todayTotalCompletedSpinCount;

        public String getTodayTotalCompletedSpinCount() {
            return todayTotalCompletedSpinCount;
        }
    }
}
