/*
 * Holds server endpoint URLs for creating a topic, listing topics and fetching one topic by id, as
 * public static strings.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class TopicAPI {
    public static String addTopicURL = "https://api.readingapp.example/v150/BBSAPI/NewTopic.ashx";
    public static String getTopicListURL = "https://api.readingapp.example/v150/BBSAPI/GetTopicList.ashx";
    public static String getTopicURL = "https://api.readingapp.example/v150/BBSAPI/GetTopicByTopicID.ashx";
}
