package com.fenbevia.bestreadingforteacher.Common;

import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Config.LocalFile;

import java.io.File;

public class AppTools {

    /**
     * 文件名在书本缓存目录里的状态：名字为空是 EMPTY，已下载是 EXIST，否则 NOT_EXIST。
     */
    public static LocalFile fileExists(String filename) {
        if (filename == null || filename.equals("")) {
            return LocalFile.EMPTY;
        }
        return FileExists(AppPath.getAppbookcache() + filename) ? LocalFile.EXIST : LocalFile.NOT_EXIST;
    }

    //完整路径的文件是否存在
    public static boolean FileExists(String path) {
        return new File(path).isFile();
    }
}
