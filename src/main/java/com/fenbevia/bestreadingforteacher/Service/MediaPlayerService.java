/*
 * A bound service that drives one MediaPlayerUtil from commands sent through MyBinder.toService.
 * Each command is posted to a Handler on a dedicated Looper thread and dispatched by handleDis on
 * its type tag. A Timer ticks every 500 ms and, while Status is 1, posts the play position into
 * the same queue, so progress reaches the callback from the looper thread. Status and AudioURL are
 * shared: the player's state listener writes them, the timer reads Status, and handleDis reads
 * both.
 */
package com.fenbevia.bestreadingforteacher.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.fenbevia.bestreadingforteacher.Common.MediaPlayerUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays audio on a private Looper thread. Every command is a message carrying its kind and its String
 * data together.
 */
public class MediaPlayerService extends Service {
    /**
     * Sentinel for no current track. AudioURL is compared to it with equals, so a real URL equal
     * to this text would count as no track.
     */
    private final String AUDIO_NULL="The MediaPlayer is Null";
    /**
     * Type tags: TYPE_A plays or toggles a URL, TYPE_B carries a named command, TYPE_C forwards a
     * position, and TYPE_D seeks to a position given as text.
     */
    public final static String TYPE_A="正常";
    public final static String TYPE_B="指令";
    public final static String TYPE_C="Progress";
    public final static String TYPE_D="Seek";

    private MediaPlayerUtil mediaPlayerUtil;
    private String Type;
    private Handler handler;
    private MyBinder mBinder=new MyBinder();
    private CallBack callBack=null;
    private String AudioURL=AUDIO_NULL;
    /**
     * Player state from MediaPlayerUtil. At 1 the toggle pauses and the timer reports progress, at
     * 2 the toggle resumes, and 0 resets AudioURL.
     */
    private int Status=0;
    private Timer timer;
    public interface CallBack{
        public void callback(String param,int value);
    }
    public class MyBinder extends Binder{
        /**
         * Type is carried inside the message together with the data. The handler field is null
         * until the looper thread has run, so an early call throws.
         */
        public void toService(String Type,String data)throws Exception{
            Message message = Message.obtain();
            message.obj = new String[]{Type,data};
            handler.sendMessage(message);
        }
        public void setCallBack(CallBack callBack){
            MediaPlayerService.this.callBack=callBack;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayerUtil=new MediaPlayerUtil(MediaPlayerService.this);
        mediaPlayerUtil.setOnMediaPlayerListener(new MediaPlayerUtil.OnMediaPlayerListener() {
            @Override
            public void onMediaPlayer(int state) {
                MediaPlayerService.this.Status=state;
                if(MediaPlayerService.this.Status==0){
                    MediaPlayerService.this.AudioURL=AUDIO_NULL;
                }
                if(callBack!=null){
                    callBack.callback("Status",Status);
                }
            }
        });
        //多线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                handler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        handleDis(msg);
                    }
                };
                Looper.loop();
            }
        }).start();
        if(timer==null){
            timer=new Timer();
        }
        // Starts at once and repeats every 500 ms on the Timer's own thread; onDestroy cancels it.
        timer.schedule(task,0,500);
    }
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    TimerTask task=new TimerTask() {
        @Override
        public void run() {
            if(Status==1){
                // The position is sent through the handler as a String, so TYPE_C is queued like
                // any command; handleDis converts it back with Tool.String2int.
                String  msg=""+mediaPlayerUtil.getPlayPosition();
                Message message = Message.obtain();
                message.obj = new String[]{TYPE_C,msg};
                handler.sendMessage(message);
            }
        }
    };
    @Override
    public boolean onUnbind(Intent intent) {
        // Drops the callback and resets the tracked state, so later state changes are not reported
        // to a client that has gone.
        callBack=null;
        Status=0;
        AudioURL=AUDIO_NULL;
        return super.onUnbind(intent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(timer!=null){
            timer.cancel();
        }
        if(handler!=null){
            // Quitting the Looper ends the command thread, and messages still queued are
            // discarded.
            handler.getLooper().quit();
        }
        mediaPlayerUtil.Over(false);
    }
    /**
     * Runs on the looper thread. For TYPE_A, a new or different URL stops any current track and
     * starts the new one, while the same URL toggles. Sending "a.mp3" three times starts it,
     * pauses it (Status 1), then resumes it (Status 2); other Status values leave it untouched.
     */
    private void handleDis(Message message){
        String[] pair=(String[])message.obj;
        Type=pair[0];
        String data=pair[1];
        if(Type.equals(TYPE_A)){
            if(AudioURL.equals(AUDIO_NULL)||!AudioURL.equals(data)){
                if(!AudioURL.equals(AUDIO_NULL)){
                    mediaPlayerUtil.Stop(false);
                }
                AudioURL=data;
                //对播放的进行判断，如果是网络URL,则进行网络播放，否则就进行本地的播放
                if(AudioURL.indexOf("http")==-1){
                    mediaPlayerUtil.PlayForFilePath(AppPath.getAppaudiocache()+ Tool.getNameFromUrl(AudioURL),true);
                }else{
                    mediaPlayerUtil.PlayForURL(AudioURL,true);
                }
                return;
            }else{
                switch (Status){
                    case 1:
                        mediaPlayerUtil.Pause(true);
                        break;
                    case 2:
                        mediaPlayerUtil.Play(true);
                        break;
                }
            }
        }else if(Type.equals(TYPE_B)){
            // Unknown command strings match no case and do nothing. Stop also clears AudioURL, so
            // the next TYPE_A starts a track instead of toggling.
            switch (data){
                case "Pause":
                    mediaPlayerUtil.Pause(true);
                    break;
                case "Stop":
                    mediaPlayerUtil.Stop(true);
                    AudioURL=AUDIO_NULL;
                    break;
                case "Ready":
                    mediaPlayerUtil.Pause(false);
                    mediaPlayerUtil.Ready(true);
                    break;
                case "Over":
                    mediaPlayerUtil.Over(true);
                    break;
            }
        }else if(Type.equals(TYPE_C)){
            if(callBack!=null){
                callBack.callback("Progress",Tool.String2int(data));
            }
        }else if(Type.equals(TYPE_D)){
            mediaPlayerUtil.seekToPositon(Tool.String2int(data));
        }
    }

}
