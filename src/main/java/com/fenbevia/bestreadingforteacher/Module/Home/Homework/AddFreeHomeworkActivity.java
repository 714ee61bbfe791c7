/*
 * Lets a teacher compose a free homework with a title, text, an MP3 voice recording, pictures
 * spread over three pager pages, and start and end times, then either create it and go on to class
 * selection or save edits to an existing one. The Type extra ("Add", "Edit" or "Copy") decides
 * which fields are prefilled, which time row shows and which submit path runs. initVariables must
 * run before initViews, because the listeners wired there use the fragments, recorder and service
 * helper it creates. PicturesBytes is the shared picture list: getPictureData rebuilds it from the
 * three PictureUtilFragment pages, and setPictureData pushes it back out four per page. Audio is
 * driven by the State field, which changes through iv_Audio clicks, status callbacks from the
 * bound playback service, setAudio_Null and loadData.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.kubility.demo.MP3Recorder;
import com.theartofdev.edmodo.cropper.CropImage;
import com.fenbevia.bestreadingforteacher.Biz.FreeHomeWorkProBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.MediaPlayerUtil;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Common.ServiceUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Common.Tool_Time;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseFragmentActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.PictureUtilFragment;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;
import com.fenbevia.bestreadingforteacher.Widget.ViedoRecorderActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddFreeHomeworkActivity extends BaseFragmentActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback, ServiceUtil.CallBackToUse {


    /**
     * Read from the intent only for Edit and Copy; for Add it stays 0, and then only EditData
     * would send it.
     */
    private int FreeHomeworkID;
    private int FreeHomeworkSchoolClassID;
    /**
     * One of "Add", "Edit" or "Copy"; it chooses the time-row setup in initViews, the rule in
     * CheckContent and the call made by tv_Next.
     */
    private String Type;
    private String Title;
    private String Content;
    private String AudioURL;
    private String Video;
    private int VideoLength;
    /**
     * Filled only for Edit and Copy and handed to FreeHomeWorkProBiz.Renew together with AudioURL
     * to fetch the existing pictures.
     */
    private List<String> PhotoList;

    /**
     * Request code for the permissions screen; onActivityResult closes this screen when that
     * request comes back cancelled.
     */
    private static final int REQUEST_CODE = 0; // 请求码

    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionsChecker mPermissionsChecker;

    /**
     * The three page indicator dots, one per picture page; setPictureData shows them and the
     * page-change listener highlights one.
     */
    private ImageView[] iv = new ImageView[3];
    private MP3Recorder mp3Recorder;


    /**
     * Bare file name of the current recording inside AppPath.getAppaudiocache(); empty means there
     * is no audio. The same name is sent with the homework and handed to the playback service.
     */
    private String fileName = "";
    /**
     * Stored as "yyyy-MM-dd HH:mm" once a picker sets them; empty means unset. The pickers append
     * ":00" before comparing the two dates.
     */
    private String BeginDate = "";
    private String EndDate = "";
    private TimePickerView pvTime_Start;
    private TimePickerView pvTime_End;
    private PagerAdapter pagerAdapter;
    private TeacherModel teacherModel;
    /**
     * Picture bytes in page order: entries 0–3 belong to page 1, 4–7 to page 2 and 8–11 to page 3.
     */
    private List<byte[]> PicturesBytes;
    private List<String> PicturesName;
    private PictureUtilFragment f1, f2, f3;
    private List<Fragment> imgFragmentList;
    private DialogUtil dialog;
    /**
     * The panel currently shown; the starting value "Time" matches no case in MenuStatusView.
     */
    private String MenuStatus = "Time";

    /**
     * Last status code the playback service reported through callbackTouse.
     */
    private int MediaPlayerState = 0;
    private  int State = 0;//0初始状态，1录音中，2暂停，3播放中，4播放暂停
    private final int Ready = 0,
            Rcording = 1,
            Stop = 2,
            Playing = 3,
            PlayStop = 4;
    /**
     * Set by a fragment's Add callback. The crop result then appends when ClickType is 1, or
     * replaces PicturesBytes at ClickPosition when it is 2.
     */
    private int ClickType;
    private int ClickPosition;

    @BindView(R.id.mTopBar)
    TopBar mTopBar;

    @BindView(R.id.tv_Preview)
    TextView tv_Preview;
    @BindView(R.id.tv_Next)
    TextView tv_Next;

    @BindView(R.id.et_Title)
    EditText et_Title;
    @BindView(R.id.et_Content)
    EditText et_Content;


    @BindView(R.id.RL_AudioMenu)
    RelativeLayout RL_AudioMenu;
    @BindView(R.id.iv_AudioMenu)
    ImageView iv_AudioMenu;
    @BindView(R.id.RL_Audio)
    RelativeLayout RL_Audio;

    @BindView(R.id.iv_Audio)
    ImageView iv_Audio;
    @BindView(R.id.iv_AudioBackGround)
    ImageView iv_AudioBackGround;
    @BindView(R.id.tv_Audio)
    TextView tv_Audio;
    @BindView(R.id.btn_Again)
    Button btn_Again;
    @BindView(R.id.tv_hasAudio)
    TextView tv_hasAudio;

    @BindView(R.id.RL_ViedoMenu)
    RelativeLayout RL_ViedoMenu;
    @BindView(R.id.iv_ViedoMenu)
    ImageView iv_ViedoMenu;
    @BindView(R.id.RL_Viedo)
    RelativeLayout RL_Viedo;
    @BindView(R.id.iv_Viedo)
    ImageView iv_Viedo;
    @BindView(R.id.tv_hasViedo)
    TextView tv_hasViedo;


    @BindView(R.id.RL_ImaMenu)
    RelativeLayout RL_ImaMenu;
    @BindView(R.id.iv_ImaMenu)
    ImageView iv_ImaMenu;
    @BindView(R.id.RL_Ima)
    RelativeLayout RL_Ima;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_hasIma)
    TextView tv_hasIma;




//    录音按钮背景色
    private int[] AudioState_Image = new int[]{R.drawable.image_audio0, R.drawable.image_audio1,
            R.drawable.image_audio2, R.drawable.image_audio3};

    @BindView(R.id.tv_BeginTime)
    TextView tv_BeginTime;
    @BindView(R.id.tv_End)
    TextView tv_End;
    @BindView(R.id.LL_Time)
    LinearLayout LL_Time;
    @BindView(R.id.LL_BeginTime)
    LinearLayout LL_BeginTime;
    @BindView(R.id.LL_End)
    LinearLayout LL_End;

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume; leaving the permission screen without the permissions
        // closes this screen (onActivityResult).
        mPermissionsChecker = new PermissionsChecker(this);
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }
        // Registers the callback with the service helper again on each resume; any exception it
        // throws is swallowed so resume still finishes.
        try {
            serviceProUtil_three.setCallBack();
        } catch (Exception e) {
        }
    }

    /**
     * Copies the intent extras into fields for Edit and Copy and builds the objects that initViews
     * and loadData use.
     */
    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        Type = intent.getStringExtra("Type");
        if (Tool.equals(Type, "Edit") || Tool.equals(Type, "Copy")) {
            FreeHomeworkID = intent.getIntExtra("FreeHomeworkID", 0);
            FreeHomeworkSchoolClassID = intent.getIntExtra("FreeHomeworkSchoolClassID", 0);
            Title = intent.getStringExtra("Title");
            Content = intent.getStringExtra("Content");
            PhotoList = (List<String>) intent.getStringArrayListExtra("PhotoList");
            AudioURL = intent.getStringExtra("Audio");
            Video = intent.getStringExtra("Video");
            VideoLength = intent.getIntExtra("VideoLength", 0);
            // The BeginTime and EndTime extras go through DateUtil.getMilliToDate before they are
            // stored.
            BeginDate = DateUtil.getMilliToDate(intent.getStringExtra("BeginTime"));
            EndDate = DateUtil.getMilliToDate(intent.getStringExtra("EndTime"));
        }
        // The logged-in teacher supplies the member ids used in file names and in the create and
        // edit calls.
        teacherModel = new TeacherBiz(this).getLoginteacher();
        mp3Recorder = new MP3Recorder();
        dialog = new DialogUtil(this);

        PicturesBytes = new ArrayList<>();
        PicturesName = new ArrayList<>();
        f1 = new PictureUtilFragment();
        f2 = new PictureUtilFragment();
        f3 = new PictureUtilFragment();
        imgFragmentList = new ArrayList<>();
        imgFragmentList.add(f1);
        imgFragmentList.add(f2);
        imgFragmentList.add(f3);
        // The adapter always returns the same three fragment instances, so f1, f2 and f3 are the
        // pages the pager shows.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return imgFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return imgFragmentList.size();
            }
        };

        // Bound here and unbound in onDestroy; its send_bind carries the play and stop messages
        // used below.
        serviceProUtil_three = new ServiceUtil(this, this);
        serviceProUtil_three.bindService();
        serviceProUtil_three.setmCallBackToUse(AddFreeHomeworkActivity.this);

    }

    /**
     * Binds the layout, builds the two time pickers, configures the picture pager and attaches
     * every click listener.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.addword_activity);
        ButterKnife.bind(this);
        iv[0] = findViewById(R.id.iv_1);
        iv[1] = findViewById(R.id.iv_2);
        iv[2] = findViewById(R.id.iv_3);
        // Rejects a start time when EndDate is set and DateUtil.getDaysDiff of the picked time and
        // EndDate is zero or more. In that case it shows a toast; otherwise it stores the time and
        // displays it.
        pvTime_Start = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = Tool_Time.DateToString(date, "yyyy-MM-dd HH:mm");
                if (!Tool.equals(EndDate, "") && (DateUtil.getDaysDiff(time + ":00", EndDate + ":00") >= 0)) {
                    Toast.makeText(AddFreeHomeworkActivity.this, "开始时间不能比结束时间晚", Toast.LENGTH_LONG).show();
                } else {
                    BeginDate = time;
                    tv_BeginTime.setText(BeginDate);
                }
            }
        })
                .setTitleText("作业开始时间")
                .setType(new boolean[]{true, true, true, true, false, false})
                .build();
        // Mirror of the start picker: rejects the pick when BeginDate is set and getDaysDiff of
        // the picked time and BeginDate is zero or less.
        pvTime_End = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = Tool_Time.DateToString(date, "yyyy-MM-dd HH:mm");
                if (!Tool.equals(BeginDate, "") && (DateUtil.getDaysDiff(time + ":00", BeginDate + ":00") <= 0)) {
                    Toast.makeText(AddFreeHomeworkActivity.this, "结束时间不能比开始时间早", Toast.LENGTH_LONG).show();
                } else {
                    EndDate = time;
                    tv_End.setText(EndDate);
                }
            }
        })
                .setTitleText("作业结束时间")
                .setType(new boolean[]{true, true, true, true, false, false})
                .build();


        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three picture pages alive, so getPictureData can read every
        // fragment at any time.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override//正在说滑动时的状态
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override//某个页面被选中
            public void onPageSelected(int position) {
                for (int i = 0; i < imgFragmentList.size(); i++) {
                    iv[i].setImageDrawable(getResources().getDrawable(R.drawable.image_jd_hide));
                }
                iv[position].setImageDrawable(getResources().getDrawable(R.drawable.image_jd_show));

                // Stops swipes onto pages with too few pictures: page 1 needs at least 4 and page
                // 2 needs at least 7. For example, with 5 pictures a swipe to page 2 is sent back
                // to page 1.
                switch (position) {
                    case 0:

                        break;
                    case 1:
                        if (PicturesBytes.size() < 4) {
                            mViewPager.setCurrentItem(0);
                        }
                        break;
                    case 2:
                        if (PicturesBytes.size() < 7) {
                            mViewPager.setCurrentItem(1);
                        }
                        break;
                }
            }

            @Override//该状态滑动中，不管是正在滑动，还是滑动完毕，还是加载完毕，都处于这三状态之一
            public void onPageScrollStateChanged(int state) {
            }
        });

//设置时间栏
        if (Tool.equals(Type, "Add")) {
            BeginDate = Tool_Time.DateToString(new Date());
            tv_BeginTime.setText("立即布置");
            tv_End.setHint("请选择作业结束时间");
            LL_Time.setVisibility(View.GONE);
        } else if (Tool.equals(Type, "Edit") || Tool.equals(Type, "Copy")) {
            et_Title.setText(Title);
            et_Content.setText(Content);
            tv_BeginTime.setText(BeginDate);
            tv_End.setText(EndDate);
            if (Tool.equals(Type, "Edit")) {
                LL_Time.setVisibility(View.VISIBLE);
                tv_Next.setText("确认修改");
            } else {
                LL_Time.setVisibility(View.GONE);
                tv_Next.setText("选择班级");
            }
        }

//为各图片页fragment设置监听
        f1.setOnDelImaListener(1, new PictureUtilFragment.OnDelImaListener() {
            @Override
            public void Add(int Status, int po) {
                ClickType = Status;
                ClickPosition = po;
            }

            @Override
            public void Del() {
                getPictureData();
                setPictureData();
            }
        });
        f2.setOnDelImaListener(2, new PictureUtilFragment.OnDelImaListener() {
            @Override
            public void Add(int Status, int po) {
                ClickType = Status;
                ClickPosition = po;
            }

            @Override
            public void Del() {
                getPictureData();
                setPictureData();
            }
        });
        f3.setOnDelImaListener(3, new PictureUtilFragment.OnDelImaListener() {
            @Override
            public void Add(int Status, int po) {
                ClickType = Status;
                ClickPosition = po;
            }

            @Override
            public void Del() {
                getPictureData();
                setPictureData();
            }
        });


        // The back button closes the screen; the menu button does nothing.
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {
            }
        });

        RL_ViedoMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuStatus = "Viedo";
                MenuStatusView();
            }
        });
        RL_AudioMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuStatus = "Audio";
                MenuStatusView();
            }
        });
        // setPictureData has to come before getPictureData here. Pictures loaded by loadData exist
        // only in PicturesBytes, and reading from the still-empty pages first would clear them.
        RL_ImaMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuStatus = "Ima";
                MenuStatusView();
                setPictureData();//实现二、三页布局显示
                getPictureData();
            }
        });

        iv_Audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ready starts a recording, and Rcording stops it and switches to the play icon,
                // the badge "1" and the retake button. Stop, Playing and PlayStop all send the
                // same ("正常", fileName) message; only the local State they move to differs, and
                // State is left unchanged when the send throws.
                switch (State) {
                    case Ready://开始录音
                        Rcording();
                        break;
                    case Rcording://停止录音
                        iv_AudioBackGround.setVisibility(View.GONE);
                        tv_hasAudio.setVisibility(View.VISIBLE);
                        tv_hasAudio.setText("1");
                        State = Stop;
                        mp3Recorder.stop();
                        iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play1));
                        tv_Audio.setVisibility(View.GONE);
                        btn_Again.setVisibility(View.VISIBLE);
                        break;
                    case Playing://暂停播放
                        try{
                            serviceProUtil_three.send_bind.toService("正常", fileName);
                            State = PlayStop;
                        }catch (Exception e){
                            State = Playing;
                        }
                        break;
                    case PlayStop://继续播放
                        try{
                            serviceProUtil_three.send_bind.toService("正常",fileName);
                            State = Playing;
                        }catch (Exception e){
                            State = PlayStop;
                        }
                        break;
                    case Stop://开始播放
                         try{
                             serviceProUtil_three.send_bind.toService("正常", fileName);
                             State = Playing;
                         }catch (Exception e){
                             State = Stop;
                         }
                        break;
                }

            }
        });

        iv_Viedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenViedo();

            }
        });

        // Retake discards the current recording state and returns the audio panel to Ready.
        btn_Again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAudio_Null();
            }
        });

//选择作业开始、结束时间
        LL_BeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker preset to the stored BeginDate, parsed with the same pattern
                // the picker writes.
                pvTime_Start.setDate(Tool_Time.StringToCalendar(BeginDate, "yyyy-MM-dd HH:mm"));
                pvTime_Start.show();
            }
        });

        LL_End.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime_End.setDate(Tool_Time.StringToCalendar(EndDate, "yyyy-MM-dd HH:mm"));
                pvTime_End.show();
            }
        });

        // Stops a running recording first by replaying the Rcording click. Each picture is then
        // written into the audio cache directory as member-<id>-<millis><index>.jpg, and those
        // names, the content and the audio name go to PreviewActivity.
        tv_Preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (State == Rcording) {//停止录音
                    iv_Audio.performClick();
                }
                try{
                    List<String> ImaList = new ArrayList<>();
                    for (int i = 0; i < PicturesBytes.size(); i++) {
                        // This local fileName exists only inside the loop; the putExtra after the
                        // loop sends the field, which is the audio file name.
                        String fileName = "member-" + teacherModel.getTeachermemberid() + "-" + DateUtil.getDateMillsForFilename() + i + ".jpg";
                        ImaList.add(fileName);
                        Tool.SaveFile(PicturesBytes.get(i), AppPath.getAppaudiocache(), fileName);
                    }
                    Intent intent = new Intent(AddFreeHomeworkActivity.this, PreviewActivity.class);
                    intent.putExtra("Content", et_Content.getText().toString());
                    intent.putExtra("ImaList", (Serializable) ImaList);
                    intent.putExtra("fileName", fileName);
                    startActivity(intent);
                }catch (RuntimeException e){
                    Toast.makeText(AddFreeHomeworkActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Stops a running recording, then requires a network and a passing CheckContent. After
        // that, Add and Copy both create a new homework and Edit saves changes.
        tv_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (State == Rcording) {//停止录音
                    iv_Audio.performClick();
                }
                if (Tool.hasNetwork(AddFreeHomeworkActivity.this)) {
                    if (CheckContent()) {
                        switch (Type) {
                            case "Add":
                                NewHomeWork();
                                break;
                            case "Edit":
                                EditData();
                                break;
                            case "Copy":
                                NewHomeWork();
                                break;
                        }
                    }
                } else {
                    Toast.makeText(AddFreeHomeworkActivity.this, "网络连接尚未打开", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Only for Edit and Copy: Renew returns a local audio file name and the picture bytes of the
     * existing homework, under a loading dialog.
     */
    @Override
    protected void loadData() {
        if (Tool.equals(Type, "Edit") || Tool.equals(Type, "Copy")) {
            dialog.ShowDialog_Loading();
            FreeHomeWorkProBiz freeHomeWorkProBiz = new FreeHomeWorkProBiz(this);
            freeHomeWorkProBiz.Renew(FreeHomeworkID, PhotoList, AudioURL, new FreeHomeWorkProBiz.OnRenewListener() {
                @Override
                public void onSuccess(String tempfileName, List<byte[]> PicturesByte) {
                    fileName = tempfileName;
                    // A non-empty name means there is audio, so the panel jumps straight to the
                    // playable Stop state with the retake button shown.
                    if (!Tool.equals(fileName, "")) {
                        State = Stop;
                        tv_hasAudio.setVisibility(View.VISIBLE);
                        iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play1));
                        tv_Audio.setVisibility(View.GONE);
                        btn_Again.setVisibility(View.VISIBLE);
                    }
                    // The bytes go only into PicturesBytes and the count badge; the pages get them
                    // when setPictureData next runs.
                    PicturesBytes.clear();
                    for (int i = 0; i < PicturesByte.size(); i++) {
                        PicturesBytes.add(PicturesByte.get(i));
                    }
                    if (PicturesBytes.size() > 0) {
                        tv_hasIma.setText(PicturesBytes.size() + "");
                        tv_hasIma.setVisibility(View.VISIBLE);
                    }
                    dialog.DialogHide();
                }

                @Override
                public void onFail(int code, String errorMsg) {
                    // The error code and message are joined with no separator in the toast.
                    Toast.makeText(AddFreeHomeworkActivity.this, code + errorMsg, Toast.LENGTH_LONG).show();
                    dialog.DialogHide();
                }
            });
        }
    }

    /**
     * Request code 4; its result only shows a toast in onActivityResult.
     */
    private void OpenViedo() {
        Intent intent = new Intent(AddFreeHomeworkActivity.this, ViedoRecorderActivity.class);
        startActivityForResult(intent, 4);
    }


    private void NewHomeWork() {//新建作业
        dialog.ShowDialog_Loading();
        FreeHomeWorkProBiz freeHomeWorkProBiz = new FreeHomeWorkProBiz(this);
        // The zeros and the empty string are passed as fixed values. The loading dialog is hidden
        // on success before class selection opens.
        freeHomeWorkProBiz.AddHomeWork(teacherModel.getSchoolmemberid(), teacherModel.getTeachermemberid(),
                et_Title.getText().toString(), et_Content.getText().toString(), fileName, 0, "", 0, PicturesBytes,
                new FreeHomeWorkProBiz.OnAddHomeWorkListener() {
                    @Override
                    public void onSuccess(FreeHomeWorkModel freeHomeWorkModel) {
                        // Request code 5. When class selection returns 2137, onActivityResult
                        // passes that code back and closes this screen.
                        dialog.DialogHide();
                        Intent intent = new Intent(AddFreeHomeworkActivity.this, SelectClassActivity.class);
                        intent.putExtra("freehomeworkid", freeHomeWorkModel.getFreeHomeworkID());
                        startActivityForResult(intent, 5);
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        Toast.makeText(AddFreeHomeworkActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                        dialog.DialogHide();
                    }
                });
    }


    /**
     * Sends the edited fields under a loading dialog. The audio length is measured from the cached
     * file, and the times are read from the two labels, which in Edit mode show BeginDate and
     * EndDate.
     */
    private void EditData() {
        dialog.ShowDialog_Loading();
        FreeHomeWorkProBiz freeHomeWorkProBiz = new FreeHomeWorkProBiz(this);
        freeHomeWorkProBiz.EditHomeWork(FreeHomeworkID, FreeHomeworkSchoolClassID, teacherModel.getTeachermemberid(),
                et_Title.getText().toString(), et_Content.getText().toString(), fileName,
                MediaPlayerUtil.getMediaPlayerLong(AppPath.getAppaudiocache() + fileName), Video, VideoLength,
                tv_BeginTime.getText().toString(), tv_End.getText().toString(), PicturesBytes,
                new FreeHomeWorkProBiz.OnEditHomeWorkListener() {
                    @Override
                    public void onSuccess() {
                        dialog.DialogHide();
                        // Result code 2139 goes back to the caller before the screen closes.
                        setResult(2139);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        Toast.makeText(AddFreeHomeworkActivity.this, "修改作业错误：" + errorMsg, Toast.LENGTH_SHORT).show();
                        dialog.DialogHide();
                    }
                });
    }


    /**
     * Created in initVariables; its calls elsewhere sit in try blocks that swallow any exception.
     */
    private ServiceUtil serviceProUtil_three = null;

    /**
     * Sends the ("指令", "Stop") message on every pause, so playback does not go on after the screen
     * leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            serviceProUtil_three.send_bind.toService("指令", "Stop");
        } catch (Exception e) {
        }

    }

    /**
     * Starts a new recording. Each start builds a fresh member-<id>-<millis>.mp3 name, so a retake
     * never writes over the previous file. The recorder writes to the cache path, and the device
     * vibrates for 50 ms just before recording begins.
     */
    private void Rcording() {
        Tool.play(this);
        State = Rcording;
        iv_AudioBackGround.setVisibility(View.VISIBLE);
        tv_Audio.setVisibility(View.VISIBLE);
        tv_Audio.setText("正在录音");
        tv_Audio.setTextColor(getResources().getColor(R.color.b));
        btn_Again.setVisibility(View.GONE);
        fileName = "member-" + teacherModel.getTeachermemberid() + "-" + DateUtil.getDateMillsForFilename() + ".mp3";
        mp3Recorder.filePath = AppPath.getAppaudiocache() + fileName;
        Tool.vibrate(this, 50);
        mp3Recorder.start();
        // The callback returns false, so messages pass on to the Handler's own handleMessage,
        // which does nothing by default.
        final Handler mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
        mp3Recorder.setHandle(mHandler);
        mp3Recorder.SetOnVolumeChangeListener(new MP3Recorder.OnVolumeChangeListener() {
            @Override
            public void OnVolumeChange(int Volume) {
                if (Volume <= 0) {
                    iv_Audio.setImageDrawable(getResources().getDrawable(AudioState_Image[0]));
                } else if (Volume <= 4) {
                    iv_Audio.setImageDrawable(getResources().getDrawable(AudioState_Image[1]));
                } else if (Volume < 7) {
                    iv_Audio.setImageDrawable(getResources().getDrawable(AudioState_Image[2]));
                } else {
                    iv_Audio.setImageDrawable(getResources().getDrawable(AudioState_Image[3]));
                }
            }

            @Override
            public void OnErrorNoVoice() {
                Toast.makeText(AddFreeHomeworkActivity.this, "录音出错,请检查手机是否给予培优100录音权限", Toast.LENGTH_SHORT).show();
                setAudio_Null();
            }
        });

    }

    /**
     * Clears fileName so no audio is sent or played, tells the service to stop, and restores the
     * idle button, text and colour.
     */
    public void setAudio_Null() {
        fileName = "";
        State = Ready;
        try {
            serviceProUtil_three.send_bind.toService("指令", "Stop");
        } catch (Exception e) {
        }
        iv_AudioBackGround.setVisibility(View.GONE);
        iv_Audio.setVisibility(View.VISIBLE);
        tv_hasAudio.setVisibility(View.GONE);
        iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.image_audio_hide));
        btn_Again.setVisibility(View.GONE);
        tv_Audio.setText("点击按钮开始录音");
        tv_Audio.setVisibility(View.VISIBLE);
        tv_Audio.setTextColor(getResources().getColor(R.color.textGray));
    }


    /**
     * The recorder is stopped only if a recording is still running, and the service binding made
     * in initVariables is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (State == Rcording) {
            mp3Recorder.stop();
        }
        serviceProUtil_three.unbindService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 退出 on the permissions screen cancels it; this screen then closes instead of opening
        // it again on resume.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            finish();
        }
        // For a crop, the current pages are read first so the list matches what is on screen. The
        // new image is then appended or swapped in, spread back over the pages, and read again to
        // refresh the badge. Any failure is only printed.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                ContentResolver resolver = getContentResolver();
                Uri uri = result.getUri();
                try {
                    byte[] mContent = Tool.readStream(resolver.openInputStream(uri));
                    getPictureData();
                    if (ClickType == 1) {
                        PicturesBytes.add(mContent);
                    } else if (ClickType == 2) {
                        PicturesBytes.set(ClickPosition, mContent);
                    }
                    setPictureData();
                    getPictureData();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {

            // Result code 2138 with request 2 or 3 carries a "Time" extra for the start or end
            // time.
            if (resultCode == 2138 && data != null) {
                if (requestCode == 2) {
                    BeginDate = data.getStringExtra("Time");
                    tv_BeginTime.setText(BeginDate);
                } else if (requestCode == 3) {
                    EndDate = data.getStringExtra("Time");
                    tv_End.setText(EndDate);
                }
            } else if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
                //有返回视频
                Toast.makeText(this, "返回来了视频", Toast.LENGTH_SHORT).show();
            } else if (requestCode == 5 && resultCode == 2137) {
                setResult(2137);
                finish();
            }
        }


    }


    /**
     * Splits PicturesBytes into chunks of four for the three pages, and each page also gets the
     * total count. Entries past index 11 go to no page. The visible page is 0 below 5 pictures, 1
     * below 8, and 2 otherwise. Dots are hidden below 4, two show below 7, and all three show from
     * 7. For example, 6 pictures select page 1 and show two dots.
     */
    private void setPictureData() {//给数据赋值
        List<byte[]>[] bytes = new List[3];
        for (int i = 0; i < 3; i++) {
            bytes[i] = new ArrayList<>();
        }
        for (int i = 0; i < PicturesBytes.size(); i++) {
            if (i < 4) {
                bytes[0].add(PicturesBytes.get(i));
            } else if (i < 8) {
                bytes[1].add(PicturesBytes.get(i));
            } else if (i < 12) {
                bytes[2].add(PicturesBytes.get(i));
            }
        }
        f1.setBytes(bytes[0], PicturesBytes.size());
        f2.setBytes(bytes[1], PicturesBytes.size());
        f3.setBytes(bytes[2], PicturesBytes.size());
        if (PicturesBytes.size() < 5) {
            mViewPager.setCurrentItem(0);
        } else if (PicturesBytes.size() < 8) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(2);
        }
        if (PicturesBytes.size() < 4) {
            iv[0].setVisibility(View.GONE);
            iv[1].setVisibility(View.GONE);
            iv[2].setVisibility(View.GONE);
        } else if (PicturesBytes.size() < 7) {
            iv[0].setVisibility(View.VISIBLE);
            iv[1].setVisibility(View.VISIBLE);
            iv[2].setVisibility(View.GONE);
        } else {
            iv[0].setVisibility(View.VISIBLE);
            iv[1].setVisibility(View.VISIBLE);
            iv[2].setVisibility(View.VISIBLE);
        }

    }


    /**
     * Rebuilds PicturesBytes by joining page 1, page 2 and page 3 in order. The badge is updated
     * only when the result is not empty; at zero it is left as it was.
     */
    private void getPictureData() {//接收图片数据
        PicturesBytes.clear();
        List<byte[]> data1 = f1.getPicturesBytes();
        List<byte[]> data2 = f2.getPicturesBytes();
        List<byte[]> data3 = f3.getPicturesBytes();
        for (int i = 0; i < data1.size(); i++) {
            PicturesBytes.add(data1.get(i));
        }
        for (int i = 0; i < data2.size(); i++) {
            PicturesBytes.add(data2.get(i));
        }
        for (int i = 0; i < data3.size(); i++) {
            PicturesBytes.add(data3.get(i));
        }
        if (PicturesBytes.size() > 0) {
            tv_hasIma.setVisibility(View.VISIBLE);
            tv_hasIma.setText(PicturesBytes.size() + "");
        }
    }

    /**
     * Called by the service helper. "Status" codes set the play icon, and code 0 also returns
     * State to Stop so the next click plays again. Code 3 shows the play icon only when a
     * recording exists. "Progress" is ignored.
     */
    @Override
    public void callbackTouse(String whichActivity, int data) {
        if (Tool.equals(whichActivity, "Status")) {
            MediaPlayerState = data;//0准备，1播放，2暂停,-1停止，3获取总时间
            switch (MediaPlayerState) {
                case 0://准备播放
                    State = Stop;
                    iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play1));
                    break;
                case 1:
                    iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play2));
                    break;
                case 2:
                    iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play1));
                    break;
                case -1:
                    iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play1));
                    break;
                case 3:
                    if(!Tool.equals(fileName, "")){
                        iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.icon_play1));
                    }else{
                        iv_Audio.setImageDrawable(getResources().getDrawable(R.drawable.image_audio_hide));
                    }

                    break;
            }
        } else if (Tool.equals(whichActivity, "Progress")) {
        }
    }

    /**
     * Checks in order and toasts only the first failure: the title must not be empty; an end time
     * is needed only for Edit; then the content must not be empty. For example, Edit with a title
     * but no EndDate asks for the end time.
     */
    public boolean CheckContent() {
        if (!Tool.equals(et_Title.getText().toString(), "")) {
            if (Tool.equals(Type, "Add") || Tool.equals(Type, "Copy") || !Tool.equals(EndDate, "")) {
                if (!Tool.equals(et_Content.getText().toString(), "")) {
                    return true;
                } else {
                    Toast.makeText(this, "请输入作业内容", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(this, "请选择作业结束时间", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(this, "作业名称不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    /**
     * Hides all three panels and resets their icons, then shows the panel and highlighted icon
     * that MenuStatus names; any other value leaves all three hidden.
     */
    public void MenuStatusView() {
        RL_Viedo.setVisibility(View.GONE);
        RL_Ima.setVisibility(View.GONE);
        RL_Audio.setVisibility(View.GONE);
        iv_ViedoMenu.setImageDrawable(getResources().getDrawable(R.drawable.icon_viedo));
        iv_ImaMenu.setImageDrawable(getResources().getDrawable(R.drawable.icon_ima));
        iv_AudioMenu.setImageDrawable(getResources().getDrawable(R.drawable.icon_audio));
        switch (MenuStatus) {
            case "Viedo":
                iv_ViedoMenu.setImageDrawable(getResources().getDrawable(R.drawable.icon_viedo_show));
                RL_Viedo.setVisibility(View.VISIBLE);
                break;
            case "Ima":
                iv_ImaMenu.setImageDrawable(getResources().getDrawable(R.drawable.icon_ima_show));
                RL_Ima.setVisibility(View.VISIBLE);
                break;
            case "Audio":
                iv_AudioMenu.setImageDrawable(getResources().getDrawable(R.drawable.icon_audio_show));
                RL_Audio.setVisibility(View.VISIBLE);
                break;
        }
    }


}
