/*
 * Reply holding a status and one page of transactions. Each entry has an amount, a created date
 * and a title, all strings.
 */
package com.sysara.getcoinseasily.pojo;

import java.util.List;

/**
 * Reply with a page of transactions. Read with Gson; the fields are named for its JSON keys.
 */
public class TransactionHistoryPojo {
    private Status status;
    /**
     * Null when the data key is absent. An empty page gives an empty list.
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
        private String amount;
        /**
         * Read from the snake_case key created_date, whereas RedeemHistoryPojo uses createdDate.
         */
        private String created_date;
        private String title;

        public String getAmount() {
            return amount;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getTitle() {
            return title;
        }
    }
}
