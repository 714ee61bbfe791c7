/*
 * Holds the endpoint addresses for the game list and game level list as static strings.
 */
package com.fenbevia.bestreadingforteacher.Network;

public class GameAPI {
    public static String getGameListURL="https://api-server.example/v150/GameAPI/GetGameListForSchoolMember.ashx";
    public static String getGameLevelListURL="https://api-server.example/v150/GameAPI/GetGameLevelList.ashx";
}
