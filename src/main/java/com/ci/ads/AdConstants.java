/*
 * Gathers string constants, most of them keys whose value repeats the constant's own name, along
 * with display titles, a set of non-final static flags and strings, one counter, and two enums.
 * The final strings are fixed at compile time, so callers can refer to a key by name instead of
 * retyping its literal text. The non-final statics are global state: there is one copy per loaded
 * class, any code can read or write it, and it starts at the initial value shown here. No member
 * depends on another, so there is no order of use to follow.
 */
package com.ci.ads;

public class AdConstants
{
    /**
     * Three of these four keys are private, so only code inside this class can name them; PAR_CODE
     * is the one visible elsewhere.
     */
    private static final String PAR_PHONE = "PAR_PHONE";
    private static final String PAR_NAME = "PAR_NAME";
    public static final String PAR_CODE = "PAR_CODE";
    private static final String USER_ID = "USER_ID";

    public static final String AD_FREQUENCY = "AD_FREQUENCY";


    public static final String SCRATCH_BONUS_COUNT = "SCRATCH_BONUS_COUNT";

    /**
     * Each value equals its constant's name, so a literal with the same text compares equal under
     * String.equals and would reach the same map entry.
     */
    public static final String FULLSCREEN_CLICK_COUNT = "FULLSCREEN_CLICK_COUNT";
    public static final String FULLSCREEN_IMPRESSION_COUNT = "FULLSCREEN_IMPRESSION_COUNT";
    public static final String FULLSCREEN_CLICK_MSG = "FULLSCREEN_CLICK_MSG";
    public static final String FULLSCREEN_INSTALL_COUNT = "FULLSCREEN_INSTALL_COUNT";
    public static final String FULLSCREEN_INSTALL_MSG = "FULLSCREEN_INSTALL_MSG";

    /**
     * All values in this block are distinct strings; two constants sharing one value could not be
     * told apart by any code that matches keys by equality.
     */
    public static final String SCRATCH_COUNT = "SCRATCH_COUNT";
    public static final String SCRATCH_COUNT_FOR_AD = "SCRATCH_COUNT_FOR_AD";
    public static final String SCRATCH_HIDE_SHOW_OPTION = "SCRATCH_HIDE_SHOW_OPTION";
    public static final String SCRATCH_TASK_LIMIT = "SCRATCH_TASK_LIMIT";
    public static final String SCRATCH_INSTALL_COUNT = "SCRATCH_INSTALL_COUNT";
    public static final String SCRATCH_TOTAL_COUNTER = "SCRATCH_TOTAL_COUNTER";
    public static final String SPIN_TOTAL_COUNTER = "SPIN_TOTAL_COUNTER";
    public static final String SPIN_COUNTER = "SPIN_COUNTER";
    public static final String REDEEM_SPIN_COUNTER = "REDEEM_SPIN_COUNTER";
    public static final String GIFT_COUNTER = "GIFT_COUNTER";
    public static final String SPIN_TIMER = "SPIN_TIMER";
    public static final String SCRATCH_TIMER_START = "SCRATCH_TIMER_START";

    public static final String SPIN_COUNT = "SPIN_COUNT";
    public static final String SPIN_COUNT_FOR_AD = "SPIN_COUNT_FOR_AD";
    public static final String SPIN_INSTALL_COUNT = "SPIN_INSTALL_COUNT";

    public static final String SPIN_BONUS_COUNT = "SPIN_BONUS_COUNT";
    public static final String SPIN_BONUS_AFTER_ADS_SHOW = "SPIN_BONUS_AFTER_ADS_SHOW";
    public static final String SPIN_BONUS_ADS_CLICK = "SPIN_BONUS_ADS_CLICK";

    /**
     * Mutable static flag that stays false until assigned and is shared by every class that reads
     * it for as long as this class stays loaded.
     */
    public static boolean isShowToast;

    /**
     * Here the value differs from the name: the limit key is lowercase with digits, and the title,
     * click and option values are phrases with spaces, so check the literal rather than assuming
     * it mirrors the name.
     */
    public static final String FIVE_G_BONUS_TASK_LIMIT = "5g_bonus_task_limit";
    public static final String FIVE_G_BONUS = "FIVE_G_BONUS";
    public static final String FIVE_G_BONUS_TITLE = "5G Bonus";
    public static final String FIVE_G_BONUS_ADS_CLICK = "5G Bonus Ads Click";
    public static final String FIVE_G_BONUS_HIDE_SHOW_OPTION = "5G Bonus Hide Show Option";

    /**
     * Same shape as the 5G group, with its own distinct literals.
     */
    public static final String FOUR_G_BONUS_TASK_LIMIT = "4g_bonus_task_limit";
    public static final String FOUR_G_BONUS = "FOUR_G_BONUS";
    public static final String FOUR_G_BONUS_TITLE = "4G Bonus";
    public static final String FOUR_G_BONUS_ADS_CLICK = "4G Bonus Ads Click";
    public static final String FOUR_G_BONUS_HIDE_SHOW_OPTION = "4G Bonus Hide Show Option";

    public static final String THREE_G_BONUS_TASK_LIMIT = "3g_bonus_task_limit";
    public static final String THREE_G_BONUS = "THREE_G_BONUS";
    public static final String THREE_G_BONUS_TITLE = "3G Bonus";
    public static final String THREE_G_BONUS_ADS_CLICK = "3G Bonus Ads Click";
    public static final String THREE_G_BONUS_HIDE_SHOW_OPTION = "3G Bonus Hide Show Option";

    /**
     * DAILY_BONUS holds a lowercase value while its limit and click keys echo their names, and the
     * title text is 2G Bonus, so the title cannot be derived from the constant name.
     */
    public static final String DAILY_BONUS_TASK_LIMIT = "DAILY_BONUS_TASK_LIMIT";
    public static final String DAILY_BONUS = "daily_bonus";
    public static final String DAILY_BONUS_TITLE = "2G Bonus";
    public static final String DAILY_BONUS_ADS_CLICK = "DAILY_BONUS_ADS_CLICK";
    public static final String SHOW_DAILY_BONUS = "SHOW_DAILY_BONUS";


    /**
     * booster_bonus_count and BOOSTER_COUNT are two separate keys; the limit and click values are
     * spaced phrases.
     */
    public static final String booster_bonus_count = "booster_bonus_count";
    public static final String BOOSTER_BONUS_TASK_LIMIT = "Booster Bonus Task Limit";
    public static final String BOOSTER_COUNT = "BOOSTER_COUNT";
    public static final String BOOSTER_BONUS_TITLE = "Booster Bonus";
    public static final String BOOSTER_BONUS_ADS_CLICK = "Booster Bonus Ads Click";


    /**
     * watch_video_bonus_coin and WATCH_VIDEO_BONUS_COIN differ only in letter case, and Java
     * string comparison is case-sensitive, so they are two different keys; the two task-limit
     * constants pair up the same way.
     */
    public static final String watch_video_bonus_coin = "watch_video_bonus_coin";
    public static final String watch_video_bonus_task_limit = "watch_video_bonus_task_limit";
    public static final String WATCH_VIDEO_BONUS = "WATCH_VIDEO_BONUS";
    public static final String WATCH_VIDEO_BONUS_COIN = "WATCH_VIDEO_BONUS_COIN";
    public static final String WATCH_VIDEO_BONUS_TASK_LIMIT = "WATCH_VIDEO_BONUS_TASK_LIMIT";

    public static final String COIN_BOX_TASK_LIMIT = "COIN_BOX_TASK_LIMIT";
    public static final String COIN_BOX_BONUS = "COIN_BOX_BONUS";
    public static final String COIN_BOX_CLAIM_ITEM = "COIN_BOX_CLAIM_ITEM";
    public static final String COIN_BOX_ADS_CLICK = "COIN_BOX_ADS_CLICK";

    public static final String TASK_OFFER_ITEM = "TASK_OFFER_ITEM";
    public static final String TASK_OFFER_AMOUNT = "TASK_OFFER_AMOUNT";
    public static final String READ_OFFER_ITEM = "READ_OFFER_ITEM";
    public static final String READ_OFFER_AMOUNT = "READ_OFFER_AMOUNT";
    public static final String SHOW_OFFER_DIALOG = "SHOW_OFFER_DIALOG";

    public static final String SHOW_WATCH_VIDEO = "SHOW_WATCH_VIDEO";

    public static final String NEWS_CLIME_ITEM = "NEWS_CLIME_ITEM";
    public static final String READ_CLIME_ITEM = "READ_CLIME_ITEM";
    public static final String SCRATCH_CLIME_ITEM = "SCRATCH_CLIME_ITEM";
    public static final String SPIN_CLIME_ITEM = "SPIN_CLIME_ITEM";


    public static final String SHOW_SCRATCH = "SHOW_SCRATCH";
    public static final String SHOW_SPIN_WIN = "SHOW_SPIN_WIN";
    public static final String SHOW_EXTRA_BONUS = "SHOW_EXTRA_BONUS";
    public static final String SHOW_COIN_BOX = "SHOW_COIN_BOX";
    public static final String SHOW_MEGA_BONUS = "SHOW_MEGA_BONUS";
    public static final String SHOW_SURVEY = "SHOW_SURVEY";

    /**
     * These are non-final and start as non-null strings, so a read before any assignment never
     * yields null, and a later assignment is seen by every reader.
     */
    public static String TAP_AX_REWARD = "";
    public static String TAP_AX_BANNER = "";
    public static String TAP_AX_INTERSTITIAL = "";
    public static String TAP_AX_NATIVE = "";
    public static  boolean isUnityTestMode=false;

    public static String USER_ID_TOP_ON = "";
    public static String USER_DATA_TOP_ON = "";

    /**
     * Plain static booleans, each false when the class loads; any code can flip them, and the last
     * write is what every later reader sees.
     */
    public static boolean BannerAndNativeAdClick;
    public static final String MEGA_BONUS = "MEGA_BONUS";
    public static final String MEGA_BONUS_TITLE = "Mega Bonus";
    public static final String EXTRA_BONUS_TITLE = "Extra Bonus";
    public static boolean checkScratchAdTask;
    public static  boolean checkSpinAdTask;
    public static  boolean checkBonusAdTask;

    public static  boolean isFullscreenClickTimerCompleted_sw;

    /**
     * Non-final despite its upper-case name, so its value can change at runtime; DATE,
     * CHECK_NETWORK, APP_COUNT and the CHECK_ flags below follow the same pattern.
     */
    public static boolean ADD_NEW_LOADED;



    public static final String HOW_IT_WORK = "HOW_IT_WORK";
    public static final String DATES = "DATES";
    public static  final String PROFILE_IMAGE = "PROFILE_IMAGE";
    public static  final String USER_BALANCE = "USER_BALANCE";
    /**
     * DATE can be reassigned while DATES is final, so only DATE can hold something other than its
     * initial text at runtime.
     */
    public static String DATE = "DATE";
    public static final String URL = "URL";
    /**
     * The value here is AdClick, not the constant's name.
     */
    public static final String Click = "AdClick";
    public static final String APP_VERSION = "APP_VERSION";
    public static  boolean CHECK_NETWORK = false;
    public static final String AD_SHOW_COUNTER = "AD_SHOW_COUNTER";
    /**
     * Process-wide int counter starting at zero; its value lasts only as long as the class stays
     * loaded.
     */
    public static int APP_COUNT = 0;
    public static  boolean CHECK_CONGRATS_CLICK = false;
    public static boolean CHECK_STARTING_INVITE = false;

    public static boolean CHECK_APP_INSTALL = false;

    public static final String READ_ARTICLE_COIN = "READ_ARTICLE_COIN";


    public static final String SCRATCH_TASK_COMPLETE = "SCRATCH_TASK_COMPLETE";
    public static final String SPIN_TASK_COMPLETE = "SPIN_TASK_COMPLETE";

    public static final String UPDATE_DESCRIPTION = "UPDATE_DESCRIPTION";

    public static final String PRIVACY = "PRIVACY";
    public static final String MAIL = "MAIL";
    public static boolean isApplovinAdsLoad;
    public static final String RECHECK_LOGIN = "RECHECK_LOGIN";

    public static final String TXT_REQUEST_AMOUNT = "TXT_REQUEST_AMOUNT";
    public static final String TXT_CURRENT_PAYMENT_METHOD = "TXT_CURRENT_PAYMENT_METHOD";
    public static final String TXT_TOTAL_AMOUNT_RECEIVED = "TXT_TOTAL_AMOUNT_RECEIVED";
    public static final String TXT_CURRENT_STATUS = "TXT_CURRENT_STATUS";

    public static final String TXT_METHOD_CHECK = "TXT_METHOD_CHECK";
    public static final String TXT_METHOD_DETAIL = "TXT_METHOD_DETAIL";

    public static final String TXT_STATUS_CHECK = "TXT_STATUS_CHECK";
    public static final String TXT_STATUS_IMAGE = "TXT_STATUS_IMAGE";
    public static final String TXT_STATUS_MSG = "TXT_STATUS_MSG";
    public static final String TXT_DATE = "TXT_DATE";
    public static final String TXT_CLICK = "TXT_CLICK";
    public static final String RATING_DIALOG = "RATING_DIALOG";
    public static final String REFER_MESSAGE = "REFER_MESSAGE";
    public static final String REFERRAL_KEY = "referral_key";
    public static boolean isBannerTaskLoad;
    public static final String APP_LINK = "APP_LINK";
    public static final String REFERRAL_CODE = "REFERRAL_CODE";
    public static final String NEWS_CAT = "NEWS_CAT";
    public static final String NEWS_DATA = "NEWS_DATA";
    public static final String NEWS_LINK = "NEWS_LINK";
    public static final String ARTICLE_CAT = "ARTICLE_CAT";
    public static final String ARTICLE_DATA = "ARTICLE_DATA";
    public static final String ARTICLE_LINK = "ARTICLE_LINK";

    public static final String BMESSAGE = "BMESSAGE";
    public static final String SKIP = "SKIP";

    /**
     * Four constants with no fields; ordinal() follows declaration order, so inserting or
     * reordering entries changes the ordinals of the entries after it.
     */
    public enum AdsNetwork
    {
        MOPUB,
        APPLOVIN,
        UNITY,
        ADMOB
    }


    /**
     * Six states with no transition rules; nothing in this enum stops any state from following any
     * other.
     */
    public enum AdsStatus
    {
        LOADING,
        FAIL,
        SHOW,
        CLICK,
        NORMAL,
        INSTALL
    }




}
