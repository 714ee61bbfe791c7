/*
 * Holds the endpoint URLs for fetching a reply list and posting a new reply.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class ReplyAPI {
    public static String getReplyListURL="https://api.readingservice.example/v150/BBSAPI/GetReplyList.ashx";
    public static String addReplyDataURL="https://api.readingservice.example/v150/BBSAPI/NewReply.ashx";
}
