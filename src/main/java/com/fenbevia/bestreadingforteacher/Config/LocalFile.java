/*
 * Lets callers choose between reading a cached file and downloading it.
 */
package com.fenbevia.bestreadingforteacher.Config;

/**
 * 本地缓存文件的状态：文件名为空、缓存里没有、缓存里已有
 */
public enum LocalFile {
    EMPTY,
    NOT_EXIST,
    EXIST
}
