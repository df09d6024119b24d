/*
 * Reply holding a status and one page of redeem history. Each entry has an amount, a date, a
 * method and a status.
 */
package com.sysara.getcoinseasily.pojo;

import java.util.List;

/**
 * Reply with a page of redeem history. Read with Gson; the fields are named for its JSON keys.
 */
public class RedeemHistoryPojo {
    private Status status;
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
         * Read from the camelCase key createdDate, whereas TransactionHistoryPojo uses
         * created_date.
         */
        private String createdDate;
        private String method;
        /**
         * The status of one redeem entry as a plain string. It is separate from the reply's Status
         * object.
         */
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getMethod() {
            return method;
        }

        public String getStatus() {
            return status;
        }
    }
}
