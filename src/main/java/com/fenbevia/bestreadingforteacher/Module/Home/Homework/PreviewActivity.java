/*
 * Shows a teacher a preview of homework before it goes out: the login teacher's avatar and
 * nickname, the current time, the content text, up to nine pictures and an optional audio bar.
 * Content, picture names and the audio file name come from the launching intent, and all files are
 * read from the app audio cache folder. Audio goes through a ServiceUtil bound in initVariables:
 * taps and seeks send commands through send_bind.toService, and the service reports back through
 * callbackTouse with "Status" and "Progress" values that drive the play icon, seek bar and time
 * labels. initViews reads teacherModel, Content and PictureNames, so initVariables must run before
 * it.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.MediaPlayerUtil;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Common.ServiceUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Common.Tool_Time;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.PictureList.PictureListActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PreviewActivity extends BaseActivity implements ServiceUtil.CallBackToUse {
    TopBar mTopBar;
    ImageView iv_Ima;
    TextView tv_Name;
    TextView tv_Time;
    RelativeLayout RL_Viedo;
    ImageView iv_Viedo;
    RelativeLayout RL_AudioBar;
    ImageView iv_Play;
    TextView tv_AudioNowTime;
    SeekBar mSeekBar;
    TextView tv_AudioTime;
    TextView tv_Content;
    LinearLayout LL_ImaListMain;
    LinearLayout LL_ImaList1;
    LinearLayout LL_ImaList2;
    LinearLayout LL_ImaList3;

    /**
     * Nine picture slots, filled from iv_1 to iv_9 in initViews. ShowIma writes slot y for picture
     * y, so PictureNames may hold at most nine entries.
     */
    ImageView[] iv = new ImageView[9];
    private String Content;//作业内容
    private List<String> PictureNames;
    private String filenName;//音频文件名
    private TeacherModel teacherModel;
    /**
     * callbackTouse overwrites this with every Status number it receives, including -1, which is
     * displayed the same as 0.
     */
    private int MediaPlayerState = 0;// 0初始状态 1播放 2暂停
    /**
     * Created in initVariables and unbound in onDestroy. The lifecycle methods wrap calls on it in
     * try/catch, so a missing or disconnected service does not crash them.
     */
    private ServiceUtil serviceProUtil_two = null;

    /**
     * The only permission checked, and it is checked on every resume.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private static final int REQUEST_CODE = 0; // 请求码


    @Override
    protected void onResume() {//权限检测部分
        // The check repeats on each resume, so returning from PermissionsActivity without the
        // permission opens it again. The one exception is a cancel, which onActivityResult turns
        // into finish. setCallBack then re-registers this screen with the service, and any
        // exception is ignored.
        super.onResume();
        mPermissionsChecker = new PermissionsChecker(this);
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }
        try {
            serviceProUtil_two.setCallBack();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 退出 on the permissions screen cancels it; this screen then closes instead of opening
        // it again on resume.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    protected void initVariables() {
        //拿到传递过来的参数
        Intent intent = getIntent();
        // The three extras are keyed "Content", "ImaList" and "fileName". ShowIma and the image
        // click handler call PictureNames directly, so the caller must supply "ImaList", even if
        // it is empty.
        Content = intent.getStringExtra("Content");
        PictureNames = intent.getStringArrayListExtra("ImaList");
        filenName = intent.getStringExtra("fileName");
        // initViews reads the avatar URL and nickname from this model without a null check, so a
        // login teacher must exist.
        teacherModel = new TeacherBiz(this).getLoginteacher();
        // The activity passes itself as both the context and the callback target;
        // setmCallBackToUse routes playback events to callbackTouse.
        serviceProUtil_two = new ServiceUtil(this, this);//服务初始化
        serviceProUtil_two.bindService();//绑定服务
        serviceProUtil_two.setmCallBackToUse(this);//设置回调

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.previewactivity);
        ButterKnife.bind(this);
        iv[0] = (ImageView) findViewById(R.id.iv_1);
        iv[1] = (ImageView) findViewById(R.id.iv_2);
        iv[2] = (ImageView) findViewById(R.id.iv_3);
        iv[3] = (ImageView) findViewById(R.id.iv_4);
        iv[4] = (ImageView) findViewById(R.id.iv_5);
        iv[5] = (ImageView) findViewById(R.id.iv_6);
        iv[6] = (ImageView) findViewById(R.id.iv_7);
        iv[7] = (ImageView) findViewById(R.id.iv_8);
        iv[8] = (ImageView) findViewById(R.id.iv_9);
        Glide.with(this).load(teacherModel.getLogoUrl()).error(R.drawable.image_ls).into(iv_Ima);//显示头像
        tv_Name.setText(teacherModel.getNickname());
        tv_Time.setText(Tool_Time.DateToString(new Date()));//当前时间
        tv_Content.setText(Content);
        ShowIma();//图片列表显示
        // The audio bar is shown only when a file name was passed. Its duration is read from the
        // cached file, and that same value becomes the seek bar maximum and the formatted total
        // time. Progress values from the service must therefore use the same unit.
        if (!Tool.equals(filenName, "")) {
            //设置最大时间
            MediaPlayerState = 0;
            RL_AudioBar.setVisibility(View.VISIBLE);
            int time = MediaPlayerUtil.getMediaPlayerLong(AppPath.getAppaudiocache() + filenName);//语音时长
            mSeekBar.setMax(time);
            mSeekBar.setEnabled(false);//初始化进度条不能拖动
            tv_AudioTime.setText(Tool.formatTime(time));
        } else {
            RL_AudioBar.setVisibility(View.GONE);
        }

        // Only the back button does anything; the menu click is ignored.
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnMenuClick() {
            }

            @Override
            public void OnGoBackClick() {
                PreviewActivity.this.finish();
            }
        });
        //声音监听事件
        RL_AudioBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the bar sends "正常" with the file name. Any failure to send is caught
                // and shows a toast with empty text.
                try {
                    //执行播放指令
                    serviceProUtil_two.send_bind.toService("正常", filenName);
                } catch (Exception e) {
                    Toast.makeText(PreviewActivity.this, "", Toast.LENGTH_SHORT).show();
                }
            }

        });
        //进度条拖动监听事件
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //获取当前进度进行跳转
                int progress_Seek = seekBar.getProgress();
                try {
                    serviceProUtil_two.send_bind.toService("Seek", progress_Seek + "");
                } catch (Exception e) {

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        // Slot i opens the picture viewer at index i. This matches picture position because
        // ShowIma loads name y into slot y. The full cached path list is rebuilt on every tap.
        for (int i = 0; i < iv.length; i++) {
            final int finalI = i;
            iv[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PreviewActivity.this, PictureListActivity.class);
                    intent.putExtra("Now", finalI);
                    // PictureListActivity loads each entry as a location, so the names get the cache folder.
                    ArrayList<String> ImaPaths = new ArrayList<>();
                    for (String name : PictureNames) {
                        ImaPaths.add(AppPath.getAppaudiocache() + name);
                    }
                    intent.putExtra("ImaList", ImaPaths);
                    startActivity(intent);
                }
            });

        }

    }

    /**
     * Lays pictures out in rows of three. Row 1 is shown for one or more pictures, row 2 from
     * four, row 3 from seven. For example, with 5 pictures rows 1 and 2 are visible, slots 0–4
     * show images and slots 5–8 stay invisible. An empty list hides the whole block.
     */
    private void ShowIma() {
        if (PictureNames.size() <= 0) {
            LL_ImaListMain.setVisibility(View.GONE);
        } else {
            LL_ImaListMain.setVisibility(View.VISIBLE);
            LL_ImaList1.setVisibility(View.VISIBLE);
            if (PictureNames.size() >= 4) {
                LL_ImaList2.setVisibility(View.VISIBLE);
            } else {
                LL_ImaList2.setVisibility(View.GONE);
            }
            if (PictureNames.size() >= 7) {
                LL_ImaList3.setVisibility(View.VISIBLE);
            } else {
                LL_ImaList3.setVisibility(View.GONE);
            }

        }
        // Every slot is reset first. INVISIBLE rather than GONE lets empty slots in a visible row
        // keep their space, so the grid columns stay aligned.
        for (int i = 0; i < iv.length; i++) {
            iv[i].setVisibility(View.INVISIBLE);
        }
        for (int y = 0; y < PictureNames.size(); y++) {
            Glide.with(this).load(Tool.getImaForFile(AppPath.getAppaudiocache(), PictureNames.get(y))).error(R.drawable.image_ls).into(iv[y]);
            iv[y].setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override//播放状态回调
    public void callbackTouse(String type, int num) {
        try {
            if (type.equals("Status")) {
                MediaPlayerState = num;
                switch (num) {
                    case -1:
                        Glide.with(this).load(R.drawable.icon_play1).into(iv_Play);
                        tv_AudioNowTime.setText("00:00");
                        mSeekBar.setProgress(0);
                        mSeekBar.setEnabled(false);
                        break;
                    case 0:
                        Glide.with(this).load(R.drawable.icon_play1).into(iv_Play);
                        tv_AudioNowTime.setText("00:00");
                        mSeekBar.setProgress(0);
                        mSeekBar.setEnabled(false);
                        break;
                    case 1:
                        Glide.with(this).load(R.drawable.icon_play2).into(iv_Play);
                        mSeekBar.setEnabled(true);
                        break;
                    case 2:
                        Glide.with(this).load(R.drawable.icon_play1).into(iv_Play);
                        mSeekBar.setEnabled(false);
                        break;
                }
            } else if (type.equals("Progress")) {
                mSeekBar.setProgress(num);
                tv_AudioNowTime.setText(Tool.formatTime(num));
            }
        } catch (NullPointerException ex) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // Sends a stop command whenever the screen leaves the foreground, so audio does not
            // keep playing behind other screens. Failures are ignored.
            serviceProUtil_two.send_bind.toService("指令", "Stop");
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with bindService in initVariables.
        serviceProUtil_two.unbindService();
    }

}
