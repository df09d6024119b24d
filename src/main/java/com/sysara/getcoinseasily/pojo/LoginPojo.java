/*
 * Reply to a login, holding a numeric status and the user's data. The Data fields use the reply's
 * snake_case keys, which Gson matches by exact name.
 */
package com.sysara.getcoinseasily.pojo;

/**
 * Reply to a login. Read with Gson; the fields are named for its JSON keys.
 */
public class LoginPojo {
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
        /**
         * Gson matches these names to the JSON keys exactly, so renaming a field, including the
         * is_singup spelling, breaks its mapping.
         */
        private boolean sign_up_bonus;
        /**
         * An int flag, not a boolean. A key missing from the reply leaves it at 0.
         */
        private int is_singup;
        private String paytm_number;
        private String token;
        private String email;
        private String name;
        /**
         * An int here, while RegisterItem.Data reads id as a string.
         */
        private int id;
        /**
         * Also an int flag, defaulting to 0 when the key is absent.
         */
        private int is_active;

        public boolean getSign_up_bonus() {
            return sign_up_bonus;
        }

        public int getIs_singup() {
            return is_singup;
        }

        public String getPaytm_number() {
            return paytm_number;
        }

        public String getToken() {
            return token;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getIs_active() {
            return is_active;
        }
    }
}
