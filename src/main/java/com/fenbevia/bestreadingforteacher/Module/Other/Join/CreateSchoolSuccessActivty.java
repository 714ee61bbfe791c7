/*
 * Shows a newly created school's name, its combined ID and a QR code for an install link that
 * carries the school's member id. It lets the user save the QR image, share the link, or call or
 * copy a contact number from a popup menu. initVariables reads the SchoolModel from the starting
 * intent and builds the bitmap and the display size, and initViews then uses them, so
 * initVariables has to run first. Both the close button and the back key set result 2139 before
 * finishing, so the caller sees the same outcome either way.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Join;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Common.QRCodeUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;

public class CreateSchoolSuccessActivty extends BaseActivity {

    /**
     * Request code passed to PermissionsActivity when a QR tap finds permissions missing.
     */
    private static final int REQUEST_CODE = 0; // 请求码

    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"
    };

    /**
     * Anchored to LL_Call; it is created once in initViews and shown again on each LL_Call tap.
     */
    private PopupMenu popup;
    @BindView(R.id.iv_QR)
    ImageView iv_QR;
    @BindView(R.id.tv_SchoolName)
    TextView tv_SchoolName;
    @BindView(R.id.tv_SchoolID)
    TextView tv_SchoolID;
    @BindView(R.id.LL_Call)
    LinearLayout LL_Call;
    @BindView(R.id.Ivbtn_Clost)
    ImageButton Ivbtn_Clost;
    @BindView(R.id.tv_Share)
    TextView tv_Share;
    /**
     * Built once in initVariables; it is both displayed and used as the source of the bytes
     * written when the QR is tapped.
     */
    private Bitmap bitmap;
    /**
     * Created again on every onResume, so it is set before any click handler can use it.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Side length in pixels of the square QR view: one third of the window width by integer
     * division, e.g. 1080 / 3 = 360. It does not depend on the 200x200 bitmap size.
     */
    private int W;
    /**
     * Share fields are filled only in Share(), just before they are passed on, and stay empty
     * until the first share.
     */
    String sharetitle = "";
    String sharemessage = "";
    String sharetitleformoment = "";
    String shareurl = "";
    String shareimage = "";

    /**
     * Comes from the required extra "schoolModel"; if the intent lacks it, the calls on it in
     * initVariables throw.
     */
    private SchoolModel schoolModel;

    @Override
    protected void onResume() {
        super.onResume();
        mPermissionsChecker = new PermissionsChecker(this);
    }

    @Override
    protected void initVariables() {
        // Must be a serialized SchoolModel; the URL below and the views in initViews use it
        // without a null check.
        schoolModel = (SchoolModel) getIntent().getSerializableExtra("schoolModel");
        bitmap = QRCodeUtil.createQRCodeBitmap(
                "http://www.school-app.example/app/installteacherapp?schoolid=" + schoolModel.getSchoolmemberid(),
                200, 200);
        W = Tool.getWindow_Width(this) / 3;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.next);
        ButterKnife.bind(this);

        tv_SchoolName.setText(schoolModel.getSchoolname());
        Tool.setLinearLayoutParams(iv_QR, W, W);
        iv_QR.setImageBitmap(bitmap);
        tv_SchoolID.setText(schoolModel.getPreid() + schoolModel.getSchoolmemberid());

        // The menu is inflated once here, and each later show reuses the same items.
        popup = new PopupMenu(this, LL_Call);
        //使用xml中定义好的菜单
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

        iv_QR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 缺少权限时, 进入权限配置页面
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    PermissionsActivity.startActivityForResult(CreateSchoolSuccessActivty.this, REQUEST_CODE, PERMISSIONS);
                } else {
                    // The file name joins the displayed school name, a "学校" suffix and a
                    // millisecond stamp, so repeated saves get distinct names. The PNG bytes come
                    // from Tool.Bitmap2Bytes.
                    Tool.SaveFile(Tool.Bitmap2Bytes(bitmap), AppPath.getAppbookcache(),
                            tv_SchoolName.getText().toString() + "学校" + DateUtil.getDateMillsForFilename() + ".png");
                    Toast.makeText(CreateSchoolSuccessActivty.this, "图片已保存到您手机根目录下", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share();
            }
        });

        LL_Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });

        //点击事件
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Items other than the two handled here do nothing, yet true is still returned, so
                // the click counts as consumed.
                switch (item.getItemId()) {
                    case R.id.item_call:
                        Tool.call(CreateSchoolSuccessActivty.this, "13000000000");
                        break;
                    case R.id.item_copy:
                        Tool.Copy(CreateSchoolSuccessActivty.this, "13000000000");
                        Toast.makeText(CreateSchoolSuccessActivty.this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        break;
                }
                return true;
            }
        });

        Ivbtn_Clost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same result code as the back-key path in onKeyDown.
                setResult(2139);
                finish();
            }
        });
    }

    /**
     * Builds the share title, message, install URL and image URL from the current school and hands
     * all four to AppTools.share. The URL matches the one encoded in the QR code.
     */
    private void Share() {

        sharetitle = schoolModel.getSchoolname() + "教师端APP上线啦～";
        sharemessage = "老师们！下载培优100教师端APP，开始管理你的班级吧！";
        shareurl = "http://www.school-app.example/app/installteacherapp?schoolid=" + schoolModel.getSchoolmemberid();
        shareimage = "http://cdn.school-app.example/logo_128.png_small";

        AppTools.share(this, sharetitle, sharemessage, shareurl, shareimage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the close button: it sets result 2139 and then finishes. Every key,
        // back or not, returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2139);
            finish();
            return false;
        }
        return false;
    }

    /**
     * Nothing to load; the screen needs only the intent data read in initVariables.
     */
    @Override
    protected void loadData() {

    }

}
