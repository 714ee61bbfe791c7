/*
 * Describes one queued download as a directory address plus a file name, which getDownloadFilePath
 * joins into the full address. The id can be set but is never read back here.
 */
package com.fenbevia.bestreadingforteacher.Model;

/**
 * 下载队列里的一个文件：url 是以 "/" 结尾的目录地址，filename 是文件名
 */
public class DownloadFile {
    private int id;
    private String url = "";
    private String filename = "";

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    //完整的下载地址
    public String getDownloadFilePath() {
        // Plain concatenation with no separator added, so url must already end with "/". For
        // example, "a/" + "b.mp3" gives "a/b.mp3", but "a" + "b.mp3" gives "ab.mp3".
        return url + filename;
    }
}
