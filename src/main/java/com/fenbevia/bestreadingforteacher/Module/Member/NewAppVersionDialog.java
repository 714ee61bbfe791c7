/*
 * Shows an app-update screen built from a NewAppVersionModel passed in the starting intent,
 * downloads the new package through the system DownloadManager and then starts its install. The
 * status field holds three states (ready, downloading, over) and decides what the main button
 * does. Button clicks, the download-complete broadcast and the check for an already saved file
 * each change it. While a download runs, a Timer thread polls progress every 500 ms and passes it
 * to a main-thread Handler that draws the bar. initViews reads the model and apkPath, so
 * initVariables has to run first.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.NewAppVersionModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class NewAppVersionDialog extends BaseActivity {

    ImageView iv_BackGround;
    ProgressBar mProgressbar;
    TextView tv_Title, tv_Detail;
    Button btn_Back, btn_Yes;

    private String backUrl = "http://static.example/ff17cd221adc354a469c.png"; //背景
    /**
     * Stays empty until initVariables sets it from file.
     */
    private String apkPath = ""; //安装包路径
    private String title = "更新"; //对话框标题
    private String APP_URL;  //下载链接

    /**
     * Set by enqueue in downLoad_APK and matched against each completion broadcast, so finished
     * downloads of other apps are ignored.
     */
    private long downloadId; //更新下载id号
    private DownloadManager mDownloadManager;

    /**
     * Only READY and DOWNLOAD_OVER react to a click on btn_Yes.
     */
    private final int STATUS_READY = 0;
    private final int STATUS_DOWNLOAD_ING = 1;
    private final int STATUS_DOWNLOAD_OVER = 2;


    private int status = STATUS_READY;

    private Handler handler;
    private Timer timer;
    /**
     * Registered in initVariables and unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // mDownloadManager is set only in downLoad_APK, so a broadcast that arrives before any
            // download was started is skipped even if the IDs happen to match.
            if (downloadApkId == downloadId && mDownloadManager != null) {
                boolean success = false;
                Cursor c = mDownloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (c != null) {
                    if (c.moveToFirst()) {
                        // Any status other than failed counts as success. A cursor with no row
                        // leaves success false, and the screen returns to the ready state.
                        success = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_FAILED;
                    }
                    c.close();
                }
                // Going back to ready lets the next click enqueue a fresh download.
                if (!success) {
                    status = STATUS_READY;
                    btn_Yes.setText("更新");
                    mProgressbar.setVisibility(View.INVISIBLE);
                    mProgressbar.setProgress(0);
                    return;
                }
                mProgressbar.setProgress(100);
                status = STATUS_DOWNLOAD_OVER;
                btn_Yes.setText("安装");
                // The install starts as soon as the download completes, with no extra click.
                installAPK();
            }
        }
    };
    /**
     * Runs on the Timer's own thread, so it only reads progress and posts it. The views are
     * changed in handler on the main thread.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Ticks in the ready or finished state send nothing, which leaves the bar as the other
            // code set it.
            if (status == STATUS_DOWNLOAD_ING) {
                Message m = Message.obtain();
                m.arg1 = Tool.getProgress(mDownloadManager, downloadId);
                handler.sendMessage(m);
            }
        }
    };

    private NewAppVersionModel newAppVersionModel;
    private File file;

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the permission screen without the grant
        // asks again.
        mPermissionsChecker = new PermissionsChecker(this);
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {
        // Every later step reads this model, so the starting intent must carry it under this key.
        newAppVersionModel = (NewAppVersionModel) getIntent().getSerializableExtra("newAppVersionModel");

        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(broadcastReceiver, filter);
        // The name joins the build ID and the version: a build ID of 12 and version 2.1 give
        // bestteacher122.1.apk. Each version therefore gets its own file, and a finished earlier
        // download of the same version is found again in initViews.
        file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "bestteacher" + newAppVersionModel.getBuildID() + newAppVersionModel.getVersion() + ".apk");
        apkPath = file.getAbsolutePath();
        // Fallback page opened by installAPK when the install fails. It is built from the member
        // ID of the school in use.
        APP_URL = "http://www.readingapp.example/app/installteacherapp?schoolid=" + new SchoolBiz(this).getSchoolByUsed().getSchoolmemberid();

        timer = new Timer();
        // Polling starts at once and runs until onDestroy cancels the timer, but the task acts
        // only while downloading.
        timer.schedule(task, 0, 500);

        // The task sends only while downloading, which needs a click after initViews, so handler
        // is already set when the first message comes.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mProgressbar.setVisibility(View.VISIBLE);
                mProgressbar.setProgress(msg.arg1);
            }
        };
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.upgradedialog);
        ButterKnife.bind(this);
        Glide.with(NewAppVersionDialog.this).load(backUrl).into(iv_BackGround);
        tv_Title.setText(title);
        tv_Detail.setText(newAppVersionModel.getDetail());
        if (newAppVersionModel.getStatus() == NewAppVersionModel.STATUS_FORCE) {
            btn_Back.setVisibility(View.GONE);
        } else {
            btn_Back.setVisibility(View.VISIBLE);
        }

        // A package saved on an earlier visit skips the download and goes straight to the install
        // state with a full bar.
        if (Tool.hasFile(apkPath)) {
            status = STATUS_DOWNLOAD_OVER;
            btn_Yes.setText("安装");
            mProgressbar.setVisibility(View.VISIBLE);
            mProgressbar.setProgress(100);
        } else {
            status = STATUS_READY;
            btn_Yes.setText("更新");
            mProgressbar.setVisibility(View.INVISIBLE);
            mProgressbar.setProgress(0);
        }

        btn_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For forced updates this button is hidden and also does nothing, so it cannot
                // close the screen.
                if (newAppVersionModel.getStatus() != NewAppVersionModel.STATUS_FORCE) {
                    finish();
                }
            }
        });

        btn_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click while downloading matches no case, so repeated taps never enqueue a
                // second download.
                switch (status) {
                    case STATUS_READY:
                        downLoad_APK();
                        btn_Yes.setText("正在下载");
                        // downLoad_APK has already set downloadId by now, so the timer's first
                        // report queries the right download.
                        status = STATUS_DOWNLOAD_ING;
                        break;
                    case STATUS_DOWNLOAD_OVER:
                        installAPK();
                        break;
                }
            }
        });
    }

    public void downLoad_APK() {

        mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(newAppVersionModel.getAppFileURL()));
        // Saves to the same file that initViews checks, so a later visit finds the finished
        // package.
        request.setDestinationUri(Uri.fromFile(file));
        downloadId = mDownloadManager.enqueue(request);

    }

    private void installAPK() {
        try {
            // Any exception from either step shows a toast and opens APP_URL in place of the
            // in-app install.
            Tool.setPermission(apkPath);
            Tool.installNormal(this, apkPath);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "您的机型暂不支持应用内更新，请在网页内下载更新！", Toast.LENGTH_LONG).show();
            Tool.openURL(this, APP_URL);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the screen only when the update is not forced, the same rule as
            // btn_Back.
            if (newAppVersionModel.getStatus() != NewAppVersionModel.STATUS_FORCE) {
                finish();
            }

        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initVariables, and cancelling the timer stops the polling
        // thread.
        unregisterReceiver(broadcastReceiver);
        timer.cancel();
    }


    /**
     * Passed to PermissionsActivity when WRITE_EXTERNAL_STORAGE is missing.
     */
    private static final int REQUEST_CODE = 0;

    // 所需的权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Created again on each onResume.
     */
    private PermissionsChecker mPermissionsChecker;

}
