/*
 * One value at a time picks which view a page shows.
 */
package com.fenbevia.bestreadingforteacher.Config;

/**
 * StateView 显示的页面状态：加载中、无网络、无内容、显示内容
 */
public enum StateType {
    Loading,
    NullNetwork,
    NullContent,
    ShowView
}
