/*
 * Lazily builds one shared greenDAO session over the bestreadingforteacher.db file and hands it
 * out. The static context must be assigned before the first getInstance call, because the
 * constructor dereferences it; synchronized getInstance stops two threads from both creating the
 * session.
 */
package com.fenbevia.bestreadingforteacher.Dao;

import android.content.Context;

/**
 * 全局唯一的数据库会话。调用前先设置 context（各 Biz 的构造方法里设置）。
 */
public class GreenDaoManager {
    public static Context context;
    private static GreenDaoManager mInstance;
    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "bestreadingforteacher.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new GreenDaoManager();
        }
        return mInstance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
