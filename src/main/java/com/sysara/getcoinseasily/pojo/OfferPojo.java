/*
 * Reply holding a status and the offers. Each DataBean carries an offer's id, name, amount,
 * detail, icon, link, package, extra, two button texts and a type. Every field is a string.
 */
package com.sysara.getcoinseasily.pojo;

import java.util.List;

/**
 * Reply with the offers (request 1004). Read with Gson; the fields are named for its JSON keys.
 */
public class OfferPojo {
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

    /**
     * All eleven fields are strings, so the amount must be parsed before use as a number.
     */
    public static class DataBean {
        /**
         * InstallTracker records ids taken from this field, so it must stay stable between replies
         * for tracking to hold.
         */
        private String id;
        private String name;
        private String amount;
        private String detail;
        private String icon;
        private String link;
        /**
         * Read from the appPackage key in camelCase, unlike button_inside beside it.
         */
        private String appPackage;
        private String extra;
        private String button;
        /**
         * Kept apart from button, so an offer can carry two button texts.
         */
        private String button_inside;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getDetail() {
            return detail;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public String getExtra() {
            return extra;
        }

        public String getButton() {
            return button;
        }

        public String getButton_inside() {
            return button_inside;
        }

        public String getType() {
            return type;
        }
    }
}
