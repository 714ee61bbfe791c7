package com.fenbevia.bestreadingforteacher.Network;

/**
 * Endpoints of the live classroom: rooms and their data (ZhiboNet), the school's courseware
 * (ZhiboNet) and the whiteboard room (WhiteNet).
 */
public class ZhiboAPI {
    /**
     * When bestreading.backend is set, BackendSetting sends these to that server, keeping the path
     * and query.
     */
    public static String newroomURL = "https://api.readingapp.example/v150/ZhiboAPI/NewRoom.ashx";
    public static String getroomURL = "https://api.readingapp.example/v150/ZhiboAPI/GetRoom.ashx";
    public static String setroomURL = "https://api.readingapp.example/v150/ZhiboAPI/SetRoom.ashx";
    public static String getzhibopptURL = "https://api.readingapp.example/v150/ZhiboAPI/GetZhiboPPT.ashx";
    public static String createwhiteroomURL = "https://api.readingapp.example/v150/ZhiboAPI/CreateWhiteRoom.ashx";
}
