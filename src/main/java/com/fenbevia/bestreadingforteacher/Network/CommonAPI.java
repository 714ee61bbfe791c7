/*
 * Holds the endpoint addresses for the key-value and share requests as static strings.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class CommonAPI {
    public static String getKeyValueURL="https://api-server.example/v150/CommonAPI/GetKeyValue.ashx";
    public static String getShareURL="https://api-server.example/v150/CommonAPI/GetShare.ashx";
}
