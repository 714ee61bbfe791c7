package com.fenbevia.bestreadingforteacher.Network;

//头文件，封装API地址和其它常量
public class AppUpdateManagerAPI {
    //获取最新版本APP地址
    public static String getNewVersionURL = "https://api.readingapp.example/v150/CommonAPI/GetNewAppVersion.ashx";
}
