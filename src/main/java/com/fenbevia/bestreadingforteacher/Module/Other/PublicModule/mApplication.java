/*
 * Runs once when the app process starts. On API 28 (Android 9) and later, it uses reflection to
 * set the hidden-API warning flag on the current ActivityThread, so the warning dialog counts as
 * already shown.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.PublicModule;

import android.app.Application;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

//全局app基类(用于程序应用初始化)
public class mApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        disableAPIDialog();
    }

    //Android P及以上关闭隐藏API警告弹窗
    private void disableAPIDialog(){
        if (Build.VERSION.SDK_INT < 28)return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
