package com.fenbevia.bestreadingforteacher.Network;

//头文件，封装API地址和其它常量
public class BookDetailAPI {

    //=====================游戏API===========================
    //获取绘本细节
    public static String getBookDetailListURL = "https://api.readingapp.example/v150/gameAPI/GetBookDetailList.ashx";



}
