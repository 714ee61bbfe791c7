package com.fenbevia.bestreadingforteacher;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.fenbevia.bestreadingforteacher";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "3.3.20201220";
    public static final int VERSION_CODE = 56;
}
