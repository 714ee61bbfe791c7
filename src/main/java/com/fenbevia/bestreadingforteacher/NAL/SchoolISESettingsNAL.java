/*
 * Reads and writes a school's ISE settings through SchoolISENet. Unlike the other wrappers,
 * callers pass SchoolISENet's own OnSchoolISEListener, and each method installs an inner adapter
 * that forwards to it only the callbacks that apply. Each call creates its own SchoolISENet and
 * gives it the stored Context.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.SchoolISEModel;
import com.fenbevia.bestreadingforteacher.Network.SchoolISENet;
import com.fenbevia.bestreadingforteacher.Network.SchoolISENet.OnSchoolISEListener;

public class SchoolISESettingsNAL {
    /**
     * Package-private, unlike the private context fields in the other wrappers, and set only by
     * the constructor.
     */
    Context context = null;

    public SchoolISESettingsNAL(Context context) {
        this.context = context ;
    }

    /**
     * Loads the settings for one school; only onGetSchoolISESettingsSuccess and onFail reach lis,
     * and the generic onSuccess is dropped.
     */
    public void getSchoolISESettings(int SchoolID, OnSchoolISEListener lis) {
        SchoolISENet net = new SchoolISENet() ;
        net.context = this.context ;
        net.getSchoolISESettings(SchoolID);
        net.onSetSchoolISEListener(new OnSchoolISEListener(){
            @Override
            public void onGetSchoolISESettingsSuccess(SchoolISEModel schoolISEModel) {
                lis.onGetSchoolISESettingsSuccess(schoolISEModel);
            }

            @Override
            public void onSuccess(int code, String message) {

            }

            @Override
            public void onFail(int code, String message) {
                lis.onFail(code, message);
            }
        });
    }

    /**
     * Saves type, level and mode as ints passed unchanged; the result arrives through the generic
     * onSuccess with the server's code and message.
     */
    public void setSchoolISESettings(int SchoolID, int SchoolISEType, int SchoolISELevel, int SchoolISEMode, OnSchoolISEListener lis) {
        SchoolISENet net = new SchoolISENet() ;
        net.context = this.context ;
        net.setSchoolISESettings(SchoolID, SchoolISEType, SchoolISELevel, SchoolISEMode);
        net.onSetSchoolISEListener(new OnSchoolISEListener() {
            @Override
            public void onGetSchoolISESettingsSuccess(SchoolISEModel schoolISEModel) {

            }

            @Override
            public void onSuccess(int code, String message) {
                lis.onSuccess(code, message);
            }

            @Override
            public void onFail(int code, String message) {
                lis.onFail(code, message);
            }
        });
    }

}
