/*
 * Reply holding a status and the promo code winners. Each winner has a name, an amount and an
 * image.
 */
package com.sysara.getcoinseasily.pojo;

import java.util.List;

/**
 * Reply with the promo code winners. Read with Gson; the fields are named for its JSON keys.
 */
public class PromoPojo {
    private Status status;
    /**
     * Null when the data key is absent. Each element fills one winner row, as bound by
     * ItemBinding.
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

    public static class DataBean {
        private String name;
        /**
         * Kept as text and shown as sent.
         */
        private String amount;
        private String image;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getImage() {
            return image;
        }
    }
}
