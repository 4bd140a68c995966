/*
 * Holds the client's server endpoints and local folder names as constants. Each endpoint is a
 * server base with a path appended and the client version as the ver query value. The exchange
 * endpoints also carry the PT_ID as ptid. Because the endpoint strings are built from other
 * constants, changing a base or VER changes every URL built from it.
 */
package com.belletra.base.info;

/**
 * Base Config Info Class, java class
 */
public final class AppBaseConfig {
    public static final String SLASH = "/";
    public static final String PT_ID = "WY";
    /**
     * Every endpoint string in this class ends with this value as its ver parameter, so changing
     * it changes all request URLs together.
     */
    public static final String VER = "V141110";

    /******************************* Report **********************************/
    // Report server ip
    public static final String REPORT_SERVER_IP = "http://www.gamereport.example:9080/greport";
    /**
     * This is the same "/greport" segment that ends REPORT_SERVER_IP; it is kept as a bare path
     * and no URL here is built from it.
     */
    public static final String REPORT_ROOT_PATH = SLASH + "greport";
    /**
     * A static final boolean is a compile-time constant, so code guarded by it can be dropped at
     * compile time while it is false.
     */
    public static final boolean ENABLE_REPORT_DETAIL = false; // setting true enable report info;

    // Report url suffix
    public static final String CONFIG_URL = REPORT_SERVER_IP + "/getCfg?ver=" + VER;
    public static final String ACCOUNT_URL = REPORT_SERVER_IP + "/regAcc?ver=" + VER;
    public static final String BEHAVIOR_URL = REPORT_SERVER_IP + "/behRep?ver=" + VER;

    /*********************************Task**************************************/
    public static final String TASK_SERVER_IP = REPORT_SERVER_IP;
    public static final String TASK_ROOT_PATH = SLASH + "task";
    public static final String TASK_GET_RANKING_TASK_URL = TASK_SERVER_IP + "/getRankTask?ver=" + VER;
    public static final String TASK_GET_TASK_URL = TASK_SERVER_IP + "/getTask?ver=" + VER;
    public static final String TASK_GET_NEW_TASK_NUM_URL = TASK_SERVER_IP + "/getNewTaskNum?ver=" + VER;
    public static final String TASK_COMMON_URL = TASK_SERVER_IP + "/taskCmm?ver=" + VER;

    /******************************* Exchange **********************************/
    // Exchange server ip
    public static final String EXCHANGE_SERVER_IP = "http://www.gamereport.example:9080/exchange";
    public static final String EXCHANGE_ROOT_PATH = SLASH + "exchange";

    // exchange url suffix
    public static final String EXCHANGE_URL = "http://www.gamereport.example:9080" + EXCHANGE_ROOT_PATH + SLASH + "exchg?ptid="
            + PT_ID + "&ver=" + VER;
    public static final String CHECK_URL = "http://www.gamereport.example:9080" + EXCHANGE_ROOT_PATH + SLASH + "chkCode?ptid="
            + PT_ID + "&ver=" + VER;
    public static final String EXCHANGE_SET_USED_URL = "http://www.gamereport.example:9080" + EXCHANGE_ROOT_PATH + SLASH
            + "hasUse?ptid=" + PT_ID + "&ver=" + VER;

    /******************************ranking system**************************************/
    // Ranking system server(the report server)
    public static final String RANK_SERVER_IP = "http://www.gamereport.example:9080/greport";
    public static final String RANK_ROOT_PATH = "/rank";

    /**
     * Ranking URLs are built on REPORT_SERVER_IP rather than RANK_SERVER_IP. Both hold the same
     * string, but changing RANK_SERVER_IP alone leaves these endpoints where they are.
     */
    public static final String RANK_CHALLENGE_LIST_URL = REPORT_SERVER_IP + "/challengeList?ver=" + VER;
    public static final String RANK_REVENGE_URL = REPORT_SERVER_IP + "/revenge?ver=" + VER;
    public static final String RANK_SEND_PK_RESULT_URL = REPORT_SERVER_IP + "/sendPkResult?ver=" + VER;
    public static final String RANK_CHECK_PK_URL = REPORT_SERVER_IP + "/checkPk?ver=" + VER;
    public static final String RANK_COMMON_URL = REPORT_SERVER_IP + "/taskCmm?ver=" + VER;
    public static final String RANK_CHANGE_NAME_URL = REPORT_SERVER_IP + "/changeName?ver=" + VER;

    /****************************** Gift System **************************************/
    public static final String NOTICE_COMMON_URL = REPORT_SERVER_IP + "/noticeCmm?ver="+VER;
    public static final String PAY_GIFT_URL = REPORT_SERVER_IP + "/payGift?ver="+VER;


    /****************************Folder Name************************************/
    public static final String REPORT_SAVE_PATH = "report" + SLASH;
    public static final String EXCHANGE_SAVE_PATH = "exchange" + SLASH;
    public static final String RANK_SAVE_PATH = "rank" + SLASH;
    public static final String TASK_SAVE_PATH = "task" + SLASH;

    /****************************** Server **************************************/
    public static final String SERVER_IP = "http://www.gamereport.example:9080";

    /**
     * These folder names are not final, so they can be reassigned at runtime, and unlike the save
     * paths above they carry no trailing slash.
     */
    public static String REPORT_APKFOLDER = "report";
    public static String EXCHANGE_APKFOLDER = "exchange";
    public static String RANK_APKFOLDER = "rank";
    public static String TASK_APKFOLDER = "task";
}
