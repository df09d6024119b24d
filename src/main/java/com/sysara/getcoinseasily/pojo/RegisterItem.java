/*
 * Reply to a registration, holding a numeric status and the new user's data under their snake_case
 * keys.
 */
package com.sysara.getcoinseasily.pojo;

/**
 * Reply to a registration. Read with Gson; the fields are named for its JSON keys.
 */
public class RegisterItem {
    private Status status;
    private Data data;

    public Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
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

    public static class Data {
        private String paytm_number;
        private String token;
        /**
         * A string here, while LoginPojo.Data reads id as an int, so the two replies cannot share
         * a type.
         */
        private String id;
        private String name;
        private String email;
        /**
         * An int flag that defaults to 0 when the key is missing. The is_singup spelling must
         * match the reply key.
         */
        private int is_singup;

        public String getPaytm_number() {
            return paytm_number;
        }

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public int getIs_singup() {
            return is_singup;
        }
    }
}
