/*
 * Reply to a promo code, holding a status and the amount it gave.
 */
package com.sysara.getcoinseasily.pojo;

/**
 * Reply to a promo code. Read with Gson; the fields are named for its JSON keys.
 */
public class PromoCodeUser {
    private Status status;
    /**
     * Gson reads this from a key named data1, not data. A reply using data leaves it null.
     */
    private Data1 data1;

    public Status getStatus() {
        return status;
    }

    public Data1 getData1() {
        return data1;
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

    public static class Data1 {
        /**
         * A string, so parse it before any arithmetic.
         */
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
