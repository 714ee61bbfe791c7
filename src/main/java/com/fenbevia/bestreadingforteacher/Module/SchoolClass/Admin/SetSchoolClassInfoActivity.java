/*
 * Shows a class's settings screen for its teacher, with the class logo, name and class number, and
 * actions to change the logo, rename the class, copy the number or dissolve the class.
 * initVariables reads a SchoolClassModel from the launching Intent, and it must run before
 * initViews because every view setup reads that model. The rename and logo dialogs both call
 * UpadateSchoolClass, which sends the change through SchoolClassNAL and, on success, updates the
 * model and sets IsUp. Leaving by the back arrow or the back key returns the edited model with
 * result code 0X85B, but only once IsUp is set.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Module.Other.Dialog.ButtonDialogFragment;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.SchoolClassNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.mDialog;

public class SetSchoolClassInfoActivity extends BaseActivity {
    /**
     * Fields without an access modifier are filled by ButterKnife.bind in initViews through
     * SetSchoolClassInfoActivity_ViewBinding, and they stay null until that call.
     */
    RelativeLayout RL_ClassID;
    RelativeLayout RL_ClassIma;
    RelativeLayout RL_ClassName;
    Button btn_DelClass;
    ImageView iv_Break;
    ImageView iv_ClassIma;
    TextView tv_ClassID;
    TextView tv_ClassName;
    private Button btn_OK;
    private Button btn_UpImaok;
    private DialogUtil dialog;
    private Dialog Dialog_UpIma;
    private mDialog Dialog_UpName;
    private SchoolClassModel schoolClassModel;
    /**
     * Becomes true after any successful server update; it decides whether leaving the screen hands
     * the edited model back to the caller.
     */
    private boolean IsUp = false;
    /**
     * Preset logo drawables, where ima[i] pairs with the file name imaurl[i] that is sent to the
     * server. Both arrays and iv must keep the same order and length 8, which every loop here
     * assumes.
     */
    private int[] ima = new int[]{R.drawable.image_classlogo1, R.drawable.image_classlogo2, R.drawable.image_classlogo3, R.drawable.image_classlogo4, R.drawable.icon_classlogo5, R.drawable.image_classlogo6, R.drawable.image_classlogo7, R.drawable.image_classlogo8};
    private String[] imaurl = new String[]{"classlogo1.png", "classlogo2.png", "classlogo3.png", "classlogo4.png", "classlogo5.png", "classlogo6.png", "classlogo7.png", "classlogo8.png"};
    private ImageView[] iv = new ImageView[8];
    private TextView tv_Tiele;
    private EditText ET_Name;
    private RelativeLayout RL_Close;
    private ImageView iv_Ima;
    /**
     * The chosen preset as a 1-based position in ima and imaurl; 0 means no match or choice yet.
     */
    private int imanumber = 0;

    protected void initVariables() {
        dialog = new DialogUtil(this);
        // The key here is "SchoolClassModel" with a capital S, unlike the "schoolClassModel" key
        // used for the returned result.
        schoolClassModel = (SchoolClassModel) this.getIntent().getSerializableExtra("SchoolClassModel");
    }

    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.class_admin);
        ButterKnife.bind(this);

        // Loads the logo from a fixed base address plus the stored file name, falling back to
        // image_ls when loading fails.
        Glide.with(this).load("http://cdn.example/" + schoolClassModel.getClassLogo()).error(R.drawable.image_ls).into(iv_ClassIma);
        // Finds which preset the class uses. For example, a logo of "classlogo3.png" gives
        // imanumber 3. A logo that matches none leaves 0, and the check below turns that into 4.
        for (int i = 0; i < 8; i++) {
            if (Tool.equals(schoolClassModel.getClassLogo(), imaurl[i])) {
                imanumber = i + 1;
            }
        }
        if (imanumber == 0) {
            imanumber = 4;
        }
        tv_ClassName.setText(schoolClassModel.getClassname());
        // The class number shown and copied is getPreid joined directly to the class id.
        tv_ClassID.setText(schoolClassModel.getPreid() + schoolClassModel.getSchoolclassid());
        iv_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a successful update no result is set before finishing.
                if (IsUp) {
                    Intent intent = new Intent();
                    intent.putExtra("schoolClassModel", schoolClassModel);
                    setResult(0X85B, intent);
                }
                finish();
            }
        });
        RL_ClassIma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog_UpIma();
            }
        });
        RL_ClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog_UpName();
            }
        });
        RL_ClassID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.putTextIntoClip(SetSchoolClassInfoActivity.this, tv_ClassID.getText().toString());
                Toast.makeText(SetSchoolClassInfoActivity.this, "已将班级号复制到剪切板", Toast.LENGTH_SHORT).show();
            }
        });
        btn_DelClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm listener acts. It sends empty name, logo and audit values with
                // status 6, which the success callback handles by closing the screen.
                new ButtonDialogFragment().show("解散班级", "您确定要解散班级吗？解散后，班级里的所有信息都将丢失，无法恢复！", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UpadateSchoolClass("", "", "", 6);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, getFragmentManager());
            }
        });
    }

    @Override
    protected void loadData() {

    }


    /**
     * Handles only the back key, returning the model the same way the back arrow does; other keys
     * get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (IsUp) {
            Intent intent = new Intent();
            intent.putExtra("schoolClassModel", schoolClassModel);
            setResult(0X85B, intent);
        }
        finish();
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For request code 203 the cropped image comes from CropImage. Its bytes are shown in the
        // logo view and saved to the app book cache under a name such as member-42-<time>.jpg,
        // built from the member id and a time-based suffix.
        switch (requestCode) {
            case 203:
                CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                if (resultCode == Activity.RESULT_OK) {
                    ContentResolver resolver = getContentResolver();
                    Uri mImageUri = result.getUri();
                    try {
                        // Any exception while reading, showing or saving is only printed.
                        byte[] ima = Tool.readStream(resolver.openInputStream(mImageUri));
                        Glide.with(this).load(ima).into(iv_ClassIma);
                        Tool.SaveFile(ima, AppPath.getAppbookcache(), "member-" + schoolClassModel.getSchoolmemberid() + "-" + DateUtil.getDateMillsForFilename() + ".jpg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }
                break;
            // A 0X7B result from request 0X15 is passed on as this activity's own result.
            case 0X15:
                if (resultCode == 0X7B) {
                    setResult(0X7B);
                }
        }
    }

    /**
     * Builds a new rename dialog on every call, reassigning tv_Tiele, ET_Name, btn_OK and
     * RL_Close, and prefills it with the current trimmed name.
     */
    private void ShowDialog_UpName() {
        Dialog_UpName = new mDialog(this, R.style.Theme_Light_DialogFalse);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_upname, null);
        tv_Tiele = (TextView) view.findViewById(R.id.tv_Tiele);
        ET_Name = (EditText) view.findViewById(R.id.ET_Name);
        btn_OK = (Button) view.findViewById(R.id.btn_OK);
        RL_Close = (RelativeLayout) view.findViewById(R.id.RL_Close);
        tv_Tiele.setText("更改班级名称");
        ET_Name.setHint("请输入班级名称");
        String name = tv_ClassName.getText().toString().trim();
        ET_Name.setText(name);
        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is rejected, and a name equal to the current one after trimming is
                // only reported. For example, " Class 1 " against "Class 1" sends nothing. The
                // untrimmed text is what gets sent.
                if (!Tool.equals(ET_Name.getText().toString().trim(), "")) {
                    if (!Tool.equals(name, ET_Name.getText().toString().trim())) {
                        UpadateSchoolClass(ET_Name.getText().toString(), "", "", 1);
                    } else {
                        Toast.makeText(SetSchoolClassInfoActivity.this, "班级名称没有变化", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SetSchoolClassInfoActivity.this, "班级名称不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        RL_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the dialog; the next call to ShowDialog_UpName builds a new one.
                Dialog_UpName.hide();
            }
        });

        // Centres the dialog, removes the window padding and makes it match the parent's width
        // while its height fits the content.
        Window window = Dialog_UpName.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        Dialog_UpName.setContentView(view);
        Dialog_UpName.show();
    }

    /**
     * Sends one change for the current class and teacher, with callers passing empty strings for
     * the fields they leave alone. The loading dialog shown here is hidden in both callbacks.
     */
    private void UpadateSchoolClass(String ClassName, String ClassLogo, String IsAudit, int Status) {
        dialog.ShowDialog_Loading();
        new SchoolClassNAL(this).setSchoolClassData(schoolClassModel.getSchoolclassid(), schoolClassModel.getTeachermemberid(), ClassName, ClassLogo, IsAudit, Status, new SchoolClassNAL.OnSetSchoolClassDataListener() {
            @Override
            public void OnSuccess() {
                IsUp = true;
                dialog.DialogHide();
                Toast.makeText(SetSchoolClassInfoActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                // Status 6 sets result 0X85B without the model and closes the screen.
                if (Status == 6) {
                    setResult(0X85B);
                    finish();
                } else {
                    // A non-empty name takes priority; otherwise a non-empty logo is stored and
                    // reloaded. Each branch hides the dialog that made the request, so
                    // Dialog_UpName exists here because only the rename dialog passes a name.
                    if (!Tool.equals(ClassName, "")) {
                        schoolClassModel.setClassname(ClassName);
                        tv_ClassName.setText(schoolClassModel.getClassname());
                        Dialog_UpName.hide();
                    } else if (!Tool.equals(ClassLogo, "")) {
                        schoolClassModel.setClassLogo(ClassLogo);
                        Glide.with(SetSchoolClassInfoActivity.this).load("http://cdn.example/" + schoolClassModel.getClassLogo()).error(R.drawable.image_ls).into(iv_ClassIma);
                        Dialog_UpIma.hide();
                    }
                }


            }

            @Override
            public void OnFail(int resultCode, String failMessage) {
                dialog.DialogHide();
                Toast.makeText(SetSchoolClassInfoActivity.this, failMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds the logo picker on each call. iv_Ima previews the current logo, the eight iv
     * thumbnails show the presets, and tapping thumbnail k (0-based) sets imanumber to k+1 and
     * previews that preset.
     */
    public void ShowDialog_UpIma() {
        Dialog_UpIma = new Dialog(this, R.style.Theme_Light_DialogFalse);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_upima, null);
        iv_Ima = (ImageView) view.findViewById(R.id.iv_Ima);
        iv[0] = (ImageView) view.findViewById(R.id.iv_1);
        iv[1] = (ImageView) view.findViewById(R.id.iv_2);
        iv[2] = (ImageView) view.findViewById(R.id.iv_3);
        iv[3] = (ImageView) view.findViewById(R.id.iv_4);
        iv[4] = (ImageView) view.findViewById(R.id.iv_5);
        iv[5] = (ImageView) view.findViewById(R.id.iv_6);
        iv[6] = (ImageView) view.findViewById(R.id.iv_7);
        iv[7] = (ImageView) view.findViewById(R.id.iv_8);
        btn_UpImaok = (Button) view.findViewById(R.id.btn_UpImaok);
        Glide.with(this).load("http://cdn.example/" + schoolClassModel.getClassLogo()).error(R.drawable.image_ls).into(iv_Ima);
        for (int i = 0; i < 8; i++) {
            Glide.with(this).load(ima[i]).into(iv[i]);
        }
        iv[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imanumber = 1;
                Glide.with(SetSchoolClassInfoActivity.this).load(ima[0]).into(iv_Ima);
            }
        });
        iv[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imanumber = 2;
                Glide.with(SetSchoolClassInfoActivity.this).load(ima[1]).into(iv_Ima);
            }
        });
        iv[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imanumber = 3;
                Glide.with(SetSchoolClassInfoActivity.this).load(ima[2]).into(iv_Ima);
            }
        });
        iv[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imanumber = 4;
                Glide.with(SetSchoolClassInfoActivity.this).load(ima[3]).into(iv_Ima);
            }
        });
        iv[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imanumber = 5;
                Glide.with(SetSchoolClassInfoActivity.this).load(ima[4]).into(iv_Ima);
            }
        });
        iv[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imanumber = 6;
                Glide.with(SetSchoolClassInfoActivity.this).load(ima[5]).into(iv_Ima);
            }
        });
        iv[6].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imanumber = 7;
                Glide.with(SetSchoolClassInfoActivity.this).load(ima[6]).into(iv_Ima);
            }
        });
        iv[7].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imanumber = 8;
                Glide.with(SetSchoolClassInfoActivity.this).load(ima[7]).into(iv_Ima);
            }
        });
        btn_UpImaok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the 1-based choice back into an index and clamps 0 to index 0; for
                // example, imanumber 5 sends "classlogo5.png".
                int i = imanumber - 1;
                if (i < 0) {
                    i = 0;
                }
                UpadateSchoolClass("", imaurl[i], "", 1);
            }
        });


        Window window = Dialog_UpIma.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        Dialog_UpIma.setContentView(view);
        Dialog_UpIma.show();
    }

}
