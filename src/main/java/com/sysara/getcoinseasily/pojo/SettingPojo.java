/*
 * Reply with the user settings. It holds a numeric status and a Data block with the day's counts,
 * quiz totals, bonus amount, frequency and remaining limits. Update nests the app update details,
 * with a skip flag, a version number and a message. Fields keep the reply's snake_case or
 * camelCase keys exactly, since Gson matches by name.
 */
package com.sysara.getcoinseasily.pojo;

/**
 * Reply with the user settings (request 1025). Read with Gson; the fields are named for its JSON keys.
 */
public class SettingPojo {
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
         * The string fields arrive as text, so any count among them must be parsed before
         * arithmetic. A missing key leaves null.
         */
        private String app_install_added;
        private String shareMsg;
        private String today_total_completed_balloon_count;
        private String help;
        private String today_total_earn_coin;
        private String total_quiz_right;
        private String total_quiz_wrong;
        private String total_quiz_count;
        /**
         * From here the counters are ints. A missing key leaves 0 rather than null, so absent and
         * zero look alike.
         */
        private int daily_bonus_amount;
        private int frequency;
        /**
         * An int, while total_quiz_count above is a string, so the two quiz figures need different
         * handling.
         */
        private int today_remaining_quiz_count;
        private int today_remaining_captcha_limit_count;
        /**
         * Null when the reply has no update object. Check it before reading skip or version.
         */
        private Update update;

        public String getApp_install_added() {
            return app_install_added;
        }

        public String getShareMsg() {
            return shareMsg;
        }

        public String getToday_total_completed_balloon_count() {
            return today_total_completed_balloon_count;
        }

        public String getHelp() {
            return help;
        }

        public String getToday_total_earn_coin() {
            return today_total_earn_coin;
        }

        public String getTotal_quiz_right() {
            return total_quiz_right;
        }

        public String getTotal_quiz_wrong() {
            return total_quiz_wrong;
        }

        public String getTotal_quiz_count() {
            return total_quiz_count;
        }

        public int getDaily_bonus_amount() {
            return daily_bonus_amount;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getToday_remaining_quiz_count() {
            return today_remaining_quiz_count;
        }

        public int getToday_remaining_captcha_limit_count() {
            return today_remaining_captcha_limit_count;
        }

        public Update getUpdate() {
            return update;
        }

        public static class Update {
            /**
             * An int read straight from the reply. A missing key gives 0.
             */
            private int skip;
            /**
             * An int, so it can be compared directly with an integer app version code.
             */
            private int version;
            private String message;

            public int getSkip() {
                return skip;
            }

            public int getVersion() {
                return version;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
