/*
 * Wraps one MediaPlayer so a screen can play, pause and stop a single audio source by URL or file
 * path and hear about its state through one listener. start resets the player and prepares the
 * source asynchronously; prepared records when the player may be started, sought or asked its
 * position, and pausePending records a pause that came while preparing, so the prepared callback
 * does not start playback. The player is created on the first play and kept until Over releases
 * it; a later play creates a new one. getMediaPlayerLong works alone with a throwaway player.
 */
package com.fenbevia.bestreadingforteacher.Common;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * One MediaPlayer for a screen or for Service/MediaPlayerService. Each command's boolean says
 * whether the new state is reported to the listener. States: 0 = finished or stopped,
 * 1 = playing, 2 = paused, 3 = buffering, 4 = ready at the start, -1 = no audio.
 */
public class MediaPlayerUtil {
    private Context context;
    private MediaPlayer mediaPlayer;
    /**
     * True only between onPrepared and the next reset, release or error; it guards calls the
     * player rejects outside its prepared states.
     */
    private boolean prepared = false;
    /**
     * Set by Pause while preparing; cleared by every new start and by Play.
     */
    private boolean pausePending = false;
    private OnMediaPlayerListener onMediaPlayerListener;

    public interface OnMediaPlayerListener {
        void onMediaPlayer(int state);
    }

    public MediaPlayerUtil(Context context) {
        this.context = context;
    }

    public void setOnMediaPlayerListener(OnMediaPlayerListener onMediaPlayerListener) {
        this.onMediaPlayerListener = onMediaPlayerListener;
    }

    private void callBack(boolean isCallBack, int state) {
        if (isCallBack && onMediaPlayerListener != null) {
            onMediaPlayerListener.onMediaPlayer(state);
        }
    }

    //播放网络音频
    public void PlayForURL(String url, boolean isCallBack) {
        start(url, isCallBack);
    }

    //播放本地音频
    public void PlayForFilePath(String filePath, boolean isCallBack) {
        start(filePath, isCallBack);
    }

    private void start(String source, final boolean isCallBack) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset puts a reused player back in the idle state so setDataSource is allowed again, and
        // stops whatever was playing.
        mediaPlayer.reset();
        prepared = false;
        pausePending = false;
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(source);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    // A Pause that came during preparing wins: the source stays loaded but silent
                    // until Play.
                    if (!pausePending) {
                        mp.start();
                        callBack(isCallBack, 1);
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    callBack(isCallBack, 0);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    prepared = false;
                    callBack(isCallBack, -1);
                    // Returning true marks the error as handled, so the player does not also call
                    // the completion listener.
                    return true;
                }
            });
            // Buffering is reported before prepareAsync, so a listener sees 3 and then 1 or -1.
            callBack(isCallBack, 3);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // setDataSource throws for a bad path or URL; the player then stays reset and nothing
            // is prepared.
            callBack(isCallBack, -1);
        }
    }

    //继续播放
    public void Play(boolean isCallBack) {
        pausePending = false;
        // Before preparing finishes this only clears the pending pause, and onPrepared then starts
        // playback.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            callBack(isCallBack, 1);
        }
    }

    public void Pause(boolean isCallBack) {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else if (mediaPlayer != null && !prepared) {
            pausePending = true;
        }
        // State 2 is reported even when nothing was playing.
        callBack(isCallBack, 2);
    }

    //停止，回到未加载音频的状态
    public void Stop(boolean isCallBack) {
        if (mediaPlayer != null) {
            // reset rather than release keeps the player object for the next play.
            mediaPlayer.reset();
        }
        prepared = false;
        callBack(isCallBack, 0);
    }

    //回到开头，等待播放
    public void Ready(boolean isCallBack) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(0);
        }
        callBack(isCallBack, 4);
    }

    //释放播放器
    public void Over(boolean isCallBack) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        callBack(isCallBack, 0);
    }

    public void seekToPositon(int position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    //当前播放位置（毫秒）
    public int getPlayPosition() {
        if (mediaPlayer != null && prepared) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    //音频文件时长（毫秒），读取失败时为0
    public static int getMediaPlayerLong(String filePath) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            // prepare is synchronous, so the calling thread waits while the source is opened.
            player.prepare();
            return player.getDuration();
        } catch (Exception e) {
            return 0;
        } finally {
            // The player is released on both the success and the failure path.
            player.release();
        }
    }
}
