/*
 * Holds the endpoint URLs for the signed-up student count and list; the fields are public static
 * and not final, so any code can reassign them.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class SignedupAPI {
    /**
     * 获取报名学生数量
     */
    public static String countSignedupURL = "https://api.schoolapp.example/v150/schoolapi/getsignedupstudentcount.ashx";

    /**
     * 获取报名学生列表
     */
    public static String getSignedupListURL = "https://api.schoolapp.example/v150/schoolapi/getsignupstudentlist.ashx";

}
