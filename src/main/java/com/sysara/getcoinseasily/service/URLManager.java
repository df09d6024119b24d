/*
 * Holds the app's server endpoint paths as byte arrays instead of string literals, and maps an
 * integer request code onto one of them. getEndPoint checks the code against a fixed chain of
 * constants. On the first match it passes the chosen array to Security.ap3ply34It and returns that
 * result. Nothing is cached or kept between calls, so each lookup runs ap3ply34It again. The
 * arrays are public static final: the reference is fixed, but every reader shares the same array
 * instance, so writing into one changes what later lookups return.
 */
package com.sysara.getcoinseasily.service;

/**
 * Every member is static and is reached through the class name, so no instance is needed for a
 * lookup.
 */
public class URLManager {

    public static final byte[] BASE_URL = {101,43,73,105,107,52,111,106,79,76,82,70,122,110,120,84,114,85,86,51,98,77,90,72,97,113,75,116,99,48,65,114,54,89,83,104,119,87,114,47,98,76,70,47,47,81,104,51,79,89,86,78,116,89,110,119,76,88,118,80,105,117,66,101,86,80,115,52,48,104,72,89,71,113,119,61,10,};

    /**
     * getEndPoint(1025) passes this array to Security.ap3ply34It and returns the result.
     */
    public static final byte[] URL_SETTING_2 = {114,88,89,108,113,83,70,117,53,73,84,78,119,90,88,107,112,66,81,68,53,119,61,61,10,};

    /**
     * Selected by request code 1000, the first value getEndPoint tests.
     */
    public static final byte[] URL_LOGIN = {74,79,78,55,121,86,109,108,100,77,56,57,111,115,51,113,103,77,79,75,90,81,61,61,10,};

    /**
     * Selected by code 1002 in getEndPoint.
     */
    public static final byte[] URL_SETTING = {76,89,53,89,89,68,115,121,119,51,79,80,101,70,97,54,55,66,49,70,114,100,105,81,100,107,48,90,51,86,72,111,10,};

    /**
     * Selected by code 1014, which getEndPoint tests between 1002 and 1003, not in numeric order.
     */
    public static final byte[] URL_GET_YOUTUBE_VIDEO= {85,119,65,110,109,120,52,65,111,65,106,56,56,80,72,77,49,90,52,113,120,72,73,70,68,49,57,78,68,120,74,89,10,};

    /**
     * Selected by code 1001 in getEndPoint.
     */
    public static final byte[] URL_COMPLETE_PROFILE = {76,103,106,72,65,56,109,80,54,82,43,83,47,76,110,98,83,72,79,53,53,99,86,50,70,100,81,106,119,90,83,98,10,};

    /**
     * Selected by code 1003 in getEndPoint.
     */
    public static final byte[] URL_BALANCE = {70,110,82,110,81,116,82,84,78,88,116,66,82,118,70,88,98,115,115,114,89,119,61,61,10,};

    /**
     * Selected by code 1004 in getEndPoint.
     */
    public static final byte[] URL_APP_OFFER = {105,68,106,84,103,116,121,77,97,89,79,119,84,97,105,100,112,117,88,86,112,68,50,105,122,101,113,65,119,52,112,108,10,};

    /**
     * Selected by code 1005 in getEndPoint.
     */
    public static final byte[] URL_ADD_COIN = {101,84,88,113,97,85,90,85,49,72,68,70,100,104,88,85,73,56,71,85,109,119,61,61,10,};

    /**
     * Selected by code 1006 in getEndPoint.
     */
    public static final byte[] URL_TRANSACTION = {107,50,49,71,71,54,98,56,120,49,109,90,47,78,72,77,88,107,108,113,70,56,86,50,70,100,81,106,119,90,83,98,10,};

    /**
     * Selected by code 1007 in getEndPoint.
     */
    public static final byte[] URL_REDEEM_HISTORY = {113,101,99,105,105,66,54,55,48,48,81,106,53,105,111,115,68,110,70,115,52,53,51,121,54,75,102,116,68,102,87,76,10,};

    /**
     * Selected by code 1008 in getEndPoint.
     */
    public static final byte[] URL_MAKE_REQ = {54,117,75,116,100,76,87,90,84,89,65,112,82,121,109,105,73,55,65,77,72,67,81,71,74,106,102,99,106,57,73,56,10,};

    /**
     * Selected by code 1009 in getEndPoint.
     */
    public static final byte[] URL_NOTIFICATION = {88,78,74,67,83,103,110,98,50,76,119,122,74,114,122,65,97,111,103,116,117,99,86,50,70,100,81,106,119,90,83,98,10,};

    /**
     * Selected by code 1010 in getEndPoint.
     */
    public static final byte[] URL_REDEEM_OPTIONS = {113,101,99,105,105,66,54,55,48,48,84,77,114,80,76,111,114,80,47,101,89,56,53,103,109,69,86,72,100,54,116,43,10,};

    /**
     * Selected by code 1011 in getEndPoint.
     */
    public static final byte[] URL_REDEEM_AMOUNT = {113,101,99,105,105,66,54,55,48,48,81,88,108,67,52,119,97,100,51,87,43,89,65,112,114,100,48,122,56,54,88,89,10,};

    /**
     * Selected by code 1012 in getEndPoint.
     */
    public static final byte[] URL_NEWS = {70,118,114,88,88,103,67,73,53,89,102,70,100,104,88,85,73,56,71,85,109,119,61,61,10,};

    /**
     * Selected by code 1050, which getEndPoint tests right after 1012.
     */
    public static final byte[] URL_REFERRAL_LEADERBOARD= {113,52,67,99,116,110,68,113,118,50,76,80,53,102,50,53,122,108,97,104,49,68,119,71,114,85,53,100,109,73,103,72,120,88,89,86,49,67,80,66,108,74,115,61,10,};

    /**
     * Selected by code 1013 in getEndPoint.
     */
    public static final byte[] URL_TEAM_BY_LEVEL = {73,107,48,106,48,65,50,71,89,87,50,66,97,113,43,77,107,106,65,108,71,111,54,66,90,48,82,118,88,117,79,86,10,};

    /**
     * getEndPoint selects this same array for both 1015 and 1027, so those two codes resolve
     * through one byte sequence.
     */
    public static final byte[] URL_ACTIVATION_TASK = {105,105,114,83,114,75,107,65,112,83,87,115,57,71,79,113,105,105,54,117,82,76,121,65,55,68,49,87,103,116,70,71,74,65,89,109,78,57,121,80,48,106,119,61,10,};

    /**
     * Shared by codes 1016 and 1026 in getEndPoint. Editing this array changes the result for both
     * codes.
     */
    public static final byte[] URL_ACTIVE_ACCOUNT = {73,111,82,50,48,76,118,83,87,82,122,67,121,70,57,49,43,74,67,67,84,89,119,79,101,73,85,110,66,76,118,97,10,};

    /**
     * Selected by code 10017 in getEndPoint.
     */
    public static final byte[] URL_MY_NETWORK = {70,107,108,76,118,81,105,56,54,66,119,109,57,100,116,90,100,66,105,101,112,111,119,79,101,73,85,110,66,76,118,97,10,};

    /**
     * Selected by code 1018 in getEndPoint.
     */
    public static final byte[] URL_TEAM_INCOME_TASK = {105,104,65,105,101,120,79,119,47,85,73,79,54,81,80,79,43,98,100,78,54,99,100,79,75,82,71,78,85,115,110,97,74,65,89,109,78,57,121,80,48,106,119,61,10,};

    /**
     * Selected by code 1019 in getEndPoint.
     */
    public static final byte[] URL_GET_GIFT_BOX = {52,70,86,110,54,106,111,84,67,54,103,78,54,82,79,116,52,89,97,101,105,105,81,71,74,106,102,99,106,57,73,56,10,};

    /**
     * Selected by code 1020 in getEndPoint.
     */
    public static final byte[] URL_GET_COMMENTS = {53,71,115,110,67,71,118,66,102,66,110,100,99,74,110,81,86,117,69,86,82,121,81,71,74,106,102,99,106,57,73,56,10,};

    /**
     * Selected by code 1021 in getEndPoint.
     */
    public static final byte[] URL_POST_COMMENTS = {74,97,81,87,98,112,56,118,100,86,102,82,88,75,109,70,109,51,122,111,65,105,81,71,74,106,102,99,106,57,73,56,10,};

    /**
     * Selected by code 1022 in getEndPoint.
     */
    public static final byte[] URL_GET_NEWS_BY_LANGUAGE = {111,118,122,97,102,84,70,75,53,87,90,106,86,98,52,55,102,87,53,70,68,81,106,43,85,53,85,86,57,55,81,102,10,};

    /**
     * Selected by code 1023 in getEndPoint.
     */
    public static final byte[] URL_GET_LANGUAGE = {105,53,77,73,54,105,84,101,106,53,89,87,53,121,71,43,121,87,50,48,108,83,81,71,74,106,102,99,106,57,73,56,10,};

    /**
     * Selected by code 1024 in getEndPoint.
     */
    public static final byte[] URL_REPORT_NEWS = {70,72,111,90,67,51,119,118,119,114,83,105,67,74,50,85,79,74,49,67,114,81,61,61,10,};

    /**
     * Selected by code 1028 in getEndPoint.
     */
    public static final byte[] URL_HOME_BANNER = {110,86,70,90,48,74,112,79,51,53,111,70,108,90,66,103,66,111,48,73,106,81,61,61,10,};

    /**
     * Holds the same byte sequence as URL_ACTIVATION_TASK but is a separate array. getEndPoint
     * selects it for code 1029, so changing one array leaves the other as it was.
     */
    public static final byte[] URL_SUBSCRIBE_OFFER = {105,105,114,83,114,75,107,65,112,83,87,115,57,71,79,113,105,105,54,117,82,76,121,65,55,68,49,87,103,116,70,71,74,65,89,109,78,57,121,80,48,106,119,61,10,};

    /**
     * Selected by code 1030 in getEndPoint.
     */
    public static final byte[] URL_HOME_APPS_LIST = {88,72,83,113,49,69,122,86,85,77,104,107,70,100,77,102,120,110,88,47,78,47,105,112,66,74,114,102,109,43,98,47,10,};

    /**
     * Selected by code 1031 in getEndPoint.
     */
    public static final byte[] URL_HAPPY_BOX = {52,117,119,56,71,114,115,76,83,52,108,113,74,107,104,121,78,115,113,86,81,68,50,105,122,101,113,65,119,52,112,108,10,};

    /**
     * Selected by code 1032 in getEndPoint.
     */
    public static final byte[] URL_HAPPY_BOX_CLICK = {120,102,56,48,57,51,121,106,122,99,118,90,43,67,74,55,84,87,77,74,75,73,117,67,50,108,113,47,83,118,78,57,90,50,79,86,98,108,77,76,87,90,107,61,10,};

    /**
     * Selected by code 1033 in getEndPoint.
     */
    public static final byte[] URL_EDIT_PROFILE = {81,76,57,90,82,99,81,109,84,55,70,57,82,67,122,55,48,107,115,97,80,83,81,71,74,106,102,99,106,57,73,56,10,};

    /**
     * Selected by code 1034 in getEndPoint.
     */
    public static final byte[] URL_LEADER_BOARD = {101,73,101,101,88,90,85,75,106,52,104,77,85,116,56,119,67,105,99,109,66,77,104,106,43,66,101,108,43,85,56,116,10};

    /**
     * Selected by code 1035 in getEndPoint.
     */
    public static final byte[] URL_game_make_request = {87,56,109,108,72,98,109,56,97,77,98,66,43,67,67,47,71,68,55,112,117,43,99,120,115,72,83,53,81,56,83,104,10};

    /**
     * Selected by code 1036 in getEndPoint.
     */
    public static final byte[] URL_get_game_balance= {53,77,66,73,75,57,71,103,122,114,112,52,82,115,65,87,99,102,121,87,85,99,86,50,70,100,81,106,119,90,83,98,10};

    /**
     * Selected by code 1037 in getEndPoint.
     */
    public static final byte[] URL_game_add_coin = {53,112,99,103,99,112,72,122,74,68,43,88,122,84,79,53,53,100,70,51,55,68,50,105,122,101,113,65,119,52,112,108,10};

    /**
     * Selected by code 1038 in getEndPoint.
     */
    public static final byte[] URL_get_game_transactions = {53,77,66,73,75,57,71,103,122,114,111,116,57,117,50,116,112,50,72,68,65,70,54,72,119,50,72,66,67,80,87,82,80,97,76,78,54,111,68,68,105,109,85,61,10,};

    /**
     * Selected by code 1039 in getEndPoint.
     */
    public static final byte[] URL_get_game_redeem_history = {53,77,66,73,75,57,71,103,122,114,112,87,77,100,86,85,52,90,120,86,57,72,73,43,86,105,51,57,79,56,83,100,121,71,80,52,70,54,88,53,84,121,48,61,10,};

    /**
     * Selected by code 1040 in getEndPoint.
     */
    public static final byte[] URL_GET_GAME_REDEEM_OPTIONS = {53,77,66,73,75,57,71,103,122,114,112,87,77,100,86,85,52,90,120,86,57,66,84,101,100,99,105,57,78,82,116,111,121,71,80,52,70,54,88,53,84,121,48,61,10,};

    /**
     * Selected by code 1042. getEndPoint tests 1041 first, which maps to URL_LOGIN_MANUAL below.
     */
    public static final byte[] URL_FORGOT_PASSWORD = {83,66,117,79,71,51,55,84,116,117,82,86,51,53,83,107,117,72,120,87,87,77,104,106,43,66,101,108,43,85,56,116,10,};

    /**
     * Selected by code 1041 in getEndPoint.
     */
    public static final byte[] URL_LOGIN_MANUAL = {110,101,74,56,113,104,89,67,67,121,88,72,107,82,99,51,104,98,52,82,86,83,81,71,74,106,102,99,106,57,73,56,10,};

    /**
     * Selected by code 1043 in getEndPoint.
     */
    public static final byte[] URL_REGISTER = {114,103,72,52,82,55,101,57,78,97,98,70,100,104,88,85,73,56,71,85,109,119,61,61,10,};

    /**
     * Selected by code 1044 in getEndPoint.
     */
    public static final byte[] URL_LIVE_BOX_MAKE_REQ = {120,116,79,113,106,52,110,70,88,97,79,103,114,111,72,110,82,109,100,48,86,100,82,70,57,85,101,43,121,113,67,55,74,65,89,109,78,57,121,80,48,106,119,61,10,};

    /**
     * Selected by code 1052, which getEndPoint tests between 1044 and 1045. This is the longest of
     * the endpoint arrays.
     */
    public static final byte[] URL_SPECIAL_OFFER_REQ = {101,43,73,105,107,52,111,106,79,76,82,113,86,101,104,104,119,74,83,55,85,66,70,69,89,81,50,109,77,89,108,108,52,97,113,50,57,104,54,90,57,116,51,111,80,85,116,118,99,105,113,54,119,47,121,43,47,113,43,111,121,70,111,77,84,82,98,105,115,90,78,113,51,104,119,109,10,50,103,80,122,48,112,52,101,110,98,86,65,72,72,53,113,56,108,67,120,114,56,112,97,120,86,112,113,52,79,68,70,100,104,88,85,73,56,71,85,109,119,61,61,10,};

    /**
     * Selected by code 1045 in getEndPoint.
     */
    public static final byte[] URL_POST_PAYTM_NUMBER = {119,80,50,79,66,121,68,79,100,70,97,50,56,76,84,102,119,48,118,82,75,107,48,99,115,66,43,85,74,47,116,47,10,};

    /**
     * Selected by code 1046 in getEndPoint.
     */
    public static final byte[] URL_LIVE_REDEEM_HISTORY = {110,112,76,71,55,52,74,70,100,76,115,67,121,107,85,111,88,83,121,122,112,101,56,88,99,83,107,106,98,79,90,55,71,82,122,80,113,66,78,117,106,57,77,61,10,};

    /**
     * Selected by code 1047 in getEndPoint.
     */
    public static final byte[] URL_GET_INSTANT_OFFER = {49,85,78,112,70,65,85,97,101,66,50,122,47,89,57,82,50,81,80,100,56,67,55,109,50,69,104,113,122,57,117,52,106,65,53,52,104,83,99,69,117,57,111,61,10,};

    /**
     * Selected by code 1048 in getEndPoint.
     */
    public static final byte[] URL_GET_INSTANT_OFFER_REDEEM = {109,89,107,77,68,102,72,77,50,75,80,47,116,70,70,72,101,49,49,114,49,53,105,51,54,121,55,97,107,116,85,52,102,118,99,55,75,110,113,113,120,74,109,75,101,87,55,102,83,55,84,54,85,65,61,61,10,};

    /**
     * Selected by code 1049 in getEndPoint.
     */
    public static final byte[] URL_GET_INSTANT_OFFER_REDEEM_REQUEST = {109,50,116,75,56,84,119,121,83,80,99,99,72,65,113,122,68,83,102,79,121,75,55,121,121,84,65,107,109,83,100,86,111,111,86,48,80,112,105,71,67,75,121,77,68,110,105,70,74,119,83,55,50,103,61,61,10,};

    public static final byte[] URL_GET_PACKAGE_LIST = {50,106,104,49,108,71,54,72,110,117,111,73,47,108,79,86,70,102,101,48,72,119,61,61,10,};

    /**
     * Selected by code 1051 in getEndPoint.
     */
    public static final byte[] URL_GET_SHARE_MSG = {55,55,115,102,90,78,104,98,97,54,70,54,55,113,68,118,80,98,119,76,112,122,50,105,122,101,113,65,119,52,112,108,10,};

    /**
     * Selected by code 1053 in getEndPoint.
     */
    public static final byte[] URL_GET_CATEGORY = {54,76,103,88,67,106,83,115,73,102,116,89,70,47,48,66,119,51,89,78,70,105,81,71,74,106,102,99,106,57,73,56,10,};

    /**
     * Selected by code 1054 in getEndPoint.
     */
    public static final byte[] URL_GET_SHAYRI_LIST = {76,72,43,88,54,65,67,48,75,84,121,76,88,84,66,48,121,55,99,82,113,115,86,50,70,100,81,106,119,90,83,98,10,};

    /**
     * Selected by code 1055 in getEndPoint.
     */
    public static final byte[] URL_GET_UPI_LIST = {109,113,57,100,103,54,98,78,52,117,114,56,106,116,65,111,109,107,43,85,100,67,81,71,74,106,102,99,106,57,73,56,10,};

    /**
     * Selected by code 1056 in getEndPoint.
     */
    public static final byte[] URL_GET_PROMO = {102,122,102,55,56,113,43,122,53,83,74,121,66,81,57,102,84,81,56,83,87,65,61,61,10,};

    /**
     * Selected by code 1057 in getEndPoint.
     */
    public static final byte[] URL_GET_PROMO_LIST = {102,122,102,55,56,113,43,122,53,83,73,87,90,50,98,85,106,48,87,85,86,73,119,79,101,73,85,110,66,76,118,97,10,};

    /**
     * Selected by code 1058 in getEndPoint.
     */
    public static final byte[] URL_GET_PROMO_CODE_USER = {102,122,102,55,56,113,43,122,53,83,74,53,72,65,48,101,104,103,57,86,68,101,79,71,114,77,71,97,56,107,78,121,10,};

    /**
     * Selected by code 1059 in getEndPoint.
     */
    public static final byte[] URL_GET_VIDEO_LIST = {51,109,102,72,99,78,107,107,65,108,119,87,90,50,98,85,106,48,87,85,86,73,119,79,101,73,85,110,66,76,118,97,10,};

    /**
     * Selected by code 1060 in getEndPoint.
     */
    public static final byte[] URL_QUIZ_LIST = {85,83,101,57,101,79,75,98,84,101,107,81,98,74,100,101,108,84,48,103,73,122,50,105,122,101,113,65,119,52,112,108,10,};

    /**
     * Selected by code 1061, the last value getEndPoint tests before falling through.
     */
    public static final byte[] URL_GET_REMAINING_QUESTION = {54,88,89,78,78,49,53,56,99,79,78,111,104,80,99,105,113,89,104,51,110,88,83,52,51,83,103,71,114,78,99,70,106,65,53,52,104,83,99,69,117,57,111,61,10,};

    // Maps a request code to its decoded endpoint path; unknown codes give an empty string.
    public static String getEndPoint(int endpoint) {
        // The tests run top to bottom and each match returns at once, so the first branch that
        // equals the code wins. A new code must not reuse a number already tested higher up. For
        // example, getEndPoint(1003) fails against 1000, 1001, 1002 and 1014, then matches and
        // returns Security.ap3ply34It(URL_BALANCE).
        if (endpoint == 1000) {
            return Security.ap3ply34It(URL_LOGIN);
        } else if (endpoint == 1001) {
            return Security.ap3ply34It(URL_COMPLETE_PROFILE);
        } else if (endpoint == 1002) {
            return Security.ap3ply34It(URL_SETTING);
        } else if (endpoint == 1014) {
            return Security.ap3ply34It(URL_GET_YOUTUBE_VIDEO);
        } else if (endpoint == 1003) {
            return Security.ap3ply34It(URL_BALANCE);
        } else if (endpoint == 1004) {
            return Security.ap3ply34It(URL_APP_OFFER);
        } else if (endpoint == 1005) {
            return Security.ap3ply34It(URL_ADD_COIN);
        } else if (endpoint == 1006) {
            return Security.ap3ply34It(URL_TRANSACTION);
        } else if (endpoint == 1007) {
            return Security.ap3ply34It(URL_REDEEM_HISTORY);
        } else if (endpoint == 1008) {
            return Security.ap3ply34It(URL_MAKE_REQ);
        } else if (endpoint == 1009) {
            return Security.ap3ply34It(URL_NOTIFICATION);
        } else if (endpoint == 1010) {
            return Security.ap3ply34It(URL_REDEEM_OPTIONS);
        } else if (endpoint == 1011) {
            return Security.ap3ply34It(URL_REDEEM_AMOUNT);
        } else if (endpoint == 1012) {
            return Security.ap3ply34It(URL_NEWS);
        } else if (endpoint == 1050) {
            return Security.ap3ply34It(URL_REFERRAL_LEADERBOARD);
        } else if (endpoint == 1013) {
            return Security.ap3ply34It(URL_TEAM_BY_LEVEL);
        } else if (endpoint == 1015) {
            return Security.ap3ply34It(URL_ACTIVATION_TASK);
        } else if (endpoint == 1016) {
            return Security.ap3ply34It(URL_ACTIVE_ACCOUNT);
        } else if (endpoint == 10017) {
            return Security.ap3ply34It(URL_MY_NETWORK);
        } else if (endpoint == 1018) {
            return Security.ap3ply34It(URL_TEAM_INCOME_TASK);
        } else if (endpoint == 1019) {
            return Security.ap3ply34It(URL_GET_GIFT_BOX);
        } else if (endpoint == 1020) {
            return Security.ap3ply34It(URL_GET_COMMENTS);
        } else if (endpoint == 1021) {
            return Security.ap3ply34It(URL_POST_COMMENTS);
        } else if (endpoint == 1022) {
            return Security.ap3ply34It(URL_GET_NEWS_BY_LANGUAGE);
        } else if (endpoint == 1023) {
            return Security.ap3ply34It(URL_GET_LANGUAGE);
        } else if (endpoint == 1024) {
            return Security.ap3ply34It(URL_REPORT_NEWS);
        } else if (endpoint == 1025) {
            return Security.ap3ply34It(URL_SETTING_2);
        } else if (endpoint == 1026) {
            return Security.ap3ply34It(URL_ACTIVE_ACCOUNT);
        } else if (endpoint == 1027) {
            return Security.ap3ply34It(URL_ACTIVATION_TASK);
        } else if (endpoint == 1028) {
            return Security.ap3ply34It(URL_HOME_BANNER);
        } else if (endpoint == 1029) {
            return Security.ap3ply34It(URL_SUBSCRIBE_OFFER);
        } else if (endpoint == 1030) {
            return Security.ap3ply34It(URL_HOME_APPS_LIST);
        } else if (endpoint == 1031) {
            return Security.ap3ply34It(URL_HAPPY_BOX);
        } else if (endpoint == 1032) {
            return Security.ap3ply34It(URL_HAPPY_BOX_CLICK);
        } else if (endpoint == 1033) {
            return Security.ap3ply34It(URL_EDIT_PROFILE);
        } else if (endpoint == 1034) {
            return Security.ap3ply34It(URL_LEADER_BOARD);
        } else if (endpoint == 1035) {
            return Security.ap3ply34It(URL_game_make_request);
        } else if (endpoint == 1036) {
            return Security.ap3ply34It(URL_get_game_balance);
        } else if (endpoint == 1037) {
            return Security.ap3ply34It(URL_game_add_coin);
        } else if (endpoint == 1038) {
            return Security.ap3ply34It(URL_get_game_transactions);
        } else if (endpoint == 1039) {
            return Security.ap3ply34It(URL_get_game_redeem_history);
        } else if (endpoint == 1040) {
            return Security.ap3ply34It(URL_GET_GAME_REDEEM_OPTIONS);
        } else if (endpoint == 1041) {
            return Security.ap3ply34It(URL_LOGIN_MANUAL);
        } else if (endpoint == 1042) {
            return Security.ap3ply34It(URL_FORGOT_PASSWORD);
        } else if (endpoint == 1043) {
            return Security.ap3ply34It(URL_REGISTER);
        } else if (endpoint == 1044) {
            return Security.ap3ply34It(URL_LIVE_BOX_MAKE_REQ);
        } else if (endpoint == 1052) {
            return Security.ap3ply34It(URL_SPECIAL_OFFER_REQ);
        } else if (endpoint == 1045) {
            return Security.ap3ply34It(URL_POST_PAYTM_NUMBER);
        } else if (endpoint == 1046) {
            return Security.ap3ply34It(URL_LIVE_REDEEM_HISTORY);
        } else if (endpoint == 1047) {
            return Security.ap3ply34It(URL_GET_INSTANT_OFFER);
        } else if (endpoint == 1048) {
            return Security.ap3ply34It(URL_GET_INSTANT_OFFER_REDEEM);
        } else if (endpoint == 1049) {
            return Security.ap3ply34It(URL_GET_INSTANT_OFFER_REDEEM_REQUEST);
        } else if (endpoint == 1050) {
            return Security.ap3ply34It(URL_GET_PACKAGE_LIST);
        } else if (endpoint == 1051) {
            return Security.ap3ply34It(URL_GET_SHARE_MSG);
        } else if (endpoint == 1053) {
            return Security.ap3ply34It(URL_GET_CATEGORY);
        } else if (endpoint == 1054) {
            return Security.ap3ply34It(URL_GET_SHAYRI_LIST);
        } else if (endpoint == 1055) {
            return Security.ap3ply34It(URL_GET_UPI_LIST);
        } else if (endpoint == 1056) {
            return Security.ap3ply34It(URL_GET_PROMO);
        } else if (endpoint == 1057) {
            return Security.ap3ply34It(URL_GET_PROMO_LIST);
        } else if (endpoint == 1058) {
            return Security.ap3ply34It(URL_GET_PROMO_CODE_USER);
        } else if (endpoint == 1059) {
            return Security.ap3ply34It(URL_GET_VIDEO_LIST);
        } else if (endpoint == 1060) {
            return Security.ap3ply34It(URL_QUIZ_LIST);
        } else if (endpoint == 1061) {
            return Security.ap3ply34It(URL_GET_REMAINING_QUESTION);
        }
        // Reached for any code no branch equals, including zero, negatives and values past 1061.
        // For example, getEndPoint(999) checks every constant without a match and ends here,
        // without calling Security.ap3ply34It.
        return "";
    }

}
