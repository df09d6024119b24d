/*
 * Reply to a video reward credit, with a numeric status and a message alongside it.
 */
package com.sysara.getcoinseasily.pojo;

/**
 * Reply to a video reward credit. Read with Gson; the fields are named for its JSON keys.
 */
public class AdCoinVideo {
    private Status status;
    /**
     * This message sits at the top level beside status, not inside it, so the two messages can
     * differ.
     */
    private String msg;

    public Status getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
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
