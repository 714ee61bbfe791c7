package com.fenbevia.bestreadingforteacher.Network;

/**
 * Endpoint address for the latest app version lookup.
 */
public class NewAppVersionAPI {
    public static String NewAppVersion="https://api.readingservice.example/v150/CommonAPI/GetNewAppVersion.ashx";
}
