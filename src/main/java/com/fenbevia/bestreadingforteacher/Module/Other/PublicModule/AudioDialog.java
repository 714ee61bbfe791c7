/*
 * Lets the logged-in teacher record an mp3 clip, play it back, re-record it and return it to the
 * caller. A single State field drives all of it: taps on iv_Audio2 move it from ready to recording
 * to stopped and then into playback. MediaPlayerUtil reports the end of playback through
 * onMediaPlayer, and onPause forces the screen back to stopped. Confirming returns the file name
 * and path with result code 2139, while closing finishes without setting a result.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.PublicModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.kubility.demo.MP3Recorder;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.MediaPlayerUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;

public class AudioDialog extends BaseActivity implements MediaPlayerUtil.OnMediaPlayerListener {

    RelativeLayout RL_Close;
    ImageView iv_Audio1;
    ImageView iv_Audio2;
    TextView tv_TiShi;
    LinearLayout LL_OK;
    Button btn_CL;
    Button btn_ok;

    TeacherModel teacherModel;
    MP3Recorder mp3Recorder;
    private MediaPlayerUtil mMediaPlayer;

    @Override
    protected void initVariables() {
        // The teacher's member id goes into every recording's file name.
        teacherModel = new TeacherBiz(this).getLoginteacher();
        mp3Recorder = new MP3Recorder();
        mMediaPlayer = new MediaPlayerUtil(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_topicaudio);
        ButterKnife.bind(this);
        // Registers this screen for the playback callbacks handled in onMediaPlayer.
        mMediaPlayer.setOnMediaPlayerListener(this);

        iv_Audio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Ready, Rcording and Stop are handled on this tap; in the other states it
                // does nothing.
                if (State == Ready) {//开始录制
                    Rcording();
                } else if (State == Rcording) {//正在录制,录制停止
                    tv_TiShi.setVisibility(View.GONE);
                    LL_OK.setVisibility(View.VISIBLE);
                    // State moves to Stop before the recorder is stopped, and the OK row appears
                    // only once a clip exists.
                    State = Stop;
                    mp3Recorder.stop();
                    Glide.with(AudioDialog.this).load(R.mipmap.button_memberplay).into(iv_Audio2);
                } else if (State == Stop) {//录制停止,开始播放
                    Glide.with(AudioDialog.this).load(R.mipmap.button_memberpause).into(iv_Audio2);
                    Play();
                }
            }
        });

        btn_CL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-recording is allowed only from Stop, and it replaces filenName and filenPath
                // with a new file.
                if (State == Stop) {
                    Rcording();
                }
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller reads the clip from these two extras under result code 2139.
                Intent intent = new Intent();
                intent.putExtra("filenName", filenName);
                intent.putExtra("filenPath", filenPath);
                setResult(2139, intent);
                finish();
            }
        });
        RL_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Recording and playback states; Playing and PlayStop are set only inside Play().
     */
    private final int Ready = 0;//就绪
    private final int Rcording = 1;//录音中
    private final int Stop = 2;//录音停止
    private final int Playing = 3;//播放中
    private final int PlayStop = 4;//播放停止
    private int State = Ready;
    private void Rcording() {
        tv_TiShi.setVisibility(View.VISIBLE);
        LL_OK.setVisibility(View.INVISIBLE);
        tv_TiShi.setText("录音中");
        State = Rcording;
        Glide.with(this).load(AudioState_Ima[0]).into(iv_Audio2);
        // The name joins the teacher id and a millisecond-based date string, giving something like
        // member-12-<date>.mp3 for teacher 12. It is placed in the app's audio cache directory.
        filenName = "member-" + teacherModel.getTeachermemberid() + "-" + DateUtil.getDateMillsForFilename() + ".mp3";
        filenPath = AppPath.getAppaudiocache() + filenName;
        // The recorder is given the path before start() so the clip lands at the name returned
        // later.
        mp3Recorder.filePath = filenPath;
        mp3Recorder.start();
        Tool.vibrate(AudioDialog.this, 50);
        mp3Recorder.SetOnVolumeChangeListener(new MP3Recorder.OnVolumeChangeListener() {
            @Override
            public void OnVolumeChange(int volume) {
                // volume indexes AudioState_Ima directly, so it must stay within 0..10 for the
                // eleven images.
                Glide.with(AudioDialog.this).load(AudioState_Ima[volume]).into(iv_Audio2);
            }

            @Override
            public void OnErrorNoVoice() {
                Toast.makeText(AudioDialog.this, "录音出错,请检查手机是否给予培优100录音权限", Toast.LENGTH_SHORT).show();
                // On a recording error the screen returns to Ready and the file name is emptied,
                // so a later confirm returns an empty name.
                State = Ready;
                Glide.with(AudioDialog.this).load(R.drawable.image_audio_hide).into(iv_Audio2);
                filenName = "";
            }
        });
    }

    public void onPause() {
        super.onPause();
        // Leaving the screen stops both recording and playback and moves to stopped, also from
        // paused; ready stays ready.
        if (State != Stop && State != Ready) {
            State = Stop;
            mp3Recorder.stop();
            mMediaPlayer.Over(true);
        }
    }

    private void Play() {
        // From Stop the file plays from its path, Playing pauses and PlayStop resumes; in Ready or
        // Rcording nothing happens.
        switch (State) {
            case Stop:
                mMediaPlayer.PlayForFilePath(filenPath, true);
                State = Playing;
                break;
            case Playing:
                State = PlayStop;
                mMediaPlayer.Pause(true);
                break;
            case PlayStop:
                State = Playing;
                mMediaPlayer.Play(true);
                break;
        }
    }

    @Override
    public void onMediaPlayer(int Status) {
        // Status 0 marks the end of playback and returns State to Stop, so the next tap plays the
        // clip again.
        if (Status == 0) {//播放结束
            State = Stop;
            Glide.with(this).load(R.mipmap.button_memberplay).into(iv_Audio2);
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Set at each recording start and read when confirming and playing back.
     */
    String filenName;
    String filenPath;

    /**
     * Eleven recording images: index 0 is shown when recording starts and later ones are chosen by
     * volume.
     */
    int[] AudioState_Ima = {
            R.mipmap.button_recording_0, R.mipmap.button_recording_1, R.mipmap.button_recording_2, R.mipmap.button_recording_3,
            R.mipmap.button_recording_4, R.mipmap.button_recording_5, R.mipmap.button_recording_6, R.mipmap.button_recording_7,
            R.mipmap.button_recording_8, R.mipmap.button_recording_9, R.mipmap.button_recording_10};

}
