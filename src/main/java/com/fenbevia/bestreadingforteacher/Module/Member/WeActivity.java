/*
 * Shows an about screen for the school in use: app logo, version, contact phone and WeChat ID,
 * plus QR codes and share buttons for installing the teacher and student apps. initViews reads the
 * current school and builds both install links from its member id. It renders each link as a
 * 200×200 QR bitmap and picks a share image, which is the school's logo when it has one. Links and
 * bitmaps are kept in fields so the click handlers can enlarge a code in a dialog or share a link.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Common.QRCodeUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class WeActivity extends BaseActivity {
    private DialogUtil dialogUtil;

    @Override
    protected void initVariables() {
        //实例化 dialog
        dialogUtil = new DialogUtil(this);
    }

    //常用控件
    TopBar mTopBar;     //头部标题

    TextView tv_PhoneNumber;    //联系电话
    TextView tv_Wechat;    //微信号
    TextView tv_Version;    //app版本号
    ImageView iv_Logo;    //logo
    /**
     * QR codes for the teacher-app and student-app install links; tapping one shows it enlarged in
     * a dialog.
     */
    ImageView iv_Teacher;
    ImageView iv_Student;
    Button btn_ShareStudent;
    Button btn_ShareTeacher;
    /**
     * Kept so a tapped code can be shown again without rendering it anew.
     */
    Bitmap bitmap_t;
    Bitmap bitmap_s;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.we_activity);
        ButterKnife.bind(this);
        Glide.with(this).load(R.mipmap.logo_512_round).into(iv_Logo);
        //创建二维码     
        SchoolModel schoolByUsed = new SchoolBiz(this).getSchoolByUsed();
        // The two links differ only in their path, and both carry the school's member id as the
        // schoolid query parameter.
        url_t = "http://www.app-vendor.example/app/installteacherapp?schoolid=" + schoolByUsed.getSchoolmemberid();
        url_s = "http://www.app-vendor.example/app/installapp?schoolid=" + schoolByUsed.getSchoolmemberid();

        shareimage = "http://cdn-news.app-vendor.example/best100_logo_128.png_small";
        // getLogo must not return null here, since equals is called on it. A non-empty logo name
        // becomes the share image with "_small" appended.
        if (!schoolByUsed.getLogo().equals(""))
            shareimage = "http://cdn-member.app-vendor.example/" + schoolByUsed.getLogo() + "_small";

        // Each code is rendered once, at 200×200 pixels.
        bitmap_t = QRCodeUtil.createQRCodeBitmap(url_t, 200, 200);
        iv_Teacher.setImageBitmap(bitmap_t);

        bitmap_s = QRCodeUtil.createQRCodeBitmap(url_s, 200, 200);
        iv_Student.setImageBitmap(bitmap_s);

        tv_Version.setText("版本号: V " + Tool.getAppVersionName(this));
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                WeActivity.this.finish();
            }

            @Override
            public void OnMenuClick() {
            }
        });
        tv_Version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tv_PhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the text currently shown in the view; this class never sets that text, so
                // it comes from the layout. The WeChat handler below copies its view's text the
                // same way.
                Tool.call(WeActivity.this, tv_PhoneNumber.getText().toString());
            }
        });
        tv_Wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tool.Copy(WeActivity.this, tv_Wechat.getText().toString());
            }
        });
        iv_Student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUtil.ShowDialog_QC(bitmap_s);
            }
        });
        iv_Teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUtil.ShowDialog_QC(bitmap_t);
            }
        });
        btn_ShareStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The school is looked up again at click time for its name. The student share uses
                // url_s; the teacher share below uses url_t. Both use the same subtitle and image.
                AppTools.share(WeActivity.this, "欢迎下载" + new SchoolBiz(WeActivity.this).getSchoolByUsed().getSchoolname() + "英语学习神器", "培而学优，向上而生", url_s, shareimage);

            }
        });
        btn_ShareTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppTools.share(WeActivity.this, "欢迎下载" + new SchoolBiz(WeActivity.this).getSchoolByUsed().getSchoolname() + "教师端", "培而学优，向上而生", url_t, shareimage);
            }
        });
    }

    /**
     * Set in initViews and read later by the share handlers.
     */
    String url_t;
    String url_s;
    String shareimage;


    @Override
    protected void loadData() {

    }

    private static final int REQUEST_CODE = 0; // 请求码
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    @Override
    protected void onResume() {
        super.onResume();
        mPermissionsChecker = new PermissionsChecker(this);
    }

}
