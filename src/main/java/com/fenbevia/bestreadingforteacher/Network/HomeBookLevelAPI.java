/*
 * Holds the endpoint address for fetching a home book's level list.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class HomeBookLevelAPI {
    public static String getHomeBookLevelListURL = "https://api.readingapp.example/v150/SchoolAPI/GetHomeBookLevelList.ashx";
}
