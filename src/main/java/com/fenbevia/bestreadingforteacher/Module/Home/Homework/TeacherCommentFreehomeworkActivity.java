/*
 * Lets a teacher score and comment on one free-homework show, then sends the result to the server.
 * initVariables reads the show ID, mode, score, comment and audio name from the Intent and binds
 * the service helper. initViews uses that helper, so it has to run afterwards. In initViews, five
 * tappable rows map to scores 6 to 10. On submit, any recorded audio is first uploaded to Aliyun
 * and then the comment is posted through FreeHomeworkNAL. On success the screen closes with result
 * code 2139. onResume reattaches the service callback, onPause stops audio, and onDestroy unbinds
 * the service.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Common.Aliyun;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.MediaPlayerUtil;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Common.ServiceUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.FreeHomeworkNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.InputView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.List;

public class TeacherCommentFreehomeworkActivity extends BaseActivity {
    // bound in TeacherCommentFreehomeworkActivity_ViewBinding
    TopBar mTopBar;
    InputView inputview;


    /**
     * Identifies the show being commented on; it is 0 when the Intent has no "freehomeworkshowid"
     * extra.
     */
    private int FreeHomeworkShowID;
    private String Type;

    private DialogUtil dialog;

    /**
     * RL and iv are parallel: row i is the tap target for score i + 6, and iv[i] is its selection
     * marker.
     */
    private RelativeLayout[] RL = new RelativeLayout[5];

    private ImageView[] iv = new ImageView[5];

    /**
     * Defaults to 9, the same fallback initVariables uses, which in edit mode marks iv[3].
     */
    private int Score = 9;

    private String Comment = "";

    private String AudioFileName = "";

    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {
        dialog = new DialogUtil(this);

        Intent getIntent = getIntent();
        // The mode comes from the Intent's type field rather than from an extra; "Edit" turns on
        // prefilling below.
        Type = getIntent.getType();
        Comment = getIntent.getStringExtra("Comment");
        AudioFileName = getIntent.getStringExtra("Audio");
        Score = getIntent.getIntExtra("Score", 9);
        FreeHomeworkShowID = getIntent.getIntExtra("freehomeworkshowid", 0);

        serviceProUtil_three = new ServiceUtil(this, this);
        serviceProUtil_three.bindService();
    }

    private static final int REQUEST_CODE = 0; // 请求码

    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionsChecker mPermissionsChecker; // 权限检测器

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.disposeactivity);
        // Bound after setContentView, because the binding looks up mTopBar and inputview in the
        // inflated layout.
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

        // In edit mode the previous comment and audio are restored and only one marker is shown.
        // For example, Score 8 shows iv[2]. Any score outside 7 to 10, including 6, falls to
        // iv[0].
        if (Tool.equals(Type, "Edit")) {
            inputview.setText(Comment);
            if (!Tool.equals(AudioFileName, "")) {
                inputview.setAudio(AudioFileName);
            }

            for (int i = 0; i < iv.length; i++) {
                iv[i].setVisibility(View.INVISIBLE);
            }
            switch (Score) {
                case 7:
                    iv[1].setVisibility(View.VISIBLE);
                    break;
                case 8:
                    iv[2].setVisibility(View.VISIBLE);
                    break;
                case 9:
                    iv[3].setVisibility(View.VISIBLE);
                    break;
                case 10:
                    iv[4].setVisibility(View.VISIBLE);
                    break;
                default:
                    iv[0].setVisibility(View.VISIBLE);
                    break;
            }
        }

        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });

        for (int i = 0; i < RL.length; i++) {
            final int finalI = i;
            RL[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row index becomes the score: row 0 gives 6 and row 4 gives 10. Clearing
                    // every marker first keeps exactly one visible.
                    Score = finalI + 6;
                    for (int j = 0; j < iv.length; j++) {
                        iv[j].setVisibility(View.INVISIBLE);
                    }

                    iv[finalI].setVisibility(View.VISIBLE);
                }
            });
        }
        inputview.setActivityOrContext(this, this, serviceProUtil_three, new InputView.OnInputViewCallBackListener() {
            @Override
            public void OnInputViewCallBack(String input_text, List<byte[]> mSelected, String AudioFileName) {
                // The loading dialog is shown only when a network exists. Without one, a toast
                // appears and nothing is sent.
                if (Tool.hasNetwork(TeacherCommentFreehomeworkActivity.this)) {
                    dialog.ShowDialog_Loading();
                    DisPose(input_text, AudioFileName);
                } else {
                    Toast.makeText(TeacherCommentFreehomeworkActivity.this, "网络连接尚未打开", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void openService() {
                Toast.makeText(TeacherCommentFreehomeworkActivity.this, "openService", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void DisPose(String comment, String commentaudio) {
        // An empty audio name skips the upload and posts the comment with "" as its audio.
        if (!Tool.equals(commentaudio, "")) {
            Aliyun aliyun = new Aliyun(this);
            // The file name is the object key in the "ququ-news" bucket. The local file is read
            // from the app's audio cache directory.
            aliyun.uploadFile("ququ-news", commentaudio, AppPath.getAppaudiocache() + commentaudio);

            aliyun.setOnUploadListener(new Aliyun.OnAliyunListener() {
                @Override
                public void onUploadSuccess() {
                    // The comment is posted only after the audio upload succeeds; a failed upload
                    // hides the dialog and posts nothing.
                    DisPose2(comment, commentaudio);
                }

                @Override
                public void onFail(String msg) {
                    dialog.DialogHide();
                    Toast.makeText(TeacherCommentFreehomeworkActivity.this, "录音上传失败！" + msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onProgress(int current, long currentSize, long totalSize) {

                }
            });
        } else {
            DisPose2(comment, "");
        }
    }

    private void DisPose2(String comment, String commentaudio) {
        // The audio length sent with the comment is read from the cached file at the same path
        // used for the upload.
        new FreeHomeworkNAL(this).TeacherCommentForFreehomeworkShow(FreeHomeworkShowID, Score, comment, commentaudio, MediaPlayerUtil.getMediaPlayerLong(AppPath.getAppaudiocache() + commentaudio), new FreeHomeworkNAL.OnTeacherCommentForFreehomeworkShowListener() {
            @Override
            public void OnSuccess() {
                dialog.DialogHide();
                // Reports success to the starting activity with result code 2139 before closing.
                setResult(2139);
                finish();
            }

            @Override
            public void OnFail(int errorCode, String errorMsg) {
                // On failure the screen stays open with its input, so the teacher can submit
                // again.
                Toast.makeText(TeacherCommentFreehomeworkActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                dialog.DialogHide();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPermissionsChecker = new PermissionsChecker(this);
        // Checked on every resume; leaving the permission screen without recording or storage
        // access closes this screen (onActivityResult).
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }
        // The service callback is reattached on each resume, and any exception it throws is
        // ignored.
        try {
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
    public void onPause() {
        super.onPause();
        try {
            // Leaving the screen stops the InputView's audio and sends a "Stop" command through
            // the bound service.
            inputview.Stop();
            serviceProUtil_three.send_bind.toService("指令", "Stop");
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Pairs with bindService in initVariables; any exception is ignored.
            serviceProUtil_three.unbindService();
        } catch (Exception e) {

        }
    }

    /**
     * Stays null until initVariables assigns it, so the try blocks in the lifecycle methods absorb
     * calls made before then.
     */
    private ServiceUtil serviceProUtil_three = null;
}
