/*
 * Builds cache directory paths under the app's folder on external storage, creating each directory
 * on first use and returning its path with a trailing slash.
 */
package com.fenbevia.bestreadingforteacher.Config;

import android.os.Environment;

import com.fenbevia.bestreadingforteacher.BuildConfig;

import java.io.File;

/**
 * 本地缓存目录。每个目录都以 "/" 结尾，调用处直接在后面接文件名。
 * 目录在本应用的外部存储专属目录下，不需要存储权限。
 */
public class AppPath {

    //书本、图片等下载文件的缓存目录前缀，给 Picasso 读本地文件用
    public static String localfileurl = "file://" + getAppbookcache();

    public static String getAppbookcache() {
        return getDir("book");
    }

    public static String getAppaudiocache() {
        return getDir("audio");
    }

    public static String getAppVideoCache() {
        return getDir("video");
    }

    /**
     * The directory is checked on every call and recreated if it was deleted. The result of mkdirs
     * is not checked.
     */
    private static String getDir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + BuildConfig.APPLICATION_ID + "/files/" + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }
}
