package com.fenbevia.bestreadingforteacher.Common;

/**
 * The newest app build as AppUpdateManagerNet reads it: build code, version name, apk address
 * and release notes.
 */
public class AppVersion {
    /**
     * The fields are only written here, one setter per field of the server reply.
     */
    private int appcode;
    private String appver;
    private String apkURL;
    private String descreption;

    public void setAppcode(int appcode) {
        this.appcode = appcode;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setApkURL(String apkURL) {
        this.apkURL = apkURL;
    }

    public void setDescreption(String descreption) {
        this.descreption = descreption;
    }
}
