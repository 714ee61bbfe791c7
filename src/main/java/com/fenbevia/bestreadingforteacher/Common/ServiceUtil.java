package com.fenbevia.bestreadingforteacher.Common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fenbevia.bestreadingforteacher.Service.MediaPlayerService;

/**
 * Binds Service/MediaPlayerService for a screen. Commands go through send_bind.toService with the
 * service's command types ("正常" plays or toggles a URL or file name, "指令" takes Pause, Stop,
 * Ready or Over, "Seek" takes a position); the service's "Status" and "Progress" callbacks reach
 * the CallBackToUse on the main thread.
 */
public class ServiceUtil {
    private Activity activity;
    private Context context;
    private CallBackToUse mCallBackToUse;
    /**
     * Every service callback is posted through this handler, so CallBackToUse always runs on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until onServiceConnected and again after unbind or disconnect, so check it before
     * sending commands.
     */
    public MediaPlayerService.MyBinder send_bind;

    public interface CallBackToUse {
        void callbackTouse(String key, int value);
    }

    public ServiceUtil(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void setmCallBackToUse(CallBackToUse mCallBackToUse) {
        this.mCallBackToUse = mCallBackToUse;
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            send_bind = (MediaPlayerService.MyBinder) service;
            // The service callback is registered only here, once the binder exists; setCallBack
            // called any earlier would hit a null send_bind.
            setCallBack();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            send_bind = null;
        }
    };

    public void bindService() {
        activity.bindService(new Intent(context, MediaPlayerService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void unbindService() {
        // Android throws if the connection is not bound, so call this only after bindService.
        activity.unbindService(connection);
        // onServiceDisconnected is not called on our own unbind, so the binder is dropped here.
        send_bind = null;
    }

    //把服务的回调转到主线程交给当前的CallBackToUse
    public void setCallBack() {
        send_bind.setCallBack(new MediaPlayerService.CallBack() {
            @Override
            public void callback(final String param, final int value) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the runnable runs, because the callback can be set or
                        // cleared between the post and the run.
                        if (mCallBackToUse != null) {
                            mCallBackToUse.callbackTouse(param, value);
                        }
                    }
                });
            }
        });
    }
}
