/*
 * Splash screen that decides where to go next. It treats a stored teacher with a positive member
 * id as logged in and then loads the in-use school for its launch image. initViews shows that
 * school's tablet or phone image plus the app logo and starts a one-second timer. After the fourth
 * tick the timer opens MainActivity when logged in, or LoginActivity otherwise, and finishes. It
 * also asks for the contacts permission on start.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;

import java.util.Timer;
import java.util.TimerTask;

public class BeginActivity extends BaseActivity {

    @BindView(R.id.iv_BG)
    ImageView iv_BG;
    @BindView(R.id.iv_Logo)
    ImageView iv_Logo;

    /**
     * Set in initVariables and read by initViews and the timer task; schoolModel is loaded only
     * when this is true.
     */
    private boolean isLogon=false;
    private SchoolModel schoolModel;

    /**
     * Changed only inside runOnUiThread, so all reads and writes happen on the UI thread.
     */
    private int mTime=0;  //计数器
    Timer timer = new Timer(); //定时任务

    @Override
    protected void initVariables() {

        //判断是否登录，决定更换闪屏图
        TeacherModel teacherModel = new TeacherBiz(this).getLoginteacher();
        if (teacherModel.getTeachermemberid()>0) {
            isLogon = true;
            SchoolBiz schoolBiz=new SchoolBiz(this);
            schoolModel=schoolBiz.getSchoolByUsed();
        }else {
            isLogon=false;
        }

        //通讯录权限申请
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission is requested only when no rationale is due; when the system says a
            // rationale should be shown, nothing is asked here. The request code is 1.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
            }

        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.begin);
        ButterKnife.bind(this);

        // schoolModel is set only when logged in, so the launch image loads only in this branch.
        if (isLogon) {

            //判断平板或电话，闪屏图
            if ( Tool.isPad(this)){
                Glide.with(BeginActivity.this).load(schoolModel.getLaunchAdForPadURL()).into(iv_BG);
            }else{
                Glide.with(BeginActivity.this).load(schoolModel.getLaunchAdForPhoneURL()).into(iv_BG);
            }

        }

        Glide.with(this).load(R.mipmap.applogo1).into(iv_Logo);

        // Ticks at 0, 1, 2 and 3 s raise mTime to 1, 2, 3 and 4. Navigation fires when mTime first
        // exceeds 3, about 3 seconds after start.
        timer.schedule(task,0,1000);//立即执行,每隔1s执行1次task。
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            BeginActivity .this.runOnUiThread(new Runnable() { //UI改变
                @Override
                public void run() {
                    mTime++;
                    if (mTime>3) {
                        Intent intent;
                        if (isLogon) {
                            //已登录直接主界面
                            intent = new Intent(BeginActivity.this ,MainActivity.class);
                        }else {
                            //未登录，跳转至登录页面
                            intent = new Intent(BeginActivity.this ,LoginActivity.class);
                        }
                        // Passed to whichever screen opens next; LoginActivity reads it under this
                        // key with a default of false.
                        intent.putExtra("hasGetNewAppVersion",true); //默认已更新过
                        startActivity(intent);
                        // Cancelling stops further ticks, so the next screen is started once.
                        timer.cancel();
                        finish();
                    }
                }
            });
        }
    };


    @Override
    protected void onDestroy() {
        // Stops the timer if the activity is destroyed before the countdown ends, so no scheduled
        // tick navigates afterwards.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

}
