/*
 * Lets a teacher give a member's recording a score from 6 to 10 plus a text and optional voice
 * comment. initVariables reads the intent and binds the voice service, initViews wires five score
 * rows and the input view, and loadData downloads the existing comment audio in edit mode.
 * Submitting through the input view measures the recorded file and sends everything via
 * StudyProBiz. On success the values come back to the caller with result code 77 and the screen
 * closes. Resume checks the recording and storage permissions, and pause stops both the service
 * and the input view.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.DownloadBiz;
import com.fenbevia.bestreadingforteacher.Biz.StudyProBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.MediaPlayerUtil;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Common.ServiceUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.InputView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.List;

public class TeacherCommentActivity extends BaseActivity {
    /**
     * RL and iv are parallel arrays: index i is the row for score 10 − i, and iv[i] is its
     * selection marker.
     */
    private RelativeLayout[] RL = new RelativeLayout[5];
    private ImageView[] iv = new ImageView[5];
    /**
     * Used when the intent carries no score. In edit mode, any saved score other than 10, 9, 8 or
     * 7 highlights the last row, but Score keeps the saved value until a row is tapped.
     */
    private int Score = 9;
    /**
     * Falls back to 0 when the intent has no "MemberAudioID" extra.
     */
    private int MemberAudioID;
    private String Comment = "", Type, AudioFileName = "";
    private static final int REQUEST_CODE = 0; // 请求码
    static final String[] PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    /**
     * Bound in initVariables and unbound in onDestroy. onResume and onPause wrap their calls to it
     * in try blocks that ignore every exception.
     */
    private ServiceUtil serviceProUtil_three = null;


    /////////////////////////////////////////////////
    ////    继承方法
    ////////////////////////////////////////////////
    @Override
    protected void onResume() {
        super.onResume();
        // 缺少权限时, 进入权限配置页面
        mPermissionsChecker = new PermissionsChecker(this);
        // The check runs on every resume; leaving the permissions screen without granting both
        // permissions closes this screen (onActivityResult).
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }
        try {
            // Any exception from this call is ignored, so resume still completes.
            serviceProUtil_three.setCallBack();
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
        dialog = new DialogUtil(this);
        Intent i = getIntent();
        // The mode is read from the intent's type field, not from an extra; only the value "Edit"
        // turns on prefilling and the audio download.
        Type = i.getType();
        Comment = i.getStringExtra("Comment");
        AudioFileName = i.getStringExtra("Audio");
        Score = i.getIntExtra("Score", 9);
        MemberAudioID = i.getIntExtra("MemberAudioID", 0);

        //初始化语音服务
        serviceProUtil_three = new ServiceUtil(this, this);
        // This bind is paired with unbindService in onDestroy.
        serviceProUtil_three.bindService();

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.disposeactivityforaudioshow);

        ButterKnife.bind(this);
        RL[0] = (RelativeLayout) findViewById(R.id.RL_1);
        RL[1] = (RelativeLayout) findViewById(R.id.RL_2);
        RL[2] = (RelativeLayout) findViewById(R.id.RL_3);
        RL[3] = (RelativeLayout) findViewById(R.id.RL_4);
        RL[4] = (RelativeLayout) findViewById(R.id.RL_5);
        iv[0] = (ImageView) findViewById(R.id.iv_1);
        iv[1] = (ImageView) findViewById(R.id.iv_2);
        iv[2] = (ImageView) findViewById(R.id.iv_3);
        iv[3] = (ImageView) findViewById(R.id.iv_4);
        iv[4] = (ImageView) findViewById(R.id.iv_5);

        // Edit mode prefills the saved text, attaches the saved audio name when it is non-empty,
        // and shows the marker for the saved score.
        if (Tool.equals(Type, "Edit")) {
            inputview.setText(Comment);
            if (!Tool.equals(AudioFileName, "")) {
                inputview.setAudio(AudioFileName);
            }
            for (int i = 0; i < iv.length; i++) {
                iv[i].setVisibility(View.INVISIBLE);
            }
            switch (Score) {
                case 10:
                    iv[0].setVisibility(View.VISIBLE);
                    break;
                case 9:
                    iv[1].setVisibility(View.VISIBLE);
                    break;
                case 8:
                    iv[2].setVisibility(View.VISIBLE);
                    break;
                case 7:
                    iv[3].setVisibility(View.VISIBLE);
                    break;
                default:
                    iv[4].setVisibility(View.VISIBLE);
                    break;
            }
        }

        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnMenuClick() {
            }

            @Override
            public void OnGoBackClick() {
                TeacherCommentActivity.this.finish();
            }
        });

        // finalI is needed because the click handler can capture only a final copy of the loop
        // index. Tapping row i sets Score to 10 − i; for example, the third row (i = 2) gives 8,
        // and only that row's marker stays visible.
        for (int i = 0; i < RL.length; i++) {
            final int finalI = i;
            RL[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Score = 10 - finalI;
                    for (int i = 0; i < iv.length; i++) {
                        iv[i].setVisibility(View.INVISIBLE);
                    }
                    iv[finalI].setVisibility(View.VISIBLE);
                }
            });
        }
        // The byte list is not used. filepath is treated as a file name inside the app audio
        // cache, since DisPose adds the cache path in front of it. Without a network, only a toast
        // appears and nothing is submitted.
        inputview.setActivityOrContext(this, this,serviceProUtil_three, new InputView.OnInputViewCallBackListener() {
            @Override
            public void OnInputViewCallBack(String text, List<byte[]> bytes, String filepath) {
                if (Tool.hasNetwork(TeacherCommentActivity.this)) {
                    dialog.ShowDialog_Loading();
                    DisPose(text, filepath);
                } else {
                    Toast.makeText(TeacherCommentActivity.this, "网络连接尚未打开", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void openService() {
                Toast.makeText(TeacherCommentActivity.this,"openService", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void loadData() {
        // The existing comment audio is downloaded into the app audio cache, the same directory
        // DisPose reads when it measures audio length. Success and progress are ignored; only
        // failure shows a toast.
        if(Tool.equals(Type,"Edit")){
            if(!Tool.equals(AudioFileName, "")){
                DownloadBiz downloadBiz=new DownloadBiz(this);
                downloadBiz.Download_File("http://cdn-news.example/" +AudioFileName, AppPath.getAppaudiocache(), new DownloadBiz.OnDownloadListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onLoading(int progress) {

                    }

                    @Override
                    public void onFail() {
                        Toast.makeText(TeacherCommentActivity.this, "录音下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }



    /////////////////////////////////////////////////
    ////    方法
    ////////////////////////////////////////////////


    @BindView(R.id.inputview)
    InputView inputview;
    private DialogUtil dialog;
    private void DisPose(final String comment, final String commentaudio) {
        // The length is measured from the cached file at the audio-cache path plus the file name,
        // and sent alongside the comment.
        int AudioLength=MediaPlayerUtil.getMediaPlayerLong(AppPath.getAppaudiocache()+commentaudio);
        StudyProBiz studyProBiz = new StudyProBiz(this);
        studyProBiz.TeacherCommentMemberAudio(MemberAudioID, Score, comment, commentaudio,AudioLength, new StudyProBiz.OnTeacherCommentMemberAudioProListener() {
            @Override
            public void OnTeacherCommentMemberAudioProSuccess() {

                dialog.DialogHide();
                // The result keys differ from the input keys: "comment" and "commentaudio" here,
                // against "Comment" and "Audio" on the way in. Callers must also check for result
                // code 77.
                Intent intent = new Intent();
                intent.putExtra("MemberAudioID", MemberAudioID);
                intent.putExtra("Score", Score);
                intent.putExtra("comment", comment);
                intent.putExtra("commentaudio", commentaudio);
                intent.putExtra("AudioLength", AudioLength);
                TeacherCommentActivity.this.setResult(77, intent);
                finish();
                Toast.makeText(TeacherCommentActivity.this, "提交成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void OnFail(int code, String error) {

                // On failure the loading dialog is hidden so the teacher can submit again.
                dialog.DialogHide();
                Toast.makeText(TeacherCommentActivity.this, code+error, Toast.LENGTH_SHORT).show();

            }
        });
    }



    @Override
    public void onPause() {
        super.onPause();
        try {
            // Sends the service a "Stop" command and stops the input view. Failures are ignored so
            // pausing always completes.
            serviceProUtil_three.send_bind.toService("指令","Stop");
            inputview.Stop();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Not wrapped in a try block, unlike the service calls in onResume and onPause.
        serviceProUtil_three.unbindService();
    }
}
