/*
 * Lets a teacher write or edit a text comment, optionally with a recorded MP3 voice note, for one
 * free-homework class entry, and then submit it. Intent extras supply the entry id and a mode. In
 * Edit mode they also supply the existing text and audio file name. The State field drives the
 * audio panel: iv_Audio taps move it from ready to recording to stopped, then between two playback
 * states. Recording writes to the app audio cache, playback goes through a bound service via
 * ServiceUtil, and that service reports back through callbackTouse. Saving uploads any audio first
 * through Aliyun, then posts the comment via FreeHomeworkNAL and finishes with a result code.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.kubility.demo.MP3Recorder;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Aliyun;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.MediaPlayerUtil;
import com.fenbevia.bestreadingforteacher.Common.ServiceUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.FreeHomeworkNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

/**
 * Implementing CallBackToUse lets the bound playback service report its status back through
 * callbackTouse.
 */
public class TeacherCommentAllFreehomeworkActivity extends BaseActivity implements ServiceUtil.CallBackToUse
{
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.et_Content)
    EditText et_Content;
    @BindView(R.id.LL_Content)
    LinearLayout LL_Content;
    @BindView(R.id.RL_AudioMenu)
    RelativeLayout RL_AudioMenu;
    @BindView(R.id.iv_AudioMenu)
    ImageView iv_AudioMenu;
    @BindView(R.id.tv_hasAudio)
    TextView tv_hasAudio;
    @BindView(R.id.tv_Count)
    TextView tv_Count;
    @BindView(R.id.RL_Audio)
    RelativeLayout RL_Audio;
    @BindView(R.id.iv_AudioBackGround)
    ImageView iv_AudioBackGround;
    @BindView(R.id.iv_Audio)
    ImageView iv_Audio;
    @BindView(R.id.tv_Audio)
    TextView tv_Audio;
    @BindView(R.id.btn_Again)
    Button btn_Again;

    /**
     * Entry id read from the intent, 0 when the extra is absent, and sent unchanged with the
     * comment.
     */
    private int freehomeworkschoolclassid;
    /**
     * Only the value "Edit" changes behaviour, pre-filling the text and audio state from the other
     * extras.
     */
    private String Type;
    private String Content;
    /**
     * Bare file name without a directory; the full path is always the audio cache path plus this
     * name, and "" means no audio. It can become null in initVariables when the Audio extra is
     * missing.
     */
    private String fileName = "";
    private MP3Recorder mp3Recorder;
    private TeacherModel teacherModel;
    private DialogUtil dialog;

    /**
     * Values for State: Ready waits to record, Rcording is recording, Stop has a finished file,
     * and Playing and PlayStop alternate on each playback tap.
     */
    private final int Ready = 0;
    private final int Rcording = 1;
    private final int Stop = 2;
    private final int Playing = 3;
    private final int PlayStop = 4;
    private int State = Ready;
    /**
     * Holds the last raw status number the service sent through callbackTouse rather than one of
     * the constants above, though it starts at Ready (0).
     */
    private int MediaPlayerState = Ready;
    /**
     * Mirrors whether RL_Audio is currently shown, so the menu click can flip it.
     */
    private boolean isOpenAudio = false;

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Re-registers the service callback on every resume; any exception here is ignored.
            serviceProUtil_two.setCallBack();
        }catch (Exception e){
        }
    }

    @Override
    protected void initVariables() {
        dialog=new DialogUtil(this);
        Intent intent=getIntent();
        freehomeworkschoolclassid=intent.getIntExtra("freehomeworkschoolclassid",0);
        Type=intent.getStringExtra("Type");
        Content=intent.getStringExtra("Content");
        fileName=intent.getStringExtra("Audio");
        mp3Recorder=new MP3Recorder();
        teacherModel=new TeacherBiz(this).getLoginteacher();

        // Binds the playback service and registers this activity for its status callbacks;
        // unbindService in onDestroy releases the binding.
        serviceProUtil_two = new ServiceUtil(this, this);
        serviceProUtil_two.bindService();
        serviceProUtil_two.setmCallBackToUse(this);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.teachercommentforfreehomework);
        ButterKnife.bind(this);

        // In Edit mode with existing audio, the panel opens directly in the Stop state with the
        // play icon and redo button, so no recording step is needed. Without audio the panel
        // starts hidden.
        if(Tool.equals(Type,"Edit")){
            mTopBar.setMenuText("保存");
            et_Content.setText(Content);
            if(!Tool.equals(fileName,"")){
                tv_hasAudio.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.icon_audio_show).into(iv_AudioMenu);
                RL_Audio.setVisibility(View.VISIBLE);
                State=Stop;
                Glide.with(this).load(R.drawable.icon_play1).into(iv_Audio);
                tv_Audio.setVisibility(View.GONE);
                btn_Again.setVisibility(View.VISIBLE);
                isOpenAudio=true;
            }else{
                Glide.with(this).load(R.drawable.icon_audio).into(iv_AudioMenu);
                tv_hasAudio.setVisibility(View.GONE);
                RL_Audio.setVisibility(View.INVISIBLE);
                isOpenAudio=false;
            }
        }

        mTopBar.setOnClickListener(new TopBar.OnViewClickListener()
        {
            @Override
            public void OnGoBackClick()
            {
                finish();
            }
            @Override
            public void OnMenuClick() {
                if(Tool.hasNetwork(TeacherCommentAllFreehomeworkActivity.this)){
                    dialog.ShowDialog_Loading();
                    // Null is normalised to "" so the emptiness check and DisPose see a single "no
                    // audio" value.
                    if(fileName==null){
                        fileName="";
                    }
                    // Stopping through the same click path finalises the recording and updates the
                    // UI before the save reads fileName.
                    if(State==Rcording){//停止录音
                        iv_Audio.performClick();
                    }
                    // The save is rejected only when both text and audio are empty.
                    if(Tool.equals(et_Content.getText().toString(),"")&&Tool.equals(fileName,"")){
                        dialog.DialogHide();
                        Toast.makeText(TeacherCommentAllFreehomeworkActivity.this, "您输入的内容不能为空", Toast.LENGTH_SHORT).show();
                    }else{
                        DisPose(et_Content.getText().toString(),fileName);
                    }
                }else{
                    Toast.makeText(TeacherCommentAllFreehomeworkActivity.this, "网络连接尚未打开", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Registered after the Edit-mode setText, so the preset content does not fire it, and the
        // counter first updates on the next edit. For example, 12 typed characters show "12/500".
        et_Content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_Count.setText(s.length()+"/500");
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RL_AudioMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard, then toggles the recording panel and its menu icon;
                // isOpenAudio is flipped last so it matches the new visibility.
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(et_Content.getWindowToken(), 0);

                if(isOpenAudio){
                    Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.icon_audio).into(iv_AudioMenu);
                    RL_Audio.setVisibility(View.INVISIBLE);
                }else{
                    Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.icon_audio_show).into(iv_AudioMenu);
                    RL_Audio.setVisibility(View.VISIBLE);
                }
                isOpenAudio=!isOpenAudio;
            }
        });
        iv_Audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In Ready a tap starts recording, and in Rcording it stops the recorder and shows
                // the play icon and redo button. The three playback cases each send the same play
                // request with fileName and only change State locally; the icon follows the status
                // the service reports back.
                switch (State) {
                    case Ready:
                        Rcording();
                        break;
                    case Rcording:
                        tv_hasAudio.setVisibility(View.VISIBLE);
                        tv_hasAudio.setText("1");
                        State=Stop;
                        mp3Recorder.stop();
                        Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.icon_play1).into(iv_Audio);
                        tv_Audio.setVisibility(View.GONE);
                        btn_Again.setVisibility(View.VISIBLE);
                        break;
                    case Stop:
                        State=Playing;
                        try {
                            serviceProUtil_two.send_bind.toService("正常",fileName);
                        }catch (Exception e){
                        }
                        break;
                    case Playing:
                        State=PlayStop;
                        try {
                            serviceProUtil_two.send_bind.toService("正常",fileName);
                        }catch (Exception e){
                        }
                        break;
                    case PlayStop:
                        State=Playing;
                        try {
                            serviceProUtil_two.send_bind.toService("正常",fileName);
                        }catch (Exception e){
                        }
                        break;
                }
            }
        });
        mp3Recorder.SetOnVolumeChangeListener(new MP3Recorder.OnVolumeChangeListener() {
            @Override
            public void OnVolumeChange(int value) {
                // Maps the recorder's volume level to four images: 0 or below gives image_audio0,
                // 1 to 4 image_audio1, 5 and 6 image_audio2, and 7 and up image_audio3. For
                // example, a level of 5 shows image_audio2.
                if(value<=0){
                    Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.image_audio0).into(iv_Audio);
                }else if(value<=4){
                    Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.image_audio1).into(iv_Audio);
                }else if(value<7){
                    Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.image_audio2).into(iv_Audio);
                }else{
                    Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.image_audio3).into(iv_Audio);
                }
            }
            @Override
            public void OnErrorNoVoice() {
                Toast.makeText(TeacherCommentAllFreehomeworkActivity.this, "录音出错,请检查手机是否给予培优100录音权限", Toast.LENGTH_SHORT).show();
                // Resets to Ready and clears fileName, so a failed recording is not submitted.
                setAudio_Null();
            }
        });
        btn_Again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards the current recording name and returns the panel to Ready so the
                // teacher can record again.
                setAudio_Null();
            }
        });
        LL_Content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(et_Content.getWindowToken(), 0);
            }
        });
    }

    /**
     * Returns the panel to its initial Ready look. A stop command is sent only when the service
     * last reported status 1, and any service error is ignored so the reset still happens.
     */
    private void setAudio_Null(){
        try{
            if(MediaPlayerState==1){
                serviceProUtil_two.send_bind.toService("指令","Stop");
            }
        }catch (Exception e){
        }
        State=0;
        fileName="";
        tv_hasAudio.setVisibility(View.GONE);
        iv_AudioBackGround.setVisibility(View.GONE);
        iv_Audio.setVisibility(View.VISIBLE);
        Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.image_audio_hide).into(iv_Audio);
        btn_Again.setVisibility(View.GONE);
        tv_Audio.setVisibility(View.VISIBLE);
        tv_Audio.setTextColor(getResources().getColor(R.color.textGray));
        tv_Audio.setText("点击按钮开始录音");
    }
    /**
     * Builds a per-recording name from the teacher's member id and a time stamp; for example, id
     * 42 gives "member-42-<stamp>.mp3". It then points the recorder at that name in the audio
     * cache, starts it and calls Tool.vibrate with 50.
     */
    private void Rcording(){
        State=Rcording;
        fileName="member-"+teacherModel.getTeachermemberid()+"-"+DateUtil.getDateMillsForFilename()+".mp3";
        mp3Recorder.filePath= AppPath.getAppaudiocache()+fileName;
        mp3Recorder.start();
        Tool.vibrate(this,50);
        iv_AudioBackGround.setVisibility(View.VISIBLE);
        iv_Audio.setVisibility(View.VISIBLE);
        tv_Audio.setVisibility(View.VISIBLE);
        tv_Audio.setTextColor(getResources().getColor(R.color.b));
        tv_Audio.setText("正在录音");
        btn_Again.setVisibility(View.GONE);
    }

    /**
     * With no audio the comment is posted at once. Otherwise the cache file is uploaded under its
     * own name first, and the post happens only on upload success; a failure hides the loading
     * dialog and shows the error.
     */
    private void DisPose(final String comment,final String commentaudio){
        if(commentaudio==null||Tool.equals(commentaudio,"")){
            DisPose2(comment,commentaudio);
        }else{
            Aliyun aliyun=new Aliyun(this);
            aliyun.uploadFile("ququ-news",commentaudio,AppPath.getAppaudiocache()+commentaudio);
            aliyun.setOnUploadListener(new Aliyun.OnAliyunListener() {
                @Override
                public void onProgress(int i, long l, long l1) {}
            @Override
            public void onUploadSuccess() {
                DisPose2(comment,commentaudio);
            }
            @Override
            public void onFail(String error) {
                dialog.DialogHide();
                Toast.makeText(TeacherCommentAllFreehomeworkActivity.this, "录音上传失败！"+error, Toast.LENGTH_SHORT).show();
            }
        });}
    }

    /**
     * Sends the entry id, the text, the audio name and the audio length read from the cache file.
     * On success it hides the dialog, returns result code 2138 to the caller and closes. On
     * failure it shows the server message and keeps the screen open.
     */
    private void DisPose2(String comment,String commentaudio){
        FreeHomeworkNAL freeHomeworkNAL=new FreeHomeworkNAL(this);
        freeHomeworkNAL.TeacherCommentForFreehomework(freehomeworkschoolclassid,comment,commentaudio, MediaPlayerUtil.getMediaPlayerLong(AppPath.getAppaudiocache()+commentaudio), new FreeHomeworkNAL.OnTeacherCommentForFreehomeworkListener() {
            @Override
            public void OnSuccess() {
                dialog.DialogHide();
                setResult(2138);
                finish();
            }
            @Override
            public void OnFail(int code, String message) {
                Toast.makeText(TeacherCommentAllFreehomeworkActivity.this, message, Toast.LENGTH_SHORT).show();
                dialog.DialogHide();
            }
        });
    }

    @Override
    public void callbackTouse(String key, int value) {
        try{
            if(key.equals("Status")){
                MediaPlayerState=value;
                // player status reported by the service
                switch (value){
                    case -1:
                        Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.icon_play2).into(iv_Audio);
                        break;
                    case 0:
                        Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.icon_play1).into(iv_Audio);
                        break;
                    case 1:
                        Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.icon_play2).into(iv_Audio);
                        break;
                    case 2:
                        Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.icon_play1).into(iv_Audio);
                        break;
                    case 3:
                        Glide.with(TeacherCommentAllFreehomeworkActivity.this).load(R.drawable.image_audio_hide).into(iv_Audio);
                        break;
                }
            }else if(key.equals("Progress")){

            }
        }catch (Exception e){
        }

    }

    /**
     * Created and bound in initVariables; every use outside initVariables and onDestroy is wrapped
     * in try/catch.
     */
    private ServiceUtil serviceProUtil_two = null;
    @Override
    public void onPause() {
        // Tells the service to stop playback whenever the screen leaves the foreground.
        super.onPause();
        try{
            serviceProUtil_two.send_bind.toService("指令","Stop");
        }catch (Exception e){
        }
    }
    @Override
    protected void onDestroy() {
        // An active recording is stopped before teardown so the recorder is not left running once
        // the activity is gone; the service is unbound after super.onDestroy.
        if(State==Rcording){
            State=Stop;
            mp3Recorder.stop();
        }
        super.onDestroy();
        serviceProUtil_two.unbindService();
    }

    @Override
    protected void loadData() {

    }
}
