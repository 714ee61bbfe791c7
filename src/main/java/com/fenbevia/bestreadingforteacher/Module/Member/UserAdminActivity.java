/*
 * Shows the logged-in teacher's account details and lets the user change the avatar, nickname,
 * phone number or password, or log out. Each edit first sets UpDataType. UpDate then sends the
 * request, and its success callback switches on that same field to decide which teacherModel
 * property and view to update before saving the model locally. An avatar change runs from the crop
 * screen through onActivityResult and UpMessage (write file, upload) to UpDate with the uploaded
 * file name. A password change runs through PassWordActivity and comes back through
 * onActivityResult with request code 1.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Aliyun;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.Login.PassWordActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.CircleImageView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;
import com.fenbevia.bestreadingforteacher.Widget.mDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 帐户管理
 */
public class UserAdminActivity extends BaseActivity {
    /**
     * Loading dialog shown before each upload or server request and hidden again by the success or
     * failure callback.
     */
    private DialogUtil dialog;
    /**
     * Logged-in teacher record; initViews reads it, so it must be set first. After each accepted
     * change it is edited in place and written back to the local store.
     */
    private TeacherModel teacherModel;
    /**
     * Which edit is in progress: "UpIma", "UpName", "UpPhoneNumber" or "UpPassWord". It is set by
     * each click handler before a request starts and read in UpDate's success callback. It stays
     * empty until the first edit, and an empty value matches no case there.
     */
    private String UpDataType = "";//修改信息的类型



    @Override
    protected void initVariables() {
        //查询默认登录的账户
        teacherModel = new TeacherBiz(this).getLoginteacher();

        dialog = new DialogUtil(this);
    }

    //常用控件
    TopBar mTopBar;     //头部标题
    /**
     * These view fields are assigned by ButterKnife.bind in initViews and stay null until then.
     * They are package-visible so the binding class can set them.
     */
    LinearLayout LL_UpUserIma;
    CircleImageView iv_Ima;
    LinearLayout LL_UpNikeName;
    LinearLayout LL_Sex;
    LinearLayout LL_PhoneNumber;
    LinearLayout LL_UpPassWord;
    Button btn_Dissolve;
    TextView tv_UserName;
    TextView tv_Sex;
    TextView tv_PhoneNumber;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before bind, because the binding looks the views up in the
        // window's decor view.
        setContentView(R.layout.user_admin);
        ButterKnife.bind(this);


        // Falls back to the bundled default avatar if the logo URL cannot be loaded.
        Glide.with(this).load(teacherModel.getLogoUrl()).error(R.mipmap.boyslogo).into(iv_Ima);
        tv_UserName.setText(teacherModel.getNickname());
        tv_Sex.setText(teacherModel.getSex());
        tv_PhoneNumber.setText(teacherModel.getCellphone());

        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {
            }
        });
        LL_UpUserIma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage permission, the permission screen opens instead of the cropper.
                // The user has to tap again after granting it, because the crop is not started
                // from that result.
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    PermissionsActivity.startActivityForResult(UserAdminActivity.this, REQUEST_CODE, PERMISSIONS);
                } else {
                    // Set before the crop starts, so the later UpDate success callback treats the
                    // result as an avatar change.
                    UpDataType = "UpIma";
                    // Square crop with guidelines, output requested at 400×400 pixels. The result
                    // arrives in onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(1, 1)
                            .setRequestedSize(400, 400)
                            .start(UserAdminActivity.this);
                }
            }
        });
        // Nickname and phone share one dialog; the type string passed in decides its title,
        // prefilled text and keyboard.
        LL_UpNikeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpDataType = "UpName";
                ShowDialog_UpName(UpDataType);
            }
        });
        LL_PhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpDataType = "UpPhoneNumber";
                ShowDialog_UpName(UpDataType);
            }
        });
        LL_UpPassWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpDataType = "UpPassWord";
                // The password is edited on a separate screen; coming back with request code 1 and
                // result code 2 hands the new password to onActivityResult.
                Intent intent = new Intent(UserAdminActivity.this, PassWordActivity.class);
                intent.putExtra("TeacherModel", teacherModel);
                intent.putExtra("Type", UpDataType);
                startActivityForResult(intent, 1);

            }
        });
        btn_Dissolve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeacherBiz teacherBiz = new TeacherBiz(UserAdminActivity.this);
                // A positive return from TeacherBiz.exit counts as success; result code 1 is then
                // returned to the calling screen before this one closes.
                int exit = teacherBiz.exit();
                if (exit > 0) {
                    Toast.makeText(UserAdminActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                    setResult(1);
                    finish();
                } else {
                    Toast.makeText(UserAdminActivity.this, " 退出失败", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * 修改昵称或者手机号
     */
    private TextView tv_Tiele;
    /**
     * Views of the current edit dialog, reassigned on every ShowDialog_UpName call so the OK
     * handler and UpDate's callback act on the newest dialog.
     */
    private RelativeLayout RL_Close;
    private EditText ET_Name;
    private Button btn_OK;
    private mDialog Dialog_UpName;

    /**
     * Builds a new dialog on every call. Type "UpName" edits the nickname; any other value edits
     * the phone number with a numeric keyboard.
     */
    private void ShowDialog_UpName(final String Type) {
        Dialog_UpName = new mDialog(UserAdminActivity.this, R.style.Theme_Light_DialogFalse);
        View dialog_common = LayoutInflater.from(this).inflate(R.layout.dialog_upname, null);
        tv_Tiele = (TextView) dialog_common.findViewById(R.id.tv_Tiele);
        RL_Close = (RelativeLayout) dialog_common.findViewById(R.id.RL_Close);
        ET_Name = (EditText) dialog_common.findViewById(R.id.ET_Name);
        btn_OK = (Button) dialog_common.findViewById(R.id.btn_OK);

        if (Tool.equals(Type, "UpName")) {
            tv_Tiele.setText("更改昵称");
            ET_Name.setText(teacherModel.getNickname());
            ET_Name.setHint("请输入昵称");
        } else {
            tv_Tiele.setText("更改手机号码");
            ET_Name.setText(teacherModel.getCellphone());
            ET_Name.setHint("请输入电话号码");
            ET_Name.setInputType(InputType.TYPE_CLASS_NUMBER);
        }


        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Blank or whitespace-only input is rejected with a toast, and the request sends
                // the trimmed text.
                if (!Tool.equals(ET_Name.getText().toString().trim(), "")) {    //昵称不能为空
                    // Text equal to the stored nickname is rejected without sending a request.
                    if (!Tool.equals(ET_Name.getText().toString(), teacherModel.getNickname())) {   //旧名字不能重样
                        // The loading dialog stays up until UpDate's success or failure callback
                        // hides it.
                        dialog.ShowDialog_Loading();
                        if (Tool.equals(Type, "UpName")) {
                            // UpDate takes logo, name, password, phone in that order; the three
                            // values not being edited are passed as empty strings.
                            UpDate("", ET_Name.getText().toString().trim(), "", "");
                        } else {
                            UpDate("", "", "", ET_Name.getText().toString().trim());
                        }
                    } else {
                        Toast.makeText(UserAdminActivity.this, "更改后的名字不能重样", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UserAdminActivity.this, "名字不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        RL_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the dialog; no request is sent and teacherModel is unchanged.
                Dialog_UpName.hide();
            }
        });

        // Centres the dialog, removes the window padding and stretches it to full width with
        // height fitting its content, before the content view is set and it is shown.
        Window window = Dialog_UpName.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp_Dialog = window.getAttributes();
        lp_Dialog.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp_Dialog.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp_Dialog);
        Dialog_UpName.setContentView(dialog_common);
        Dialog_UpName.show();
    }


    /**
     * Handles three returns: the permission screen (REQUEST_CODE), the crop screen and the
     * password screen (request code 1).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 退出 on the permissions screen cancels it; this screen then closes instead of opening
        // it again on resume.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            finish();
        }

        // A successful crop is read fully from its content URI into mByte_Ima and then uploaded. A
        // read error is only printed, so no loading dialog appears and no upload starts.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                ContentResolver cr = this.getContentResolver();
                Uri uri = result.getUri();
                try {
                    mByte_Ima = Tool.readStream(cr.openInputStream(uri));

                    dialog.ShowDialog_Loading();
                    UpMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        } else if (requestCode == 1) {
            // Result code 2 with data carries the new password in the "PassWord" extra; UpDataType
            // still holds "UpPassWord" from the click.
            if (resultCode == 2) {
                if (data != null) {
                    dialog.ShowDialog_Loading();
                    String passWord = data.getStringExtra("PassWord");
                    UpDate("", "", passWord, "");
                }
            }
        }

    }

    /**
     * 上传头像
     */
    private byte[] mByte_Ima;

    /**
     * Writes the cropped bytes to a file in the app cache directory, uploads it, and on success
     * passes the file name to UpDate as the new logo. For member id 12, the name is "member-12-",
     * then the DateUtil value, then ".jpg".
     */
    private void UpMessage() {
        final String filename = "member-" + teacherModel.getTeachermemberid() + "-" + DateUtil.getDateMillsForFilename() + ".jpg";
        try {
            // AppPath.getAppbookcache() must end with a path separator, because the upload path
            // below is that string joined directly to the file name, while this File joins
            // directory and name itself.
            File myCaptureFile = new File(AppPath.getAppbookcache(), filename);
            FileOutputStream mFileOutputStream = new FileOutputStream(myCaptureFile);
            mFileOutputStream.write(mByte_Ima);
            mFileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Aliyun aliyun = new Aliyun(this);

        aliyun.uploadFile("ququ-member", filename, AppPath.getAppbookcache() + filename);

        aliyun.setOnUploadListener(new Aliyun.OnAliyunListener() {
            @Override
            public void onUploadSuccess() {
                // The file name, not a full URL, is sent as the logo value.
                UpDate(filename, "", "", "");

            }

            @Override
            public void onProgress(int currentSize, long uploadedSize, long totalSize) {

            }

            @Override
            public void onFail(String message) {
                // On upload failure, the loading dialog is hidden and the message shown; UpDate is
                // not called.
                dialog.DialogHide();
                Toast.makeText(UserAdminActivity.this, "文件上传失败！" + message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 接口
     *
     * @param Logo     logo
     * @param Name     昵称
     * @param PassWord 用户密码
     * @param Phone    手机号码
     */
    private void UpDate(final String Logo, final String Name, final String PassWord, final String Phone) {
        // Sends the teacher's id and current status together with all four values in one request;
        // each caller fills in only the value being changed.
        SchoolBiz biz = new SchoolBiz(this);
        biz.setTeacherMessage(teacherModel.getTeachermemberid(), PassWord, Name, Phone, Logo, teacherModel.getStatus(), new SchoolBiz.OnSetTeacherMessageListener() {
            @Override
            public void onSuccess() {
                dialog.DialogHide();
                // UpDataType picks the one teacherModel field to update, using the value this
                // UpDate call received.
                switch (UpDataType) {
                    case "UpName":
                        // The edit dialog closes only once the server accepts; on failure it stays
                        // open for another try.
                        Dialog_UpName.hide();
                        teacherModel.setNickname(Name);
                        tv_UserName.setText(teacherModel.getNickname());
                        break;
                    case "UpPhoneNumber":
                        Dialog_UpName.hide();
                        teacherModel.setCellphone(Phone);
                        tv_PhoneNumber.setText(teacherModel.getCellphone());
                        break;
                    case "UpPassWord":
                        teacherModel.setPassword(PassWord);
                        break;
                    case "UpIma":
                        teacherModel.setLogo(Logo);
                        Glide.with(UserAdminActivity.this).load(teacherModel.getLogoUrl()).error(R.mipmap.boyslogo).into(iv_Ima);
                        break;
                }
                // The changed model is saved locally and UpMessageForLoacl redraws from that
                // store. Result code 2139 is then returned to the calling screen when this one
                // finishes.
                TeacherBiz teacherBiz = new TeacherBiz(UserAdminActivity.this);
                teacherBiz.setteacher(teacherModel);    //数据库修改个人信息
                UpMessageForLoacl();
                setResult(2139);
            }

            @Override
            public void onFail(int ErrorCode, String Message) {
                // On failure, teacherModel is left unchanged and the server's message is shown.
                dialog.DialogHide();
                Toast.makeText(UserAdminActivity.this, Message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 修改本地信息， 内存中等同于 teacherModel
     */
    private void UpMessageForLoacl() {
        // Re-reads the logged-in teacher from the local store rather than using teacherModel, so
        // the screen shows what setteacher saved. Only the nickname and avatar are refreshed here;
        // the phone view is set in UpDate.
        TeacherBiz teacherBiz = new TeacherBiz(UserAdminActivity.this);
        TeacherModel loginteacher = teacherBiz.getLoginteacher();
        tv_UserName.setText(loginteacher.getNickname());

        Glide.with(UserAdminActivity.this).load(loginteacher.getLogoUrl()).error(R.mipmap.boyslogo).into(iv_Ima);

        Toast.makeText(this, "用户信息修改成功！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void loadData() {

    }


    /**
     * Request code for the permission screen; onActivityResult closes this screen when that
     * request comes back cancelled.
     */
    private static final int REQUEST_CODE = 0; // 请求码
    /**
     * Only write access to external storage is required. It is checked before cropping and on
     * every resume.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created in onResume, so it exists before the avatar click handler that uses it can run.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    @Override
    protected void onResume() {
        super.onResume();
        // 缺少权限时, 进入权限配置页面
        mPermissionsChecker = new PermissionsChecker(this);
        // Checked on every resume; leaving the permission screen without granting it closes this
        // screen (onActivityResult).
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }
    }


}
