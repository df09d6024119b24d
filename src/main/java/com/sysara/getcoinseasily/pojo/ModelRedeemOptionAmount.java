/*
 * Reply holding a status and the redeem amounts. Each entry has an image, a type, a coin figure,
 * an amount and a payment condition, all read as strings.
 */
package com.sysara.getcoinseasily.pojo;

import java.util.List;

/**
 * Reply with the redeem amounts (request 1011). Read with Gson; the fields are named for its JSON keys.
 */
public class ModelRedeemOptionAmount {
    private Status status;
    /**
     * Null when the data key is absent. Each element is one redeemable amount.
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
        private String image;
        private String type;
        /**
         * amount_coin and amount are separate strings, so any comparison with a coin balance needs
         * parsing first.
         */
        private String amount_coin;
        private String amount;
        /**
         * Free text as sent in the reply.
         */
        private String payment_condition;

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getAmount_coin() {
            return amount_coin;
        }

        public String getAmount() {
            return amount;
        }

        public String getPayment_condition() {
            return payment_condition;
        }
    }
}
