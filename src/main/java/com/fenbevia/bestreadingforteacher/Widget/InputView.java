/*
 * A compound input panel that collects a text reply, up to four cropped images and one recorded
 * MP3, then hands all three to a listener when Send is tapped. The constructor inflates the
 * layout, reads two boolean attributes that show or hide the audio and image menus, and wires
 * every click listener. The int State moves the audio button through Ready, Rcording, Stop, then
 * Playing and PlayStop in turn. Recording runs locally in MP3Recorder, but playback is sent to a
 * bound service through serviceProUtil_three, whose status replies come back through
 * callbackTouse. setActivityOrContext must run before any tap, because the activity, listener and
 * service helper are only set there.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kubility.demo.MP3Recorder;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.ServiceUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.ArrayList;
import java.util.List;

public class InputView extends LinearLayout implements ServiceUtil.CallBackToUse {

    /**
     * Four image slots, iv[0] to iv[3], bound to iv_1 to iv_4; setOver hides all four.
     */
    private ImageView[] iv = new ImageView[4];
    private LinearLayout LL_Ima;
    private TextView tv_Audio;
    private ImageView iv_AudioBackGround, iv_Audio, iv_hasAudio;
    private RelativeLayout RL_Audio, RL_Audio_Button, RL_AudioMenu, RL_ImaMenu;
    private EditText et_Reply;
    private Button btn_Send, btn_Again;

    /**
     * Image bytes for the reply; this same list instance is passed to the listener on send, and
     * its size decides which crop pickers respond.
     */
    private List<byte[]> mList_ImaBytes;

    private MP3Recorder mp3Recorder;
    private TeacherModel teacherModel;
    /**
     * Audio states; the audio button's switch reads State, and callbackTouse, setAudio and
     * setAudio_Null also set it.
     */
    private final int Ready = 0;
    private final int Rcording = 1;
    private final int Stop = 2;
    private final int Playing = 3;
    private final int PlayStop = 4;
    private int State = Ready;

    /**
     * Name of the current MP3, set by Rcording or setAudio; an empty string means no audio, which
     * callbackTouse status 3 checks and setAudio_Null restores.
     */
    private String filenName = "";

    private Context context;

    public interface OnInputViewCallBackListener {
        void OnInputViewCallBack(String ReplyContent, List<byte[]> listImabyte, String AudioName);

        void openService();
    }

    private OnInputViewCallBackListener onInputViewCallBackListener;

    /**
     * Wires the activity used to start the cropper, the reply listener and the service helper. It
     * registers this view as the helper's callback target so playback status reaches
     * callbackTouse. serviceProUtil_three must not be null, since it is dereferenced here.
     */
    public void setActivityOrContext(Activity activity, Context context, ServiceUtil serviceProUtil_three, OnInputViewCallBackListener mOnInputViewCallBackIistener) {
        this.activity = activity;
        this.context = context;
        this.onInputViewCallBackListener = mOnInputViewCallBackIistener;
        this.serviceProUtil_three = serviceProUtil_three;
        serviceProUtil_three.setmCallBackToUse(this);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.inputview, this);

        // Attribute index 0 controls the audio menu and index 1 the image menu; both default to
        // false, which hides them.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        RL_Audio = (RelativeLayout) findViewById(R.id.RL_Audio);
        RL_Audio_Button = (RelativeLayout) findViewById(R.id.RL_Audio_Button);
        LL_Ima = (LinearLayout) findViewById(R.id.LL_Ima);
        btn_Again = (Button) findViewById(R.id.btn_Again);

        tv_Audio = (TextView) findViewById(R.id.tv_Audio);
        iv[0] = (ImageView) findViewById(R.id.iv_1);
        iv[1] = (ImageView) findViewById(R.id.iv_2);
        iv[2] = (ImageView) findViewById(R.id.iv_3);
        iv[3] = (ImageView) findViewById(R.id.iv_4);
        iv_AudioBackGround = (ImageView) findViewById(R.id.iv_AudioBackGround);
        iv_Audio = (ImageView) findViewById(R.id.iv_Audio);
        RL_AudioMenu = (RelativeLayout) findViewById(R.id.RL_AudioMenu);
        iv_hasAudio = (ImageView) findViewById(R.id.iv_hasAudio);
        RL_ImaMenu = (RelativeLayout) findViewById(R.id.RL_ImaMenu);

        et_Reply = (EditText) findViewById(R.id.et_Reply);

        btn_Send = (Button) findViewById(R.id.btn_Send);

        mList_ImaBytes = new ArrayList<>();
        // The logged-in teacher is read once here, and Rcording uses the teacher's member id to
        // build each file name.
        teacherModel = new TeacherBiz(context).getLoginteacher();
        mp3Recorder = new MP3Recorder();

        if (arr.getBoolean(0, false)) {
            RL_AudioMenu.setVisibility(View.VISIBLE);
        } else {
            RL_AudioMenu.setVisibility(View.GONE);
        }

        if (arr.getBoolean(1, false)) {
            RL_ImaMenu.setVisibility(View.VISIBLE);
        } else {
            RL_ImaMenu.setVisibility(View.GONE);
        }

        RL_ImaMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cropper result goes to the activity passed to start, at a requested size of
                // 1920 by 1080; sizes above four only show a toast.
                if (mList_ImaBytes.size() <= 4) {
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(1920, 1080).start(activity);
                } else {
                    Toast.makeText(context, "最多可以上传四张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });

        for (int i = 0; i < iv.length; i++) {
            final int finalI = i;
            iv[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Slot i responds only once at least i+1 images exist; for example, slot index
                    // 2 needs a list size of 3 or more.
                    if (mList_ImaBytes.size() >= finalI + 1) {
                        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(1920, 1080).start(activity);
                    }
                }
            });
        }
        RL_AudioMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // hasShowAudio toggles the audio panel. Hiding the panel during a recording first
                // runs the same stop steps as Stop(), then hides the soft keyboard from the reply
                // field.
                if (hasShowAudio) {
                    RL_Audio.setVisibility(View.GONE);
                    if (State == Rcording) {
                        State = Stop;
                        mp3Recorder.stop();
                        Glide.with(context).load(R.drawable.icon_play1).into(iv_Audio);
                        tv_Audio.setVisibility(View.GONE);
                        btn_Again.setVisibility(View.VISIBLE);
                    }
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_Reply.getWindowToken(), 0);
                } else {
                    RL_Audio.setVisibility(View.VISIBLE);
                }
                hasShowAudio = !hasShowAudio;
            }
        });
        RL_Audio_Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ready starts recording and Rcording ends it. Stop, Playing and PlayStop all send
                // the same message with filenName to the service, while State flips between
                // Playing and PlayStop. If that call throws, for example before the binder is set,
                // the listener's openService is asked instead.
                switch (State) {
                    case Ready:
                        Rcording();
                        break;
                    case Rcording:
                        State = Stop;
                        mp3Recorder.stop();
                        Glide.with(context).load(R.drawable.icon_play1).into(iv_Audio);
                        tv_Audio.setVisibility(View.GONE);
                        btn_Again.setVisibility(View.VISIBLE);
                        iv_hasAudio.setVisibility(View.VISIBLE);
                        break;

                    case Stop:
                        State = Playing;
                        try {
                            serviceProUtil_three.send_bind.toService("正常", filenName);
                        } catch (Exception e) {
                            onInputViewCallBackListener.openService();
                        }
                        break;
                    case Playing:
                        State = PlayStop;
                        try {
                            serviceProUtil_three.send_bind.toService("正常", filenName);
                        } catch (Exception e) {
                            onInputViewCallBackListener.openService();
                        }
                        break;
                    case PlayStop:
                        State = Playing;
                        try {
                            serviceProUtil_three.send_bind.toService("正常", filenName);
                        } catch (Exception e) {
                            onInputViewCallBackListener.openService();
                        }
                        break;
                }
            }
        });


        // Volume maps to four images: 0 or less gives image_audio0, 1 to 4 gives image_audio1, 5
        // and 6 give image_audio2, and 7 or more gives image_audio3. For example, a vol of 5 shows
        // image_audio2. Exceptions from Glide are swallowed.
        mp3Recorder.SetOnVolumeChangeListener(new MP3Recorder.OnVolumeChangeListener() {
            @Override
            public void OnVolumeChange(int vol) {
                try {
                    if (vol <= 0) {
                        Glide.with(context).load(R.drawable.image_audio0).into(iv_Audio);
                    } else if (0 < vol && vol <=4) {
                        Glide.with(context).load(R.drawable.image_audio1).into(iv_Audio);
                    } else if (4 < vol && vol < 7) {
                        Glide.with(context).load(R.drawable.image_audio2).into(iv_Audio);
                    } else {
                        Glide.with(context).load(R.drawable.image_audio3).into(iv_Audio);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void OnErrorNoVoice() {
                // On a no-voice error, a toast is shown and the panel is reset through
                // setAudio_Null, which also clears filenName.
                Toast.makeText(context, "录音出错,请检查手机是否给予培优100录音权限", Toast.LENGTH_SHORT).show();
                setAudio_Null();
            }
        });

        btn_Again.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setAudio_Null();
            }
        });
        btn_Send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap during recording first clicks the audio button, which takes the Rcording
                // case. The file is therefore stopped before its name is handed over.
                if (State == Rcording) {
                    RL_Audio_Button.performClick();
                }
                // filenName is empty when nothing was recorded, so the listener gets "" rather
                // than null for the audio name.
                onInputViewCallBackListener.OnInputViewCallBack(et_Reply.getText().toString(), mList_ImaBytes, filenName);
            }
        });
    }

    /**
     * Discards the current audio. It sends a stop command to the service, falling back to
     * openService if the call throws, returns State to Ready, restores the record hint and clears
     * filenName.
     */
    private void setAudio_Null() {
        try {
            serviceProUtil_three.send_bind.toService("指令", "Stop");
        } catch (Exception e) {
            onInputViewCallBackListener.openService();
        }
        State = Ready;
        iv_hasAudio.setVisibility(View.GONE);
        iv_AudioBackGround.setVisibility(View.GONE);
        iv_Audio.setVisibility(View.VISIBLE);
        Glide.with(context).load(R.drawable.image_audio_hide).into(iv_Audio);
        btn_Again.setVisibility(View.GONE);
        tv_Audio.setVisibility(View.VISIBLE);
        tv_Audio.setTextColor(getResources().getColor(R.color.textGray));
        tv_Audio.setText("点击按钮开始录音");
        filenName = "";
    }

    private Activity activity;


    /**
     * True while the audio panel is open through the menu click; every menu tap flips it.
     */
    private boolean hasShowAudio = false;


    /**
     * 处理播放回调
     */
    private int MediaPlayerState = 0;
    private ServiceUtil serviceProUtil_three;

    @Override
    public void callbackTouse(String dataTitle, int progressMax) {
        try {
            if (dataTitle.equals("Status")) {
                if (progressMax == 5 || progressMax == 6) {

                } else {
                    MediaPlayerState = progressMax;
                    switch (progressMax) {
                        case -1:
                            iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play1));
                            break;
                        case 0:
                            State = Stop;
                            iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play1));
                            break;
                        case 1:
                            iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play2));
                            break;
                        case 2:
                            iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play1));
                            break;
                        case 3:
                            if (!filenName.equals("")) {
                                iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play1));
                            } else {
                                iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.image_audio_hide));

                            }
                            break;
                    }
                }
            } else if (dataTitle.equals("Progress")) {
                Log.d("msgg", "Progress = " + progressMax);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Loads an existing audio file name into the panel in the Stop state, so the next tap on the
     * audio button sends it to the service for playback.
     */
    public void setAudio(String name) {
        filenName = name;
        State = Stop;
        iv_hasAudio.setVisibility(View.VISIBLE);
        iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play1));
        tv_Audio.setVisibility(View.GONE);
        btn_Again.setVisibility(View.VISIBLE);
    }

    public void setText(String text) {
        et_Reply.setText(text);
    }

    /**
     * Clears images, audio name and text after a reply. It hides the image row, every slot and the
     * audio panel.
     */
    public void setOver() {
        mList_ImaBytes.clear();
        LL_Ima.setVisibility(GONE);
        for (int i = 0; i < 4; i++) {
            iv[i].setVisibility(INVISIBLE);
        }
        filenName = "";
        RL_Audio.setVisibility(GONE);
        iv_hasAudio.setVisibility(GONE);
        et_Reply.setText("");
    }

    /**
     * If recording, stops the recorder the same way the menu and button do. If the service last
     * reported a non-zero status, it also sends the stop command.
     */
    public void Stop() {
        if (State == Rcording) {
            State = Stop;
            mp3Recorder.stop();
            Glide.with(context).load(R.drawable.icon_play1).into(iv_Audio);
            tv_Audio.setVisibility(View.GONE);
            btn_Again.setVisibility(View.VISIBLE);
        }

        if (MediaPlayerState != 0) {
            try {
                serviceProUtil_three.send_bind.toService("指令", "Stop");
            } catch (Exception e) {
                onInputViewCallBackListener.openService();
            }
        }

    }

    /**
     * Starts a recording. It sets State, shows the recording hint and hides the again button, then
     * builds the file name and starts the recorder, ending with a 50 ms vibration.
     */
    private void Rcording() {
        State = Rcording;
        iv_AudioBackGround.setVisibility(View.VISIBLE);
        tv_Audio.setVisibility(View.VISIBLE);
        tv_Audio.setTextColor(getResources().getColor(R.color.b));
        tv_Audio.setText("正在录音");

        btn_Again.setVisibility(View.GONE);

        // For a member id of 12 this gives "member-12-" plus the DateUtil stamp plus ".mp3". The
        // file is written in the app audio cache, and the same name later goes to the service and
        // the listener.
        filenName = "member-" + teacherModel.getTeachermemberid() + "-" + DateUtil.getDateMillsForFilename() + ".mp3";
        mp3Recorder.filePath = AppPath.getAppaudiocache() + filenName;
        mp3Recorder.start();
        Tool.vibrate(context, 50L);
    }
}
