package com.fenbevia.bestreadingforteacher.Network;

//头文件，封装API地址和其它常量
public class BookSentenceAPI {

    //=====================游戏API===========================
    //获取书句子
    public static String getBookSentenceListURL = "https://api.readingapp.example/v150/gameAPI/GetBookSentenceList.ashx";



}
